/*
 * Shows the posts of one community, whose id comes from the "communityId" extra, in a paged
 * RecyclerView that CommunityCirclePresenter fills through showDynamicList and setRefreshing. The
 * top-right label switches between the plain feed (type 1, empty time) and a feed from a date
 * picked in DateTimePopup (type 2, time formatted from the picked timestamp). Each switch sets
 * page back to 1 and loadingMore to false, so the next result replaces the rows. Pull-to-refresh
 * and load-more reuse the current time and type. The share button on a row stores that row's ids,
 * opens a share panel, and a successful share reports those ids to the server.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import io.reactivex.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.util.AbSharedUtil;
import com.ab.util.AbToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.activity.RecordDetailActivity;
import com.jalrevan.wellbeing.datetime.DateTimePopup;
import com.jalrevan.wellbeing.newfunction.adapter.DynamicListAdapter;
import com.jalrevan.wellbeing.newfunction.api.CommonActionApi;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.CurrentDynamicBean;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;
import com.jalrevan.wellbeing.newfunction.presenter.CommunityCirclePresenter;
import com.jalrevan.wellbeing.newfunction.util.ColorDividerDecoration;
import com.jalrevan.wellbeing.newfunction.util.NetworkUtil;
import com.jalrevan.wellbeing.newfunction.util.RefreshUtils;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;
import com.jalrevan.wellbeing.utils.InputUtils;

import java.io.Serializable;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommunityCircleActivity<T> extends BaseActivity implements DateTimePopup.PopupCallback {
    @BindView(R.id.tv_back_topstyle)
    TextView tvBackTopstyle;
    @BindView(R.id.tv_title_topstyle)
    TextView tvTitleTopstyle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swiperefresh;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_errorpage)
    LinearLayout llErrorpage;
    private int userId;
    /**
     * Page sent by the first load and by the error-page retry; every assignment sets it to 1, so
     * those requests always ask for the first page.
     */
    private int currentPage = 1;
    /**
     * Page sent by refresh and load-more. Load-more pre-increments it, so after page 1 the next
     * request asks for page 2, then 3; refresh and mode switches put it back to 1.
     */
    private int page = 1;
    /**
     * Read once from the intent and passed unchanged to every feed request; it is null if the
     * extra is absent.
     */
    private String communityId;
    /**
     * Backing list handed to the adapter when it is built; setNewData and addData on the adapter
     * change what the list shows.
     */
    private List<CurrentDynamicBean.DataBean> datas = new ArrayList<>();
    private DynamicListAdapter adapter;

    /**
     * Read by showDynamicList: true appends the result, false replaces the list. Refresh and the
     * switches between the plain and the dated list set it back to false.
     */
    private boolean loadingMore; // 是否加载更多

    /**
     * 1 is the plain feed and 2 is the date feed. Refresh and load-more branch on it, and only in
     * type 1 do they clear time before loading.
     */
    private int type = 1;
    /**
     * Empty for the plain feed, otherwise the date text built in onDateConfirmed; it is passed to
     * every request except the first load and the retry, which send "" directly.
     */
    private String time="";


    @Override
    protected BasePresenter bindPresenter() {
        return createPresenter();
    }

    protected CommunityCirclePresenter createPresenter() {
        return new CommunityCirclePresenter();
    }

    @SuppressLint({"NewApi", "ClickableViewAccessibility"})
    @Override
    protected void initView() {

        // Binding must come first, because every line below uses the bound views.
        ButterKnife.bind(this);
        tvTitleTopstyle.setText("邻里圈");
        tvBackTopstyle.setVisibility(View.VISIBLE);
        communityId = getIntent().getStringExtra("communityId");

        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("穿越");
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The label's text holds the mode. While it contains 穿越 the feed is plain and a
                // tap opens the date popup; after onDateConfirmed it reads "(time)取消", and a tap
                // returns to the plain feed from page 1.
                if (tvRight.getText().toString().contains("穿越")) { // 显示出来
                    type = 2;
                    // The popup reports the chosen date back through onDateConfirmed on this
                    // activity, which registers itself as the callback.
                    new DateTimePopup(CommunityCircleActivity.this, tvRight, true).setCallback(CommunityCircleActivity.this);
                } else { // 从显示出来的变为隐藏状态
                    tvRight.setText("穿越");
                    type = 1;
                    currentPage = 1;
                    page = 1;
                    loadingMore = false;
                    time = "";
                    ((CommunityCirclePresenter) mPresenter).loadCommunityCircle(communityId, time, page);
                }
            }
        });

        // The adapter is built over datas, so it starts with whatever rows that list holds.
        adapter = new DynamicListAdapter(R.layout.item_space_record_upgrade, datas, this);

        adapter.setmType(1);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new ColorDividerDecoration(this, 1, 1, getResources().getColor(R.color.color_d)));
        recyclerView.setAdapter(adapter);

        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts at page 1 and clears loadingMore so the result replaces the
                // rows. Load-more stays off until showDynamicList turns it back on after a
                // non-empty page.
                page = 1;
                loadingMore = false;
                adapter.setEnableLoadMore(false);
                showDialog();
                if (type==1){
                    time = "";
                    ((CommunityCirclePresenter) mPresenter).loadCommunityCircle(communityId, time, page);
                } else {
                    ((CommunityCirclePresenter) mPresenter).loadCommunityCircle(communityId, time, page);

                }
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Setting loadingMore makes showDynamicList append rather than replace; ++page
                // raises the field before the call, so the request and the field agree on the new
                // page.
                loadingMore = true;
                showDialog();
                if (type==1){
                    time = "";
                    ((CommunityCirclePresenter) mPresenter).loadCommunityCircle(communityId, time, ++page);
                }else {
                    ((CommunityCirclePresenter) mPresenter).loadCommunityCircle(communityId, time, ++page);
                }
            }
        }, recyclerView);


        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the share button is handled. The row's dynaId and userId are kept in fields
                // because the share callback receives only the platform, and onResult reports them
                // from there.
                switch (view.getId()) {
                    case R.id.space_tv_share:
                        shareDynaId = ((CurrentDynamicBean.DataBean) adapter.getData().get(position)).dynaId;
                        shareUserId = ((CurrentDynamicBean.DataBean) adapter.getData().get(position)).userId;
                        shareDynamic(((CurrentDynamicBean.DataBean) adapter.getData().get(position)).dynaContext);
                        break;
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(CommunityCircleActivity.this, RecordDetailActivity.class);

                // The tapped row goes to RecordDetailActivity as the "info" extra, together with
                // its position and a "from" value of 3.
                intent.putExtra("info", (Serializable) adapter.getItem(position));

                intent.putExtra("position", position);
                intent.putExtra("from", 3);

                startActivity(intent);
            }
        });

        ((CommunityCirclePresenter) mPresenter).loadCommunityCircle(communityId, "", currentPage);

        // The feed request above has already been sent; here any network type other than 0 or 1
        // only shows the error page over it.
        int netWorkType = NetworkUtil.getNetworkType(this);
        if (netWorkType != 1 && netWorkType != 0) {
            llErrorpage.setVisibility(View.VISIBLE);

            llErrorpage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The retry re-checks the network on each tap. Only when the type is 0 or 1
                    // does it hide the page, reload with an empty time and put the label and type
                    // back to the plain feed.
                    int netWorkType = NetworkUtil.getNetworkType(CommunityCircleActivity.this);
                    if (netWorkType == 1 || netWorkType == 0) {

                        llErrorpage.setVisibility(View.GONE);

                        showDialog();
                        ((CommunityCirclePresenter) mPresenter).loadCommunityCircle(communityId, "", currentPage);
                        time = "";
                        currentPage = 1;
                        tvRight.setText("穿越");
                        type = 1;
                    }
                }
            });

        }else {
            llErrorpage.setVisibility(View.GONE);
        }

    }


    /**
     * Gives the base class the request type of the feed load, GROUPCIRCLE_LIST, as the one entry
     * in its list.
     */
    @Override
    protected ArrayList<Object> cancelNetWork() {
        ArrayList<Object> list = new ArrayList<>();
        list.add(RequestType.GROUPCIRCLE_LIST);
        return list;
    }

    @Override
    protected int setupView() {
        return R.layout.activity_groupcircle;
    }

    @OnClick(R.id.tv_back_topstyle)
    public void onViewClicked() {
        finish();
    }


    /**
     * Null or empty data ends load-more. Non-empty data is appended while loadingMore is set and
     * replaces the rows otherwise, after which load-more is turned on again. For example, a
     * refresh returning 10 rows replaces the list, and a later load-more returning no rows marks
     * the end.
     */
    public void showDynamicList(CurrentDynamicBean currentDynamicBean) {

        if (currentDynamicBean.data == null) {
            adapter.loadMoreEnd();
        } else if (currentDynamicBean.data.size() > 0) {
            if (loadingMore) {
                adapter.addData(currentDynamicBean.data);
                adapter.loadMoreComplete();
            } else {
                adapter.setNewData(currentDynamicBean.data);

            }
            adapter.setEnableLoadMore(true);
        } else {
            adapter.loadMoreEnd();
        }
    }


    /**
     * The null check covers calls made while the layout is not bound. True starts the animation
     * through RefreshUtils, and false stops it.
     */
    public void setRefreshing(boolean isRefreshing) {
        if (swiperefresh != null) {
            if (isRefreshing) {
                RefreshUtils.startRefreshAnimation(swiperefresh);
            } else {
                swiperefresh.setRefreshing(false);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Builds a web share with the logo as thumbnail, a fixed title and the row's text as
     * description. The panel offers only QQ, WeChat and WeChat Moments, and results go to
     * shareListener.
     */
    public void shareDynamic(String context) {
        UMImage image = new UMImage(this, R.mipmap.logo);
        image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩
        image.compressStyle = UMImage.CompressStyle.QUALITY;//质量压缩
        image.compressFormat = Bitmap.CompressFormat.PNG;

        UMWeb web = new UMWeb("http://share.example/app");
        web.setTitle("乐活家园-从点滴记录开始！");//标题
        web.setThumb(image);  //缩略图
        web.setDescription(context);//描述


        new ShareAction(CommunityCircleActivity.this)
                // 显示分享平台选择面板
                .setDisplayList(SHARE_MEDIA.QQ , SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .withText("hello")
                .withMedia(web)
                .setCallback(shareListener)
                .open();
    }

    /**
     * Only a successful share reaches the server. It sends the logged-in userId from shared
     * preferences together with the ids stored when the share button was tapped; errors and
     * cancels only show a toast.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {

            //分享成功后处理
            reportShare(AbSharedUtil.getInt(CommunityCircleActivity.this, "userId"), shareDynaId, shareUserId);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable t) {
            // Shows the throwable's message when there is one, otherwise the platform name with a
            // failure text.
            if (t != null) {
                Toast.makeText(CommunityCircleActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(CommunityCircleActivity.this, share_media + " 分享失败了", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Toast.makeText(CommunityCircleActivity.this, share_media + " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share SDK is given every activity result so it can finish shares on platforms that
        // come back through this activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * A new service is created from the RetrofitClient singleton on each call.
     */
    public CommonActionApi createShareService() {
        CommonActionApi apiServer = RetrofitClient.getInstance()
                .getRetrofit()
                .create(CommonActionApi.class);
        return apiServer;
    }

    /**
     * Set by the share button handler and read in shareListener.onResult; both are 0 until a share
     * button is first tapped.
     */
    private int shareDynaId, shareUserId;

    //上报分享动态的数据统计
    private void reportShare(int userId, int dynaId, int shareId) {
        // All three ids are sent as decimal strings; for example, 42 becomes "42".
        Map<String, String> mMap = new HashMap<>();
        mMap.put("userId", userId + "");
        mMap.put("dynaId", dynaId + "");
        mMap.put("shareUserId", shareId + "");

        // The request runs on the io scheduler and its result arrives on the main thread, because
        // the callbacks show toasts.
        createShareService().submitShareRecord(ApiUrls.addDynaShare, mMap)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonBean>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }

                    @Override
                    public void onNext(CommonBean commonBean) {
                        // A true status shows the fixed success text; otherwise the server's info
                        // text is shown as it came.
                        if (commonBean.status){
                            AbToastUtil.showToast(CommunityCircleActivity.this, "分享成功");
                        } else {
                            AbToastUtil.showToast(CommunityCircleActivity.this, commonBean.info);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        AbToastUtil.showToast(CommunityCircleActivity.this, "分享出错");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Stores the formatted date, puts it in the label with a 取消 suffix so the next tap leaves date
     * mode, resets paging, and empties the adapter so no old rows show while page 1 of the dated
     * feed loads.
     */
    @Override
    public void onDateConfirmed(long timestamp, View view) throws ParseException {
        time = InputUtils.formatTime(timestamp);
        tvRight.setText("(" + time + ")取消");
        currentPage = 1;
        page = 1;
        loadingMore = false;
        type = 2;
        adapter.setNewData(null);
        ((CommunityCirclePresenter) mPresenter).loadCommunityCircle(communityId, time, page);
    }

}
