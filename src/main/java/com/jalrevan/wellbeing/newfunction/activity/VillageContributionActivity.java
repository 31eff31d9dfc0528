/*
 * Shows a community account: its fortune and money totals plus a paged list of entries, with
 * pull-to-refresh and load-more. initView only wires the list; page 1 is requested in onResume, so
 * the data reloads each time the screen comes back to the foreground. The presenter answers
 * through showContributionData and setRefreshing. pageIndex and loadingMore are shared between the
 * listeners, onResume and showContributionData, and decide whether a page replaces the list or
 * extends it.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.adapter.VillageContributionAdapter;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.VillageContributionBean;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;
import com.jalrevan.wellbeing.newfunction.presenter.VillageContributionPresenter;
import com.jalrevan.wellbeing.newfunction.util.RefreshUtils;

import java.util.ArrayList;

/**
 * 当前类功能描述: 村社账户页
 */
public class VillageContributionActivity extends BaseActivity {
    @BindView(R.id.tv_back_topstyle)
    TextView tvBackTopstyle;
    @BindView(R.id.tv_title_topstyle)
    TextView tvTitleTopstyle;
    @BindView(R.id.tv_villagecontribution_totaloffortune)
    TextView tvVillagecontributionTotaloffortune;
    @BindView(R.id.tv_villagecontribution_totalofmoney)
    TextView tvVillagecontributionTotalofmoney;
    @BindView(R.id.inandout_recyclerview)
    RecyclerView inandoutRecyclerview;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swiperefresh;

    /**
     * Defaults to 0 when the intent lacks it, and is passed to the presenter unchecked.
     */
    private int communityId;
    private int mType;
    private VillageContributionAdapter adapter;
    /**
     * 1-based number of the last requested page; reset to 1 by refresh and onResume, bumped before
     * each load-more request.
     */
    private int pageIndex = 1;
    private boolean loadingMore;


    @Override
    protected int setupView() {
        return R.layout.activity_villagecontribution;
    }

    protected VillageContributionPresenter createPresenter() {
        return new VillageContributionPresenter();
    }

    @Override
    protected BasePresenter bindPresenter() {
        return createPresenter();
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        tvBackTopstyle.setVisibility(View.VISIBLE);
        tvTitleTopstyle.setText("村社账户");
        communityId = getIntent().getIntExtra("communityId", 0);
        adapter = new VillageContributionAdapter(R.layout.item_mycontribution_incomedetail, null);
        inandoutRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        inandoutRecyclerview.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Set before the request so the arriving page is appended; e.g. the rows of page 2
                // go after those of page 1.
                loadingMore = true;
                ((VillageContributionPresenter) mPresenter).loadContributions(communityId, ++pageIndex);
            }
        }, inandoutRecyclerview);
        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                loadingMore = false;
                // Ends load-more while page 1 reloads so no page request overlaps it; a later
                // non-empty page turns it back on.
                adapter.loadMoreEnd(false);
                ((VillageContributionPresenter) mPresenter).loadContributions(communityId, pageIndex);
            }
        });
    }

    @Override
    protected ArrayList<Object> cancelNetWork() {
        ArrayList<Object> cancelArrayList = new ArrayList<>();
        // The account request type is the one handed to the base class for cancelling.
        cancelArrayList.add(RequestType.SELECT_COMMUNITYACCOUNT);
        return cancelArrayList;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resetting both values makes the result replace the list, so coming back to the screen
        // shows a fresh page 1 rather than appending rows already shown.
        pageIndex = 1;
        loadingMore = false;
        ((VillageContributionPresenter) mPresenter).loadContributions(communityId, pageIndex);
    }

    @OnClick({R.id.tv_back_topstyle})
    public void onViewClicked() {
        finish();

    }

    /**
     * The totals are overwritten from every page, load-more pages included. A null or empty list
     * ends load-more and leaves the rows as they are; otherwise the rows replace or extend the
     * list according to loadingMore, and load-more is turned back on. E.g. after a refresh, a
     * 10-row page replaces whatever was shown.
     */
    public void showContributionData(VillageContributionBean.DataBean bean) {
        tvVillagecontributionTotaloffortune.setText(String.valueOf(bean.totalFortune));
        tvVillagecontributionTotalofmoney.setText(String.valueOf(bean.totalMoney));
        if (bean.list == null) {
            adapter.loadMoreEnd();
        } else {
            if (bean.list.size() > 0) {
                if (loadingMore) {
                    adapter.addData(bean.list);
                    adapter.loadMoreComplete();
                } else {
                    adapter.setNewData(bean.list);
                }
                adapter.setEnableLoadMore(true);
            } else {
                adapter.loadMoreEnd();
            }
        }
    }

    public void setRefreshing(boolean isRefreshing) {
        // The null check skips the call once unbind has cleared the field.
        if (swiperefresh != null) {
            if (isRefreshing) {
                RefreshUtils.startRefreshAnimation(swiperefresh);
            } else {
                swiperefresh.setRefreshing(false);
            }
        }
    }
}
