package com.jalrevan.wellbeing.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.jalrevan.wellbeing.R;

/**
 * Heads, photos and pictures of the newer lists, loaded through Glide.
 */
public class ImageLoadUtil {

    /**
     * A user's head: a path on the host or a whole https address.
     */
    public static void loadUserHead(Context context, String path, ImageView imageView, int height, int width) {
        GlideImageLoader.loadAvatar(context, path, imageView, height, width);
    }

    /**
     * A head whose whole address the caller has made.
     */
    public static void loadPhoto(Context context, String url, ImageView imageView, int height, int width) {
        GlideImageLoader.loadRawAvatar(context, url, imageView, height, width);
    }

    public static void loadImage(Context context, String path, ImageView imageView) {
        Glide.with(context)
                .load(ImageUrlResolver.resolveImageUrl(path))
                .apply(new RequestOptions().error(R.mipmap.default_error).diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(imageView);
    }
}
