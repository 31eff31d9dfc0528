/*
 * ButterKnife binding for the background-picker activity. It looks up each bound view by id in the
 * given root and assigns it to the activity's fields, and it sends back-button clicks to
 * onViewClicked through a debouncing listener. unbind reverses this by clearing the fields and the
 * listener.
 */
package com.jalrevan.wellbeing.newfunction.familybook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevan.wellbeing.R;

public class ChangeCoverBgActivity_ViewBinding implements Unbinder {
  private ChangeCoverBgActivity target;

  private View view2131298269;

  @UiThread
  public ChangeCoverBgActivity_ViewBinding(ChangeCoverBgActivity target) {
    // With a single argument, views are searched in the activity window's decor view, so the
    // layout must already have been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeCoverBgActivity_ViewBinding(final ChangeCoverBgActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted field and method description when the id is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.tv_back_topstyle, "field 'tvBackTopstyle' and method 'onViewClicked'");
    target.tvBackTopstyle = Utils.castView(view, R.id.tv_back_topstyle, "field 'tvBackTopstyle'", TextView.class);
    // The back view is kept here only so unbind can detach its click listener.
    view2131298269 = view;
    // The debouncing listener drops clicks that arrive in quick succession, so the back action
    // runs once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitleTopstyle = Utils.findRequiredViewAsType(source, R.id.tv_title_topstyle, "field 'tvTitleTopstyle'", TextView.class);
    target.tvRightTopstyle = Utils.findRequiredViewAsType(source, R.id.tv_right_topstyle, "field 'tvRightTopstyle'", TextView.class);
    target.rvBgs = Utils.findRequiredViewAsType(source, R.id.rv_bgs, "field 'rvBgs'", RecyclerView.class);
    target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SwipeRefreshLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ChangeCoverBgActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBackTopstyle = null;
    target.tvTitleTopstyle = null;
    target.tvRightTopstyle = null;
    target.rvBgs = null;
    target.swiperefresh = null;

    view2131298269.setOnClickListener(null);
    view2131298269 = null;
  }
}
