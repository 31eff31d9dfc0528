// Stand-in for Baidu Face SDK com.baidu.aip.face.camera.ICameraControl: the camera's settings.
package com.baidu.aip.face.camera;

import com.baidu.aip.face.PreviewView;

public interface ICameraControl {
    void setPermissionCallback(PermissionCallback callback);

    void setPreviewView(PreviewView previewView);

    void setDisplayOrientation(int displayOrientation);

    void setCameraFacing(int cameraFacing);
}
