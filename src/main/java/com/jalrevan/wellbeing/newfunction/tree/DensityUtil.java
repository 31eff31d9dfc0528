package com.jalrevan.wellbeing.newfunction.tree;

import android.content.res.Resources;

/**
 * dp to px and the screen's size, from the system's display metrics.
 */
public class DensityUtil {

    public static int dip2px(float dpValue) {
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
