/*
 * A single lazily created instance wraps one private SharedPreferences file named after the
 * package, opened with the context from BaseApplication. Getters return the stored value or the
 * given default. Each put uses its own editor and apply(), so the value is readable at once while
 * the disk write happens later without blocking the caller.
 */
package com.mm.weather.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.mm.base.base.BaseApplication;

/**
 * Reads and writes the app's own SharedPreferences file, named after the package.
 */
public class SharedPreferencesUtils {

    /**
     * volatile so that a thread that sees a non-null instance also sees its preferences fully set;
     * the double-checked lock below relies on this.
     */
    private static volatile SharedPreferencesUtils instance;
    private final SharedPreferences preferences;

    private SharedPreferencesUtils(Context context) {
        preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public static SharedPreferencesUtils getInstance() {
        if (instance == null) {
            synchronized (SharedPreferencesUtils.class) {
                // Checked again inside the lock because two threads can both pass the first check;
                // only the first to enter builds the instance.
                if (instance == null) {
                    instance = new SharedPreferencesUtils(BaseApplication.getContext());
                }
            }
        }
        return instance;
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public long getLong(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    /**
     * An unset key reads as "".
     */
    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
