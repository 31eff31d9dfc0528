/*
 * Assigns ReceiveThePrizeActivity's seven @BindView fields from the source view and routes clicks
 * on the back image and the claim button to onViewClicked. Each lookup throws if an id is absent
 * or the view has another type. The two clickable views are also kept in fields of this class, so
 * unbind can detach their listeners after the activity's fields have been cleared.
 */
package com.jalrevan.wellbeing.newfunction.sendphoneprogram;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevan.wellbeing.R;

public class ReceiveThePrizeActivity_ViewBinding implements Unbinder {
  private ReceiveThePrizeActivity target;

  /**
   * Kept apart from target.ivBack so its listener can still be removed in unbind after that field
   * is nulled.
   */
  private View ivBackView;

  private View btnReceiverView;

  @UiThread
  public ReceiveThePrizeActivity_ViewBinding(ReceiveThePrizeActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public ReceiveThePrizeActivity_ViewBinding(final ReceiveThePrizeActivity target, View source) {
    this.target = target;

    View view;
    target.tvReciveResult = Utils.findRequiredViewAsType(source, R.id.tv_recive_result, "field 'tvReciveResult'", TextView.class);
    // findRequiredView followed by castView separates the lookup from the typing, so the same view
    // can be stored in the field and also given a listener. The description string names both the
    // field and the method in any error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before doClick forwards them to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etReceiverName = Utils.findRequiredViewAsType(source, R.id.et_receiver_name, "field 'etReceiverName'", EditText.class);
    target.etReceiverPhone = Utils.findRequiredViewAsType(source, R.id.et_receiver_phone, "field 'etReceiverPhone'", EditText.class);
    target.etReceiverAddress = Utils.findRequiredViewAsType(source, R.id.et_receiver_address, "field 'etReceiverAddress'", EditText.class);
    // Same pattern as the back image: the view is looked up, typed, remembered and then given a
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_receiver, "field 'btnReceiver' and method 'onViewClicked'");
    target.btnReceiver = Utils.castView(view, R.id.btn_receiver, "field 'btnReceiver'", TextView.class);
    btnReceiverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rvLuckyList = Utils.findRequiredViewAsType(source, R.id.rv_lucky_list, "field 'rvLuckyList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind finds target null and throws, so unbind may run only once per binding.
    ReceiveThePrizeActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvReciveResult = null;
    target.ivBack = null;
    target.etReceiverName = null;
    target.etReceiverPhone = null;
    target.etReceiverAddress = null;
    target.btnReceiver = null;
    target.rvLuckyList = null;

    // Listeners are removed through the separately held view references, because the activity's
    // fields are already null at this point.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnReceiverView.setOnClickListener(null);
    btnReceiverView = null;
  }
}
