/*
 * A Glide bitmap transformation that turns a dp radius into pixels once and rounds each loaded
 * bitmap's corners through TransformationUtils. Glide keys its caches on the transformation, so
 * equals, hashCode and the disk key all depend on the pixel radius: instances with the same radius
 * share cache entries, and different radii get different keys.
 */
package com.jalrevan.wellbeing.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Rounds the corners of a loaded image by a radius given in dp.
 */
public class RoundedCornerTransform extends BitmapTransformation {
    private static final String ID = "com.jalrevan.wellbeing.view.RoundedCornerTransform";

    private final int radius;

    public RoundedCornerTransform(Context context, int radiusDp) {
        // On a density 3.0 screen a 4 dp radius becomes Math.round(12.0) = 12 px.
        radius = Math.round(radiusDp * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.roundedCorners(pool, toTransform, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedCornerTransform && ((RoundedCornerTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(Charset.forName("UTF-8")));
        // The radius goes in as four big-endian bytes after the class id, so the disk key changes
        // with the pixel radius.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }
}
