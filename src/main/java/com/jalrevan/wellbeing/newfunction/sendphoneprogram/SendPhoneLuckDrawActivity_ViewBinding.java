/*
 * Binds the lucky draw screen's views by resource id to the activity's fields and routes clicks on
 * three of them to onViewClicked. Each lookup is required, so a missing view or wrong type throws
 * while binding. The clickable views are kept in fields so unbind can remove their listeners.
 * unbind clears every bound field and listener, and a second call throws.
 */
package com.jalrevan.wellbeing.newfunction.sendphoneprogram;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.customview.AutoPollRecyclerView;

public class SendPhoneLuckDrawActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private SendPhoneLuckDrawActivity target;

  /**
   * Held only so unbind can detach their click listeners.
   */
  private View startView;
  private View catWinnersView;
  private View shareView;

  @UiThread
  public SendPhoneLuckDrawActivity_ViewBinding(SendPhoneLuckDrawActivity target) {
    // Binds against the window's decor view, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendPhoneLuckDrawActivity_ViewBinding(final SendPhoneLuckDrawActivity target, View source) {
    this.target = target;

    View view;
    target.tvSendphoneLuckdrawLucknumbers = Utils.findRequiredViewAsType(source, R.id.tv_sendphone_luckdraw_lucknumbers, "field 'tvSendphoneLuckdrawLucknumbers'", TextView.class);
    target.rvSendphoneLuckdrawNumber1 = Utils.findRequiredViewAsType(source, R.id.rv_sendphone_luckdraw_number_1, "field 'rvSendphoneLuckdrawNumber1'", AutoPollRecyclerView.class);
    target.rvSendphoneLuckdrawNumber2 = Utils.findRequiredViewAsType(source, R.id.rv_sendphone_luckdraw_number_2, "field 'rvSendphoneLuckdrawNumber2'", AutoPollRecyclerView.class);
    target.rvSendphoneLuckdrawNumber3 = Utils.findRequiredViewAsType(source, R.id.rv_sendphone_luckdraw_number_3, "field 'rvSendphoneLuckdrawNumber3'", AutoPollRecyclerView.class);
    // The view is fetched as a plain View first, so the same reference serves both the typed field
    // and the click listener.
    view = Utils.findRequiredView(source, R.id.tv_sendphone_luckdraw_start, "field 'tvSendphoneLuckdrawStart' and method 'onViewClicked'");
    target.tvSendphoneLuckdrawStart = Utils.castView(view, R.id.tv_sendphone_luckdraw_start, "field 'tvSendphoneLuckdrawStart'", TextView.class);
    startView = view;
    // Debouncing drops rapid repeat taps across bound views, so one tap triggers a single
    // onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sendphone_luckdraw_cat_winners, "field 'tvSendphoneLuckdrawCatWinners' and method 'onViewClicked'");
    target.tvSendphoneLuckdrawCatWinners = Utils.castView(view, R.id.tv_sendphone_luckdraw_cat_winners, "field 'tvSendphoneLuckdrawCatWinners'", TextView.class);
    catWinnersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llLuckdrawBottom = Utils.findRequiredViewAsType(source, R.id.ll_luckdraw_bottom, "field 'llLuckdrawBottom'", LinearLayout.class);
    target.tvSendphoneLuckdrawRuledetail = Utils.findRequiredViewAsType(source, R.id.tv_sendphone_luckdraw_ruledetail, "field 'tvSendphoneLuckdrawRuledetail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_share_sendphone, "field 'iv_share_sendphone' and method 'onViewClicked'");
    target.iv_share_sendphone = Utils.castView(view, R.id.iv_share_sendphone, "field 'iv_share_sendphone'", ImageView.class);
    shareView = view;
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
    SendPhoneLuckDrawActivity target = this.target;
    // Fails fast on a second unbind instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSendphoneLuckdrawLucknumbers = null;
    target.rvSendphoneLuckdrawNumber1 = null;
    target.rvSendphoneLuckdrawNumber2 = null;
    target.rvSendphoneLuckdrawNumber3 = null;
    target.tvSendphoneLuckdrawStart = null;
    target.tvSendphoneLuckdrawCatWinners = null;
    target.llLuckdrawBottom = null;
    target.tvSendphoneLuckdrawRuledetail = null;
    target.iv_share_sendphone = null;

    // Removing the listeners drops their references to the activity, after which the view fields
    // are released.
    startView.setOnClickListener(null);
    startView = null;
    catWinnersView.setOnClickListener(null);
    catWinnersView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
