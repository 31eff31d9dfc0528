/*
 * Binds posts of type CurrentDynamicBean.DataBean to rows of the space-record layout, with
 * comment, like and share counts shown as numbers or labels. getView reuses cached child views
 * through a ViewHolder tag. It fills in the name, times, URL-decoded text and avatar, shows either
 * up to three images or one video first frame, and then wires the like and share clicks. A like
 * tap records the bean in pendingPraise and calls addDynamPraise; the HTTP callbacks clear that
 * entry and rebind rows so the icon and count follow the bean. Sharing posts an EventBus event and
 * passes the bean to the CurrentDynamicListener.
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
import android.widget.TextView;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbJsonUtil;
import com.ab.util.AbSharedUtil;
import com.ab.util.AbToastUtil;
import com.jalrevan.wellbeing.MsgEvent.MsgEvent;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.bean.BaseBean;
import com.jalrevan.wellbeing.global.AppConstant;
import com.jalrevan.wellbeing.global.MyApplication;
import com.jalrevan.wellbeing.newfunction.bean.CurrentDynamicBean;
import com.jalrevan.wellbeing.newfunction.callback.CurrentDynamicListener;
import com.jalrevan.wellbeing.newfunction.callback.VideoFirstFrameListener;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.util.DateUtil;
import com.jalrevan.wellbeing.utils.GlideImageLoader;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

/**
 * getView casts each element to CurrentDynamicBean.DataBean, so the list must hold only that type
 * whatever T is.
 */
public class FamilyMemberNewAdapter<T> extends BaseAdapter {
    private LayoutInflater inflater;

    private List<T> list ;
    private AbHttpUtil abHttpUtil;
    private Drawable drawable;
    /**
     * Beans whose praise request is in flight. The set compares by identity, not equals, so two
     * beans with equal fields are tracked apart; add returns false for a bean already present,
     * which is how repeated taps are dropped.
     */
    private final Set<CurrentDynamicBean.DataBean> pendingPraise =
            Collections.newSetFromMap(new IdentityHashMap<CurrentDynamicBean.DataBean, Boolean>());
    private Context context;
    private CurrentDynamicListener shareLisenter;

    public FamilyMemberNewAdapter(Context c, List<T> list,CurrentDynamicListener shareLisenter) {
        super();
        // 获取httpUtil实例
        abHttpUtil = AbHttpUtil.getInstance(c);
        // 设置超时时长
        abHttpUtil.setTimeout(10000);
        // from is static, so calling it through the still-null inflater field resolves to
        // LayoutInflater.from(c) and does not dereference the field.
        inflater = inflater.from(c);
        this.context = c;
        this.list = list;
        this.shareLisenter = shareLisenter;
    }

    public void updateList(List<T> list){
        this.list = list;
        notifyDataSetChanged() ;
    }

    @Override
    public int getCount() {

        // A null list counts as empty, so the list view requests no rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position){
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {

        // The position doubles as the id, so ids shift when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final ViewHolder viewHolder;
        // Child views are looked up once per inflated row; recycled rows reuse the holder kept in
        // the tag.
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
            viewHolder.llImgs = (LinearLayout) convertView.findViewById(R.id.space_ll_imgs);
            viewHolder.detial_videoshow = (FrameLayout) convertView.findViewById(R.id.detail_videoshow);
            viewHolder.detail_video  = (ImageView) convertView.findViewById(R.id.detail_video);
            viewHolder.pl = (TextView) convertView.findViewById(R.id.tv_pingluncount);
            viewHolder.pretime = (TextView) convertView.findViewById(R.id.space_tv_pretime);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final CurrentDynamicBean.DataBean bean = (CurrentDynamicBean.DataBean) list.get(position);
        // Counts above zero show as numbers; zero or less falls back to the label text.
        if (bean.pingluncount > 0) {
            viewHolder.pl.setText(bean.pingluncount+"");
        } else {
            viewHolder.pl.setText("评论");
        }

        if (bean.count > 0) {
            viewHolder.favour.setText(bean.count+"");
        } else {
            viewHolder.favour.setText("赞");
        }
        if (bean.shareCount > 0) {
            viewHolder.share.setText(bean.shareCount+"");
        } else {
            viewHolder.share.setText("分享");
        }

        viewHolder.pretime.setText(DateUtil.formatRelativeTime(bean.createDatetime));
        viewHolder.name.setText(bean.userName);
        viewHolder.date.setText(bean.createDatetime);
        // Text is URL-decoded for display, so "a+b%21" becomes "a b!". A malformed escape throws
        // IllegalArgumentException and the raw text is shown; null or empty text hides the view.
        if(bean.dynaContext != null && !bean.dynaContext.equals("")){
            viewHolder.content.setVisibility(View.VISIBLE);
            try {
                viewHolder.content.setText(URLDecoder.decode(bean.dynaContext, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                viewHolder.content.setText(bean.dynaContext);
            } catch (IllegalArgumentException e) {
                viewHolder.content.setText(bean.dynaContext);
            }
        }else{
            viewHolder.content.setVisibility(View.GONE) ;
        }
        GlideImageLoader.loadAvatar(context, bean.userPhoto, viewHolder.ivIcon,40,40);

        // The icon follows ispraise, 0 grey and 1 red. Because drawable is a shared field, any
        // other value reuses the icon set by the previous bind or click.
        if (bean.ispraise == 0) {
            drawable = context.getResources().getDrawable(R.mipmap.favour);
        } else if (bean.ispraise == 1) {
            drawable = context.getResources().getDrawable(R.mipmap.red_favour);
        }
        viewHolder.favour.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        // The first entry's extension decides between video and pictures: "clip.avi" gives "avi",
        // a substring of the video suffix list. Names without exactly one dot keep "jpeg" and go
        // to the picture branch.
        if (bean.itemImages.size() >= 1) {
            String extension = "jpeg";
            if(bean.itemImages.get(0).split("\\.").length==2){
                extension =bean.itemImages.get(0).split("\\.")[1];
            }
            if ("3gpmp4flvmkvavi".contains(extension)) {
                viewHolder.detial_videoshow.setVisibility(View.VISIBLE);
                viewHolder.llImgs.setVisibility(View.GONE);
                // The placeholder goes in first so a recycled row does not show an earlier frame;
                // the URL is the bucket base URL plus the stored name.
                viewHolder.detail_video.setImageResource(R.drawable.abimage_empty);
                MyApplication.getInstance().contextHelper.loadVideoFirstFrame(viewHolder.detail_video, ApiUrls.ossBucketBaseUrl+bean.itemImages.get(0),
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
            } else {
                viewHolder.detial_videoshow.setVisibility(View.GONE);
                viewHolder.llImgs.setVisibility(View.VISIBLE);
                GlideImageLoader.loadFitXYTransformedImage(context, bean.itemImages.get(0), viewHolder.ivImg1,10);
                // Slots two and three start INVISIBLE and are revealed only when the list has that
                // many entries; a fourth or later entry is not shown.
                viewHolder.ivImg2.setVisibility(View.INVISIBLE);
                viewHolder.ivImg3.setVisibility(View.INVISIBLE);
                if (bean.itemImages.size() >= 2) {
                    viewHolder.ivImg2.setVisibility(View.VISIBLE);
                    GlideImageLoader.loadFitXYTransformedImage(context, bean.itemImages.get(1), viewHolder.ivImg2,10);
                    viewHolder.ivImg3.setVisibility(View.INVISIBLE);
                    if (bean.itemImages.size() >= 3) {
                        viewHolder.ivImg3.setVisibility(View.VISIBLE);
                        GlideImageLoader.loadFitXYTransformedImage(context, bean.itemImages.get(2), viewHolder.ivImg3,10);
                    }
                }
            }
        } else {
            // With no media both areas are hidden; ivImg2 and ivImg3 keep whatever visibility they
            // had, inside the hidden llImgs.
            viewHolder.llImgs.setVisibility(View.GONE);
            viewHolder.detial_videoshow.setVisibility(View.GONE);
        }

        viewHolder.favour.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Only ispraise 0 proceeds. If the bean is already pending, the tap returns before
                // touching the icon; otherwise the icon turns red at once and the request starts
                // with the current count.
                if (bean.ispraise == 0) {
                    if (!pendingPraise.add(bean)) {
                        return;
                    }
                    drawable = context.getResources().getDrawable(R.mipmap.red_favour);
                    viewHolder.favour.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    addDynamPraise(bean, viewHolder.favour, bean.count);
                } else {
                    AbToastUtil.showToast(context, "你已赞过该动态");
                }
            }
        });


        viewHolder.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event carries only 0, and the bean itself goes to the listener.
                EventBus.getDefault().post(new MsgEvent.FamilyMemberAdapter(0));
                shareLisenter.onDynamicData(bean);
            }
        });

        return convertView;
    }
    /**
     * Sends dynaId, the userId stored in shared preferences and the current local time formatted
     * as "yyyy-MM-dd HH:mm:ss". The pending entry is cleared on success and on failure alike, so
     * the bean can be tapped again after either.
     */
    private void addDynamPraise(final CurrentDynamicBean.DataBean obj, final TextView tv, final int count){

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        com.ab.http.AbRequestParams params = new com.ab.http.AbRequestParams();
        params.put("dynaId", obj.dynaId+"");
        params.put("userId", AbSharedUtil.getInt(context,"userId")+"");
        params.put("createDatatime", simpleDateFormat.format(new Date()));

        abHttpUtil.post(AppConstant.urlAddUserDynaPraise, params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                // The entry is cleared before parsing, so the bean is free for another tap
                // whatever the status. With count 7 at click time, a true status sets the bean to
                // 8 with ispraise 1, and notifyDataSetChanged redraws the row from the bean.
                pendingPraise.remove(obj);
                BaseBean bb = AbJsonUtil.fromJson(content, BaseBean.class);
                // The bean and view change only when the response status is true. A false status
                // does nothing.
                if(bb.getStatus()){
                   obj.count = count + 1 ;//点赞数量+1
                    obj.ispraise = 1 ;
                    notifyDataSetChanged();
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
                // ispraise is still 0 here, so the rebind puts the grey icon back on the row that
                // was turned red at click time.
                pendingPraise.remove(obj);
                AbToastUtil.showToast(context, "点赞失败");
                notifyDataSetChanged();
            }

        });
    }


    /**
     * Child views of one row, looked up once at inflation and kept as the row's tag.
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
        TextView pl;
        TextView pretime ;
    }
}
