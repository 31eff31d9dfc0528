/*
 * Shows one family's circle feed: it fills a header from the family info request and a
 * pull-to-refresh list with pages of posts, optionally limited to one chosen date, and lets the
 * user share a post. The paging fields (currentPage, time, list) are shared by loadFeed,
 * loadFeedByDate, the refresh and load-more callbacks and the top-right label, whose text tells
 * which mode is active. Sharing runs in order: the adapter hands a post to onPublish, which stores
 * its ids; an EventBus event opens the share panel; and a successful share reports those ids to
 * the server through shareDynamic.
 */
package com.jalrevan.wellbeing.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import io.reactivex.Observer;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbJsonUtil;
import com.ab.util.AbSharedUtil;
import com.ab.util.AbToastUtil;
import com.ab.view.pullview.AbPullToRefreshView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.utils.Log;
import com.jalrevan.wellbeing.MsgEvent.MsgEvent;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.adapter.FamilyMemberAdapter;
import com.jalrevan.wellbeing.bean.JiaZuInfoBean;
import com.jalrevan.wellbeing.bean.PublishBean;
import com.jalrevan.wellbeing.datetime.DateTimePopup;
import com.jalrevan.wellbeing.global.AppConstant;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.api.CommonActionApi;
import com.jalrevan.wellbeing.newfunction.callback.PublishListener;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.util.NetworkUtil;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;
import com.jalrevan.wellbeing.utils.GlideImageLoader;
import com.jalrevan.wellbeing.utils.InputUtils;
import com.jalrevan.wellbeing.utils.ListViewUtil;
import com.jalrevan.wellbeing.view.LoadingDialog;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The activity is its own listener for clicks, list items, pull-to-refresh, the date popup and the
 * adapter's publish callback, so every path into the feed reads and writes the same paging fields.
 */
public class SpaceTimeTreeActivity<T> extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener, AbPullToRefreshView.OnFooterLoadListener, AbPullToRefreshView.OnHeaderRefreshListener, DateTimePopup.PopupCallback, PublishListener {
    private TextView tvTitle;
    private TextView backView;
    private ListView recordList;
    private AbPullToRefreshView pullToRefreshView = null;
    private LoadingDialog loading;
    private ImageView avatarImage;

    private TextView tvSign, tvRight;
    /**
     * One-based page number sent as "page"; page 1 replaces the list contents, and higher pages
     * append to them.
     */
    private int currentPage = 1;
    private AbHttpUtil abHttpUtil;
    /**
     * Formatted date filter; an empty string means no filter, and refresh or load-more then use
     * loadFeed instead of loadFeedByDate.
     */
    private String time = "";
    /**
     * The single list instance handed to the adapter; it is cleared and appended in place and
     * never replaced.
     */
    private List<PublishBean> list = new ArrayList<PublishBean>();
    private FamilyMemberAdapter adapter;

    /**
     * jiazuId comes from the launching intent and is 0 when that extra is absent.
     */
    private int jiazuId, userId;
    private ImageView backgroundImage;
    private TextView tvName;
    private LinearLayout llErrorpage;
    private TextView familyIdText;
    /**
     * Ids of the post being shared, set by onPublish and read only when the share callback reports
     * success.
     */
    private int shareDynaId;
    private int shareUserId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_space_time_tree);
        EventBus.getDefault().register(this);
        initView();
        initData();
        setListeners();
        // Only network state 0 or 1 counts as usable here; any other value shows the error page.
        // initData has already sent its requests by this point either way.
        int status = NetworkUtil.getNetworkState(this);
        if (status!=0&&status!=1){
            llErrorpage.setVisibility(View.VISIBLE);
            llErrorpage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int status = NetworkUtil.getNetworkState(SpaceTimeTreeActivity.this);
                    // The retry tap does nothing until the state is usable. It then clears the
                    // date filter, restores the label and reloads page 1 of the unfiltered feed.
                    if (status==0||status==1) {
                        llErrorpage.setVisibility(View.GONE);
                        time = "";
                        currentPage = 1;
                        tvRight.setText("穿越");
                        loadFeed(null);
                    }
                }
            });
        }else {
            llErrorpage.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onStop unregisters, so the activity registers again here to receive share events once it
        // is visible.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }


    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    //分享通知
    public void onEventMainThread(MsgEvent.FamilyMemberAdapter msgEvent) {
        msgEvent.getMsg();

        UMImage image=new UMImage(this, R.mipmap.logo);
        image.compressStyle= UMImage.CompressStyle.SCALE;//大小压缩
        image.compressStyle = UMImage.CompressStyle.QUALITY;//质量压缩
        image.compressFormat = Bitmap.CompressFormat.PNG;//PNG格式

        //分享网页如下：
        UMWeb web = new UMWeb("http://share.example/app");
        web.setTitle("福禄传承-从点滴记录开始！");//标题
        web.setThumb(image);  //缩略图
        web.setDescription(msgEvent.getContent());//描述

        new ShareAction(SpaceTimeTreeActivity.this).setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .withText("hello")//分享内容
                .withMedia(web)//分享网页
                .setCallback(shareListener)//回调监听器
                .open();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /** 友盟分享回调 */
        UMShareAPI.get(SpaceTimeTreeActivity.this).onActivityResult(requestCode, resultCode, data);
    }
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // The report uses the logged-in user id from shared preferences together with the ids
            // that onPublish stored; if onPublish never ran, both ids are still 0.
            shareDynamic(AbSharedUtil.getInt(SpaceTimeTreeActivity.this, "userId"), shareDynaId, shareUserId);
            Toast.makeText(SpaceTimeTreeActivity.this, platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // A throwable's message is shown when there is one; otherwise a generic failure text
            // naming the platform is shown.
            if (t != null) {
                Log.d("throw", "throw:" + t.getMessage());
                Toast.makeText(SpaceTimeTreeActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(SpaceTimeTreeActivity.this, platform + " 分享失败了", Toast.LENGTH_SHORT).show();

            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(SpaceTimeTreeActivity.this, platform + " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * 初始化控件
     */
    public void initView() {
        tvTitle = (TextView) findViewById(R.id.tv_title_topstyle);
        tvRight = (TextView) findViewById(R.id.tv_right);
        backView = (TextView) findViewById(R.id.tv_back_topstyle);
        recordList = (ListView) findViewById(R.id.space_lv_record);
        avatarImage = (ImageView) findViewById(R.id.space_iv_ava);
        backgroundImage = (ImageView) findViewById(R.id.space_iv_background);
        tvName = (TextView) findViewById(R.id.space_tv_name);
        tvSign = (TextView) findViewById(R.id.space_tv_sign);
        pullToRefreshView = (AbPullToRefreshView) findViewById(R.id.lv_mPullRefreshView_circle);
        familyIdText = (TextView) findViewById(R.id.space_tv_familyid);
        llErrorpage = (LinearLayout) findViewById(R.id.ll_errorpage);
        pullToRefreshView.setOnHeaderRefreshListener(this);
        pullToRefreshView.setOnFooterLoadListener(this);

    }

    /**
     * 初始化数据
     */
    public void initData() {
        abHttpUtil = AbHttpUtil.getInstance(this);
        // Timeout of 10000 ms, that is 10 seconds, for every request made through abHttpUtil.
        abHttpUtil.setTimeout(10000);
        loading = new LoadingDialog(SpaceTimeTreeActivity.this, R.style.HKDialog);
        // 0 means the extra was absent. Each request replaces 0 with
        // AbSharedUtil.getInt(this, "jiazuId").
        jiazuId = getIntent().getIntExtra("jiazuId", 0);
        // Header info is requested once with the same jiazuId fallback that the feed requests use.
        loadFamilyInfo((jiazuId == 0 ? AbSharedUtil.getInt(SpaceTimeTreeActivity.this, "jiazuId") : jiazuId) + "");
        tvTitle.setText("家族圈");
        backView.setVisibility(View.VISIBLE);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("穿越");
        // The first page is loaded with no date filter. currentPage and time still hold their
        // initial values, 1 and "".
        loadFeed(null);
    }

    /**
     * 设置监听
     */
    public void setListeners() {
        backView.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        recordList.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back_topstyle: {
                finish();
                break;
            }
            case R.id.tv_right: {
                // The label text selects the action. The default text opens the date picker; any
                // other text means a date filter is active, so the tap clears it and reloads page
                // 1.
                if (tvRight.getText().toString().equals("穿越")) {
                    new DateTimePopup(SpaceTimeTreeActivity.this, tvRight, true).setCallback(this);
                } else {
                    tvRight.setText("穿越");
                    time = "";
                    currentPage = 1;
                    loadFeed(null);
                }
                break;
            }
        }
    }

    @Override
    public void onDateConfirmed(long time, View v) throws ParseException {
        this.time = InputUtils.formatDate(time);
        tvRight.setText("(" + this.time + ")取消");
        currentPage = 1;
        loadFeedByDate(this.time);
    }

    /**
     * Fills the name, sign, family id, avatar and, only when one is given, the background image
     * from the reply. The fields change only when status is true and data is present; a failed
     * request shows nothing.
     */
    private void loadFamilyInfo(String id) {
        AbRequestParams params = new AbRequestParams();
        params.put("jiazuId", id);
        abHttpUtil.post(AppConstant.urlGetJiazuBasicInfo, params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                JiaZuInfoBean bean = (JiaZuInfoBean) AbJsonUtil.fromJson(content, JiaZuInfoBean.class);
                if (bean.getStatus() && bean.getData() != null) {
                    tvName.setText(bean.getData().getJiazuName());
                    tvSign.setText(bean.getData().getJiazuSign());
                    familyIdText.setText("家族ID:" + bean.getData().getJzid());
                    // The avatar is loaded at 60 by 60.
                    GlideImageLoader.loadAvatar(SpaceTimeTreeActivity.this, bean.getData().getJiazuIcon(), avatarImage, 60, 60);
                    if (bean.getData().getJiazuBackground() != null) {
                        backgroundImage.setScaleType(ImageView.ScaleType.FIT_XY);
                        GlideImageLoader.loadGlobalImage(SpaceTimeTreeActivity.this, bean.getData().getJiazuBackground(), backgroundImage);
                    }
                }
            }

            @Override
            public void onStart() {
                loading.show();
                loading.setCanceledOnTouchOutside(false);
            }

            @Override
            public void onFinish() {
                loading.dismiss();
            }

            @Override
            public void onFailure(int statusCode, String content,
                                  Throwable error) {

            }
        });
    }

    /**
     * A null or empty date sends no createDatetime, so callers that pass null and onHeaderRefresh,
     * which passes "", request the same unfiltered feed.
     */
    private void loadFeed(String date) {
        AbRequestParams params = new AbRequestParams();
        // 0 means no jiazuId arrived with the intent, so AbSharedUtil.getInt(this, "jiazuId") is sent instead.
        if (jiazuId == 0) {
            params.put("jiazuId", "" + AbSharedUtil.getInt(SpaceTimeTreeActivity.this, "jiazuId"));
        } else {
            params.put("jiazuId", "" + jiazuId);
        }
        if (date != null && !date.equals("")) {
            params.put("createDatetime", date);
        }
        params.put("page", "" + currentPage);
        abHttpUtil.post(AppConstant.urlGetFamilyCloudDynaList, params,
                new AbStringHttpResponseListener() {

                    @Override
                    public void onStart() {
                        loading.show();
                        loading.setCanceledOnTouchOutside(false);
                    }

                    @Override
                    public void onSuccess(int statusCode, String content) {
                        PublishBean bean = (PublishBean) AbJsonUtil.fromJson(content, PublishBean.class);
                        // On page 1 the old rows are cleared and the adapter is refreshed before
                        // status is checked, so a page-1 reply with a false status leaves the list
                        // empty.
                        if (currentPage == 1) {
                            list.clear();
                            if (adapter != null) {
                                adapter.updateList(list);
                            }
                        }
                        if (bean.getStatus()) {
                            list.addAll(bean.getData());
                            // The adapter is created lazily on the first successful reply and is
                            // given this activity as its publish listener. The list view's height
                            // is set only at that point; later replies just call updateList.
                            if (adapter == null) {
                                adapter = new FamilyMemberAdapter(SpaceTimeTreeActivity.this, list, SpaceTimeTreeActivity.this);

                                adapter.setmType(1);//1代表家族圈
                                recordList.setAdapter(adapter);
                                ListViewUtil.setListViewHeight(recordList);
                            } else {
                                adapter.updateList(list);
                            }
                        } else if (currentPage > 1) {
                            currentPage--;
                        }
                    }

                    @Override
                    public void onFinish() {
                        loading.dismiss();
                    }

                    @Override
                    public void onFailure(int statusCode, String content,
                                          Throwable error) {
                        // The same step-back happens on network failure; page 1 never goes below
                        // 1.
                        if (currentPage > 1) {
                            currentPage--;
                        }
                        AbToastUtil.showToast(SpaceTimeTreeActivity.this, error.getMessage());
                    }

                });
    }

    /**
     * This matches loadFeed, including the stored jiazuId fallback.
     */
    private void loadFeedByDate(String date) {
        AbRequestParams params = new AbRequestParams();
        params.put("jiazuId", "" + (jiazuId == 0 ? AbSharedUtil.getInt(SpaceTimeTreeActivity.this, "jiazuId") : jiazuId));
        if (date != null && !date.equals("")) {
            params.put("createDatetime", date);
        }
        params.put("page", "" + currentPage);
        abHttpUtil.post(AppConstant.urlGetFamilyCloudDynaList, params,
                new AbStringHttpResponseListener() {

                    @Override
                    public void onStart() {
                        loading.show();
                        loading.setCanceledOnTouchOutside(false);
                    }

                    @Override
                    public void onSuccess(int statusCode, String content) {
                        PublishBean bean = (PublishBean) AbJsonUtil.fromJson(content, PublishBean.class);
                        if (currentPage == 1) {
                            list.clear();
                            if (adapter != null) {
                                adapter.updateList(list);
                            }
                        }
                        // Success appends to the shared list and, as in loadFeed, creates the
                        // adapter only once.
                        if (bean.getStatus()) {
                            list.addAll(bean.getData());
                            if (adapter == null) {
                                adapter = new FamilyMemberAdapter(SpaceTimeTreeActivity.this, list, SpaceTimeTreeActivity.this);
                                adapter.setmType(1);//配置 1家族圈
                                recordList.setAdapter(adapter);
                                ListViewUtil.setListViewHeight(recordList);
                            } else {
                                adapter.updateList(list);
                            }
                        } else if (currentPage > 1) {
                            currentPage--;
                        }
                    }

                    @Override
                    public void onFinish() {
                        loading.dismiss();
                    }

                    @Override
                    public void onFailure(int statusCode, String content,
                                          Throwable error) {
                        if (currentPage > 1) {
                            currentPage--;
                        }
                        AbToastUtil.showToast(SpaceTimeTreeActivity.this, error.getMessage());
                    }

                });
    }

    //item 点击
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Opens the detail screen with the tapped post as a Serializable extra, its list position,
        // and "from" set to 1.
        Intent intent = new Intent(SpaceTimeTreeActivity.this, RecordDetailActivity.class);
        intent.putExtra("info", (Serializable) adapter.getItem(position));
        intent.putExtra("position", position);
        intent.putExtra("from", 1);
        startActivity(intent);
    }

    //    下拉刷新
    @Override
    public void onHeaderRefresh(AbPullToRefreshView view) {
        // A refresh always restarts at page 1 and keeps the current date filter when one is set.
        currentPage = 1;
        if (time != null && !time.equals("")) {
            loadFeedByDate(time);
        } else {
            loadFeed("");
        }
        // The header is closed as soon as the request is sent, and the loading dialog covers the
        // wait.
        pullToRefreshView.onHeaderRefreshFinish();
    }

    //    上拉加载
    @Override
    public void onFooterLoad(AbPullToRefreshView view) {
        // The page is advanced before the request; a failed or false reply steps it back.
        currentPage++;
        if (time != null && !time.equals("")) {
            loadFeedByDate(time);
        } else {
            loadFeed("");
        }
        pullToRefreshView.onFooterLoadFinish();
    }

    @Override
    public void onPublish(PublishBean bean) {
        shareDynaId=bean.getDynaId();
        shareUserId=bean.getUserId();
    }
    /**
     * Sends the share record as string fields on an io thread and shows the reply on the main
     * thread: a success toast when status is true, otherwise the server's info text, or a generic
     * error toast when the call fails.
     */
    private void shareDynamic(int userId, int dynaId, int shareUserId) {
        Map map = new HashMap<>();
        map.put("userId", userId + "");
        map.put("dynaId", dynaId + "");
        map.put("shareUserId", shareUserId + "");
        getApiService().submitShareRecord(ApiUrls.addDynaShare, map)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonBean>() {
                    @Override
                    public void onNext(CommonBean bean) {
                        if (bean.status) {
                            AbToastUtil.showToast(SpaceTimeTreeActivity.this, "分享成功");
                        } else {
                            AbToastUtil.showToast(SpaceTimeTreeActivity.this, bean.info);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        AbToastUtil.showToast(SpaceTimeTreeActivity.this, "分享出错");
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                    }
                });
    }

    public CommonActionApi getApiService() {
        // A new service proxy is built on every call from the Retrofit instance that
        // RetrofitClient returns.
        return RetrofitClient.getInstance().getRetrofit().create(CommonActionApi.class);
    }

}
