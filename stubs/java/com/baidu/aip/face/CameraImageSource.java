// Stand-in for Baidu Face SDK com.baidu.aip.face.CameraImageSource: frames from the camera, ten a second. There
// is no camera sensor here: once the camera permission is granted, each frame is what the preview view shows.
package com.baidu.aip.face;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;

import com.baidu.aip.ImageFrame;
import com.baidu.aip.face.camera.ICameraControl;
import com.baidu.aip.face.camera.PermissionCallback;

public class CameraImageSource extends ImageSource {
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private PreviewView previewView;
    private PermissionCallback permissionCallback;
    private boolean running;

    private final ICameraControl control = new ICameraControl() {
        @Override
        public void setPermissionCallback(PermissionCallback callback) {
            permissionCallback = callback;
        }

        @Override
        public void setPreviewView(PreviewView view) {
            previewView = view;
        }

        // This method and setCameraFacing do nothing in this stub, so frames come from the preview
        // view whatever the orientation or facing, unlike the SDK, which opens the chosen camera
        // and turns its preview.
        @Override
        public void setDisplayOrientation(int displayOrientation) {
        }

        @Override
        public void setCameraFacing(int cameraFacing) {
        }
    };

    private final Runnable nextFrame = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            int width = previewView != null && previewView.getWidth() > 0 ? previewView.getWidth() : 480;
            int height = previewView != null && previewView.getHeight() > 0 ? previewView.getHeight() : 640;
            Bitmap shot = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            if (previewView != null) {
                previewView.setFrameSize(width, height);
                previewView.draw(new Canvas(shot));
            }
            int[] argb = new int[width * height];
            shot.getPixels(argb, 0, width, 0, 0, width, height);
            if (listener != null) {
                listener.onFrameAvailable(new ImageFrame(argb, width, height));
            }
            main.postDelayed(this, 100);
        }
    };

    public CameraImageSource(Context context) {
        this.context = context;
    }

    public void setPreviewView(PreviewView previewView) {
        this.previewView = previewView;
    }

    public ICameraControl getCameraControl() {
        return control;
    }

    @Override
    public void start() {
        if (context.checkCallingOrSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            if (permissionCallback != null) {
                permissionCallback.onRequestPermission();
            }
            return;
        }
        if (!running) {
            running = true;
            main.post(nextFrame);
        }
    }

    @Override
    public void stop() {
        running = false;
        main.removeCallbacks(nextFrame);
    }
}
