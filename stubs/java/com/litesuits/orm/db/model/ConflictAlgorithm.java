// Stand-in for LiteOrm's ConflictAlgorithm (LiteOrm is served by no registry): what an insert does
// when its key is already stored, as SQLite's conflict algorithm.
package com.litesuits.orm.db.model;

import android.database.sqlite.SQLiteDatabase;

public enum ConflictAlgorithm {
    /** The insert is refused and nothing changes. */
    Abort(SQLiteDatabase.CONFLICT_ABORT);

    private final int sqlite;

    ConflictAlgorithm(int sqlite) {
        this.sqlite = sqlite;
    }

    public int sqlite() {
        return sqlite;
    }
}
