// Stand-in for AndBase (com.ab) com.ab.util.AbSharedUtil: reads and writes the app's shared preferences file.
package com.ab.util;

import android.content.Context;
import android.content.SharedPreferences;

public class AbSharedUtil {

    private static final String SHARED_PATH = "ab_share";

    public static SharedPreferences getDefaultSharedPreferences(Context context) {
        return context.getSharedPreferences(SHARED_PATH, Context.MODE_PRIVATE);
    }

    public static void putInt(Context context, String key, int value) {
        getDefaultSharedPreferences(context).edit().putInt(key, value).commit();
    }

    public static int getInt(Context context, String key) {
        return getDefaultSharedPreferences(context).getInt(key, 0);
    }

    public static void putString(Context context, String key, String value) {
        getDefaultSharedPreferences(context).edit().putString(key, value).commit();
    }

    public static String getString(Context context, String key) {
        return getDefaultSharedPreferences(context).getString(key, null);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        getDefaultSharedPreferences(context).edit().putBoolean(key, value).commit();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getDefaultSharedPreferences(context).getBoolean(key, defValue);
    }

    public static void putLong(Context context, String key, long value) {
        getDefaultSharedPreferences(context).edit().putLong(key, value).commit();
    }

    public static long getLong(Context context, String key) {
        return getDefaultSharedPreferences(context).getLong(key, 0L);
    }
}
