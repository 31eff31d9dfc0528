/*
 * Loads banner images from string paths into image views with Glide.
 */
package com.jalrevan.wellbeing.newfunction.fragment.home;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.jalrevan.wellbeing.view.RoundedCornerTransform;
import com.youth.banner.loader.ImageLoader;

/**
 * Banner 的图片加载器：displayImage 交给 loadImage，
 * 以圆角、全量磁盘缓存加载图片并铺满显示。
 */
public class HomeBannerImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, View imageView) {
        // The cast throws ClassCastException if the banner hands over a view that is not an
        // ImageView.
        loadImage(context, path, (ImageView) imageView);
    }


    public void loadImage(Context context, Object url, ImageView imageView) {

        // 设置填充比例
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // The path must be a String because it is cast before loading; disk cache ALL keeps both
        // the source image and the rounded-corner result for reuse.
        Glide.with(context).load((String) url)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transforms(new RoundedCornerTransform(context, 4)))
                .into(imageView);

    }
}
