/*
 * Logs a user in either with a phone number and SMS code or with an account and password; tapping
 * the mode label switches between the two panels. Every login goes through login2. It posts a
 * JSON-encoded UserBean to the login endpoint and, on success, stores the profile in shared
 * preferences, signs into the chat server through loginEaseMob and opens either the head-image
 * step or the home screen. sendSmsCode asks the server for a code and starts a 60-second countdown
 * that blocks repeat requests. An intent type of 2 logs in at once with the phone number passed
 * in.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbJsonUtil;
import com.ab.util.AbSharedUtil;
import com.ab.util.AbToastUtil;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.activity.LoginRegisterActivity;
import com.jalrevan.wellbeing.activity.RegistActivity;
import com.jalrevan.wellbeing.bean.BaseBean;
import com.jalrevan.wellbeing.bean.UserBean;
import com.jalrevan.wellbeing.fragment.HomeActivity;
import com.jalrevan.wellbeing.global.AppConstant;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.util.PhoneNumberHelper;
import com.jalrevan.wellbeing.view.LoadingDialog;

import java.util.ArrayList;

public class LoginActivity extends BaseActivity {
    private AbHttpUtil abHttpUtil;
    private LoadingDialog loading;
    /**
     * Created in initView, started only after the server confirms a code was sent, and cancelled
     * in onDestroy.
     */
    private VerCodeCountDownTimer codeTimer; // 验证码计时器
    @BindView(R.id.iv_login_back)
    ImageView ivLoginBack;
    @BindView(R.id.tv_phone_number)
    TextView tvPhoneNumber;
    @BindView(R.id.tv_password)
    TextView tvPassword;
    @BindView(R.id.ll_psw_login)
    LinearLayout llPswLogin;
    @BindView(R.id.tv_ver_code)
    TextView tvVerCode;
    @BindView(R.id.tv_acquire_code)
    TextView tvAcquireCode;
    @BindView(R.id.ll_ver_code)
    LinearLayout llVerCode;
    @BindView(R.id.tv_type_of_login)
    TextView tvTypeOfLogin;
    @BindView(R.id.tv_forget_psw)
    TextView tvForgetPsw;
    @BindView(R.id.bt_goto_register)
    Button btGotoRegister;
    @BindView(R.id.tv_label) // 账号标签
            TextView tvLabel;
    /**
     * Holds the number from PhoneNumberHelper, which initView writes into the phone field when it
     * is not empty.
     */
    private String savedPhone = "";

    /**
     * Drives the acquire-code button. While counting down, the button is unclickable and shows the
     * seconds left; when time runs out it is enabled again with a retry label.
     */
    class VerCodeCountDownTimer extends CountDownTimer {

        public VerCodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            tvAcquireCode.setText("重新验证");
            tvAcquireCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tvAcquireCode.setClickable(false);
            tvAcquireCode.setGravity(Gravity.CENTER);
            // Integer division drops the remainder: 42,700 ms left shows "42s".
            tvAcquireCode.setText(millisUntilFinished / 1000 + "s");
        }
    }

    @Override
    protected int setupView() {
        return R.layout.activity_upgrade_login;
    }

    @Override
    protected void initView() {

        ButterKnife.bind(this);
        savedPhone = "" + new PhoneNumberHelper(this).getPhoneNumber();
        if(!savedPhone.equals("")){
            tvPhoneNumber.setText(savedPhone);
        }
        abHttpUtil = AbHttpUtil.getInstance(this);
        // The same client and its ten-second timeout serve both the SMS request and the login
        // request.
        abHttpUtil.setTimeout(10000);
        // 60,000 ms in total with 1,000 ms ticks updates the label once a second for one minute.
        codeTimer = new VerCodeCountDownTimer(60000, 1000);
        loading = new LoadingDialog(this, R.style.HKDialog);
        // type为2时直接用传入的手机号登录
        if (getIntent().getIntExtra("type", 1) == 2) {
            tvPhoneNumber.setText(getIntent().getStringExtra("userPhone"));
            login2(AbJsonUtil.toJson(new UserBean(tvPhoneNumber.getText().toString(), "", 0)));
        }
    }

    private void sendSmsCode() {
        AbRequestParams params = new AbRequestParams();
        params.put("userTel", tvPhoneNumber.getText().toString());
        abHttpUtil.post(AppConstant.SEND_SMS, params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int i, String s) {
                BaseBean baseBean = AbJsonUtil.fromJson(s, BaseBean.class);
                // If the reply cannot be parsed, nothing is shown and the countdown does not
                // start.
                if (baseBean == null)
                    return;
                // The countdown starts only when the status is true; the server's info message is
                // shown as a toast in either case.
                if (baseBean.getStatus())
                    codeTimer.start();
                AbToastUtil.showToast(LoginActivity.this, baseBean.getInfo());
            }

            @Override
            public void onStart() {
                loading.show();
                // Touches outside the dialog do not dismiss it while the request is running.
                loading.setCanceledOnTouchOutside(false);
            }

            @Override
            public void onFinish() {
                loading.dismiss();
            }

            @Override
            public void onFailure(int i, String s, Throwable throwable) {
                loading.dismiss();
                AbToastUtil.showToast(LoginActivity.this, "验证码发送失败，请检查网络");
            }
        });
    }

    @Override
    protected ArrayList<Object> cancelNetWork() {
        return null;
    }

    @Override
    protected BasePresenter bindPresenter() {
        return null;
    }

    @OnClick({R.id.iv_login_back, R.id.tv_acquire_code, R.id.tv_type_of_login, R.id.tv_forget_psw, R.id.bt_goto_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_login_back:
                finish();
                break;
            case R.id.tv_acquire_code:
                // A code is requested only for exactly 11 characters; any other length just shows
                // a toast.
                if (tvPhoneNumber != null && tvPhoneNumber.length() == 11) {
                    sendSmsCode();
                } else {
                    showToast("请输入正确的手机号!");
                }
                break;
            case R.id.tv_type_of_login:
                // Swaps the two panels. The mode label then names the other mode, which the next
                // tap switches back to, and the hint and account label change to match.
                if (llVerCode.getVisibility() == View.VISIBLE) {
                    llVerCode.setVisibility(View.GONE);
                    llPswLogin.setVisibility(View.VISIBLE);
                    tvTypeOfLogin.setText("验证码登陆");
                    tvPhoneNumber.setHint("请输入手机号或福禄号");
                    tvLabel.setText("账号:");
                } else {
                    llVerCode.setVisibility(View.VISIBLE);
                    llPswLogin.setVisibility(View.GONE);
                    tvTypeOfLogin.setText("密码登陆");
                    tvPhoneNumber.setHint("请输入手机号");
                    tvLabel.setText("手机号:");

                }
                break;
            case R.id.tv_forget_psw:
                // Forgot-password reuses RegistActivity with which set to 2.
                Intent i = new Intent(LoginActivity.this, RegistActivity.class);
                i.putExtra("which", 2);
                startActivity(i);
                break;
            // This button submits the login. Each branch checks its own fields before calling
            // login2.
            case R.id.bt_goto_register:
                if (tvPhoneNumber.getText().toString().trim().equals("")) {
                    showToast("请输入手机号");
                } else {
                    if (llVerCode.getVisibility() == View.VISIBLE) {
                        if (!tvVerCode.getText().toString().trim().equals("")) {
                            // Only the phone goes into the JSON. The code travels separately as
                            // smsCode, because login2 sees that the code panel is visible.
                            login2(AbJsonUtil.toJson(new UserBean(tvPhoneNumber.getText().toString(), "", 0)));
                        } else {
                            showToast("请输入验证码");
                        }
                    } else {
                        if (tvPassword.getText().toString().trim().equals("")) {
                            showToast("请输入密码");
                        } else {
                            // An entry that is not 11 characters long is treated as a non-phone
                            // account and goes through the other UserBean constructor, password
                            // first and account last. An entry of 11 characters is sent as phone
                            // plus password.
                            if (tvPhoneNumber.getText().toString().length() != 11) {
                                login2(AbJsonUtil.toJson(new UserBean(tvPassword.getText().toString().trim(), 0, tvPhoneNumber.getText().toString().trim())));
                            } else {
                                login2(AbJsonUtil.toJson(new UserBean(tvPhoneNumber.getText().toString().trim(), tvPassword.getText().toString().trim(), 0)));
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * Posts the JSON under "gsonStr" while the loading dialog covers the request. A true status
     * stores the session and profile and moves on; a false one shows the server's info as a toast.
     */
    public void login2(String gsonStr) {
        AbRequestParams requestParams = new AbRequestParams();
        requestParams.put("gsonStr", gsonStr);
        // type defaults to 1, so outside the type-2 shortcut smsCode is always added, even from
        // password mode where the code field may be empty.
        if (llVerCode.getVisibility() == View.VISIBLE || getIntent().getIntExtra("type", 1) == 1)
            requestParams.put("smsCode", tvVerCode.getText().toString().trim());
        abHttpUtil.post(AppConstant.urlLogin, requestParams, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int i, String s) {
                UserBean userBean = AbJsonUtil.fromJson(s, UserBean.class);
                if (userBean.getStatus()) {
                    loginEaseMob(userBean.getData().getUserId());
                    // Session expiry is set 6 × 30 days ahead. 1000·3600·24·180 = 15,552,000,000
                    // ms, which is beyond the int range, so every factor is cast to long before
                    // multiplying.
                    AbSharedUtil.putLong(LoginActivity.this, "usetime", System.currentTimeMillis() + (long) 1000 * (long) 3600 * (long) 24 * (long) 6 * (long) 30);
                    AbSharedUtil.putInt(LoginActivity.this, "userId", userBean.getData().getUserId());
                    AbSharedUtil.putString(LoginActivity.this, "userTel", userBean.getData().getUserTel());
                    AbSharedUtil.putString(LoginActivity.this, "erWeiMa", userBean.getData().getQrCode());
                    AbSharedUtil.putInt(LoginActivity.this, "politicsStatus", userBean.getData().getPoliticsStatus());
                    // jiazuIdnewnochange always keeps the account's own jiazuId, while jiazuIdnew
                    // takes showJzId unless it is 0. For example, jiazuId 5 with showJzId 8 stores
                    // 5 and 8; with showJzId 0 it stores 5 in both.
                    AbSharedUtil.putInt(LoginActivity.this, "jiazuIdnewnochange", userBean.getData().getJiazuId());
                    if (userBean.getData().getShowJzId() == 0) {
                        AbSharedUtil.putInt(LoginActivity.this, "jiazuIdnew", userBean.getData().getJiazuId());
                    } else {
                        AbSharedUtil.putInt(LoginActivity.this, "jiazuIdnew", userBean.getData().getShowJzId());
                    }
                    // isjiazu 0 sends the user to the head-image step with only the name. The full
                    // profile, isLogin and the local account list are not stored, and this
                    // activity stays open.
                    if (userBean.getData().getIsjiazu() == 0) {
                        Intent intent = new Intent(LoginActivity.this, com.jalrevan.wellbeing.newfunction.activity.AddInfoHeadImgActivity.class);
                        intent.putExtra("userName", userBean.getData().getUserName());
                        startActivity(intent);
                    } else {
                        AbSharedUtil.putString(LoginActivity.this, "userAccount", userBean.getData().getUserAccount());
                        AbSharedUtil.putString(LoginActivity.this, "userName", userBean.getData().getUserName());
                        AbSharedUtil.putInt(LoginActivity.this, "userSex", userBean.getData().getUserSex());
                        AbSharedUtil.putString(LoginActivity.this, "userPhoto", userBean.getData().getUserPhoto());
                        AbSharedUtil.putString(LoginActivity.this, "cover", userBean.getData().getCover());
                        AbSharedUtil.putString(LoginActivity.this, "sign", userBean.getData().getSign());
                        AbSharedUtil.putString(LoginActivity.this, "phone", userBean.getData().getUserTel());
                        AbSharedUtil.putString(LoginActivity.this, "address", userBean.getData().getAddress());
                        AbSharedUtil.putBoolean(LoginActivity.this, "isLogin", true);
                        // only whether a password is set (the password page then asks for the old one), not the password
                        AbSharedUtil.putString(LoginActivity.this, "psw", android.text.TextUtils.isEmpty(userBean.getData().getUserPwd()) ? "" : "1");
                        AbSharedUtil.putInt(LoginActivity.this, "Fulu", userBean.getData().getFulu());
                        startActivity(new Intent(LoginActivity.this, HomeActivity.class));
                        // Finishing the static instance closes the login entry screen. Any
                        // exception here, including one from a null instance, is swallowed.
                        new LoginRegisterActivity();
                        try {
                            LoginRegisterActivity.instance.finish();
                        } catch (Exception e) {
                        }
                        // localAccount holds comma-separated records of the form
                        // "name:tel:photo:". A record is appended only when the stored text does
                        // not already contain this tel: "A:111:a.png:" plus a new user B becomes
                        // "A:111:a.png:,B:222:b.png:".
                        String localAccount = AbSharedUtil.getString(LoginActivity.this, "localAccount");
                        if (localAccount == null || localAccount.equals("")) {
                            AbSharedUtil.putString(LoginActivity.this, "localAccount", userBean.getData().getUserName().concat(":").concat(userBean.getData().getUserTel()).concat(":").concat(userBean.getData().getUserPhoto()).concat(":"));
                        } else {
                            if (!AbSharedUtil.getString(LoginActivity.this, "localAccount").contains(userBean.getData().getUserTel())) {
                                AbSharedUtil.putString(LoginActivity.this, "localAccount", AbSharedUtil.getString(LoginActivity.this, "localAccount").concat(",").concat(userBean.getData().getUserName().concat(":").concat(userBean.getData().getUserTel()).concat(":").concat(userBean.getData().getUserPhoto()).concat(":")));
                            }
                        }
                        finish();
                    }

                } else {
                    AbToastUtil.showToast(LoginActivity.this, userBean.getInfo());
                }
            }

            @Override
            public void onStart() {
                loading.show();
                loading.setCanceledOnTouchOutside(false);
            }

            @Override
            public void onFinish() {
                loading.dismiss();
            }

            @Override
            public void onFailure(int i, String s, Throwable throwable) {
                // Only a toast is shown here; the loading dialog is closed in onFinish.
                AbToastUtil.showToast(LoginActivity.this, "登录失败，请检查网络");
            }
        });


    }


    @Override
    protected void onDestroy() {
        // Cancelling stops ticks from updating the button after the activity is destroyed.
        if (codeTimer != null) {
            codeTimer.cancel();
        }
        super.onDestroy();
    }

    private void loginEaseMob(int userId) {
        // The chat login uses the numeric user id as its username. A failure is only logged and
        // does not undo the app login.
        EMClient.getInstance().login(String.valueOf(userId), "<easemob-password>", new EMCallBack() {
            @Override
            public void onSuccess() {
                // 加载所有群组和会话
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();

                // Fetching joined groups from the server blocks and can throw HyphenateException,
                // so it runs on its own thread after the local loads in the callback.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            EMClient.getInstance().groupManager().getJoinedGroupsFromServer();
                        } catch (HyphenateException e) {
                            e.printStackTrace();
                        }

                    }
                }).start();
            }

            @Override
            public void onError(int i, String s) {
                Log.d("main", "登录聊天服务器失败！");
            }

            @Override
            public void onProgress(int progress, String status) {

            }
        });
    }

}
