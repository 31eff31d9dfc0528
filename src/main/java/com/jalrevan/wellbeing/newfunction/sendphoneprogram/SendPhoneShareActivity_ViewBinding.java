/*
 * Connects the four @BindView fields of SendPhoneShareActivity to views found by id, and clears
 * them again in unbind.
 */
package com.jalrevan.wellbeing.newfunction.sendphoneprogram;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevan.wellbeing.R;

public class SendPhoneShareActivity_ViewBinding implements Unbinder {
  private SendPhoneShareActivity target;

  @UiThread
  public SendPhoneShareActivity_ViewBinding(SendPhoneShareActivity target) {
    // Looks views up in the window's decor view, so it must run after the activity's layout has
    // been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendPhoneShareActivity_ViewBinding(SendPhoneShareActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted field name
    // goes into that error message.
    target.tvLabelTitle = Utils.findRequiredViewAsType(source, R.id.tv_label_title, "field 'tvLabelTitle'", TextView.class);
    target.rvLuckyList = Utils.findRequiredViewAsType(source, R.id.rv_lucky_list, "field 'rvLuckyList'", RecyclerView.class);
    target.shareNumber = Utils.findRequiredViewAsType(source, R.id.share_number, "field 'shareNumber'", TextView.class);
    target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    SendPhoneShareActivity target = this.target;
    // Clearing target first makes a second unbind call fail here instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLabelTitle = null;
    target.rvLuckyList = null;
    target.shareNumber = null;
    target.llShare = null;
  }
}
