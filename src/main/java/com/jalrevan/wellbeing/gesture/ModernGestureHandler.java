/*
 * Feeds each touch event first to a ScaleGestureDetector for pinch scaling and then to the drag
 * and fling logic of CompatGestureHandler.
 */
package com.jalrevan.wellbeing.gesture;

import android.annotation.TargetApi;
import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * Adds pinch to scale on top of the drag and fling of the several-finger handler.
 */
@TargetApi(8)
public class ModernGestureHandler extends CompatGestureHandler {

    private final ScaleGestureDetector mDetector;

    public ModernGestureHandler(Context context) {
        super(context);
        mDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                mListener.onScale(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                // Returning true consumes the step, so each reported factor is relative to the
                // previous callback rather than to the start of the pinch.
                return true;
            }
        });
    }

    @Override
    public boolean isScaling() {
        // True during a pinch, which PhotoViewAttacher uses to drop drags.
        return mDetector.isInProgress();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        mDetector.onTouchEvent(ev);
        return super.onTouchEvent(ev);
    }
}
