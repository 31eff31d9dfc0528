// Stand-in for ImageSelector by yuyh (com.yuyh.library.imgsel.ImageLoader): how the selector shows a picture.
package com.yuyh.library.imgsel;

import android.content.Context;
import android.widget.ImageView;

import java.io.Serializable;

public interface ImageLoader extends Serializable {
    void displayImage(Context context, String path, ImageView imageView);
}
