/*
 * Signs a user in by phone number and password and sets up the local session. Clicks go through
 * one onClick switch. The login branch checks the input, serializes a UserBean to JSON and posts
 * it with requestLogin. A successful reply starts the chat login and writes user and family ids to
 * shared preferences. It then opens either the head-image step or the home screen, which also gets
 * the profile fields. Other controls lead to registration, password recovery or WbloginActivity,
 * and RegistActivity learns its mode from the "which" extra.
 */
package com.jalrevan.wellbeing.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbJsonUtil;
import com.ab.util.AbSharedUtil;
import com.ab.util.AbToastUtil;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.controller.EaseUI;
import com.hyphenate.exceptions.HyphenateException;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.bean.UserBean;
import com.jalrevan.wellbeing.fragment.HomeActivity;
import com.jalrevan.wellbeing.global.AppConstant;
import com.jalrevan.wellbeing.global.BaseActivity;
import com.jalrevan.wellbeing.newfunction.activity.AddInfoHeadImgActivity;
import com.jalrevan.wellbeing.newfunction.util.PhoneNumberHelper;
import com.jalrevan.wellbeing.utils.InputUtils;
import com.jalrevan.wellbeing.view.LoadingDialog;

/**
 * 手机号登录页面
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    private AbHttpUtil abHttpUtil;
    private Button loginButton;
    private Button registButton;
    private TextView text, title;
    private TextView backButton, forgetButton;
    private EditText phoneInput, passwordInput;
    /**
     * Shown from onStart while the login request runs and dismissed in onFinish.
     */
    private LoadingDialog loading;
    private EaseUI easeUI;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are looked up before initData and bindClickListeners, both of which use them.
        setContentView(R.layout.activity_login);
        //初始化控件
        initView();
        //初始化数据
        initData();
        //绑定控件点击事件
        bindClickListeners();
    }

    public void initData() {
        abHttpUtil = AbHttpUtil.getInstance(this);
        // Timeout of 1000000 for requests sent through this AbHttpUtil instance, far longer than
        // the 10000 set on the hand-over screen.
        abHttpUtil.setTimeout(1000000);
        backButton.setVisibility(View.VISIBLE);
        title.setText("登录");
        loading = new LoadingDialog(this, R.style.HKDialog);
    }

    //绑定控件点击事件
    public void bindClickListeners() {
        text.setOnClickListener(this);
        backButton.setOnClickListener(this);
        registButton.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        forgetButton.setOnClickListener(this);
    }

    //初始化控件
    public void initView() {
        text = (TextView) findViewById(R.id.login_tv_wblogin);
        backButton = (TextView) findViewById(R.id.tv_back_topstyle);
        title = (TextView) findViewById(R.id.tv_title_topstyle);
        forgetButton = (TextView) findViewById(R.id.login_tv_forget);
        registButton = (Button) findViewById(R.id.login_bt_regist);
        loginButton = (Button) findViewById(R.id.login_bt_login);
        phoneInput = (EditText) findViewById(R.id.login_et_phone);
        passwordInput = (EditText) findViewById(R.id.login_et_pswd);
        PhoneNumberHelper phoneNumberHelper = new PhoneNumberHelper(this);
        // The phone field is prefilled with whatever PhoneNumberHelper reports.
        phoneInput.setText(phoneNumberHelper.getPhoneNumber());
    }

    /**
     * 控件点击监听
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.login_bt_regist: //注册
                intent = new Intent(LoginActivity.this, RegistActivity.class);
                // The "which" extra picks RegistActivity's mode: 1 here for registering, 2 below
                // for a forgotten password. Registering closes this screen, while the
                // forgotten-password path leaves it on the back stack.
                intent.putExtra("which", 1);
                startActivity(intent);
                this.finish();
                break;
            case R.id.login_bt_login: // 登录
                // The keyboard is hidden before validation, so it closes even when the input is
                // rejected.
                InputUtils.hideKeyboard(LoginActivity.this, phoneInput, passwordInput);
                // Stops here if either field is empty, and the helper is given the message to
                // show.
                if (InputUtils.isEitherEmpty(this, phoneInput, passwordInput, "请输入手机号")) return;
                if (InputUtils.isPhoneNumber(phoneInput)) {
                    // Phone and password are wrapped in a UserBean with 0 as its third argument
                    // and sent as one JSON string in the "gsonStr" parameter.
                    String loginString = AbJsonUtil.toJson(new UserBean(InputUtils
                            .getText(phoneInput), InputUtils.getText(passwordInput), 0));
                    requestLogin(loginString); // 开始登录task
                } else {
                    AbToastUtil.showToast(LoginActivity.this, "请输入正确的手机号");
                }
                break;
            case R.id.login_tv_wblogin:
                intent = new Intent(LoginActivity.this, WbloginActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.tv_back_topstyle:
                finish();
                break;
            case R.id.login_tv_forget:
                intent = new Intent(LoginActivity.this, RegistActivity.class);
                intent.putExtra("which", 2);
                startActivity(intent);
                break;
        }
    }

    /**
     * 请求登录接口
     *
     * @param gsonString 手机号与密码实体对象的json字符串
     */
    public void requestLogin(String gsonString) {
        AbRequestParams params = new AbRequestParams();
        params.put("gsonStr", gsonString);
        abHttpUtil.post(AppConstant.urlLogin, params, new AbStringHttpResponseListener() {
            @Override
            public void onStart() {
                loading.show();
                // While the request runs, the dialog cannot be dismissed by touching outside it.
                loading.setCanceledOnTouchOutside(false);
            }

            @Override
            public void onFinish() {
                loading.dismiss();
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                UserBean bean = AbJsonUtil.fromJson(content, UserBean.class);
                // A false status shows the server's info text and stores nothing.
                if (bean.getStatus()) { // 登录成功，获取所有个人信息
                    // The chat login runs asynchronously and does not hold up the preference
                    // writes below.
                    loginChatServer(bean.getData().getUserId());
                    // Session expiry is now plus 15552000000 ms, which is 180 days (180 ×
                    // 86400000).
                    AbSharedUtil.putLong(LoginActivity.this, "usetime", System.currentTimeMillis() + 15552000000L);
                    AbSharedUtil.putInt(LoginActivity.this, "userId", bean.getData().getUserId());
                    AbSharedUtil.putString(LoginActivity.this, "userTel", InputUtils.getText(phoneInput));
                    AbSharedUtil.putString(LoginActivity.this, "erWeiMa", bean.getData().getQrCode());
                    AbSharedUtil.putInt(LoginActivity.this, "defaultSelectJiazu", bean.getData().getJiazuId());
                    // jiazuIdnew takes showJzId when it is non-zero and falls back to jiazuId
                    // otherwise; for example, showJzId 0 and jiazuId 12 store 12.
                    if (bean.getData().getShowJzId() == 0) {
                        AbSharedUtil.putInt(LoginActivity.this, "jiazuIdnew",
                                bean.getData().getJiazuId());
                    } else {
                        AbSharedUtil.putInt(LoginActivity.this, "jiazuIdnew",
                                bean.getData().getShowJzId());
                    }
                    // An isjiazu of 0 opens the head-image step and keeps this screen open. That
                    // path writes no isLogin flag and no profile fields.
                    if (bean.getData().getIsjiazu() == 0) {  //进入头像补充页面
                        startActivity(new Intent(LoginActivity.this, AddInfoHeadImgActivity.class));
                    } else {  //进入首页
                        AbSharedUtil.putString(LoginActivity.this, "userAccount", bean.getData().getUserAccount());
                        AbSharedUtil.putString(LoginActivity.this, "userName", bean.getData().getUserName());
                        AbSharedUtil.putInt(LoginActivity.this, "userSex", bean.getData().getUserSex());
                        AbSharedUtil.putString(LoginActivity.this, "userPhoto",
                                bean.getData().getUserPhoto());
                        AbSharedUtil.putString(LoginActivity.this, "cover", bean.getData().getCover());
                        AbSharedUtil.putString(LoginActivity.this, "sign", bean.getData().getSign());
                        AbSharedUtil.putString(LoginActivity.this, "phone", bean.getData().getUserTel());
                        AbSharedUtil.putString(LoginActivity.this, "address", bean.getData()
                                .getAddress());
                        // isLogin is written only on this home-screen branch.
                        AbSharedUtil.putBoolean(LoginActivity.this, "isLogin", true);
                        AbSharedUtil.putInt(LoginActivity.this, "Fulu", bean.getData().getFulu());
                        Intent intent2 = new Intent(LoginActivity.this,
                                HomeActivity.class);
                        startActivity(intent2);
                        new LoginRegisterActivity();
                        try {
                            // Closes the login/register entry screen through its static instance;
                            // the catch absorbs the case where that screen never ran and instance
                            // is still null.
                            LoginRegisterActivity.instance.finish();
                        } catch (Exception e) {
                        }
                        // localAccount holds comma-separated entries of the form
                        // name:tel:photo:password; a missing or empty value starts the list with
                        // this account.
                        if (AbSharedUtil.getString(LoginActivity.this, "localAccount") == null || AbSharedUtil.getString(LoginActivity.this, "localAccount").equals("")) {
                            AbSharedUtil.putString(LoginActivity.this, "localAccount", bean.getData()
                                    .getUserName().concat(
                                            ":").concat(bean.getData().getUserTel())
                                    .concat(":").concat(bean.getData().getUserPhoto()).concat(
                                            ":").concat(InputUtils.getText(passwordInput)));
                        } else {
                            // An account is appended only when the typed phone number appears
                            // nowhere in the stored string. For example, "Ann:111:a.png:x" after a
                            // login with 222 becomes "Ann:111:a.png:x,Bob:222:b.png:y", and a
                            // second login with 222 adds nothing.
                            if (!AbSharedUtil.getString(LoginActivity.this, "localAccount")
                                    .contains(InputUtils.getText(phoneInput))) {
                                AbSharedUtil.putString(LoginActivity.this, "localAccount",
                                        AbSharedUtil.getString(LoginActivity.this, "localAccount")
                                                + "," + bean.getData()
                                                .getUserName().concat(":").concat(
                                                        bean.getData().getUserTel())
                                                .concat(":").concat(bean.getData()
                                                        .getUserPhoto()).concat(":").concat(
                                                        InputUtils.getText(passwordInput)));
                            }
                        }
                        // Only the home-screen path closes this screen.
                        finish();
                    }
                } else {
                    AbToastUtil.showToast(LoginActivity.this, bean.getInfo());
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                // Every failed request gets the same network message, whatever the status code.
                AbToastUtil.showToast(LoginActivity.this, "登录失败，请检查网络后重试");
            }
        });
    }

    /**
     * 登录聊天服务器
     *
     * @param userId 用户ID
     */
    private void loginChatServer(int userId) {
        // The chat account name is the numeric user id converted to a string.
        EMClient.getInstance().login(userId + "", "<chat-password>", new EMCallBack() {
            @Override
            public void onSuccess() {
                // Loads groups and conversations already stored on the device into the chat
                // client.
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                Log.d("main", "登录聊天服务器成功！");
                // Fetching joined groups from the server is a blocking call that can throw
                // HyphenateException, so it runs on its own thread, and errors are only printed.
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
                // This runs right after the thread starts, so it reads the groups loaded locally,
                // not necessarily the server result.
                EMClient.getInstance().groupManager().getAllGroups();
            }

            @Override
            public void onProgress(int progress, String status) {

            }

            @Override
            public void onError(int code, String message) {
                // A failure is only logged; the app's own login carries on regardless.
                Log.d("main", "登录聊天服务器失败！");
            }
        });

    }
}
