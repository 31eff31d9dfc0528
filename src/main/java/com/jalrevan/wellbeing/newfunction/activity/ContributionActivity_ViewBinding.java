/*
 * Binds ContributionActivity's title bar, balance text, list and contribution button to its
 * fields. Taps on the back text and on the button go to the activity's single onViewClicked, which
 * tells them apart by view id. The constructor does every lookup and sets every listener in one
 * pass, and unbind undoes that work once. The two private View fields keep the clickable views
 * reachable for listener removal after the activity's fields are nulled.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevan.wellbeing.R;

public class ContributionActivity_ViewBinding implements Unbinder {
  private ContributionActivity target;

  private View viewTvBackTopstyle;

  private View viewBtnContribution;

  @UiThread
  public ContributionActivity_ViewBinding(ContributionActivity target) {
    // Looks views up under the window's decor view, so the activity's layout must already be set
    // or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContributionActivity_ViewBinding(final ContributionActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming this field and method if the id is missing from the
    // layout; castView then throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_back_topstyle, "field 'tvBackTopstyle' and method 'onViewClicked'");
    target.tvBackTopstyle = Utils.castView(view, R.id.tv_back_topstyle, "field 'tvBackTopstyle'", TextView.class);
    viewTvBackTopstyle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitleTopstyle = Utils.findRequiredViewAsType(source, R.id.tv_title_topstyle, "field 'tvTitleTopstyle'", TextView.class);
    target.tvContributionBanlace = Utils.findRequiredViewAsType(source, R.id.tv_contribution_banlace, "field 'tvContributionBanlace'", TextView.class);
    target.rvContributionValueList = Utils.findRequiredViewAsType(source, R.id.rv_contribution_value_list, "field 'rvContributionValueList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_contribution, "field 'btnContribution' and method 'onViewClicked'");
    target.btnContribution = Utils.castView(view, R.id.btn_contribution, "field 'btnContribution'", Button.class);
    viewBtnContribution = view;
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
    ContributionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a second unbind hits the null check above and throws
    // instead of touching the views twice.
    this.target = null;

    target.tvBackTopstyle = null;
    target.tvTitleTopstyle = null;
    target.tvContributionBanlace = null;
    target.rvContributionValueList = null;
    target.btnContribution = null;

    // Each listener holds the activity, so detaching it stops these views from keeping the
    // activity reachable.
    viewTvBackTopstyle.setOnClickListener(null);
    viewTvBackTopstyle = null;
    viewBtnContribution.setOnClickListener(null);
    viewBtnContribution = null;
  }
}
