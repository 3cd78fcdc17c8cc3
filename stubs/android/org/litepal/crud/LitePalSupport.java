/* Stand-in for LitePal (not served by any registry): one SQLite table per entity class, a column per field. */
package org.litepal.crud;

import android.content.ContentValues;

import org.litepal.LitePal;

import java.lang.reflect.Field;

/**
 * Saves an entity's fields as one new row; unlike LitePal's save(), it never updates a row that
 * was already saved.
 */
public class LitePalSupport {

    /** Inserts this object as a new row and sets its id; false when the insert fails. */
    public boolean save() {
        ContentValues values = new ContentValues();
        try {
            for (Field field : LitePal.fields(getClass())) {
                Object value = field.get(this);
                values.put(field.getName(), value instanceof Boolean ? ((Boolean) value ? "1" : "0")
                        : value == null ? null : value.toString());
            }
            long id = LitePal.db(getClass()).insert(LitePal.table(getClass()), null, values);
            if (id == -1) {
                return false;
            }
            LitePal.setId(this, id);
            return true;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
