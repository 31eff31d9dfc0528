/*
 * Connects RegistActivity's annotated fields and click handler to the views in its layout. The
 * constructor finds each view by id in source, or in the activity's decor view for the
 * one-argument form. It casts each view to the field's type and stores it on target. The three
 * clickable views also get a DebouncingOnClickListener that forwards to onViewClicked. unbind
 * reverses this by clearing every field and listener, and a second call throws.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevan.wellbeing.R;

public class RegistActivity_ViewBinding implements Unbinder {
  private RegistActivity target;

  /**
   * These three View fields keep the clickable views, so unbind can still remove their listeners
   * after target's fields are set to null.
   */
  private View view2131297167;

  private View view2131296390;

  private View view2131298247;

  @UiThread
  public RegistActivity_ViewBinding(RegistActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistActivity_ViewBinding(final RegistActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source. The description string names the
    // field and the method in that error.
    view = Utils.findRequiredView(source, R.id.iv_regist_back, "field 'ivRegistBack' and method 'onViewClicked'");
    target.ivRegistBack = Utils.castView(view, R.id.iv_regist_back, "field 'ivRegistBack'", ImageView.class);
    view2131297167 = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable step runs on the main
    // thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    target.tvInvationCode = Utils.findRequiredViewAsType(source, R.id.tv_invation_code, "field 'tvInvationCode'", TextView.class);
    target.registTvRule = Utils.findRequiredViewAsType(source, R.id.regist_tv_rule, "field 'registTvRule'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_goto_register, "field 'btGotoRegister' and method 'onViewClicked'");
    target.btGotoRegister = Utils.castView(view, R.id.bt_goto_register, "field 'btGotoRegister'", Button.class);
    view2131296390 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvVerCode = Utils.findRequiredViewAsType(source, R.id.tv_ver_code, "field 'tvVerCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_acquire_code, "field 'tvAcquireCode' and method 'onViewClicked'");
    target.tvAcquireCode = Utils.castView(view, R.id.tv_acquire_code, "field 'tvAcquireCode'", TextView.class);
    view2131298247 = view;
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
    RegistActivity target = this.target;
    // target is set to null before the fields are cleared, so this check makes a second unbind
    // fail with a clear message.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRegistBack = null;
    target.tvPhoneNumber = null;
    target.tvInvationCode = null;
    target.registTvRule = null;
    target.btGotoRegister = null;
    target.tvVerCode = null;
    target.tvAcquireCode = null;

    view2131297167.setOnClickListener(null);
    view2131297167 = null;
    view2131296390.setOnClickListener(null);
    view2131296390 = null;
    view2131298247.setOnClickListener(null);
    view2131298247 = null;
  }
}
