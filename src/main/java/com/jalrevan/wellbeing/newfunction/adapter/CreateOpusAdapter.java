/*
 * Binds the content blocks of an opus being composed into list rows, showing each block's text
 * plus a thumbnail chosen by its numeric type. Type 2 loads a video first frame from the bucket
 * base URL joined with the stored path. Type 1 loads the image URL as stored, type 3 shows a fixed
 * audio icon, and any other type shows an add icon with the operate panel visible. Taps on the
 * text, thumbnail, add buttons, delete and play icons are registered as child clicks, so the
 * hosting screen receives them through the adapter's item-child-click listener.
 */
package com.jalrevan.wellbeing.newfunction.adapter;

import android.graphics.Bitmap;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.global.MyApplication;
import com.jalrevan.wellbeing.newfunction.bean.LocalOpusItemBean;
import com.jalrevan.wellbeing.newfunction.callback.VideoFirstFrameListener;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.utils.GlideImageLoader;

import java.io.File;
import java.util.List;

public class CreateOpusAdapter extends BaseQuickAdapter<LocalOpusItemBean.DataBean, BaseViewHolder> {
    public CreateOpusAdapter( int layoutResId,  @NonNull List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LocalOpusItemBean.DataBean item) {
        bindContent(helper, item);
    }

    /**
     * Every branch sets the visibility of both rl_operate and the play icon because holders are
     * reused; if a branch skipped one, a row could keep the state of the item it showed before.
     */
    protected void bindContent(BaseViewHolder holder,LocalOpusItemBean.DataBean data) {
        holder.setText(R.id.createopusitem_tv_content, data.getOpusContent());
        holder.addOnClickListener(R.id.createopusitem_tv_content);
        holder.addOnClickListener(R.id.iv_pictrue);
        holder.addOnClickListener(R.id.iv_addpictrue);
        holder.addOnClickListener(R.id.iv_addvideo);
        holder.addOnClickListener(R.id.iv_addaudio);
        holder.addOnClickListener(R.id.iv_item_del);
        holder.addOnClickListener(R.id.iv_itemcreate_video_play);
        ImageView imageView = holder.getView(R.id.iv_pictrue);
        if (data.getType() == 2) {
            holder.getView(R.id.rl_operate).setVisibility(View.GONE);
            if (data.getUrl() != null && data.getUrl().length() > 0) {
                // The video URL is the bucket base plus the relative path kept in the bean. The
                // helper may report the frame either as a bitmap or as a file path, and both
                // overloads write into the same thumbnail view.
                MyApplication.getInstance().contextHelper.loadVideoFirstFrame(imageView, ApiUrls.ossBucketBaseUrl+data.getUrl(), new VideoFirstFrameListener() {
                    @Override
                    public void getVideoFirstComplete(Bitmap bitmap) {
                        imageView.setImageBitmap(bitmap);
                    }
                    @Override
                    public void getVideoFirstComplete(String filePath) {
                        imageView.setImageURI(Uri.fromFile(new File(filePath)));
                    }
                });
            }
            holder.getView(R.id.iv_itemcreate_video_play).setVisibility(View.VISIBLE);
        }else if (data.getType() == 1) {
            holder.getView(R.id.rl_operate).setVisibility(View.GONE);
            // Unlike the video branch, the image URL is passed as stored, with no bucket prefix
            // added.
            GlideImageLoader.loadOverriddenImage(mContext,data.getUrl(),imageView);
            holder.getView(R.id.iv_itemcreate_video_play).setVisibility(View.GONE);
        }else if (data.getType() == 3) {
            holder.getView(R.id.rl_operate).setVisibility(View.GONE);
            imageView.setImageResource(R.mipmap.default_audio);
            holder.getView(R.id.iv_itemcreate_video_play).setVisibility(View.GONE);
        }else {
            // Reached by type 0 and by any type value not matched above; it is the only branch
            // that shows the add/operate panel.
            imageView.setImageResource(R.mipmap.add_wihte);
            holder.getView(R.id.rl_operate).setVisibility(View.VISIBLE);
            holder.getView(R.id.iv_itemcreate_video_play).setVisibility(View.GONE);
        }
    }
}
