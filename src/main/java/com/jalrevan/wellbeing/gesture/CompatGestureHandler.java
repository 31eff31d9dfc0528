/*
 * Follows one active pointer id across multi-touch events, so that the single-finger drag logic of
 * LegacyGestureHandler reads coordinates from that pointer. onTouchEvent updates the id and its
 * index within the event, then hands the event to the superclass, whose getActiveX and getActiveY
 * calls land in the overrides here.
 */
package com.jalrevan.wellbeing.gesture;

import android.annotation.TargetApi;
import android.content.Context;
import android.view.MotionEvent;

/**
 * Several fingers: follows one active pointer, handing over to another when it lifts.
 */
@TargetApi(5)
public class CompatGestureHandler extends LegacyGestureHandler {

    private static final int INVALID_POINTER_ID = -1;
    private int mActivePointerId = INVALID_POINTER_ID;
    private int mActivePointerIndex = 0;

    public CompatGestureHandler(Context context) {
        super(context);
    }

    @Override
    float getActiveX(MotionEvent ev) {
        try {
            return ev.getX(mActivePointerIndex);
        } catch (Exception e) {
            return ev.getX();
        }
    }

    @Override
    float getActiveY(MotionEvent ev) {
        try {
            return ev.getY(mActivePointerIndex);
        } catch (Exception e) {
            return ev.getY();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        final int action = ev.getAction();
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                mActivePointerId = ev.getPointerId(0);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                mActivePointerId = INVALID_POINTER_ID;
                break;
            case MotionEvent.ACTION_POINTER_UP: {
                // Example: an action of 0x0106 masks to ACTION_POINTER_UP with pointer index 1.
                final int pointerIndex = (action & MotionEvent.ACTION_POINTER_INDEX_MASK)
                        >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                if (ev.getPointerId(pointerIndex) == mActivePointerId) {
                    // Hands over to index 1 when index 0 lifted and otherwise to index 0, and
                    // moves the last touch point to the new finger so the next move does not read
                    // the jump as a drag.
                    final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    mActivePointerId = ev.getPointerId(newPointerIndex);
                    mLastTouchX = ev.getX(newPointerIndex);
                    mLastTouchY = ev.getY(newPointerIndex);
                }
                break;
            }
        }
        // Runs before the superclass so its drag math uses this event's index; without an active
        // id it looks up pointer id 0.
        mActivePointerIndex = ev.findPointerIndex(mActivePointerId != INVALID_POINTER_ID ? mActivePointerId : 0);
        return super.onTouchEvent(ev);
    }
}
