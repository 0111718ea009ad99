/*
 * Stand-in for org.litepal.LitePal (LitePal ORM, not served by any registry): findAll and
 * deleteAll over the rows org.litepal.crud.LitePalSupport.save() writes to the app's SQLite
 * database (see LitePalDb).
 */
package org.litepal;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class LitePal {

    /**
     * Every saved row of the class's table, in the order saved.
     */
    public static <T> List<T> findAll(Class<T> modelClass) {
        List<T> result = new ArrayList<>();
        SQLiteDatabase db = LitePalDb.database(modelClass);
        List<Field> fields = LitePalDb.columns(modelClass);
        try (Cursor cursor = db.query(LitePalDb.table(modelClass), null, null, null,
                null, null, LitePalDb.ROW_ID + " ASC")) {
            while (cursor.moveToNext()) {
                T row = modelClass.getDeclaredConstructor().newInstance();
                for (Field field : fields) {
                    int index = cursor.getColumnIndex(field.getName());
                    if (index < 0 || cursor.isNull(index)) {
                        continue;
                    }
                    Class<?> type = field.getType();
                    if (type == String.class) {
                        field.set(row, cursor.getString(index));
                    } else if (type == int.class || type == Integer.class) {
                        field.set(row, cursor.getInt(index));
                    } else if (type == long.class || type == Long.class) {
                        field.set(row, cursor.getLong(index));
                    } else if (type == boolean.class || type == Boolean.class) {
                        field.set(row, cursor.getInt(index) != 0);
                    }
                }
                result.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot read " + modelClass.getName(), e);
        }
        return result;
    }

    /**
     * Deletes the class's rows. With no conditions every row goes; otherwise conditions[0] is a
     * WHERE clause with "?" placeholders and the rest are its arguments,
     * e.g. deleteAll(SelectedTab.class, "name = ?", "推荐").
     */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        SQLiteDatabase db = LitePalDb.database(modelClass);
        String where = null;
        String[] args = null;
        if (conditions != null && conditions.length > 0) {
            where = conditions[0];
            args = new String[conditions.length - 1];
            System.arraycopy(conditions, 1, args, 0, args.length);
        }
        return db.delete(LitePalDb.table(modelClass), where, args);
    }
}
