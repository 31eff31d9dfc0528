/*
 * Connects WithDrawalActivity's fields and click handling to its layout. The constructor looks up
 * each id under the source view, casts it to the field's type and assigns it to the target. Six
 * clickable views get listeners that forward to onViewClicked, and each of those views is also
 * kept in a field of its own. unbind reverses this once: it nulls every target field and detaches
 * and drops the six listeners, so the views stop calling into the activity.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevan.wellbeing.R;

public class WithDrawalActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind. unbind uses null here to detect a second call.
   */
  private WithDrawalActivity target;

  /**
   * This field and the five after it keep the views that received click listeners, so unbind can
   * remove exactly those listeners.
   */
  private View view2131298269;

  private View view2131296543;

  private View view2131298919;

  private View view2131298915;

  private View view2131298044;

  private View view2131298043;

  @UiThread
  public WithDrawalActivity_ViewBinding(WithDrawalActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithDrawalActivity_ViewBinding(final WithDrawalActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, naming the field and method in the message. A
    // layout missing any of these ids fails at bind time, not at first use.
    view = Utils.findRequiredView(source, R.id.tv_back_topstyle, "field 'tvBackTopstyle' and method 'onViewClicked'");
    target.tvBackTopstyle = Utils.castView(view, R.id.tv_back_topstyle, "field 'tvBackTopstyle'", TextView.class);
    view2131298269 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // released on the next main-loop pass. A quick double tap therefore reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType combines the lookup and the cast for views that only need a field and
    // no click listener.
    target.tvTitleTopstyle = Utils.findRequiredViewAsType(source, R.id.tv_title_topstyle, "field 'tvTitleTopstyle'", TextView.class);
    target.topTvMe = Utils.findRequiredViewAsType(source, R.id.top_tv_me, "field 'topTvMe'", TextView.class);
    target.topTvFamily = Utils.findRequiredViewAsType(source, R.id.top_tv_family, "field 'topTvFamily'", TextView.class);
    target.tvTitleTopstyle1 = Utils.findRequiredViewAsType(source, R.id.tv_title_topstyle1, "field 'tvTitleTopstyle1'", LinearLayout.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvright = Utils.findRequiredViewAsType(source, R.id.tvright, "field 'tvright'", ImageView.class);
    target.tvright1 = Utils.findRequiredViewAsType(source, R.id.tvright1, "field 'tvright1'", ImageView.class);
    target.withdrawalBankcardimg = Utils.findRequiredViewAsType(source, R.id.withdrawal_bankcardimg, "field 'withdrawalBankcardimg'", ImageView.class);
    target.withdrawalBankcardname = Utils.findRequiredViewAsType(source, R.id.withdrawal_bankcardname, "field 'withdrawalBankcardname'", TextView.class);
    target.withdrawalBankcardnumber = Utils.findRequiredViewAsType(source, R.id.withdrawal_bankcardnumber, "field 'withdrawalBankcardnumber'", TextView.class);
    target.withdrawalInputmoney = Utils.findRequiredViewAsType(source, R.id.withdrawal_inputmoney, "field 'withdrawalInputmoney'", EditText.class);
    target.withdrawalKetixianmoney = Utils.findRequiredViewAsType(source, R.id.withdrawal_ketixianmoney, "field 'withdrawalKetixianmoney'", TextView.class);
    // Confirm is bound the same way as the back button, so the amount checks in onViewClicked also
    // run through the debouncing listener.
    view = Utils.findRequiredView(source, R.id.confirm_withdrawal, "field 'confirmWithdrawal' and method 'onViewClicked'");
    target.confirmWithdrawal = Utils.castView(view, R.id.confirm_withdrawal, "field 'confirmWithdrawal'", Button.class);
    view2131296543 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdrawal_bankcard, "field 'withdrawalBankcard' and method 'onViewClicked'");
    target.withdrawalBankcard = Utils.castView(view, R.id.withdrawal_bankcard, "field 'withdrawalBankcard'", LinearLayout.class);
    view2131298919 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", RelativeLayout.class);
    target.withdrawalAlipayname = Utils.findRequiredViewAsType(source, R.id.withdrawal_alipayname, "field 'withdrawalAlipayname'", TextView.class);
    target.withdrawalAlipaynumber = Utils.findRequiredViewAsType(source, R.id.withdrawal_alipaynumber, "field 'withdrawalAlipaynumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.withdrawal_alipay, "field 'withdrawalAlipay' and method 'onViewClicked'");
    target.withdrawalAlipay = Utils.castView(view, R.id.withdrawal_alipay, "field 'withdrawalAlipay'", LinearLayout.class);
    view2131298915 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain fields are bound in no particular grouping. Each line is independent of the others,
    // and only the six listener views need a matching field for unbind.
    target.select1Tip = Utils.findRequiredViewAsType(source, R.id.select1_tip, "field 'select1Tip'", ImageView.class);
    target.select2Tip = Utils.findRequiredViewAsType(source, R.id.select2_tip, "field 'select2Tip'", ImageView.class);
    target.checkboxWithdrawlbankcard = Utils.findRequiredViewAsType(source, R.id.checkbox_withdrawlbankcard, "field 'checkboxWithdrawlbankcard'", CheckBox.class);
    target.checkboxWithdrawlalipay = Utils.findRequiredViewAsType(source, R.id.checkbox_withdrawlalipay, "field 'checkboxWithdrawlalipay'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.select_bankcard, "field 'selectBankcard' and method 'onViewClicked'");
    target.selectBankcard = Utils.castView(view, R.id.select_bankcard, "field 'selectBankcard'", ImageView.class);
    view2131298044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_alipay, "field 'selectAlipay' and method 'onViewClicked'");
    target.selectAlipay = Utils.castView(view, R.id.select_alipay, "field 'selectAlipay'", ImageView.class);
    view2131298043 = view;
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
    WithDrawalActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, since the target was already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so a failure partway through still
    // counts as unbound.
    this.target = null;

    target.tvBackTopstyle = null;
    target.tvTitleTopstyle = null;
    target.topTvMe = null;
    target.topTvFamily = null;
    target.tvTitleTopstyle1 = null;
    target.tvRight = null;
    target.tvright = null;
    target.tvright1 = null;
    target.withdrawalBankcardimg = null;
    target.withdrawalBankcardname = null;
    target.withdrawalBankcardnumber = null;
    target.withdrawalInputmoney = null;
    target.withdrawalKetixianmoney = null;
    target.confirmWithdrawal = null;
    target.withdrawalBankcard = null;
    target.topBar = null;
    target.withdrawalAlipayname = null;
    target.withdrawalAlipaynumber = null;
    target.withdrawalAlipay = null;
    target.select1Tip = null;
    target.select2Tip = null;
    target.checkboxWithdrawlbankcard = null;
    target.checkboxWithdrawlalipay = null;
    target.selectBankcard = null;
    target.selectAlipay = null;

    // Removing each listener breaks its reference to the target activity. Without this, the views
    // could keep the activity reachable after unbinding.
    view2131298269.setOnClickListener(null);
    view2131298269 = null;
    view2131296543.setOnClickListener(null);
    view2131296543 = null;
    view2131298919.setOnClickListener(null);
    view2131298919 = null;
    view2131298915.setOnClickListener(null);
    view2131298915 = null;
    view2131298044.setOnClickListener(null);
    view2131298044 = null;
    view2131298043.setOnClickListener(null);
    view2131298043 = null;
  }
}
