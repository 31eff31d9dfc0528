// Stand-in for Baidu Face SDK com.baidu.aip.face.DetectRegionProcessor: limits detection to a region of the frame.
package com.baidu.aip.face;

import android.graphics.RectF;

import com.baidu.aip.ImageFrame;

public class DetectRegionProcessor implements FaceProcessor {
    private RectF detectedRect;

    public void setDetectedRect(RectF rect) {
        detectedRect = rect;
    }

    @Override
    public boolean process(FaceDetectManager manager, ImageFrame frame) {
        RectF region = new RectF(0, 0, frame.getWidth(), frame.getHeight());
        if (detectedRect != null && !region.intersect(detectedRect)) {
            return true;
        }
        manager.setDetectRegion(region);
        return false;
    }
}
