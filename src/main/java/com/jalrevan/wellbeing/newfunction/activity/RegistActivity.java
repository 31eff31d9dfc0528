/*
 * Registration screen: it prefills the phone number from PhoneNumberHelper, requests an SMS
 * verification code, and posts the phone, code and invitation code to AppConstant.urlReg. initView
 * must run first, because it creates abHttpUtil, codeTimer and loading, which the click handler
 * and both request methods rely on. A successful SMS request starts CodeTimer, which locks the
 * acquire-code view while it counts down. A successful registration opens LoginActivity and closes
 * this screen, and onDestroy dismisses the dialog and cancels the timer.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbJsonUtil;
import com.ab.util.AbToastUtil;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.activity.RegisterProxyActivity;
import com.jalrevan.wellbeing.bean.BaseBean;
import com.jalrevan.wellbeing.bean.UserBean;
import com.jalrevan.wellbeing.global.AppConstant;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.util.PhoneNumberHelper;
import com.jalrevan.wellbeing.utils.InputUtils;
import com.jalrevan.wellbeing.view.LoadingDialog;

import java.util.ArrayList;

public class RegistActivity extends BaseActivity {
    @BindView(R.id.iv_regist_back)
    ImageView ivRegistBack;
    @BindView(R.id.tv_phone_number)
    TextView tvPhoneNumber;
    @BindView(R.id.tv_invation_code)
    TextView tvInvationCode;//邀请码
    @BindView(R.id.regist_tv_rule)
    TextView registTvRule;
    @BindView(R.id.bt_goto_register)
    Button btGotoRegister;
    @BindView(R.id.tv_ver_code)
    EditText tvVerCode;//验证码
    @BindView(R.id.tv_acquire_code)
    TextView tvAcquireCode;//获取验证码
    /**
     * String form of the number from PhoneNumberHelper; copied into tvPhoneNumber in initView only
     * when it is not an empty string.
     */
    private String savedPhone;
    private AbHttpUtil abHttpUtil;
    /**
     * Created once in initView, started only after a successful SMS request, and cancelled in
     * onDestroy.
     */
    private CodeTimer codeTimer;
    /**
     * Shared by both requests: shown in each onStart, dismissed in each onFinish and once more in
     * onDestroy.
     */
    private LoadingDialog loading;

    @Override
    protected BasePresenter bindPresenter() {
        return null;
    }

    @Override
    protected int setupView() {
        return R.layout.activity_upgrade_regist;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        PhoneNumberHelper phoneHelper = new PhoneNumberHelper(this);
        savedPhone = phoneHelper.getPhoneNumber() + "";
        // 60000 ms in total with a tick every 1000 ms, so the acquire-code label counts down in
        // whole seconds for about a minute.
        codeTimer = new CodeTimer(60000, 1000);

        if (!savedPhone.equals("")) {
            tvPhoneNumber.setText(savedPhone);
        }

        abHttpUtil = AbHttpUtil.getInstance(this);
        // The 10000 ms timeout covers both the SMS post and the registration post, because they
        // share this one instance.
        abHttpUtil.setTimeout(10000);
        loading = new LoadingDialog(RegistActivity.this, R.style.HKDialog);

        //设置底部条款样式
        Spannable mSpan = new SpannableString("注册即同意");
        // The gray prefix and the colored agreement title are separate spans. The title is
        // appended to the same TextView rather than replacing the prefix.
        mSpan.setSpan(new ForegroundColorSpan(Color.GRAY), 0, mSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        registTvRule.setText(mSpan);

        Spannable ruleSpan = new SpannableString("《用户注册协议》");
        ruleSpan.setSpan(new ForegroundColorSpan(Color.rgb(136, 48, 62)), 0, ruleSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        registTvRule.append(ruleSpan);

        // The listener sits on the whole TextView, so a tap on either span opens
        // RegisterProxyActivity.
        registTvRule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(RegistActivity.this, RegisterProxyActivity.class));
            }
        });
    }

    @Override
    protected ArrayList<Object> cancelNetWork() {
        return null;
    }

    @OnClick({R.id.iv_regist_back, R.id.bt_goto_register, R.id.tv_acquire_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_regist_back:
                finish();
                break;
            // Registration needs a non-blank code; the phone field is not checked here. An empty
            // invitation code sends "1" as UserBean's fourth argument, otherwise the value from
            // InputUtils.getInput. The second argument is an empty string in both calls.
            case R.id.bt_goto_register:
                //注册
                if (tvVerCode.getText().toString().trim().equals("")) {
                    showToast("请输入验证码!");
                    return;
                }

                if (tvInvationCode.getText().toString().trim().equals("")) {
                    submitRegister(AbJsonUtil.toJson(new UserBean(tvPhoneNumber.getText().toString(), "", tvVerCode.getText().toString().trim(), "1")), AppConstant.urlReg);
                }else {
                    submitRegister(AbJsonUtil.toJson(new UserBean(tvPhoneNumber.getText().toString(), "", tvVerCode.getText().toString().trim(), InputUtils.getInput(tvInvationCode))), AppConstant.urlReg);
                }
                break;
            // Only the character count is checked. Any 11-character text passes and calls
            // sendSmsCode; 10 or 12 characters gets the toast instead.
            case R.id.tv_acquire_code:
                //获取验证码
                if (tvPhoneNumber!=null&&tvPhoneNumber.getText().length()==11){
                    sendSmsCode();
                }else {
                    showToast("请输入正确的手机号!");
                }
                break;
        }
    }


    /**
     * Posts the serialized user with a fixed type of "1". Only a true status opens LoginActivity
     * with type 2 and the trimmed phone, then closes this screen. getInfo() is shown as a toast on
     * either status.
     */
    private void submitRegister(String gsonStr, String url) {
        AbRequestParams params = new AbRequestParams();
        params.put("gsonStr", gsonStr);
        params.put("type", "1");
        abHttpUtil.post(url, params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                BaseBean baseBean = AbJsonUtil.fromJson(content, BaseBean.class);
                if (baseBean.getStatus()) {
                    Intent intent = new Intent(RegistActivity.this, LoginActivity.class);
                    intent.putExtra("type", 2);
                    intent.putExtra("userPhone", tvPhoneNumber.getText().toString().trim());
                    startActivity(intent);
                    finish();
                }
                AbToastUtil.showToast(RegistActivity.this, baseBean.getInfo());
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                showToast("注册失败,请稍后重试!");
            }

            @Override
            public void onStart() {
                loading.show();
                // Turning off cancel-on-outside-touch keeps a stray tap from dismissing the dialog
                // while the post runs; onFinish removes it.
                loading.setCanceledOnTouchOutside(false);
            }

            @Override
            public void onFinish() {
                loading.dismiss();
            }
        });
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops its ticks from updating tvAcquireCode after the activity is
        // destroyed, and the dialog is not left showing on the destroyed window.
        if (loading != null) {
            loading.dismiss();
        }
        if (codeTimer != null) {
            codeTimer.cancel();
        }
    }
    //发验证码
    private void sendSmsCode() {
        // Posts the field text as userTel. A body that parses to null returns with no toast and no
        // countdown. A true status starts codeTimer, and getInfo() is toasted on either status.
        AbRequestParams mRequestParams = new AbRequestParams();
        mRequestParams.put("userTel", tvPhoneNumber.getText().toString());
        abHttpUtil.post(AppConstant.SEND_SMS, mRequestParams, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                BaseBean baseBean = AbJsonUtil.fromJson(content, BaseBean.class);
                if (baseBean == null) {
                    return;
                }
                if (baseBean.getStatus()) {
                    codeTimer.start();
                }
                AbToastUtil.showToast(RegistActivity.this, baseBean.getInfo());
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                loading.dismiss();
                showToast("验证码发送失败,请稍后重试!");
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
        });
    }

    //验证码倒计时
    class CodeTimer extends CountDownTimer {
        public CodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        /**
         * After the last tick the view becomes clickable again with new text, so a fresh code can
         * be requested.
         */
        @Override
        public void onFinish() {// 计时完毕时触发
            tvAcquireCode.setText("重新验证");
            tvAcquireCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            // Each tick disables clicks and shows the whole seconds left: 42800 ms / 1000 = 42 by
            // integer division, shown as "42s".
            tvAcquireCode.setClickable(false);
            tvAcquireCode.setGravity(Gravity.CENTER);
            tvAcquireCode.setText(millisUntilFinished / 1000 + "s");
        }
    }
}
