/*
 * Turns raw touch events into drag and fling callbacks on a GestureListener, which setListener
 * must supply before events arrive. A down starts a VelocityTracker and records the position;
 * moves become drags once the distance from the down point reaches the system touch slop. An up
 * after a drag checks the tracked speed for a fling, and both up and cancel release the tracker.
 * Subclasses change which pointer is read by overriding getActiveX and getActiveY.
 */
package com.jalrevan.wellbeing.gesture;

import android.content.Context;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

/**
 * One finger only: a move past the touch slop is a drag, a release fast enough is a fling.
 */
public class LegacyGestureHandler implements GestureHandler {

    protected GestureListener mListener;
    /**
     * Protected so CompatGestureHandler can reset it when the active finger changes.
     */
    protected float mLastTouchX, mLastTouchY;
    private final float mTouchSlop, mMinimumVelocity;
    private VelocityTracker mVelocityTracker;
    private boolean mIsDragging;

    public LegacyGestureHandler(Context context) {
        ViewConfiguration configuration = ViewConfiguration.get(context);
        // Both values come scaled to the screen density, in pixels and in pixels per second.
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinimumVelocity = configuration.getScaledMinimumFlingVelocity();
    }

    @Override
    public void setListener(GestureListener listener) {
        mListener = listener;
    }

    @Override
    public boolean isScaling() {
        return false;
    }

    float getActiveX(MotionEvent ev) {
        return ev.getX();
    }

    float getActiveY(MotionEvent ev) {
        return ev.getY();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                mVelocityTracker = VelocityTracker.obtain();
                mVelocityTracker.addMovement(ev);
                mLastTouchX = getActiveX(ev);
                mLastTouchY = getActiveY(ev);
                mIsDragging = false;
                break;
            case MotionEvent.ACTION_MOVE: {
                final float x = getActiveX(ev), y = getActiveY(ev);
                final float dx = x - mLastTouchX, dy = y - mLastTouchY;
                // Until the slop is passed the last point stays at the down position, so the
                // distance adds up over several moves. Example: with slop 8, a move of 6 and 6
                // gives about 8.49, which starts the drag and reports 6, 6 at once.
                if (!mIsDragging) {
                    mIsDragging = Math.sqrt(dx * dx + dy * dy) >= mTouchSlop;
                }
                if (mIsDragging) {
                    mListener.onDrag(dx, dy);
                    mLastTouchX = x;
                    mLastTouchY = y;
                    // Only moves made during a drag are added, besides the down and the up, so the
                    // fling speed is measured over the dragging motion.
                    if (mVelocityTracker != null) {
                        mVelocityTracker.addMovement(ev);
                    }
                }
                break;
            }
            case MotionEvent.ACTION_UP:
                if (mIsDragging && mVelocityTracker != null) {
                    mLastTouchX = getActiveX(ev);
                    mLastTouchY = getActiveY(ev);
                    mVelocityTracker.addMovement(ev);
                    // 1000 gives velocities in pixels per second, the unit of the minimum fling
                    // velocity.
                    mVelocityTracker.computeCurrentVelocity(1000);
                    final float vX = mVelocityTracker.getXVelocity(), vY = mVelocityTracker.getYVelocity();
                    if (Math.max(Math.abs(vX), Math.abs(vY)) >= mMinimumVelocity) {
                        // Either axis reaching the minimum is enough; both velocities are passed
                        // negated.
                        mListener.onFling(mLastTouchX, mLastTouchY, -vX, -vY);
                    }
                }
                // fall through: the tracker is done either way
            case MotionEvent.ACTION_CANCEL:
                if (mVelocityTracker != null) {
                    mVelocityTracker.recycle();
                    mVelocityTracker = null;
                }
                break;
        }
        // Always true, so the view keeps receiving the rest of the gesture.
        return true;
    }
}
