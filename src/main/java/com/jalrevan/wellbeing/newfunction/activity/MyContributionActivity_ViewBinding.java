/*
 * Binds MyContributionActivity's annotated fields to views found by id under a root view, and
 * sends clicks on the back view and the contribute view to target.onViewClicked through debouncing
 * listeners. unbind undoes this. It nulls every field it set and removes both click listeners, and
 * it may run only once. Each required lookup throws if the id is absent or the view has another
 * type, and the quoted text names the field in the error.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevan.wellbeing.R;

public class MyContributionActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second unbind call is detected.
   */
  private MyContributionActivity target;

  /**
   * Holds the clicked back view so unbind can remove its listener after the field itself is
   * nulled.
   */
  private View backView;

  private View goContributionView;

  @UiThread
  public MyContributionActivity_ViewBinding(MyContributionActivity target) {
    // Uses the activity's decor view as the root, so every id is searched in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyContributionActivity_ViewBinding(final MyContributionActivity target, View source) {
    this.target = target;

    View view;
    // One lookup both fills the field and receives the listener, so the view is found once and
    // kept in backView.
    view = Utils.findRequiredView(source, R.id.tv_back_topstyle, "field 'tvBackTopstyle' and method 'onViewClicked'");
    target.tvBackTopstyle = Utils.castView(view, R.id.tv_back_topstyle, "field 'tvBackTopstyle'", TextView.class);
    backView = view;
    // The debouncing listener ignores rapid repeat clicks, and doClick passes the clicked view so
    // onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views get no listener and are only looked up and cast to the field type.
    target.tvTitleTopstyle = Utils.findRequiredViewAsType(source, R.id.tv_title_topstyle, "field 'tvTitleTopstyle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvright = Utils.findRequiredViewAsType(source, R.id.tvright, "field 'tvright'", ImageView.class);
    target.tvMycontribution = Utils.findRequiredViewAsType(source, R.id.tv_mycontribution, "field 'tvMycontribution'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_go_contribution, "field 'tvGoContribution' and method 'onViewClicked'");
    target.tvGoContribution = Utils.castView(view, R.id.tv_go_contribution, "field 'tvGoContribution'", TextView.class);
    goContributionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.contributionSelecttype = Utils.findRequiredViewAsType(source, R.id.contribution_selecttype, "field 'contributionSelecttype'", TextView.class);
    target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SwipeRefreshLayout.class);
    target.inandoutRecyclerview = Utils.findRequiredViewAsType(source, R.id.inandout_recyclerview, "field 'inandoutRecyclerview'", RecyclerView.class);
    target.tvMycontributionTotaloffortune = Utils.findRequiredViewAsType(source, R.id.tv_mycontribution_totaloffortune, "field 'tvMycontributionTotaloffortune'", TextView.class);
    target.tvMycontributionTotalofmoney = Utils.findRequiredViewAsType(source, R.id.tv_mycontribution_totalofmoney, "field 'tvMycontributionTotalofmoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyContributionActivity target = this.target;
    // A second unbind fails here instead of touching a target that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBackTopstyle = null;
    target.tvTitleTopstyle = null;
    target.tvRight = null;
    target.tvright = null;
    target.tvMycontribution = null;
    target.tvGoContribution = null;
    target.contributionSelecttype = null;
    target.swiperefresh = null;
    target.inandoutRecyclerview = null;
    target.tvMycontributionTotaloffortune = null;
    target.tvMycontributionTotalofmoney = null;

    // Clearing the listeners stops the views from holding the anonymous listeners that reference
    // the activity.
    backView.setOnClickListener(null);
    backView = null;
    goContributionView.setOnClickListener(null);
    goContributionView = null;
  }
}
