package com.ab.util;

import android.content.Context;
import android.preference.PreferenceManager;

/** Stand-in for AndBase's AbSharedUtil: the app's preferences. */
public class AbSharedUtil {
    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, defValue);
    }
}
