/*
 * Callbacks for drag offsets, fling start points with their velocities, and scale factors around a
 * focus point.
 */
package com.jalrevan.wellbeing.gesture;

public interface GestureListener {
    void onDrag(float dx, float dy);

    void onFling(float startX, float startY, float velocityX, float velocityY);

    void onScale(float scaleFactor, float focusX, float focusY);
}
