/*
 * Shows a paged list of posts in one of three modes picked by the "from" intent extra. With 3 it
 * shows a circle feed that can be filtered by date, with 4 it shows the signed-in user's own
 * posts, and with 5 it shows the posts of the user whose "id" and "name" arrive in the intent.
 * Each mode's loader posts the shared currentPage to the server and parses a PublishBean. It then
 * appends the results to a list held by the one FamilyMemberAdapter. Pull-down resets the page and
 * pull-up advances it, both dispatching on type. Sharing is a three-step chain: the adapter
 * reports the chosen item through onPublish, an EventBus event opens the share panel, and a
 * successful share posts the stored ids back as a share record.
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
import com.jalrevan.wellbeing.view.MyListView;
import com.jalrevan.wellbeing.view.LoadingDialog;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own click, item-click, pull-to-refresh, date-popup and publish listener, so each of
 * those callbacks below runs on this activity and reads its fields directly.
 */
public class GuestCircleActivity<T>  extends Activity implements View.OnClickListener,AdapterView.OnItemClickListener, AbPullToRefreshView.OnFooterLoadListener,
        AbPullToRefreshView.OnHeaderRefreshListener, DateTimePopup.PopupCallback, PublishListener {
    private TextView backButton;
    private TextView nameText;
    private TextView signText;
    private ImageView coverImage;
    private MyListView dynamicList;
    private AbPullToRefreshView pullToRefreshView = null;
    /**
     * This 1-based page number is shared by all three loaders. Pull-down sets it to 1 and pull-up
     * adds 1 before the request. A loader subtracts 1 after a failed or false reply, but only when
     * it is above 1, so that path never takes it below 1.
     */
    private int currentPage = 1;
    private AbHttpUtil abHttpUtil;
    private LoadingDialog loading;
    /**
     * Set to 1 or 2 by initData and to 3 by onCreate. onHeaderRefresh and onFooterLoad send any
     * value other than 1 or 2 down the same branch as 3.
     */
    private int type = 0;//1表示宾客圈，2表示福禄书，3表示他人的动态
    /**
     * Filled only by loadCircleDynamics. userDynamicList is filled by loadBookDynamics and
     * loadUserDynamics, so each mode appends to its own list.
     */
    private List<PublishBean> circleList=new ArrayList<>();
    private List<PublishBean> userDynamicList=new ArrayList<>();
    /**
     * Created by the first successful load, which binds it to that loader's list. Later loads only
     * pass the same list to updateList.
     */
    private FamilyMemberAdapter adapter;
    /**
     * Holds the other user's id in mode 3, read from the "id" extra with 0 as the default.
     */
    private int id=0;
    private ImageView ivIcon;
    private LinearLayout layout;
    private TextView tvRight;
    private TextView tvTitle;
    /**
     * shareDynaId and shareUserId are written by onPublish and read later by
     * shareListener.onResult when it records a finished share.
     */
    private int shareDynaId;
    private int shareUserId;
    /**
     * Holds the formatted date from the popup. An empty string means no date filter, because
     * loadCircleDynamics leaves out createDatetime when given "".
     */
    private String time="";
    private int timeFilterMode = 1;//1表示穿越 ,2表示日期模式
    private LinearLayout llErrorpage;
    private int userId;

    /**
     * initView has to run first because initData and bindListeners use the views it looks up.
     * initData already starts the load for modes 1 and 2, while mode 5 is handled below.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guest_circle);
        initView();
        initData();
        bindListeners();
        EventBus.getDefault().register(this);


        // Other-user mode: the title comes from the "name" extra, and the load for the given id
        // starts here rather than in initData, which has no branch for from 5.
        if (getIntent().getIntExtra("from", 0) ==5){
            layout.setVisibility(View.GONE);
            Bundle bundle = getIntent().getExtras();
            tvTitle.setText(bundle.getString("name"));
            id=getIntent().getIntExtra("id",0);
            loadUserDynamics(id+"");
            type=3;

        }

        //判断网络状况
        int netWorkState = NetworkUtil.getNetworkType(GuestCircleActivity.this);
        // Wi-Fi and mobile networks count as connected. Any other value shows the error page, and
        // tapping it checks again.
        if (netWorkState != NetworkUtil.NETWORK_WIFI && netWorkState != NetworkUtil.NETWORK_MOBILE){
            llErrorpage.setVisibility(View.VISIBLE);
            llErrorpage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checks the network again on each tap of the error page. When connected, it
                    // resets to page 1 so the loaders clear their lists, then reruns initData,
                    // which reloads modes 1 and 2. Mode 3 needs the extra call below.
                    int netWorkState = NetworkUtil.getNetworkType(GuestCircleActivity.this);
                    if (netWorkState == NetworkUtil.NETWORK_WIFI || netWorkState == NetworkUtil.NETWORK_MOBILE){
                        llErrorpage.setVisibility(View.GONE);
                        currentPage = 1;
                        initData();
                        if (type == 3) {
                            loadUserDynamics(id+"");
                        }
                    }
                }
            });
        }else {
            llErrorpage.setVisibility(View.GONE);
        }

    }

    /**
     * onStop unregisters, so this registers again when the activity comes back. The isRegistered
     * check avoids a second registration on the first start, since onCreate has already
     * registered.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Unregistering here means share events that arrive while the activity is stopped are not
     * delivered to it.
     */
    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this on the main thread for MsgEvent.FamilyMemberAdapter events. It builds a
     * web share with a fixed title, the app logo as thumbnail and the event's content as
     * description, then opens the share panel with three targets. The result arrives in
     * shareListener.
     */
    public void onEventMainThread(MsgEvent.FamilyMemberAdapter event){
        UMImage image = new UMImage(this, R.mipmap.logo);
        image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩
        image.compressStyle = UMImage.CompressStyle.QUALITY;//质量压缩
        image.compressFormat = Bitmap.CompressFormat.PNG;

        UMWeb web = new UMWeb("http://share.example/app");
        web.setTitle("福禄传承-从点滴记录开始！");//标题
        web.setThumb(image);  //缩略图
        web.setDescription(event.getContent());//描述

        new ShareAction(this).setDisplayList( SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .withText("hello")
                .withMedia(web)
                .setCallback(shareListener)
                .open();
    }


    /**
     * Passes activity results on to the share library, which needs them to finish a share started
     * from the panel and report back through shareListener.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Only looks up views and wires the pull-to-refresh callbacks to this activity. It starts no
     * data loading, which is why onCreate calls it before initData.
     */
    private void initView() {
        dynamicList = (MyListView) findViewById(R.id.guest_lv_dynamic);

        backButton = (TextView) findViewById(R.id.tv_back_topstyle);
        tvRight = (TextView) findViewById(R.id.tv_right);
        tvTitle = (TextView) findViewById(R.id.tv_title_topstyle);
        nameText = (TextView) findViewById(R.id.guest_tv_name);
        signText = (TextView) findViewById(R.id.guest_tv_sign);
        coverImage = (ImageView) findViewById(R.id.guest_iv_cover);
        ivIcon = (ImageView) findViewById(R.id.guest_iv_icon);


        layout = (LinearLayout) findViewById(R.id.ll_title);
        pullToRefreshView = (AbPullToRefreshView) findViewById(R.id.lv_mPullRefreshView_quest);
        pullToRefreshView.setOnHeaderRefreshListener(this);
        pullToRefreshView.setOnFooterLoadListener(this);

        llErrorpage = (LinearLayout) findViewById(R.id.ll_errorpage);

        dynamicList.setFocusable(false);

    }

    /**
     * Sets up the HTTP helper with a 10000 ms timeout and the loading dialog that every loader
     * shows in onStart and hides in onFinish, then picks the mode from "from". It also runs again
     * from the error-page tap, which rebuilds both and reloads.
     */
    private void initData() {
        abHttpUtil = AbHttpUtil.getInstance(GuestCircleActivity.this);
        abHttpUtil.setTimeout(10000);
        loading = new LoadingDialog(GuestCircleActivity.this, R.style.HKDialog);

        backButton.setVisibility(View.VISIBLE);

        // Circle mode shows the title bar and makes the right-hand button the date-filter toggle
        // handled in onClick. The first load has no date.
        if (getIntent().getIntExtra("from", 0) ==3){//判断是宾客圈还是福禄书

            layout.setVisibility(View.VISIBLE);


            loadCircleDynamics("");

            tvTitle.setText("宾客圈");

            tvRight.setVisibility(View.VISIBLE);
            tvRight.setText("穿越");
            tvRight.setOnClickListener(this);

            type=1;

        }else if (getIntent().getIntExtra("from", 0) ==4){

            // Own-posts mode hides the title bar and loads the user's own list, with no date
            // toggle.
            layout.setVisibility(View.GONE);


            loadBookDynamics();
            tvTitle.setText("福禄书");
            type=2;

        }
         // Each header value falls back to default text only when the stored value is null. An
         // empty stored string is shown as it is.
         String name = AbSharedUtil.getString(GuestCircleActivity.this, "userName")==null?"用户":AbSharedUtil.getString(GuestCircleActivity.this, "userName");
         nameText.setText(name);
         String sign = AbSharedUtil.getString(GuestCircleActivity.this, "sign")==null?"编辑页面添加您的个性签名":AbSharedUtil.getString(GuestCircleActivity.this, "sign");
         signText.setText(sign);
         // The cover image loads only inside the avatar check, so a stored cover appears only when
         // a stored photo also exists.
         if (AbSharedUtil.getString(GuestCircleActivity.this, "userPhoto")!=null) {
             GlideImageLoader.loadAvatar(GuestCircleActivity.this, AbSharedUtil.getString(GuestCircleActivity.this, "userPhoto"), ivIcon, 60, 60);
             if (AbSharedUtil.getString(GuestCircleActivity.this, "cover")!=null) {
                 GlideImageLoader.loadGlobalImage(GuestCircleActivity.this, AbSharedUtil.getString(GuestCircleActivity.this, "cover"), coverImage);
             }
         }

    }


    private void bindListeners() {
        backButton.setOnClickListener(this);
        dynamicList.setOnItemClickListener(this);
    }


    /**
     * The right-hand button works as a toggle keyed on its own text. While it shows "穿越", a tap
     * opens the date popup. onDateConfirmed then changes the text to "(date)取消", so the next tap
     * takes the else branch and drops the filter.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back_topstyle:
                finish();
                break;
            case R.id.tv_right:

                if (tvRight.getText().toString().contains("穿越")) {
                    // The mode is set to 2 before any date is picked. If the popup closes without
                    // confirming, time is still "", so a later refresh calls
                    // loadCircleDynamics("") and loads the same as with no filter.
                    timeFilterMode = 2;
                    currentPage = 1;
                    DateTimePopup dateTimePopup = new DateTimePopup(this, tvRight,  true);
                    dateTimePopup.setCallback(this);
                } else {
                    tvRight.setText("穿越");
                    timeFilterMode = 1;
                    currentPage = 1;
                    time = "";
                    // Clearing now empties the list at once. The loader also clears on a page-1
                    // reply, so the order of the two does not matter.
                    circleList.clear();
                    loadCircleDynamics(time);
                }
                break;

            default:
                break;
        }

    }

    /**
     * Posts the viewer's stored userId, currentPage and the optional createDatetime to the friends
     * feed endpoint. Replies are appended to circleList.
     */
    private void loadCircleDynamics(String createDatetime){
        AbRequestParams params = new AbRequestParams();
        params.put("userId",""+ AbSharedUtil.getInt(GuestCircleActivity.this, "userId"));
        params.put("currentPage", ""+currentPage);
        if (!createDatetime.equals("")){
            params.put("createDatetime",createDatetime);
        }
        abHttpUtil.post(AppConstant.urlGetFriendUserDyna,params,new AbStringHttpResponseListener(){
            @Override
            public void onSuccess(int statusCode, String content) {
                PublishBean bean= AbJsonUtil.fromJson(content, PublishBean.class);
                // Clearing inside the reply rather than before the request keeps the old items on
                // screen until page 1 arrives. A failed page-1 request leaves them in place.
                if(currentPage==1){
                    circleList.clear();
                }
                if(bean.getStatus()){
                    circleList.addAll(bean.getData());
                    if(adapter==null){
                        adapter=new FamilyMemberAdapter(GuestCircleActivity.this, circleList,GuestCircleActivity.this);
                        adapter.setmType(1);
                        dynamicList .setAdapter(adapter);
                    }else{
                        adapter.updateList(circleList);
                    }

                }else if(currentPage>1){
                    currentPage--;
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

            // Applies the same step-back as a false status, then toasts the throwable's message.
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                if(currentPage>1){
                    currentPage--;
                }
                AbToastUtil.showToast(GuestCircleActivity.this, error.getMessage());
            }
        });

    }

    /**
     * Loads another user's posts: toUserId is the person being viewed and userId is the signed-in
     * viewer from shared preferences. Paging and clearing work the same way as in
     * loadCircleDynamics.
     */
    private void loadUserDynamics(String toUserId){
        AbRequestParams params = new AbRequestParams();
        params.put("toUserId", toUserId);
        params.put("userId",""+ AbSharedUtil.getInt(GuestCircleActivity.this, "userId"));
        params.put("currentPage", ""+currentPage);
        abHttpUtil.post(AppConstant.urlGetUserDynaList,params,new AbStringHttpResponseListener(){
            @Override
            public void onSuccess(int statusCode, String content) {
                PublishBean bean= AbJsonUtil.fromJson(content, PublishBean.class);
                if(currentPage==1){
                    userDynamicList.clear();
                }
                if(bean.getStatus()){
                    userDynamicList.addAll(bean.getData());

                    // Copies the listed fields of each returned item into a new PublishBean,
                    // setting num to its image count. That calls getItemImages().size(), so each
                    // item is expected to carry a non-null image list.
                    List<PublishBean> list = new ArrayList<PublishBean>();
                    for (PublishBean item:bean.getData()){
                        PublishBean pBean = new PublishBean();
                        pBean.setDynaContext(item.getDynaContext());
                        pBean.setUserphoto(item.getUserphoto());
                        pBean.setNum(item.getItemImages().size());
                        pBean.setDynaId(item.getDynaId());
                        pBean.setUserId(item.getUserId());
                        pBean.setUserName(item.getUserName());
                        pBean.setCount(item.getCount());
                        pBean.setItemImages(item.getItemImages());
                        pBean.setPinglun(item.getPinglun());
                        pBean.setCreateDatetime(item.getCreateDatetime());
                        pBean.setPingluncount(item.getPingluncount());

                        list.add(pBean);
                    }
                    if(adapter==null){
                        adapter=new FamilyMemberAdapter(GuestCircleActivity.this, userDynamicList,GuestCircleActivity.this);
                        adapter.setmType(1);
                        dynamicList .setAdapter(adapter);
                    }else{
                        adapter.updateList(userDynamicList);
                    }

                }else if(currentPage>1){
                    currentPage--;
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
            public void onFailure(int statusCode, String content, Throwable error) {
                if(currentPage>1){
                    currentPage--;
                }
                AbToastUtil.showToast(GuestCircleActivity.this, error.getMessage());
            }
        });

    }

    /**
     * Uses the same endpoint as loadUserDynamics, but passes the signed-in user's id as both
     * userId and toUserId, so it returns the user's own posts.
     */
    private void loadBookDynamics(){
            AbRequestParams params = new AbRequestParams();
        params.put("userId",""+ AbSharedUtil.getInt(GuestCircleActivity.this, "userId"));
        params.put("toUserId",""+ AbSharedUtil.getInt(GuestCircleActivity.this, "userId"));
        params.put("currentPage", ""+currentPage);
        abHttpUtil.post(AppConstant.urlGetUserDynaList,params,new AbStringHttpResponseListener(){
            @Override
            public void onSuccess(int statusCode, String content) {
                PublishBean bean= AbJsonUtil.fromJson(content, PublishBean.class);
                if(currentPage==1){
                    userDynamicList.clear();
                }
                if(bean.getStatus()){
                    userDynamicList.addAll(bean.getData());

                    List<PublishBean> list = new ArrayList<PublishBean>();
                    for (PublishBean item:bean.getData()){
                        PublishBean pBean = new PublishBean();
                        pBean.setDynaContext(item.getDynaContext());
                        // get(0) throws when an item has no images. The empty catch skips only the
                        // picture, so that copy simply has no picture set.
                        try {
                            pBean.setPicture(item.getItemImages().get(0));
                        }catch (Exception e){

                        }
                        pBean.setUserphoto(item.getUserphoto());
                        pBean.setNum(item.getItemImages().size());
                        pBean.setDynaId(item.getDynaId());
                        pBean.setUserId(item.getUserId());
                        pBean.setUserName(item.getUserName());
                        pBean.setCount(item.getCount());
                        pBean.setItemImages(item.getItemImages());
                        pBean.setPinglun(item.getPinglun());
                        pBean.setCreateDatetime(item.getCreateDatetime());
                        pBean.setPingluncount(item.getPingluncount());

                        list.add(pBean);
                    }
                    if(adapter==null){
                        adapter=new FamilyMemberAdapter(GuestCircleActivity.this, userDynamicList,GuestCircleActivity.this);
                        adapter.setmType(1);
                        dynamicList .setAdapter(adapter);
                    }else{
                        adapter.updateList(userDynamicList);
                    }

                }else if(currentPage>1){
                    currentPage--;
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
            public void onFailure(int statusCode, String content, Throwable error) {
                if(currentPage>1){
                    currentPage--;
                }
                AbToastUtil.showToast(GuestCircleActivity.this, error.getMessage());
            }
        });

    }


    /**
     * Opens the detail screen with the adapter's item at this position, cast to Serializable for
     * the extra, along with the position and a "from" value of 1.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this,RecordDetailActivity.class);
        intent.putExtra("info", (Serializable) adapter.getItem(position));
        intent.putExtra("position", position);
        intent.putExtra("from", 1);
        startActivity(intent);
    }

    /**
     * Restarts the current mode from page 1. In circle mode, filter mode 1 loads with no date, and
     * filter mode 2 reuses the last confirmed time.
     */
    @Override
    public void onHeaderRefresh(AbPullToRefreshView view) {
        currentPage=1;
        if(type==1){
            if(timeFilterMode == 1) {
                loadCircleDynamics("");
            } else {
                loadCircleDynamics(time);
            }
        }else if (type == 2) {
            loadBookDynamics();
        }else{
            loadUserDynamics(id+"");
        }
        pullToRefreshView.onHeaderRefreshFinish();
    }

    /**
     * Load-more moves to the next page before the request. A failed or false reply steps it back.
     */
    @Override
    public void onFooterLoad(AbPullToRefreshView view) {
        // For example, when page 2 is showing, this asks for page 3. The chosen loader appends the
        // reply or steps the page back.
        currentPage++;
        if(type==1){
            if(timeFilterMode == 1) {
                loadCircleDynamics("");
            } else {
                loadCircleDynamics(time);
            }
        } else if (type == 2) {
            loadBookDynamics();
        }else{
            loadUserDynamics(id+"");
        }
        pullToRefreshView.onFooterLoadFinish();
    }

    /**
     * 分享动态
     */
    private void shareDynamic(int userId, int dynaId, int shareUserId) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId + "");
        map.put("dynaId", dynaId + "");
        map.put("shareUserId", shareUserId + "");
        createShareService().submitShareRecord(ApiUrls.addDynaShare,map)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonBean>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                    }

                    @Override
                    public void onNext(CommonBean data) {
                        if (data.status) {
                            AbToastUtil.showToast(GuestCircleActivity.this, "分享成功");
                        } else {
                            AbToastUtil.showToast(GuestCircleActivity.this, data.info);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        AbToastUtil.showToast(GuestCircleActivity.this, "分享出错");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Builds a new service proxy from the shared Retrofit instance on each call.
     */
    public CommonActionApi createShareService() {
        return RetrofitClient.getInstance().getRetrofit().create(CommonActionApi.class);
    }


    /**
     * The adapter receives this activity as its PublishListener and reports the chosen item here.
     * The ids are kept until shareListener.onResult sends them, so this has to be called before
     * the share completes.
     */
    @Override
    public void onPublish(PublishBean item) {
        shareDynaId = item.getDynaId();
        shareUserId = item.getUserId();
    }

    /**
     * Receives share results from the panel opened in onEventMainThread. Only a successful share
     * is recorded on the server, using the stored ids and the viewer's userId from shared
     * preferences.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {

            shareDynamic(AbSharedUtil.getInt(GuestCircleActivity.this, "userId"), shareDynaId, shareUserId);

            Toast.makeText(GuestCircleActivity.this, platform + " 分享成功啦", Toast.LENGTH_SHORT).show();

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

            // Shows the throwable's message when there is one, and a generic failure toast
            // otherwise.
            if(t!=null){
                Log.d("throw", "throw:" + t.getMessage());
                Toast.makeText(GuestCircleActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
            else
                Toast.makeText(GuestCircleActivity.this, platform + " 分享失败了", Toast.LENGTH_SHORT).show();

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

            Toast.makeText(GuestCircleActivity.this, platform + " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    };


    /**
     * Stores the formatted date, switches the button text so the next tap clears the filter, and
     * reloads page 1 with that date. circleList is not cleared here; the page-1 reply clears it.
     */
    @Override
    public void onDateConfirmed(long date, View view) throws ParseException {
        time = InputUtils.formatDate(date);

        tvRight.setText("("+ time + ")取消");

        currentPage = 1;

        timeFilterMode = 2;

        loadCircleDynamics(time);
    }
}
