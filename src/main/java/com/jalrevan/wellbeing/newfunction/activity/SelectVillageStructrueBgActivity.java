/*
 * Screen for choosing a background by category: a tab strip over a view pager, with one page per
 * background type. initView reads the communityId extra into a static field and asks the presenter
 * for the types. The presenter hands the list to showBgTypes, which builds the pager adapter once,
 * links tabs to pages, gives each tab a custom view and styles the first tab as selected. After
 * that, updateTabStyle restyles tabs through the listener installed last: the selected tab shows
 * larger base-coloured text and an icon, and the others show smaller color_b6 text without one.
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
import com.jalrevan.wellbeing.newfunction.fragment.villagestructruebg.BgPagerAdapter;
import com.jalrevan.wellbeing.newfunction.presenter.SelectVillageStructrueBgPresenter;
import com.jalrevan.wellbeing.newfunction.util.ContextUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectVillageStructrueBgActivity extends BaseActivity {
  /**
   * Static, so every instance shares it and it keeps the latest launch's value after this screen
   * closes; it is 0 when the extra is absent.
   */
  public static int communityId;
  @BindView(R.id.tv_back_topstyle)
  TextView tvBackTopstyle;
  @BindView(R.id.tv_title_topstyle)
  TextView tvTitleTopstyle;
  @BindView(R.id.tv_right)
  TextView tvRight;
  @BindView(R.id.tab_structruebgtype)
  TabLayout tabStructruebgtype;
  @BindView(R.id.tab_viewpager_structruebgs)
  ViewPager tabViewpagerStructruebgs;

  /**
   * Built once in showBgTypes; being non-null also tells later calls that the tabs already exist.
   */
  private BgPagerAdapter fragmentAdapter;
  private TextView tabText;
  private ImageView tabIcon;

  @Override
  protected BasePresenter bindPresenter() {
    return newPresenter();
  }

  @Override
  protected void initView() {
    // Binding has to come first, because the @BindView fields stay null until this call.
    ButterKnife.bind(this);
    tvBackTopstyle.setVisibility(View.VISIBLE);
    tvTitleTopstyle.setText("选择背景");
    communityId = getIntent().getIntExtra("communityId", 0);
    ((SelectVillageStructrueBgPresenter) mPresenter).loadVillageBgTypes();

  }

  @Override
  protected int setupView() {
    return R.layout.activity_select_villagestructurebg;
  }

  @Override
  protected ArrayList<Object> cancelNetWork() {
    return null;
  }

  protected SelectVillageStructrueBgPresenter newPresenter() {
    return new SelectVillageStructrueBgPresenter();

  }

  /**
   * Only the back view has a case; a tap on tv_right arrives here and does nothing.
   */
  @OnClick({R.id.tv_back_topstyle, R.id.tv_right}) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_back_topstyle:
        finish();
        break;
    }
  }

  /**
   * Sizes come from pixel dimensions applied with COMPLEX_UNIT_PX, so they are not scaled a second
   * time. The tab must already carry the tab_item custom view that showBgTypes attaches, or
   * getCustomView returns null.
   */
  private void updateTabStyle(TabLayout.Tab tab, boolean flag) {
    tabText = (TextView) tab.getCustomView().findViewById(R.id.tv_tab);
    tabIcon = (ImageView) tab.getCustomView().findViewById(R.id.iv_tab);
    if (flag) {
      tabText.setSelected(true);
      tabText.setTextColor(
          ContextUtils.getResources().getColor(R.color.base_color));
      tabText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
          (ContextUtils.getResources().getDimensionPixelSize(R.dimen.sp_20)));
      tabIcon.setVisibility(View.VISIBLE);
    } else {
      tabText.setSelected(false);
      tabText.setTextColor(
          ContextUtils.getResources().getColor(R.color.color_b6));
      tabText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
          (ContextUtils.getResources().getDimensionPixelSize(R.dimen.sp_17)));
      tabIcon.setVisibility(View.GONE);
    }
  }

  private void setupTabListener() {
    tabStructruebgtype.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override  public void onTabSelected(TabLayout.Tab tab) {
        updateTabStyle(tab, true);
      }

      @Override  public void onTabUnselected(TabLayout.Tab tab) {
        updateTabStyle(tab, false);
      }

      @Override  public void onTabReselected(TabLayout.Tab tab) {

      }
    });
  }

  /**
   * Example: three types give three-element titles and tabIds arrays, three pages and three tabs,
   * with tab 0 styled as selected. An empty list yields an adapter with no pages and no styled
   * tab.
   */
  public void showBgTypes(List<OpusBgTypeBean.DataBean> data) {

    if(fragmentAdapter!=null){
      return;
    }
    String[] titles = new String[data.size()];
    int[] tabIds = new int[data.size()];
    for (int i = 0; i < data.size(); i++) {
      titles[i] = data.get(i).typeName;
      tabIds[i] = data.get(i).id;
    }
    fragmentAdapter = new BgPagerAdapter(getSupportFragmentManager());
    fragmentAdapter.setTitles(titles);
    fragmentAdapter.setTypeIds(tabIds);
    tabViewpagerStructruebgs.setAdapter(fragmentAdapter);
    tabStructruebgtype.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(tabViewpagerStructruebgs));
    tabStructruebgtype.setupWithViewPager(tabViewpagerStructruebgs);
    // Initialised before the getResources calls in the loop below and in updateTabStyle.
    ContextUtils.init(this);

    for (int i = 0; i < fragmentAdapter.getCount(); i++) {
      TabLayout.Tab tab = tabStructruebgtype.getTabAt(i);
      tab.setCustomView(R.layout.tab_item);
      // Tab 0 is styled by hand because the style listener is attached only after this loop, so
      // the initial selection triggers no restyle.
      if (i == 0) {
        tab.getCustomView().findViewById(R.id.tv_tab).setSelected(true);
        //开始默认选中的时候要给它赋大字体
        ((TextView) tab.getCustomView().findViewById(R.id.tv_tab))
            .setTextSize(TypedValue.COMPLEX_UNIT_PX,
                (ContextUtils.getResources().getDimensionPixelSize(R.dimen.sp_20)));
        ((TextView) tab.getCustomView().findViewById(R.id.tv_tab))
            .setTextColor(
                ContextUtils.getResources().getColor(R.color.base_color));
        ((ImageView) tab.getCustomView().findViewById(R.id.iv_tab)).setVisibility(
            View.VISIBLE);
      }
      ((TextView) tab.getCustomView().findViewById(R.id.tv_tab))
          .setText(titles[i]);

    }
    // Added last, once every tab has its custom view, since updateTabStyle reads from that view.
    setupTabListener();
  }
}
