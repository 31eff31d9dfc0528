/*
 * Binds feed posts into rows and lets a logged-in user praise a post. convert casts each item to
 * CurrentDynamicBean.DataBean, and fillDynamicItem fills in the counts, author, time, decoded
 * text, avatar and praise icon, then either a video preview or up to three images; mType picks the
 * old or new row layout. A praise click checks the isLogin flag, turns the icon red and calls
 * addDynamPraise. That method posts to the praise endpoint and, when the status is true, raises
 * the count and marks the bean as praised. The drawable field is shared by all rows and click
 * handlers and is reassigned before each use.
 */
package com.jalrevan.wellbeing.newfunction.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.activity.LoginRegisterActivity;
import com.jalrevan.wellbeing.bean.BaseBean;
import com.jalrevan.wellbeing.global.AppConstant;
import com.jalrevan.wellbeing.global.MyApplication;
import com.jalrevan.wellbeing.newfunction.bean.CurrentDynamicBean;
import com.jalrevan.wellbeing.newfunction.callback.VideoFirstFrameListener;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.util.DateUtil;
import com.jalrevan.wellbeing.utils.GlideImageLoader;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class DynamicListAdapter extends BaseQuickAdapter {
    private Context mContext;
    /**
     * HTTP client for praise requests; the constructor fetches it through getInstance and sets its
     * timeout to 10000.
     */
    private com.ab.http.AbHttpUtil abHttpUtil;
    /**
     * Holds the current praise icon. Each bind resets it to the plain icon before checking the
     * praisers, so a recycled row does not keep another post's red icon.
     */
    private Drawable drawable;

    /**
     * 0 selects the old row layout and any other value selects the new one. It is read on every
     * bind, so set it before rows are bound.
     */
    private int mType = 0; //新版还是旧版

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        fillDynamicItem(helper,(CurrentDynamicBean.DataBean) item);
    }

    public DynamicListAdapter(int layoutResId, @Nullable List<CurrentDynamicBean.DataBean> data, Context context) {
        super(layoutResId, data);

        this.mContext = context;
        abHttpUtil = com.ab.http.AbHttpUtil.getInstance(mContext);
        abHttpUtil.setTimeout(10000);
    }

    /**
     * Does not redraw rows that already exist; the chosen layout shows when rows are bound again.
     */
    public void setmType(int type){

        this.mType = type;
    }

    protected void fillDynamicItem(final BaseViewHolder holder, final CurrentDynamicBean.DataBean bean){

        // In the old layout, a count of zero or less shows a text label in place of the number.
        if(mType == 0){
            holder.getView(R.id.rl_old_layout).setVisibility(View.VISIBLE);
            holder.getView(R.id.rl_new_layout).setVisibility(View.GONE);

            if(bean.pingluncount>0){
                holder.setText(R.id.tv_pingluncount,bean.pingluncount+"");
            }else{
                holder.setText(R.id.tv_pingluncount,"评论");
            }

            if(bean.count>0){
                holder.setText(R.id.space_tv_favour,bean.count+"");
            }else{
                holder.setText(R.id.space_tv_favour,"赞");
            }
            if(bean.shareCount>0){
                holder.setText(R.id.space_tv_share,bean.shareCount+"");
            }else{
                holder.setText(R.id.space_tv_share,"分享");
            }
        }else {
            // In the new layout, counts below one show as "0". The more-actions panel is collapsed
            // on every bind, so a reused row never opens already expanded, and the more button
            // toggles it between visible and gone.
            holder.getView(R.id.rl_old_layout).setVisibility(View.GONE);
            holder.getView(R.id.rl_new_layout).setVisibility(View.VISIBLE);
            if(bean.pingluncount>0){
                holder.setText(R.id.iv_comment_number,bean.pingluncount+"");
            }else {
                holder.setText(R.id.iv_comment_number,"0");
            }

            if(bean.count>0){
                holder.setText(R.id.iv_prise_number,bean.count+"");
            }else {
                holder.setText(R.id.iv_prise_number,"0");
            }

            final RelativeLayout operateLayout = holder.getView(R.id.rl_operate_dyna);
            operateLayout.setVisibility(View.GONE);
            holder.getView(R.id.iv_dyna_more).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (operateLayout.getVisibility() == View.VISIBLE) {
                        operateLayout.setVisibility(View.GONE);
                    } else {
                        operateLayout.setVisibility(View.VISIBLE);
                    }
                }
            });
        }



        holder.setText(R.id.space_tv_pretime, DateUtil.formatPreTime(bean.createDatetime));

        holder.setText(R.id.space_tv_name, bean.userName);
        holder.setText(R.id.space_tv_date,bean.createDatetime);
        // Empty or null content hides the text view; other content shows it again. Stored content
        // is URL-encoded, so it is decoded as UTF-8; URLDecoder also turns '+' into a space.
        if (bean.dynaContext == null || bean.dynaContext.equals("")){
            holder.getView(R.id.space_tv_content).setVisibility(View.GONE);
        }else {
            holder.getView(R.id.space_tv_content).setVisibility(View.VISIBLE);
            try {
                holder.setText(R.id.space_tv_content, URLDecoder.decode(bean.dynaContext, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                holder.setText(R.id.space_tv_content, bean.dynaContext);
            }
        }
        GlideImageLoader.loadAvatar(mContext,bean.userPhoto,(ImageView) holder.getView(R.id.space_iv_icon),40,40);
        // The post counts as praised when any entry in bean.praise has the userId saved in shared
        // preferences. That result picks the red or plain icon for both layouts and blocks a
        // second praise in the click handlers.
        boolean praise = false;
        drawable = mContext.getResources().getDrawable(R.mipmap.favour);
        List<CurrentDynamicBean.DataBean.PraiseBean> praises = bean.praise;
        for (CurrentDynamicBean.DataBean.PraiseBean pb:praises){

            if(pb.userId == com.ab.util.AbSharedUtil.getInt(mContext,"userId")){
                praise = true;drawable = mContext.getResources().getDrawable(R.mipmap.red_favour);

            }
        }

        ((TextView)(holder.getView(R.id.space_tv_favour))).setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);
        ((ImageView)(holder.getView(R.id.iv_prise))).setImageDrawable(drawable);

        // The media area is chosen from the first entry. Its extension is the text after the
        // single dot, or "jpeg" when splitting on dots gives anything other than two parts. For
        // example, "a/b.mp4" gives "mp4", which is found in the joined video-extension string, so
        // the video preview is used. "x.y.png" splits into three parts, falls back to "jpeg" and
        // takes the image branch.
        if (bean.itemImages.size() >= 1){
            String url = bean.itemImages.get(0);
            String [] arr = url.split("\\.");
            String type = "jpeg";
            if(arr.length == 2){

                type = bean.itemImages.get(0).split("\\.")[1];
            }
            if ("3gpmp4flvmkvavi".contains(type)){
                holder.getView(R.id.iv_detail_oneimage).setVisibility(View.GONE);
                holder.getView(R.id.space_ll_imgs).setVisibility(View.GONE);

                holder.getView(R.id.detail_videoshow).setVisibility(View.VISIBLE);
                ((ImageView)holder.getView(R.id.detail_video)).setImageResource(R.drawable.abimage_empty);
                // Shows the empty placeholder first, then asks the application helper for the
                // first frame of the video at ApiUrls.ossBucketBaseUrl plus the stored path. The
                // listener fills the same view either from a decoded bitmap or from a local file
                // path turned into a file Uri.
                MyApplication.getInstance().contextHelper.loadVideoFirstFrame((ImageView) holder.getView(R.id.detail_video), ApiUrls.ossBucketBaseUrl+bean.itemImages.get(0), new VideoFirstFrameListener() {
                    @Override
                    public void getVideoFirstComplete(Bitmap image) {
                        ((ImageView)holder.getView(R.id.detail_video)).setImageBitmap(image);
                    }

                    @Override
                    public void getVideoFirstComplete(String video) {
                        Uri uri = Uri.fromFile(new File(video));

                        ((ImageView)holder.getView(R.id.detail_video)).setImageURI(uri);


                    }
                });

            }else {
                holder.getView(R.id.detail_videoshow).setVisibility(View.GONE);
            // All three grid slots start invisible so a reused row does not show images left from
            // an earlier post. INVISIBLE keeps their space in the layout, and only slots that have
            // an image are made visible.
            holder.getView(R.id.space_iv_img1).setVisibility(View.INVISIBLE);
            holder.getView(R.id.space_iv_img2).setVisibility(View.INVISIBLE);
            holder.getView(R.id.space_iv_img3).setVisibility(View.INVISIBLE);
            // Two or more images use the grid. Two images fill the first two slots, three or more
            // also fill the third, and entries past the third are not shown. A single image uses
            // the one-image view instead.
            if (bean.itemImages.size() >= 2){
                holder.getView(R.id.space_ll_imgs).setVisibility(View.VISIBLE);
                holder.getView(R.id.iv_detail_oneimage).setVisibility(View.GONE);
                holder.getView(R.id.space_iv_img2).setVisibility(View.VISIBLE);
                holder.getView(R.id.space_iv_img1).setVisibility(View.VISIBLE);

                GlideImageLoader.loadFitXYTransformedImage(mContext,bean.itemImages.get(0),(ImageView)holder.getView(R.id.space_iv_img1),10);
                GlideImageLoader.loadFitXYTransformedImage(mContext,bean.itemImages.get(1),(ImageView)holder.getView(R.id.space_iv_img2),10);

                holder.getView(R.id.space_iv_img3).setVisibility(View.INVISIBLE);
                if (bean.itemImages.size() >= 3){
                    holder.getView(R.id.space_iv_img3).setVisibility(View.VISIBLE);

                    GlideImageLoader.loadFitXYTransformedImage(mContext,bean.itemImages.get(2),(ImageView)holder.getView(R.id.space_iv_img3),10);
                }

            }else {
                holder.getView(R.id.space_ll_imgs).setVisibility(View.GONE);
                holder.getView(R.id.iv_detail_oneimage).setVisibility(View.VISIBLE);

                GlideImageLoader.loadFitXYTransformedImage(mContext,bean.itemImages.get(0),(ImageView)holder.getView(R.id.iv_detail_oneimage),10);

            }
        }}else {
                // With no media entries, every media view is hidden.
                holder.getView(R.id.iv_detail_oneimage).setVisibility(View.GONE);
                holder.getView(R.id.space_ll_imgs).setVisibility(View.GONE);
            holder.getView(R.id.detail_videoshow).setVisibility(View.GONE);
        }
        // Copied into a final local so the click handlers can read it. It keeps the value from
        // bind time, so the handlers also check bean.ispraise, which addDynamPraise sets after a
        // successful request.
        final boolean praised = praise;

        holder.getView(R.id.space_tv_favour).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If isLogin is missing or false, the handler shows a prompt and opens the login
                // screen. If the user is logged in but has already praised the post, it shows a
                // notice and sends nothing.
                if(com.ab.util.AbSharedUtil.getBoolean(mContext,"isLogin",false)){
                    if(!praised && bean.ispraise!=1){
                        drawable = mContext.getResources().getDrawable(R.mipmap.red_favour);
                        ((TextView)(holder.getView(R.id.space_tv_favour))).setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);
                        addDynamPraise(bean,(TextView)(holder.getView(R.id.space_tv_favour)),bean.count);

                    }else{
                        com.ab.util.AbToastUtil.showToast(mContext,"你已赞过该动态");
                    }
                }else{
                    com.ab.util.AbToastUtil.showToast(mContext,"注册登录后，可使用更多功能哦！");
                    mContext.startActivity(new Intent(mContext, LoginRegisterActivity.class));
                }
            }
        });

        // Follows the same flow as the old-layout button, but for the new layout: it turns
        // iv_prise red, and the count is written to iv_prise_number.
        holder.getView(R.id.tv_prise).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(com.ab.util.AbSharedUtil.getBoolean(mContext,"isLogin",false)){
                    if(!praised && bean.ispraise!=1){
                        drawable = mContext.getResources().getDrawable(R.mipmap.red_favour);
                        ((ImageView)(holder.getView(R.id.iv_prise))).setImageDrawable(drawable);
                        addDynamPraise(bean,(TextView)(holder.getView(R.id.iv_prise_number)),bean.count);

                    }else{
                        com.ab.util.AbToastUtil.showToast(mContext,"你已赞过该动态");
                    }
                }else{
                    com.ab.util.AbToastUtil.showToast(mContext,"注册登录后，可使用更多功能哦！");
                    mContext.startActivity(new Intent(mContext, LoginRegisterActivity.class));
                }
            }
        });


        // Share taps go to the adapter's item-child click listener, which the hosting screen sets,
        // and are not handled here.
        holder.addOnClickListener(R.id.space_tv_share);
    }

    /**
     * Sends dynaId, the stored userId and the current local time in the form yyyy-MM-dd HH:mm:ss.
     * count is the bean's count at click time. When the status is true, the text shows count+1 and
     * bean.count is incremented, so 4 becomes 5 and a rebind shows the same number. onFailure,
     * onStart and onFinish do nothing.
     */
    private void addDynamPraise(final CurrentDynamicBean.DataBean bean, final TextView favor, final int count){
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        com.ab.http.AbRequestParams rp = new com.ab.http.AbRequestParams();
        rp.put("dynaId",""+bean.dynaId);
        rp.put("userId",""+com.ab.util.AbSharedUtil.getInt(mContext,"userId"));
        rp.put("createDatatime",df.format(new Date()));
        abHttpUtil.post(AppConstant.urlAddUserDynaPraise,rp,new com.ab.http.AbStringHttpResponseListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(int statusCode, String content) {
                BaseBean bb = com.ab.util.AbJsonUtil.fromJson(content,BaseBean.class);
                if(bb.getStatus()){
                    bean.ispraise=1;
                    favor.setText(String.valueOf(count+1));
                    bean.count++;
                    bean.ispraise = 1;
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {

            }
        });
    }

}
