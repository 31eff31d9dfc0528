/*
 * Shows one activity's red-packet records in a pull-to-refresh list, with a total under the list.
 * initView binds the views and reads actId from the arguments that newInstance sets. It then
 * attaches a GiftRecordAdapter over dataList and asks the RedPacketGiftPresenter from
 * bindPresenter to load records with type code 2; a swipe repeats the same load. showGifts and
 * setRefreshing are the public methods that take loaded data and refresh state, and showGifts
 * writes into the same dataList the adapter reads.
 */
package com.jalrevan.wellbeing.newfunction.fragment.giftstatistics;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.adapter.GiftRecordAdapter;
import com.jalrevan.wellbeing.newfunction.base.BaseFragment;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.UserProgramGiftBean;
import com.jalrevan.wellbeing.newfunction.presenter.RedPacketGiftPresenter;
import com.jalrevan.wellbeing.newfunction.util.RefreshUtils;

import java.util.ArrayList;
import java.util.List;

public class RedPacketGiftFragment extends BaseFragment {
    @BindView(R.id.rv_redpacketgiftlist)
    RecyclerView rvRedpacketgiftlist;
    @BindView(R.id.srh_swiperefresh)
    SwipeRefreshLayout srhSwiperefresh;
    @BindView(R.id.tv_item_record_number)
    TextView tvItemRecordNumber;
    /**
     * Set by ButterKnife.bind in initView, so onDestroyView can clear the view fields once the
     * view is gone.
     */
    Unbinder unbinder;
    /**
     * This is the list object the adapter displays. showGifts refills it in place and then
     * notifies the adapter, instead of handing the adapter a new list.
     */
    private List<UserProgramGiftBean.DataBean.ItemBean> dataList = new ArrayList<>();
    private GiftRecordAdapter adapter;
    private String actId;

    @Override
    protected BasePresenter bindPresenter() {
        return createPresenter();
    }

    public static BaseFragment newInstance(String id) {
        RedPacketGiftFragment redPacketGiftFragment = new RedPacketGiftFragment();
        Bundle arguments = new Bundle();
        arguments.putString("actId", id);
        redPacketGiftFragment.setArguments(arguments);
        return redPacketGiftFragment;
    }

    @Override
    protected int setupView() {
        return R.layout.fragment_redpacketgift;
    }

    @Override
    protected void initView(View view) {
        unbinder = ButterKnife.bind(this, view);
        // getArguments() is null unless the fragment came from newInstance, and in that case this
        // line throws NullPointerException.
        actId = getArguments().getString("actId");

        // The type code 2 given here is also passed to each loadRedPacketGifts call below.
        // ThingGiftFragment uses 1 in both places.
        adapter = new GiftRecordAdapter(R.layout.item_gift_record, dataList, 2);
        rvRedpacketgiftlist.setAdapter(adapter);
        rvRedpacketgiftlist.setLayoutManager(new LinearLayoutManager(getActivity()));
        ((RedPacketGiftPresenter) mPresenter).loadRedPacketGifts(actId, 2);

        srhSwiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                ((RedPacketGiftPresenter) mPresenter).loadRedPacketGifts(actId, 2);
            }
        });
    }

    /**
     * initView casts mPresenter to RedPacketGiftPresenter, so any override must still return that
     * type.
     */
    protected RedPacketGiftPresenter createPresenter() {
        return new RedPacketGiftPresenter();
    }

    @Override
    protected ArrayList<Object> cancelNetWork() {
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Replaces the list contents with bean.list and adds up each item's num into a float. For
     * example, nums 3 and 2.5 give a label ending in 5.5, and a whole total of 5 shows as 5.0.
     * bean.list must not be null.
     */
    public void showGifts(UserProgramGiftBean.DataBean bean) {
        dataList.clear();
        dataList.addAll(bean.list);
        adapter.notifyDataSetChanged();
        float count = 0;
        for (UserProgramGiftBean.DataBean.ItemBean itemBean : dataList) {
            count += itemBean.num;
        }
        tvItemRecordNumber.setText("红包:" + count);
    }

    public void setRefreshing(boolean isRefresh) {
        // unbind sets the view fields to null after onDestroyView, so a refresh callback that
        // arrives late is ignored instead of throwing.
        if (srhSwiperefresh != null) {
            if (isRefresh) {
                RefreshUtils.startRefreshAnimation(srhSwiperefresh);
            } else {
                srhSwiperefresh.setRefreshing(false);
            }
        }
    }
}
