// Stand-in for Baidu Face SDK com.baidu.idl.facesdk.FaceInfo: where a face lies in a frame (centre and width).
package com.baidu.idl.facesdk;

public class FaceInfo {
    public int mWidth;
    public int mCenter_x;
    public int mCenter_y;

    public FaceInfo(int width, int centerX, int centerY) {
        mWidth = width;
        mCenter_x = centerX;
        mCenter_y = centerY;
    }
}
