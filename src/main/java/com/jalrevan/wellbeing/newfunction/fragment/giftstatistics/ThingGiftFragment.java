/*
 * Shows one activity's gift records in a pull-to-refresh list, with a total under the list.
 * initView binds the views and reads actId from the arguments that newInstance sets. It then
 * attaches a GiftRecordAdapter and asks the ThingGiftPresenter from bindPresenter to load records
 * with type code 1; a swipe repeats the same load. showGifts and setRefreshing are the public
 * methods that take loaded data and refresh state.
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
import com.jalrevan.wellbeing.newfunction.presenter.ThingGiftPresenter;
import com.jalrevan.wellbeing.newfunction.util.RefreshUtils;

import java.util.ArrayList;
import java.util.List;

public class ThingGiftFragment extends BaseFragment {
    @BindView(R.id.rv_thinggiftlist)
    RecyclerView rvThinggiftlist;
    @BindView(R.id.srh_swiperefresh)
    SwipeRefreshLayout srhSwiperefresh;
    @BindView(R.id.tv_item_record_number)
    TextView tvItemRecordNumber;
    /**
     * Set by ButterKnife.bind in initView, so onDestroyView can clear the view fields once the
     * view is gone.
     */
    Unbinder unbinder;
    private String actId;
    private GiftRecordAdapter adapter;
    /**
     * The adapter starts with this list. The first showGifts call replaces it with bean.list
     * through setNewData, so later changes to dataList no longer reach the adapter.
     */
    private List<UserProgramGiftBean.DataBean.ItemBean> dataList = new ArrayList<>();

    @Override
    protected BasePresenter bindPresenter() {
        return createPresenter();
    }

    public static BaseFragment newInstance(String id) {
        ThingGiftFragment thingGiftFragment = new ThingGiftFragment();
        Bundle arguments = new Bundle();
        arguments.putString("actId", id);
        thingGiftFragment.setArguments(arguments);
        return thingGiftFragment;
    }

    @Override
    protected int setupView() {
        return R.layout.fragment_thinggift;
    }

    @Override
    protected void initView(View view) {
        unbinder = ButterKnife.bind(this, view);
        // getArguments() is null unless the fragment came from newInstance, and in that case this
        // line throws NullPointerException.
        actId = getArguments().getString("actId");

        // The type code 1 given here is also passed to each loadThingGifts call below.
        // RedPacketGiftFragment uses 2 in both places.
        adapter = new GiftRecordAdapter(R.layout.item_gift_record, dataList, 1);
        rvThinggiftlist.setAdapter(adapter);
        rvThinggiftlist.setLayoutManager(new LinearLayoutManager(getActivity()));

        ((ThingGiftPresenter) mPresenter).loadThingGifts(actId, 1);

        srhSwiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                ((ThingGiftPresenter) mPresenter).loadThingGifts(actId, 1);
            }
        });
    }

    /**
     * initView casts mPresenter to ThingGiftPresenter, so any override must still return that
     * type.
     */
    protected ThingGiftPresenter createPresenter() {
        return new ThingGiftPresenter();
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
     * Hands bean.list to the adapter and adds up each item's num into a float. For example, nums
     * 1, 1 and 0.5 give a label ending in 2.5, and a whole total of 4 shows as 4.0. bean.list must
     * not be null.
     */
    public void showGifts(UserProgramGiftBean.DataBean bean) {
        adapter.setNewData(bean.list);
        adapter.notifyDataSetChanged();
        float count = 0;
        for (UserProgramGiftBean.DataBean.ItemBean itemBean : bean.list) {
            count += itemBean.num;
        }
        tvItemRecordNumber.setText("礼物:" + count);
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
