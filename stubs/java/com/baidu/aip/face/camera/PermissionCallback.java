// Stand-in for Baidu Face SDK com.baidu.aip.face.camera.PermissionCallback: asked to get the camera permission.
package com.baidu.aip.face.camera;

public interface PermissionCallback {
    boolean onRequestPermission();
}
