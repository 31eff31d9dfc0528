/*
 * Hosts the village purse screen. The base class gets the layout from setupView and the presenter
 * from createPresenter, initView binds the views, and a tap on the back view closes the screen.
 * The bound views are not filled with data in this code.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.presenter.VillageCommunityPurseOfFLCoinPresenter;

import java.util.ArrayList;

public class VillageCommunityPurseOfFLCoinActivity extends BaseActivity {

    /**
     * These views are bound by ButterKnife.bind in initView and are null before it runs.
     */
    @BindView(R.id.tv_back_topstyle)
    TextView tvBackTopstyle;
    @BindView(R.id.tv_title_topstyle)
    TextView tvTitleTopstyle;
    @BindView(R.id.tvright1)
    ImageView tvright1;
    @BindView(R.id.tv_villagepurse_total)
    TextView tvVillagepurseTotal;
    @BindView(R.id.inandout_recyclerview)
    RecyclerView inandoutRecyclerview;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swiperefresh;

    @Override
    protected BasePresenter bindPresenter() {
        return createPresenter();
    }

    @Override
    protected void initView() {
        // Binding here fills every @BindView field and attaches the back-view click handler.
        ButterKnife.bind(this);
    }

    protected VillageCommunityPurseOfFLCoinPresenter createPresenter() {
        return new VillageCommunityPurseOfFLCoinPresenter();
    }

    @Override
    protected int setupView(){
        return R.layout.activity_villagecommunitypurseofflcoin;
    }

    /**
     * Only the back view is wired for clicks; the image view on the right has no handler.
     */
    @OnClick(R.id.tv_back_topstyle)
    public void onViewClicked() {
        finish();
    }

    /**
     * No request types are listed for cancellation, and null is returned rather than an empty
     * list.
     */
    @Override
    protected ArrayList<Object> cancelNetWork() {
        return null;
    }
}
