/*
 * Tabbed screen of the user's activities. After binding the title bar, initView attaches a
 * ProgramPagerAdapter to the ViewPager and links the TabLayout to it, so the tabs follow the
 * adapter's pages. The back view finishes the activity, and the screen uses no presenter.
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
import com.jalrevan.wellbeing.newfunction.fragment.program.ProgramPagerAdapter;

import java.util.ArrayList;

/**
 * 我的活动
 */

public class MyProgramActivity extends BaseActivity {
    @BindView(R.id.tv_back_topstyle)
    TextView tvBackTopstyle;
    @BindView(R.id.tv_title_topstyle)
    TextView tvTitleTopstyle;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.view_page)
    ViewPager viewPage;
    private ProgramPagerAdapter pagerAdapter;

    @Override
    protected BasePresenter bindPresenter() {
        return null;
    }

    @Override
    protected ArrayList<Object> cancelNetWork() {
        return null;
    }

    @Override
    protected int setupView() {
        return R.layout.activity_myprogram;
    }

    @Override
    protected void initView() {
        // Bind first, because every view field below is null until then.
        ButterKnife.bind(this);
        tvBackTopstyle.setVisibility(View.VISIBLE);
        tvTitleTopstyle.setText("我的活动");

        pagerAdapter=new ProgramPagerAdapter(getSupportFragmentManager());
        viewPage.setAdapter(pagerAdapter);
        // The tabs are built from the adapter that is already set, so this call must follow
        // setAdapter.
        tablayout.setupWithViewPager(viewPage);


    }


    @OnClick(R.id.tv_back_topstyle)
    public void onViewClicked() {
        finish();
    }
}
