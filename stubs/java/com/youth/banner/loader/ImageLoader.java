// Stand-in for Banner 1.4.x com.youth.banner.loader.ImageLoader: the app's subclass puts a picture into the view
// the banner made for each page.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, View imageView);

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
