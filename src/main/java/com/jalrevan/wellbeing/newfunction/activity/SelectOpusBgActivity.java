/*
 * Lets the user browse background images grouped by type. initView asks the presenter for the
 * types, and showTypes builds a ViewPager with one page per type, linked to a TabLayout whose tabs
 * use a custom view. The selected tab gets base_color, the sp_20 size and a visible icon, and the
 * others get color_b6, sp_17 and a hidden icon. Only the first showTypes call builds anything,
 * because later calls find pagerAdapter already set. The right button is bound to onViewClicked,
 * but only the back button does anything there.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.OpusBgTypeBean;
import com.jalrevan.wellbeing.newfunction.fragment.opusbg.OpusBgPagerAdapter;
import com.jalrevan.wellbeing.newfunction.presenter.SelectOpusBgPresenter;
import com.jalrevan.wellbeing.newfunction.util.ContextUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectOpusBgActivity extends BaseActivity {

    @BindView(R.id.tv_back_topstyle)
    TextView tvBackTopstyle;
    @BindView(R.id.tv_title_topstyle)
    TextView tvTitleTopstyle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tab_opusbgtype)
    TabLayout tabOpusbgtype;
    @BindView(R.id.tab_viewpager_pousbgs)
    ViewPager tabViewpagerPousbgs;

    /**
     * Stays null until the first showTypes call, and that null check is what makes the tab setup
     * run only once.
     */
    private OpusBgPagerAdapter pagerAdapter;
    /**
     * tabText and tabIcon are overwritten on each updateTabStyle call, so they only hold the views
     * of the last styled tab.
     */
    private TextView tabText;
    private ImageView tabIcon;

    @Override
    protected int setupView() {
        return R.layout.activity_select_opusbg;
    }

    @Override
    protected BasePresenter bindPresenter() {
        return createPresenter();
    }

    @Override
    protected ArrayList<Object> cancelNetWork() {
        // No request types are reported to the base class hook.
        return null;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        tvBackTopstyle.setVisibility(View.VISIBLE);
        tvTitleTopstyle.setText("选择背景");
        ((SelectOpusBgPresenter) mPresenter).loadOpusBgTypes();
    }

    protected SelectOpusBgPresenter createPresenter() {
        return new SelectOpusBgPresenter();
    }

    @OnClick({R.id.tv_back_topstyle, R.id.tv_right})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_back_topstyle) {
            finish();
        }
    }

    private void updateTabStyle(TabLayout.Tab tab, boolean isSelect) {
        // Requires that the tab already has its custom view; showTypes sets custom views before it
        // registers the listener that calls this.
        tabText = (TextView) tab.getCustomView().findViewById(R.id.tv_tab);
        tabIcon = (ImageView) tab.getCustomView().findViewById(R.id.iv_tab);
        if (isSelect) {
            tabText.setSelected(true);
            tabText.setTextColor(ContextUtils.getResources().getColor(R.color.base_color));
            // getDimensionPixelSize already returns pixels, so the size is given in PX to avoid
            // scaling it a second time.
            tabText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ContextUtils.getResources().getDimensionPixelSize(R.dimen.sp_20));
            tabIcon.setVisibility(View.VISIBLE);
        } else {
            tabText.setSelected(false);
            tabText.setTextColor(ContextUtils.getResources().getColor(R.color.color_b6));
            tabText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ContextUtils.getResources().getDimensionPixelSize(R.dimen.sp_17));
            tabIcon.setVisibility(View.GONE);
        }

    }

    private void setTabListener() {
        // Selecting a tab restyles it, and the tab losing selection is reset to the plain style.
        tabOpusbgtype.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabStyle(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabStyle(tab, false);
            }

            // Reselecting the current tab leaves its style unchanged.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    public void showTypes(List<OpusBgTypeBean.DataBean> data) {
        if (pagerAdapter == null) {
            // Builds parallel arrays, so types {id 3, "A"} and {id 5, "B"} give names ["A", "B"]
            // and ids [3, 5], matched by index.
            String[] tabNames = new String[data.size()];
            int[] tabIds = new int[data.size()];
            for (int i = 0; i < data.size(); i++) {
                tabNames[i] = data.get(i).typeName;
                tabIds[i] = data.get(i).id;
            }
            pagerAdapter = new OpusBgPagerAdapter(getSupportFragmentManager());
            pagerAdapter.setTitles(tabNames);
            pagerAdapter.setTypeIds(tabIds);
            tabViewpagerPousbgs.setAdapter(pagerAdapter);
            // This listener moves the pager when a tab is chosen; setupWithViewPager then links
            // the two both ways.
            tabOpusbgtype.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(tabViewpagerPousbgs));
            // Tabs are created from the pager adapter here, so custom views can only be attached
            // after this call.
            tabOpusbgtype.setupWithViewPager(tabViewpagerPousbgs);
            // This must run before ContextUtils.getResources is used below and in updateTabStyle.
            ContextUtils.init(this);
            for (int i = 0; i < pagerAdapter.getCount(); i++) {
                TabLayout.Tab tab = tabOpusbgtype.getTabAt(i);
                // Replaces each tab's default view with tab_item, whose tv_tab text is set at the
                // end of each pass.
                tab.setCustomView(R.layout.tab_item);
                // The first tab is styled by hand because the style listener is not registered
                // yet, so the starting selection never reaches updateTabStyle.
                if (i == 0) {
                    //默认选中第一个
                    tab.getCustomView().findViewById(R.id.tv_tab).setSelected(true);
                    ((TextView) tab.getCustomView().findViewById(R.id.tv_tab)).setTextSize(TypedValue.COMPLEX_UNIT_PX, ContextUtils.getResources().getDimensionPixelSize(R.dimen.sp_20));//通过像素设置字体大小
                    ((TextView) tab.getCustomView().findViewById(R.id.tv_tab)).setTextColor(ContextUtils.getResources().getColor(R.color.base_color));//选中字体颜色
                    (tab.getCustomView().findViewById(R.id.iv_tab)).setVisibility(View.VISIBLE);
                }
                ((TextView) tab.getCustomView().findViewById(R.id.tv_tab)).setText(tabNames[i]);
            }
            // Registered last, so every tab already has the custom view that updateTabStyle looks
            // up.
            setTabListener();
        }
    }
}
