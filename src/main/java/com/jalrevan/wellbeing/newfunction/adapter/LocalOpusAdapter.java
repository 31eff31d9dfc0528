/*
 * Shows a user's local works as rows with the work text and one media block picked by type: 2 for
 * video, 1 for image, 3 for audio. Every bind first hides the three media views and then shows
 * only the one the type needs, registering a child click on its play or image view. Video covers
 * come from the application's context helper, which returns the first frame either as a bitmap or
 * as a file path.
 */
package com.jalrevan.wellbeing.newfunction.adapter;

import android.graphics.Bitmap;
import android.net.Uri;
import android.support.annotation.Nullable;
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

public class LocalOpusAdapter extends BaseQuickAdapter<LocalOpusItemBean.DataBean, BaseViewHolder> {


    public LocalOpusAdapter(int layoutResId, @Nullable List<LocalOpusItemBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LocalOpusItemBean.DataBean item) {
        bindItem(helper, item);
    }

    /**
     * 将数据和item绑定
     */
    protected void bindItem(final BaseViewHolder helper,final LocalOpusItemBean.DataBean xiangruiDadaoBean) {
        // All three media views are hidden first because a reused holder may still show the block
        // of an earlier item.
        helper.setText(R.id.tv_itempreview_content, xiangruiDadaoBean.getOpusContent());
        helper.getView(R.id.ll_audio).setVisibility(View.GONE);
        helper.getView(R.id.ll_video).setVisibility(View.GONE);
        helper.getView(R.id.iv_itempreview_image).setVisibility(View.GONE);
        if(xiangruiDadaoBean.getType() == 2){//视频
            final ImageView videoCover = helper.getView(R.id.iv_itempreview_video_fistpic);
            helper.getView(R.id.ll_video).setVisibility(View.VISIBLE);
            helper.addOnClickListener(R.id.iv_itempreview_video_play);
            // A null or empty url skips the frame request, so the video block is shown with no
            // cover loaded for this item.
            if(xiangruiDadaoBean.getUrl() != null && xiangruiDadaoBean.getUrl().length() > 0){
                // The stored url is relative and is prefixed with the bucket base address, unlike
                // the image branch below.
                MyApplication.getInstance().contextHelper.loadVideoFirstFrame(videoCover,
                        ApiUrls.ossBucketBaseUrl + xiangruiDadaoBean.getUrl(),// 网络视频地址
                        new VideoFirstFrameListener(){//获取视频 图 监听

                    @Override
                    public void getVideoFirstComplete(Bitmap firstBitmap) {
                        // videoCover is final so the callback can write to the cover view captured
                        // at bind time.
                        videoCover.setImageBitmap(firstBitmap);
                    }

                    @Override
                    public void getVideoFirstComplete(String firstPathBitmap) {
                        // The path is wrapped in a file Uri so the image view reads the frame from
                        // local storage.
                        videoCover.setImageURI(Uri.fromFile(new File(firstPathBitmap)));
                    }
                });
            }
        }else if(xiangruiDadaoBean.getType() == 1){//图片
            ImageView dynamicImage = helper.getView(R.id.iv_itempreview_image);
            dynamicImage.setVisibility(View.VISIBLE);
            helper.addOnClickListener(R.id.iv_itempreview_image);
            // The image url is passed to GlideImageLoader as stored, with no base prefix added
            // here.
            GlideImageLoader.loadImage(mContext, xiangruiDadaoBean.getUrl(), dynamicImage);
        }else if(xiangruiDadaoBean.getType() == 3){//语音
            // Audio rows only show the player block and register its play button; no audio data is
            // loaded while binding.
            helper.getView(R.id.ll_audio).setVisibility(View.VISIBLE);
            helper.addOnClickListener(R.id.iv_itempreview_audio_play);
        }

    }

}
