/*
 * Binds one cell of a file grid for a file list, drawing an image thumbnail, a video first frame
 * with a play icon, or a generic thumbnail depending on the item's fileType. It also shows the
 * selection checkbox and a marker icon from the item's flags. convert hands each item to
 * bindFileItem, so subclasses can override the binding while keeping the same entry point. The
 * video callback later writes into the same view holder it was given when the row was bound.
 */
package com.jalrevan.wellbeing.newfunction.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.global.MyApplication;
import com.jalrevan.wellbeing.newfunction.bean.YearAndMonthFileDataBean;
import com.jalrevan.wellbeing.newfunction.callback.VideoFirstFrameListener;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.util.BitmapUtils;
import com.jalrevan.wellbeing.utils.GlideImageLoader;

import java.io.File;
import java.util.List;

import android.support.annotation.Nullable;

public class FileListAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<YearAndMonthFileDataBean.DataBean.FileListBean, BaseViewHolder> {

    private int mediaType;
    public int page=1;
    private Context mContext;

    /**
     * The context passed here is the one used for every Glide load in bindFileItem.
     */
    public FileListAdapter(int layoutResId, @Nullable List<YearAndMonthFileDataBean.DataBean.FileListBean> data, Context context) {
        super(layoutResId, data);
        this.mContext = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, YearAndMonthFileDataBean.DataBean.FileListBean item) {
        bindFileItem(helper, item);
    }

    protected void bindFileItem(final BaseViewHolder helper, YearAndMonthFileDataBean.DataBean.FileListBean item) {
        // The play icon is hidden first and shown again only for videos, so a recycled holder that
        // last showed a video does not keep its icon on an image row.
        helper.getView(R.id.media_play).setVisibility(View.GONE);
        if (item.fileType == 1) {//图片
            // The URL is the bucket base with fileName appended directly, with no separator added
            // between them.
            GlideImageLoader.loadFitXYEmptyTransformedImage(mContext, ApiUrls.ossBucketBaseUrl + item.fileName, (ImageView) helper.getView(R.id.media_image), 15);
        }else if (item.fileType == 2) { //视频
            helper.getView(R.id.media_image).setVisibility(View.VISIBLE);
            helper.getView(R.id.media_play).setVisibility(View.VISIBLE);

            ((ImageView) helper.getView(R.id.media_image)).setImageResource(R.drawable.abimage_empty);
            // The placeholder set just above stays visible until the first-frame loader calls back
            // through one of the two listener overloads below.
            MyApplication.getInstance().contextHelper.loadVideoFirstFrame((((ImageView) helper.getView(R.id.media_image))), ApiUrls.ossBucketBaseUrl + item.fileName, new VideoFirstFrameListener() {
                // A decoded frame is scaled to 80 by 80 before display, which keeps the thumbnail
                // small.
                @Override
                public void getVideoFirstComplete(Bitmap bitmap) {
                    ((ImageView) helper.getView(R.id.media_image)).setImageBitmap(BitmapUtils.scaleBitmap(bitmap, 80, 80));
                }

                // When the frame arrives as a local file path, it is shown by wrapping that path
                // in a file URI.
                @Override
                public void getVideoFirstComplete(String filePath) {
                    ((ImageView) helper.getView(R.id.media_image)).setImageURI(Uri.fromFile(new File(filePath)));
                }
            });
        } else { //其它
            GlideImageLoader.loadFitXYEmptyTransformedImage(mContext, ApiUrls.ossBucketBaseUrl + item.fileName, (ImageView) helper.getView(R.id.media_image), 15);
        }


        // The checked state is set from isselect on every bind, so a click handler must change
        // isselect and refresh the row for the change to survive scrolling.
        if (item.isselect) {
            ((CheckBox) helper.getView(R.id.media_select)).setChecked(true);
        } else {
            ((CheckBox) helper.getView(R.id.media_select)).setChecked(false);
        }
        // Only fileSource 2 shows the marker, and every other value hides it, so recycled rows
        // never keep a stale marker.
        if (item.fileSource == 2) {  //标记
            helper.getView(R.id.media_flag).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.media_flag).setVisibility(View.GONE);
        }
        // Taps on the checkbox are routed to the adapter's item-child click listener, where the
        // position is available to update isselect.
        helper.addOnClickListener(R.id.media_select);
    }
}
