/*
 * A LinearLayoutManager whose smooth scrolling stops with the target item centred in the
 * RecyclerView, rather than just brought into view. It scrolls at a fixed 100 ms per inch.
 */
package com.jalrevan.wellbeing.newfunction.util;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

public class CenterLayoutManager extends LinearLayoutManager {

    public CenterLayoutManager(Context context) {
        super(context);
    }

    public CenterLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public CenterLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // Each call starts a fresh centring scroller aimed at the given position.
        RecyclerView.SmoothScroller centerSmoothScroller = new CenterSmoothScroller(recyclerView.getContext());
        centerSmoothScroller.setTargetPosition(position);
        startSmoothScroll(centerSmoothScroller);
    }


    private static class CenterSmoothScroller extends LinearSmoothScroller {
        public CenterSmoothScroller(Context context) {
            super(context);
        }

        // 让目标 item 的中心与 RecyclerView 的中心对齐
        @Override
        public int calculateDtToFit(int x, int y, int x1, int y1, int i) {
            // The parameters are view start and end, then container start and end. It returns the
            // container centre minus the view centre and ignores the snap preference: a view at
            // 100-200 in a 0-1000 box moves by 500 - 150 = 350.
            return x1 + (y1 - x1) / 2 - (x + (y - x) / 2);
        }

        @Override
        protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            return 100F / displayMetrics.densityDpi;
        }
    }
}
