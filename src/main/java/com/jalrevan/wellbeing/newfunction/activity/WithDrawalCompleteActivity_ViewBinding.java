/*
 * Connects WithDrawalCompleteActivity's view fields to the views in its layout, and routes clicks
 * on the back text and the confirm button to the activity's onViewClicked. unbind undoes this: it
 * nulls every field, removes both listeners and refuses to run a second time.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevan.wellbeing.R;

/**
 * Wires WithDrawalCompleteActivity's title bar and confirm button; both clicks go to onViewClicked.
 */
public class WithDrawalCompleteActivity_ViewBinding implements Unbinder {
  private WithDrawalCompleteActivity target;

  private View tvBackTopstyleView;

  private View confirmWithdrawalView;

  @UiThread
  public WithDrawalCompleteActivity_ViewBinding(WithDrawalCompleteActivity target) {
    // With only the activity given, the views are looked up in its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithDrawalCompleteActivity_ViewBinding(final WithDrawalCompleteActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing. The description string names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.tv_back_topstyle, "field 'tvBackTopstyle' and method 'onViewClicked'");
    target.tvBackTopstyle = Utils.castView(view, R.id.tv_back_topstyle, "field 'tvBackTopstyle'", TextView.class);
    tvBackTopstyleView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a fast double
    // tap calls onViewClicked only once.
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
    view = Utils.findRequiredView(source, R.id.confirm_withdrawal, "field 'confirmWithdrawal' and method 'onViewClicked'");
    target.confirmWithdrawal = Utils.castView(view, R.id.confirm_withdrawal, "field 'confirmWithdrawal'", Button.class);
    confirmWithdrawalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WithDrawalCompleteActivity target = this.target;
    // Target is cleared first, so a second unbind call fails here instead of acting on fields that
    // are already null.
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
    target.confirmWithdrawal = null;

    // The two clickable views are kept in their own fields so that their listeners can be removed
    // here.
    tvBackTopstyleView.setOnClickListener(null);
    tvBackTopstyleView = null;
    confirmWithdrawalView.setOnClickListener(null);
    confirmWithdrawalView = null;
  }
}
