/*
 * Reads and writes typed app settings in the private SharedPreferences file named by PREF_NAME.
 * Every method opens that file again from the given context, so callers need to keep no instance.
 * Writes use apply(), which updates the in-memory values at once and saves to disk in the
 * background. A get right after a put therefore sees the new value, but the write may be lost if
 * the process dies before the save.
 */
package com.selterel.seefood.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's own settings, in one SharedPreferences file. Each getter returns the given default
 * when the key is unset.
 */
public class PrefUtils {

    private static final String PREF_NAME = "config";

    private static SharedPreferences getPreferences(Context ctx) {
        return ctx.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue, Context ctx) {
        return getPreferences(ctx).getString(key, defValue);
    }

    /**
     * Passing null as the value removes the key, so a later getString returns the default.
     */
    public static void putString(String key, String value, Context ctx) {
        getPreferences(ctx).edit().putString(key, value).apply();
    }

    /**
     * A key stored under another type makes the getter throw ClassCastException rather than return
     * the default.
     */
    public static boolean getBoolean(String key, boolean defValue, Context ctx) {
        return getPreferences(ctx).getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value, Context ctx) {
        getPreferences(ctx).edit().putBoolean(key, value).apply();
    }

    public static int getInt(String key, int defValue, Context ctx) {
        return getPreferences(ctx).getInt(key, defValue);
    }

    public static void putInt(String key, int value, Context ctx) {
        getPreferences(ctx).edit().putInt(key, value).apply();
    }

    public static long getLong(String key, long defValue, Context ctx) {
        return getPreferences(ctx).getLong(key, defValue);
    }

    public static void putLong(String key, long value, Context ctx) {
        getPreferences(ctx).edit().putLong(key, value).apply();
    }
}
