/* Stand-in for the Hyphenate (Easemob) IM SDK 3.x: com.hyphenate.EMCallBack. */
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
