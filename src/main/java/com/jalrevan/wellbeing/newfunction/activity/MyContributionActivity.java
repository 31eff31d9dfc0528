/*
 * Shows a paged list of contribution records and three summary totals, either the user's own list
 * or a community's list, chosen by the intent extra "type". initView binds views and wires
 * load-more and pull-to-refresh, but it requests nothing itself. onResume does the first fetch,
 * and every later return to the screen clears the list and fetches page 1 again. The presenter
 * answers through showContributionList, showSummary and setRefreshing. The listeners and
 * showContributionList share pageNum and loadingMore, which decide which page is requested and
 * whether a response is appended or replaces the list.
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
import com.jalrevan.wellbeing.newfunction.adapter.ContributionAdapter;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.ContributionBean;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;
import com.jalrevan.wellbeing.newfunction.presenter.ContributionPresenter;
import com.jalrevan.wellbeing.newfunction.util.RefreshUtils;

import java.util.ArrayList;
import java.util.List;

public class MyContributionActivity extends BaseActivity {


    @BindView(R.id.tv_back_topstyle)
    TextView tvBackTopstyle;
    @BindView(R.id.tv_title_topstyle)
    TextView tvTitleTopstyle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tvright)
    ImageView tvright;
    @BindView(R.id.tv_mycontribution_totaloffortune)
    TextView tvMycontributionTotaloffortune;
    @BindView(R.id.tv_mycontribution_totalofmoney)
    TextView tvMycontributionTotalofmoney;
    @BindView(R.id.tv_mycontribution)
    TextView tvMycontribution;
    @BindView(R.id.tv_go_contribution)
    TextView tvGoContribution;
    @BindView(R.id.contribution_selecttype)
    TextView contributionSelecttype;
    @BindView(R.id.inandout_recyclerview)
    RecyclerView inandoutRecyclerview;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swiperefresh;
    private ContributionAdapter adapter;
    /**
     * Page index starting at 1; refresh and onResume set it back to 1, and load-more increments it
     * before each request.
     */
    private int pageNum;
    /**
     * Set true by load-more and false by refresh and onResume; showContributionList reads it to
     * choose appending over replacing.
     */
    private boolean loadingMore;
    /**
     * 1, also the default when the extra is missing, selects the personal list; any other value
     * selects the community list, which uses communityId.
     */
    private int mType;
    /**
     * Read only when mType is not 1, so it stays 0 in the personal mode, where the button that
     * forwards it is hidden.
     */
    private int communityId;

    @Override
    protected int setupView() {
        return R.layout.activity_mycontribution;
    }

    @Override
    protected BasePresenter bindPresenter() {
        return createPresenter();
    }


    @Override
    protected void initView() {
        // Must run before any bound view is used, since the fields below are null until binding
        // fills them.
        ButterKnife.bind(this);
        tvBackTopstyle.setVisibility(View.VISIBLE);
        tvTitleTopstyle.setText("我的贡献");
        mType = getIntent().getIntExtra("type", 1);
        if (mType == 1) {
            //隐藏我要贡献
            tvGoContribution.setVisibility(View.GONE);
        } else {
            tvGoContribution.setVisibility(View.VISIBLE);
            communityId = getIntent().getIntExtra("communityId", 0);
        }
        // Starts with no data; rows arrive only through showContributionList.
        adapter = new ContributionAdapter(R.layout.item_mycontribution_incomedetail, null);
        inandoutRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        inandoutRecyclerview.setAdapter(adapter);
        //上拉加载
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Set before the request so the response is appended. ++pageNum increments the
                // field before passing it, so after a page-1 load the first scroll asks for page
                // 2.
                loadingMore = true;
                if (mType == 1) {
                    ((ContributionPresenter) mPresenter).getContributions(getID(), ++pageNum);
                } else {
                    ((ContributionPresenter) mPresenter).getCommunityContributions(getID(), ++pageNum, communityId);
                }
            }
        }, inandoutRecyclerview);
        //下拉刷新
        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clears the rows and resets paging. loadMoreEnd(false) ends the footer until a
                // non-empty page turns load-more back on through setEnableLoadMore(true).
                adapter.setNewData(null);
                pageNum = 1;
                loadingMore = false;
                adapter.loadMoreEnd(false);
                if (mType == 1) {
                    ((ContributionPresenter) mPresenter).getContributions(getID(), pageNum);
                } else {
                    ((ContributionPresenter) mPresenter).getCommunityContributions(getID(), pageNum, communityId);
                }
            }
        });

    }

    @Override
    protected ArrayList<Object> cancelNetWork() {
        // Only GET_MYCONTRIBUTIONS is listed, whichever of the two list modes is active.
        ArrayList<Object> requestTypes = new ArrayList<>();
        requestTypes.add(RequestType.GET_MYCONTRIBUTIONS);
        return requestTypes;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Same reset as pull-to-refresh. It also makes the initial load and reloads after
        // returning from GoToContributionActivity.
        adapter.setNewData(null);
        pageNum = 1;
        loadingMore = false;
        adapter.loadMoreEnd(false);
        if (mType == 1) {
            ((ContributionPresenter) mPresenter).getContributions(getID(), pageNum);
        } else {
            ((ContributionPresenter) mPresenter).getCommunityContributions(getID(), pageNum, communityId);
        }
    }

    protected ContributionPresenter createPresenter() {
        return new ContributionPresenter();
    }

    @OnClick({R.id.tv_back_topstyle, R.id.tv_go_contribution})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back_topstyle:
                finish();
                break;
            case R.id.tv_go_contribution:
                //发起贡献页面
                Intent i = new Intent(this, GoToContributionActivity.class);
            //使用intent传递上个页面的communityId
            i.putExtra("communityId",communityId);
                startActivity(i);
                break;
        }
    }

    /**
     * A null or empty list ends load-more. Otherwise the result is appended when loadingMore is
     * set, or replaces the list when it is not. Example: page 1 with 10 rows is set, page 2 with 5
     * rows is appended to make 15, and an empty page 3 shows the end footer.
     */
    public void showContributionList(List<ContributionBean.DataBean.ListData> list) {
        if (list == null) {
            adapter.loadMoreEnd();
        } else {
            if (list.size() > 0) {
                if (loadingMore) {
                    adapter.addData(list);
                    adapter.loadMoreComplete();
                } else {
                    adapter.setNewData(list);
                }
                adapter.setEnableLoadMore(true);
            } else {
                adapter.loadMoreEnd();
            }
        }
    }

    public void setRefreshing(boolean refreshing) {
        // Guards against a presenter callback arriving after the bound views were cleared to null.
        if (swiperefresh != null) {
            if (refreshing) {
                RefreshUtils.startRefreshAnimation(swiperefresh);
            } else {
                swiperefresh.setRefreshing(false);
            }
        }
    }

    public void showSummary(ContributionBean.DataBean response) {
        // Each sum is shown through String.valueOf, with no formatting or units.
        tvMycontributionTotaloffortune.setText(String.valueOf(response.sumFortune));
        tvMycontributionTotalofmoney.setText(String.valueOf(response.sumMoney));
        tvMycontribution.setText(String.valueOf(response.sumContribution));
    }



}
