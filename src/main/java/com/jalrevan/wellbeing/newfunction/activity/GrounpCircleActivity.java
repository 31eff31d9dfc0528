/*
 * Shows a group's feed of posts in a paged list, either as the current timeline (type 1, empty
 * time) or as the feed from a picked date (type 2). Every load goes through
 * GroupCirclePresenter.loadGroupCircle with the group id from the intent, a time string and a page
 * number. Results arrive in showDynamicList, which replaces or appends rows depending on
 * loadingMore. The fields type, time, page, currentPage and loadingMore are shared state. The
 * top-right button, pull-to-refresh, load-more, the date popup and the error page each set them
 * before they ask. Sharing a post opens a share panel and, on success, reports the share to the
 * server.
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
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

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
import com.jalrevan.wellbeing.newfunction.presenter.GroupCirclePresenter;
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

/**
 * Implements DateTimePopup.PopupCallback so that a date picked in the popup arrives in
 * onDateConfirmed.
 */
public class GrounpCircleActivity<T> extends BaseActivity implements DateTimePopup.PopupCallback {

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
    private DynamicListAdapter adapter;
    /**
     * Load-more sets this and each full reload clears it. While it is true, showDynamicList
     * appends results instead of replacing the list.
     */
    private boolean loadingMore;
    private int userId;

    /**
     * Page used by the first load and by the error-page retry. Load-more advances page below
     * instead.
     */
    private int currentPage = 1;

    /**
     * Last page requested. Load-more asks for page + 1 and then stores it, so after page 1 the
     * next scroll asks for page 2.
     */
    private int page = 1;

    /**
     * Backing list given to the adapter at construction. Later results reach the adapter through
     * setNewData and addData.
     */
    private List<CurrentDynamicBean.DataBean> datas = new ArrayList<>();

    private int type = 1;//1代表时间线，2代表穿越。默认是时间线。
    /**
     * Empty in timeline mode. In travel mode it holds the formatted date from onDateConfirmed and
     * is sent with every page request.
     */
    private String time = "";//时间点
    private String groupId;//群id


    @Override
    protected BasePresenter bindPresenter() {
        // Supplies the presenter that the rest of the class reaches through mPresenter, cast to
        // GroupCirclePresenter at each call.
        return newPresenter();
    }

    /**
     * A subclass can override this to supply a different GroupCirclePresenter.
     */
    protected GroupCirclePresenter newPresenter() {
        return new GroupCirclePresenter();
    }


    @SuppressLint({"NewApi", "ClickableViewAccessibility"})
    @Override
    protected void initView() {
        // Binding must come first, because every view field used below is null until bind runs.
        ButterKnife.bind(this);
        tvTitleTopstyle.setText("群友圈");

        tvBackTopstyle.setVisibility(View.VISIBLE);
        // The group id comes from the "groupid" extra and is sent with every list request. It is
        // null if the extra is absent.
        groupId = getIntent().getStringExtra("groupid");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("穿越");
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button text decides the mode. While it contains 穿越, a tap opens the date
                // popup; otherwise the text shows the chosen date and a tap returns to the
                // timeline.
                if (tvRight.getText().toString().contains("穿越")) {
                    type = 2;//穿越
                    // The popup is anchored on tvRight and given this activity as its callback, so
                    // the picked date lands in onDateConfirmed.
                    DateTimePopup pop1 = new DateTimePopup(GrounpCircleActivity.this, tvRight, true);
                    pop1.setCallback(GrounpCircleActivity.this);//传入当前Activity
                } else {
                    // Clearing the rows and resetting the paging fields and time before the
                    // request makes the timeline reload from page 1 with an empty time.
                    adapter.setNewData(null);
                    tvRight.setText("穿越");
                    type = 1;
                    currentPage = 1;
                    page = 1;
                    loadingMore = false;
                    time = "";
                    ((GroupCirclePresenter) mPresenter).loadGroupCircle(groupId, time, page);
                }

            }
        });
        adapter = new DynamicListAdapter(R.layout.item_space_record_upgrade, datas, this);
        adapter.setmType(1);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new ColorDividerDecoration(this, 1, 1, getResources().getColor(R.color.color_d)));
        recyclerView.setAdapter(adapter);


        //下拉刷新
        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull reloads from page 1. The old rows are cleared, and loadingMore is reset
                // so the reply replaces the list. Load-more stays off until showDynamicList turns
                // it back on.
                adapter.setNewData(null);
                page = 1;
                loadingMore = false;
                adapter.setEnableLoadMore(false);
                showDialog();
                // Timeline mode clears time, while travel mode keeps the chosen date, so a refresh
                // reloads that date's first page.
                if (type == 1) {
                    time = "";
                    ((GroupCirclePresenter) mPresenter).loadGroupCircle(groupId, time, page);
                } else {
                    ((GroupCirclePresenter) mPresenter).loadGroupCircle(groupId, time, page);
                }

            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Marks the request as a continuation so that showDynamicList appends the rows.
                loadingMore = true;
                showDialog();
                if (type == 1) {
                    time = "";
                    ((GroupCirclePresenter) mPresenter).loadGroupCircle(groupId, time, page + 1);
                    page = page + 1;

                } else {
                    ((GroupCirclePresenter) mPresenter).loadGroupCircle(groupId, time, page + 1);
                    page = page + 1;
                }
            }
        }, recyclerView);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the share view reacts. The post's dynaId and author are stored in fields
                // before the panel opens, because the share callback later reads them to report
                // the share.
                if (view.getId() == R.id.space_tv_share) {
                    dynaId = ((CurrentDynamicBean.DataBean) adapter.getData().get(position)).dynaId;//dynaid
                    shareUserId = ((CurrentDynamicBean.DataBean) adapter.getData().get(position)).userId;//shareUserId
                    shareContent(((CurrentDynamicBean.DataBean) adapter.getData().get(position)).dynaContext);
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(GrounpCircleActivity.this, RecordDetailActivity.class);
                // The tapped item is cast to Serializable for the extra, so its class must
                // implement Serializable. Its position and a "from" code of 3 go with it.
                intent.putExtra("info", (Serializable) adapter.getItem(position));
                intent.putExtra("position", position);
                intent.putExtra("from",3);//从群友圈进入的详情
                startActivity(intent);
            }
        });
        ((GroupCirclePresenter) mPresenter).loadGroupCircle(groupId,"",currentPage);
        // 网络状态检查：状态不是0或1时显示错误页，点击后重新检查并加载
        int network = NetworkUtil.getNetworkType(this);
        // Any network type other than 0 or 1 shows the error page. The initial request above has
        // already been sent either way.
        if (network != 1 && network != 0) {
            llErrorpage.setVisibility(View.VISIBLE);
            llErrorpage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap re-checks the network. Only if the type is now 0 or 1 does it hide the
                    // page and reload from currentPage.
                    int network = NetworkUtil.getNetworkType(GrounpCircleActivity.this);
                    if (network == 1 || network == 0) {
                        llErrorpage.setVisibility(View.GONE);
                        adapter.setNewData(null);
                        showDialog();//显示dialog
                        ((GroupCirclePresenter) mPresenter).loadGroupCircle(groupId, "", currentPage);
                        // time and type are reset after the request is sent, and that request
                        // already used an empty time.
                        time = "";
                        currentPage = 1;
                        tvRight.setText("穿越");
                        type = 1;
                    }
                }
            });

        } else {
            llErrorpage.setVisibility(View.GONE);
        }

    }

    @Override
    protected ArrayList<Object> cancelNetWork() {
        // Returns the single request type, GROUPCIRCLE_LIST, that the base class asks for through
        // cancelNetWork.
        ArrayList<Object> requestTypes = new ArrayList<>();
        requestTypes.add(RequestType.GROUPCIRCLE_LIST);
        return requestTypes;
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
     * A null or empty data list ends load-more. Reloads clear the old items before they ask.
     */
    public void showDynamicList(CurrentDynamicBean bean) {
        if (bean.data == null) {
            adapter.loadMoreEnd();
        } else {
            if (bean.data.size() > 0) {
                // With loadingMore set, the rows are appended and the load-more spinner is closed;
                // otherwise the page replaces the list. Example: after a refresh, 10 rows replace
                // the list, and a later load-more of 10 more gives 20.
                if (loadingMore) {
                    adapter.addData(bean.data);
                    adapter.loadMoreComplete();
                } else {
                    adapter.setNewData(bean.data);
                }
                // Load-more is switched on only after a non-empty page, which undoes the disable
                // done by pull-to-refresh.
                adapter.setEnableLoadMore(true);
            } else {
                adapter.loadMoreEnd();
            }
        }
    }

    public void setRefreshing(boolean falg) {
        if (swiperefresh != null) {
            // Starting uses the RefreshUtils animation helper, while stopping goes straight to the
            // layout. The null check covers calls that arrive after unbind has cleared the view
            // fields.
            if (falg)
                RefreshUtils.startRefreshAnimation(swiperefresh);
            else
                swiperefresh.setRefreshing(false);
        }
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    private int dynaId;//动态id
    private int shareUserId;//分享动态人

    public void shareContent(String content) {
        UMImage image = new UMImage(this, R.mipmap.logo);//应用图标
        image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩，默认为大小压缩，适合普通很大的图
        // The compress style is assigned twice, and QUALITY, set second, is the value the image
        // keeps.
        image.compressStyle = UMImage.CompressStyle.QUALITY;//质量压缩，适合长图的分享
        image.compressFormat = Bitmap.CompressFormat.PNG;////用户分享透明背景的图片可以设置这种方式，但是qq好友，微信朋友圈，不支持透明背景图片，会变成黑色

        // The shared link and title are fixed. Only the description varies, taking the post's
        // text.
        UMWeb web = new UMWeb("http://share.example/app");
        web.setTitle("福禄传承-从点滴记录开始！");//标题
        web.setThumb(image);  //缩略图
        web.setDescription(content);//描述

        // The panel offers QQ, WeChat and WeChat Moments, and every outcome goes to shareListener.
        new ShareAction(this).setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .withText("hello")
                .withMedia(web)
                .setCallback(shareListener).open();
    }

    /**
     * On success it reports the share to the server. Errors and cancels only show a toast.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
             // The sharer's id is read from shared preferences under "userId". dynaId and
             // shareUserId are the fields set when the share view was tapped, so they describe the
             // last post whose share was started.
             shareDynamic(AbSharedUtil.getInt(GrounpCircleActivity.this, "userId"), dynaId, shareUserId);
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            if (t != null) {
                Toast.makeText(GrounpCircleActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(GrounpCircleActivity.this, platform + " 分享失败了", Toast.LENGTH_SHORT).show();
            }
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(GrounpCircleActivity.this, platform + " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passing the result to UMShareAPI lets the share SDK handle results that come back from
        // the platform app it opened.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    public CommonActionApi getShareService() {
        // Builds a fresh CommonActionApi proxy from the shared Retrofit instance on every call.
        return RetrofitClient.getInstance().getRetrofit().create(CommonActionApi.class);
    }

    /**
     * 上报分享记录 userId（登录id） dynaId（动态id） shareUserId（动态发布人id）
     */
    private void shareDynamic(int userId, int dynaId, int shareUserId) {
        // All three ids are sent as decimal strings in a string map.
        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", userId + "");
        map.put("dynaId", dynaId + "");
        map.put("shareUserId", shareUserId + "");
        // The request runs on the IO scheduler and its result is observed on the main thread, so
        // the toasts below run on the UI thread.
        getShareService().submitShareRecord(ApiUrls.ADDSHARE, map)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CommonBean bean) {
                        // A false status shows the server's info text instead of the success
                        // toast.
                        if (bean.status) {
                            AbToastUtil.showToast(GrounpCircleActivity.this, "分享成功");

                        } else {
                            AbToastUtil.showToast(GrounpCircleActivity.this, bean.info);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        AbToastUtil.showToast(GrounpCircleActivity.this, "分享出错");

                    }


                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public void onDateConfirmed(long dateMillis, View v) throws ParseException {
        // Formats the picked time with InputUtils.formatDate and shows it on the button. The new
        // text no longer contains 穿越, so the next tap cancels.
        time = InputUtils.formatDate(dateMillis);//时间转换

        tvRight.setText("(" + time + ")取消");
        // Resets paging and clears the rows, then asks for page 1 of the feed at that time.
        currentPage = 1;
        page = 1;
        loadingMore = false;
        type = 2;
        adapter.setNewData(null);//清空adapter里面的东西
        ((GroupCirclePresenter) mPresenter).loadGroupCircle(groupId, time, page);
    }
}
