// Stand-in for Baidu Face SDK com.baidu.aip.face.ImageSource: a source of frames for the face detector.
package com.baidu.aip.face;

import com.baidu.aip.ImageFrame;

public abstract class ImageSource {

    public interface OnFrameAvailableListener {
        void onFrameAvailable(ImageFrame frame);
    }

    protected OnFrameAvailableListener listener;

    void setOnFrameAvailableListener(OnFrameAvailableListener listener) {
        this.listener = listener;
    }

    public abstract void start();

    public abstract void stop();
}
