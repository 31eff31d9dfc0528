/*
 * Clips the ImageView's drawing to a rounded rectangle the size of the view before the normal
 * draw, then restores the canvas.
 */
package com.jalrevan.wellbeing.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView whose picture is drawn with rounded corners (heads and family icons).
 */
public class XCRoundRectImageView extends ImageView {

    /**
     * Reused across draws so onDraw makes no new objects.
     */
    private final Path path = new Path();
    private final RectF rect = new RectF();

    public XCRoundRectImageView(Context context) {
        super(context);
    }

    public XCRoundRectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 6 dp in pixels: on a density 3.0 screen the corners get an 18 px radius.
        float radius = 6 * getResources().getDisplayMetrics().density;
        rect.set(0, 0, getWidth(), getHeight());
        path.reset();
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        // Save and restore bracket the clip so it does not stay on the canvas after this view
        // draws.
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
