/*
 * Holds three ItemTouchUIUtil implementations that decide how an item under touch is shown.
 * DefaultCallback moves the item view itself through its translation. ElevationCallback adds to
 * that by raising the active item above every sibling. It keeps the old elevation in a view tag
 * that clearView reads back and clears. VisibilityCallback hides the real view when it is selected
 * and paints it onto the RecyclerView canvas at the offset instead. Its onDraw and onDrawOver
 * choose between them by action state. Its clearView makes the view visible again.
 */
package com.jalrevan.wellbeing.newfunction.customview.swipe.helper;

import android.graphics.Canvas;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.support.v7.widget.helper.ItemTouchUIUtil;
import android.view.View;

import com.jalrevan.wellbeing.R;

class TouchCallbacks {

    /**
     * 触控回调的默认类
     */
    static class DefaultCallback implements ItemTouchUIUtil {

        @Override
        public void clearView(View itemView) {
            // Passes 0 to the same two calls that onDraw feeds with dX and dY, undoing them.
            ViewCompat.setTranslationX(itemView, 0f);
            ViewCompat.setTranslationY(itemView, 0f);
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, View child, float dX, float dY, int actionState, boolean isCurrentlyActive) {
            // Translation moves where the view is rendered without a new layout pass, so
            // neighbouring items stay put.
            ViewCompat.setTranslationX(child, dX);
            ViewCompat.setTranslationY(child, dY);
        }

        @Override
        public void onDrawOver(Canvas c, RecyclerView parent, View child, float dX, float dY, int actionState, boolean isCurrentlyActive) {

        }

        @Override
        public void onSelected(View child) {

        }
    }

    /**
     * 触控回调的提升设定
     */
    static class ElevationCallback extends DefaultCallback {

        @Override
        public void onDraw(Canvas c, RecyclerView parent, View child, float dX, float dY, int actionState, boolean isCurrentlyActive) {
            // The tag test stores the elevation only on the first active frame; without it a later
            // frame would save the raised value as the original and clearView could never lower
            // the item.
            if (isCurrentlyActive && child.getTag(R.id.item_touch_helper_previous_elevation) == null) {
                // Kept boxed as a Float so that clearView's instanceof Float check matches when it
                // is read back.
                Float originalElevation = ViewCompat.getElevation(child);
                // One more than the highest sibling, so with siblings at 2 and 4 the item is
                // raised to 5.
                float newElevation = 1f + maxElevation(parent, child);
                ViewCompat.setElevation(child, newElevation);
                child.setTag(R.id.item_touch_helper_previous_elevation, originalElevation);
            }
            super.onDraw(c, parent, child, dX, dY, actionState, isCurrentlyActive);
        }

        /**
         * 得到最大提升的设定
         *
         * @return the max
         */
        private float maxElevation(RecyclerView recyclerView, View exclude) {
            final int childCount = recyclerView.getChildCount();
            float max = 0;
            for (int i = 0; i < childCount; i++) {
                final View child = recyclerView.getChildAt(i);
                // Skipping the item itself stops its own raised elevation from feeding the next
                // maximum.
                if (child == exclude) {
                    continue;
                }
                final float elevation = ViewCompat.getElevation(child);
                if (elevation > max) {
                    max = elevation;
                }
            }
            return max;
        }

        @Override
        public void clearView(View itemView) {
            final Object originalElevation = itemView.getTag(R.id.item_touch_helper_previous_elevation);
            // Only a Float tag is restored; any other value leaves the elevation as it is.
            if (originalElevation != null && originalElevation instanceof Float) {
                ViewCompat.setElevation(itemView, (Float) originalElevation);
            }
            // Clearing the tag lets the next interaction capture a fresh original elevation.
            itemView.setTag(R.id.item_touch_helper_previous_elevation, null);
            super.clearView(itemView);
        }
    }

    /**
     * 可视化回调
     */
    static class VisibilityCallback implements ItemTouchUIUtil {

        @Override
        public void clearView(View itemView) {
            itemView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onSelected(View itemView) {
            // Hiding the real view stops it from showing at its layout position while drawChild
            // paints it at the touch offset.
            itemView.setVisibility(View.INVISIBLE);
        }

        /**
         * 画一个孩子
         */
        private void drawChild(Canvas canvas, RecyclerView parent, View child, float dX, float dY) {
            // The save and restore confine the translate to this one child, so items drawn later
            // are not shifted.
            canvas.save();
            canvas.translate(dX, dY);
            parent.drawChild(canvas, child, 0);
            canvas.restore();
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, View child, float dX, float dY, int actionState, boolean isCurrentlyActive) {
            // While dragging, the child is drawn in onDrawOver, otherwise in onDraw, so each frame draws it
            // exactly once.
            if (actionState != ItemTouchHelper.ACTION_STATE_DRAG) {
                drawChild(c, parent, child, dX, dY);
            }
        }

        @Override
        public void onDrawOver(Canvas c, RecyclerView parent, View child, float dX, float dY, int actionState, boolean isCurrentlyActive) {
            if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                drawChild(c, parent, child, dX, dY);
            }
        }
    }

}
