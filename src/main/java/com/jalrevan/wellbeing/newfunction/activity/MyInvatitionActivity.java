/*
 * Screen that lists the user's invitations in a paged RecyclerView, with swipe-to-refresh and
 * load-more. initView binds the views, builds the adapter over datas and asks the
 * InvitationPresenter for page 1. A swipe resets paging to page 1, and load-more requests the next
 * page. Results come back through showInvitationData, where the loadingMore flag decides whether
 * to append or replace. pager and loadingMore are the state shared between the request and result
 * paths.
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
import com.jalrevan.wellbeing.newfunction.adapter.InvitationAdapter;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.InvitationBean;
import com.jalrevan.wellbeing.newfunction.presenter.InvitationPresenter;
import com.jalrevan.wellbeing.newfunction.util.RefreshUtils;

import java.util.ArrayList;
import java.util.List;

public class MyInvatitionActivity extends BaseActivity {
    @BindView(R.id.tv_back_topstyle)
    TextView tvBackTopstyle;
    @BindView(R.id.tv_title_topstyle)
    TextView tvTitleTopstyle;
    @BindView(R.id.invitation_list)
    RecyclerView invitationList;
    @BindView(R.id.invitation_number)
    TextView invitationNumber;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swiperefresh;
    private InvitationAdapter invitationAdapter;
    /**
     * Backing list given to the adapter at construction; later changes go through the adapter's
     * setNewData and addData.
     */
    private List<InvitationBean.DataBean.DataList> datas=new ArrayList<>();
    /**
     * One-based page of the latest request: a refresh resets it to 1, and load-more pre-increments
     * it, so the first load-more asks for page 2.
     */
    private int pager=1;
    /**
     * Set when a load-more request starts so the result is appended rather than replacing the
     * list; only a refresh clears it.
     */
    private boolean loadingMore;

    @Override
    protected BasePresenter bindPresenter() {

        return newPresenter();
    }

    /**
     * Subclasses may override this, but the casts of mPresenter in initView expect an
     * InvitationPresenter.
     */
    protected InvitationPresenter newPresenter() {
        return new InvitationPresenter();
    }

    @Override
    protected ArrayList<Object> cancelNetWork() {
        return null;
    }

    @Override
    protected int setupView() {
        return R.layout.activity_myinvitation;
    }

    @Override
    protected void initView() {
        // Must run before any bound field is used, or those fields are still null.
        ButterKnife.bind(this);

        tvBackTopstyle.setVisibility(View.VISIBLE);
        tvTitleTopstyle.setText("我的邀请");

        invitationAdapter = new InvitationAdapter(R.layout.item_invatition, datas);
        // The first request is for page 1 (pager's starting value), and its result replaces the
        // empty list because loadingMore is still false.
        invitationList.setAdapter(invitationAdapter);
        invitationList.setLayoutManager(new LinearLayoutManager(this));
        ((InvitationPresenter) mPresenter).loadInvitation(getID(),pager);
        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Empties the list and turns load-more off so no next-page request overlaps the
                // reload of page 1; load-more comes back on once a non-empty page arrives.
                invitationAdapter.setNewData(null);
                pager=1;
                loadingMore=false;
                invitationAdapter.setEnableLoadMore(false);
                ((InvitationPresenter) mPresenter).loadInvitation(getID(),pager);
            }
        });
        invitationAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadingMore=true;
                ((InvitationPresenter) mPresenter).loadInvitation(getID(), ++pager);

            }
        },invitationList);
    }


    @OnClick(R.id.tv_back_topstyle)
    public void onViewClicked() {

        finish();

    }

    /**
     * Example: after one load-more, pager is 2 and loadingMore is true, so a page of 10 items is
     * appended and load-more completes. A null or empty list marks the end of the data instead.
     * The invited count is shown in every case.
     */
    public void showInvitationData(InvitationBean data) {
        invitationNumber.setText("你已成功邀请" + data.data.shareCount + "人");
        if (data.data.shareList==null){
            invitationAdapter.loadMoreEnd();
        }else {

            if (data.data.shareList.size()>0){
                if (loadingMore){
                    invitationAdapter.addData(data.data.shareList);
                    invitationAdapter.loadMoreComplete();
                }else {
                    invitationAdapter.setNewData(data.data.shareList);
                }
                invitationAdapter.setEnableLoadMore(true);
            }else {
                invitationAdapter.loadMoreEnd();
            }
        }



    }

    /**
     * The null check covers calls made after unbind has cleared swiperefresh; true starts the
     * spinner through RefreshUtils and false stops it.
     */
    public void setRefreshing(boolean b) {
        if (swiperefresh!=null){
            if (b){
                RefreshUtils.startRefreshAnimation(swiperefresh);
            }else {
                swiperefresh.setRefreshing(false);
            }
        }
    }
}
