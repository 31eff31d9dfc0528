package com.jalrevan.wellbeing.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.af;
import android.support.annotation.ag;
import android.support.annotation.aj;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

/**
 * Request manager whose builders return GlideRequest and GlideRequestManager, so chained calls
 * keep these types without casts at the call site.
 */
public class GlideRequestManager extends RequestManager{
    public GlideRequestManager(@af Glide glide, @af Lifecycle lifecycle, @af RequestManagerTreeNode requestManagerTreeNode, @af Context context) {
        super(glide, lifecycle, requestManagerTreeNode, context);
    }

    @Override
    @SuppressWarnings("deprecation")
    @af
    @android.support.annotation.j
    public <ResourceType> GlideRequest<ResourceType> as(@af Class<ResourceType> resourceClass) {
        // Every typed request starts here. The casts in the overrides below hold because the base
        // class creates its builders through as(), which returns a GlideRequest.
        return new GlideRequest<>(glide, this, resourceClass, context);
    }

    @Override
    @SuppressWarnings("deprecation")
    @af
    public GlideRequestManager applyDefaultRequestOptions(@af RequestOptions requestOptions) {
        // The base method merges into the current defaults and returns this same manager, so the
        // cast cannot fail.
        return (GlideRequestManager) super.applyDefaultRequestOptions(requestOptions);
    }

    @Override
    @SuppressWarnings("deprecation")
    @af
    public GlideRequestManager setDefaultRequestOptions(@af RequestOptions requestOptions) {
        // Replaces the defaults rather than merging them. The cast holds because the base method
        // returns this manager.
        return (GlideRequestManager) super.setDefaultRequestOptions(requestOptions);
    }

    @Override
    @af
    @android.support.annotation.j
    public GlideRequest<Bitmap> asBitmap() {

        return (GlideRequest<Bitmap>) super.asBitmap();
    }

    @Override
    @af
    @android.support.annotation.j
    public GlideRequest<GifDrawable> asGif() {
        return (GlideRequest<GifDrawable>) super.asGif();
    }

    @Override
    @af
    @android.support.annotation.j
    public GlideRequest<Drawable> asDrawable() {
        return (GlideRequest<Drawable>) super.asDrawable();
    }

    @Override
    @af
    @android.support.annotation.j
    public GlideRequest<Drawable> load(@ag Bitmap bitmap) {
        return (GlideRequest<Drawable>) super.load(bitmap);
    }

    @Override
    @af
    @android.support.annotation.j
    public GlideRequest<Drawable> load(@ag Drawable drawable) {
        return (GlideRequest<Drawable>) super.load(drawable);
    }

    @Override
    @af
    @android.support.annotation.j
    public GlideRequest<Drawable> load(@ag String string) {
        return (GlideRequest<Drawable>) super.load(string);
    }

    @Override
    @af
    @android.support.annotation.j
    public GlideRequest<Drawable> load(@ag Uri uri) {
        return (GlideRequest<Drawable>) super.load(uri);
    }

    @Override
    @af
    @android.support.annotation.j
    public GlideRequest<Drawable> load(@ag File file) {
        return (GlideRequest<Drawable>) super.load(file);
    }

    @Override
    @af
    @android.support.annotation.j
    public GlideRequest<Drawable> load(@ag @aj @android.support.annotation.p Integer integer) {
        return (GlideRequest<Drawable>) super.load(integer);
    }

    @Override
    @Deprecated
    @android.support.annotation.j
    public GlideRequest<Drawable> load(@ag URL url) {
        return (GlideRequest<Drawable>) super.load(url);
    }

    @Override
    @af
    @android.support.annotation.j
    public GlideRequest<Drawable> load(@ag byte[] bytes) {
        return (GlideRequest<Drawable>) super.load(bytes);
    }

    @Override
    @af
    @android.support.annotation.j
    public GlideRequest<Drawable> load(@ag Object object) {
        return (GlideRequest<Drawable>) super.load(object);
    }

    @Override
    @af
    @android.support.annotation.j
    public GlideRequest<File> downloadOnly() {
        return (GlideRequest<File>) super.downloadOnly();
    }

    @Override
    @af
    @android.support.annotation.j
    public GlideRequest<File> download(@ag Object o) {
        return (GlideRequest<File>) super.download(o);
    }

    @Override
    @af
    @android.support.annotation.j
    public GlideRequest<File> asFile() {
        return (GlideRequest<File>) super.asFile();
    }

    @Override
    protected void setRequestOptions(@af RequestOptions requestOptions) {
        // The stored defaults are always GlideOptions. Plain RequestOptions are copied onto a
        // fresh GlideOptions so later copies keep that type.
        if (requestOptions instanceof GlideOptions){
            super.setRequestOptions(requestOptions);
        }else {
            super.setRequestOptions(new GlideOptions().apply(requestOptions));
        }
    }
}
