/*
 * Binds community video posts and plays at most one video started through its play buttons. Each
 * bind makes the cover and play icon visible and requests the first frame for the cover. Tapping
 * play releases the player held in currentVideoPlayer, starts this row's player, stores it, then
 * asks the hosting activity to count the view. release() stops that stored player, so the host
 * should call it when the screen goes away.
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
import com.jalrevan.wellbeing.newfunction.activity.VillageCommunityVideosActivity;
import com.jalrevan.wellbeing.newfunction.bean.VillageCommunityVideosBean;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.callback.VideoFirstFrameListener;
import com.jalrevan.wellbeing.newfunction.customview.zqvideolibrary.ZQVideoPlayerStandard;
import com.jalrevan.wellbeing.utils.GlideImageLoader;

import java.io.File;
import java.util.List;

public class VillageVideoAdapter extends BaseQuickAdapter<VillageCommunityVideosBean.DataBean, BaseViewHolder> {
    /**
     * Player most recently started by a play tap. It is shared by all rows, so starting another
     * video releases this one first.
     */
    private ZQVideoPlayerStandard currentVideoPlayer;

    public VillageVideoAdapter(int layoutResId, @Nullable List<VillageCommunityVideosBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VillageCommunityVideosBean.DataBean item) {
        convertVideoItem(helper, item);
    }

    /**
     * 视频item数据绑定
     * */
    protected void convertVideoItem(BaseViewHolder helper, final VillageCommunityVideosBean.DataBean data) {
        final ImageView fistPic = (ImageView) (helper.getView(R.id.iv_itempreview_video_fistpic));
        final ImageView playView = (ImageView) (helper.getView(R.id.iv_itempreview_video_play));
        final ZQVideoPlayerStandard videoView = (ZQVideoPlayerStandard) (helper.getView(R.id.iv_itempreview_video));
        // Cover and play icon are made visible on every bind because a recycled row may have
        // hidden them while it played.
        fistPic.setVisibility(View.VISIBLE);
        playView.setVisibility(View.VISIBLE);
        // With a null video address, no first frame is requested for the cover.
        if (data.getVideoAddress() != null) {
            // The address is appended to ApiUrls.ossBucketBaseUrl. The listener may return either
            // a decoded bitmap or a local file path, and either form is put on the cover.
            MyApplication.getInstance().contextHelper.getVideoFirstFrame(fistPic, ApiUrls.ossBucketBaseUrl + data.getVideoAddress(), new VideoFirstFrameListener() {
                @Override
                public void getVideoFirstComplete(Bitmap bitmap) {
                    fistPic.setImageBitmap(bitmap);

                }

                @Override
                public void getVideoFirstComplete(String uri) {
                    fistPic.setImageURI(Uri.fromFile(new File(uri)));
                }
            });

        }

        // The listener is replaced on each bind so it captures this row's data and player. The
        // handler casts mContext to VillageCommunityVideosActivity, so the adapter must be hosted
        // by that activity.
        helper.getView(R.id.iv_itempreview_video_play).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Releasing first stops the previous row's playback, so two videos never play
                // together through this adapter.
                if (currentVideoPlayer != null) {
                    currentVideoPlayer.release();
                }
                videoView.setUp(ApiUrls.ossBucketBaseUrl + data.getVideoAddress(), 1, " ");
                fistPic.setVisibility(View.GONE);
                playView.setVisibility(View.GONE);
                videoView.startVideo();
                // Recorded so the next play tap or release() can stop it.
                currentVideoPlayer = videoView;
                // Counts the view (communitySumLookNum).
                ((VillageCommunityVideosActivity)mContext).addCommunityVideoLookCount(data.getId());
            }
        });
        //更多
        helper.addOnClickListener(R.id.iv_more_video);
        //用户名称
        helper.setText(R.id.iv_user_name_of_up, data.getRealName());
        //时间
        helper.setText(R.id.iv_time_of_up, data.getCtime());
        //描述
        helper.setText(R.id.iv_describe_of_up, data.getText());
        //用户头像设置
        GlideImageLoader.loadResourceTransformedImage(mContext, data.getUserPhoto(), (ImageView) helper.getView(R.id.iv_user_head_of_up), 4);
    }

    /**
     * Pauses, resets and releases the last started player. It does nothing if no video has been
     * played.
     */
    public void release() {
        if (null != currentVideoPlayer) {
            currentVideoPlayer.pauseVideo();
            currentVideoPlayer.resetVideoState();
            currentVideoPlayer.release();
        }
    }

}
