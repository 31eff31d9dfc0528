/*
 * Connects RewardActivity to its layout. The two-argument constructor finds thirteen views under a
 * root view, stores them in the activity's fields, and routes clicks on five of them (back, send
 * red bag, send gift and the two confirm buttons) to the single target.onViewClicked(View). Those
 * five clickable views are also kept in this object's fields so that unbind() can detach their
 * listeners after it nulls the activity's view fields. Construct it on the UI thread once the
 * content view is set, and call unbind() only once, because a second call throws.
 */
package com.jalrevan.wellbeing.newfunction.activity;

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

public class RewardActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views. unbind() sets this to null, and that null is how a repeated
   * unbind() call is detected.
   */
  private RewardActivity target;

  /**
   * Kept only so unbind() can remove this view's click listener; the four view fields below follow
   * the same pattern.
   */
  private View backTopstyleView;

  private View sendRedbagView;

  private View sendGiftView;

  private View confirmRedbagView;

  private View confirmGiftView;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * window. The content view must already be set, or the required lookups fail.
   */
  @UiThread
  public RewardActivity_ViewBinding(RewardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException naming the field if the id is absent, and
   * castView throws if the view is not of the expected class. A layout change therefore shows up
   * here at bind time rather than as a null later.
   */
  @UiThread
  public RewardActivity_ViewBinding(final RewardActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back_topstyle, "field 'tvBackTopstyle' and method 'onViewClicked'");
    target.tvBackTopstyle = Utils.castView(view, R.id.tv_back_topstyle, "field 'tvBackTopstyle'", TextView.class);
    backTopstyleView = view;
    // All five listeners call the same onViewClicked with the clicked view, so the activity must
    // tell the buttons apart by that view, for example by its id. The debouncing base class drops
    // clicks that arrive before it re-enables itself on the next main-thread pass, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleTopstyle = Utils.findRequiredViewAsType(source, R.id.tv_title_topstyle, "field 'tvTitleTopstyle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_send_redbag, "field 'tvSendRedbag' and method 'onViewClicked'");
    target.tvSendRedbag = Utils.castView(view, R.id.tv_send_redbag, "field 'tvSendRedbag'", TextView.class);
    sendRedbagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_gift, "field 'tvSendGift' and method 'onViewClicked'");
    target.tvSendGift = Utils.castView(view, R.id.tv_send_gift, "field 'tvSendGift'", TextView.class);
    sendGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rewardMoneyList = Utils.findRequiredViewAsType(source, R.id.reward_money_list, "field 'rewardMoneyList'", RecyclerView.class);
    target.edtRewardnumber = Utils.findRequiredViewAsType(source, R.id.edt_rewardnumber, "field 'edtRewardnumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.confirm_reward_redbag, "field 'confirmRewardRedBag' and method 'onViewClicked'");
    target.confirmRewardRedBag = Utils.castView(view, R.id.confirm_reward_redbag, "field 'confirmRewardRedBag'", Button.class);
    confirmRedbagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_reward_gift, "field 'confirmRewardGift' and method 'onViewClicked'");
    target.confirmRewardGift = Utils.castView(view, R.id.confirm_reward_gift, "field 'confirmRewardGift'", Button.class);
    confirmGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llRebbag = Utils.findRequiredViewAsType(source, R.id.ll_rebbag, "field 'llRebbag'", LinearLayout.class);
    target.recLeft = Utils.findRequiredViewAsType(source, R.id.rec_left, "field 'recLeft'", RecyclerView.class);
    target.recRight = Utils.findRequiredViewAsType(source, R.id.rec_right, "field 'recRight'", RecyclerView.class);
    target.llGift = Utils.findRequiredViewAsType(source, R.id.ll_gift, "field 'llGift'", LinearLayout.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RewardActivity target = this.target;
    // Target is cleared before the fields are nulled, so a second call fails at this check instead
    // of running again on an already released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the activity's references lets the views be collected even if the activity object
    // stays alive.
    target.tvBackTopstyle = null;
    target.tvTitleTopstyle = null;
    target.tvSendRedbag = null;
    target.tvSendGift = null;
    target.rewardMoneyList = null;
    target.edtRewardnumber = null;
    target.confirmRewardRedBag = null;
    target.confirmRewardGift = null;
    target.llRebbag = null;
    target.recLeft = null;
    target.recRight = null;
    target.llGift = null;
    target.rightTitle = null;

    // Removing the listeners detaches the anonymous listeners, each of which captures the
    // activity, from the views.
    backTopstyleView.setOnClickListener(null);
    backTopstyleView = null;
    sendRedbagView.setOnClickListener(null);
    sendRedbagView = null;
    sendGiftView.setOnClickListener(null);
    sendGiftView = null;
    confirmRedbagView.setOnClickListener(null);
    confirmRedbagView = null;
    confirmGiftView.setOnClickListener(null);
    confirmGiftView = null;
  }
}
