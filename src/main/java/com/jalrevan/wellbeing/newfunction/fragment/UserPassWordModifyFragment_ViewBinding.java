/*
 * Connects the views of the password-change layout to the fields of UserPassWordModifyFragment and
 * routes clicks on the forget-password text and the cancel and change buttons to its
 * onViewClicked. The constructor looks up each required view in source and assigns it, and unbind
 * later clears those fields and detaches the listeners. The three clickable views are kept in
 * fields so unbind can reach them again. unbind may run once per binding; a second call throws.
 */
package com.jalrevan.wellbeing.newfunction.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevan.wellbeing.R;

public class UserPassWordModifyFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private UserPassWordModifyFragment target;

  private View forgetPasswordView;

  private View cancelView;

  private View changeView;

  @UiThread
  public UserPassWordModifyFragment_ViewBinding(final UserPassWordModifyFragment target, View source) {
    this.target = target;
    // findRequiredViewAsType throws, naming the field in its message, if the id is absent from
    // source or the view has a different type.
    target.pswEtOldpassword = Utils.findRequiredViewAsType(source, R.id.psw_et_oldpassword, "field 'pswEtOldpassword'", EditText.class);
    // Looked up once as a plain View so the same reference can be cast into the field, kept for
    // unbind and given a click listener.
    View view = Utils.findRequiredView(source, R.id.psw_tv_forgetpassword, "field 'pswTvForgetpassword' and method 'onViewClicked'");
    target.pswTvForgetpassword = Utils.castView(view, R.id.psw_tv_forgetpassword, "field 'pswTvForgetpassword'", TextView.class);
    this.forgetPasswordView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls onViewClicked once.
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
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clicked) {
            target.onViewClicked(clicked);
          }
        });
    // llOldPsw gets no click handler, so it is only assigned here and nulled in unbind.
    target.llOldPsw = Utils.findRequiredViewAsType(source, R.id.ll_oldpsw, "field 'llOldPsw'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserPassWordModifyFragment userPassWordModifyFragment = this.target;
    if (userPassWordModifyFragment != null) {
      this.target = null;
      userPassWordModifyFragment.pswEtOldpassword = null;
      userPassWordModifyFragment.pswTvForgetpassword = null;
      userPassWordModifyFragment.pswEtNewpassword = null;
      userPassWordModifyFragment.pswEtConfirmnewpassword = null;
      userPassWordModifyFragment.pswBtnCanclechangepsw = null;
      userPassWordModifyFragment.pswBtnChangepsw = null;
      userPassWordModifyFragment.llOldPsw = null;
      // Removing the listeners stops the views from holding the anonymous classes that reference
      // the fragment.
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
