/*
 * Binds a feed of published opus entries, each row showing author, title, counters, follow,
 * collect and praise icons, and a preview built from the entry's content. The content is a JSON
 * array parsed with Gson into LocalOpusItemBean.DataBean blocks. The first non-text block supplies
 * the shown text and decides the preview: image, video first frame, or audio strip. The
 * constructor's type hides the follow and collect badges when it is 1. Rows implement
 * SwipeExtension, so a swipe helper can reveal an 80dp action area holding the delete button.
 */
package com.jalrevan.wellbeing.newfunction.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.global.MyApplication;
import com.jalrevan.wellbeing.newfunction.bean.LocalOpusItemBean;
import com.jalrevan.wellbeing.newfunction.bean.OpusDynaBean;
import com.jalrevan.wellbeing.newfunction.callback.VideoFirstFrameListener;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.customview.swipe.helper.SwipeExtension;
import com.jalrevan.wellbeing.utils.GlideImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 图文作品列表适配器
 */
public class OpusAdapter extends BaseQuickAdapter<OpusDynaBean.Data, OpusAdapter.OpusHolder> {
    /**
     * 1 hides the follow and collect badges on every row; any other value shows them.
     */
    private   int type;
    public OpusAdapter( int layoutResId,  @NonNull List<OpusDynaBean.Data> data,int type) {
        super(layoutResId, data);
        this.type=type;
    }

    @Override
    protected void convert(OpusHolder helper, OpusDynaBean.Data item) {
        bindOpus(helper, item);
    }

    protected void bindOpus(OpusHolder holder, OpusDynaBean.Data data) {
        if (type==1) {
            holder.getView(R.id.opusitem_iv_isfollow).setVisibility(View.GONE);//去作品展示界面，隐藏“关注”和“收藏”两个角标
            holder.getView(R.id.opusitem_iv_collection).setVisibility(View.GONE);
        }else {
            holder.getView(R.id.opusitem_iv_isfollow).setVisibility(View.VISIBLE);
            holder.getView(R.id.opusitem_iv_collection).setVisibility(View.VISIBLE);
        }
        holder.setText(R.id.opusitem_user_name,data.getUserName());
        holder.setText(R.id.opusitem_title,data.getTitle());
        holder.setText(R.id.opusitem_opus_catnumber,data.getLookNum()+"");
        holder.setText(R.id.opusitem_opus_comment,data.getCommentNum()+"");
        holder.setText(R.id.opusitem_opus_prise,data.getPraiseNum()+"");

        TextView deleteView = (TextView) holder.getView(R.id.rightslide_delete);
        holder.addOnClickListener(R.id.opusitem_iv_isfollow);
        holder.addOnClickListener(R.id.opusitem_iv_collection);
        holder.addOnClickListener(R.id.rightslide_delete);
        holder.addOnClickListener(R.id.ll_item);
        // The audio play icon and audio view are set non-clickable, so they do not handle clicks
        // themselves.
        holder.getView(R.id.iv_itempreview_audio_play).setClickable(false);
        holder.getView(R.id.iv_itempreview_audio).setClickable(false);
        ImageView iv_headView = (ImageView) holder.getView(R.id.opusitem_iv_user_head);
        GlideImageLoader.loadResourceTransformedImage(mContext,data.getUserPhoto(),iv_headView,6);
        ImageView iv_contentImage = (ImageView) holder.getView(R.id.opusitem_content_image);
        ImageView iv_play = (ImageView) holder.getView(R.id.opusitem_opus_play);
        // Every preview element is reset to hidden before the content loop because holders are
        // reused; only a matching block turns one back on.
        holder.getView(R.id.ll_item_audio).setVisibility(View.GONE);

        iv_contentImage.setVisibility(View.GONE);//默认文字类型
        iv_play.setVisibility(View.GONE);//默认文字类型

        ImageView attentionImage = (ImageView) holder.getView(R.id.opusitem_iv_isfollow);
        ImageView collectionImage = (ImageView) holder.getView(R.id.opusitem_iv_collection);
        // A value of 2 selects the "no" icon; every other value, including 0, selects the "yes"
        // icon. The collect flag below follows the same rule.
        if (data.getAttention()==2) {
            attentionImage.setImageResource(R.mipmap.like_no);
        }else {
            attentionImage.setImageResource(R.mipmap.like_yes);
        }
        if (data.getCollect()==2) {
            collectionImage.setImageResource(R.mipmap.collection_no);
        }else {
            collectionImage.setImageResource(R.mipmap.collection_yes);
        }
        Drawable drawable= null;
        // The praise icon is set as the left compound drawable of the praise count: 2 gives
        // favour, any other value gives base_favour.
        if (data.getPraise()==2) {
            drawable = mContext.getResources().getDrawable(R.mipmap.favour);
             TextView tv = (TextView) holder.getView(R.id.opusitem_opus_prise);
            tv.setCompoundDrawablesWithIntrinsicBounds(drawable,null, null, null);
        }else {
            drawable = mContext.getResources().getDrawable(R.mipmap.base_favour);
            TextView tv = (TextView) holder.getView(R.id.opusitem_opus_prise);
            tv.setCompoundDrawablesWithIntrinsicBounds(drawable,null, null, null);
        }
        //显示内容
        List<LocalOpusItemBean.DataBean> content;
        Gson gson=new Gson();
        // If the stored content does not parse, the bean's content is replaced with the default
        // and parsed again. Later binds of the same bean then parse the default directly.
        try {
            content=gson.fromJson(data.getContent(), new TypeToken<List<LocalOpusItemBean.DataBean>>(){}.getType());
        }catch (Exception e){
            data.setContent(createDefaultContent());
            content=gson.fromJson(data.getContent(), new TypeToken<List<LocalOpusItemBean.DataBean>>(){}.getType());
        }
        // Gson returns null for a null or empty string, so an empty list is used and the row stays
        // text-only with no preview.
        if (content==null) {
            content=new ArrayList<>();
        }
        // Text blocks (type 0) only set the text and the loop continues, so a later text block
        // overwrites an earlier one. The first block of any other type sets the text with six
        // leading spaces, picks the preview and stops the loop. For example, blocks [text "A",
        // image "B"] end with text "      B" and the image shown.
        for (LocalOpusItemBean.DataBean dataBean : content) {
            if (dataBean.getType() == 0) {
                holder.setText(R.id.opusitem_content, dataBean.getOpusContent());
                Log.i("hight",holder.getView(R.id.ll_item).getHeight()+"");
                Log.i("hight1",holder.getView(R.id.ll_item).getMeasuredHeight()+"");
            }else {
                holder.setText(R.id.opusitem_content,"      "+dataBean.getOpusContent());
                if (dataBean.getType() == 1) {
                    iv_contentImage.setVisibility(View.VISIBLE);
                    GlideImageLoader.loadFitXYTransformedImage(mContext, dataBean.getUrl(), iv_contentImage,6);
                }else if (dataBean.getType() == 2) {
                    iv_contentImage.setVisibility(View.VISIBLE);
                    iv_play.setVisibility(View.VISIBLE);
                    // The video URL is the bucket base plus the block's relative path. Whichever
                    // form the helper reports, bitmap or file path, is written into the content
                    // image.
                    MyApplication.getInstance().contextHelper.loadVideoFirstFrame(iv_contentImage, ApiUrls.ossBucketBaseUrl+dataBean.getUrl(), new VideoFirstFrameListener() {
                        @Override
                        public void getVideoFirstComplete(Bitmap bitmap) {
                            iv_contentImage.setImageBitmap(bitmap);
                        }
                        @Override
                        public void getVideoFirstComplete(String filePath) {
                            iv_contentImage.setImageURI(Uri.fromFile(new File(filePath)));
                        }
                    });
                }else {
                    iv_contentImage.setVisibility(View.GONE);
                    iv_play.setVisibility(View.GONE);
                    holder.getView(R.id.ll_item_audio).setVisibility(View.VISIBLE);
                }
                break;
            }
        }
    }
    /**
     * Builds a one-element JSON array holding a single type 2 block with placeholder text and a
     * fixed video path. It is the same shape that bindOpus parses, so the fallback parse succeeds.
     */
    private  String createDefaultContent(){
        Gson gson=new Gson();
        List<LocalOpusItemBean.DataBean> localOpusItemBeans=new ArrayList<>();
        LocalOpusItemBean.DataBean dataBean=new LocalOpusItemBean.DataBean();
        dataBean.setOpusContent("请输入文章内容");
        dataBean.setUrl("video/20191204/59/15754288800004111353.mp4");
        dataBean.setType(2);
        localOpusItemBeans.add(dataBean);
        return gson.toJson(localOpusItemBeans);
    }

    /**
     * The swipe helper uses rl_item as both the action container and the content view, with an
     * action width of 80dp converted to pixels.
     */
    public class OpusHolder extends BaseViewHolder implements SwipeExtension {
        public RelativeLayout itemLayout;

        public OpusHolder(View itemView) {
            super(itemView);
            itemLayout=itemView.findViewById(R.id.rl_item);
        }


        @Override
        public float getActionWidth() {
            return dip2px(mContext, 80);
        }

        @Override
        public View getActionContainer() {
            return itemLayout;
        }

        @Override
        public View getContentView() {
            return  itemLayout;
        }
    }
    /**
     * Converts dp to pixels by multiplying by screen density and adding 0.5 before truncating,
     * which rounds to the nearest pixel: 15dp at density 1.5 gives 22.5 + 0.5 = 23.
     */
    public static int dip2px(Context context, float dipValue) {
        float m = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * m + 0.5f);
    }
}
