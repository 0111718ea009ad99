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
                    // Only String and boolean fields are set; LitePal also fills numeric and date
                    // fields, which stay at their defaults here.
                    if (type == String.class) {
                        field.set(row, cursor.getString(index));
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
     * Deletes every row of the class's table.
     */
    public static int deleteAll(Class<?> modelClass) {
        SQLiteDatabase db = LitePalDb.database(modelClass);
        return db.delete(LitePalDb.table(modelClass), null, null);
    }
}
