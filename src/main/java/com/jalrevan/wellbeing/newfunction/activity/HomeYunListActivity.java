/*
 * Shows a paged list of dynamic records for the list type given in the launching intent, and lets
 * the user share an entry. initView wires the views and asks the presenter for page 1.
 * showCurrentDynamics and setRefreshing are the public entry points for showing a page and driving
 * the refresh spinner. pageNum and isLoadingMore are shared by the refresh listener, the load-more
 * listener and showCurrentDynamics, which uses the flag to decide whether a page is appended or
 * replaces the list. Sharing opens the Umeng share panel, and a successful share then posts a
 * share record for the item tapped before the panel opened.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.util.AbSharedUtil;
import com.ab.util.AbToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.utils.Log;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.activity.RecordDetailActivity;
import com.jalrevan.wellbeing.newfunction.adapter.DynamicListAdapter;
import com.jalrevan.wellbeing.newfunction.api.CommonActionApi;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.CurrentDynamicBean;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.presenter.HomeYunListPresenter;
import com.jalrevan.wellbeing.newfunction.util.ColorDividerDecoration;
import com.jalrevan.wellbeing.newfunction.util.RefreshUtils;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeYunListActivity<T> extends BaseActivity {

    @BindView(R.id.tv_back_topstyle)
    TextView tvBackTopstyle;
    @BindView(R.id.tv_title_topstyle)
    TextView tvTitleTopstyle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swiperefresh;
    /**
     * An empty list handed to the adapter when it is created.
     */
    private List<CurrentDynamicBean.DataBean> datas = new ArrayList<>();
    /**
     * True from a load-more request until the next refresh; showCurrentDynamics reads it to append
     * rather than replace.
     */
    private boolean isLoadingMore;
    /**
     * 1-based page index. Refresh resets it to 1 and each load-more increments it before the
     * request, so two scroll-ends after a refresh ask for pages 2 and then 3.
     */
    private int pageNum = 1;
    private int type = 1;//类型：1福禄之书   2福禄之云
    private DynamicListAdapter adapter;

    @Override
    protected BasePresenter bindPresenter() {
        return createPresenter();
    }

    protected HomeYunListPresenter createPresenter() {
        return new HomeYunListPresenter();
    }

    @Override
    protected int setupView() {
        return R.layout.activity_homeyunlist;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        tvBackTopstyle.setVisibility(View.VISIBLE);
        tvBackTopstyle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Any value other than 1 gets the second title, but the raw value is still sent to the
        // presenter as the list type.
        type = getIntent().getIntExtra("type", 1);
        if (type == 1) {
            tvTitleTopstyle.setText("福禄之书");

        } else {
            tvTitleTopstyle.setText("福禄之云");
        }
        // Each entry is inflated from item_space_record, starting from the empty datas list.
        adapter = new DynamicListAdapter(R.layout.item_space_record, datas, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new ColorDividerDecoration(this, 1, 4, getResources().getColor(R.color.color_d)));
        recyclerView.setAdapter(adapter);
        // The loading dialog is shown before the first request, which asks for page 1.
        showDialog();
        ((HomeYunListPresenter) mPresenter).loadCurrentDynamics(getID(), type, pageNum);
        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh starts over on page 1 in replace mode. Load-more stays off until
                // showCurrentDynamics receives a non-empty page and turns it back on.
                pageNum = 1;
                isLoadingMore = false;
                adapter.setEnableLoadMore(false);
                showDialog();
                ((HomeYunListPresenter) mPresenter).loadCurrentDynamics(getID(), type, pageNum);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The flag is set before the request so the response is added after the rows
                // already shown instead of replacing them.
                isLoadingMore = true;
                showDialog();
                // Incremented before the request, so the request asks for the page after the last
                // one loaded.
                pageNum++;
                ((HomeYunListPresenter) mPresenter).loadCurrentDynamics(getID(), type, pageNum);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.space_tv_share:
                        // The item's id and owner are stored in fields before the panel opens,
                        // because the share callback reads them later to record the share.
                        dynaId = ((CurrentDynamicBean.DataBean) adapter.getData().get(position)).dynaId;
                        ownerUserId = ((CurrentDynamicBean.DataBean) adapter.getData().get(position)).userId;
                        showShareMenu(((CurrentDynamicBean.DataBean) adapter.getData().get(position)).dynaContext);
                        break;
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen with the tapped item, its position and from = 3. The
                // cast to Serializable means the item type has to implement it.
                Intent intent = new Intent(HomeYunListActivity.this, RecordDetailActivity.class);
                intent.putExtra("info", (Serializable) adapter.getItem(position));
                intent.putExtra("position", position);
                intent.putExtra("from", 3);
                startActivity(intent);
            }
        });

    }

    //分享需要的对象
    private int dynaId;
    /**
     * Written by the share click and read in shareListener.onResult, so it holds only the most
     * recently tapped item's values.
     */
    private int ownerUserId;
    /**
     * Builds a web link card with the logo as thumbnail and the item's content text as
     * description, then opens the share panel with three targets. The outcome arrives in
     * shareListener.
     */
    public void showShareMenu(String dyna_context) {

        UMImage umImage = new UMImage(this, R.mipmap.logo);
        umImage.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩
        umImage.compressStyle = UMImage.CompressStyle.QUALITY;//质量压缩
        umImage.compressFormat = Bitmap.CompressFormat.PNG;
        UMWeb web = new UMWeb("http://share.example/download");
        web.setTitle("福禄传承-从点滴记录开始！");//标题
        web.setThumb(umImage);  //缩略图
        web.setDescription(dyna_context);//描述


        new ShareAction(this).setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .withText("hello")
                .withMedia(web)
                .setCallback(shareListener)
                .open();

    }

    /**
     * onResult is the only path that records the share on the server; error and cancel only show a
     * toast.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {


            // The sharing user's id is read from shared preferences under "userId". dynaId and
            // ownerUserId are the values stored by the latest share click.
            shareDynamic(AbSharedUtil.getInt(HomeYunListActivity.this, "userId"), dynaId, ownerUserId);
            Toast.makeText(HomeYunListActivity.this, platform + " 分享成功啦", Toast.LENGTH_SHORT).show();

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // If there is a throwable, its message is shown; otherwise a generic failure text with
            // the platform name is shown.
            if (t != null) {
                Log.d("throw", "throw:" + t.getMessage());
                Toast.makeText(HomeYunListActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(HomeYunListActivity.this, platform + " 分享失败了", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(HomeYunListActivity.this, platform + " 分享取消了", Toast.LENGTH_SHORT).show();

        }
    };

    /**
     * Posts the share to the addDynaShare endpoint with every id sent as a string. The owner's id
     * is sent under the key "shareUserId".
     */
    private void shareDynamic(int userId, int dynamicId, int ownerUserId) {
        Map<String, String> parmas = new HashMap<>();
        parmas.put("userId", userId + "");
        parmas.put("dynaId", dynamicId + "");
        parmas.put("shareUserId", ownerUserId + "");
        // The request runs on the io scheduler and the result is handled on the main thread, so
        // the toasts can touch the UI.
        getApiService().submitShareRecord(ApiUrls.addDynaShare, parmas)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonBean>() {


                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CommonBean commonBean) {
                        // A false status shows the server's info text instead of the success
                        // message.
                        if (commonBean.status) {
                            AbToastUtil.showToast(HomeYunListActivity.this, "分享成功");
                        } else {
                            AbToastUtil.showToast(HomeYunListActivity.this, commonBean.info);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        AbToastUtil.showToast(HomeYunListActivity.this, "分享出错");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Builds a new CommonActionApi from RetrofitClient's Retrofit on every call.
     */
    public CommonActionApi getApiService() {
        return RetrofitClient.getInstance()
                .getRetrofit().create(CommonActionApi.class);
    }

    /**
     * Null data and an empty page both end load-more. A non-empty page is appended, with its
     * load-more marked complete, when isLoadingMore is set; otherwise it replaces the list. In
     * both cases load-more is turned back on. For example, after a refresh a 10-item page replaces
     * the rows, and a later 10-item load-more page brings the list to 20.
     */
    public void showCurrentDynamics(CurrentDynamicBean currentDynamicBean) {
        if (currentDynamicBean.data == null) {
            adapter.loadMoreEnd();
        } else {
            if (currentDynamicBean.data.size() > 0) {
                if (isLoadingMore) {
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
    }

    /**
     * true starts the refresh animation through RefreshUtils and false stops it; nothing happens
     * when the layout field is null.
     */
    public void setRefreshing(boolean nomore) {
        if (swiperefresh != null) {
            if (nomore) {
                RefreshUtils.startRefreshAnimation(swiperefresh);
            } else {
                swiperefresh.setRefreshing(false);
            }
        }
    }

    @Override
    protected ArrayList<Object> cancelNetWork() {
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to UMShareAPI so the share SDK can finish callbacks that come
        // back through this route.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
