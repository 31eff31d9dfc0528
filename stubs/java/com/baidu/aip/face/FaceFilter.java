// Stand-in for Baidu Face SDK com.baidu.aip.face.FaceFilter: follows a face over frames and judges it.
package com.baidu.aip.face;

import android.graphics.Bitmap;

import com.baidu.aip.ImageFrame;
import com.baidu.idl.facesdk.FaceInfo;

public class FaceFilter {
    /** Smallest face width, in frame pixels, good enough to collect. */
    static final int MIN_FACE_WIDTH = 60;

    public interface OnTrackListener {
        void onTrack(TrackedModel model);
    }

    public static class TrackedModel {
        private final FaceInfo info;
        private final ImageFrame frame;

        TrackedModel(FaceInfo info, ImageFrame frame) {
            this.info = info;
            this.frame = frame;
        }

        public FaceInfo getInfo() {
            return info;
        }

        public ImageFrame getImageFrame() {
            return frame;
        }

        public boolean meetCriteria() {
            return info.mWidth >= MIN_FACE_WIDTH;
        }

        /** The square around the face, cut from the frame; null when it leaves the frame. */
        public Bitmap cropFace() {
            int half = info.mWidth / 2;
            int left = info.mCenter_x - half;
            int top = info.mCenter_y - half;
            if (left < 0 || top < 0 || left + info.mWidth > frame.getWidth()
                    || top + info.mWidth > frame.getHeight() || info.mWidth <= 0) {
                return null;
            }
            return Bitmap.createBitmap(frame.getArgb(), top * frame.getWidth() + left, frame.getWidth(),
                    info.mWidth, info.mWidth, Bitmap.Config.ARGB_8888);
        }
    }
}
