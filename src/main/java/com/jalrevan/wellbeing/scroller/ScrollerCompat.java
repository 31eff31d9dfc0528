/*
 * Factory and abstract contract for scrollers chosen by platform level: older devices get
 * LegacyScroller, middle ones CompatScroller, and the newest ModernScroller.
 */
package com.jalrevan.wellbeing.scroller;

import android.content.Context;
import android.os.Build;

public abstract class ScrollerCompat {

    /**
     * Tests run from oldest to newest, so each branch returns the first class whose level
     * requirement the device meets.
     */
    public static ScrollerCompat create(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
            return new LegacyScroller(context);
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            return new CompatScroller(context);
        }

        return new ModernScroller(context);
    }

    public abstract boolean isFinished();

    public abstract int getCurrX();

    public abstract int getCurrY();

    public abstract boolean computeScrollOffset();

    public abstract void forceFinished(boolean finished);

    public abstract void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX,
                               int minY, int maxY, int overX, int overY);

}
