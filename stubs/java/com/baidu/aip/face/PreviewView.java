// Stand-in for Baidu Face SDK com.baidu.aip.face.PreviewView: the camera preview, and the mapping from frame
// coordinates to its own.
package com.baidu.aip.face;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PreviewView extends FrameLayout {

    public enum ScaleType {
        FIT_WIDTH, FIT_HEIGHT
    }

    private ScaleType scaleType = ScaleType.FIT_WIDTH;
    private int frameWidth;
    private int frameHeight;

    public PreviewView(Context context) {
        super(context);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    void setFrameSize(int width, int height) {
        frameWidth = width;
        frameHeight = height;
    }

    /** Scales a rectangle given in frame pixels to this view's pixels. */
    public void mapFromOriginalRect(RectF rect) {
        if (frameWidth == 0 || frameHeight == 0 || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float scale = scaleType == ScaleType.FIT_WIDTH ? (float) getWidth() / frameWidth
                : (float) getHeight() / frameHeight;
        rect.set(rect.left * scale, rect.top * scale, rect.right * scale, rect.bottom * scale);
    }
}
