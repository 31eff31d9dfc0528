/*
 * Binds four views from AddHouseHoldActivity's layout to its fields: the back button, the title,
 * the household RecyclerView and the right-hand button. Clicks on the back and right buttons go to
 * onViewClicked. Those two views are also kept here so that unbind can detach their listeners.
 * unbind may run once only, and a second call throws.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevan.wellbeing.R;

public class AddHouseHoldActivity_ViewBinding implements Unbinder {
  private AddHouseHoldActivity target;

  /**
   * Back-button view (tv_back_topstyle), kept only so unbind can remove its click listener.
   */
  private View view2131298269;

  private View viewTvRight;

  @UiThread
  public AddHouseHoldActivity_ViewBinding(AddHouseHoldActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddHouseHoldActivity_ViewBinding(final AddHouseHoldActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back_topstyle, "field 'tvBackTopstyle' and method 'onViewClicked'");
    target.tvBackTopstyle = Utils.castView(view, R.id.tv_back_topstyle, "field 'tvBackTopstyle'", TextView.class);
    view2131298269 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitleTopstyle = Utils.findRequiredViewAsType(source, R.id.tv_title_topstyle, "field 'tvTitleTopstyle'", TextView.class);
    // Throws if rv_household_members is missing or is not a RecyclerView.
    target.rvHouseholdMembers = Utils.findRequiredViewAsType(source, R.id.rv_household_members, "field 'rvHouseholdMembers'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddHouseHoldActivity target = this.target;
    // A null target means unbind already ran, and the call fails instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBackTopstyle = null;
    target.tvTitleTopstyle = null;
    target.rvHouseholdMembers = null;
    target.tvRight = null;

    // The listeners capture the activity, so they are detached here.
    view2131298269.setOnClickListener(null);
    view2131298269 = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
  }
}
