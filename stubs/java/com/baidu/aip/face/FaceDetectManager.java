// Stand-in for Baidu Face SDK com.baidu.aip.face.FaceDetectManager: runs face detection on the frames of an
// image source. There is no face model here: the face is taken to sit in the middle of the detect region,
// half as wide as the region's shorter side.
package com.baidu.aip.face;

import android.content.Context;
import android.graphics.RectF;

import com.baidu.aip.ImageFrame;
import com.baidu.idl.facesdk.FaceInfo;

import java.util.ArrayList;
import java.util.List;

public class FaceDetectManager {

    public interface OnFaceDetectListener {
        void onDetectFace(int retCode, FaceInfo[] infos, ImageFrame frame);
    }

    private final List<FaceProcessor> preProcessors = new ArrayList<>();
    private ImageSource imageSource;
    private OnFaceDetectListener detectListener;
    private FaceFilter.OnTrackListener trackListener;
    private RectF detectRegion;

    public FaceDetectManager(Context context) {
    }

    public void setImageSource(ImageSource imageSource) {
        this.imageSource = imageSource;
    }

    public void addPreProcessor(FaceProcessor processor) {
        preProcessors.add(processor);
    }

    public void setOnFaceDetectListener(OnFaceDetectListener listener) {
        detectListener = listener;
    }

    public void setOnTrackListener(FaceFilter.OnTrackListener listener) {
        trackListener = listener;
    }

    void setDetectRegion(RectF region) {
        detectRegion = region;
    }

    public void start() {
        imageSource.setOnFrameAvailableListener(new ImageSource.OnFrameAvailableListener() {
            @Override
            public void onFrameAvailable(ImageFrame frame) {
                detect(frame);
            }
        });
        imageSource.start();
    }

    public void stop() {
        if (imageSource != null) {
            imageSource.stop();
        }
    }

    private void detect(ImageFrame frame) {
        detectRegion = new RectF(0, 0, frame.getWidth(), frame.getHeight());
        for (FaceProcessor processor : preProcessors) {
            if (processor.process(this, frame)) {
                return;
            }
        }
        int width = (int) (Math.min(detectRegion.width(), detectRegion.height()) / 2);
        FaceInfo face = new FaceInfo(width, (int) detectRegion.centerX(), (int) detectRegion.centerY());
        // A frame with no face in it still gives retCode 0 and one face here, unlike the SDK,
        // which reports a nonzero code when it finds none.
        if (detectListener != null) {
            detectListener.onDetectFace(0, new FaceInfo[]{face}, frame);
        }
        if (trackListener != null) {
            trackListener.onTrack(new FaceFilter.TrackedModel(face, frame));
        }
    }
}
