package com.jalrevan.wellbeing.newfunction.customview;

import android.content.Context;
import android.support.v7.widget.LinearSmoothScroller;

/**
 * Both overrides return -1 in place of what LinearSmoothScroller computes.
 */
public class SnapToStartSmoothScroller extends LinearSmoothScroller {

    public SnapToStartSmoothScroller(Context context) {
        super(context);
    }

    @Override
    protected int getHorizontalSnapPreference() {
        return -1;
    }

    @Override
    protected int getVerticalSnapPreference() {
        return -1;
    }
}
