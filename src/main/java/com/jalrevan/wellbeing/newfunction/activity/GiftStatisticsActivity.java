/*
 * Shows gift statistics for one activity id as tabbed pages: a ViewPager fed by a
 * GiftPagerAdapter, with a TabLayout whose tabs follow the pager. It uses no presenter and lists
 * no requests to cancel. The back view closes the screen.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.fragment.giftstatistics.GiftPagerAdapter;

import java.util.ArrayList;

public class GiftStatisticsActivity extends BaseActivity {
    @BindView(R.id.tv_back_topstyle)
    TextView tvBackTopstyle;
    @BindView(R.id.tv_title_topstyle)
    TextView tvTitleTopstyle;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.view_page)
    ViewPager viewPage;
    private GiftPagerAdapter pagerAdapter;
    /**
     * Read from the "actId" intent extra. It is null if the launching intent did not put it, and
     * it is handed unchanged to the pager adapter.
     */
    private String actId;

    @Override
    protected int setupView() {
        return R.layout.activity_giftstatistics;
    }

    @Override
    protected BasePresenter bindPresenter() {
        return null;
    }

    @Override
    protected ArrayList<Object> cancelNetWork() {
        return null;
    }

    @Override
    protected void initView() {
        // Must run before the widget fields are touched, since they stay null until the binding
        // fills them.
        ButterKnife.bind(this);
        tvBackTopstyle.setVisibility(View.VISIBLE);
        tvTitleTopstyle.setText("礼物");

        actId=getIntent().getStringExtra("actId");
        // The adapter uses the support fragment manager, which owns the page fragments across
        // configuration changes.
        pagerAdapter = new GiftPagerAdapter(getSupportFragmentManager(),actId);
        viewPage.setAdapter(pagerAdapter);
        // Called after setAdapter, so that the TabLayout builds its tabs from the adapter that is
        // already attached.
        tablayout.setupWithViewPager(viewPage);

    }

    @OnClick(R.id.tv_back_topstyle)
    public void onViewClicked() {
        finish();
    }
}
