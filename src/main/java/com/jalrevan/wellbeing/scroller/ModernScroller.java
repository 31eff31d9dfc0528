/*
 * Scroller variant whose computeScrollOffset returns the result of the inherited mScroller's own
 * computeScrollOffset.
 */
package com.jalrevan.wellbeing.scroller;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;

@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class ModernScroller extends CompatScroller {

    public ModernScroller(Context context) {
        super(context);
    }

    /**
     * Advancing the position is left entirely to mScroller, and its boolean result is passed on
     * unchanged.
     */
    @Override
    public boolean computeScrollOffset() {
        return mScroller.computeScrollOffset();
    }

}
