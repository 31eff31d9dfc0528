// Stand-in for Baidu OCR UI com.baidu.ocr.ui.camera.CameraNativeHelper: loads the local card-edge model for the
// camera screen. The stand-in camera has no local model, so there is nothing to load and nothing fails.
package com.baidu.ocr.ui.camera;

import android.content.Context;

public class CameraNativeHelper {

    public interface CameraNativeInitCallback {
        void onError(int errorCode, Throwable e);
    }

    public static void init(Context context, String token, CameraNativeInitCallback callback) {
    }
}
