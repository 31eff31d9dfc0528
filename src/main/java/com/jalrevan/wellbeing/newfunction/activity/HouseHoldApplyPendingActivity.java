/*
 * Lists the pending household applications for the community id passed in the launching intent,
 * and lets the user agree to or reject each one. Pages are requested from the presenter, and
 * showHouseHoldApplies appends or replaces depending on isLoadingMore. reloadApplies, reached
 * through onApplyFinished after a decision, starts again from page 1. pageNum and isLoadingMore
 * are shared by refresh, load-more and these methods, and each restart path resets both.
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
import com.jalrevan.wellbeing.newfunction.adapter.HouseholdApplyPendingAdapter;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.HouseHoldApplyPendingBean;
import com.jalrevan.wellbeing.newfunction.presenter.HouseHoldApplyPendingPresenter;
import com.jalrevan.wellbeing.newfunction.util.RefreshUtils;

import java.util.ArrayList;
import java.util.List;

public class HouseHoldApplyPendingActivity extends BaseActivity {

    @BindView(R.id.tv_back_topstyle)
    TextView tvBackTopstyle;
    @BindView(R.id.tv_title_topstyle)
    TextView tvTitleTopstyle;
    @BindView(R.id.rv_applypending_list)
    RecyclerView rvApplypendingList;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swiperefresh;
    private HouseholdApplyPendingAdapter adapter;
    /**
     * Set by load-more and cleared by refresh and reload; it decides between appending and
     * replacing in showHouseHoldApplies.
     */
    private boolean isLoadingMore;
    /**
     * 1-based. Load-more increments it before asking, so the first scroll to the end requests page
     * 2.
     */
    private int pageNum = 1;
    /**
     * Defaults to 0 when the intent has no "communityId" extra, and that 0 is passed to the
     * presenter.
     */
    private int communityId;

    @Override
    protected BasePresenter bindPresenter() {
        return createPresenter();
    }

    @Override
    protected int setupView() {
        return R.layout.activity_householdapplypending;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        tvBackTopstyle.setVisibility(View.VISIBLE);
        tvTitleTopstyle.setText("待处理");
        communityId = getIntent().getIntExtra("communityId", 0);
        // The adapter starts with no data; rows arrive through showHouseHoldApplies.
        adapter = new HouseholdApplyPendingAdapter(R.layout.item_householdapplypending, null);
        rvApplypendingList.setAdapter(adapter);
        rvApplypendingList.setLayoutManager(new LinearLayoutManager(this));
        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh empties the list at once, so the list is blank until page 1 arrives. It
                // also turns load-more off until a non-empty page turns it back on.
                adapter.setNewData(null);
                isLoadingMore = false;
                adapter.setEnableLoadMore(false);
                pageNum = 1;
                ((HouseHoldApplyPendingPresenter) mPresenter).loadHouseHoldApplies(communityId, getID(), pageNum);
            }
        });
        // The RecyclerView is passed together with the listener so the adapter ties load-more to
        // this list.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                isLoadingMore = true;
                pageNum++;
                ((HouseHoldApplyPendingPresenter) mPresenter).loadHouseHoldApplies(communityId, getID(), pageNum);
            }
        }, rvApplypendingList);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A loading dialog appears before the decision request. The application id is read
                // from the activity's adapter at the clicked position, not from the callback's
                // adapter parameter.
                showDialog();
                // 1 = agree, any other child click = 2
                if (view.getId() == R.id.tv_householdapplypending_applyagree) {
                    ((HouseHoldApplyPendingPresenter) mPresenter).approveHouseHoldApply(((HouseHoldApplyPendingBean.DataBean) HouseHoldApplyPendingActivity.this.adapter.getItem(position)).getId(), getID(), 1);
                } else {
                    ((HouseHoldApplyPendingPresenter) mPresenter).approveHouseHoldApply(((HouseHoldApplyPendingBean.DataBean) HouseHoldApplyPendingActivity.this.adapter.getItem(position)).getId(), getID(), 2);
                }
            }
        });
        ((HouseHoldApplyPendingPresenter) mPresenter).loadHouseHoldApplies(communityId, getID(), pageNum);
    }

    /**
     * Supplies the presenter that bindPresenter returns; every cast to
     * HouseHoldApplyPendingPresenter in this class depends on it.
     */
    protected HouseHoldApplyPendingPresenter createPresenter() {
        return new HouseHoldApplyPendingPresenter();
    }

    @Override
    protected ArrayList<Object> cancelNetWork() {
        return null;
    }

    /**
     * The back text closes the screen; the click is wired up by the binding class.
     */
    @OnClick(R.id.tv_back_topstyle)
    public void onViewClicked() {
        finish();
    }

    /**
     * true starts the refresh animation and false stops it; a null layout field is ignored.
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

    /**
     * A null or empty page ends load-more. While loading more, rows are appended; otherwise the
     * page replaces the list. An empty page leaves the rows; a reload has already cleared them.
     */
    public void showHouseHoldApplies(List<HouseHoldApplyPendingBean.DataBean> datas) {
        if (datas == null) {
            adapter.loadMoreEnd();
        } else {
            if (datas.size() > 0) {
                if (isLoadingMore) {
                    adapter.addData(datas);
                    adapter.loadMoreComplete();
                } else {
                    adapter.setNewData(datas);
                }
                adapter.setEnableLoadMore(true);
            } else {
                adapter.loadMoreEnd();
            }
        }
    }

    /**
     * Clears the rows and goes back to page 1 so the result replaces the list. Unlike refresh, this
     * does not turn load-more off.
     */
    public void reloadApplies() {
        adapter.setNewData(null);
        pageNum = 1;
        isLoadingMore = false;
        ((HouseHoldApplyPendingPresenter) mPresenter).loadHouseHoldApplies(communityId, getID(), pageNum);
    }

    /** After 同意 or 拒绝 the list loads again, so the row shows its outcome. */
    public void onApplyFinished() {
        // Reloads the whole list from page 1 rather than changing the single row that was decided.
        reloadApplies();
    }
}
