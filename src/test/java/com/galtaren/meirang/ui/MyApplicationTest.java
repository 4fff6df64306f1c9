/*
 * Checks that MyApplication, which Robolectric creates for the test, has set its static instance
 * and a non-null getOss value and opened the LiteOrm database sDb. It does this by writing one
 * StartCheck row and reading it back.
 */
package com.galtaren.meirang.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.litesuits.orm.db.annotation.AssignType;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.model.ConflictAlgorithm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Table("start_check")
    static class StartCheck {
        /**
         * BY_MYSELF keeps the id given in the constructor, so the row is stored with id 7.
         */
        @PrimaryKey(AssignType.BY_MYSELF)
        int id;
        String word;

        StartCheck(int id, String word) {
            this.id = id;
            this.word = word;
        }
    }

    @Test
    public void onCreateRunsThroughAndOpensTheLocalDatabase() {
        assertSame(RuntimeEnvironment.getApplication(), MyApplication.getInstance());
        assertNotNull(MyApplication.getOss());
        // Abort makes an insert fail on a clash of ids; the count of one row below expects the
        // table to start empty.
        MyApplication.sDb.insert(new StartCheck(7, "apple"), ConflictAlgorithm.Abort);
        List<StartCheck> rows = MyApplication.sDb.query(new QueryBuilder<>(StartCheck.class));
        assertEquals(1, rows.size());
        assertEquals("apple", rows.get(0).word);
    }
}
