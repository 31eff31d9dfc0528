/*
 * Shows the join requests for a family as a paged, pull-to-refresh list and lets the user accept
 * or refuse each one. All loading goes through ApplyAddFamilyRequestPresenter. onResume,
 * reloadRequests and pull-to-refresh clear the list, reset pageIndex to 1 and clear isLoadingMore
 * before asking for the first page. Scrolling to the end sets isLoadingMore and asks for the next
 * page. The presenter returns each page through showRequests, which reads isLoadingMore to choose
 * between appending and replacing, and it drives the spinner through setRefreshing.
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
import com.jalrevan.wellbeing.newfunction.adapter.JoinRequestAdapter;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.FindJoinJiaZuListBean;
import com.jalrevan.wellbeing.newfunction.presenter.ApplyAddFamilyRequestPresenter;
import com.jalrevan.wellbeing.newfunction.util.RefreshUtils;

import java.util.ArrayList;
import java.util.List;

public class ApplyAddFamilyRequestActivity extends BaseActivity {
    @BindView(R.id.tv_back_topstyle)
    TextView tvBackTopstyle;
    @BindView(R.id.tv_title_topstyle)
    TextView tvTitleTopstyle;
    @BindView(R.id.recyclerView_requestlist)
    RecyclerView recyclerViewRequestlist;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swiperefresh;


    /**
     * Supplies the concrete presenter that bindPresenter hands back; every cast of mPresenter in
     * this class depends on it being this type.
     */
    protected ApplyAddFamilyRequestPresenter createPresenter(){
        return new ApplyAddFamilyRequestPresenter();
    }
    private JoinRequestAdapter requestAdapter;
    /**
     * Given to the adapter when it is created; later pages reach the adapter through setNewData
     * and addData.
     */
    private List<FindJoinJiaZuListBean.DataBean> datas = new ArrayList<>();
    /**
     * Only the load-more listener sets this, and every reload path clears it; showRequests reads
     * it to append a page rather than replace the list.
     */
    private boolean isLoadingMore;//是否在加载更多
    /**
     * Page number sent to the presenter, starting at 1. For example, the first load asks for 1,
     * and two load-more events then ask for 2 and 3.
     */
    private int pageIndex = 1;
    @Override
    protected int setupView() {
        return R.layout.activity_applyaddfamilyrequest;
    }

    @Override
    protected ArrayList<Object> cancelNetWork() {
        return null;
    }



    @Override
    protected BasePresenter bindPresenter() {
        return createPresenter();
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        tvBackTopstyle.setVisibility(View.VISIBLE);
        tvTitleTopstyle.setText("家族加入");
        initRecyclerView();
    }

    public void initRecyclerView() {
        requestAdapter = new JoinRequestAdapter(R.layout.item_friend_request,datas);
        recyclerViewRequestlist.setAdapter(requestAdapter);
        recyclerViewRequestlist.setLayoutManager(new LinearLayoutManager(this));
        //下拉刷新
        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing the data and switching load-more off stops the end-of-list listener
                // from asking for a later page while page 1 reloads; showRequests switches it back
                // on when a non-empty page arrives.
                requestAdapter.setNewData(null);
                isLoadingMore = false;
                requestAdapter.setEnableLoadMore(false);
                pageIndex = 1;
                ((ApplyAddFamilyRequestPresenter) mPresenter).loadJoinFamilyList(getSelectjiazuID(), getID(), pageIndex);
            }
        });
        requestAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                isLoadingMore = true;
                // The page number goes up before the request, so the presenter receives the page
                // after the last one shown.
                pageIndex++;
                ((ApplyAddFamilyRequestPresenter) mPresenter).loadJoinFamilyList( getSelectjiazuID(), getID(), pageIndex);
            }
        }, recyclerViewRequestlist);
        //点击item里面的子控件
        requestAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Accept sends the row's recordId with 2 and refuse sends it with 3. The position
                // indexes the list the adapter currently shows.
                switch (view.getId()) {
                    case R.id.request_tv_accepter:
                        ((ApplyAddFamilyRequestPresenter) mPresenter).handleJoinRequest(requestAdapter.getItem(position).recordId, 2);

                        break;
                    case R.id.request_tv_refuse:
                        ((ApplyAddFamilyRequestPresenter) mPresenter).handleJoinRequest(requestAdapter.getItem(position).recordId, 3);

                        break;
                }
            }
        });
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 each time the screen comes back into view. requestAdapter must
        // already exist here, which needs initView to have run first.
        requestAdapter.setNewData(null);
        pageIndex = 1;
        isLoadingMore = false;
        ((ApplyAddFamilyRequestPresenter) mPresenter).loadJoinFamilyList(getSelectjiazuID(), getID(), pageIndex);
    }

    /**
     * Performs the same reset and first-page request as onResume, for callers outside the
     * lifecycle.
     */
    public void reloadRequests() {
        requestAdapter.setNewData(null);
        pageIndex = 1;
        isLoadingMore = false;
        ((ApplyAddFamilyRequestPresenter) mPresenter).loadJoinFamilyList(getSelectjiazuID(), getID(), pageIndex);
    }

    /**
     * A non-empty page is appended or replaces the list, depending on isLoadingMore, and then
     * load-more is turned back on. A null page marks load-more as ended and leaves the shown items
     * as they are; so does an empty page, as a reload has already cleared them.
     */
    public void showRequests(List<FindJoinJiaZuListBean.DataBean> list) {
        if (list != null) {
            if (list.size() > 0) {
                if (isLoadingMore) {
                    requestAdapter.addData(list);
                    requestAdapter.loadMoreComplete();
                } else {
                    requestAdapter.setNewData(list);
                }
                requestAdapter.setEnableLoadMore(true);
            } else {
                requestAdapter.loadMoreEnd();
            }
        } else {
            requestAdapter.loadMoreEnd();
        }
    }
    public void setRefreshing(boolean refreshing) {
        // swiperefresh is null before ButterKnife binds and after unbind clears it, so this check
        // keeps a late call from failing.
        if (swiperefresh != null) {
            if (refreshing) {
                // Starting goes through RefreshUtils, while stopping calls the layout directly.
                RefreshUtils.startRefreshing(swiperefresh);
            } else {
                swiperefresh.setRefreshing(false);
            }
        }
    }

    @OnClick(R.id.tv_back_topstyle)
    public void onViewClicked() {
        // The back arrow closes the screen; ApplyAddFamilyRequestActivity_ViewBinding wires this
        // click.
        finish();
    }

}
