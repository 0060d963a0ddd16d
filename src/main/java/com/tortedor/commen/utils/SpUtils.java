/*
 * Each call fetches the same preferences file by name. Android caches that instance, so repeated
 * lookups are cheap.
 */
package com.tortedor.commen.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.tortedor.commen.base.BaseApplication;

/**
 * One SharedPreferences file for the whole app; setValue stores by the value's own type.
 */
public class SpUtils {
    private static final String FILE_NAME = "sp_data";

    private static SharedPreferences sp() {
        return BaseApplication.baseApplication.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void setValue(String key, Object value) {
        SharedPreferences.Editor editor = sp().edit();
        // Types are checked in order: Integer, Long, Boolean. Anything else, such as a Float, is
        // stored as its toString text and must be read back with getString.
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            // A null value stores null, which removes the key.
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply writes to disk in the background, but a read right after already sees the new
        // value in memory.
        editor.apply();
    }

    public static String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    /**
     * Reading a key with a getter of another type than it was stored with throws
     * ClassCastException.
     */
    public static int getInteger(String key, int defValue) {
        return sp().getInt(key, defValue);
    }

    public static long getLong(String key, long defValue) {
        return sp().getLong(key, defValue);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }
}
