/*
 * Fills GiftStatisticsActivity's four widget fields from a view tree and sends taps on the back
 * view to the activity's no-argument onViewClicked(). unbind() nulls those fields and detaches the
 * single listener. It throws if called a second time.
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

public class GiftStatisticsActivity_ViewBinding implements Unbinder {
  private GiftStatisticsActivity target;

  private View view2131298269;

  @UiThread
  public GiftStatisticsActivity_ViewBinding(GiftStatisticsActivity target) {
    // Searches the window's decor view, so it must run after the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftStatisticsActivity_ViewBinding(final GiftStatisticsActivity target, View source) {
    this.target = target;

    View view;
    // The back view is fetched untyped, so the same reference can be both cast into the field and
    // given the click listener.
    view = Utils.findRequiredView(source, R.id.tv_back_topstyle, "field 'tvBackTopstyle' and method 'onViewClicked'");
    target.tvBackTopstyle = Utils.castView(view, R.id.tv_back_topstyle, "field 'tvBackTopstyle'", TextView.class);
    view2131298269 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler ignores the clicked View, because the activity method takes no argument and
        // only this one view is wired.
        target.onViewClicked();
      }
    });
    target.tvTitleTopstyle = Utils.findRequiredViewAsType(source, R.id.tv_title_topstyle, "field 'tvTitleTopstyle'", TextView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'viewPage'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftStatisticsActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the target first is what makes a repeated unbind() fail at the null check above.
    this.target = null;

    target.tvBackTopstyle = null;
    target.tvTitleTopstyle = null;
    target.tablayout = null;
    target.viewPage = null;

    // Detaching the listener drops its reference to the activity.
    view2131298269.setOnClickListener(null);
    view2131298269 = null;
  }
}
