/*
 * Lets the banner library draw its slides through Glide: each slide view is cast to ImageView and
 * filled from a String path.
 */
package com.jalrevan.wellbeing.newfunction.fragment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.loader.ImageLoader;

public class BannerImageLoader extends ImageLoader {
  @Override
  public void displayImage(Context context, Object path, View view) {
    // Throws ClassCastException if the banner passes a view that is not an ImageView.
    loadImage(context, path, (ImageView)view);
  }

  public void loadImage(Context context, Object path, ImageView imageView) {
    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
    // A path that is not a String fails on the cast; FIT_XY stretches the picture to the view
    // bounds without keeping its aspect ratio.
    Glide.with(context).load((String)path).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(imageView);
  }
}
