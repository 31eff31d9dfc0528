/*
 * Limits an ItemTouchHelperPlus callback to swiping. It never allows a drop, and the flags it
 * passes for movement start with zero. It lets callers set the swipe-away time and switch swiping
 * on or off. It draws a swiped item by shifting it sideways, with the leftward shift held to the
 * swipe-away distance.
 */
package com.jalrevan.wellbeing.newfunction.customview.swipe.helper;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SwipeCallback extends ItemTouchHelperPlus.Callback {

    /**
     * Milliseconds, returned by getSwipeAnimationDuration; 250 unless setDuration changes it.
     */
    private int duration = 250;
    private boolean swipeEnabled = true;

    /**
     * 设置消失的时间
     * 默认250
     *
     * @param milliSeconds the swip away time
     */
    public void setDuration(int milliSeconds) {
        this.duration = milliSeconds;
    }

    public void setSwipeEnabled(boolean enable) {
        swipeEnabled = enable;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return swipeEnabled;
    }

    @Override
    public final boolean canDropOver(RecyclerView recyclerView, RecyclerView.ViewHolder current, RecyclerView.ViewHolder target) {
        // Declared final, so a subclass cannot permit drops.
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // The first argument is zero, so items cannot be dragged; 17 is passed on as the swipe
        // flags.
        return makeMovementFlags(0, 17);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public long getSwipeAnimationDuration() {
        return duration;
    }

    @Override
    public void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                            View view, float dX, float dY, int actionState,
                            boolean isCurrentlyActive, float swipeAwayDistance) {
        // No view means nothing to move, so the call returns early.
        if (view == null) return;

        // Only the leftward shift is capped: with a swipe-away distance of 200, a dX of -350
        // becomes -200, while +350 passes through unchanged.
        if (dX < -swipeAwayDistance) dX = -swipeAwayDistance;
        view.setTranslationX(dX);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
    }
}
