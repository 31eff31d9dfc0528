/*
 * Shows a user's cloud files in a vertical list through YearMonthFileAdapter, fetching pages from
 * MonthFileListPresenter. The showDyn extra picks the user: either the signed-in user, with a
 * publish button, or the id passed in, without one. Pages arrive through showFileList and are kept
 * only in the adapter. Refresh, EventBus Integer events and load-more all end in loadPage for
 * userId. Publishing is left to the adapter's publishSelected.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.util.AbSharedUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.adapter.YearMonthFileAdapter;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.YearAndMonthFileDataBean;
import com.jalrevan.wellbeing.newfunction.presenter.MonthFileListPresenter;
import com.jalrevan.wellbeing.newfunction.util.RefreshUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class MoreFileListModifyActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swiperefresh;
    @BindView(R.id.tv_back_topstyle)
    TextView tvBackTopstyle;
    @BindView(R.id.tv_title_topstyle)
    TextView tvTitleTopstyle;
    @BindView(R.id.tv_right)
    TextView tvRight;

    private YearMonthFileAdapter adapter;
    private ArrayList<String> imageUrls = new ArrayList<>();
    private int pageIndex = 1;
    //数据
    private List<YearAndMonthFileDataBean.DataBean> dataList = new ArrayList<>();
    //标志是否是加载更多
    private boolean isLoadingMore;
    private int fileType = 1;//1为图片2是视频
    /**
     * The user whose files are listed. It is set once in initView and used for every page request.
     */
    private int userId;

    @Override
    protected BasePresenter bindPresenter() {
        return newPresenter();
    }

    protected MonthFileListPresenter newPresenter() {
        return new MonthFileListPresenter();
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so Integer events reach onEventMainThread
        // only while the activity exists.
        EventBus.getDefault().register(this);
        tvBackTopstyle.setVisibility(View.VISIBLE);
        tvTitleTopstyle.setText("云空间列表");

        // Defaults to true, so a caller that leaves out the extra gets the signed-in user and the
        // publish button.
        boolean showDyn = getIntent().getBooleanExtra("showDyn", true);
        if (showDyn) {
            tvRight.setText("发布云动态");
            tvRight.setVisibility(View.VISIBLE);
            userId = getID();
        } else {
            tvRight.setVisibility(View.GONE);
            // Without an "id" extra, the list is requested for user 0.
            userId = getIntent().getIntExtra("id", 0);
        }
        // Stores the chosen user id under searchUserID before the first request.
        AbSharedUtil.putInt(this, "searchUserID", userId);

        fileType = getIntent().getIntExtra("type", 0);

        //请求数据
        ((MonthFileListPresenter) mPresenter).loadPage(userId, 1, fileType);

        // The adapter gets the same showDyn value, so it also knows whether this is the signed-in
        // user's own list.
        adapter = new YearMonthFileAdapter(R.layout.item_monthfileview, dataList, this, getIntent().getBooleanExtra("showDyn", true));
        recyclerView.setAdapter(adapter);

        //设置排版布局
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        //加载更多监听
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Stays true until a refresh or an event resets it, so each later page is
                // appended.
                isLoadingMore = true;
                ((MonthFileListPresenter) mPresenter).loadPage(userId, ++pageIndex, fileType);
            }
        }, recyclerView);
        //下拉刷新监听
        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Old items are cleared first, as on a reload, so an empty first page leaves none.
                adapter.setNewData(null);
                pageIndex = 1;
                isLoadingMore = false;
                adapter.setEnableLoadMore(false);
                ((MonthFileListPresenter) mPresenter).loadPage(userId, 1, fileType);
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * greenrobot EventBus delivers each posted Integer here on the main thread. Each one reloads
     * page 1 for userId, the same way pull-to-refresh does.
     */
    public void onEventMainThread(Integer usid) {
        adapter.setNewData(null);
        adapter.notifyDataSetChanged();
        pageIndex = 1;
        isLoadingMore = false;
        adapter.setEnableLoadMore(false);
        ((MonthFileListPresenter) mPresenter).loadPage(userId, 1, fileType);
    }

    public void setRefreshing(boolean value) {
        if (swiperefresh != null) {
            if (value) RefreshUtils.startRefreshAnimation(swiperefresh);
            else swiperefresh.setRefreshing(false);
        }
    }

    @Override
    protected int setupView() {
        return R.layout.activity_morefilelist;
    }

    @Override
    protected ArrayList<Object> cancelNetWork() {
        return null;
    }

    @OnClick({R.id.tv_back_topstyle, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back_topstyle:
                finish();
                break;
            case R.id.tv_right:
                // Selection and publishing are handled inside the adapter.
                adapter.publishSelected();
                break;
        }
    }


    /**
     * 展示云空间文件列表
     */
    public void showFileList(List<YearAndMonthFileDataBean.DataBean> list) {
        if (list != null) {
            if (list.size() > 0) {
                // A load-more page is appended; any other page replaces everything the adapter
                // holds.
                if (isLoadingMore) {
                    adapter.addData(list);
                    adapter.loadMoreComplete();
                } else {
                    imageUrls.clear();
                    adapter.setNewData(list);
                }
                // Turns load-more back on after a refresh or an event switched it off.
                adapter.setEnableLoadMore(true);
            } else {
                adapter.loadMoreEnd();
            }
        } else {
            adapter.loadMoreEnd();
        }
    }
}
