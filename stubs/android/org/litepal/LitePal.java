/* Stand-in for LitePal (not served by any registry): one SQLite table per entity class, a column per field. */
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class LitePal {
    private static Context appContext;
    private static SQLiteDatabase database;

    public static void initialize(Context context) {
        appContext = context.getApplicationContext();
        database = null;
    }

    /** The database, with the entity's table made if it is missing. */
    public static synchronized SQLiteDatabase db(Class<?> type) {
        if (database == null) {
            // The name is fixed here; LitePal takes the database name and version from
            // litepal.xml.
            database = appContext.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
        }
        StringBuilder columns = new StringBuilder("id integer primary key autoincrement");
        for (Field field : fields(type)) {
            Class<?> t = field.getType();
            String sqlType = t == String.class ? "text" : t == float.class || t == double.class ? "real" : "integer";
            columns.append(", ").append(field.getName()).append(' ').append(sqlType);
        }
        // An existing table keeps its columns here, while LitePal adds new fields' columns when
        // the version in litepal.xml rises.
        database.execSQL("create table if not exists " + table(type) + " (" + columns + ")");
        return database;
    }

    public static String table(Class<?> type) {
        return type.getSimpleName().toLowerCase();
    }

    /** The stored fields, id aside: the non-static fields of plain types, up to LitePalSupport. */
    public static List<Field> fields(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                Class<?> t = field.getType();
                // Only primitives and String are kept here; LitePal also maps boxed types, Date
                // and byte[], and skips fields marked @Column(ignore = true).
                boolean plain = t.isPrimitive() || t == String.class;
                if (plain && !field.getName().equals("id") && !java.lang.reflect.Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    public static <T> List<T> findAll(Class<T> type) {
        return query(type, null);
    }

    public static <T> T findFirst(Class<T> type) {
        List<T> rows = query(type, "1");
        return rows.isEmpty() ? null : rows.get(0);
    }

    public static int update(Class<?> type, ContentValues values, long id) {
        return db(type).update(table(type), values, "id = ?", new String[]{String.valueOf(id)});
    }

    private static <T> List<T> query(Class<T> type, String limit) {
        List<T> rows = new ArrayList<>();
        try (Cursor cursor = db(type).query(table(type), null, null, null, null, null, "id", limit)) {
            while (cursor.moveToNext()) {
                T row = type.getDeclaredConstructor().newInstance();
                setId(row, cursor.getLong(cursor.getColumnIndexOrThrow("id")));
                for (Field field : fields(type)) {
                    int i = cursor.getColumnIndexOrThrow(field.getName());
                    Class<?> t = field.getType();
                    if (t == String.class) {
                        field.set(row, cursor.getString(i));
                    } else if (t == long.class) {
                        field.setLong(row, cursor.getLong(i));
                    } else if (t == boolean.class) {
                        field.setBoolean(row, cursor.getInt(i) != 0);
                    } else if (t == float.class || t == double.class) {
                        field.set(row, t == float.class ? (Object) cursor.getFloat(i) : (Object) cursor.getDouble(i));
                    } else {
                        field.setInt(row, cursor.getInt(i));
                    }
                }
                rows.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return rows;
    }

    /** Sets the entity's id field, where it has one. */
    public static void setId(Object row, long id) throws IllegalAccessException {
        for (Class<?> c = row.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField("id");
                field.setAccessible(true);
                if (field.getType() == int.class) {
                    field.setInt(row, (int) id);
                } else {
                    field.setLong(row, id);
                }
                return;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
    }
}
