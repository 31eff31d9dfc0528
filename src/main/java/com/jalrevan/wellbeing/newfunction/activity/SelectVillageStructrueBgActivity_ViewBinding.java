/*
 * Connects a SelectVillageStructrueBgActivity to its layout: the back, title and right title-bar
 * views, the tab strip and the view pager are looked up by id under a source view and stored in
 * the activity's fields. Clicks on the back and right views are forwarded to the activity's
 * onViewClicked, which acts only on the back view. The clickable views are held here until unbind,
 * which removes their listeners, nulls the activity's view fields and drops the target, so it can
 * run only once.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevan.wellbeing.R;

public class SelectVillageStructrueBgActivity_ViewBinding implements Unbinder {
  private SelectVillageStructrueBgActivity target;

  private View view2131298269;

  private View view2131298709;

  @UiThread
  public SelectVillageStructrueBgActivity_ViewBinding(SelectVillageStructrueBgActivity target) {
    // Delegates with the decor view as the root, so the lookups cover the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectVillageStructrueBgActivity_ViewBinding(
      final SelectVillageStructrueBgActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back_topstyle, "field 'tvBackTopstyle' and method 'onViewClicked'");
    target.tvBackTopstyle = Utils.castView(view, R.id.tv_back_topstyle, "field 'tvBackTopstyle'", TextView.class);
    view2131298269 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleTopstyle = Utils.findRequiredViewAsType(source, R.id.tv_title_topstyle, "field 'tvTitleTopstyle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view2131298709 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These ids must match the tab strip and pager in the activity's layout, or the required
    // lookup fails at bind time.
    target.tabStructruebgtype = Utils.findRequiredViewAsType(source, R.id.tab_structruebgtype, "field 'tabStructruebgtype'", TabLayout.class);
    target.tabViewpagerStructruebgs = Utils.findRequiredViewAsType(source, R.id.tab_viewpager_structruebgs, "field 'tabViewpagerStructruebgs'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectVillageStructrueBgActivity target = this.target;
    // Guards against unbinding twice, since a first call has already nulled the fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBackTopstyle = null;
    target.tvTitleTopstyle = null;
    target.tvRight = null;
    target.tabStructruebgtype = null;
    target.tabViewpagerStructruebgs = null;

    view2131298269.setOnClickListener(null);
    view2131298269 = null;
    view2131298709.setOnClickListener(null);
    view2131298709 = null;
  }
}
