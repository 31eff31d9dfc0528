package com.jalrevan.wellbeing.utils;

import android.content.Context;
import android.widget.ImageView;

/**
 * Loads a server photo (a path relative to the image host) with rounded corners, a default head
 * while loading or on failure.
 */
public class ImageUtils {

    public static void loadImage(Context context, String photo, ImageView imageView, int roundingRadius) {
        GlideImageLoader.loadResourceTransformedImage(context, photo, imageView, roundingRadius);
    }
}
