/*
 * Reads and changes screen brightness in two ways. The Settings.System calls read and write the
 * system-wide values. setBrightness changes only the current Activity window's own brightness and
 * leaves the system value alone. Reads fall back to false or 0 when a setting cannot be read, and
 * both setters take a value on the 0-255 system scale.
 */
package com.jalrevan.wellbeing.newfunction.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;
import android.view.WindowManager;

public class BrightnessUtil {
    /**
     * 是否已开启自动亮度调节(系统当前的状态)
     *
     * @param resolver ContentResolver
     * @return isEnable true 已开启， false未开启
     */
    public static boolean isAutoBrightness(ContentResolver resolver) {
        boolean isautoBrightness = false;
        try {
            // A missing brightness-mode setting leaves the result false, which reports manual
            // mode.
            isautoBrightness = Settings.System.getInt(resolver,
                    Settings.System.SCREEN_BRIGHTNESS_MODE) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return isautoBrightness;
    }

    /**
     * 获取屏幕的亮度
     *
     * @param activity Activity
     * @return int ,0-255
     */
    public static int getBrightness(Activity activity) {
        ContentResolver resolver = activity.getContentResolver();
        // Stays 0 when the setting cannot be read.
        int defVal = 0;
        try {
            defVal = Settings.System.getInt(resolver,
                    Settings.System.SCREEN_BRIGHTNESS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defVal;
    }

    /**
     * 设置当前窗口的屏幕亮度
     *
     * @param activity Activity
     * @param value    0-255
     */
    public static void setBrightness(Activity activity, int value) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Maps 0-255 onto the window's 0.0-1.0 scale: 255 gives 1.0 and 128 gives about 0.502.
        lp.screenBrightness = Float.valueOf(value) * (1f / 255f);
        Log.d("lxy", "set  lp.screenBrightness == " + lp.screenBrightness);
        activity.getWindow().setAttributes(lp);
    }

    /**
     * 关闭系统自动亮度调节
     *
     * @param activity Activity
     */
    public static void disableAutoBrightness(Activity activity) {
        ContentResolver resolver = activity.getContentResolver();
        // Writing Settings.System values needs the WRITE_SETTINGS permission; without it putInt
        // throws a SecurityException.
        Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE,
                Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
    }

    /**
     * 开启系统自动亮度调节
     *
     * @param activity Activity
     */
    public static void enableAutoBrightness(Activity activity) {
        ContentResolver resolver = activity.getContentResolver();
        Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE,
                Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);

    }

    /**
     * 设置屏幕亮度
     * 设置到系统
     *
     * @param resolver ContentResolver
     * @param value    0-255
     */
    public static void setSystemBrightness(ContentResolver resolver, int value) {
        Uri uri = Settings.System
                .getUriFor(Settings.System.SCREEN_BRIGHTNESS);
        Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS,
                value);
        // Notifying the brightness URI lets content observers registered on it react to the new
        // value.
        resolver.notifyChange(uri, null);
    }
}
