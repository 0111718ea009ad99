/*
 * Part of the stand-in for LitePal (org.litepal, not served by any registry); no LitePal class of
 * this name. The app's SQLite database "litepal.db" used by LitePal and LitePalSupport: one table
 * per model class named after its simple name, a column per declared non-static
 * String/boolean field, and an autoincrement row id that keeps the order rows were saved in.
 */
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class LitePalDb {

    /**
     * LitePal's key column is id, written back into the saved object; this row id is never copied
     * into the model.
     */
    static final String ROW_ID = "litepal_row_id";

    private static final String DB_NAME = "litepal.db";

    private static SQLiteOpenHelper helper;
    private static Context helperContext;
    // Tables already created through the current helper
    private static final Set<String> created = new HashSet<>();

    private LitePalDb() {
    }

    /**
     * Inserts the object's fields as a new row of its class's table.
     */
    public static boolean insert(Object model) {
        Class<?> modelClass = model.getClass();
        SQLiteDatabase db = database(modelClass);
        ContentValues values = new ContentValues();
        try {
            for (Field field : columns(modelClass)) {
                Object value = field.get(model);
                String name = field.getName();
                if (value == null) {
                    values.putNull(name);
                } else if (value instanceof String) {
                    values.put(name, (String) value);
                } else if (value instanceof Boolean) {
                    values.put(name, (Boolean) value ? 1 : 0);
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("cannot read " + modelClass.getName(), e);
        }
        return db.insert(table(modelClass), null, values) != -1;
    }

    static String table(Class<?> modelClass) {
        return modelClass.getSimpleName();
    }

    /**
     * The stored fields: declared, non-static, of a supported type; made accessible.
     */
    static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Field field : modelClass.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
                continue;
            }
            Class<?> type = field.getType();
            if (type == String.class || type == boolean.class || type == Boolean.class) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    /**
     * The app's database with the class's table created if missing. A new application context
     * (a new app start in the same process, as under Robolectric) opens the database anew.
     */
    static synchronized SQLiteDatabase database(Class<?> modelClass) {
        Context context = LitePalApplication.sContext;
        if (context == null) {
            throw new IllegalStateException("LitePalApplication.onCreate has not run");
        }
        if (helper == null || helperContext != context) {
            if (helper != null) {
                helper.close();
            }
            // With a fixed version 1 and IF NOT EXISTS, a field added later gets no column;
            // LitePal adds columns when the litepal.xml version rises.
            helper = new SQLiteOpenHelper(context, DB_NAME, null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
            helperContext = context;
            created.clear();
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        String table = table(modelClass);
        if (!created.contains(table)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"")
                    .append(table).append("\" (\"").append(ROW_ID)
                    .append("\" INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field field : columns(modelClass)) {
                sql.append(", \"").append(field.getName()).append("\" ")
                        .append(field.getType() == String.class ? "TEXT" : "INTEGER");
            }
            sql.append(")");
            db.execSQL(sql.toString());
            created.add(table);
        }
        return db;
    }
}
