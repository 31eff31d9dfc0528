package com.jalrevan.wellbeing.newfunction.customview.swipe.helper;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

/**
 * The support library's ItemTouchHelper, whose callback is also told the view to move and how far
 * the item may go, and sets the swipe animation's length on its own.
 */
public class ItemTouchHelperPlus extends ItemTouchHelper {

    public ItemTouchHelperPlus(Callback callback) {
        super(callback);
    }

    public abstract static class Callback extends ItemTouchHelper.Callback {

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            return false;
        }

        public long getSwipeAnimationDuration() {
            return DEFAULT_SWIPE_ANIMATION_DURATION;
        }

        @Override
        public long getAnimationDuration(RecyclerView recyclerView, int animationType, float animateDx, float animateDy) {
            if (animationType == ANIMATION_TYPE_SWIPE_SUCCESS || animationType == ANIMATION_TYPE_SWIPE_CANCEL) {
                return getSwipeAnimationDuration();
            }
            return super.getAnimationDuration(recyclerView, animationType, animateDx, animateDy);
        }

        /**
         * The item's own view moves; it is swiped away once it has gone its whole width.
         */
        @Override
        public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                                float dX, float dY, int actionState, boolean isCurrentlyActive) {
            onChildDraw(c, recyclerView, viewHolder, viewHolder.itemView, dX, dY, actionState,
                    isCurrentlyActive, viewHolder.itemView.getWidth());
        }

        public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                                View view, float dX, float dY, int actionState,
                                boolean isCurrentlyActive, float swipeAwayDistance) {
            getDefaultUIUtil().onDraw(c, recyclerView, view, dX, dY, actionState, isCurrentlyActive);
        }
    }
}
