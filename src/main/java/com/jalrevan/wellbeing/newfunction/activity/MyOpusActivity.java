/*
 * Tabbed screen of the user's works. It binds the title bar, then pairs an OpusPagerAdapter with
 * the ViewPager and TabLayout. Each tab title is given a numeric type id, and the back view closes
 * the screen. The screen uses no presenter.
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
import com.jalrevan.wellbeing.newfunction.fragment.myopus.OpusPagerAdapter;

import java.util.ArrayList;

/**
 * 我的作品
 */
public class MyOpusActivity extends BaseActivity{
    @BindView(R.id.tv_back_topstyle)
    TextView tvBackTopstyle;
    @BindView(R.id.tv_title_topstyle)
    TextView tvTitleTopstyle;
    @BindView(R.id.tab_opus)
    TabLayout tabOpus;
    @BindView(R.id.tab_viewpager)
    ViewPager tabViewpager;

    private OpusPagerAdapter pagerAdapter;

    @Override
    protected ArrayList<Object> cancelNetWork() {
        return null;
    }

    @Override
    protected int setupView() {
        return R.layout.activity_myopus;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        tvBackTopstyle.setVisibility(View.VISIBLE);
        tvTitleTopstyle.setText("我的作品");
         pagerAdapter=new OpusPagerAdapter(getSupportFragmentManager());
         // Titles and type ids go by position, so "全部" maps to 1, "我收藏的" to 2 and "我关注的" to 3; the
         // two arrays must stay the same length and in the same order.
         pagerAdapter.setTitles(new String[]{"全部","我收藏的","我关注的"});
         pagerAdapter.setTypeIds(new int[]{1,2,3});
         tabViewpager.setAdapter(pagerAdapter);
         // Runs after setAdapter so the tabs can be built from the adapter's pages and titles.
         tabOpus.setupWithViewPager(tabViewpager);
    }
    @Override
    protected BasePresenter bindPresenter() {
        return null;
    }

    @OnClick(R.id.tv_back_topstyle)
    public void onViewClicked() {
        finish();
    }
}
