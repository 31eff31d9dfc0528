/*
 * Shows a community partner's account header and a paged list of invitation records, with
 * CommunityPartnerPresenter doing the loading. onResume asks the presenter for the account of the
 * current community, and showAccountInfo then stores the partner user id that every list request
 * sends and enables pull-to-refresh. Pull-to-refresh and refreshIfEmpty restart from page 1 while
 * load-more increments page; showInvitationList replaces or appends rows depending on
 * isLoadingMore. The stored ids, balance and payment amount are forwarded as intent extras to the
 * follow-up screens.
 */
package com.jalrevan.wellbeing.newfunction.communitypartner.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.activity.VillageCommunityDetailActivity;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.InvitationPartnerBean;
import com.jalrevan.wellbeing.newfunction.bean.PartnerAccountInfoBean;
import com.jalrevan.wellbeing.newfunction.bean.VillageCommunityPartnerMultiItemBean;
import com.jalrevan.wellbeing.newfunction.communitypartner.adapter.CommunityPartnerAdapter;
import com.jalrevan.wellbeing.newfunction.communitypartner.presenter.CommunityPartnerPresenter;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;
import com.jalrevan.wellbeing.newfunction.util.RefreshUtils;

import java.util.ArrayList;
import java.util.List;

public class CommunityPartnerActivity extends BaseActivity {
    @BindView(R.id.tv_back_topstyle)
    TextView tvBackTopstyle;
    @BindView(R.id.tv_title_topstyle)
    TextView tvTitleTopstyle;
    @BindView(R.id.rv_info_all)
    RecyclerView rvInfoAll;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swiperefresh;
    private CommunityPartnerAdapter adapter;

    /**
     * Current page of the invitation list: 1 after a refresh, incremented before each load-more
     * request.
     */
    private int page;
    /**
     * True while the pending request is a load-more, so showInvitationList appends rows instead of
     * replacing them.
     */
    private boolean isLoadingMore;
    private int partnerUserId; //用户校验id  必要
    private double accountBalance;

    private int partnerId;
    /**
     * Amount from the community partner record, forwarded to BecomingPartnerActivity as payMoney.
     */
    private double payMoney;
    @Override
    protected BasePresenter bindPresenter() {
        // Every presenter call below casts mPresenter to CommunityPartnerPresenter, which
        // createPresenter supplies.
        return createPresenter();
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);

        tvBackTopstyle.setVisibility(View.VISIBLE);
        tvTitleTopstyle.setText("村社合伙人");
        initRecyclerView();
    }

    private void initRecyclerView() {
        List<VillageCommunityPartnerMultiItemBean> multiItemBeans = new ArrayList<>();
        //构造初始化
        multiItemBeans.add(new VillageCommunityPartnerMultiItemBean(1));
        // Two items with type values 1 and 2 seed the list before any server data arrives; what
        // each type renders is decided by CommunityPartnerAdapter.
        multiItemBeans.add(new VillageCommunityPartnerMultiItemBean(2));
        adapter = new CommunityPartnerAdapter(multiItemBeans);
        rvInfoAll.setAdapter(adapter);
        rvInfoAll.setLayoutManager(new LinearLayoutManager(this));
        //下拉刷新
        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                isLoadingMore = false;
                // Load-more is switched off during a refresh so scrolling cannot request a later
                // page while page 1 is loading; showInvitationList switches it back on once rows
                // arrive.
                adapter.setEnableLoadMore(false);
                ((CommunityPartnerPresenter) mPresenter).loadInvitationList(partnerUserId, page);
            }
        });

        //上拉加载
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {

            @Override
            public void onLoadMoreRequested() {
                // The ++page below advances the page before the request is sent, e.g. from 1 to 2.
                isLoadingMore = true;
                ((CommunityPartnerPresenter) mPresenter).loadInvitationList(partnerUserId, ++page);
            }
        }, rvInfoAll);

        // Refresh stays disabled until showAccountInfo has set a partnerUserId to send.
        swiperefresh.setEnabled(false);
    }

    @Override
    protected void onResume() {
        // Reloads the account on every return to the screen, which in turn re-enables refresh and
        // resets the stored partner fields.
        super.onResume();
        ((CommunityPartnerPresenter) mPresenter).requestPartnerAccount(VillageCommunityDetailActivity.currentCommunityId);
    }

    @Override
    protected int setupView() {
        return R.layout.activity_community_partner;
    }

    @Override
    protected ArrayList<Object> cancelNetWork() {
        // Lists the two request types this screen issues and hands them back to BaseActivity for
        // cancellation.
        ArrayList<Object> list = new ArrayList<>();
        list.add(RequestType.GET_PARTNER_INFO);
        list.add(RequestType.GET_INVITATION_PARTNER_LIST);
        return list;
    }

    protected CommunityPartnerPresenter createPresenter() {
        return new CommunityPartnerPresenter();
    }


    @OnClick(R.id.tv_back_topstyle)
    public void onViewClicked() {
        finish();
    }

    public void showAccountInfo(PartnerAccountInfoBean.DataBean data) {
        swiperefresh.setEnabled(true);
        // Set here first; until then partnerUserId keeps its default of 0.
        partnerUserId = data.getCommunityPartnerUser().getId();
        partnerId = data.getCommunityPartner().getId();
        accountBalance = data.getCommunityPartnerUser().getUserBalance();
        adapter.bindPartnerInfo(data.getCommunityPartnerUser());
        // A qualifiedStatus of 0 hides the renewal control, 1 also hides it and shows a one-button
        // notice dialog, and any other value shows it.
        if (data.getCommunityPartnerUser().getQualifiedStatus() == 0) {
            adapter.setResetRenewalVisible(false);
        } else if (data.getCommunityPartnerUser().getQualifiedStatus() == 1) {
            adapter.setResetRenewalVisible(false);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("很遗憾！您的推广评价不合格，已经被取消合伙人资格！您的剩余收益已自动转入您的现金账户！");
            builder.setPositiveButton("我已了解", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.show();
        } else {
            adapter.setResetRenewalVisible(true);
        }
        payMoney = data.getCommunityPartner().getMoney();
    }

    /**
     * 如果数据为空刷新
     */
    public void refreshIfEmpty() {
        // Treats a null and an empty list alike, so a screen with no rows loads page 1 while a
        // list that already has rows is left as it is.
        if (adapter.getInvitationList() == null || adapter.getInvitationList().size() == 0) {
            page = 1;
            isLoadingMore = false;
            adapter.setEnableLoadMore(false);
            ((CommunityPartnerPresenter) mPresenter).loadInvitationList(partnerUserId, page);
        }
    }

    public void showInvitationList(List<InvitationPartnerBean.DataBean> data) {
        // A null result ends paging the same way an empty page does.
        if (data == null) {
            adapter.loadMoreEnd();
        } else {
            if (data.size() > 0) {
                // Example: after a refresh showed 10 rows, a load-more that returns 10 more
                // appends them for 20 in total; another refresh that returns 10 replaces all 20.
                if (isLoadingMore) {
                    adapter.addInvitationList(data);
                    adapter.loadMoreComplete();
                } else {
                    adapter.setInvitationList(data);
                }

                // Re-enables load-more after any non-empty page, including on the refresh path
                // that disabled it.
                adapter.setEnableLoadMore(true);
            } else {
                adapter.loadMoreEnd();
            }
        }
    }

    public void startWithPartnerInfo(Class<?> destinationClass) {
        Intent intent = new Intent(this, destinationClass);
        // Passes the partner id, partner user id and balance; the started screen reads them by
        // these keys.
        intent.putExtra("partnerId", partnerId);
        intent.putExtra("partnerUserId", partnerUserId);
        intent.putExtra("accountBalance", accountBalance);
        startActivity(intent);
    }

    public void startWithShareCode(Class<?> destinationClass) {
        Intent intent = new Intent(this, destinationClass);
        intent.putExtra("shareCode", "00000");
        startActivity(intent);
    }

    /**
     * true starts the refresh animation through RefreshUtils and false stops it; the null check
     * covers calls that arrive after the view field has been cleared.
     */
    public void setRefreshing(boolean success) {
        if (swiperefresh != null) {
            if (success) {
                RefreshUtils.startRefreshAnimation(swiperefresh);
            } else {
                swiperefresh.setRefreshing(false);
            }
        }
    }

    public void goBecomePartner() {
        Intent intent = new Intent(this, BecomingPartnerActivity.class);
        // Sends the static village data from VillageCommunityDetailActivity together with this
        // screen's ids and amount; type is fixed at 2 on this path.
        intent.putExtra("villageData", VillageCommunityDetailActivity.villageData);
        intent.putExtra("partnerId", partnerId);
        intent.putExtra("payMoney",payMoney);
        intent.putExtra("partnerUserId", partnerUserId);
        intent.putExtra("type", 2);
        startActivity(intent);
    }


}
