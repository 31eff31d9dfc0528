/*
 * Screen for changing the pay password. initView binds the views, switches both new-password
 * fields to numeric password input and watches the new password, so that the valid flag tracks
 * whether its trimmed length is 6. A click on change runs a chain of checks that shows a toast and
 * stops at the first failure. Only after every check passes does it ask the presenter to change
 * the password for the userId stored in shared preferences. Forget-password opens RegistActivity
 * with the extra which=2, and cancel finishes the host activity.
 */
package com.jalrevan.wellbeing.newfunction.fragment;

import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ab.util.AbSharedUtil;
import com.ab.util.AbToastUtil;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.activity.RegistActivity;
import com.jalrevan.wellbeing.newfunction.base.BaseFragment;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.presenter.UserPayPassWordModifyPresenter;

import java.util.ArrayList;

public class UserPayPassWordModifyFragment extends BaseFragment {
  /**
   * Set in initView and released in onDestroyView; the bound view fields are null after that.
   */
  Unbinder unbinder;

  @BindView(R.id.psw_btn_canclechangepsw)
  Button pswBtnCanclechangepsw;

  @BindView(R.id.psw_btn_changepsw)
  Button pswBtnChangepsw;

  @BindView(R.id.psw_et_confirmnewpassword)
  EditText pswEtConfirmnewpassword;

  @BindView(R.id.psw_et_newpassword)
  EditText pswEtNewpassword;

  @BindView(R.id.psw_et_oldpassword)
  EditText pswEtOldpassword;

  @BindView(R.id.psw_tv_forgetpassword)
  TextView pswTvForgetpassword;

  // true when the new pay password has exactly 6 characters
  private boolean valid;

  @Override
  protected ArrayList<Object> cancelNetWork() {
    return null;
  }

  protected UserPayPassWordModifyPresenter newPresenter() {
    return new UserPayPassWordModifyPresenter();
  }

  @Override
  protected int setupView() {
    return R.layout.fragment_usepayrpassword;
  }

  @OnClick({R.id.psw_tv_forgetpassword, R.id.psw_btn_canclechangepsw, R.id.psw_btn_changepsw})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.psw_tv_forgetpassword:
        Intent intent = new Intent(getActivity(), RegistActivity.class);
        intent.putExtra("which", 2);
        startActivity(intent);
        break;
      case R.id.psw_btn_changepsw:
        // Checks run in this order: new password empty, new password not six characters, old
        // password empty, confirmation empty, confirmation different. Only the first failing check
        // shows its toast.
        if (this.pswEtNewpassword.getText().toString().equals("")) {
          AbToastUtil.showToast(getContext(), "请输入支付密码");
          return;
        } 
        // valid comes from the TextWatcher in initView; for example "12345" (length 5) or
        // "1234567" (length 7) leave it false, while "123456" sets it true.
        if (!this.valid) {
          AbToastUtil.showToast(getContext(), "请输入正确的支付密码"); 
          return;
        }
        if (this.pswEtOldpassword.getText().toString().equals("")) {
          AbToastUtil.showToast(getContext(), "请输入原账号密码");
          return;
        } 
        if (this.pswEtConfirmnewpassword.getText().toString().equals("")) {
          AbToastUtil.showToast(getContext(), "请输入支付密码");
          return;
        } 
        // Compares the trimmed confirmation with the new password as typed; for example new
        // "123456" and confirm "123456 " pass.
        if (!this.pswEtConfirmnewpassword.getText().toString().trim().equals(this.pswEtNewpassword.getText().toString())) {
          AbToastUtil.showToast(getContext(), "两次密码输入不一致");
          return;
        } 
        ((UserPayPassWordModifyPresenter)this.mPresenter).changePayPassword(AbSharedUtil.getInt(getActivity(), "userId"), this.pswEtOldpassword.getText().toString(), this.pswEtNewpassword.getText().toString());
        break;
      case R.id.psw_btn_canclechangepsw:
        // Cancel closes the whole host activity, not just this page.
        getActivity().finish();
        break;
      default:
        break;
    } 
  }

  @Override
  protected BasePresenter bindPresenter() {
    return newPresenter();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // unbind runs after super.onDestroyView; a second onDestroyView without a new initView would
    // make the binding throw because it is already cleared.
    this.unbinder.unbind();
  }

  @Override
  protected void initView(View view) {
    // Binding has to happen before the view fields below are used, since they are null until then.
    this.unbinder = ButterKnife.bind(this, view);
    // numeric password input
    this.pswEtNewpassword.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
    this.pswEtConfirmnewpassword.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
    // Only the new-password field is watched; valid is recomputed after every edit from the
    // trimmed text.
    this.pswEtNewpassword.addTextChangedListener(new TextWatcher() {
          @Override
          public void afterTextChanged(Editable editable) {
            if (editable.toString().trim().length() != 6) {
              UserPayPassWordModifyFragment.this.valid = false;
              return;
            } 
            UserPayPassWordModifyFragment.this.valid = true;
          }

          @Override
          public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

          @Override
          public void onTextChanged(CharSequence sequence, int start, int before, int count) {}
        });
  }
}
