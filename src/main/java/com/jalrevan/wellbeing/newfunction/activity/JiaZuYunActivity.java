/*
 * Shows the dynamics feed of the user's selected family below a header card for that family, and
 * lets a single dynamic be shared. initView binds the views and wires the right-hand label, swipe
 * refresh, load-more, item taps and scroll coupling. It then either starts the first load or, when
 * the selected family id is 0, shows a dialog that leaves this screen. Every feed load goes
 * through DynamicPresenter.loadDynamics with the family id, a date string and a page number, and
 * onDynamicsLoaded replaces or appends the adapter data depending on isLoadingMore. The fields
 * type, time, pageNo and isLoadingMore are shared state that each reset path (label tap, refresh,
 * date pick, error-page retry) sets together before loading.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.http.AbHttpResponseListener;
import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbJsonUtil;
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
import com.jalrevan.wellbeing.activity.CreateFamilyAcitvity;
import com.jalrevan.wellbeing.activity.RecordDetailActivity;
import com.jalrevan.wellbeing.bean.FamilyBean;
import com.jalrevan.wellbeing.datetime.DateTimePopup;
import com.jalrevan.wellbeing.global.AppConstant;
import com.jalrevan.wellbeing.newfunction.adapter.DynamicListAdapter;
import com.jalrevan.wellbeing.newfunction.api.CommonActionApi;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.CurrentDynamicBean;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;
import com.jalrevan.wellbeing.newfunction.presenter.DynamicPresenter;
import com.jalrevan.wellbeing.newfunction.util.ColorDividerDecoration;
import com.jalrevan.wellbeing.newfunction.util.NetworkUtil;
import com.jalrevan.wellbeing.newfunction.util.RefreshUtils;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;
import com.jalrevan.wellbeing.utils.GlideImageLoader;
import com.jalrevan.wellbeing.utils.InputUtils;

import java.io.Serializable;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description:家族云动态
 */

public class JiaZuYunActivity<T> extends BaseActivity implements DateTimePopup.PopupCallback {
    @BindView(R.id.tv_back_topstyle)
    TextView tvBackTopstyle;
    @BindView(R.id.tv_title_topstyle)
    TextView tvTitleTopstyle;
    @BindView(R.id.tvright1)
    ImageView tvright1;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swiperefresh;
    @BindView(R.id.family5_iv_background)
    ImageView family5IvBackground;
    @BindView(R.id.family5_iv_ava)
    ImageView family5IvAva;
    @BindView(R.id.family5_tv_name)
    TextView family5TvName;
    @BindView(R.id.family5_tv_nameid)
    TextView family5TvNameid;
    @BindView(R.id.family5_tv_sign)
    TextView family5TvSign;
    @BindView(R.id.family5_ll_showFamily)
    LinearLayout family5LlShowFamily;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_errorpage)
    LinearLayout llErrorpage;

    /**
     * Page used by the first load and by the error-page retry; the refresh, load-more, cancel and
     * date paths use pageNo instead.
     */
    private int currentPage = 1;
    /**
     * Last page requested by the refresh, load-more, cancel and date paths. Load-more
     * pre-increments it, so from 1 the next request asks for page 2.
     */
    private int pageNo = 1;
    private int pendingPage = 1;
    /**
     * Set to true when load-more fires, which makes onDynamicsLoaded append instead of replace. It
     * stays true for later pages until a refresh, a date pick or a cancel sets it back to false.
     */
    private boolean isLoadingMore;
    private DynamicListAdapter adapter;
    private int userId;
    /**
     * Date filter sent with each load. It is empty in today mode; otherwise it holds the string
     * that InputUtils.formatDate returned in onDateConfirmed.
     */
    private String time = "";
    private int type = 1;//1今天   2指定日期
    private List<CurrentDynamicBean.DataBean> datas = new ArrayList<>();
    /**
     * Ids of the item whose share button was tapped last, read by shareListener.onResult when the
     * share is reported; a new tap overwrites them.
     */
    private int shareDynaId;
    private int shareUserId;

    @Override
    protected int setupView() {
        return R.layout.activity_jiazuyun;
    }

    @Override
    protected BasePresenter bindPresenter() {
        return createPresenter();
    }

    /**
     * bindPresenter returns this, and every load later casts mPresenter back to DynamicPresenter,
     * so an override must still return a DynamicPresenter.
     */
    protected DynamicPresenter createPresenter() {
        return new DynamicPresenter();
    }

    @SuppressLint({"NewApi", "ClickableViewAccessibility"})
    @Override
    protected void initView() {
        // Fills the @BindView fields through JiaZuYunActivity_ViewBinding; it must run before any
        // view field below is touched.
        ButterKnife.bind(this);
        tvTitleTopstyle.setText("家族云");
        tvBackTopstyle.setVisibility(View.VISIBLE);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("穿越");
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label text doubles as the mode flag: it reads 穿越 in today mode and
                // "(date)取消" after a date is picked, so a tap either opens the date popup or
                // cancels back to today.
                if (tvRight.getText().toString().contains("穿越")) {
                    // type becomes 2 as soon as the popup opens, before any date is confirmed;
                    // time keeps its previous value until onDateConfirmed runs.
                    type = 2;
                    DateTimePopup dateTimePopup = new DateTimePopup(JiaZuYunActivity.this, tvRight, true);
                    dateTimePopup.setCallback(JiaZuYunActivity.this);
                } else {
                    // Cancel path: clears the list and resets the label, type, date and paging
                    // fields to today-mode values, then asks for page 1.
                    adapter.setNewData(null);
                    currentPage = 1;
                    tvRight.setText("穿越");
                    type = 1;
                    time = "";
                    pageNo = 1;
                    isLoadingMore = false;
                    ((DynamicPresenter) mPresenter).loadDynamics(getSelectjiazuID(), time, 2, pageNo);
                }
            }
        });

        // The adapter starts on the datas list; setNewData(null) in the reset paths clears what it
        // shows.
        adapter = new DynamicListAdapter(R.layout.item_space_record, datas, this);
        adapter.setmType(1);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new ColorDividerDecoration(this, 1, 4, getResources().getColor(R.color.color_d)));
        recyclerView.setAdapter(adapter);

        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh always restarts at page 1 in replace mode and turns load-more off;
                // onDynamicsLoaded turns it back on once a non-empty page arrives.
                adapter.setNewData(null);
                pageNo = 1;
                isLoadingMore = false;
                adapter.setEnableLoadMore(false);
                showDialog();
                // Both branches send the same request; in today mode time is cleared first, and in
                // date mode the chosen date is kept.
                if (type == 1) {
                    time = "";
                    ((DynamicPresenter) mPresenter).loadDynamics(getSelectjiazuID(), time, 2, pageNo);
                } else {
                    ((DynamicPresenter) mPresenter).loadDynamics(getSelectjiazuID(), time, 2, pageNo);
                }
            }
        });

        //加载更多
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Set before the request so the response is appended; with pageNo at 1, ++pageNo
                // makes this request ask for page 2.
                isLoadingMore = true;
                showDialog();
                if (type == 1) {
                    time = "";
                    ((DynamicPresenter) mPresenter).loadDynamics(getSelectjiazuID(), time, 2, ++pageNo);
                } else {
                    ((DynamicPresenter) mPresenter).loadDynamics(getSelectjiazuID(), time, 2, ++pageNo);
                }
            }
        }, recyclerView);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the share child view is handled. The item's ids are saved into the fields
                // before shareDynamic opens the panel, because the result callback reads them
                // later.
                if (view.getId() == R.id.space_tv_share) {
                    shareDynaId = ((CurrentDynamicBean.DataBean) adapter.getData().get(position)).dynaId;
                    shareUserId = ((CurrentDynamicBean.DataBean) adapter.getData().get(position)).userId;
                    shareDynamic(((CurrentDynamicBean.DataBean) adapter.getData().get(position)).dynaContext);
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(JiaZuYunActivity.this, RecordDetailActivity.class);
                // The item must be Serializable for this cast to succeed; the detail screen also
                // receives the row position and a from value of 3.
                intent.putExtra("info", (Serializable) adapter.getItem(position));
                intent.putExtra("position", position);
                intent.putExtra("from", 3);
                startActivity(intent);
            }
        });
        //嵌套在一起滚动。
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The list scrolls on its own only while the outer ScrollView is at its bottom.
                // With a 2000-pixel child in an 800-pixel ScrollView, nested scrolling is on only
                // at scrollY 1200. Returning false leaves the touch to the ScrollView's own
                // handling.
                int scrollY = scrollView.getScrollY();
                int height = scrollView.getChildAt(0).getHeight();
                int scrollViewHeight = scrollView.getHeight();
                if (height - scrollViewHeight == scrollY) {
                    recyclerView.setNestedScrollingEnabled(true);
                } else {
                    recyclerView.setNestedScrollingEnabled(false);
                }
                return false;
            }
        });
        // A selected family id of 0 means there is no family to show. Both dialog buttons finish
        // this screen, and one first opens CreateFamilyAcitvity.
        if (getSelectjiazuID() != 0) {
            showDialog();
            loadFamily();
            time = "";
            currentPage = 1;
            ((DynamicPresenter) mPresenter).loadDynamics(getSelectjiazuID(), time, 2, currentPage);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("您没有加入任何家族，暂无家族云动态");
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    finish();
                }
            });
            builder.setPositiveButton("去创建家族", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    startActivity(new Intent(JiaZuYunActivity.this, CreateFamilyAcitvity.class));
                    finish();
                }
            });
            builder.show();
        }
        // Any network state other than 0 or 1 shows the error page. Tapping it checks the state
        // again and, once it is 0 or 1, reloads the header and page 1 in today mode.
        int networkState = NetworkUtil.getNetworkState(this);
        if (networkState != 1 && networkState != 0) {
            llErrorpage.setVisibility(View.VISIBLE);
            llErrorpage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int i = NetworkUtil.getNetworkState(JiaZuYunActivity.this);
                    if (i == 1 || i == 0) {
                        llErrorpage.setVisibility(View.GONE);
                        adapter.setNewData(null);
                        showDialog();
                        loadFamily();
                        time = "";
                        currentPage = 1;
                        tvRight.setText("穿越");
                        type = 1;
                        ((DynamicPresenter) mPresenter).loadDynamics(getSelectjiazuID(), time, 2, currentPage);
                    }
                }
            });
        } else {
            llErrorpage.setVisibility(View.GONE);
        }
    }

    @Override
    protected ArrayList<Object> cancelNetWork() {
        // Returns one tag, RequestType.FAMILYYUN_LIST, as the request kind this screen names for
        // cancellation.
        ArrayList<Object> requestList = new ArrayList<>();
        requestList.add(RequestType.FAMILYYUN_LIST);
        return requestList;
    }

    @OnClick({R.id.tv_back_topstyle})
    public void onViewClicked() {
        finish();
    }

    //加载家族云动态成功
    public void onDynamicsLoaded(CurrentDynamicBean data) {
        // A null or empty list shows a no-records toast and ends load-more. A non-empty list is
        // appended, and the load-more step completed, when isLoadingMore is true; otherwise it
        // replaces the whole list. Either way load-more is enabled again.
        if (data.data == null) {
            showToast("无相关记录");
            adapter.loadMoreEnd();
        } else if (data.data.size() > 0) {
            if (isLoadingMore) {
                adapter.addData(data.data);
                adapter.loadMoreComplete();
            } else {
                adapter.setNewData(data.data);
            }
            adapter.setEnableLoadMore(true);
        } else {
            showToast("无相关记录");
            adapter.loadMoreEnd();
        }
    }

    public void setRefreshing(boolean isRefreshing) {
        // The null check covers calls that arrive after JiaZuYunActivity_ViewBinding.unbind has
        // set swiperefresh to null.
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


    public void shareDynamic(String content) {
        // Builds a web share card with the app logo as thumbnail, a fixed title and the dynamic's
        // text as description. It then opens the share panel limited to three platforms, with
        // shareListener as the callback.
        UMImage image = new UMImage(JiaZuYunActivity.this, R.mipmap.logo);//资源文件
        image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩
        image.compressStyle = UMImage.CompressStyle.QUALITY;//质量压缩
        image.compressFormat = Bitmap.CompressFormat.PNG;//设置压缩格式
        UMWeb web = new UMWeb("http://share.example/app");
        web.setTitle("福禄传承-从点滴记录开始！");//标题
        web.setThumb(image);  //缩略图
        web.setDescription(content);//描述
        new ShareAction(this)
                .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .withText("hello")
                .withMedia(web)
                .setCallback(shareListener)
                .open();
    }

    /**
     * Only a successful share reaches the server, through reportShare with the saved ids and the
     * userId stored in shared preferences. Errors and cancels only show a toast, which uses the
     * error message when one is given.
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
            reportShare(AbSharedUtil.getInt(JiaZuYunActivity.this, "userId"), shareDynaId, shareUserId);
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            if (t != null) {
                Toast.makeText(JiaZuYunActivity.this, t.getMessage(),
                        Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(JiaZuYunActivity.this, platform + " 分享失败了",
                        Toast.LENGTH_SHORT).show();
            }
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {

            Toast.makeText(JiaZuYunActivity.this, platform + " 分享取消了",
                    Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the share library, which needs it to deliver the share outcome
        // to shareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    public CommonActionApi getShareApi() {
        // Creates a new CommonActionApi service from the shared Retrofit instance on each call.
        return RetrofitClient.getInstance().getRetrofit().create(CommonActionApi.class);
    }

    /**
     * @description 分享成功后上报
     */
    private void reportShare(int userId, int dynaId, int shareUserId) {
        // All three ids are sent as decimal strings in a form map.
        Map<String, String> parameters = new HashMap<>();
        parameters.put("userId", userId + "");
        parameters.put("dynaId", dynaId + "");
        parameters.put("shareUserId", shareUserId + "");
        // The request runs on the IO scheduler and its result is observed on the main thread, so
        // the toasts in onNext and onError run on the UI thread. A false status shows the server's
        // info text.
        getShareApi().submitShareRecord(ApiUrls.addDynaShare, parameters)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(CommonBean data) {
                        if (data.status) {
                            AbToastUtil.showToast(JiaZuYunActivity.this, "分享成功");
                        } else {
                            AbToastUtil.showToast(JiaZuYunActivity.this, data.info);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        AbToastUtil.showToast(JiaZuYunActivity.this, "分享出错");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void loadFamily() {
        // Fetches the header with a separate HTTP post that does not go through the presenter.
        // Failure, start and finish are ignored, so on failure the header stays as it was.
        AbHttpUtil httpUtil = AbHttpUtil.getInstance(this);
        httpUtil.setTimeout(10000);
        AbRequestParams rp = new AbRequestParams();
        rp.put("userId", AbSharedUtil.getInt(this, "userId") + "");
        rp.put("jiazuId", getSelectjiazuID() + "");
        httpUtil.post(AppConstant.urlGetZhuXianJiazu, rp, (AbHttpResponseListener) new AbStringHttpResponseListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(int statusCode, String response) {
                FamilyBean familyBean1 = AbJsonUtil.fromJson(response, FamilyBean.class);
                // A true status uses only the first entry of data. It fills the header, loads the
                // avatar at 60 by 60, loads the background only when it is non-null, and caches
                // name, sign, family id and creator id in shared preferences. A false status hides
                // the header.
                if (familyBean1.getStatus()) {
                    family5LlShowFamily.setVisibility(View.VISIBLE);
                    family5TvName.setText(familyBean1.getData().get(0).getJiazuName());
                    family5TvSign.setText(familyBean1.getData().get(0).getJiazuSign());
                    family5TvNameid.setText(getString(R.string.label_jiazuId) + familyBean1.getData().get(0).getId());
                    GlideImageLoader.loadAvatar(JiaZuYunActivity.this, familyBean1.getData().get(0).getJiazuIcon(), family5IvAva, 60, 60);
                    if (familyBean1.getData().get(0).getJiazuBackground() != null) {
                        GlideImageLoader.loadGlobalImage(JiaZuYunActivity.this, familyBean1.getData().get(0).getJiazuBackground(), family5IvBackground);
                    }
                    AbSharedUtil.putString(JiaZuYunActivity.this, "familyName", familyBean1.getData().get(0).getJiazuName());
                    AbSharedUtil.putString(JiaZuYunActivity.this, "familySign", familyBean1.getData().get(0).getJiazuSign());
                    AbSharedUtil.putInt(JiaZuYunActivity.this, "familyId", familyBean1.getData().get(0).getJiazuId());
                    AbSharedUtil.putInt(JiaZuYunActivity.this, "creatorId", familyBean1.getData().get(0).getUserId());
                } else {
                    family5LlShowFamily.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
            }
        });
    }

    @Override
    public void onDateConfirmed(long date, View child) throws ParseException {
        // A confirmed date switches to date mode. The label becomes "(date)取消", so the next tap
        // cancels, and the list is cleared before page 1 is requested in replace mode.
        time = InputUtils.formatDate(date);
        tvRight.setText("(" + time + ")取消");
        currentPage = 1;
        type = 2;
        pageNo = 1;
        isLoadingMore = false;
        adapter.setNewData(null);
        ((DynamicPresenter) mPresenter).loadDynamics(getSelectjiazuID(), time, 2, pageNo);
    }
}
