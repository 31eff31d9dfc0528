/*
 * Scales bitmaps to a given size with filtering; a null bitmap gives null, and resizeBitmap does
 * the same as scaleBitmap.
 */
package com.jalrevan.wellbeing.newfunction.util;

import android.graphics.Bitmap;

/**
 * Thumbnails of video frames and pictures.
 */
public class BitmapUtils {

    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        if (bitmap == null) return null;
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    public static Bitmap resizeBitmap(Bitmap bitmap, int width, int height) {
        return scaleBitmap(bitmap, width, height);
    }
}
