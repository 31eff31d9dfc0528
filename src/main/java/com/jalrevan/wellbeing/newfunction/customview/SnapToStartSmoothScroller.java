/*
 * Makes a RecyclerView smooth scroll stop with the target item's left or top edge aligned to the
 * list's start, on either axis.
 */
package com.jalrevan.wellbeing.newfunction.customview;

import android.content.Context;
import android.support.v7.widget.LinearSmoothScroller;

/**
 * Both overrides return SNAP_TO_START in place of what LinearSmoothScroller computes.
 */
public class SnapToStartSmoothScroller extends LinearSmoothScroller {

    public SnapToStartSmoothScroller(Context context) {
        super(context);
    }

    @Override
    protected int getHorizontalSnapPreference() {
        return SNAP_TO_START;
    }

    @Override
    protected int getVerticalSnapPreference() {
        return SNAP_TO_START;
    }
}
