/*
 * Connects ManagerPassWordActivity's annotated fields (back and title views, tab bar, pager) to
 * views under a root view and routes back-view clicks to onViewClicked. unbind clears the fields
 * and the listener.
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

public class ManagerPassWordActivity_ViewBinding implements Unbinder {
  private ManagerPassWordActivity target;

  private View tvBackTopstyleView;

  @UiThread
  public ManagerPassWordActivity_ViewBinding(ManagerPassWordActivity target) {
    // Without an explicit root, the lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManagerPassWordActivity_ViewBinding(final ManagerPassWordActivity target, View source) {
    this.target = target;

    View view;
    // This is a required lookup: a missing view fails with an error quoting this field and method
    // description. The view is also kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_back_topstyle, "field 'tvBackTopstyle' and method 'onViewClicked'");
    target.tvBackTopstyle = Utils.castView(view, R.id.tv_back_topstyle, "field 'tvBackTopstyle'", TextView.class);
    tvBackTopstyleView = view;
    // The debouncing listener ignores rapid repeat taps before it forwards to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitleTopstyle = Utils.findRequiredViewAsType(source, R.id.tv_title_topstyle, "field 'tvTitleTopstyle'", TextView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagerPassWordActivity target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBackTopstyle = null;
    target.tvTitleTopstyle = null;
    target.tablayout = null;
    target.viewpager = null;

    // Removing the listener stops the back view from calling an activity whose fields are already
    // cleared.
    tvBackTopstyleView.setOnClickListener(null);
    tvBackTopstyleView = null;
  }
}
