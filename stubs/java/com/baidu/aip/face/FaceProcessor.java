// Stand-in for Baidu Face SDK com.baidu.aip.face.FaceProcessor: a step run on each frame before detection.
package com.baidu.aip.face;

import com.baidu.aip.ImageFrame;

public interface FaceProcessor {
    /** Returns true to drop the frame. */
    boolean process(FaceDetectManager manager, ImageFrame frame);
}
