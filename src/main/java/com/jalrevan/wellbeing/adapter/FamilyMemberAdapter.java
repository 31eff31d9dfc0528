/*
 * Binds a list of posts to rows of one shared row layout, casting each item to PublishBean, in one
 * of two display modes chosen by mType: 0 shows the old block with comment, like and share counts,
 * and any other value shows the new block with counts and a toggled operations menu. getView
 * reuses cached child views through a ViewHolder tag. It fills in the name, times, URL-decoded
 * text and avatar, shows either up to three images or one video first frame, and then wires the
 * click handlers. Tapping a like control calls addDynamPraise, which posts to the praise endpoint
 * and, on a true status, bumps the counter and marks the bean as praised. Sharing posts an
 * EventBus event with the decoded text and then hands the bean to the PublishListener.
 */
package com.jalrevan.wellbeing.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbJsonUtil;
import com.ab.util.AbSharedUtil;
import com.ab.util.AbToastUtil;
import com.jalrevan.wellbeing.MsgEvent.MsgEvent;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.bean.BaseBean;
import com.jalrevan.wellbeing.bean.PublishBean;
import com.jalrevan.wellbeing.global.AppConstant;
import com.jalrevan.wellbeing.global.MyApplication;
import com.jalrevan.wellbeing.newfunction.callback.PublishListener;
import com.jalrevan.wellbeing.newfunction.callback.VideoFirstFrameListener;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.util.DateUtil;
import com.jalrevan.wellbeing.utils.GlideImageLoader;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * The type parameter is not checked: getView casts each element to PublishBean, so a list holding
 * anything else fails with ClassCastException when its row is drawn.
 */
public class FamilyMemberAdapter<T> extends BaseAdapter {
    private LayoutInflater inflater;

    private List<T> list;
    private AbHttpUtil abHttpUtil;
    /**
     * Holds the like icon last loaded by getView or a click handler; it is one field shared by all
     * rows, so each bind reassigns it before use when ispraise is 0 or 1.
     */
    private Drawable drawable;
    private Context context;
    private PublishListener shareLisenter;
    /**
     * Read on every getView; setmType does not refresh, so a new value shows only once rows are
     * rebound, for example after updateList.
     */
    private int mType = 0; //0老布局,1新布局

    public FamilyMemberAdapter(Context c, List<T> list, PublishListener shareLisenter) {
        super();
        // 获取httpUtil实例
        abHttpUtil = AbHttpUtil.getInstance(c);
        // 设置超时时长
        abHttpUtil.setTimeout(10000);
        inflater = LayoutInflater.from(c);
        this.context = c;
        // Keeps the caller's list reference, not a copy, so changes made to it elsewhere show up
        // after notifyDataSetChanged.
        this.list = list;
        this.shareLisenter = shareLisenter;
    }

    public void setmType(int mType){
        this.mType = mType;
    }

    public void updateList(List<T> list){
        // Replaces the reference and asks the list view to rebind every visible row.
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {

        // A null list counts as empty, so the list view asks for no rows and getItem is not
        // reached.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position){
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {

        // The id is the position itself, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        // A fresh row is inflated and its child views looked up once; recycled rows get the cached
        // holder back from the tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(
                    R.layout.item_space_record, null);

            viewHolder.favour = (TextView) convertView.findViewById(R.id.space_tv_favour);
            viewHolder.content = (TextView) convertView.findViewById(R.id.space_tv_content);
            viewHolder.ivIcon = (ImageView) convertView.findViewById(R.id.space_iv_icon);
            viewHolder.ivImg1 = (ImageView) convertView.findViewById(R.id.space_iv_img1);
            viewHolder.ivImg2 = (ImageView) convertView.findViewById(R.id.space_iv_img2);
            viewHolder.ivImg3 = (ImageView) convertView.findViewById(R.id.space_iv_img3);
            viewHolder.name = (TextView) convertView.findViewById(R.id.space_tv_name);
            viewHolder.date = (TextView) convertView.findViewById(R.id.space_tv_date);
            viewHolder.share = (TextView) convertView.findViewById(R.id.space_tv_share);
            viewHolder.detial_videoshow = (FrameLayout) convertView.findViewById(R.id.detail_videoshow);
            viewHolder.detail_video = (ImageView) convertView.findViewById(R.id.detail_video);
            viewHolder.llImgs = (LinearLayout) convertView.findViewById(R.id.space_ll_imgs);
            viewHolder.fl_showdata_view = (FrameLayout) convertView.findViewById(R.id.fl_showdata_view);
            viewHolder.pl = (TextView) convertView.findViewById(R.id.tv_pingluncount);
            viewHolder.pretime = (TextView) convertView.findViewById(R.id.space_tv_pretime);
            viewHolder.rlOldLayout = (RelativeLayout) convertView.findViewById(R.id.rl_old_layout);
            viewHolder.rlNewLayout = (RelativeLayout) convertView.findViewById(R.id.rl_new_layout);
            //顶部的点赞控件
            viewHolder.ivPrise = (ImageView) convertView.findViewById(R.id.iv_prise);
            viewHolder.ivPriseNumber = (TextView) convertView.findViewById(R.id.iv_prise_number);
            //右上角的更多图标
            viewHolder.ivDynaMore = (ImageView) convertView.findViewById(R.id.iv_dyna_more);
            //操作布局
            viewHolder.rlOperateDyna = (RelativeLayout) convertView.findViewById(R.id.rl_operate_dyna);
            //底部的点赞
            viewHolder.tvPrise = (TextView) convertView.findViewById(R.id.tv_prise);
            //底部的评论数量
            viewHolder.ivCommentNumber = (TextView) convertView.findViewById(R.id.iv_comment_number);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final PublishBean bean = (PublishBean) list.get(position);

        if(mType == 0){//老布局
            viewHolder.rlOldLayout.setVisibility(View.VISIBLE);
            viewHolder.rlNewLayout.setVisibility(View.GONE);
            // Zero or negative counts fall back to the label text instead of a number; for example
            // 3 comments shows "3", while 0 shows the comment label.
            if (bean.getPingluncount() > 0) {
                viewHolder.pl.setText(bean.getPingluncount()+"");
            } else {
                viewHolder.pl.setText("评论");
            }

            if (bean.getCount() > 0) {
                viewHolder.favour.setText(bean.getCount()+"");
            } else {
                viewHolder.favour.setText("赞");
            }
            if (bean.getShareCount() > 0) {
                viewHolder.share.setText(bean.getShareCount()+"");
            } else {
                viewHolder.share.setText("分享");
            }
        }else{//新布局
            viewHolder.rlOldLayout.setVisibility(View.GONE);
            viewHolder.rlNewLayout.setVisibility(View.VISIBLE);
            // The new layout shows "0" instead of a label when there are no comments or likes.
            if (bean.getPingluncount() > 0) {
                viewHolder.ivCommentNumber.setText(bean.getPingluncount()+"");
            } else {
                viewHolder.ivCommentNumber.setText("0");
            }

            if (bean.getCount() > 0) {
                viewHolder.ivPriseNumber.setText(bean.getCount()+"");
            } else {
                viewHolder.ivPriseNumber.setText("0");
            }
            //右上角的更多图标控制操作布局的显示隐藏
            viewHolder.rlOperateDyna.setVisibility(View.GONE);
            viewHolder.ivDynaMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(viewHolder.rlOperateDyna.getVisibility() == View.VISIBLE){
                        viewHolder.rlOperateDyna.setVisibility(View.GONE);
                    }else{
                        viewHolder.rlOperateDyna.setVisibility(View.VISIBLE);
                    }
                }
            });
        }


        // pretime gets a relative time from DateUtil, while date gets the raw createDatetime
        // string unchanged.
        viewHolder.pretime.setText(DateUtil.formatRelativeTime(bean.getCreateDatetime()));
        viewHolder.name.setText(bean.getUserName());
        viewHolder.date.setText(bean.getCreateDatetime());
        // Text is stored URL-encoded: "hello%20world" shows as "hello world". A malformed sequence
        // such as a trailing "50%" makes decode throw IllegalArgumentException, and the raw string
        // is shown instead. Null or empty text hides the view.
        if(bean.getDynaContext() != null && !bean.getDynaContext().equals("")){
            viewHolder.content.setVisibility(View.VISIBLE);
            try {
                viewHolder.content.setText(URLDecoder.decode(bean.getDynaContext(), "UTF-8"));
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                viewHolder.content.setText(bean.getDynaContext());
            }
        }else{
            viewHolder.content.setVisibility(View.GONE);
        }
        GlideImageLoader.loadAvatar(context, bean.getUserphoto(), viewHolder.ivIcon,40,40);

        // ispraise 0 gives the grey icon and 1 the red one; the same drawable goes to the old
        // layout's favour text and the new layout's ivPrise.
        if (bean.getIspraise() == 0) {
            drawable = context.getResources().getDrawable(R.mipmap.favour);
        } else if (bean.getIspraise() == 1) {
            drawable = context.getResources().getDrawable(R.mipmap.red_favour);
        }
        viewHolder.favour.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        viewHolder.ivPrise.setImageDrawable(drawable);

        // The first entry decides whether the post is a picture set or a video. It is split on
        // dots: "clip.mp4" gives two parts and extension "mp4", while a name with no dot or more
        // than one dot, like "a.b.jpg", keeps the default "jpeg". The extension is then tested as
        // a substring of the joined video suffixes, so "mp4" is a video and "jpeg" or "png" is
        // not.
        if (bean.getItemImages().size() >= 1) {
            String extension = "jpeg";
            if (bean.getItemImages().get(0).split("\\.").length == 2) {
                extension = bean.getItemImages().get(0).split("\\.")[1];
            }
            if (!"3gpmp4flvmkvavi".contains(extension)) {
                viewHolder.detial_videoshow.setVisibility(View.GONE);
                viewHolder.llImgs.setVisibility(View.VISIBLE);
                // The second and third slots start INVISIBLE, keeping their space in the row, so a
                // recycled row never shows a stale picture. With two images the third stays
                // INVISIBLE; entries past the third are not shown.
                GlideImageLoader.loadFitXYTransformedImage(context, bean.getItemImages().get(0), viewHolder.ivImg1,10);
                viewHolder.ivImg2.setVisibility(View.INVISIBLE);
                viewHolder.ivImg3.setVisibility(View.INVISIBLE);
                if (bean.getItemImages().size() >= 2) {
                    viewHolder.ivImg2.setVisibility(View.VISIBLE);
                    GlideImageLoader.loadFitXYTransformedImage(context, bean.getItemImages().get(1), viewHolder.ivImg2,10);
                    viewHolder.ivImg3.setVisibility(View.INVISIBLE);
                    if (bean.getItemImages().size() >= 3) {
                        viewHolder.ivImg3.setVisibility(View.VISIBLE);
                        GlideImageLoader.loadFitXYTransformedImage(context, bean.getItemImages().get(2), viewHolder.ivImg3,10);
                    }
                }
            } else {
                viewHolder.detial_videoshow.setVisibility(View.VISIBLE);
                viewHolder.llImgs.setVisibility(View.GONE);
                viewHolder.ivImg2.setVisibility(View.GONE);
                viewHolder.ivImg3.setVisibility(View.GONE);
                // The placeholder is set first so a recycled row does not show the previous item's
                // frame while the first frame loads. The video URL is the bucket base URL joined
                // with the stored name, and either callback form, a Bitmap or a local file path,
                // fills the same ImageView.
                viewHolder.detail_video.setImageResource(R.drawable.abimage_empty);
                MyApplication.getInstance().contextHelper.loadVideoFirstFrame(viewHolder.detail_video, ApiUrls.ossBucketBaseUrl + bean.getItemImages().get(0),
                        new VideoFirstFrameListener() {
                            @Override
                            public void getVideoFirstComplete(Bitmap bitmap) {
                                viewHolder.detail_video.setImageBitmap(bitmap);
                            }
                            @Override
                            public void getVideoFirstComplete(String filePath) {
                                viewHolder.detail_video.setImageURI(Uri.fromFile(new File(filePath)));
                            }
                        });
            }
        } else {
            // With no media, the image and video areas are all GONE.
            viewHolder.detial_videoshow.setVisibility(View.GONE);
            viewHolder.llImgs.setVisibility(View.GONE);
            viewHolder.ivImg2.setVisibility(View.GONE);
            viewHolder.ivImg3.setVisibility(View.GONE);
        }

        viewHolder.favour.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Only an unpraised post (ispraise 0) sends a request. The icon turns red right
                // away, while the count and the bean change only after the server answers with a
                // true status.
                if (bean.getIspraise() == 0) {
                    drawable = context.getResources().getDrawable(R.mipmap.red_favour);
                    viewHolder.favour.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    addDynamPraise(bean, viewHolder.favour, bean.getCount());
                } else {
                    AbToastUtil.showToast(context, "你已赞过该动态");
                }
            }
        });

        viewHolder.tvPrise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is the new layout's like button: any ispraise other than 1 counts as not
                // yet praised, and it updates ivPriseNumber instead of the old favour text.
                if (bean.getIspraise() != 1) {
                    drawable = context.getResources().getDrawable(R.mipmap.red_favour);
                    viewHolder.ivPrise.setImageDrawable(drawable);
                    addDynamPraise(bean, viewHolder.ivPriseNumber, bean.getCount());
                } else {
                    AbToastUtil.showToast(context, "你已赞过该动态");
                }
            }
        });

        viewHolder.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Posts the decoded text before calling the share listener. The raw text is
                    // posted only if the charset is reported unsupported or the text is not valid
                    // encoding.
                    EventBus.getDefault().post(new MsgEvent.FamilyMemberAdapter(0,"",bean.getDynaContext() == null ? null : URLDecoder.decode(bean.getDynaContext(), "UTF-8")));
                } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                    EventBus.getDefault().post(new MsgEvent.FamilyMemberAdapter(0,"",bean.getDynaContext()));
                }

                // The listener is called after the event is posted, whichever text was posted.
                shareLisenter.onPublish(bean);
            }
        });

        return convertView;
    }
    /**
     * Posts dynaId, the userId stored in shared preferences and the device's current local time as
     * "yyyy-MM-dd HH:mm:ss". count is the value captured at click time: if it was 4, a true status
     * writes "5" to tv and sets the bean to count 5 and ispraise 1. A false status, a failure,
     * start and finish change nothing here.
     */
    private void addDynamPraise(final PublishBean obj, final TextView tv, final int count){

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        com.ab.http.AbRequestParams params = new com.ab.http.AbRequestParams();
        params.put("dynaId", obj.getDynaId()+"");
        params.put("userId", AbSharedUtil.getInt(context,"userId")+"");
        params.put("createDatatime", simpleDateFormat.format(new Date()));

        abHttpUtil.post(AppConstant.urlAddUserDynaPraise, params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                BaseBean bb = AbJsonUtil.fromJson(content, BaseBean.class);
                if(bb.getStatus()){
                    tv.setText(String.valueOf(count + 1));//点赞数量+1
                    obj.setCount(count+1);
                    obj.setIspraise(1);
                }
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {

            }

        });
    }


    /**
     * Caches one row's child views and is stored as the row's tag, so findViewById runs only when
     * a row is inflated.
     */
    class ViewHolder {
        TextView favour;
        TextView content;
        ImageView ivIcon;
        ImageView ivImg1;
        ImageView ivImg2;
        ImageView ivImg3;
        TextView name;
        TextView date;
        TextView share;
        FrameLayout detial_videoshow;
        ImageView detail_video;
        LinearLayout llImgs;
        FrameLayout fl_showdata_view;
        TextView pl;
        TextView pretime;
        RelativeLayout rlOldLayout;
        RelativeLayout rlNewLayout;
        ImageView ivPrise;
        TextView ivPriseNumber;
        ImageView ivDynaMore;
        RelativeLayout rlOperateDyna;
        TextView tvPrise;
        TextView ivCommentNumber;
    }
}
