/*
 * Lists the members of one voting position with a given status in a five-column staggered grid,
 * loading them one page at a time. initView reads the position id and status from the Intent, sets
 * up the list, pull-to-refresh and load-more, and then asks the presenter for page 1. Load-more
 * raises mPageNum and sets loadingMore, so showMembers appends the page. Refresh resets to page 1
 * and clears loadingMore, so the result replaces the list. setRefreshing drives the refresh
 * spinner.
 */
package com.jalrevan.wellbeing.newfunction.communityvotefunction.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.VoteMembersDetailOfStateBean;
import com.jalrevan.wellbeing.newfunction.communityvotefunction.adapter.VoteMemberDetailAdapter;
import com.jalrevan.wellbeing.newfunction.communityvotefunction.presenter.VoteMembersDetailOfStatePresenter;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;
import com.jalrevan.wellbeing.newfunction.util.RefreshUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 已投票、放弃人员列表的投票界面
 */

public class VoteMembersDetailOfStateActivity extends BaseActivity {

    @BindView(R.id.tv_back_topstyle)
    TextView tvBackTopstyle;
    @BindView(R.id.tv_title_topstyle)
    TextView tvTitleTopstyle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swiperefresh;
    private int votePositionId;
    private VoteMemberDetailAdapter adapter;
    /**
     * Passed unchanged with every page request. VoteMembersActivity sends 0 for gave up and 1 for
     * voted.
     */
    private int status;
    /**
     * Page last requested, starting at 1. Load-more increments it before its request and refresh
     * resets it.
     */
    private int mPageNum = 1;
    /**
     * Tells showMembers whether the arriving page is appended (true) or replaces the list (false).
     */
    private boolean loadingMore;

    @Override
    protected ArrayList<Object> cancelNetWork() {
        ArrayList<Object> list = new ArrayList<>();
        // The member-loading request type of this screen, handed to the base class.
        list.add(RequestType.GET_VOTES_MEMBERS);
        return list;
    }

    @Override
    protected BasePresenter bindPresenter() {
        return createPresenter();
    }

    @Override
    protected int setupView() {
        return R.layout.activity_vote_members_detail_of_state;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        tvBackTopstyle.setVisibility(View.VISIBLE);
        tvTitleTopstyle.setText("投票统计");

        votePositionId = getIntent().getIntExtra("votePositionId", 0);
        // Defaults to 0 when the extra is absent.
        status = getIntent().getIntExtra("status", 0);

        //列表
        adapter = new VoteMemberDetailAdapter(R.layout.item_member_info, null);
        rvList.setAdapter(adapter);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL);
        rvList.setLayoutManager(layoutManager);
        //加载更多
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Set before the request so the reply is appended. With pages 1 and 2 already
                // shown, the pre-increment sends page 3.
                loadingMore = true;
                ((VoteMembersDetailOfStatePresenter) mPresenter).loadVoteMembersDetailOfState(votePositionId, ++mPageNum,status);
            }
        }, rvList);
        //刷新
        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadingMore = false;
                // Load-more is switched off while refreshing, so reaching the end of the list
                // meanwhile does not fire a page request. showMembers switches it back on when
                // data arrives.
                adapter.setEnableLoadMore(false);
                mPageNum = 1;
                ((VoteMembersDetailOfStatePresenter) mPresenter).loadVoteMembersDetailOfState(votePositionId, mPageNum, status);
            }
        });
        ((VoteMembersDetailOfStatePresenter) mPresenter).loadVoteMembersDetailOfState(votePositionId, mPageNum, status);
    }

    protected VoteMembersDetailOfStatePresenter createPresenter() {
        return new VoteMembersDetailOfStatePresenter();
    }

    @OnClick(R.id.tv_back_topstyle)
    public void onViewClicked() {
        finish();
    }

    /**
     * Skips the call when the view field is null, as before binding or after unbinding. Starting
     * goes through RefreshUtils, while stopping sets the layout directly.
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

    /**
     * A null or empty page ends load-more and leaves the list as it is. A non-empty page is either
     * appended with load-more marked done, or replaces the list when loadingMore is false, and
     * load-more is then re-enabled. For example, a refresh returning 20 members shows 20, and a
     * later load-more returning 15 makes 35.
     */
    public void showMembers(List<VoteMembersDetailOfStateBean.DataBean> data) {
        if (data == null) {
            adapter.loadMoreEnd();
        } else if (data.size() > 0) {
            if (loadingMore) {
                adapter.addData(data);
                adapter.loadMoreComplete();
            }else{
                adapter.setNewData(data);
            }
            adapter.setEnableLoadMore(true);
        } else{
            adapter.loadMoreEnd();
        }
    }
}
