/*
 * Drives an ImageView's picture through three matrices: a base fit computed by update, a user
 * matrix of zoom and pan, and their product set as the view's image matrix. Touch events go from
 * onTouch to a tap detector and to the gesture handler from GestureHandlerFactory, which calls
 * back onDrag, onScale and onFling here. Each change goes through apply, which first pulls the
 * picture back inside the view. Flings run frame by frame in FlingRunnable and are cancelled by
 * the next finger down.
 */
package com.jalrevan.wellbeing.gesture;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.jalrevan.wellbeing.scroller.ScrollerCompat;

/**
 * Makes an ImageView's picture zoomable: it is fitted to the view (update() after a new drawable),
 * pinched to scale between 1x and 3x, dragged and flung; a tap on the picture goes to the
 * OnPhotoTapListener with the point as fractions (0..1) of the picture's width and height.
 */
public class PhotoViewAttacher implements View.OnTouchListener, GestureListener {

    public interface OnPhotoTapListener {
        void onPhotoTap(View view, float x, float y);
    }

    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 3f;

    private final ImageView imageView;
    /**
     * Fit of the drawable into the view, centred and keeping its aspect ratio.
     */
    private final Matrix baseMatrix = new Matrix();
    /**
     * Zoom and pan on top of the fit; its x scale is the zoom factor that the 1x to 3x limits
     * apply to.
     */
    private final Matrix suppMatrix = new Matrix();
    /**
     * Result of base followed by supp, recomputed before each use.
     */
    private final Matrix drawMatrix = new Matrix();
    private final GestureHandler gestureHandler;
    private final GestureDetector tapDetector;
    private OnPhotoTapListener photoTapListener;
    private FlingRunnable currentFling;

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        imageView.setOnTouchListener(this);
        // The MATRIX scale type is needed for setImageMatrix to take effect.
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        gestureHandler = GestureHandlerFactory.create(imageView.getContext(), this);
        tapDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                RectF rect = getDisplayRect();
                // Example: a picture shown from left 100 with width 800 turns a tap at x 500 into
                // 0.5. Taps outside the picture return false.
                if (photoTapListener != null && rect != null && rect.contains(e.getX(), e.getY())) {
                    photoTapListener.onPhotoTap(PhotoViewAttacher.this.imageView,
                            (e.getX() - rect.left) / rect.width(), (e.getY() - rect.top) / rect.height());
                    return true;
                }
                return false;
            }
        });
        // Built before layout the view size is 0, so the base fit stays identity until update is
        // called again.
        update();
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        photoTapListener = listener;
    }

    /** Fits the current drawable into the view again and drops any zoom. */
    public void update() {
        Drawable d = imageView.getDrawable();
        baseMatrix.reset();
        suppMatrix.reset();
        // With no drawable, a drawable without intrinsic size or a view not yet laid out, the base
        // stays identity.
        if (d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0
                && imageView.getWidth() > 0 && imageView.getHeight() > 0) {
            RectF src = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            RectF dst = new RectF(0, 0, imageView.getWidth(), imageView.getHeight());
            baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        }
        apply();
    }

    private RectF getDisplayRect() {
        Drawable d = imageView.getDrawable();
        if (d == null) {
            return null;
        }
        RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        drawMatrix.mapRect(rect);
        return rect;
    }

    private float getScale() {
        float[] values = new float[9];
        suppMatrix.getValues(values);
        // Supp only changes through resets, translations and postScale with equal factors, so its
        // x scale alone gives the zoom.
        return values[Matrix.MSCALE_X];
    }

    /** Keeps the picture on screen: centred when smaller than the view, edges inside otherwise. */
    private void checkBounds() {
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        RectF rect = getDisplayRect();
        if (rect == null) {
            return;
        }
        float dx = 0;
        float dy = 0;
        int w = imageView.getWidth();
        int h = imageView.getHeight();
        // Example: in a view 1000 wide, a picture 800 wide at left 50 gives dx 50, centring it at
        // left 100; a picture 2000 wide at left 30 gives dx -30, pinning its left edge to the
        // view's.
        if (rect.width() <= w) {
            dx = (w - rect.width()) / 2 - rect.left;
        } else if (rect.left > 0) {
            dx = -rect.left;
        } else if (rect.right < w) {
            dx = w - rect.right;
        }
        if (rect.height() <= h) {
            dy = (h - rect.height()) / 2 - rect.top;
        } else if (rect.top > 0) {
            dy = -rect.top;
        } else if (rect.bottom < h) {
            dy = h - rect.bottom;
        }
        // The correction goes into supp, so it carries into the next gesture.
        suppMatrix.postTranslate(dx, dy);
    }

    private void apply() {
        checkBounds();
        // Recomputed because checkBounds has just changed supp.
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        imageView.setImageMatrix(drawMatrix);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && currentFling != null) {
            currentFling.cancel();
            currentFling = null;
        }
        // The tap detector is fed first and unconditionally, so both detectors see every event.
        boolean handled = tapDetector.onTouchEvent(event);
        return gestureHandler.onTouchEvent(event) || handled;
    }

    @Override
    public void onDrag(float dx, float dy) {
        // Drags while a pinch is in progress are dropped; only the scale moves the picture then.
        if (!gestureHandler.isScaling()) {
            suppMatrix.postTranslate(dx, dy);
            apply();
        }
    }

    @Override
    public void onFling(float startX, float startY, float velocityX, float velocityY) {
        currentFling = new FlingRunnable();
        // The velocities arrive already negated by the gesture handler and are cut to whole pixels
        // per second.
        currentFling.fling((int) velocityX, (int) velocityY);
        imageView.post(currentFling);
    }

    @Override
    public void onScale(float scaleFactor, float focusX, float focusY) {
        float scale = getScale();
        // Scaling goes on only if it moves away from a limit or the limit is not yet reached.
        // Example: at 2.8 with factor 1.2 the target 3.36 is clamped to 3, so the matrix scales by
        // 3/2.8 about the focus; at 3 with factor 1.1 nothing happens.
        if ((scale < MAX_SCALE || scaleFactor < 1f) && (scale > MIN_SCALE || scaleFactor > 1f)) {
            float target = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale * scaleFactor));
            suppMatrix.postScale(target / scale, target / scale, focusX, focusY);
            apply();
        }
    }

    private class FlingRunnable implements Runnable {
        private final ScrollerCompat scroller = ScrollerCompat.create(imageView.getContext());
        private int currentX;
        private int currentY;

        void fling(int velocityX, int velocityY) {
            RectF rect = getDisplayRect();
            if (rect == null) {
                return;
            }
            // The scroll position is how far the picture is shifted left and up, ranging from 0 to
            // its overhang beyond the view, which is 0 on an axis where the picture fits.
            int startX = Math.round(-rect.left);
            int startY = Math.round(-rect.top);
            int maxX = Math.max(0, Math.round(rect.width() - imageView.getWidth()));
            int maxY = Math.max(0, Math.round(rect.height() - imageView.getHeight()));
            currentX = startX;
            currentY = startY;
            scroller.fling(startX, startY, velocityX, velocityY, 0, maxX, 0, maxY, 0, 0);
        }

        void cancel() {
            scroller.forceFinished(true);
        }

        @Override
        public void run() {
            if (scroller.isFinished() || !scroller.computeScrollOffset()) {
                return;
            }
            int newX = scroller.getCurrX();
            int newY = scroller.getCurrY();
            // Translates by the change in scroll position with opposite sign: a scroll from 0 to
            // 40 moves the picture 40 pixels left.
            suppMatrix.postTranslate(currentX - newX, currentY - newY);
            apply();
            currentX = newX;
            currentY = newY;
            // Reschedules itself for the next animation frame until the scroller finishes or is
            // cancelled.
            imageView.postOnAnimation(this);
        }
    }
}
