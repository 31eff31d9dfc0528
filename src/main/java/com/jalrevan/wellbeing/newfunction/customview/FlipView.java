/*
 * Draws a cover image turned about the vertical axis through the view's centre, then draws a red
 * outline and crosshair on top that are not turned. The angle is set through setDegrees, which
 * stores it and schedules a redraw. Each onDraw builds the turn from the Camera into the shared
 * Matrix. Below 90 degrees it shows frontBitmap, otherwise backBitmap; both are decoded from the
 * same resource.
 */
package com.jalrevan.wellbeing.newfunction.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.jalrevan.wellbeing.R;

public class FlipView extends View {

    private Camera camera;
    private Bitmap frontBitmap, backBitmap;
    private Matrix matrix;
    private Paint paint;
    private float[] values = new float[9];
    private float scale = 1.0f;
    private int degrees = 0;

    public FlipView(Context context) {
        super(context);
        init();
    }

    public FlipView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        camera = new Camera();

        BitmapFactory.Options options = new BitmapFactory.Options();
        // An inSampleSize of 8 decodes each side at one eighth of the width and height, so a
        // 1600x1200 source becomes 200x150.
        options.inSampleSize = 8;
        frontBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.cover, options);
        backBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.cover, options);

        paint = new Paint();
        paint.setColor(Color.RED);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);

        matrix = new Matrix();
        // Screen density, used by onDraw to divide the perspective terms of the camera matrix.
        scale = getResources().getDisplayMetrics().density;
    }

    public void setDegrees(int degrees) {
        this.degrees = degrees;

        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Until layout gives the view a size there is no centre to turn about, so nothing is
        // drawn.
        if (getWidth() == 0 || getHeight() == 0) return;

        // Integer division happens before the float conversion, so a width of 301 gives 150, not
        // 150.5.
        float x = getWidth() / 2;
        float y = getHeight() / 2;

        float left = x - frontBitmap.getWidth() / 2;
        float top = y - frontBitmap.getHeight() / 2;

        canvas.save();
        // The Camera's saved state is restored after getMatrix, so each frame turns by `degrees`
        // alone and angles don't pile up between frames.
        camera.save();
        matrix.setTranslate(0, 0);
        if (degrees < 90) {
            camera.rotateY(degrees);
        } else {
            // Past 90 the angle is shifted by 180 so the back face looks unmirrored; 120 gives
            // -60.
            camera.rotateY(degrees - 180);
        }
        camera.getMatrix(matrix);
        camera.restore();
        matrix.getValues(values);

        // Indices 6 and 7 are the perspective row; dividing them by density keeps the depth effect
        // from growing on dense screens.
        values[6] = values[6] / scale;
        values[7] = values[7] / scale;
        matrix.setValues(values);
        // Moving the centre to the origin first and back afterwards makes the turn pivot on the
        // view centre rather than on its top-left corner.
        matrix.preTranslate(-x, -y);
        matrix.postTranslate(x, y);

        // setMatrix replaces the canvas matrix outright; the save at the top of onDraw lets the
        // restore below bring back the original.
        canvas.setMatrix(matrix);
        if (this.degrees < 90) {
            canvas.drawBitmap(frontBitmap, left, top, null);
        } else {
            canvas.drawBitmap(backBitmap, left, top, null);
        }
        canvas.restore();

        // Drawn after the restore, so the outline marks the unturned image bounds with the turned
        // image inside it.
        canvas.drawRect(left, top, left + frontBitmap.getWidth(), top + frontBitmap.getHeight(), paint);
        canvas.drawLine(x, 0, x, getHeight(), paint);
        canvas.drawLine(0, y, getWidth(), y, paint);
    }
}
