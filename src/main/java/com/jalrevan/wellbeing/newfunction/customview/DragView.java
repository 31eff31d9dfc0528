/*
 * Moves the view with the finger once a gesture passes the system touch slop, keeping it inside
 * its parent. Otherwise the gesture goes to the normal ImageView handling, so a plain tap becomes
 * a click. onTouchEvent keeps the last raw screen point and a dragged flag for each gesture.
 */
package com.jalrevan.wellbeing.newfunction.customview;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * An image the user may drag about within its parent; a tap without a drag goes to the
 * OnDragViewClickListener.
 */
public class DragView extends AppCompatImageView {
    private OnDragViewClickListener dragViewClick;
    private float downX;
    private float downY;
    private boolean dragged;

    public DragView(Context context) {
        super(context);
    }

    public DragView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDragViewClick(OnDragViewClickListener dragViewClick) {
        this.dragViewClick = dragViewClick;
        // The listener reads the field when the click fires, so a later call with null silences
        // taps.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DragView.this.dragViewClick != null) {
                    DragView.this.dragViewClick.onDragClick();
                }
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                dragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;
                // The slop test uses |dx|+|dy| from the down point: with a slop of 8 px, a move of
                // 5 and 4 px (sum 9) starts the drag, and every later move is followed.
                if (dragged || Math.abs(dx) + Math.abs(dy) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    dragged = true;
                    View parent = (View) getParent();
                    // Clamps to 0 through the parent size minus the view's own size; if the parent
                    // is narrower than the view, that bound goes negative and max pins it to 0.
                    float x = Math.max(0, Math.min(getX() + dx, parent.getWidth() - getWidth()));
                    float y = Math.max(0, Math.min(getY() + dy, parent.getHeight() - getHeight()));
                    setX(x);
                    setY(y);
                    // Resetting the anchor makes each later dx and dy the step since the previous
                    // move, not since the down.
                    downX = event.getRawX();
                    downY = event.getRawY();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dragged) {
                    // Returning without calling super keeps a drag from ending in a click.
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }
}
