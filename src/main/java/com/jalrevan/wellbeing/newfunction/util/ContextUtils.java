package com.jalrevan.wellbeing.newfunction.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;

/**
 * Keeps the application context for code that has none at hand (colours and sizes of spans).
 */
public final class ContextUtils {
    @SuppressLint("StaticFieldLeak")
    private static Context context;

    private ContextUtils() {
    }

    public static void init(Context context) {
        ContextUtils.context = context.getApplicationContext();
    }

    public static Resources getResources() {
        return context.getResources();
    }
}
