package com.jalrevan.wellbeing.newfunction.customview;

/**
 * Told when a DragView is tapped rather than dragged.
 */
public interface OnDragViewClickListener {
    void onDragClick();
}
