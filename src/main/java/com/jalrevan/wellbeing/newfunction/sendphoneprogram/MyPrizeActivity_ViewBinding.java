/*
 * Looks up the four views that MyPrizeActivity declares with @BindView and assigns them to its
 * fields, then clears them again on unbind. The one-argument constructor searches the activity's
 * decor view. findRequiredViewAsType throws if an id is missing or the view has the wrong type, so
 * the layout must contain all four views.
 */
package com.jalrevan.wellbeing.newfunction.sendphoneprogram;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevan.wellbeing.R;

public class MyPrizeActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind clears it, so a second unbind call fails with IllegalStateException.
   */
  private MyPrizeActivity target;

  @UiThread
  public MyPrizeActivity_ViewBinding(MyPrizeActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public MyPrizeActivity_ViewBinding(MyPrizeActivity activity, View source) {
    target = activity;
    activity.tvBackTopstyle = Utils.findRequiredViewAsType(source, R.id.tv_back_topstyle, "field 'tvBackTopstyle'", TextView.class);
    activity.tvTitleTopstyle = Utils.findRequiredViewAsType(source, R.id.tv_title_topstyle, "field 'tvTitleTopstyle'", TextView.class);
    activity.rvMyprizes = Utils.findRequiredViewAsType(source, R.id.rv_myprizes, "field 'rvMyprizes'", RecyclerView.class);
    activity.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local lets the field be nulled first while the activity's fields are
    // still reset through the local.
    MyPrizeActivity activity = target;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target = null;

    activity.tvBackTopstyle = null;
    activity.tvTitleTopstyle = null;
    activity.rvMyprizes = null;
    activity.swiperefresh = null;
  }
}
