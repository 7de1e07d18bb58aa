/*
 * Static helpers read and write strings, ints, longs and booleans in SharedPreferences. The
 * default file is named after the package plus "_preferences", and getPreference opens any other
 * file by name. Each Context overload resolves the default file and hands off to the matching
 * SharedPreferences overload, so strings and ints go through the same code whichever way they are
 * reached. Longs and booleans exist only for the default file. Every write uses apply, so a get
 * right after a put already sees the new value.
 */
package com.mitabex.jia.honey.commot.dp;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences store under SysSp, UserSp and the other settings. The Context overloads use the
 * app's default preference file; the SharedPreferences overloads write into a named file obtained
 * from getPreference (UserSp's "honey_user").
 */
public class SP {

    /**
     * Opens the file in private mode; Android keeps one SharedPreferences instance per file name,
     * so resolving it on every call does not reload it.
     */
    private static SharedPreferences getDefault(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static SharedPreferences getPreference(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        putString(getDefault(context), key, value);
    }

    /**
     * apply returns before the disk write finishes and reports no failure to the caller.
     */
    public static void putString(SharedPreferences sp, String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key, String def) {
        return getString(getDefault(context), key, def);
    }

    /**
     * def comes back only when the key is missing; a key stored with another type makes getString
     * throw ClassCastException.
     */
    public static String getString(SharedPreferences sp, String key, String def) {
        return sp.getString(key, def);
    }

    public static void putInt(Context context, String key, int value) {
        putInt(getDefault(context), key, value);
    }

    public static void putInt(SharedPreferences sp, String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String key, int def) {
        return getInt(getDefault(context), key, def);
    }

    public static int getInt(SharedPreferences sp, String key, int def) {
        return sp.getInt(key, def);
    }

    public static void putLong(Context context, String key, long value) {
        getDefault(context).edit().putLong(key, value).apply();
    }

    public static long getLong(Context context, String key, long def) {
        return getDefault(context).getLong(key, def);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        getDefault(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean def) {
        return getDefault(context).getBoolean(key, def);
    }
}
