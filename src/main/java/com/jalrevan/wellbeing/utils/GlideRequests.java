/*
 * as() is the one place a builder is created. asBitmap, asGif, asDrawable, asFile and every load
 * and download override call the base method, which builds through as(), so each cast to
 * GlideRequest holds. setRequestOptions makes the stored defaults always GlideOptions, and both
 * default-option overrides return this same manager cast to GlideRequests.
 */
package com.jalrevan.wellbeing.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

/**
 * Request manager whose builders return GlideRequest and GlideRequests, so chained calls
 * keep these types without casts at the call site.
 */
public class GlideRequests extends RequestManager{
    /**
     * The lifecycle starts, pauses and clears this manager's requests along with its owner. The
     * tree node lets Glide reach the managers of child fragments.
     */
    public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode requestManagerTreeNode, @NonNull Context context) {
        super(glide, lifecycle, requestManagerTreeNode, context);
    }

    @Override
    @SuppressWarnings("deprecation")
    @NonNull
    @android.support.annotation.CheckResult
    public <ResourceType> GlideRequest<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        // Every typed request starts here. The casts in the overrides below hold because the base
        // class creates its builders through as(), which returns a GlideRequest.
        return new GlideRequest<>(glide, this, resourceClass, context);
    }

    @Override
    @SuppressWarnings("deprecation")
    @NonNull
    public GlideRequests applyDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
        // The base method merges into the current defaults and returns this same manager, so the
        // cast cannot fail.
        return (GlideRequests) super.applyDefaultRequestOptions(requestOptions);
    }

    @Override
    @SuppressWarnings("deprecation")
    @NonNull
    public GlideRequests setDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
        // Replaces the defaults rather than merging them. The cast holds because the base method
        // returns this manager.
        return (GlideRequests) super.setDefaultRequestOptions(requestOptions);
    }

    @Override
    @NonNull
    @android.support.annotation.CheckResult
    public GlideRequest<Bitmap> asBitmap() {

        // The base adds bitmap decode options on top of as(Bitmap.class), so the builder decodes
        // to a Bitmap even for animated sources.
        return (GlideRequest<Bitmap>) super.asBitmap();
    }

    @Override
    @NonNull
    @android.support.annotation.CheckResult
    public GlideRequest<GifDrawable> asGif() {
        // The base adds GIF decode options, so a source that is not a GIF fails to load instead of
        // falling back to a still image.
        return (GlideRequest<GifDrawable>) super.asGif();
    }

    @Override
    @NonNull
    @android.support.annotation.CheckResult
    public GlideRequest<Drawable> asDrawable() {
        // Every load overload below starts from this Drawable builder.
        return (GlideRequest<Drawable>) super.asDrawable();
    }

    @Override
    @NonNull
    @android.support.annotation.CheckResult
    public GlideRequest<Drawable> load(@Nullable Bitmap bitmap) {
        // Glide applies no disk caching to an in-memory Bitmap, since there is no source to fetch
        // again.
        return (GlideRequest<Drawable>) super.load(bitmap);
    }

    @Override
    @NonNull
    @android.support.annotation.CheckResult
    public GlideRequest<Drawable> load(@Nullable Drawable drawable) {
        return (GlideRequest<Drawable>) super.load(drawable);
    }

    @Override
    @NonNull
    @android.support.annotation.CheckResult
    public GlideRequest<Drawable> load(@Nullable String string) {
        // A string may be a URL, a file path or a content URI. The registered model loaders pick
        // the route at load time.
        return (GlideRequest<Drawable>) super.load(string);
    }

    @Override
    @NonNull
    @android.support.annotation.CheckResult
    public GlideRequest<Drawable> load(@Nullable Uri uri) {
        return (GlideRequest<Drawable>) super.load(uri);
    }

    @Override
    @NonNull
    @android.support.annotation.CheckResult
    public GlideRequest<Drawable> load(@Nullable File file) {
        // The file is read directly, not fetched; its decoded result can still be cached.
        return (GlideRequest<Drawable>) super.load(file);
    }

    @Override
    @NonNull
    @android.support.annotation.CheckResult
    public GlideRequest<Drawable> load(@Nullable @RawRes @android.support.annotation.DrawableRes Integer integer) {
        // The integer is a raw or drawable resource id; Glide adds the resource's version to the
        // cache key so a new app build does not show stale resources.
        return (GlideRequest<Drawable>) super.load(integer);
    }

    @Override
    @Deprecated
    @android.support.annotation.CheckResult
    public GlideRequest<Drawable> load(@Nullable URL url) {
        // Kept for compatibility; load(String) or load(Uri) covers the same cases.
        return (GlideRequest<Drawable>) super.load(url);
    }

    @Override
    @NonNull
    @android.support.annotation.CheckResult
    public GlideRequest<Drawable> load(@Nullable byte[] bytes) {
        // By default, byte arrays bypass the disk cache and the memory cache unless the options
        // set them.
        return (GlideRequest<Drawable>) super.load(bytes);
    }

    @Override
    @NonNull
    @android.support.annotation.CheckResult
    public GlideRequest<Drawable> load(@Nullable Object object) {
        // Any model type works here, provided a loader for its class is registered with Glide, or
        // the load fails.
        return (GlideRequest<Drawable>) super.load(object);
    }

    @Override
    @NonNull
    @android.support.annotation.CheckResult
    public GlideRequest<File> downloadOnly() {
        // Fetches the source into the disk cache at low priority and yields the cached File
        // instead of a decoded image.
        return (GlideRequest<File>) super.downloadOnly();
    }

    @Override
    @NonNull
    @android.support.annotation.CheckResult
    public GlideRequest<File> download(@Nullable Object o) {
        // Same as downloadOnly, with the model o already loaded into the builder.
        return (GlideRequest<File>) super.download(o);
    }

    @Override
    @NonNull
    @android.support.annotation.CheckResult
    public GlideRequest<File> asFile() {
        // The base skips the memory cache for File results, because a File is not a decoded image
        // worth keeping there.
        return (GlideRequest<File>) super.asFile();
    }

    @Override
    protected void setRequestOptions(@NonNull RequestOptions requestOptions) {
        // The stored defaults are always GlideOptions. Plain RequestOptions are copied onto a
        // fresh GlideOptions so later copies keep that type.
        if (requestOptions instanceof GlideOptions){
            super.setRequestOptions(requestOptions);
        }else {
            super.setRequestOptions(new GlideOptions().apply(requestOptions));
        }
    }
}
