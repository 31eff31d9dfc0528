/*
 * Binds InChargeActivity's layout views into that activity's fields and sends clicks on the back
 * text and the confirm button to its onViewClicked. The constructor looks up each required view by
 * id under a root view and casts it to the field's type; ButterKnife's Utils throw, quoting the
 * description string, when a view is missing or of another type. The two clickable views are also
 * kept in fragmentContainerView and fragmentContainerView1 so that unbind can detach their
 * listeners. unbind works once: it clears the target and every bound field, and a second call
 * throws IllegalStateException.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevan.wellbeing.R;

public class InChargeActivity_ViewBinding implements Unbinder {
  private InChargeActivity target;

  private View fragmentContainerView;

  private View fragmentContainerView1;

  @UiThread
  public InChargeActivity_ViewBinding(InChargeActivity target) {
    // Uses the window's decor view as the root, so lookups succeed only after the activity has set
    // its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InChargeActivity_ViewBinding(final InChargeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back_topstyle, "field 'tvBackTopstyle' and method 'onViewClicked'");
    target.tvBackTopstyle = Utils.castView(view, R.id.tv_back_topstyle, "field 'tvBackTopstyle'", TextView.class);
    // Kept so unbind can remove this view's click listener later.
    fragmentContainerView = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one is handled
    // and re-enabled on the next main-loop pass, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both clickable views share onViewClicked and pass the clicked view along.
        target.onViewClicked(v);
      }
    });
    target.tvTitleTopstyle = Utils.findRequiredViewAsType(source, R.id.tv_title_topstyle, "field 'tvTitleTopstyle'", TextView.class);
    target.topTvMe = Utils.findRequiredViewAsType(source, R.id.top_tv_me, "field 'topTvMe'", TextView.class);
    target.topTvFamily = Utils.findRequiredViewAsType(source, R.id.top_tv_family, "field 'topTvFamily'", TextView.class);
    target.tvTitleTopstyle1 = Utils.findRequiredViewAsType(source, R.id.tv_title_topstyle1, "field 'tvTitleTopstyle1'", LinearLayout.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvright = Utils.findRequiredViewAsType(source, R.id.tvright, "field 'tvright'", ImageView.class);
    target.tvright1 = Utils.findRequiredViewAsType(source, R.id.tvright1, "field 'tvright1'", ImageView.class);
    target.inchargerMoneyList = Utils.findRequiredViewAsType(source, R.id.incharger_money_list, "field 'inchargerMoneyList'", RecyclerView.class);
    target.checkboxWechatpay = Utils.findRequiredViewAsType(source, R.id.checkbox_wechatpay, "field 'checkboxWechatpay'", CheckBox.class);
    target.checkboxAlipay = Utils.findRequiredViewAsType(source, R.id.checkbox_alipay, "field 'checkboxAlipay'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.confirm_incharge, "field 'confirmIncharge' and method 'onViewClicked'");
    target.confirmIncharge = Utils.castView(view, R.id.confirm_incharge, "field 'confirmIncharge'", Button.class);
    // Kept for unbind, in the same way as the back view above.
    fragmentContainerView1 = view;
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
    // The target is read into a local and the field is nulled before the views are cleared, so any
    // later call fails the null check instead of clearing twice.
    InChargeActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvBackTopstyle = null;
    target.tvTitleTopstyle = null;
    target.topTvMe = null;
    target.topTvFamily = null;
    target.tvTitleTopstyle1 = null;
    target.tvRight = null;
    target.tvright = null;
    target.tvright1 = null;
    target.inchargerMoneyList = null;
    target.checkboxWechatpay = null;
    target.checkboxAlipay = null;
    target.confirmIncharge = null;

    // Removing the listeners drops their references to the activity, which is captured by the
    // anonymous listener classes.
    fragmentContainerView.setOnClickListener(null);
    fragmentContainerView = null;
    fragmentContainerView1.setOnClickListener(null);
    fragmentContainerView1 = null;
  }
}
