/*
 * Binds RedPacketActivity's annotated fields and click handling. The constructor finds each view
 * by id under source, casts it to the field's type and stores it in the target. For the five
 * clickable views it also installs a listener that forwards to onViewClicked and keeps that view
 * in a field of its own. unbind nulls every target field and detaches those listeners; a second
 * call throws. Both constructors are marked @UiThread because they touch views.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.customview.AutoPollRecyclerView;

public class RedPacketActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is the check against unbinding twice.
   */
  private RedPacketActivity target;

  /**
   * These five fields keep the clickable views so unbind can remove their listeners after the
   * target's own fields are cleared.
   */
  private View viewBack;

  private View viewMyInvation;

  private View viewOpenRed;

  private View viewShareOpenredpacket;

  private View viewRedpacketOpenagin;

  @UiThread
  public RedPacketActivity_ViewBinding(RedPacketActivity target) {
    // Uses the window's decor view as the root, so ids anywhere in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedPacketActivity_ViewBinding(final RedPacketActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error raised when the id is missing. It names both the
    // field and the click method that need this view.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    viewBack = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks and passes the clicked view on to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click method use findRequiredViewAsType, which finds and casts in one call.
    target.redpacketChance = Utils.findRequiredViewAsType(source, R.id.redpacket_chance, "field 'redpacketChance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_invation, "field 'myInvation' and method 'onViewClicked'");
    target.myInvation = Utils.castView(view, R.id.my_invation, "field 'myInvation'", ImageView.class);
    viewMyInvation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.historyRedpacket = Utils.findRequiredViewAsType(source, R.id.history_redpacket, "field 'historyRedpacket'", AutoPollRecyclerView.class);
    target.rvRedbagrecoNotices = Utils.findRequiredViewAsType(source, R.id.rv_redbagreco_notices, "field 'rvRedbagrecoNotices'", AutoPollRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.open_red, "field 'openRed' and method 'onViewClicked'");
    target.openRed = Utils.castView(view, R.id.open_red, "field 'openRed'", ImageView.class);
    viewOpenRed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.frameBg = Utils.findRequiredViewAsType(source, R.id.frame_bg, "field 'frameBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.share_openredpacket, "field 'shareOpenredpacket' and method 'onViewClicked'");
    target.shareOpenredpacket = Utils.castView(view, R.id.share_openredpacket, "field 'shareOpenredpacket'", TextView.class);
    viewShareOpenredpacket = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.redpacketCloseLayout = Utils.findRequiredViewAsType(source, R.id.redpacket_close_layout, "field 'redpacketCloseLayout'", RelativeLayout.class);
    target.redpacketOpenLayout = Utils.findRequiredViewAsType(source, R.id.redpacket_open_layout, "field 'redpacketOpenLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.redpacket_openagin, "field 'redpacketOpenagin' and method 'onViewClicked'");
    target.redpacketOpenagin = Utils.castView(view, R.id.redpacket_openagin, "field 'redpacketOpenagin'", TextView.class);
    viewRedpacketOpenagin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.redpacketShareLayout = Utils.findRequiredViewAsType(source, R.id.redpacket_share_layout, "field 'redpacketShareLayout'", RelativeLayout.class);
    target.money1 = Utils.findRequiredViewAsType(source, R.id.money_1, "field 'money1'", TextView.class);
    target.money2 = Utils.findRequiredViewAsType(source, R.id.money_2, "field 'money2'", TextView.class);
    target.motData = Utils.findRequiredViewAsType(source, R.id.mot_data, "field 'motData'", TextView.class);
    target.shareNumber = Utils.findRequiredViewAsType(source, R.id.share_number, "field 'shareNumber'", TextView.class);
    target.sharePager = Utils.findRequiredViewAsType(source, R.id.share_pager, "field 'sharePager'", LinearLayout.class);
    target.shareUserheadimg = Utils.findRequiredViewAsType(source, R.id.share_userheadimg, "field 'shareUserheadimg'", ImageView.class);
    target.shareUsername = Utils.findRequiredViewAsType(source, R.id.share_username, "field 'shareUsername'", TextView.class);
    target.programRuleContent = Utils.findRequiredViewAsType(source, R.id.program_rule_content, "field 'programRuleContent'", TextView.class);
    // The scroll view that the activity hides before sharing is bound here as well.
    target.sl_share = Utils.findRequiredViewAsType(source, R.id.sl_share, "field 'sl_share'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedPacketActivity target = this.target;
    // unbind may run only once; the target is detached before any field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to views in the layout.
    target.back = null;
    target.redpacketChance = null;
    target.myInvation = null;
    target.historyRedpacket = null;
    target.rvRedbagrecoNotices = null;
    target.openRed = null;
    target.frameBg = null;
    target.shareOpenredpacket = null;
    target.redpacketCloseLayout = null;
    target.redpacketOpenLayout = null;
    target.redpacketOpenagin = null;
    target.redpacketShareLayout = null;
    target.money1 = null;
    target.money2 = null;
    target.motData = null;
    target.shareNumber = null;
    target.sharePager = null;
    target.shareUserheadimg = null;
    target.shareUsername = null;
    target.programRuleContent = null;
    target.sl_share = null;

    // Each listener is removed before its view reference is dropped, so the views no longer point
    // back to the activity through onViewClicked.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewMyInvation.setOnClickListener(null);
    viewMyInvation = null;
    viewOpenRed.setOnClickListener(null);
    viewOpenRed = null;
    viewShareOpenredpacket.setOnClickListener(null);
    viewShareOpenredpacket = null;
    viewRedpacketOpenagin.setOnClickListener(null);
    viewRedpacketOpenagin = null;
  }
}
