/*
 * Replacement for LitePal (the library is not served): a small ORM over the platform's SQLite.
 * Each entity class (a LitePalSupport) is a table named after the class, with an "id" primary key
 * and a column for each of its String, number and boolean fields; it is created on first use.
 * Conditions are SQL with "?" placeholders, the values bound as parameters.
 */
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LitePal {
    /**
     * The database name is fixed here, and tables come from the entity classes as they are used.
     * LitePal takes the database name, version and mapped classes from litepal.xml.
     */
    private static final String DB_NAME = "litepal.db";
    private static Context context;
    private static SQLiteDatabase db;
    private static final Set<Class<?>> tables = new HashSet<>();
    /**
     * LitePal also stores Date, char and byte[] fields. Fields of those types fail the stored()
     * check in columns(), so they get no column and are neither saved nor read back.
     */
    private static final List<Class<?>> STORED = Arrays.asList(String.class, int.class, Integer.class,
            long.class, Long.class, short.class, Short.class, byte.class, Byte.class, boolean.class, Boolean.class,
            double.class, Double.class, float.class, Float.class);

    public static synchronized void initialize(Context c) {
        context = c.getApplicationContext();
        db = null;
        tables.clear();
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions, null);
    }

    public static FluentQuery order(String column) {
        return new FluentQuery(null, column);
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return new FluentQuery(null, null).find(modelClass);
    }

    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return database(modelClass).delete(modelClass.getSimpleName(), whereClause(conditions), whereArgs(conditions));
    }

    // ---- used by FluentQuery and LitePalSupport ----

    /** The database, with the table of modelClass created if it is not there yet. */
    public static synchronized SQLiteDatabase database(Class<?> modelClass) {
        if (db == null) db = context.openOrCreateDatabase(DB_NAME, Context.MODE_PRIVATE, null);
        if (tables.add(modelClass)) {
            // CREATE TABLE IF NOT EXISTS keeps a table that already exists as it is, with its old
            // columns. LitePal changes its tables to match the entities when the version in
            // litepal.xml is raised.
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + modelClass.getSimpleName()
                    + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field f : columns(modelClass)) {
                if (f.getName().equals("id")) continue;
                Class<?> t = f.getType();
                sql.append(", ").append(f.getName()).append(t == String.class ? " TEXT"
                        : t == double.class || t == Double.class || t == float.class || t == Float.class ? " REAL" : " INTEGER");
            }
            db.execSQL(sql.append(")").toString());
        }
        return db;
    }

    /** The stored fields: LitePalSupport's id and every String, number or boolean field of the entity. */
    public static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic() || !stored(f.getType())) continue;
                f.setAccessible(true);
                fields.add(f);
            }
        }
        return fields;
    }

    private static boolean stored(Class<?> t) {
        return STORED.contains(t);
    }

    public static ContentValues values(Object model) {
        ContentValues values = new ContentValues();
        for (Field f : columns(model.getClass())) {
            if (f.getName().equals("id")) continue;
            Object v;
            try {
                v = f.get(model);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            if (v == null) values.putNull(f.getName());
            else if (v instanceof Boolean) values.put(f.getName(), (Boolean) v ? 1 : 0);
            else values.put(f.getName(), v.toString());
        }
        return values;
    }

    static <T> T read(Class<T> modelClass, Cursor cursor) {
        try {
            Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            return fill(constructor.newInstance(), modelClass, cursor);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static <T> T fill(T model, Class<T> modelClass, Cursor cursor) throws IllegalAccessException {
        for (Field f : columns(modelClass)) {
            int i = cursor.getColumnIndex(f.getName());
            if (i < 0) continue;
            Class<?> t = f.getType();
            if (cursor.isNull(i)) {
                if (!t.isPrimitive()) f.set(model, null);
            } else if (t == String.class) f.set(model, cursor.getString(i));
            else if (t == int.class || t == Integer.class) f.set(model, cursor.getInt(i));
            else if (t == long.class || t == Long.class) f.set(model, cursor.getLong(i));
            else if (t == boolean.class || t == Boolean.class) f.set(model, cursor.getInt(i) != 0);
            else if (t == double.class || t == Double.class) f.set(model, cursor.getDouble(i));
            else if (t == float.class || t == Float.class) f.set(model, cursor.getFloat(i));
            else if (t == short.class || t == Short.class) f.set(model, cursor.getShort(i));
            else if (t == byte.class || t == Byte.class) f.set(model, (byte) cursor.getInt(i));
        }
        return model;
    }

    static String whereClause(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    static String[] whereArgs(String[] conditions) {
        return conditions == null || conditions.length < 2 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }
}
