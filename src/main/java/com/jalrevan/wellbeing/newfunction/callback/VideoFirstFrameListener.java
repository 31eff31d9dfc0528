package com.jalrevan.wellbeing.newfunction.callback;

import android.graphics.Bitmap;

/**
 * 名称：VideoFirstFrameListener
 */

public interface VideoFirstFrameListener {
    //返回视频第一帧图片
    void getVideoFirstComplete(Bitmap bitmap);

    //路径
    void getVideoFirstComplete(String path);
}
