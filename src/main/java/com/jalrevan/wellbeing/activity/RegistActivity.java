/*
 * Collects a phone number, an SMS code and a password typed twice, and checks them locally. It
 * then makes two posts through one shared AbHttpUtil: one asks the server to text a code, the
 * other sends the form as JSON. A successful code request starts a one-minute countdown, held in
 * codeTimer, that keeps the code button disabled, and onDestroy cancels it. Server replies are
 * parsed as BaseBean, and a successful reset closes the screen.
 */
package com.jalrevan.wellbeing.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbJsonUtil;
import com.ab.util.AbToastUtil;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.bean.BaseBean;
import com.jalrevan.wellbeing.bean.UserBean;
import com.jalrevan.wellbeing.global.AppConstant;
import com.jalrevan.wellbeing.global.BaseActivity;

/**
 * Forgot password (opened with which=2): the phone gets an SMS code, and with it a new password is
 * set through the register path with type 2; then back to the log-in screen.
 */
public class RegistActivity extends BaseActivity implements View.OnClickListener {
    private EditText phoneView;
    private EditText codeView;
    private EditText passwordView;
    private EditText password2View;
    private TextView codeButton;
    /**
     * One client serves both posts, so the 10000 ms timeout set in onCreate applies to each of
     * them.
     */
    private AbHttpUtil abHttpUtil;
    /**
     * Set only after a successful code request and null until then, which is why onDestroy checks
     * it.
     */
    private CountDownTimer codeTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regist);
        phoneView = (EditText) findViewById(R.id.et_phone);
        codeView = (EditText) findViewById(R.id.et_code);
        passwordView = (EditText) findViewById(R.id.et_password);
        password2View = (EditText) findViewById(R.id.et_password2);
        codeButton = (TextView) findViewById(R.id.tv_get_code);
        codeButton.setOnClickListener(this);
        findViewById(R.id.bt_submit).setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getIntExtra("which", 2) == 2 ? "忘记密码" : "注册");
        abHttpUtil = AbHttpUtil.getInstance(this);
        abHttpUtil.setTimeout(10000);
    }

    @Override
    public void onClick(View v) {
        // Read on every click, back included. It is trimmed, so surrounding spaces do not count
        // toward the 11 characters that the code and submit branches require; the characters are
        // not checked to be digits.
        String phone = phoneView.getText().toString().trim();
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_get_code:
                if (phone.length() != 11) {
                    AbToastUtil.showToast(this, "请输入正确的手机号!");
                } else {
                    sendSmsCode(phone);
                }
                break;
            case R.id.bt_submit:
                // The checks run in order and only the first failure is toasted. Both passwords
                // are trimmed before they are compared, so a trailing space in one entry still
                // matches, and 5 characters fails the minimum of 6.
                String password = passwordView.getText().toString().trim();
                if (phone.length() != 11) {
                    AbToastUtil.showToast(this, "请输入正确的手机号!");
                } else if (codeView.getText().toString().trim().equals("")) {
                    AbToastUtil.showToast(this, "请输入验证码");
                } else if (password.length() < 6) {
                    AbToastUtil.showToast(this, "密码不能少于6位");
                } else if (!password.equals(password2View.getText().toString().trim())) {
                    AbToastUtil.showToast(this, "两次输入的密码不一致");
                } else {
                    // The code is read again here and bundled with the phone and password into one
                    // JSON string by AbJsonUtil.
                    resetPassword(AbJsonUtil.toJson(new UserBean(phone, password, codeView.getText().toString().trim())));
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Stops a running countdown so that its ticks do not touch the button after the activity
        // is gone.
        if (codeTimer != null) {
            codeTimer.cancel();
        }
        super.onDestroy();
    }

    private void sendSmsCode(String phone) {
        AbRequestParams params = new AbRequestParams();
        params.put("userTel", phone);
        abHttpUtil.post(AppConstant.SEND_SMS, params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                BaseBean bean = AbJsonUtil.fromJson(content, BaseBean.class);
                // A reply that cannot be parsed ends here silently, with no toast and no
                // countdown.
                if (bean == null) {
                    return;
                }
                if (bean.getStatus()) {
                    // Counts 60 s in 1 s steps, and the label shows whole seconds truncated, so
                    // 59999 ms left shows "59s". Clickable is turned off on every tick, and
                    // onFinish turns it back on with a retry label.
                    codeTimer = new CountDownTimer(60000, 1000) {
                        @Override
                        public void onTick(long left) {
                            codeButton.setClickable(false);
                            codeButton.setText(left / 1000 + "s");
                        }

                        @Override
                        public void onFinish() {
                            codeButton.setClickable(true);
                            codeButton.setText("重新验证");
                        }
                    }.start();
                }
                // Shown for success and failure alike, so the server's message is the only
                // feedback when the send is refused.
                AbToastUtil.showToast(RegistActivity.this, bean.getInfo());
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
            }

            // A transport failure toasts a network hint, and the countdown is not started.
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                AbToastUtil.showToast(RegistActivity.this, "请检查网络链接");
            }
        });
    }

    private void resetPassword(String gsonStr) {
        AbRequestParams params = new AbRequestParams();
        params.put("gsonStr", gsonStr);
        // Type "2" selects the reset form of the register call; the UserBean JSON goes under
        // gsonStr.
        params.put("type", "2");
        abHttpUtil.post(AppConstant.urlReg, params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                BaseBean bean = AbJsonUtil.fromJson(content, BaseBean.class);
                if (bean == null) {
                    return;
                }
                // Success shows a fixed message instead of the server's info, then finish returns
                // to the screen below.
                AbToastUtil.showToast(RegistActivity.this, bean.getStatus() ? "密码已重置，请登录" : bean.getInfo());
                if (bean.getStatus()) {
                    finish();
                }
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                AbToastUtil.showToast(RegistActivity.this, "请检查网络链接");
            }
        });
    }
}
