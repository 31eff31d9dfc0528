/*
 * Connects the views of the pay-password layout to the fields of UserPayPassWordModifyFragment and
 * routes clicks on the forget-password text and the cancel and change buttons to its
 * onViewClicked. Unlike the login-password binding, it binds no old-password container, only the
 * three inputs, the text and the two buttons. The constructor assigns every field, and unbind,
 * which is allowed once, nulls them and detaches the three listeners.
 */
package com.jalrevan.wellbeing.newfunction.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevan.wellbeing.R;

public class UserPayPassWordModifyFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind; a second unbind finds it null and throws
   * IllegalStateException.
   */
  private UserPayPassWordModifyFragment target;

  private View forgetPasswordView;

  private View cancelView;

  private View changeView;

  @UiThread
  public UserPayPassWordModifyFragment_ViewBinding(final UserPayPassWordModifyFragment target, View source) {
    this.target = target;
    // Each lookup throws if the id is missing from source or has the wrong type, so the inflated
    // layout must contain all six ids.
    target.pswEtOldpassword = Utils.findRequiredViewAsType(source, R.id.psw_et_oldpassword, "field 'pswEtOldpassword'", EditText.class);
    // Fetched as a plain View so one reference serves the field cast, the unbind bookkeeping and
    // the click listener.
    View view = Utils.findRequiredView(source, R.id.psw_tv_forgetpassword, "field 'pswTvForgetpassword' and method 'onViewClicked'");
    target.pswTvForgetpassword = Utils.castView(view, R.id.psw_tv_forgetpassword, "field 'pswTvForgetpassword'", TextView.class);
    this.forgetPasswordView = view;
    // The listener calls the target captured at construction, not this.target, so it keeps
    // reaching the fragment until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clicked) {
            target.onViewClicked(clicked);
          }
        });
    target.pswEtNewpassword = Utils.findRequiredViewAsType(source, R.id.psw_et_newpassword, "field 'pswEtNewpassword'", EditText.class);
    target.pswEtConfirmnewpassword = Utils.findRequiredViewAsType(source, R.id.psw_et_confirmnewpassword, "field 'pswEtConfirmnewpassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.psw_btn_canclechangepsw, "field 'pswBtnCanclechangepsw' and method 'onViewClicked'");
    target.pswBtnCanclechangepsw = Utils.castView(view, R.id.psw_btn_canclechangepsw, "field 'pswBtnCanclechangepsw'", Button.class);
    this.cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clicked) {
            target.onViewClicked(clicked);
          }
        });
    view = Utils.findRequiredView(source, R.id.psw_btn_changepsw, "field 'pswBtnChangepsw' and method 'onViewClicked'");
    target.pswBtnChangepsw = Utils.castView(view, R.id.psw_btn_changepsw, "field 'pswBtnChangepsw'", Button.class);
    this.changeView = view;
    // All three listeners share onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clicked) {
            target.onViewClicked(clicked);
          }
        });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserPayPassWordModifyFragment userPayPassWordModifyFragment = this.target;
    if (userPayPassWordModifyFragment != null) {
      this.target = null;
      userPayPassWordModifyFragment.pswEtOldpassword = null;
      userPayPassWordModifyFragment.pswTvForgetpassword = null;
      userPayPassWordModifyFragment.pswEtNewpassword = null;
      userPayPassWordModifyFragment.pswEtConfirmnewpassword = null;
      userPayPassWordModifyFragment.pswBtnCanclechangepsw = null;
      userPayPassWordModifyFragment.pswBtnChangepsw = null;
      // Detaching the listeners drops the references to the fragment held by the anonymous
      // listener classes.
      this.forgetPasswordView.setOnClickListener(null);
      this.forgetPasswordView = null;
      this.cancelView.setOnClickListener(null);
      this.cancelView = null;
      this.changeView.setOnClickListener(null);
      this.changeView = null;
      return;
    } 
    throw new IllegalStateException("Bindings already cleared.");
  }
}
