/*
 * Stand-in for org.litepal.crud.LitePalSupport (LitePal ORM, not served by any registry).
 * save() writes the subclass's declared non-static String/boolean fields as a new row
 * of the table named after the subclass (see org.litepal.LitePalDb).
 */
package org.litepal.crud;

import org.litepal.LitePalDb;

public class LitePalSupport {

    /**
     * Inserts this object as a new row. Returns whether the row was written.
     */
    public boolean save() {
        // This always inserts a new row; LitePal updates an object that is already saved.
        return LitePalDb.insert(this);
    }
}
