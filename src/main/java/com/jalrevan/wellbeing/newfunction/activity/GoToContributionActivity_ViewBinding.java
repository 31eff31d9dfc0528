/*
 * Fills GoToContributionActivity's seven widget fields from a view tree and sends taps on the back
 * view and the confirm button to the activity's onViewClicked(View). That method tells the two
 * apart by the clicked View's id. unbind() nulls every field and detaches both listeners, and a
 * second call throws.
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

public class GoToContributionActivity_ViewBinding implements Unbinder {
  private GoToContributionActivity target;

  /**
   * Keeps the back view and the confirm button so that unbind() can remove their listeners.
   */
  private View view2131298269;

  private View view2131296407;

  @UiThread
  public GoToContributionActivity_ViewBinding(GoToContributionActivity target) {
    // The lookup root is the window's decor view, so binding has to happen after the content view
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoToContributionActivity_ViewBinding(final GoToContributionActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is missing from the tree or the view has the wrong class,
    // so a layout mismatch fails here rather than later.
    view = Utils.findRequiredView(source, R.id.tv_back_topstyle, "field 'tvBackTopstyle' and method 'onViewClicked'");
    target.tvBackTopstyle = Utils.castView(view, R.id.tv_back_topstyle, "field 'tvBackTopstyle'", TextView.class);
    view2131298269 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passing the View through is what lets the activity's switch tell this tap from a tap on
        // the confirm button.
        target.onViewClicked(v);
      }
    });
    target.tvTitleTopstyle = Utils.findRequiredViewAsType(source, R.id.tv_title_topstyle, "field 'tvTitleTopstyle'", TextView.class);
    target.tvBalanceContributionFortune = Utils.findRequiredViewAsType(source, R.id.tv_balance_contribution_fortune, "field 'tvBalanceContributionFortune'", TextView.class);
    target.rvContributionFortuneList = Utils.findRequiredViewAsType(source, R.id.rv_contribution_fortune_list, "field 'rvContributionFortuneList'", RecyclerView.class);
    target.tvBalanceContributionMoney = Utils.findRequiredViewAsType(source, R.id.tv_balance_contribution_money, "field 'tvBalanceContributionMoney'", TextView.class);
    target.rvContributionMoneyList = Utils.findRequiredViewAsType(source, R.id.rv_contribution_money_list, "field 'rvContributionMoneyList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm_contribution, "field 'btnConfirmContribution' and method 'onViewClicked'");
    target.btnConfirmContribution = Utils.castView(view, R.id.btn_confirm_contribution, "field 'btnConfirmContribution'", Button.class);
    view2131296407 = view;
    // The confirm button shares the same handler. The debouncing listener keeps a quick double tap
    // from opening the confirmation flow twice.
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
    GoToContributionActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // After this line, a repeated unbind() fails the null check above instead of touching the
    // activity again.
    this.target = null;

    target.tvBackTopstyle = null;
    target.tvTitleTopstyle = null;
    target.tvBalanceContributionFortune = null;
    target.rvContributionFortuneList = null;
    target.tvBalanceContributionMoney = null;
    target.rvContributionMoneyList = null;
    target.btnConfirmContribution = null;

    // Removing both listeners drops their references to the activity once it is unbound.
    view2131298269.setOnClickListener(null);
    view2131298269 = null;
    view2131296407.setOnClickListener(null);
    view2131296407 = null;
  }
}
