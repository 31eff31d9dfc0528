/*
 * Shows one diary post in full and lets the signed-in user like it, comment on it, reply to
 * comments, share it, and delete or report it. onCreate finds the views first, then initData reads
 * the "from", "position" and "info" extras. The from value picks which of four bean classes info
 * is cast to, and every later handler repeats that same four-way branch on sourceType. All four
 * branches fill the same views and start asynchronous POSTs through one AbHttpUtil instance. The
 * callbacks of those POSTs then update shared fields such as favoured, praiseList, favourCount and
 * commentAdapter.
 */
package com.jalrevan.wellbeing.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import io.reactivex.Observer;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbJsonUtil;
import com.ab.util.AbSharedUtil;
import com.ab.util.AbToastUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.adapter.CommentAdapter;
import com.jalrevan.wellbeing.adapter.GridImgAdapter;
import com.jalrevan.wellbeing.bean.BaseBean;
import com.jalrevan.wellbeing.bean.CommentBean;
import com.jalrevan.wellbeing.bean.CommentPraiseBean;
import com.jalrevan.wellbeing.bean.DynamicBean;
import com.jalrevan.wellbeing.bean.PraiseBean;
import com.jalrevan.wellbeing.bean.PublishBean;
import com.jalrevan.wellbeing.global.AppConstant;
import com.jalrevan.wellbeing.global.MyApplication;
import com.jalrevan.wellbeing.newfunction.activity.PlayVideoActivity;
import com.jalrevan.wellbeing.newfunction.api.CommonActionApi;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.CurrentDynamicBean;
import com.jalrevan.wellbeing.newfunction.callback.VideoFirstFrameListener;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;
import com.jalrevan.wellbeing.utils.DateWeatherHelper;
import com.jalrevan.wellbeing.utils.EmojiUtils;
import com.jalrevan.wellbeing.utils.GlideImageLoader;
import com.jalrevan.wellbeing.utils.InputUtils;
import com.jalrevan.wellbeing.view.ImagePagerActivity;
import com.jalrevan.wellbeing.view.LoadingDialog;
import com.jalrevan.wellbeing.view.MyGridView;
import com.jalrevan.wellbeing.view.MyListView;
import com.jalrevan.wellbeing.view.XCRoundRectImageView;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * T is the type of the info extra. Nothing binds it, so each use casts info to the class that
 * sourceType names, and a wrong class surfaces as ClassCastException at that cast.
 */
public class RecordDetailActivity<T> extends Activity implements View.OnClickListener,AdapterView.OnItemClickListener {
    /**
     * These views are filled from the post. countView shows the like total and opens the liker
     * list when tapped; deleteView is also the report button when the viewer does not own the
     * post.
     */
    private TextView backButton, title, tvName, tvContent, tvTime, countView,replyView,favourView,shareView,deleteView,
    commentCountView,addressView;
    private RelativeLayout weatherLayout;
    private ImageView singleImage,backgroundImage,weatherIcon,moodIcon;
    private FrameLayout videoLayout;
    private MyGridView imageGrid;
    private XCRoundRectImageView avatarView;
    private MyListView commentList;
    private Intent intent;
    /**
     * sourceType picks the bean class: 0 is a DynamicBean read at index position, 1 a PublishBean,
     * 2 a CommentPraiseBean, and any other value a CurrentDynamicBean.DataBean. initData copies
     * dynaId and ownerUserId out of that bean, and sharing, reporting and postComment use them.
     */
    private int sourceType,position,dynaId,ownerUserId;
    private LoadingDialog loadingDialog;
    private AbHttpUtil abHttpUtil;
    /**
     * Set only from a server praise list or after a successful like. While it is true, a tap on
     * the like button shows a toast and sends no second like.
     */
    private boolean favoured=false;
    private GridImgAdapter imageAdapter;
    /**
     * Created by whichever comment loader answers first, then refreshed in place with updateList.
     * onItemClick reads the tapped comment from it.
     */
    private CommentAdapter commentAdapter;
    private T info;
    /**
     * Raw post text as stored. Only the share description uses it, and it passes through
     * decodeText first.
     */
    private String content;
    private Drawable drawable;
    /**
     * Like total for the sourceType 2 path. loadPraiseCount sets it to the size of the server
     * list, and favourByDynaId adds one to it after a like.
     */
    private int favourCount=0;
    private int type=1;//type：1,自己发送的动态 2, 三方动态
    private TextView weatherText,weekView;
    /**
     * The last praise list returned by any of the three praise loaders.
     */
    private List<PraiseBean> praiseList;
    private ImageView detail_video;
    private String textCache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData writes into the views that initView looks up, so these two calls cannot swap
        // order.
        setContentView(R.layout.activity_record_detail);
        initView();
        initData();
        bindListeners();
    }

    public void initView() {
        loadingDialog = new LoadingDialog(this);
        title = (TextView) findViewById(R.id.tv_title_topstyle);
        backButton = (TextView) findViewById(R.id.tv_back_topstyle);
        tvName = (TextView) findViewById(R.id.detail_tv_name);
        tvContent = (TextView) findViewById(R.id.detail_tv_content);
        tvTime = (TextView) findViewById(R.id.detail_tv_time);
        countView = (TextView) findViewById(R.id.detail_tv_count);
        replyView = (TextView) findViewById(R.id.detail_tv_reply);
        favourView = (TextView) findViewById(R.id.detail_tv_favour);
        shareView = (TextView) findViewById(R.id.detail_tv_share);
        deleteView=(TextView)findViewById(R.id.tv_delete);
        avatarView = (XCRoundRectImageView) findViewById(R.id.detail_iv_icon);
        imageGrid = (MyGridView) findViewById(R.id.detail_gv_imgs);
        commentList = (MyListView) findViewById(R.id.detail_lv_comment);
        commentCountView=(TextView)findViewById(R.id.tv_plcount_new);
        videoLayout=(FrameLayout)findViewById(R.id.detail_videoshow);
        detail_video=(ImageView) findViewById(R.id.detail_video);
        backgroundImage = (ImageView) findViewById(R.id.iv_dyna_bg);
        addressView = (TextView) findViewById(R.id.detail_tv_address);
        weatherIcon = (ImageView) findViewById(R.id.iv_dyna_weather);
        weatherText = (TextView) findViewById(R.id.tv_dyna_weather);
        moodIcon = (ImageView) findViewById(R.id.iv_dyna_heartstate);
        weatherLayout = (RelativeLayout) findViewById(R.id.rl_user_moodandweather);

        singleImage = (ImageView) findViewById(R.id.iv_detail_oneimage);
        weekView = (TextView) findViewById(R.id.tv_dyna_week);

    }

    public void initData() {
        // One AbHttpUtil instance serves every request on this screen, so this timeout applies to
        // all the posts below.
        abHttpUtil = AbHttpUtil.getInstance(this);
        abHttpUtil.setTimeout(10000);
        title.setText("详情");
        backButton.setVisibility(View.VISIBLE);

        intent =getIntent();


        // Missing extras give sourceType 0 and position 0. Any exception while reading them is
        // swallowed and leaves info null, so the fill-in below is skipped and the screen keeps its
        // layout defaults.
        try {
            sourceType=intent.getIntExtra("from",0);
            position=intent.getIntExtra("position",0);
            info = (T) intent.getSerializableExtra("info");
        } catch (Exception e) {

        }
        // The caller must send an info object whose class matches from. A mismatch raises
        // ClassCastException at the first cast, and the catch at the end only takes
        // UnsupportedEncodingException from decodeText.
        try{

            if(info!=null){
                // DynamicBean holds a list of posts, and position selects one. The element is
                // passed to methods that take a PublishBean, so the list holds PublishBean values.
                if(sourceType==0){
                    dynaId = ((DynamicBean) info).getInfo().get(position).getDynaId();
                    ownerUserId =  ((DynamicBean) info).getInfo().get(position).getUserId();
                    content =  ((DynamicBean) info).getInfo().get(position).getContent();
                    // Both requests start now and answer later on their callbacks, so the like
                    // icon and the comment list appear after the rest of the screen.
                    loadPublishFavourState(((DynamicBean)info).getInfo().get(position));
                    loadPublishComments(((DynamicBean)info).getInfo().get(position));

                    // If the owner id equals the saved "userId", the button stays a
                    // delete button with type 1. Otherwise it is relabelled 举报 and type 2 sends
                    // the tap to DynaReportActivity. The other three branches repeat this rule.
                    if(((DynamicBean) info).getInfo().get(position).getUserId()== AbSharedUtil.getInt(this,"userId")){
                        deleteView.setVisibility(View.VISIBLE);
                    }else{
                        deleteView.setText("举报");
                        deleteView.setVisibility(View.VISIBLE);
                        type=2;
                    }

                    tvName.setText(((DynamicBean) info).getInfo().get(position).getUserName());
                    tvTime.setText(((DynamicBean) info).getInfo().get(position).getCreateDatetime());

                    // getWeekday reads the date part of the creation time, so the week label
                    // matches the date in tvTime.
                    weekView.setText(getWeekday(((DynamicBean) info).getInfo().get(position).getCreateDatetime()));
                    // Null or empty text hides the content view. Otherwise decodeText turns
                    // URL-encoded text back into plain text; for example "a%20b" and "a+b" both
                    // show as "a b".
                    if(((DynamicBean) info).getInfo().get(position).getContent()!=null&&!((DynamicBean) info).getInfo().get(position).getContent().equals("")){
                        tvContent.setText(decodeText(((DynamicBean) info).getInfo().get(position).getContent()));
                    }else{
                        tvContent.setVisibility(View.GONE);
                    }

                    GlideImageLoader.loadCachedImage(this, ((DynamicBean) info).getInfo().get(position).getBackgroundImg(), backgroundImage);
                    // In this branch the like total comes from the bean's count, not from the
                    // server praise list.
                    countView.setText(((DynamicBean) info).getInfo().get(position).getCount() + "");
                    GlideImageLoader.loadAvatar(this, ((DynamicBean) info).getInfo().get(position).getUserphoto(), avatarView, 50, 50);

                    // With no comments the label keeps the text from the layout.
                    if(((DynamicBean) info).getInfo().get(position).getPingluncount()>0){
                        commentCountView.setText("评论 "+((DynamicBean) info).getInfo().get(position).getPingluncount());
                    }

                    // An empty or missing address hides the address view rather than showing a
                    // blank line.
                    if(((DynamicBean) info).getInfo().get(position).getAddress()!=null&&!((DynamicBean) info).getInfo().get(position).getAddress().equals("")){
                        addressView.setText(((DynamicBean) info).getInfo().get(position).getAddress());
                    }else{
                        addressView.setVisibility(View.GONE);
                    }

                    if(((DynamicBean) info).getInfo().get(position).getWeather()!=null&&!((DynamicBean) info).getInfo().get(position).getWeather().equals("")) {
                        weatherLayout.setVisibility(View.VISIBLE);
                        // parseWeather turns the stored weather value into a label. Four labels
                        // pick their own icon, and any other label falls back to the cloud icon.
                        // The mood image loads only inside this branch, so a post without weather
                        // shows no mood either.
                        String weather=DateWeatherHelper.parseWeather(((DynamicBean) info).getInfo().get(position).getWeather());
                        weatherText.setText(weather+"   "+((DynamicBean) info).getInfo().get(position).getTemperature());
                        if(weather.equals("晴天")){
                            weatherIcon.setImageResource(R.mipmap.fine);
                        }else if(weather.equals("多云")){
                            weatherIcon.setImageResource(R.mipmap.cloud);
                        }else if(weather.equals("雨")){
                            weatherIcon.setImageResource(R.mipmap.rain);
                        }else if(weather.equals("雪")){
                            weatherIcon.setImageResource(R.mipmap.snow);
                        }else{
                            weatherIcon.setImageResource(R.mipmap.cloud);
                        }

                        GlideImageLoader.loadOverriddenImage(this, ((DynamicBean) info).getInfo().get(position).getMoodImg(),moodIcon);
                    }else{
                        weatherLayout.setVisibility(View.GONE);
                    }

                    // Only the first item decides between video and pictures. Its name is split on
                    // dots, and split drops trailing empty parts. With exactly one dot, the part
                    // after it is the suffix; otherwise "jpeg" stays. The suffix is then searched
                    // as a substring of the joined video extensions. So "a.mp4" is a video, while
                    // "a.png", or "x.y.mp4" with two dots, takes the picture path.
                    if(((DynamicBean) info).getInfo().get(position).getItemImages()!=null&&((DynamicBean) info).getInfo().get(position).getItemImages().size()>0){
                        String suf = "jpeg";
                        if(((DynamicBean) info).getInfo().get(position).getItemImages().get(0).split("\\.").length == 2){
                            suf = ((DynamicBean) info).getInfo().get(position).getItemImages().get(0).split("\\.")[1];
                        }
                        if("3gpmp4flvmkvavi".contains(suf)){
                            videoLayout.setVisibility(View.VISIBLE);
                            detail_video.setVisibility(View.VISIBLE);
                            detail_video.setImageResource(R.drawable.abimage_empty);
                            // The empty placeholder shows until the first-frame loader answers.
                            // The loader gets the bucket base url plus the stored name, and either
                            // callback form, a bitmap or a local file path, replaces the
                            // placeholder.
                            MyApplication.getInstance().contextHelper
                                    .loadVideoFirstFrame(detail_video,ApiUrls.ossBucketBaseUrl+ ((DynamicBean) info).getInfo().get(position).getItemImages().get(0), new VideoFirstFrameListener() {
                                        @Override
                                        public void getVideoFirstComplete(Bitmap frame) {
                                            detail_video.setImageBitmap(frame);
                                        }
                                        @Override
                                        public void getVideoFirstComplete(String uriPath) {
                                            detail_video.setImageURI(Uri.fromFile(new File(uriPath)));
                                        }
                                    });
                            detail_video.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Playback receives the stored name without the bucket base
                                    // url that the frame loader was given.
                                    playVideo(((DynamicBean) info).getInfo().get(position).getItemImages().get(0));
                                }
                            });
                        }else{
                            // Two or more pictures fill the grid through GridImgAdapter. A single
                            // picture goes to the one-image view instead, loaded with the value 6
                            // passed to the loader, and a tap on it opens the viewer at index 0.
                            if(((DynamicBean) info).getInfo().get(position).getItemImages().size()>=2){
                                imageAdapter = new GridImgAdapter(RecordDetailActivity.this,((DynamicBean) info).getInfo().get(position).getItemImages());
                                imageGrid.setAdapter(imageAdapter);
                            }else{
                                GlideImageLoader.loadFitXYTransformedImage(this,((DynamicBean) info).getInfo().get(position).getItemImages().get(0), singleImage, 6);
                                singleImage.setVisibility(View.VISIBLE);
                                singleImage.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        // The cast needs the stored list to be an ArrayList.
                                        // Another List class would throw ClassCastException on the
                                        // tap, not here.
                                        imageBrower(0, (ArrayList<String>)(((DynamicBean) info).getInfo().get(position).getItemImages()));
                                    }
                                });
                            }

                        }


                    }


                }else if(sourceType==2){

                    // Unlike branch 0, this branch fetches the like state and comments by post id
                    // plus the saved user id. The like total comes from loadPraiseCount rather
                    // than from the bean.
                    dynaId = ((CommentPraiseBean) info).getDynaId();
                    ownerUserId =  ((CommentPraiseBean) info).getUserId();
                    content =  ((CommentPraiseBean) info).getDynaContext();
                    loadFavourState(((CommentPraiseBean) info).getDynaId() + "", AbSharedUtil.getInt(this,"userId") + "");
                    loadComments(((CommentPraiseBean) info).getDynaId() + "", AbSharedUtil.getInt(this,"userId") + "");

                    if(((CommentPraiseBean) info).getPingluncount()>0){
                        commentCountView.setText("评论 "+((CommentPraiseBean) info).getPingluncount());
                    }
                    // Same owner test as the other branches: the viewer deletes their own post and
                    // reports anyone else's.
                    if(((CommentPraiseBean) info).getUserId()== AbSharedUtil.getInt(this,"userId")){
                        deleteView.setVisibility(View.VISIBLE);
                    }else{
                        deleteView.setText("举报");
                        deleteView.setVisibility(View.VISIBLE);
                        type=2;
                    }

                    tvName.setText(((CommentPraiseBean) info).getUserName());
                    tvTime.setText(((CommentPraiseBean) info).getCreateDatetime());

                    weekView.setText(getWeekday(((CommentPraiseBean) info).getCreateDatetime()));

                    // Same rule as branch 0: empty text hides the view, and other text is
                    // URL-decoded.
                    if(((CommentPraiseBean) info).getDynaContext()!=null&&!((CommentPraiseBean) info).getDynaContext().equals("")){
                        tvContent.setText(decodeText(((CommentPraiseBean) info).getDynaContext()));
                    }else{
                        tvContent.setVisibility(View.GONE);
                    }

                    if(((CommentPraiseBean) info).getAddress()!=null&&!((CommentPraiseBean) info).getAddress().equals("")){
                        addressView.setText(((CommentPraiseBean) info).getAddress());
                    }else{
                        addressView.setVisibility(View.GONE);
                    }

                    // Weather and mood follow the same mapping as branch 0.
                    if(((CommentPraiseBean) info).getWeather()!=null&&!((CommentPraiseBean) info).getWeather().equals("")) {
                        weatherLayout.setVisibility(View.VISIBLE);
                        String weather=DateWeatherHelper.parseWeather(((CommentPraiseBean) info).getWeather());
                        weatherText.setText(weather+"   "+((CommentPraiseBean) info).getTemperature());
                        if(weather.equals("晴天")){
                            weatherIcon.setImageResource(R.mipmap.fine);
                        }else if(weather.equals("多云")){
                            weatherIcon.setImageResource(R.mipmap.cloud);
                        }else if(weather.equals("雨")){
                            weatherIcon.setImageResource(R.mipmap.rain);
                        }else if(weather.equals("雪")){
                            weatherIcon.setImageResource(R.mipmap.snow);
                        }else{
                            weatherIcon.setImageResource(R.mipmap.cloud);
                        }

                        GlideImageLoader.loadOverriddenImage(this, ((CommentPraiseBean) info).getMoodImg(),moodIcon);
                    }else{
                        weatherLayout.setVisibility(View.GONE);
                    }


                    GlideImageLoader.loadCachedImage(this, ((CommentPraiseBean) info).getBackgroundImg(), backgroundImage);

                    // loadPraiseCount casts info to CommentPraiseBean, which holds only in this
                    // branch. It fills countView once the server answers.
                    loadPraiseCount();
                    GlideImageLoader.loadAvatar(this, ((CommentPraiseBean) info).getUserPhoto(), avatarView, 50, 50);

                    // Same video and picture choice as branch 0, applied to getImage.
                    if(((CommentPraiseBean) info).getImage()!=null&&((CommentPraiseBean) info).getImage().size()>0){
                        String suf = "jpeg";
                        if(((CommentPraiseBean) info).getImage().get(0).split("\\.").length == 2){
                            suf = ((CommentPraiseBean) info).getImage().get(0).split("\\.")[1];
                        }
                        if("3gpmp4flvmkvavi".contains(suf)){
                            videoLayout.setVisibility(View.VISIBLE);
                            detail_video.setVisibility(View.VISIBLE);
                            detail_video.setImageResource(R.drawable.abimage_empty);
                            MyApplication.getInstance().contextHelper
                                    .loadVideoFirstFrame(detail_video,ApiUrls.ossBucketBaseUrl+ ((CommentPraiseBean) info).getImage().get(0), new VideoFirstFrameListener() {
                                        @Override
                                        public void getVideoFirstComplete(Bitmap frame) {
                                            detail_video.setImageBitmap(frame);
                                        }
                                        @Override
                                        public void getVideoFirstComplete(String uriPath) {
                                            detail_video.setImageURI(Uri.fromFile(new File(uriPath)));
                                        }
                                    });
                            detail_video.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    playVideo(((CommentPraiseBean) info).getImage().get(0));
                                }
                            });
                        }else {

                            if(((CommentPraiseBean) info).getImage().size()>=2){
                                imageAdapter = new GridImgAdapter(RecordDetailActivity.this,((CommentPraiseBean) info).getImage());
                                imageGrid.setAdapter(imageAdapter);
                            }else{
                                GlideImageLoader.loadFitXYTransformedImage(this,((CommentPraiseBean) info).getImage().get(0), singleImage, 6);
                                singleImage.setVisibility(View.VISIBLE);
                                singleImage.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        imageBrower(0, (ArrayList<String>)(((CommentPraiseBean) info).getImage()));
                                    }
                                });
                            }

                        }

                    }


                }else if(sourceType==1){
                    // The PublishBean is used directly. Comments are loaded by the owner id, while
                    // the like state is loaded by the saved user id.
                    dynaId = ((PublishBean) info).getDynaId();
                    ownerUserId =  ((PublishBean) info).getUserId();
                    content =  ((PublishBean) info).getDynaContext();
                    loadFavourState(((PublishBean) info).getDynaId() + "", AbSharedUtil.getInt(this,"userId") + "");
                    loadPublishComments(((PublishBean)info));
                    tvName.setText(((PublishBean)info).getUserName());

                    if(((PublishBean)info).getUserId()== AbSharedUtil.getInt(this,"userId")){
                        deleteView.setVisibility(View.VISIBLE);
                    }else{
                        deleteView.setText("举报");
                        deleteView.setVisibility(View.VISIBLE);
                        type=2;
                    }

                    if(((PublishBean)info).getPingluncount()>0){
                        commentCountView.setText("评论 "+((PublishBean)info).getPingluncount());
                    }

                    tvTime.setText(((PublishBean) info).getCreateDatetime());
                    weekView.setText(getWeekday(((PublishBean) info).getCreateDatetime()));

                    // A null text hides the view here. The block below decodes non-empty text, and
                    // any exception it raises is swallowed, which leaves the content view as the
                    // layout set it.
                    if(((PublishBean) info).getDynaContext()==null){
                        tvContent.setVisibility(View.GONE);
                    }

                    if(((PublishBean)info).getAddress()!=null&&!((PublishBean)info).getAddress().equals("")){
                        addressView.setText(((PublishBean)info).getAddress());
                    }else{
                        addressView.setVisibility(View.GONE);
                    }

                    GlideImageLoader.loadCachedImage(this, ((PublishBean) info).getBackgroundImg(), backgroundImage);

                    try{
                        if(!((PublishBean) info).getDynaContext().equals("")&&((PublishBean) info).getDynaContext()!=null){
                            tvContent.setText(URLDecoder.decode(((PublishBean) info).getDynaContext(), "UTF-8"));
                        }else{
                            tvContent.setVisibility(View.GONE);
                        }
                    }catch (Exception e){

                    }

                    if(((PublishBean) info).getWeather()!=null&&!((PublishBean) info).getWeather().equals("")) {
                        weatherLayout.setVisibility(View.VISIBLE);
                        String weather=DateWeatherHelper.parseWeather(((PublishBean) info).getWeather());
                        weatherText.setText(weather+"   "+((PublishBean) info).getTemperature());
                        if(weather.equals("晴天")){
                            weatherIcon.setImageResource(R.mipmap.fine);
                        }else if(weather.equals("多云")){
                            weatherIcon.setImageResource(R.mipmap.cloud);
                        }else if(weather.equals("雨")){
                            weatherIcon.setImageResource(R.mipmap.rain);
                        }else if(weather.equals("雪")){
                            weatherIcon.setImageResource(R.mipmap.snow);
                        }else{
                            weatherIcon.setImageResource(R.mipmap.cloud);
                        }

                        GlideImageLoader.loadOverriddenImage(this, ((PublishBean) info).getMoodImg(),moodIcon);
                    }else{
                        weatherLayout.setVisibility(View.GONE);
                    }

                    // As in branch 0, the like total comes from the bean's count.
                    countView.setText(((PublishBean) info).getCount() + "");
                    GlideImageLoader.loadAvatar(this, ((PublishBean) info).getUserphoto(), avatarView, 50, 50);
                    if(((PublishBean) info).getItemImages()!=null&&((PublishBean) info).getItemImages().size()>0){
                        String suf = "jpeg";
                        if(((PublishBean) info).getItemImages().get(0).split("\\.").length == 2) {
                            suf = ((PublishBean) info).getItemImages().get(0).split("\\.")[1];
                        }
                        if("3gpmp4flvmkvavi".contains(suf)) {
                            videoLayout.setVisibility(View.VISIBLE);
                            detail_video.setVisibility(View.VISIBLE);
                            detail_video.setImageResource(R.drawable.abimage_empty);
                            MyApplication.getInstance().contextHelper
                                    .loadVideoFirstFrame(detail_video,ApiUrls.ossBucketBaseUrl+ ((PublishBean) info).getItemImages().get(0), new VideoFirstFrameListener() {
                                        @Override
                                        public void getVideoFirstComplete(Bitmap frame) {
                                            detail_video.setImageBitmap(frame);
                                        }
                                        @Override
                                        public void getVideoFirstComplete(String uriPath) {
                                            detail_video.setImageURI(Uri.fromFile(new File(uriPath)));
                                        }
                                    });
                            detail_video.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    playVideo(((PublishBean) info).getItemImages().get(0));
                                }
                            });
                        } else{
                            // More than one picture fills the grid, which matches the two-or-more
                            // rule of the first two branches.
                            if(((PublishBean) info).getItemImages().size() > 1){
                                imageAdapter = new GridImgAdapter(RecordDetailActivity.this, ((PublishBean) info).getItemImages());
                                imageGrid.setAdapter(imageAdapter);
                            }else{
                                GlideImageLoader.loadFitXYTransformedImage(this, ((PublishBean) info).getItemImages().get(0), singleImage, 6);
                                singleImage.setVisibility(View.VISIBLE);
                                singleImage.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        imageBrower(0, (ArrayList<String>)(((PublishBean) info).getItemImages()));
                                    }
                                });
                            }
                        }

                    }

                }else{
                    // Any from value other than 0, 1 or 2 lands here. This bean exposes public
                    // fields rather than getters, and its comments load through
                    // loadDynamicComments.
                    dynaId = ((CurrentDynamicBean.DataBean) info).dynaId;
                    ownerUserId =  ((CurrentDynamicBean.DataBean) info).userId;
                    content =  ((CurrentDynamicBean.DataBean) info).dynaContext;
                    loadFavourState(((CurrentDynamicBean.DataBean) info).dynaId + "", AbSharedUtil.getInt(this,"userId") + "");
                    loadDynamicComments(((CurrentDynamicBean.DataBean) info));

                    tvName.setText(((CurrentDynamicBean.DataBean) info).userName);
                    if(((CurrentDynamicBean.DataBean) info).userId== AbSharedUtil.getInt(this,"userId")) {
                        deleteView.setVisibility(View.VISIBLE);
                    }else{
                        deleteView.setText("举报");
                        deleteView.setVisibility(View.VISIBLE);
                        type=2;
                    }
                    if(((CurrentDynamicBean.DataBean) info).address!=null&&!((CurrentDynamicBean.DataBean) info).address.equals("")){
                        addressView.setText(((CurrentDynamicBean.DataBean) info).address);
                    }else{
                        addressView.setVisibility(View.GONE);
                    }
                    GlideImageLoader.loadCachedImage(this, ((CurrentDynamicBean.DataBean) info).backgroundImg, backgroundImage);
                    if(((CurrentDynamicBean.DataBean) info).pingluncount>0){
                        commentCountView.setText("评论 "+((CurrentDynamicBean.DataBean) info).pingluncount);
                    }

                    tvTime.setText(((CurrentDynamicBean.DataBean) info).createDatetime);
                    weekView.setText(getWeekday(((CurrentDynamicBean.DataBean) info).createDatetime));

                    // Same null and empty handling as branch 1; a decode exception leaves the view
                    // unchanged.
                    if(((CurrentDynamicBean.DataBean) info).dynaContext==null){
                        tvContent.setVisibility(View.GONE);
                    }
                    try{
                        if(!((CurrentDynamicBean.DataBean) info).dynaContext.equals("")&&((CurrentDynamicBean.DataBean) info).dynaContext!=null){
                            tvContent.setText(URLDecoder.decode(((CurrentDynamicBean.DataBean) info).dynaContext, "UTF-8"));
                        }else{
                            tvContent.setVisibility(View.GONE);
                        }
                    }catch (Exception e){

                    }

                    if(((CurrentDynamicBean.DataBean) info).weather!=null&&!((CurrentDynamicBean.DataBean) info).weather.equals("")) {
                        weatherLayout.setVisibility(View.VISIBLE);
                        String weather=DateWeatherHelper.parseWeather(((CurrentDynamicBean.DataBean) info).weather);
                        weatherText.setText(weather+"   "+((CurrentDynamicBean.DataBean) info).temperature);
                        if(weather.equals("晴天")){
                            weatherIcon.setImageResource(R.mipmap.fine);
                        }else if(weather.equals("多云")){
                            weatherIcon.setImageResource(R.mipmap.cloud);
                        }else if(weather.equals("雨")){
                            weatherIcon.setImageResource(R.mipmap.rain);
                        }else if(weather.equals("雪")){
                            weatherIcon.setImageResource(R.mipmap.snow);
                        }else{
                            weatherIcon.setImageResource(R.mipmap.cloud);
                        }
                        GlideImageLoader.loadOverriddenImage(this, ((CurrentDynamicBean.DataBean) info).moodImg,moodIcon);
                    }else{
                        weatherLayout.setVisibility(View.GONE);
                    }



                    countView.setText(((CurrentDynamicBean.DataBean) info).count + "");
                    GlideImageLoader.loadAvatar(this, ((CurrentDynamicBean.DataBean) info).userPhoto, avatarView, 50, 50);
                    if(((CurrentDynamicBean.DataBean) info).itemImages!=null&&((CurrentDynamicBean.DataBean) info).itemImages.size()>0){
                        String suf = "jpeg";
                        if(((CurrentDynamicBean.DataBean) info).itemImages.get(0).split("\\.").length == 2){
                            suf = ((CurrentDynamicBean.DataBean) info).itemImages.get(0).split("\\.")[1];
                        }
                        // Same video and picture rule, applied to the itemImages field.
                        if("3gpmp4flvmkvavi".contains(suf)){
                            videoLayout.setVisibility(View.VISIBLE);
                            detail_video.setVisibility(View.VISIBLE);
                            detail_video.setImageResource(R.drawable.abimage_empty);
                            MyApplication.getInstance().contextHelper
                                    .loadVideoFirstFrame(detail_video,ApiUrls.ossBucketBaseUrl+ ((CurrentDynamicBean.DataBean) info).itemImages.get(0), new VideoFirstFrameListener() {
                                        @Override
                                        public void getVideoFirstComplete(Bitmap frame) {
                                            detail_video.setImageBitmap(frame);
                                        }
                                        @Override
                                        public void getVideoFirstComplete(String uriPath) {
                                            detail_video.setImageURI(Uri.fromFile(new File(uriPath)));
                                        }
                                    });
                            detail_video.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    playVideo(((CurrentDynamicBean.DataBean) info).itemImages.get(0));
                                }
                            });
                        }else{
                            if(((CurrentDynamicBean.DataBean) info).itemImages.size() > 1){

                                imageAdapter = new GridImgAdapter(RecordDetailActivity.this, ((CurrentDynamicBean.DataBean) info).itemImages);
                                imageGrid.setAdapter(imageAdapter);
                            }else{
                                GlideImageLoader.loadFitXYTransformedImage(this, ((CurrentDynamicBean.DataBean) info).itemImages.get(0), singleImage, 6);
                                singleImage.setVisibility(View.VISIBLE);
                                singleImage.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        imageBrower(0,(ArrayList<String>)(((CurrentDynamicBean.DataBean) info).itemImages));
                                    }
                                });
                            }
                        }

                    }


                }

            }
        }catch (UnsupportedEncodingException e) {
            // Only decodeText declares this exception; it is printed, and whatever was filled in
            // before it stays on screen.
            e.printStackTrace();
        }

    }

    /**
     * URL-decodes a post's text as UTF-8. Text that is not valid encoding, such as a bare "%", is
     * returned as it is.
     */
    private static String decodeText(String text) throws UnsupportedEncodingException {
        // URLDecoder turns both "%20" and "+" into a space.
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (IllegalArgumentException e) {
            return text;
        }
    }

    /**
     * 打开图片查看器
     *
     * @param position
     * @param urls2
     */
    protected void imageBrower(int position, ArrayList<String> urls2) {
        // Passes the whole list and the start index, under the keys image_urls and image_index.
        Intent intent = new Intent(this, ImagePagerActivity.class);
		intent.putExtra("image_urls", urls2);
        intent.putExtra("image_index", position);
        startActivity(intent);
    }

    /**
     * Needs info to be a CommentPraiseBean, so only the sourceType 2 branch calls it. On a true
     * status the list size becomes favourCount and the text of countView, and an empty list clears
     * that text. A non-empty list also sets favoured and the like icon from isFavouredByMe. A
     * false status or a failed request leaves everything as it was.
     */
    private void loadPraiseCount() {
        AbRequestParams params = new AbRequestParams();
        params.put("dynaId", ((CommentPraiseBean) info).getDynaId() + "");
        params.put("userId", AbSharedUtil.getInt(this,"userId") + "");
        abHttpUtil.post(AppConstant.urlGetUserDynaPraiseList, params, new AbStringHttpResponseListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                PraiseBean simpleBean = AbJsonUtil.fromJson(content, PraiseBean.class);
                if(simpleBean.getStatus()){
                    favourCount=simpleBean.getData().size();
                    praiseList=simpleBean.getData();
                    // With an empty list nobody has liked the post, so favoured keeps its value
                    // and the icon stays as the layout drew it.
                    if(simpleBean.getData().size()>0){
                        if(isFavouredByMe(simpleBean.getData())){
                            favoured=true;
                            drawable= getResources().getDrawable( R.mipmap.red_favour);
                        }else{
                            favoured=false;
                            drawable= getResources().getDrawable( R.mipmap.favour);
                        }
                        favourView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    }
                    if(favourCount==0){
                        countView.setText("");
                    }else{
                        countView.setText(favourCount + "");
                    }

                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
            }
        });
    }

    public void bindListeners() {
        // One onClick handles every button, told apart by view id, and comment rows go to
        // onItemClick.
        backButton.setOnClickListener(this);
        replyView.setOnClickListener(this);
        favourView.setOnClickListener(this);
        countView.setOnClickListener(this);
        shareView.setOnClickListener(this);
        deleteView.setOnClickListener(this);
        commentList.setOnItemClickListener(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share SDK's hold on this activity once the screen is gone.
        UMShareAPI.get(this).release();
    }

    @Override
    public void onClick(View v) {
        //判断是否登录
        if(v.getId()==R.id.tv_back_topstyle||AbSharedUtil.getBoolean(this,"isLogin",false)){
            switch (v.getId()) {
                case R.id.tv_back_topstyle:
                    finish();
                    break;
                case R.id.detail_tv_reply://回复
                    // A reply target of 0 with no name means a comment on the post itself. The
                    // post methods then address that comment to the post owner.
                    if(sourceType==0){
                        showPublishReplyDialog(((DynamicBean) info).getInfo().get(position), 0,null);
                    }else if(sourceType==1){
                        showPublishReplyDialog(((PublishBean)info), 0,null);
                    }else if(sourceType==2){
                        showCommentReplyDialog(((CommentPraiseBean) info).getDynaId() + "", 0,null);
                    }else{
                        showReplyDialog((CurrentDynamicBean.DataBean)info, 0,null);
                    }
                    break;
                case R.id.detail_tv_favour://点赞
                    // favoured comes from the praise list or an earlier like in this screen, so a
                    // repeated like is refused here without a request.
                    if(favoured){
                        AbToastUtil.showToast(this,"你已赞过该动态");
                    }else{
                        if(sourceType==0){
                            favourPublish(((DynamicBean) info).getInfo().get(position));
                        }else if(sourceType==1){
                            favourPublish(((PublishBean)info));
                        }else if(sourceType==2){
                            favourByDynaId(((CommentPraiseBean) info).getDynaId() + "");
                        }else{
                            favourDynamic((CurrentDynamicBean.DataBean) info);
                        }

                    }
                    break;
                case R.id.detail_tv_count://评论和赞数量点击事件
                    // PraiseActivity receives the post under a key that depends on sourceType:
                    // favourList for 0 and 1, favourList1 for 2, and favourListNew otherwise.
                    Intent intent=new Intent(RecordDetailActivity.this,PraiseActivity.class);
                    if(sourceType==0){
                        intent.putExtra("favourList",(Serializable)((DynamicBean) info).getInfo().get(position));
                    }else if(sourceType==1){
                        intent.putExtra("favourList",(PublishBean)info);
                    }else if(sourceType==2){
                        intent.putExtra("favourList1",(CommentPraiseBean)info);
                    }else{
                        intent.putExtra("favourListNew",(CurrentDynamicBean.DataBean)info);
                    }
                    startActivity(intent);
                    break;
                case R.id.detail_tv_share://点击分享
                    // The avatar as currently shown becomes the share thumbnail, converted by
                    // drawableToBitmap.
                    Drawable drawable = avatarView.getDrawable();
                    UMImage image = new UMImage(this, drawableToBitmap(drawable));
                    image.compressStyle = UMImage.CompressStyle.SCALE;
                    // Of the two compressStyle assignments, the later one, QUALITY, is the value
                    // that stays.
                    image.compressStyle = UMImage.CompressStyle.QUALITY;
                    image.compressFormat = Bitmap.CompressFormat.PNG;

                    // The shared link is the server share page for this dynaId.
                    UMWeb web = new UMWeb(ApiUrls.BASE_URL+"fulu/dynaShare?dynaId="+dynaId);
                    web.setTitle("福禄传承-从点滴记录开始！");//标题
                    web.setThumb(image);  //缩略图
                    try{
                        // Null content is shared as an empty description, and encoded text is
                        // decoded first.
                        web.setDescription(decodeText(content == null ? "" : content));//描述
                    }catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }

                    // Three target platforms are offered in the share panel. shareListener reports
                    // the outcome and, on success, records the share with the server.
                    new ShareAction(this)
                            .setDisplayList(SHARE_MEDIA.QQ,SHARE_MEDIA.WEIXIN,SHARE_MEDIA.WEIXIN_CIRCLE)
                            .withText("hello")
                            .withMedia(web)
                            .setCallback(shareListener)
                            .open();
                    break;
                case R.id.tv_delete:
                    // type 1 means the viewer owns the post and gets a delete confirmation. type 2
                    // opens DynaReportActivity with the post id passed as a string.
                    if(type==1){
                        showDeleteDialog();
                    }else{
                        Intent intentReport=new Intent(RecordDetailActivity.this,DynaReportActivity.class);
                        intentReport.putExtra("dynaId",dynaId+"");
                        startActivity(intentReport);
                    }
                    break;
                default:
                    break;

            }
        }else{
            AbToastUtil.showToast(this,"注册登录后，可使用更多功能哦！");
            startActivity(new Intent(this,LoginRegisterActivity.class));
        }

    }

    /**
     * Drawable转换成Bitmap
     *
     * @param d 要转化的Drawable
     * @return Bitmap
     */
    public static final Bitmap drawableToBitmap(Drawable d) {
        // Draws the drawable at its intrinsic size onto a new bitmap. A drawable that is not
        // opaque gets ARGB_8888 so its alpha survives, while an opaque one uses the smaller
        // RGB_565. Drawables without an intrinsic size report -1, and Bitmap.createBitmap rejects
        // sizes below 1.
        Bitmap bmp = Bitmap.createBitmap(d.getIntrinsicWidth(),
                d.getIntrinsicHeight(), d.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                        : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bmp);
        // setBounds sets where draw paints. Without it, the drawable would paint into whatever
        // bounds it already had.
        d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        d.draw(canvas);
        return bmp;
    }

    public Bitmap getVideoFrame(String uri) throws IOException {
            // Reads one frame from a media URI, passing an empty header map as for a network
            // source. getFrameAtTime with no time lets the retriever choose a representative
            // frame. Any runtime failure is printed and gives null, and the finally block releases
            // the retriever in every case.
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            Bitmap bitmap = null;
            try {

                retriever.setDataSource(uri, new HashMap<String, String>());
                bitmap = retriever.getFrameAtTime();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (RuntimeException e) {
                e.printStackTrace();
            } finally {
                try {
                    retriever.release();
                } catch (RuntimeException ex) {
                    ex.printStackTrace();
                }
            }
        Log.v("bitmap","bitmap="+bitmap);
            return bitmap;
    }

    /**
     * 三方动态显示回复评论的窗口
     */
    private void showReplyDialog(final CurrentDynamicBean.DataBean obj, final int toUserId,String touserName) {
        // Builds a bottom dialog from dialog_comment. Clearing FLAG_ALT_FOCUSABLE_IM lets the
        // EditText inside an AlertDialog bring up the soft keyboard.
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_comment);
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        final EditText commentInput = (EditText) window.findViewById(R.id.dialog_et_comment);

        // A match with the saved "userId" shows a toast, closes the dialog and returns
        // before the send button gets a listener.
        if(toUserId==AbSharedUtil.getInt(this, "userId")){
            AbToastUtil.showToast(this,"无法回复自己");
            dialog.dismiss();
            return;
        }
        // A reply to a comment names that commenter in the hint, and a reply to the post names the
        // owner.
        if(touserName!=null){
            commentInput.setHint("回复" + touserName);
        }else{
            commentInput.setHint("回复" + obj.userName);
        }

        Button sendButton = (Button) window.findViewById(R.id.dialog_bt_send);
        sendButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Text containing emoji is refused with a toast, and the dialog closes, so what
                // was typed is lost.
                if(EmojiUtils.containsEmoji(commentInput.getText().toString())){
                    AbToastUtil.showToast(RecordDetailActivity.this,"无法回复表情哦");
                    dialog.dismiss();
                    return;
                }
                dialog.dismiss();
                // postDynamicComment refuses an empty result from InputUtils before sending.
                postDynamicComment(obj, InputUtils.getText(commentInput), toUserId);
            }
        });
    }

    /**
     *显示删除对话框
     */
    private void showDeleteDialog() {
        // Confirm dialog built from notice_layout. The sure button posts the delete for the
        // current post id, and cancel only closes the dialog.
        final AlertDialog dlg = new AlertDialog.Builder(this, R.style.dialog).create();
        dlg.show();
        Window window = dlg.getWindow();
        window.setGravity(Gravity.CENTER);
        // 设置窗口的内容页面,notice_layout.xml文件中定义view内容
        window.setContentView(R.layout.notice_layout);
        Button btn_sure = (Button) window.findViewById(R.id.btn_sure);
        Button btn_cancel = (Button) window.findViewById(R.id.btn_cancel);
        btn_sure.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Each branch reads the post id from the bean class that sourceType names, as
                // initData did.
                if(sourceType==0){
                    delete(((DynamicBean) info).getInfo().get(position).getDynaId()+"");
                }else if(sourceType==1){
                    delete(((PublishBean) info).getDynaId()+"");
                }else if(sourceType==2){
                    delete(((CommentPraiseBean) info).getDynaId()+"");
                }else{
                    delete(((CurrentDynamicBean.DataBean) info).dynaId+"");
                }

                // The activity closes only after the server confirms the delete.
                dlg.cancel();
            }

        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dlg.cancel();
            }

        });

    }

    /**
     * Posts the id to the delete url. A true status finishes the activity; a false status or a
     * failed request shows a toast and leaves the screen open.
     */
    private void delete(String dynaid){
        AbRequestParams params = new AbRequestParams();
        params.put("dynaId", dynaid);
        abHttpUtil.post(AppConstant.urlDelUserDyna, params, new AbStringHttpResponseListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(int statusCode, String content) {
                BaseBean data = AbJsonUtil.fromJson(content, BaseBean.class);
                if (data.getStatus()) {
                    finish();
                } else {
                    AbToastUtil.showToast(RecordDetailActivity.this, "删除失败");
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                AbToastUtil.showToast(RecordDetailActivity.this, "删除失败");
            }
        });

    }

    /**
     * 分享动态
     *
     * @param userId  当前登录用户ID
     * @param dynaId  被分享动态ID
     * @param shareUserId  动态归属人ID
     */
    private void shareDynamic(int userId, int dynaId, int shareUserId){

        // Records a finished share with the server through Retrofit and RxJava. The request runs
        // on the io scheduler and the result is handled on the main thread. A true status shows a
        // success toast, otherwise the server's info text is shown, and a network error shows a
        // generic toast.
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId+"");
        params.put("dynaId", dynaId+"");
        params.put("shareUserId", shareUserId+"");
        getApiService().submitShareRecord(ApiUrls.addDynaShare, params).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Observer<CommonBean>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {

            }

            @Override
            public void onNext(CommonBean commonBean) {
                if (commonBean.status) {
                    AbToastUtil.showToast(RecordDetailActivity.this, "分享成功");
                } else {
                    AbToastUtil.showToast(RecordDetailActivity.this, commonBean.info);
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                AbToastUtil.showToast(RecordDetailActivity.this, "分享出错");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public CommonActionApi getApiService() {
        // Builds a new API proxy from the shared Retrofit instance on every call.
        return RetrofitClient.getInstance().getRetrofit().create(CommonActionApi.class);
    }

    /**
     * Callbacks from the share SDK for the ShareAction opened in onClick. Only onResult reports
     * back to the server, passing the viewer id, dynaId and ownerUserId.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            shareDynamic(AbSharedUtil.getInt(RecordDetailActivity.this, "userId"), dynaId, ownerUserId);
            Toast.makeText(RecordDetailActivity.this,platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // A non-null error is shown as the platform app not being installed, and a null error
            // as a plain share failure.
            if(t!=null){
                Toast.makeText(RecordDetailActivity.this,platform + "未安装应用", Toast.LENGTH_SHORT).show();
            }else{
                Toast.makeText(RecordDetailActivity.this,platform + " 分享失败了", Toast.LENGTH_SHORT).show();
            }


        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(RecordDetailActivity.this,platform + " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the share SDK, which uses them to deliver the shareListener
        // callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 显示回复评论的窗口
     */
    private void showCommentReplyDialog(final String dynaId, final int toUserId,String touserName) {
        // Reached only from sourceType 2. The hint names the post owner read from info, so info
        // must be a CommentPraiseBean. The send button closes the dialog and hands the text to
        // postComment with the id and target it was given.
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_comment);
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        final EditText commentInput = (EditText) window.findViewById(R.id.dialog_et_comment);

            commentInput.setHint("回复" + ((CommentPraiseBean) info).getUserName());
        Button sendButton = (Button) window.findViewById(R.id.dialog_bt_send);
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                postComment(dynaId, InputUtils.getText(commentInput), toUserId);
            }
        });
    }

    /**
     * Same dialog as showReplyDialog, but for a PublishBean. It serves sourceType 0 and 1 and
     * sends through postPublishComment.
     */
    private void showPublishReplyDialog(final PublishBean obj, final int toUserId, String touserName) {
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_comment);
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        final EditText commentInput = (EditText) window.findViewById(R.id.dialog_et_comment);

        // A target equal to the saved userId shows a toast, closes the dialog and returns before
        // the send button gets a listener.
        if(toUserId==AbSharedUtil.getInt(this, "userId")){
            AbToastUtil.showToast(this,"无法回复自己");
            dialog.dismiss();
            return;
        }
        if(touserName!=null){
            commentInput.setHint("回复" + touserName);
        }else{
            commentInput.setHint("回复" + obj.getUserName());
        }
        Button sendButton = (Button) window.findViewById(R.id.dialog_bt_send);
        sendButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if(EmojiUtils.containsEmoji(commentInput.getText().toString())){
                    AbToastUtil.showToast(RecordDetailActivity.this,"无法回复表情哦");
                    dialog.dismiss();
                    return;
                }
                dialog.dismiss();
                postPublishComment(obj, InputUtils.getText(commentInput), toUserId);
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position here is the tapped row, and the comment at that row gives the reply target.
        System.out.println(((CommentBean) commentAdapter.getItem(position)).getCommentId()+"");
        int userid=((CommentBean) commentAdapter.getItem(position)).getUserId();
        String username=((CommentBean) commentAdapter.getItem(position)).getUserName();
        if(sourceType==0){
            // The post index is read as this.position because the position parameter shadows the
            // field.
            showPublishReplyDialog(((DynamicBean) info).getInfo().get(this.position), userid,username);
        }else if(sourceType==1){
            showPublishReplyDialog(((PublishBean)info), userid,username);
        }else if(sourceType==2){
            // For sourceType 2 the tapped comment's author is not passed on; the reply goes to the
            // post with target 0.
            showCommentReplyDialog(((CommentPraiseBean) info).getDynaId() + "", 0,null);
        }else{
            showReplyDialog((CurrentDynamicBean.DataBean)info, userid,username);
        }
    }

    /**
     * 赞某条动态
     *
     */
    private void favourPublish(PublishBean obj) {
        // Shows the loading dialog before posting a like with the viewer id and the current local
        // time as yyyy-MM-dd HH:mm:ss. On a true status it sets the isFavour preference, favoured
        // and the red icon. It also shows the bean's count plus one; for example, a count of 4
        // shows 5. The loading dialog is dismissed on every outcome.
        loadingDialog.show();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        AbRequestParams params = new AbRequestParams();
        params.put("dynaId", obj.getDynaId()+"");
        params.put("userId", AbSharedUtil.getInt(this, "userId")+"");
        params.put("createDatatime", format.format(new Date()));
        abHttpUtil.post(AppConstant.urlAddUserDynaPraise, params, new AbStringHttpResponseListener() {

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                BaseBean simpleBean = AbJsonUtil.fromJson(content, BaseBean.class);
                if (simpleBean.getStatus()) {

                    AbSharedUtil.putBoolean(RecordDetailActivity.this, "isFavour", true);
                    // favoured blocks a second like, so the count plus one is shown at most once
                    // per screen.
                    countView.setText((obj.getCount() + 1) + "");
                    favoured=true;
                    drawable= getResources().getDrawable( R.mipmap.red_favour);
                    favourView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                }
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    /**
     * 三方动态点赞
     *
     */
    private void favourDynamic(CurrentDynamicBean.DataBean obj) {
        // Same like request for a CurrentDynamicBean.DataBean. Here the loading dialog opens in
        // onStart, and onFinish closes it.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        AbRequestParams params = new AbRequestParams();
        params.put("dynaId", obj.dynaId+"");
        params.put("userId", AbSharedUtil.getInt(this, "userId")+"");
        params.put("createDatatime", format.format(new Date()));
        abHttpUtil.post(AppConstant.urlAddUserDynaPraise, params, new AbStringHttpResponseListener() {

            @Override
            public void onStart() {
                loadingDialog.show();
            }

            @Override
            public void onFinish() {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                BaseBean simpleBean = AbJsonUtil.fromJson(content, BaseBean.class);
                if (simpleBean.getStatus()) {
                    AbSharedUtil.putBoolean(RecordDetailActivity.this, "isFavour", true);
                    // As in favourPublish, the new total is the bean's count plus one.
                    countView.setText((obj.count + 1) + "");
                    favoured=true;
                    drawable= getResources().getDrawable( R.mipmap.red_favour);
                    favourView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    /**
     * 赞接口
     *
     * @param dynaId 动态ID
     */
    private void favourByDynaId(final String dynaId) {
        // Like request for the sourceType 2 path, which has no bean count. Instead it adds one to
        // favourCount, which loadPraiseCount filled, so a list of 3 likers shows 4.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        AbRequestParams params = new AbRequestParams();
        params.put("dynaId", dynaId);
        params.put("userId", AbSharedUtil.getInt(this, "userId")+"");
        params.put("createDatatime", format.format(new Date()));
        abHttpUtil.post(AppConstant.urlAddUserDynaPraise, params, new AbStringHttpResponseListener() {

            @Override
            public void onStart() {
                loadingDialog.show();
            }

            @Override
            public void onFinish() {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                BaseBean simpleBean = AbJsonUtil.fromJson(content, BaseBean.class);
                if (simpleBean.getStatus()) {
                    AbSharedUtil.putBoolean(RecordDetailActivity.this, "isFavour", true);
                    favourCount++;
                    countView.setText(favourCount + "");
                    favoured=true;
                    drawable= getResources().getDrawable( R.mipmap.red_favour);
                    favourView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    /**
     * 发送评论接口
     *
     * @param dynaId
     * @param content
     */
    private void postComment(final String dynaId, String content, int toUserId) {
        // Empty text is refused with a toast before any request. toUserId 0 means a comment on the
        // post, addressed to ownerUserId; any other value addresses the reply to that user. On a
        // true status reloadComments refreshes the list, and failures are silent.
        if (content == null || content.equals("")) {
            AbToastUtil.showToast(this, "请输入内容");
            return;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        AbRequestParams params = new AbRequestParams();
        params.put("dynaId", dynaId);
        params.put("userId", AbSharedUtil.getInt(this, "userId")+"");
        if(toUserId!=0){
            params.put("toUserId", toUserId+"");
        }else{
            params.put("toUserId", ownerUserId+"");
        }
        params.put("commentContent", content);
        params.put("commentTime", format.format(new Date()));
        abHttpUtil.post(AppConstant.urlAddUserDynaComment, params, new AbStringHttpResponseListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(int statusCode, String content) {
                BaseBean data = AbJsonUtil.fromJson(content, BaseBean.class);
                if (data.getStatus()) {
                    // reloadComments reads the owner from info as a CommentPraiseBean. That holds
                    // because postComment is reached only through showCommentReplyDialog on the
                    // sourceType 2 path.
                    reloadComments(dynaId);
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {

            }
        });
    }

    /**
     * 发送评论接口
     *
     * @param content
     */
    private void postDynamicComment( final CurrentDynamicBean.DataBean obj,String content, int toUserId) {
        // Same request for a DataBean. obj.userId is the default target and loadDynamicComments
        // does the refresh.
        if (content == null || content.equals("")) {
            AbToastUtil.showToast(this, "请输入内容");
            return;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        AbRequestParams params = new AbRequestParams();
        params.put("dynaId", obj.dynaId+"");
        params.put("userId", AbSharedUtil.getInt(this, "userId")+"");

        if(toUserId!=0){
            params.put("toUserId", toUserId+"");
        }else{
            params.put("toUserId", obj.userId+"");
        }
        params.put("commentContent", content);
        params.put("commentTime", format.format(new Date()));
        abHttpUtil.post(AppConstant.urlAddUserDynaComment, params, new AbStringHttpResponseListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(int statusCode, String content) {
                BaseBean data = AbJsonUtil.fromJson(content, BaseBean.class);
                if (data.getStatus()) {
                    loadDynamicComments(obj);
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {

            }
        });
    }

    /**
     * 发送评论接口
     *
     * @param content
     */
    private void postPublishComment(final PublishBean obj, String content, int toUserId) {
        // Same request for a PublishBean. Its owner is the default target and loadPublishComments
        // does the refresh.
        if (content == null || content.equals("")) {
            AbToastUtil.showToast(this, "请输入内容");
            return;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        AbRequestParams params = new AbRequestParams();
        params.put("dynaId", obj.getDynaId()+"");
        params.put("userId", AbSharedUtil.getInt(this, "userId")+"");
        if(toUserId!=0){
            params.put("toUserId", toUserId+"");
        }else{
            params.put("toUserId", obj.getUserId()+"");
        }
        params.put("commentContent", content);
        params.put("commentTime", format.format(new Date()));
        abHttpUtil.post(AppConstant.urlAddUserDynaComment, params, new AbStringHttpResponseListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(int statusCode, String content) {
                BaseBean data = AbJsonUtil.fromJson(content, BaseBean.class);
                if (data.getStatus()) {
                    loadPublishComments(obj);
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {

            }
        });
    }

    /**
     * 获取赞列表
     *
     * @param dynaId 动态id
     * @param userId 动态发布用户id
     */
    private void loadFavourState(String dynaId, final String userId) {
        AbRequestParams params = new AbRequestParams();
        params.put("dynaId", dynaId);
        params.put("userId", userId);
        abHttpUtil.post(AppConstant.urlGetUserDynaPraiseList, params, new AbStringHttpResponseListener() {

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(int statusCode, String content) {
                PraiseBean simpleBean = AbJsonUtil.fromJson(content, PraiseBean.class);
                if(simpleBean.getStatus()){
                    praiseList=simpleBean.getData();
                    if(simpleBean.getData().size()>0){
                        if(isFavouredByMe(simpleBean.getData())){
                            favoured=true;
                            drawable= getResources().getDrawable( R.mipmap.red_favour);
                        }else{
                            favoured=false;
                            drawable= getResources().getDrawable( R.mipmap.favour);
                        }
                        favourView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    }

                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {

            }
        });
    }

    /**
     * 获取评论列表
     *
     * @param dynaId 动态id
     * @param userId 动态发布用户id
     */
    private void loadComments(String dynaId,final String userId) {
        AbRequestParams params = new AbRequestParams();
        params.put("dynaId", dynaId);
        params.put("userId", userId);
        abHttpUtil.post(AppConstant.urlGetUserDynaCommentList, params, new AbStringHttpResponseListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                CommentBean simpleBean = AbJsonUtil.fromJson(content, CommentBean.class);
                if(simpleBean.getStatus()){
                    if ((commentAdapter == null)) {
                        commentAdapter = new CommentAdapter(RecordDetailActivity.this, simpleBean.getData());
                        commentList.setAdapter(commentAdapter);
                    } else {
                        commentAdapter.updateList(simpleBean.getData());
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
            }
        });
    }

    /**
     *获取自己发布的赞列表
     * */
    private void loadPublishFavourState(PublishBean obj) {
        // Works like loadFavourState, but the user id it sends is the post owner's, read from the
        // bean.
        AbRequestParams params = new AbRequestParams();
        params.put("dynaId", obj.getDynaId()+"");
        params.put("userId", obj.getUserId()+"");
        abHttpUtil.post(AppConstant.urlGetUserDynaPraiseList, params, new AbStringHttpResponseListener() {

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(int statusCode, String content) {
                PraiseBean simpleBean = AbJsonUtil.fromJson(content, PraiseBean.class);
                if(simpleBean.getStatus()){
                    praiseList=simpleBean.getData();
                    if(simpleBean.getData().size()>0){
                        if(isFavouredByMe(simpleBean.getData())){
                            favoured=true;
                            drawable= getResources().getDrawable( R.mipmap.red_favour);
                        }else{
                            favoured=false;
                            drawable= getResources().getDrawable( R.mipmap.favour);
                        }
                        favourView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    }

                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {

            }
        });
    }

    /**
     *
     * @param dynaId 该条动态ID
     */
    private void reloadComments(String dynaId) {
        AbRequestParams params = new AbRequestParams();
        params.put("dynaId", dynaId);
        params.put("userId", ((CommentPraiseBean) info).getUserId()+"");
        abHttpUtil.post(AppConstant.urlGetUserDynaCommentList, params, new AbStringHttpResponseListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                CommentBean simpleBean = AbJsonUtil.fromJson(content, CommentBean.class);
                if(simpleBean.getStatus()){
                    if ((commentAdapter == null)) {
                        commentAdapter = new CommentAdapter(RecordDetailActivity.this, simpleBean.getData());
                        commentList.setAdapter(commentAdapter);
                    } else {
                        commentAdapter.updateList(simpleBean.getData());
                    }

                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
            }
        });
    }

    //刷新自己动态评论列表
    private void loadPublishComments(PublishBean obj) {
        // Loads comments by post id and owner id. Used at start for sourceType 0 and 1, and after
        // a successful postPublishComment.
        AbRequestParams params = new AbRequestParams();
        params.put("dynaId", obj.getDynaId()+"");
        params.put("userId", obj.getUserId()+"");
        abHttpUtil.post(AppConstant.urlGetUserDynaCommentList, params, new AbStringHttpResponseListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                CommentBean simpleBean = AbJsonUtil.fromJson(content, CommentBean.class);
                if(simpleBean.getStatus()){
                    if ((commentAdapter == null)) {
                        commentAdapter = new CommentAdapter(RecordDetailActivity.this, simpleBean.getData());
                        commentList.setAdapter(commentAdapter);
                    } else {
                        commentAdapter.updateList(simpleBean.getData());
                    }

                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
            }
        });
    }

    /**
     * Loads comments by post id and owner id for a DataBean. Used at start for the default branch,
     * and after a successful postDynamicComment.
     */
    private void loadDynamicComments(CurrentDynamicBean.DataBean obj) {
        AbRequestParams params = new AbRequestParams();
        params.put("dynaId", obj.dynaId+"");
        params.put("userId", obj.userId+"");
        abHttpUtil.post(AppConstant.urlGetUserDynaCommentList, params, new AbStringHttpResponseListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                CommentBean simpleBean = AbJsonUtil.fromJson(content, CommentBean.class);
                if(simpleBean.getStatus()){
                    if ((commentAdapter == null)) {
                        commentAdapter = new CommentAdapter(RecordDetailActivity.this, simpleBean.getData());
                        commentList.setAdapter(commentAdapter);
                    } else {
                        commentAdapter.updateList(simpleBean.getData());
                    }

                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
            }
        });
    }


    /**
     * 判断是否自己赞过
     */
    private boolean isFavouredByMe(List<PraiseBean> list) {
            // Linear scan that stops at the first entry whose user id equals the saved "userId"
            // value. An empty list gives false.
            for (PraiseBean bean : list) {
                if (bean.getUserId() == AbSharedUtil.getInt(this,"userId")) {
                    return true;
                }
            }
            return false;
    }

    //播放视频
    public void playVideo(String video){

        // Opens PlayVideoActivity with the name given, under "url". Callers pass the stored name
        // unchanged.
        Intent intent = new Intent(this, PlayVideoActivity.class);
        intent.putExtra("url", video);
        startActivity(intent);

    }

    /**
     * Maps a date string to its weekday name from the array below. The yyyy-MM-dd pattern reads
     * only the leading date, and DateFormat.parse ignores text after it, so a creation time with a
     * clock part still parses. DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so
     * subtracting one gives the array index: Sunday is 0 and Saturday is 6. If parsing fails, the
     * calendar keeps the current time, so today's weekday is shown.
     */
    public String getWeekday(String datestr){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String[] weekDays = { "星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六" };
        Calendar cal = Calendar.getInstance(); // 获得当前日期对象
        try {
            cal.setTime(sdf.parse(datestr));
        } catch (ParseException e1) {
            e1.printStackTrace();
        }
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1; // 指示一个星期中的某天。
        if (w < 0)
            w = 0;
        return weekDays[w];
    }

}
