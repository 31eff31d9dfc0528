/*
 * Binds cells for a "see more" space media grid. fileType chooses how the thumbnail is loaded: an
 * image, a video first frame with a play icon, or a generic thumbnail. Each cell also has a
 * selection checkbox whose state comes from isselect. The raw base adapter passes Object items,
 * which convert casts to SpaceSeeMoreBean.DataBean before handing them to bindSpaceItem.
 * getVideoFrame is a separate helper that extracts one frame from a video address synchronously.
 */
package com.jalrevan.wellbeing.newfunction.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.global.MyApplication;
import com.jalrevan.wellbeing.newfunction.bean.SpaceSeeMoreBean;
import com.jalrevan.wellbeing.newfunction.callback.VideoFirstFrameListener;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.util.BitmapUtils;
import com.jalrevan.wellbeing.utils.GlideImageLoader;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import android.support.annotation.Nullable;

/**
 * 空间查看更多adapter
 */
public class SpaceMediaAdapter extends com.chad.library.adapter.base.BaseQuickAdapter {

    private int mediaType;
    private Context mContext;

    /**
     * Items must be SpaceSeeMoreBean.DataBean, because convert casts each one to that type. The
     * context stored here is the one used for the Glide loads.
     */
    public SpaceMediaAdapter(int layoutResId, @Nullable List<SpaceSeeMoreBean.DataBean> data, Context context) {
        super(layoutResId, data);
        this.mContext = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindSpaceItem(helper, (SpaceSeeMoreBean.DataBean) item);
    }

    protected void bindSpaceItem(final BaseViewHolder helper, SpaceSeeMoreBean.DataBean item) {
        // The play icon is reset to hidden before the fileType branch, so only video cells show
        // it.
        helper.getView(R.id.media_play).setVisibility(View.GONE);
        if (item.fileType == 1) {
            GlideImageLoader.loadFitXYEmptyTransformedImage(mContext, ApiUrls.ossBucketBaseUrl + item.fileName, (ImageView) helper.getView(R.id.media_image), 15);
        }else if (item.fileType == 2) {
                helper.getView(R.id.media_image).setVisibility(View.VISIBLE);
                helper.getView(R.id.media_play).setVisibility(View.VISIBLE);

                ((ImageView) helper.getView(R.id.media_image)).setImageResource(R.drawable.abimage_empty);
                // The placeholder stays until the first-frame loader calls back: a bitmap is
                // scaled to 80 by 80, and a file path is shown as a file URI.
                MyApplication.getInstance().contextHelper.loadVideoFirstFrame((((ImageView) helper.getView(R.id.media_image))), ApiUrls.ossBucketBaseUrl + item.fileName, new VideoFirstFrameListener() {
                    @Override
                    public void getVideoFirstComplete(Bitmap bitmap) {
                        ((ImageView) helper.getView(R.id.media_image)).setImageBitmap(BitmapUtils.scaleBitmap(bitmap, 80, 80));
                    }

                    @Override
                    public void getVideoFirstComplete(String filePath) {
                        ((ImageView) helper.getView(R.id.media_image)).setImageURI(Uri.fromFile(new File(filePath)));
                    }
                });


        } else {
            GlideImageLoader.loadFitXYEmptyTransformedImage(mContext, ApiUrls.ossBucketBaseUrl + item.fileName, (ImageView) helper.getView(R.id.media_image), 15);
        }


        // Both checkbox states are set explicitly, so a recycled cell reflects only this item's
        // isselect.
        if (item.isselect) {
            ((CheckBox) helper.getView(R.id.media_select)).setChecked(true);
        } else {
            ((CheckBox) helper.getView(R.id.media_select)).setChecked(false);
        }
        // Checkbox taps go to the item-child click listener, which has to update isselect for the
        // checked state to persist across rebinds.
        helper.addOnClickListener(R.id.media_select);
    }





    /**
     * Runs on the calling thread and blocks it while the retriever reads the source. The result is
     * null whenever reading or decoding fails.
     */
    public Bitmap getVideoFrame(String uri) throws IOException {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // The overload that takes a header map is used with an empty map, so no extra request
            // headers are sent.
            retriever.setDataSource(uri, new HashMap());
            // The no-argument call leaves the choice of time position to the retriever.
            bitmap = retriever.getFrameAtTime();
        }catch (IllegalArgumentException ex) {
            // Failures are only printed and not rethrown, so bitmap keeps its initial null.
            ex.printStackTrace();
        } catch (RuntimeException ex) {
            ex.printStackTrace();
        } finally {
            // The retriever is released in finally whether or not extraction succeeded, and any
            // error from release is printed instead of thrown.
            try {
                retriever.release();
            } catch (RuntimeException ex) {
                ex.printStackTrace();
            }
        }
        Log.v("bitmap", "bitmap=" + bitmap);
        // Callers must check for null, because every failure path ends here with no bitmap.
        return bitmap;
    }
}
