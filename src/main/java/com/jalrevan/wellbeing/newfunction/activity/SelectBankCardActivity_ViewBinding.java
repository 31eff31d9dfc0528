/*
 * Connects SelectBankCardActivity's annotated fields to views found under a root view and routes
 * clicks on the back and add-new views to its onViewClicked. The one-argument constructor uses the
 * activity window's decor view as that root. Each lookup goes through ButterKnife's Utils, which
 * throws if a required view is missing or has the wrong type. unbind reverses the work: it nulls
 * every field and removes both click listeners. A second unbind throws IllegalStateException.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevan.wellbeing.R;

public class SelectBankCardActivity_ViewBinding implements Unbinder {
  private SelectBankCardActivity target;

  /**
   * Keeps the back view so unbind can detach its listener after the target's field has been
   * nulled.
   */
  private View view2131298269;

  /**
   * Same role for the add-new view.
   */
  private View view2131296351;

  @UiThread
  public SelectBankCardActivity_ViewBinding(SelectBankCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectBankCardActivity_ViewBinding(final SelectBankCardActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back_topstyle, "field 'tvBackTopstyle' and method 'onViewClicked'");
    target.tvBackTopstyle = Utils.castView(view, R.id.tv_back_topstyle, "field 'tvBackTopstyle'", TextView.class);
    view2131298269 = view;
    // DebouncingOnClickListener filters out repeat clicks that come in quick succession, so one
    // tap triggers onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleTopstyle = Utils.findRequiredViewAsType(source, R.id.tv_title_topstyle, "field 'tvTitleTopstyle'", TextView.class);
    target.topTvMe = Utils.findRequiredViewAsType(source, R.id.top_tv_me, "field 'topTvMe'", TextView.class);
    target.topTvFamily = Utils.findRequiredViewAsType(source, R.id.top_tv_family, "field 'topTvFamily'", TextView.class);
    target.tvTitleTopstyle1 = Utils.findRequiredViewAsType(source, R.id.tv_title_topstyle1, "field 'tvTitleTopstyle1'", LinearLayout.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvright = Utils.findRequiredViewAsType(source, R.id.tvright, "field 'tvright'", ImageView.class);
    target.tvright1 = Utils.findRequiredViewAsType(source, R.id.tvright1, "field 'tvright1'", ImageView.class);
    target.bankcradList = Utils.findRequiredViewAsType(source, R.id.bankcrad_list, "field 'bankcradList'", RecyclerView.class);
    // The add-new view is both bound to a field and wired to onViewClicked, so it is looked up and
    // cast in two steps, like the back view.
    view = Utils.findRequiredView(source, R.id.bankcard_addnew, "field 'bankcardAddnew' and method 'onViewClicked'");
    target.bankcardAddnew = Utils.castView(view, R.id.bankcard_addnew, "field 'bankcardAddnew'", LinearLayout.class);
    view2131296351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addTip = Utils.findRequiredViewAsType(source, R.id.add_tip, "field 'addTip'", TextView.class);
    target.noticeTip = Utils.findRequiredViewAsType(source, R.id.notice_tip, "field 'noticeTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectBankCardActivity target = this.target;
    // Clearing target right after the check means a repeated unbind fails here rather than nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBackTopstyle = null;
    target.tvTitleTopstyle = null;
    target.topTvMe = null;
    target.topTvFamily = null;
    target.tvTitleTopstyle1 = null;
    target.tvRight = null;
    target.tvright = null;
    target.tvright1 = null;
    target.bankcradList = null;
    target.bankcardAddnew = null;
    target.addTip = null;
    target.noticeTip = null;

    // Removing the listeners drops the anonymous classes that reference the activity.
    view2131298269.setOnClickListener(null);
    view2131298269 = null;
    view2131296351.setOnClickListener(null);
    view2131296351 = null;
  }
}
