package com.jalrevan.wellbeing.newfunction.customview.swipe.helper;

import android.view.View;

/** A list row that slides sideways by its action width to show its action container. */
public interface SwipeExtension {

    float getActionWidth();

    View getActionContainer();

    View getContentView();
}
