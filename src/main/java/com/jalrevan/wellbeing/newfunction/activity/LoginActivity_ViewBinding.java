/*
 * Connects LoginActivity's bound fields to its onViewClicked handler. The constructor looks up
 * eleven views under the given root and assigns them to the activity's fields. It attaches a click
 * listener to five of them, and each listener forwards the clicked view so the handler's switch on
 * its id can tell them apart. unbind undoes all of this.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevan.wellbeing.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * These keep the five clickable views so unbind can detach their listeners after the activity's
   * fields have been nulled.
   */
  private View loginBackView;

  private View acquireCodeView;

  private View typeOfLoginView;

  private View forgetPswView;

  private View gotoRegisterView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The decor view root makes the lookups cover the whole window's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming this field and method, when the id is missing from the
    // layout. Every bound id must therefore exist there.
    view = Utils.findRequiredView(source, R.id.iv_login_back, "field 'ivLoginBack' and method 'onViewClicked'");
    target.ivLoginBack = Utils.castView(view, R.id.iv_login_back, "field 'ivLoginBack'", ImageView.class);
    loginBackView = view;
    // The debouncing listener ignores a rapid second click, so a double tap does not, for example,
    // post two SMS or login requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in a single call.
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    target.tvPassword = Utils.findRequiredViewAsType(source, R.id.tv_password, "field 'tvPassword'", TextView.class);
    target.llPswLogin = Utils.findRequiredViewAsType(source, R.id.ll_psw_login, "field 'llPswLogin'", LinearLayout.class);
    target.tvVerCode = Utils.findRequiredViewAsType(source, R.id.tv_ver_code, "field 'tvVerCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_acquire_code, "field 'tvAcquireCode' and method 'onViewClicked'");
    target.tvAcquireCode = Utils.castView(view, R.id.tv_acquire_code, "field 'tvAcquireCode'", TextView.class);
    acquireCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llVerCode = Utils.findRequiredViewAsType(source, R.id.ll_ver_code, "field 'llVerCode'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_type_of_login, "field 'tvTypeOfLogin' and method 'onViewClicked'");
    target.tvTypeOfLogin = Utils.castView(view, R.id.tv_type_of_login, "field 'tvTypeOfLogin'", TextView.class);
    typeOfLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_psw, "field 'tvForgetPsw' and method 'onViewClicked'");
    target.tvForgetPsw = Utils.castView(view, R.id.tv_forget_psw, "field 'tvForgetPsw'", TextView.class);
    forgetPswView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_goto_register, "field 'btGotoRegister' and method 'onViewClicked'");
    target.btGotoRegister = Utils.castView(view, R.id.bt_goto_register, "field 'btGotoRegister'", Button.class);
    gotoRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLoginBack = null;
    target.tvPhoneNumber = null;
    target.tvPassword = null;
    target.llPswLogin = null;
    target.tvVerCode = null;
    target.tvAcquireCode = null;
    target.llVerCode = null;
    target.tvTypeOfLogin = null;
    target.tvForgetPsw = null;
    target.btGotoRegister = null;
    target.tvLabel = null;

    // Detaching each listener drops its reference to the activity before the stored view is
    // released.
    loginBackView.setOnClickListener(null);
    loginBackView = null;
    acquireCodeView.setOnClickListener(null);
    acquireCodeView = null;
    typeOfLoginView.setOnClickListener(null);
    typeOfLoginView = null;
    forgetPswView.setOnClickListener(null);
    forgetPswView = null;
    gotoRegisterView.setOnClickListener(null);
    gotoRegisterView = null;
  }
}
