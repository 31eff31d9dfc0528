// Stand-in for Umeng share (com.umeng.socialize) media.UMImage: a picture to share, from a resource or a bitmap.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {
    public enum CompressStyle { SCALE, QUALITY }

    public CompressStyle compressStyle = CompressStyle.SCALE;
    public Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
    private final Object source;

    public UMImage(Context context, int resId) {
        this.source = resId;
    }

    public UMImage(Context context, Bitmap bitmap) {
        this.source = bitmap;
    }

    public Object getSource() {
        return source;
    }
}
