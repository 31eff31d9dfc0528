/*
 * Shows the current user's prize list and opens one of three screens when a prize is tapped.
 * initView binds the views, attaches an empty UserPrizeAdapter to the RecyclerView and asks
 * MyPrizePresenter to load the prizes for getID(). Results come back through showPrizes, which
 * replaces the adapter's data. The click handler reads the tapped UserPrizeBean.DataBean and
 * passes it on as the Serializable "prizeBean" extra, so rows can only be tapped after that data
 * has arrived.
 */
package com.jalrevan.wellbeing.newfunction.sendphoneprogram;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.adapter.UserPrizeAdapter;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.UserPrizeBean;
import com.jalrevan.wellbeing.newfunction.presenter.MyPrizePresenter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 我的奖品
 */

public class MyPrizeActivity extends BaseActivity {


    @BindView(R.id.tv_back_topstyle)
    TextView tvBackTopstyle;
    @BindView(R.id.tv_title_topstyle)
    TextView tvTitleTopstyle;
    @BindView(R.id.rv_myprizes)
    RecyclerView rvMyprizes;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swiperefresh;

    /**
     * Created in initView and filled later by showPrizes, so showPrizes relies on initView having
     * run first.
     */
    private UserPrizeAdapter prizeAdapter;

    /**
     * Delegates to createPresenter. The returned object must be a MyPrizePresenter, because
     * initView casts mPresenter to that type.
     */
    @Override
    protected BasePresenter bindPresenter() {
        return createPresenter();
    }

    @Override
    protected int setupView() {
        return R.layout.activity_my_prize;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);

        tvBackTopstyle.setVisibility(View.VISIBLE);
        tvTitleTopstyle.setText("我的奖品");
        // Passing null data starts the list empty until the presenter's result reaches showPrizes.
        prizeAdapter = new UserPrizeAdapter(R.layout.item_myprize, null);
        rvMyprizes.setAdapter(prizeAdapter);
        // The layout manager is attached before the load request that follows. That request sends
        // the user id as a string, and its result returns through showPrizes.
        rvMyprizes.setLayoutManager(new LinearLayoutManager(this));

        ((MyPrizePresenter) mPresenter).loadUserPrize(String.valueOf(getID()));

        tvBackTopstyle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        prizeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Activity type 4 always opens ReceiveThePrizeOfHappiestPeopleActivity, whatever
                // the isget value. All other types choose their screen by isget.
                if (prizeAdapter.getItem(position).getActivityType() == 4) {
                    Intent intent = new Intent(MyPrizeActivity.this, ReceiveThePrizeOfHappiestPeopleActivity.class);
                    // The cast to Serializable needs DataBean to implement Serializable at
                    // runtime; otherwise the cast throws ClassCastException.
                    intent.putExtra("prizeBean", (Serializable) prizeAdapter.getItem(position));
                    startActivity(intent);
                } else {

                    // Any isget other than 2 opens ReceiveThePrizeActivity with mIsFromPruzeList
                    // false, so that screen reads luckyId and activityId from this bean rather
                    // than from separate extras. An isget of 2 opens GiveUpPrizeActivity instead.
                    if (prizeAdapter.getItem(position).getIsget() != 2) {
                        Intent intent = new Intent(MyPrizeActivity.this, ReceiveThePrizeActivity.class);
                        intent.putExtra("mIsFromPruzeList", false);
                        intent.putExtra("prizeBean", (Serializable) prizeAdapter.getItem(position));
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(MyPrizeActivity.this, GiveUpPrizeActivity.class);
                        intent.putExtra("prizeBean", (Serializable) prizeAdapter.getItem(position));
                        startActivity(intent);
                    }

                }

            }
        });
    }

    protected MyPrizePresenter createPresenter() {
        return new MyPrizePresenter();
    }

    /**
     * Replaces the adapter's whole list rather than appending, so each call shows only the latest
     * result.
     */
    public void showPrizes(List<UserPrizeBean.DataBean> prizes) {
        prizeAdapter.setNewData(prizes);
    }

    @Override
    protected ArrayList<Object> cancelNetWork() {
        return null;
    }

}
