package com.jalrevan.wellbeing.global;

import android.app.Application;
import android.content.SharedPreferences;

/**
 * The application object named in the manifest: one instance for the whole process, reached through
 * getInstance().
 */
public class MyApplication extends Application {

    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /** Whether the user agreed to the user agreement and privacy policy; asked once. */
    public boolean isShowPolicy() {
        return getSharedPreferences("policy", MODE_PRIVATE).getBoolean("showPolicy", false);
    }

    public void setShowPolicy(boolean showPolicy) {
        SharedPreferences.Editor editor = getSharedPreferences("policy", MODE_PRIVATE).edit();
        editor.putBoolean("showPolicy", showPolicy).apply();
    }
}
