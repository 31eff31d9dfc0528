/*
 * Screen that lists a community's notices, with pull-to-refresh and paging, backed by
 * CommunityNoticeListPresenter. Its settings come from the launching intent. onResume reloads page
 * 1 each time the screen returns, and load-more asks for the next page. The presenter calls back
 * into setRefreshing, showNoticeList and incrementLookNum, and the loadingMore flag tells
 * showNoticeList whether a page is appended or replaces the list. Tapping a row marks the notice
 * read and opens a detail screen, and the right-hand button opens the add screen unless the
 * community status blocks it.
 */
package com.jalrevan.wellbeing.newfunction.communitynotice;

import android.content.Intent;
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
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.CommunityNoticeBean;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;
import com.jalrevan.wellbeing.newfunction.util.RefreshUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 社区通知页面
 * */
public class CommunityNoticeListActivity extends BaseActivity {
    @BindView(R.id.tv_back_topstyle)
    TextView tvBackTopstyle;
    @BindView(R.id.tv_title_topstyle)
    TextView tvTitleTopstyle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rv_notice_list)
    RecyclerView rvNoticeList;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;

    private CommunityNoticeAdapter adapter;

    /**
     * Current page, starting at 1. Load-more increases it before requesting, and refresh and
     * resume reset it to 1.
     */
    private int pageNum = 1;
    private int communityId;
    /**
     * True while the latest load came from load-more, so showNoticeList appends its rows instead
     * of replacing the list.
     */
    private boolean loadingMore;
    /**
     * Status read from the intent; the value 5 blocks creating a notice.
     */
    private int checkStatus;
    private int isAdmin;

    @Override
    protected BasePresenter bindPresenter() {
        // The returned presenter is what the listeners below use as mPresenter and cast back to
        // CommunityNoticeListPresenter.
        return createPresenter();
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        tvBackTopstyle.setVisibility(View.VISIBLE);
        tvTitleTopstyle.setText("通知");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("新增");

        Intent intent = getIntent();
        // Missing extras default to 0, so a caller that omits communityId makes every request send
        // communityId "0".
        checkStatus = intent.getIntExtra("checkStatus", 0);
        isAdmin = intent.getIntExtra("isAdmin", 0);
        communityId = intent.getIntExtra("communityId", 0);

        // A missing type defaults to 1, which keeps the add button visible; only the value 2 hides
        // it.
        int type = intent.getIntExtra("type", 1);
        // type=1可操作；type=2不可操作
        if (type == 2){
            tvRight.setVisibility(View.GONE);
        }

        // The adapter starts with no data; onResume fills it with the first page.
        adapter = new CommunityNoticeAdapter(R.layout.item_community_notice, null);
        rvNoticeList.setAdapter(adapter);
        rvNoticeList.setLayoutManager(new LinearLayoutManager(this));

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            // Sends the read mark for the tapped notice and then opens the detail screen with that
            // notice as a Serializable extra. The position is passed along so a successful reply
            // can bump that row's count.
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ((CommunityNoticeListPresenter) mPresenter).markNoticeRead(CommunityNoticeListActivity.this.adapter.getData().get(position).getId(), position);
                Intent intent = new Intent(CommunityNoticeListActivity.this, CommunityNoticeDetailInfoActivity.class);
                // The outer adapter field is written out in full because the listener's parameter
                // of the same name hides it.
                intent.putExtra("detailInfo", (Serializable) CommunityNoticeListActivity.this.adapter.getData().get(position));
                startActivity(intent);
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Set before the request so showNoticeList appends the reply. pageNum is increased
                // first, so after page 1 this requests page 2.
                loadingMore = true;
                ((CommunityNoticeListPresenter) mPresenter).loadNoticeList(communityId, getID(), ++pageNum);
            }
        }, rvNoticeList);

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing the data, resetting to page 1 and ending load-more make the reply
                // replace the list instead of being appended. Load-more stays off until
                // showNoticeList enables it again for a non-empty page.
                adapter.setNewData(null);
                pageNum = 1;
                adapter.loadMoreEnd(false);
                loadingMore = false;
                ((CommunityNoticeListPresenter) mPresenter).loadNoticeList(communityId, getID(), pageNum);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 on every return to the screen, so the list reflects changes made on
        // screens opened from here.
        adapter.setNewData(null);
        pageNum = 1;
        ((CommunityNoticeListPresenter) mPresenter).loadNoticeList(communityId, getID(), pageNum);
    }

    @Override
    protected ArrayList<Object> cancelNetWork() {
        // Returns the one tag that both presenter calls register under, so cancelling by these
        // tags covers the list load and the read mark.
        ArrayList<Object> tags = new ArrayList<>();
        tags.add(RequestType.GET_COMMUNITY_NOTICE);
        return tags;
    }

    protected CommunityNoticeListPresenter createPresenter() {
        return new CommunityNoticeListPresenter();
    }

    @Override
    protected int setupView() {
        return R.layout.activity_community_notice_list;
    }

    @OnClick({R.id.tv_back_topstyle, R.id.tv_right})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.tv_back_topstyle:
                finish();
                break;
            case R.id.tv_right:
                // 新建通知
                if (checkStatus == 5){
                    showToast("此村社已撤并！不能创建通知！");
                    return;
                }
                intent = new Intent(this, AddCommunityNoticeActivity.class);
                intent.putExtra("communityId", communityId);
                startActivity(intent);
                break;
        }
    }


    /*-------------------------------------- 解析响应数据 ----------------------------------------*/

    public void setRefreshing(boolean refreshing) {
        // The null check covers calls that arrive after unbinding has cleared the view fields.
        if (swipeRefresh != null) {
            if (refreshing) {
                RefreshUtils.startRefreshAnimation(swipeRefresh);
            } else {
                swipeRefresh.setRefreshing(false);
            }
        }
    }

    public void showNoticeList(List<CommunityNoticeBean.DataBean> data) {
        // A null or empty page ends load-more. A non-empty page is appended during load-more, or
        // replaces the list otherwise, and load-more is then enabled again. For example, an empty
        // page 3 shows the end state and leaves the rows unchanged.
        if (data == null){
            adapter.loadMoreEnd();
        }else if (data.size() > 0) {
            if (loadingMore) {
                adapter.addData(data);
                adapter.loadMoreComplete();
            } else {
                adapter.setNewData(data);
            }
            adapter.setEnableLoadMore(true);
        } else {
            adapter.loadMoreEnd();
        }
    }

    public void incrementLookNum(int position) {
        // Updates the count in place and redraws only that row instead of reloading the list.
        adapter.getData().get(position).setLookNum(adapter.getData().get(position).getLookNum() + 1);
        adapter.notifyItemChanged(position);
    }

}
