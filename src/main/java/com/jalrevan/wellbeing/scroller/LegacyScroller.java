/*
 * Forwards each ScrollerCompat call to one Scroller, so callers get the same interface where
 * OverScroller does not exist.
 */
package com.jalrevan.wellbeing.scroller;

import android.content.Context;
import android.widget.Scroller;

/**
 * Below API 9 there is no OverScroller: a plain Scroller, which cannot fling past the bounds.
 */
public class LegacyScroller extends ScrollerCompat {

    private final Scroller mScroller;

    public LegacyScroller(Context context) {
        mScroller = new Scroller(context);
    }

    @Override
    public boolean isFinished() {
        return mScroller.isFinished();
    }

    @Override
    public int getCurrX() {
        return mScroller.getCurrX();
    }

    @Override
    public int getCurrY() {
        return mScroller.getCurrY();
    }

    @Override
    public boolean computeScrollOffset() {
        return mScroller.computeScrollOffset();
    }

    @Override
    public void forceFinished(boolean finished) {
        mScroller.forceFinished(finished);
    }

    @Override
    public void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX,
                      int minY, int maxY, int overX, int overY) {
        // overX and overY are dropped because Scroller.fling takes no overscroll range, so the
        // position stays clamped to min and max.
        mScroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY);
    }

}
