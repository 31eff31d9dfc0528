/*
 * Password-management screen made of a tab bar tied to a pager of password pages, plus a back view
 * that closes it. The int extra page=2 opens one page past the first; any other value, or no
 * extra, stays on the first page.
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
import com.jalrevan.wellbeing.newfunction.fragment.PasswordPagerAdapter;

import java.util.ArrayList;

public class ManagerPassWordActivity extends BaseActivity {

    @BindView(R.id.tv_back_topstyle)
    TextView tvBackTopstyle;
    @BindView(R.id.tv_title_topstyle)
    TextView tvTitleTopstyle;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    private PasswordPagerAdapter pagerAdapter;

    @Override
    protected BasePresenter bindPresenter() {
        // No presenter: this screen issues no requests, and cancelNetWork returns null as well.
        return null;
    }

    @Override
    protected int setupView() {
        return R.layout.activity_managerpassword;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        tvBackTopstyle.setVisibility(View.VISIBLE);
        tvTitleTopstyle.setText("密码管理");
        pagerAdapter = new PasswordPagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(pagerAdapter);
        // The tabs are built from the pages of the pager's adapter.
        tablayout.setupWithViewPager(viewpager);
        // Defaults to 1 when the extra is absent, so only an explicit 2 moves the pager.
        int i = getIntent().getIntExtra("page", 1);
        if (i == 2) {
            showNextPage();
        }
    }

    @Override
    protected ArrayList<Object> cancelNetWork() {
        return null;
    }

    @OnClick(R.id.tv_back_topstyle)
    public void onViewClicked() {
        finish();
    }

    /**
     * Moves one page forward from the current one with a smooth scroll.
     */
    public void showNextPage() {
        viewpager.setCurrentItem(viewpager.getCurrentItem() + 1, true);
    }
}
