/*
 * Binds grid cells for one kind of user-space media, and the kind is fixed per adapter by
 * mediaType. Images load a thumbnail, videos load a first frame with a play icon, and any other
 * value loads a generic thumbnail. In the image and video modes, an item flagged isend becomes an
 * add-new cell instead of media. Because the element type is generic, the code casts each item to
 * the bean class that matches mediaType.
 */
package com.jalrevan.wellbeing.newfunction.adapter;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.global.MyApplication;
import com.jalrevan.wellbeing.newfunction.bean.UserSpaceBean;
import com.jalrevan.wellbeing.newfunction.callback.VideoFirstFrameListener;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.util.BitmapUtils;
import com.jalrevan.wellbeing.utils.GlideImageLoader;

import java.io.File;
import java.util.List;

import android.support.annotation.Nullable;

public class MediaAdapter<T> extends com.chad.library.adapter.base.BaseQuickAdapter<T, BaseViewHolder> {

    private int mediaType;

    /**
     * mediaType is read on every bind and never changed. 1 means ImageBean items, 2 means
     * VideoBean items, and anything else means OrtherBean items.
     */
    public MediaAdapter(int layoutResId, @Nullable List<T> data, int mediaType) {
        super(layoutResId, data);
        this.mediaType = mediaType;
    }


    @Override
    protected void convert(final BaseViewHolder helper, T item) {
        // The selection checkbox is hidden in every mode, since this grid only displays media.
        helper.getView(R.id.media_select).setVisibility(View.GONE);
        if (mediaType == 1) {
            // A list whose items do not match mediaType fails here with a ClassCastException at
            // bind time.
            UserSpaceBean.DataBean.ImageBean bean = (UserSpaceBean.DataBean.ImageBean) item;
            // An isend item shows only the add-new view and loads no image, and its tap is routed
            // to the item-child click listener.
            if (bean.isend) {
                helper.getView(R.id.media_addnew).setVisibility(View.VISIBLE);
                helper.addOnClickListener(R.id.media_addnew);
            } else {
                helper.getView(R.id.media_addnew).setVisibility(View.GONE);
                GlideImageLoader.loadFitXYEmptyTransformedImage(mContext, ApiUrls.ossBucketBaseUrl + bean.fileName, (ImageView) helper.getView(R.id.media_image), 15);
            }
        } else if (mediaType == 2) {
            UserSpaceBean.DataBean.VideoBean bean = (UserSpaceBean.DataBean.VideoBean) item;
            if (bean.isend) {
                helper.getView(R.id.media_addnew).setVisibility(View.VISIBLE);
                helper.addOnClickListener(R.id.media_addnew);
            } else {
                // The image and play icon are made visible and the add-new view is hidden, so a
                // recycled add-new cell turns back into a video cell.
                helper.getView(R.id.media_image).setVisibility(View.VISIBLE);
                helper.getView(R.id.media_play).setVisibility(View.VISIBLE);
                helper.getView(R.id.media_addnew).setVisibility(View.GONE);
                ((ImageView)helper.getView(R.id.media_image)).setImageResource(R.drawable.abimage_empty);

                // Either callback overload replaces the empty placeholder: a bitmap is scaled to
                // 80 by 80, and a file path is shown through a file URI.
                MyApplication.getInstance().contextHelper.loadVideoFirstFrame(((ImageView)helper.getView(R.id.media_image)), ApiUrls.ossBucketBaseUrl + bean.fileName, new VideoFirstFrameListener() {
                    @Override
                    public void getVideoFirstComplete(Bitmap bitmap) {
                        ((ImageView)helper.getView(R.id.media_image)).setImageBitmap(BitmapUtils.scaleBitmap(bitmap, 80, 80));
                    }

                    @Override
                    public void getVideoFirstComplete(String filePath) {
                        ((ImageView) helper.getView(R.id.media_image)).setImageURI(Uri.fromFile(new File(filePath)));
                    }
                });



            }

        } else {
            // This mode has no isend check, so each item is drawn as media.
            UserSpaceBean.DataBean.OrtherBean bean = (UserSpaceBean.DataBean.OrtherBean) item;
            GlideImageLoader.loadFitXYEmptyTransformedImage(mContext, ApiUrls.ossBucketBaseUrl + bean.fileName, (ImageView) helper.getView(R.id.media_image), 15);
        }

    }


}
