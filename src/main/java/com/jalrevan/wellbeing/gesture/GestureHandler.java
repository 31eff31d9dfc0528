/*
 * Contract for handlers that take MotionEvents, are given a GestureListener, and report whether
 * they are scaling.
 */
package com.jalrevan.wellbeing.gesture;

import android.view.MotionEvent;

public interface GestureHandler {
    void setListener(GestureListener listener);

    boolean isScaling();

    boolean onTouchEvent(MotionEvent event);
}
