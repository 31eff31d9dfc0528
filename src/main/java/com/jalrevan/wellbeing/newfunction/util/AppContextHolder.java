/*
 * Keeps one application Context in a static field so that code without its own Context can reach
 * it; init must run before any getContext call.
 */
package com.jalrevan.wellbeing.newfunction.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;

public final class AppContextHolder {
    @SuppressLint("StaticFieldLeak")
    private static Context context;

    private AppContextHolder() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 初始化工具类
     *
     * @param context 上下文
     */
    public static void init(@NonNull Context context  ) {
        // Storing the application context rather than the given one keeps an Activity out of the
        // static field.
        AppContextHolder.context = context.getApplicationContext();
    }

    /**
     * 获取ApplicationContext
     *
     * @return ApplicationContext
     */
    public static Context getContext() {
        if (context != null) return context;
        throw new NullPointerException("u should init first");
    }
}
