/*
 * Shows works sorted into category tabs. initView sets up the title bar and asks the presenter for
 * the category list. showOpusTypes then turns the returned bean into a ViewPager with one page and
 * one custom-styled tab per category. Tabs switch between a selected look (base colour, larger
 * text, icon shown) and an unselected look as the selection changes. The add button on the right
 * opens CreateOpusActivity when the stored isLogin flag is true, and otherwise shows a toast and
 * opens LoginRegisterActivity.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.util.AbSharedUtil;
import com.ab.util.AbToastUtil;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.activity.LoginRegisterActivity;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.OpusTypeFirstAndSecondBean;
import com.jalrevan.wellbeing.newfunction.fragment.opus.OpusPagerAdapter;
import com.jalrevan.wellbeing.newfunction.presenter.OpusPresenter;
import com.jalrevan.wellbeing.newfunction.util.ContextUtils;

import java.util.ArrayList;

/**
 * @Description 作品
 */
public class OpusActivity extends BaseActivity {
    @BindView(R.id.tv_back_topstyle)
    TextView tvBackTopstyle;
    @BindView(R.id.tv_title_topstyle)
    TextView tvTitleTopstyle;
    @BindView(R.id.tvright)
    ImageView tvright;
    @BindView(R.id.tab_opus)
    TabLayout tabOpus;
    @BindView(R.id.tab_viewpager)
    ViewPager tabViewpager;
    /**
     * 作品分类页的适配器
     */
    private OpusPagerAdapter opusPagerAdapter;
    /**
     * Overwritten on every updateTabStyle call, so they always hold the views of the tab styled
     * last.
     */
    private TextView tabTextView;
    private ImageView tabIconView;

    @Override
    protected int setupView() {
        return R.layout.activity_opus;
    }

    @Override
    protected BasePresenter bindPresenter() {
        return createPresenter();
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        tvBackTopstyle.setVisibility(View.VISIBLE);

        tvright.setVisibility(View.VISIBLE);
        tvright.setImageResource(R.mipmap.add_family);

        tvTitleTopstyle.setText("作品");

        ((OpusPresenter) mPresenter).loadOpusTypes();
    }

    @Override
    protected ArrayList<Object> cancelNetWork() {
        return null;
    }

    protected OpusPresenter createPresenter() {
        return new OpusPresenter();
    }

    @OnClick({R.id.tv_back_topstyle, R.id.tvright})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back_topstyle:
                finish();
                break;
            case R.id.tvright:
                // isLogin is read from shared preferences and counts as false if it was never
                // stored.
                if (AbSharedUtil.getBoolean(this, "isLogin", false) ? true : false) {
                    startActivity(new Intent(this, CreateOpusActivity.class));
                } else {
                    AbToastUtil.showToast(this, "注册登录后，可创建作品哦！");
                    startActivity(new Intent(this, LoginRegisterActivity.class));
                }
                break;
        }
    }

    /**
     * Only the first call builds the tabs; later calls are ignored by the guard in setupTabs.
     */
    public void showOpusTypes(OpusTypeFirstAndSecondBean.DataBean dataBean) {
        // 设置导航条
        setupTabs(dataBean);
    }

    /**
     * Text size unit 0 means pixels, which matches getDimensionPixelSize. The method needs a
     * custom view on the tab, so it only works after setupTabs has installed one.
     */
    private void updateTabStyle(TabLayout.Tab tabItem, boolean selected) {
        tabTextView = (TextView) tabItem.getCustomView().findViewById(R.id.tv_tab);
        tabIconView = (ImageView) tabItem.getCustomView().findViewById(R.id.iv_tab);
        if (selected) {
            tabTextView.setSelected(true);
            tabTextView.setTextColor(ContextUtils.getResources().getColor(R.color.base_color));
            tabTextView.setTextSize(0, ContextUtils.getResources().getDimensionPixelSize(R.dimen.sp_20));
            tabIconView.setVisibility(View.VISIBLE);
        } else {
            tabTextView.setSelected(false);
            tabTextView.setTextColor(ContextUtils.getResources().getColor(R.color.color_b6));
            tabTextView.setTextSize(0, ContextUtils.getResources().getDimensionPixelSize(R.dimen.sp_17));
            tabIconView.setVisibility(View.GONE);
        }
    }

    /**
     * Bound only after every tab has its custom view, because updateTabStyle dereferences
     * getCustomView.
     */
    private void bindTabListener() {
        tabOpus.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tabItem) {
                updateTabStyle(tabItem, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tabItem) {
                updateTabStyle(tabItem, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tabItem) {
            }
        });
    }

    public void setupTabs(OpusTypeFirstAndSecondBean.DataBean dataBean) {

        // Guards against rebuilding. Once the adapter exists, new category data is not shown.
        if (opusPagerAdapter == null) {
            // Appends the second list onto the first, which changes the bean itself. With 2
            // entries in one and 3 in two, there are 5 tabs: indices 0-1 come from one and 2-4
            // from two.
            dataBean.one.addAll(dataBean.two);

            String[] OpusNames = new String[dataBean.one.size()];
            int[] typeIds = new int[dataBean.one.size()];
            int[] types = new int[dataBean.one.size()];

            // Name, id and type for one category share the same index in all three arrays handed
            // to the adapter.
            for (int i = 0; i < dataBean.one.size(); i++) {
                OpusNames[i] = dataBean.one.get(i).nameOne;
                typeIds[i] = dataBean.one.get(i).id;
                types[i] = dataBean.one.get(i).type;
            }

            opusPagerAdapter = new OpusPagerAdapter(getSupportFragmentManager());
            opusPagerAdapter.setTitles(OpusNames);
            opusPagerAdapter.setTypeIds(typeIds);
            opusPagerAdapter.setStates(types);
            tabViewpager.setAdapter(opusPagerAdapter);
            tabOpus.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(tabViewpager));
            // Creates one tab per pager page, so getTabAt below finds a tab for every index up to
            // getCount.
            tabOpus.setupWithViewPager(tabViewpager);

            // 使用自定义view
            ContextUtils.init(this);
            // ContextUtils.init above must come before the ContextUtils.getResources calls here
            // and in updateTabStyle.
            for (int i = 0; i < opusPagerAdapter.getCount(); ++i) {
                TabLayout.Tab tab = tabOpus.getTabAt(i);
                tab.setCustomView(R.layout.tab_item);

                // The first tab is styled by hand because it is already selected before
                // bindTabListener attaches the listener that styles later selections.
                if (i == 0) {
                    tab.getCustomView().findViewById(R.id.tv_tab).setSelected(true);
                    ((TextView) tab.getCustomView().findViewById(R.id.tv_tab)).setTextSize(0, ContextUtils.getResources().getDimensionPixelSize(R.dimen.sp_20));
                    ((TextView) tab.getCustomView().findViewById(R.id.tv_tab)).setTextColor(ContextUtils.getResources().getColor(R.color.base_color));
                    ((ImageView) tab.getCustomView().findViewById(R.id.iv_tab)).setVisibility(View.VISIBLE);
                }
                ((TextView) tab.getCustomView().findViewById(R.id.tv_tab)).setText(OpusNames[i]);

            }
            bindTabListener();
        }

    }
}
