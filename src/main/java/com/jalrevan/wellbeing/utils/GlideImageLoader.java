/*
 * Loads images into ImageViews through Glide. Each method picks a base URL, placeholder and error
 * drawables, a rounded-corner transform, a fixed size and a disk cache policy, while
 * decodeSampledBitmap instead decodes a local file into a Bitmap shrunk by a power of two. Paths
 * are joined to AppConstant.httpsHost, ApiUrls.ossBucketBaseUrl or ImageUrlResolver, or used as
 * given, so callers must pass the form each method expects. Each load is tied to the Context's
 * lifecycle through Glide.with.
 */
package com.jalrevan.wellbeing.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.global.AppConstant;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.view.RoundedCornerTransform;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * 此类是加载图片工具类
 */

public class GlideImageLoader {
    public static Bitmap decodeSampledBitmap(String filePath) throws IOException{
        BufferedInputStream in1=new BufferedInputStream(new FileInputStream(new File(filePath)));

        BitmapFactory.Options options =new BitmapFactory.Options();
        // The first pass reads only the size: with inJustDecodeBounds set, decodeStream returns no
        // bitmap. A fresh stream is opened for the real decode because this one has already been
        // consumed.
        options.inJustDecodeBounds=true;
        Bitmap bmp = BitmapFactory.decodeStream(in1,null,options);
        in1.close();
        int i=0;
        while(true){
            // Picks the smallest i whose right shift brings both sides to 1000 or less, then
            // samples by 2^i. Example: 3000×2000 fails at i=0 and at i=1 (1500), then passes at
            // i=2 (750×500), so inSampleSize is 4. If the bounds cannot be read, both sides are -1
            // and the loop stops at i=0.
            if((options.outWidth>>i<=1000)&&(options.outHeight>>i<=1000)){
                in1=new BufferedInputStream(new FileInputStream(new File(filePath)));
                options.inSampleSize=(int)Math.pow(2.0D,i);
                options.inJustDecodeBounds=false;
                bmp=BitmapFactory.decodeStream(in1,null,options);
                in1.close();
                break;
            }
            i+=1;
        }
        return bmp;
    }

    /**
     * Global-host image that shows the cover mipmap on any failure; ALL keeps both the source data
     * and the decoded result in the disk cache.
     */
    public static void loadGlobalImage(Context context, String imagePath, ImageView imageView) {
        Glide.with(context)
                .load(AppConstant.httpsHost + imagePath)
                .apply(new RequestOptions().error(R.mipmap.cover).diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(imageView);
    }

    public static void loadDefaultErrorImage(Context context, String imagePath, ImageView imageView) {
        Glide.with(context)
                .load(ApiUrls.ossBucketBaseUrl + imagePath)
                .apply(new RequestOptions().error(R.mipmap.default_error).diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(imageView);
    }

    /**
     * override(96, 96) requests a 96×96 pixel result. No disk cache strategy is set, so Glide's
     * default applies.
     */
    public static void loadOverriddenImage(Context context, String imagePath, ImageView imageView) {
        Glide.with(context)
                .load(ApiUrls.ossBucketBaseUrl + imagePath)
                .apply(new RequestOptions().placeholder(R.drawable.abimage_empty).error(R.mipmap.default_error).override(96, 96))
                .into(imageView);
    }

    public static void loadCachedImage(Context context, String imagePath, ImageView imageView) {
        Glide.with(context)
                .load(ApiUrls.ossBucketBaseUrl + imagePath)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(imageView);
    }

    /** Loads a bucket image as it is, with Glide's default options. */
    public static void loadImage(Context context, String imagePath, ImageView imageView) {
        Glide.with(context)
                .load(ApiUrls.ossBucketBaseUrl + imagePath)
                .into(imageView);
    }

    public static void loadPlaceholderCachedImage(Context context, String imagePath, ImageView imageView) {
        Glide.with(context)
                .load(ApiUrls.ossBucketBaseUrl + imagePath)
                .apply(new RequestOptions().placeholder(R.drawable.abimage_empty).error(R.mipmap.default_error).diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(imageView);
    }

    /**
     * FIT_XY is set before loading so the image stretches to fill the view; the corner radius
     * comes from the caller.
     */
    public static void loadFitXYTransformedImage(Context context, String imagePath, ImageView imageView, int roundingRadius) {
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.abimage_empty)
                .error(R.mipmap.default_error)
                .transforms(new RoundedCornerTransform(context, roundingRadius))
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context)
                .load(ApiUrls.ossBucketBaseUrl + imagePath)
                .apply(options)
                .into(imageView);
    }

    /**
     * Loads from the global host, with default_error as both placeholder and error image.
     */
    public static void loadPlaceholderSizedImage(Context context, String imagePath, ImageView imageView, int height, int width) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.default_error)
                .error(R.mipmap.default_error)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context)
                .load(AppConstant.httpsHost + imagePath)
                .apply(options)
                .into(imageView);
    }

    /**
     * The URL goes through ImageUrlResolver, so full https URLs are used as they are. override
     * takes width first, then height, the reverse of this method's parameter order.
     */
    public static void loadAvatar(Context context, String imagePath, ImageView imageView, int height, int width) {
        Glide.with(context)
                .load(ImageUrlResolver.resolveImageUrl(imagePath))
                .apply(new RequestOptions().error(R.mipmap.default_head).transforms(new RoundedCornerTransform(context, 6)).override(width, height))
                .into(imageView);
    }

    /**
     * The path is loaded exactly as passed, with no host prefix.
     */
    public static void loadRawAvatar(Context context, String imagePath, ImageView imageView, int height, int width) {
        Glide.with(context)
                .load(imagePath)
                .apply(new RequestOptions().error(R.mipmap.default_head).transforms(new RoundedCornerTransform(context, 6)).override(width, height))
                .into(imageView);
    }

    /**
     * RESOURCE caches only the transformed result on disk, not the downloaded source.
     */
    public static void loadResourceTransformedImage(Context context, String imagePath, ImageView imageView, int roundingRadius) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.default_head)
                .error(R.mipmap.default_head)
                .transforms(new RoundedCornerTransform(context, roundingRadius))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(context)
                .load(AppConstant.httpsHost + imagePath)
                .apply(options)
                .into(imageView);
    }

    /**
     * NONE skips the disk cache, so each load fetches the image again unless Glide's memory cache
     * still holds it.
     */
    public static void loadNoCacheTransformedImage(Context context, String imagePath, ImageView imageView, int roundingRadius) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.default_head)
                .error(R.mipmap.default_head).
                transforms(new RoundedCornerTransform(context, roundingRadius))
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(context)
                .load(AppConstant.httpsHost + imagePath)
                .apply(options)
                .into(imageView);
    }

    /**
     * The path is used as given, and the empty drawable serves as both placeholder and error
     * image.
     */
    public static void loadFitXYEmptyTransformedImage(Context context, String imagePath, ImageView imageView, int roundingRadius) {
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.abimage_empty)
                .error(R.drawable.abimage_empty)
                .transforms(new RoundedCornerTransform(context, roundingRadius))
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context)
                .load(imagePath)
                .apply(options)
                .into(imageView);
    }

    /**
     * Uses default_me while loading and on failure, with ALL disk caching.
     */
    public static void loadMeTransformedImage(Context context, String imagePath, ImageView imageView, int roundingRadius) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.default_me)
                .error(R.mipmap.default_me)
                .transforms(new RoundedCornerTransform(context, roundingRadius))
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context)
                .load(AppConstant.httpsHost + imagePath)
                .apply(options)
                .into(imageView);
    }

    /**
     * Same options as loadAvatar, but with a caller-chosen radius, the global host and ALL disk
     * caching.
     */
    public static void loadSizedTransformedImage(Context context, String imagePath, ImageView imageView, int roundingRadius, int height, int width) {
        Glide.with(context)
                .load(AppConstant.httpsHost + imagePath)
                .apply(new RequestOptions().error(R.mipmap.default_head).transforms(new RoundedCornerTransform(context, roundingRadius)).override(width, height).diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(imageView);
    }
}
