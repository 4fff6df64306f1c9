// Stand-in for LiteOrm (served by no registry): a small object store over Android's SQLite with the
// members the app calls. A class's objects live in the table its @Table names, one column per
// stored field (strings, numbers, booleans, byte arrays), the @PrimaryKey field as the key.
package com.litesuits.orm;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.model.ConflictAlgorithm;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LiteOrm {
    private final SQLiteOpenHelper helper;
    private final Set<Class<?>> tables = new HashSet<>();

    private LiteOrm(Context context, String dbName) {
        helper = new SQLiteOpenHelper(context.getApplicationContext(), dbName, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static LiteOrm newSingleInstance(Context context, String dbName) {
        return new LiteOrm(context, dbName);
    }

    /** Stores the object; returns its row id, or -1 when the algorithm refused it. */
    public long insert(Object entity, ConflictAlgorithm algorithm) {
        Class<?> cls = entity.getClass();
        SQLiteDatabase db = open(cls);
        ContentValues values = new ContentValues();
        try {
            for (Field field : columns(cls)) {
                put(values, field.getName(), field.get(entity));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        try {
            return db.insertWithOnConflict(tableName(cls), null, values, algorithm.sqlite());
        } catch (SQLiteConstraintException e) {
            return -1;
        }
    }

    /** Every stored object of the builder's class. */
    public <T> ArrayList<T> query(QueryBuilder<T> builder) {
        // Only the class is read from the builder, so no condition, order or limit narrows the
        // result; every row of the table comes back.
        Class<T> cls = builder.getQueryClass();
        List<Field> columns = columns(cls);
        ArrayList<T> result = new ArrayList<>();
        Cursor cursor = open(cls).query(tableName(cls), null, null, null, null, null, null);
        try {
            while (cursor.moveToNext()) {
                T item = newInstance(cls);
                for (Field field : columns) {
                    read(cursor, cursor.getColumnIndexOrThrow(field.getName()), field, item);
                }
                result.add(item);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        } finally {
            cursor.close();
        }
        return result;
    }

    /** Deletes every stored object of the class; returns how many there were. */
    public int deleteAll(Class<?> cls) {
        return open(cls).delete(tableName(cls), "1", null);
    }

    private synchronized SQLiteDatabase open(Class<?> cls) {
        SQLiteDatabase db = helper.getWritableDatabase();
        if (tables.add(cls)) {
            // An existing table is kept as it is, so a field added to the class later gets no
            // column and query then throws from getColumnIndexOrThrow; the library adds missing
            // columns.
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"").append(tableName(cls)).append("\" (");
            String sep = "";
            for (Field field : columns(cls)) {
                sql.append(sep).append('"').append(field.getName()).append("\" ").append(sqlType(field.getType()));
                if (field.isAnnotationPresent(PrimaryKey.class)) {
                    // Only the presence of @PrimaryKey is used: no AUTOINCREMENT is declared, and
                    // insert never writes the new row id back into the object, as the library does
                    // for an auto-increment key.
                    sql.append(" PRIMARY KEY");
                }
                sep = ", ";
            }
            db.execSQL(sql.append(')').toString());
        }
        return db;
    }

    private static String tableName(Class<?> cls) {
        Table table = cls.getAnnotation(Table.class);
        return table != null ? table.value() : cls.getSimpleName();
    }

    private static List<Field> columns(Class<?> cls) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                if (!Modifier.isStatic(mod) && !Modifier.isTransient(mod) && !field.isSynthetic()
                        && sqlType(field.getType()) != null) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    private static String sqlType(Class<?> type) {
        if (type == String.class) {
            return "TEXT";
        }
        if (type == byte[].class) {
            return "BLOB";
        }
        if (type == double.class || type == Double.class || type == float.class || type == Float.class) {
            return "REAL";
        }
        if (type == long.class || type == Long.class || type == int.class || type == Integer.class
                || type == short.class || type == Short.class || type == byte.class || type == Byte.class
                || type == boolean.class || type == Boolean.class) {
            return "INTEGER";
        }
        return null;
    }

    private static void put(ContentValues values, String column, Object value) {
        if (value == null) {
            values.putNull(column);
        } else if (value instanceof String) {
            values.put(column, (String) value);
        } else if (value instanceof byte[]) {
            values.put(column, (byte[]) value);
        } else if (value instanceof Boolean) {
            values.put(column, (Boolean) value ? 1 : 0);
        } else if (value instanceof Double || value instanceof Float) {
            values.put(column, ((Number) value).doubleValue());
        } else {
            values.put(column, ((Number) value).longValue());
        }
    }

    private static void read(Cursor cursor, int index, Field field, Object item) throws IllegalAccessException {
        Class<?> type = field.getType();
        if (cursor.isNull(index)) {
            if (!type.isPrimitive()) {
                field.set(item, null);
            }
        } else if (type == String.class) {
            field.set(item, cursor.getString(index));
        } else if (type == byte[].class) {
            field.set(item, cursor.getBlob(index));
        } else if (type == boolean.class || type == Boolean.class) {
            field.set(item, cursor.getInt(index) != 0);
        } else if (type == double.class || type == Double.class) {
            field.set(item, cursor.getDouble(index));
        } else if (type == float.class || type == Float.class) {
            field.set(item, cursor.getFloat(index));
        } else if (type == long.class || type == Long.class) {
            field.set(item, cursor.getLong(index));
        } else if (type == int.class || type == Integer.class) {
            field.set(item, cursor.getInt(index));
        } else if (type == short.class || type == Short.class) {
            field.set(item, cursor.getShort(index));
        } else {
            field.set(item, (byte) cursor.getInt(index));
        }
    }

    /** Builds an object through its shortest constructor, given zeros and nulls; the fields are set after. */
    private static <T> T newInstance(Class<T> cls) throws ReflectiveOperationException {
        Constructor<?> shortest = null;
        for (Constructor<?> constructor : cls.getDeclaredConstructors()) {
            if (shortest == null || constructor.getParameterTypes().length < shortest.getParameterTypes().length) {
                shortest = constructor;
            }
        }
        Class<?>[] params = shortest.getParameterTypes();
        Object[] args = new Object[params.length];
        for (int i = 0; i < params.length; i++) {
            args[i] = params[i].isPrimitive() ? Array.get(Array.newInstance(params[i], 1), 0) : null;
        }
        shortest.setAccessible(true);
        return cls.cast(shortest.newInstance(args));
    }
}
