/*
 * Forwards every ScrollerCompat call to a single OverScroller. Only fling and computeScrollOffset
 * share the mFirstScroll flag, and they must be called in that order.
 */
package com.jalrevan.wellbeing.scroller;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.widget.OverScroller;

/**
 * API 9 to 13: an OverScroller, whose first offset after a fling can come out stale, so that
 * first computation is run twice.
 */
@TargetApi(Build.VERSION_CODES.GINGERBREAD)
public class CompatScroller extends ScrollerCompat {

    protected final OverScroller mScroller;
    /**
     * Set by fling and cleared by the first computeScrollOffset that follows it.
     */
    private boolean mFirstScroll = false;

    public CompatScroller(Context context) {
        mScroller = new OverScroller(context);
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
        if (mFirstScroll) {
            // The result of this extra step is discarded. The second call decides the return
            // value, so a fling that is already over still reports false.
            mScroller.computeScrollOffset();
            mFirstScroll = false;
        }
        return mScroller.computeScrollOffset();
    }

    @Override
    public void forceFinished(boolean finished) {
        mScroller.forceFinished(finished);
    }

    @Override
    public void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX,
                      int minY, int maxY, int overX, int overY) {
        mFirstScroll = true;
        // overX and overY let the position run past min and max by up to those amounts before
        // springing back.
        mScroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY, overX, overY);
    }

}
