/*
 * Lists the programs the current user joined, in a pull-to-refresh RecyclerView without swipe
 * menus. MyJoinInProgramPresenter is asked for the list with type 2 on every resume and on each
 * pull, using getID() and getSelectjiazuID(). showPrograms refills the datas list the adapter
 * renders, and setRefreshing drives the spinner. Tapping a row's red-envelope or gift button opens
 * the matching screen for that program. The ButterKnife binding made in initView is released in
 * onDestroyView.
 */
package com.jalrevan.wellbeing.newfunction.fragment.program;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.activity.HandOutRedEnvelopeActivity;
import com.jalrevan.wellbeing.newfunction.activity.SendGiftActivity;
import com.jalrevan.wellbeing.newfunction.base.BaseFragment;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.UserProgramBean;
import com.jalrevan.wellbeing.newfunction.presenter.MyJoinInProgramPresenter;
import com.jalrevan.wellbeing.newfunction.util.RefreshUtils;

import java.util.ArrayList;
import java.util.List;

public class MyJoinInProgramFragment extends BaseFragment {


    Unbinder unbinder;
    @BindView(R.id.rv_myjoininprogramlist)
    RecyclerView rvMyjoininprogramlist;
    @BindView(R.id.srh_swiperefresh)
    SwipeRefreshLayout srhSwiperefresh;
    private ProgramAdapter adapter;
    /**
     * This is the same instance the adapter was built with, and showPrograms refills it in place.
     */
    private List<UserProgramBean.DataBean> datas = new ArrayList<>();

    @Override
    protected BasePresenter bindPresenter() {
        return createPresenter();
    }

    @Override
    protected void initView(View view) {
        unbinder = ButterKnife.bind(this, view);
        // Type 2 makes the adapter render the participant layout, with the envelope amount, the
        // gift total and the signed-up label.
        adapter = new ProgramAdapter(R.layout.item_familyorselfprogram, datas, getActivity(), 2);
        rvMyjoininprogramlist.setAdapter(adapter);
        rvMyjoininprogramlist.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The adapter registers the envelope and gift buttons only on rows whose end time has not
        // passed, so ended programs never reach these branches. Other registered ids, such as
        // ll_item and the menu buttons, are ignored here.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseAdapter, View view, int Position) {

                if (view.getId() == R.id.tv_handout_envelope) {
                    Intent intent = new Intent(getActivity(), HandOutRedEnvelopeActivity.class);
                    intent.putExtra("actId", adapter.getItem(Position).id);
                    intent.putExtra("familyId", adapter.getItem(Position).jiaZuId);
                    intent.putExtra("actUserId", adapter.getItem(Position).userId);
                    startActivity(intent);
                }
                if (view.getId() == R.id.tv_send_gift) {
                    Intent intent = new Intent(getActivity(), SendGiftActivity.class);
                    intent.putExtra("actId", adapter.getItem(Position).id);
                    intent.putExtra("familyId", adapter.getItem(Position).jiaZuId);
                    intent.putExtra("actUserId", adapter.getItem(Position).userId);
                    // Only the gift screen receives isJoin, set to 1. Both screens get the same
                    // three ids.
                    intent.putExtra("isJoin", 1);
                    startActivity(intent);
                }
            }
        });


        //下拉刷新
        srhSwiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                ((MyJoinInProgramPresenter) mPresenter).loadUserPrograms(getID(), getSelectjiazuID(), 2);
            }
        });


    }


    @Override
    public void onResume() {
        super.onResume();
        ((MyJoinInProgramPresenter) mPresenter).loadUserPrograms(getID(), getSelectjiazuID(), 2);
    }

    @Override
    protected ArrayList<Object> cancelNetWork() {
        ArrayList<Object> list = new ArrayList<>();
        list.add(com.jalrevan.wellbeing.newfunction.constant.RequestType.SELECT_JIAZULIST);
        return list;
    }

    @Override
    protected int setupView() {
        return R.layout.fragment_myjoininprogram;
    }

    /**
     * Must return a MyJoinInProgramPresenter, the type that every use of mPresenter here is cast
     * to.
     */
    protected MyJoinInProgramPresenter createPresenter() {
        return new MyJoinInProgramPresenter();
    }

    /**
     * bean.data must not be null, because addAll would throw.
     */
    public void showPrograms(UserProgramBean bean) {
        datas.clear();
        datas.addAll(bean.data);
        adapter.setNewData(datas);
        adapter.notifyDataSetChanged();
    }

    public void setRefreshing(boolean refreshing) {
        // The field is null after onDestroyView unbinds the views, so late calls are ignored.
        if (srhSwiperefresh != null) {
            if (refreshing) {
                RefreshUtils.startRefreshAnimation(srhSwiperefresh);
            } else {
                srhSwiperefresh.setRefreshing(false);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A second unbind throws IllegalStateException, so this must run once per binding.
        unbinder.unbind();
    }
}
