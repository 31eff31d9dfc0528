/*
 * Connects CommunityPartnerWithDrawalActivity to its layout. The constructor looks up each of the
 * nine required views by id, casts it to the field's type and assigns it. The back text,
 * change-account text, confirm button and withdraw-all text get debouncing click listeners that
 * all call onViewClicked, and these four views are also kept here. unbind may run once; it clears
 * every view field on the activity and removes each listener it set, then drops its own
 * references.
 */
package com.jalrevan.wellbeing.newfunction.communitypartner.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevan.wellbeing.R;

public class CommunityPartnerWithDrawalActivity_ViewBinding implements Unbinder {
  private CommunityPartnerWithDrawalActivity target;

  private View tvBackTopstyleView;

  private View tvChangeAccountView;

  private View confirmWithdrawView;

  private View tvPartnerWithdrawAllView;

  @UiThread
  public CommunityPartnerWithDrawalActivity_ViewBinding(CommunityPartnerWithDrawalActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityPartnerWithDrawalActivity_ViewBinding(
      final CommunityPartnerWithDrawalActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws at once with the quoted field and method names in the message, instead
    // of leaving a null field behind.
    view = Utils.findRequiredView(source, R.id.tv_back_topstyle, "field 'tvBackTopstyle' and method 'onViewClicked'");
    target.tvBackTopstyle = Utils.castView(view, R.id.tv_back_topstyle, "field 'tvBackTopstyle'", TextView.class);
    tvBackTopstyleView = view;
    // The debouncing listener ignores a click that arrives before the previous one's re-enable has
    // run on the main thread, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are looked up and cast in a single step, and no reference to
    // them is kept here.
    target.tvTitleTopstyle = Utils.findRequiredViewAsType(source, R.id.tv_title_topstyle, "field 'tvTitleTopstyle'", TextView.class);
    target.rvListCanWithdraw = Utils.findRequiredViewAsType(source, R.id.rv_list_can_withdraw, "field 'rvListCanWithdraw'", RecyclerView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_change_account, "field 'tvChangeAccount' and method 'onViewClicked'");
    target.tvChangeAccount = Utils.castView(view, R.id.tv_change_account, "field 'tvChangeAccount'", TextView.class);
    tvChangeAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_withdraw, "field 'confirmWithdraw' and method 'onViewClicked'");
    target.confirmWithdraw = Utils.castView(view, R.id.confirm_withdraw, "field 'confirmWithdraw'", Button.class);
    confirmWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPartnerWithdrawalInputmoney = Utils.findRequiredViewAsType(source, R.id.et_partner_withdrawal_inputmoney, "field 'etPartnerWithdrawalInputmoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_partner_withdraw_all, "field 'tvPartnerWithdrawAll' and method 'onViewClicked'");
    target.tvPartnerWithdrawAll = Utils.castView(view, R.id.tv_partner_withdraw_all, "field 'tvPartnerWithdrawAll'", TextView.class);
    tvPartnerWithdrawAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llWithdrawalAll = Utils.findRequiredViewAsType(source, R.id.ll_withdrawal_all, "field 'llWithdrawalAll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityPartnerWithDrawalActivity target = this.target;
    // Calling unbind a second time throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBackTopstyle = null;
    target.tvTitleTopstyle = null;
    target.rvListCanWithdraw = null;
    target.tvAccount = null;
    target.tvChangeAccount = null;
    target.confirmWithdraw = null;
    target.etPartnerWithdrawalInputmoney = null;
    target.tvPartnerWithdrawAll = null;
    target.llWithdrawalAll = null;

    // Listeners are removed through the views stored in this object, since the activity's fields
    // were set to null above.
    tvBackTopstyleView.setOnClickListener(null);
    tvBackTopstyleView = null;
    tvChangeAccountView.setOnClickListener(null);
    tvChangeAccountView = null;
    confirmWithdrawView.setOnClickListener(null);
    confirmWithdrawView = null;
    tvPartnerWithdrawAllView.setOnClickListener(null);
    tvPartnerWithdrawAllView = null;
  }
}
