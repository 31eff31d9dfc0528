/*
 * Binds the title-bar views and the tab and pager views of a SelectOpusBgActivity to its fields,
 * and sends clicks on the back and right title views to its onViewClicked method. The constructor
 * looks each view up by id under a source view and casts it to the field's type. The two clickable
 * views are also kept here so that unbind can detach their listeners. unbind clears every bound
 * field, both listeners and the target reference, so it may run only once.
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

public class SelectOpusBgActivity_ViewBinding implements Unbinder {
  private SelectOpusBgActivity target;

  private View view2131298269;

  private View view2131298709;

  @UiThread
  public SelectOpusBgActivity_ViewBinding(SelectOpusBgActivity target) {
    // Searches from the window's decor view, so every id below must belong to the activity's own
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectOpusBgActivity_ViewBinding(final SelectOpusBgActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back_topstyle, "field 'tvBackTopstyle' and method 'onViewClicked'");
    target.tvBackTopstyle = Utils.castView(view, R.id.tv_back_topstyle, "field 'tvBackTopstyle'", TextView.class);
    view2131298269 = view;
    // Both clickable views share one handler; onViewClicked tells them apart by the id of the view
    // it receives.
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
    target.tabOpusbgtype = Utils.findRequiredViewAsType(source, R.id.tab_opusbgtype, "field 'tabOpusbgtype'", TabLayout.class);
    target.tabViewpagerPousbgs = Utils.findRequiredViewAsType(source, R.id.tab_viewpager_pousbgs, "field 'tabViewpagerPousbgs'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectOpusBgActivity target = this.target;
    // A nulled target marks a finished unbind, so a second call fails here instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBackTopstyle = null;
    target.tvTitleTopstyle = null;
    target.tvRight = null;
    target.tabOpusbgtype = null;
    target.tabViewpagerPousbgs = null;

    view2131298269.setOnClickListener(null);
    view2131298269 = null;
    view2131298709.setOnClickListener(null);
    view2131298709 = null;
  }
}
