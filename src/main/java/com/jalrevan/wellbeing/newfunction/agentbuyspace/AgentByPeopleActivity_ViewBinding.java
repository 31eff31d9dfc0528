/*
 * Wires AgentByPeopleActivity's annotated fields to views by id. Taps on the back and pay views go
 * to onViewClicked through debounced listeners. The one-argument constructor looks views up in the
 * activity's decor view. unbind reverses the wiring and may run only once.
 */
package com.jalrevan.wellbeing.newfunction.agentbuyspace;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevan.wellbeing.R;

public class AgentByPeopleActivity_ViewBinding implements Unbinder {
  private AgentByPeopleActivity target;

  /**
   * Both clickable views are kept so that unbind can detach their listeners.
   */
  private View backView;

  private View payView;

  @UiThread
  public AgentByPeopleActivity_ViewBinding(AgentByPeopleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgentByPeopleActivity_ViewBinding(final AgentByPeopleActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field if the id is missing from the
    // layout, so the layout must contain every bound view.
    view = Utils.findRequiredView(source, R.id.tv_back_topstyle, "field 'tvBackTopstyle' and method 'onViewClicked'");
    target.tvBackTopstyle = Utils.castView(view, R.id.tv_back_topstyle, "field 'tvBackTopstyle'", TextView.class);
    backView = view;
    // DebouncingOnClickListener ignores taps that arrive in quick succession, so a double tap does
    // not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleTopstyle = Utils.findRequiredViewAsType(source, R.id.tv_title_topstyle, "field 'tvTitleTopstyle'", TextView.class);
    target.ivShareUserHead = Utils.findRequiredViewAsType(source, R.id.iv_share_userHead, "field 'ivShareUserHead'", ImageView.class);
    target.ivShareUserName = Utils.findRequiredViewAsType(source, R.id.iv_share_userName, "field 'ivShareUserName'", TextView.class);
    target.ivShareLabel = Utils.findRequiredViewAsType(source, R.id.iv_share_label, "field 'ivShareLabel'", TextView.class);
    target.tvSpaceSize = Utils.findRequiredViewAsType(source, R.id.tv_space_size, "field 'tvSpaceSize'", TextView.class);
    target.tvSpaceMoney = Utils.findRequiredViewAsType(source, R.id.tv_space_money, "field 'tvSpaceMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm_pay, "field 'tvConfirmPay' and method 'onViewClicked'");
    target.tvConfirmPay = Utils.castView(view, R.id.tv_confirm_pay, "field 'tvConfirmPay'", TextView.class);
    payView = view;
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
    AgentByPeopleActivity target = this.target;
    // Clearing target first makes a second unbind call fail with this exception instead of
    // touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBackTopstyle = null;
    target.tvTitleTopstyle = null;
    target.ivShareUserHead = null;
    target.ivShareUserName = null;
    target.ivShareLabel = null;
    target.tvSpaceSize = null;
    target.tvSpaceMoney = null;
    target.tvConfirmPay = null;

    // Removing the listeners drops their references back to the activity.
    backView.setOnClickListener(null);
    backView = null;
    payView.setOnClickListener(null);
    payView = null;
  }
}
