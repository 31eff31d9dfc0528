/*
 * Shows a paged contribution ranking for one community together with the current user's own rank.
 * A ContributionRankPresenter loads the pages, and showContributionRank() displays each result.
 * pageIndex and isLoadingMore are shared between the load triggers and that method. onResume() and
 * pull-to-refresh reload page 1 and replace the list, while scrolling to the end asks for the next
 * page and appends it. The right-hand title button opens GoToContributionActivity for the same
 * community.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.adapter.ContributionRankAdapter;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.CutriButionRankBean;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;
import com.jalrevan.wellbeing.newfunction.presenter.ContributionRankPresenter;
import com.jalrevan.wellbeing.newfunction.util.RefreshUtils;
import com.jalrevan.wellbeing.utils.GlideImageLoader;

import java.util.ArrayList;

public class ContriButionRankActivity extends BaseActivity {
    @BindView(R.id.tv_back_topstyle)
    TextView tvBackTopstyle;
    @BindView(R.id.tv_title_topstyle)
    TextView tvTitleTopstyle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rv_rank_list)
    RecyclerView rvRankList;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swiperefresh;
    @BindView(R.id.tv_my_rank)
    TextView tvMyRank;
    @BindView(R.id.iv_my_head)
    ImageView ivMyHead;
    @BindView(R.id.tv_my_name)
    TextView tvMyName;
    @BindView(R.id.tv_my_contribution_total)
    TextView tvMyContributionTotal;
    @BindView(R.id.tv_my_contribution_money)
    TextView tvMyContributionMoney;
    @BindView(R.id.tv_my_contribution_forune)
    TextView tvMyContributionForune;
    private ContributionRankAdapter rankAdapter;
    /**
     * The 1-based number of the last page requested. It is incremented before each load-more call
     * and reset to 1 on resume and on refresh.
     */
    private int pageIndex = 1;
    /**
     * Tells showContributionRank() whether to append the returned rows (true) or replace the list
     * (false).
     */
    private boolean isLoadingMore;
    /**
     * Taken from the "communityId" intent extra, 0 if absent. It is sent with every rank request
     * and passed on to GoToContributionActivity.
     */
    private int communityId;

    @Override
    protected BasePresenter bindPresenter() {
        return createPresenter();
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        tvBackTopstyle.setVisibility(View.VISIBLE);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("去贡献");
        tvTitleTopstyle.setText("贡献榜");
        communityId = getIntent().getIntExtra("communityId", 0);
        // Starts with no data; rows arrive only through showContributionRank().
        rankAdapter = new ContributionRankAdapter(R.layout.item_contrubution_rank, null);
        rvRankList.setAdapter(rankAdapter);
        rvRankList.setLayoutManager(new LinearLayoutManager(this));
        rankAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page number is incremented before the request, so after page 1 the first
                // load-more asks for page 2.
                isLoadingMore = true;
                ((ContributionRankPresenter) mPresenter).loadContributionRank(getID(), communityId, ++pageIndex);
            }
        }, rvRankList);
        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isLoadingMore = false;
                // Load-more is switched off while page 1 reloads, so a scroll cannot request a
                // later page at the same time. showContributionRank() turns it back on when rows
                // arrive.
                rankAdapter.setEnableLoadMore(false);
                pageIndex = 1;
                ((ContributionRankPresenter) mPresenter).loadContributionRank(getID(), communityId, pageIndex);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to this screen reloads from page 1, and setNewData replaces any pages
        // appended before.
        isLoadingMore = false;
        pageIndex = 1;
        ((ContributionRankPresenter) mPresenter).loadContributionRank(getID(), communityId, pageIndex);
    }

    @Override
    protected ArrayList<Object> cancelNetWork() {
        ArrayList<Object> list = new ArrayList<>();
        // The only request type this screen issues.
        list.add(RequestType.GET_CONTRUBUTION_RANK_LIST);
        return list;
    }

    protected ContributionRankPresenter createPresenter() {
        return new ContributionRankPresenter();
    }

    /**
     * Does nothing once swiperefresh is null, for example after the views are unbound.
     */
    public void setRefreshing(boolean refreshing) {
        if (swiperefresh != null) {
            if (refreshing) {
                RefreshUtils.startRefreshAnimation(swiperefresh);
            } else {
                swiperefresh.setRefreshing(false);
            }
        }
    }


    @Override
    protected int setupView() {
        return R.layout.activity_user_contribution_rank;
    }

    @OnClick({R.id.tv_back_topstyle, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back_topstyle:
                finish();
                break;
            case R.id.tv_right:
                Intent intent = new Intent(this, GoToContributionActivity.class);
                intent.putExtra("communityId", communityId);
                startActivity(intent);
                break;
        }
    }

    public void showContributionRank(CutriButionRankBean.Data data) {
        tvMyRank.setText(String.valueOf(data.getUserRank().getRank()));
        tvMyName.setText(String.valueOf(data.getUserRank().getUserName()));
        // Fortune, points and money are cast to int, which drops any fraction, so 12.9 shows as
        // 12.
        tvMyContributionForune.setText(String.valueOf((int) data.getUserRank().getSumFortune()));
        tvMyContributionTotal.setText(String.valueOf((int) data.getUserRank().getContributionPoint()));
        tvMyContributionMoney.setText("￥" + String.valueOf((int) data.getUserRank().getSumMoney()));
        GlideImageLoader.loadResourceTransformedImage(this, data.getUserRank().getUserPhoto(), ivMyHead, 4);
        // A null list and an empty one both end load-more. An empty page on refresh leaves the old
        // rows in place.
        if (data.getList() == null) {
            rankAdapter.loadMoreEnd();
        } else if (data.getList().size() > 0){
            if (isLoadingMore) {
                rankAdapter.addData(data.getList());
                rankAdapter.loadMoreComplete();
            } else {
                rankAdapter.setNewData(data.getList());
            }
            // Re-enables load-more after a refresh turned it off.
            rankAdapter.setEnableLoadMore(true);
        } else {
            rankAdapter.loadMoreEnd();
        }
    }

}
