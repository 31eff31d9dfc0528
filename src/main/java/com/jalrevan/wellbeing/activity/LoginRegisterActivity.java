/*
 * Entry screen offering login, registration or a tourist visit, and at first showing a full-screen
 * agreement popup. onCreate publishes the activity in the static instance, wires the three buttons
 * and posts a delayed message. The handler then shows the popup unless MyApplication already
 * records acceptance. Agreeing dismisses the popup and sets that flag, declining finishes the
 * activity, and the two links open the agreement texts.
 */
package com.jalrevan.wellbeing.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.fragment.HomeActivity;
import com.jalrevan.wellbeing.global.BaseActivity;
import com.jalrevan.wellbeing.global.MyApplication;
import com.jalrevan.wellbeing.newfunction.activity.PolicyActivity;

/**
 * 登录注册入口页面
 */
public class LoginRegisterActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set in onCreate so that LoginActivity can finish this screen after a successful login.
     */
    public static Activity instance;
    private Button loginButton, registButton;
    private TextView touristButton;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The popup appears only while MyApplication reports the policy as not yet accepted.
            if (!MyApplication.getInstance().isShowPolicy()) {
                showPolicyPopup();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.activity_login_register);
        // These two flags let the window lay out over the whole screen, including the area under
        // the system bars.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        loginButton = (Button) findViewById(R.id.main_login);
        registButton = (Button) findViewById(R.id.main_regist);
        touristButton = (TextView) findViewById(R.id.tv_entry_tourist);
        loginButton.setOnClickListener(this);
        registButton.setOnClickListener(this);
        touristButton.setOnClickListener(this);
        // The 600 ms delay lets the window attach before showAtLocation runs, since a popup shown
        // straight from onCreate has no window token to attach to.
        handler.sendEmptyMessageDelayed(0, 600);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_login:
                // Fully qualified names select the LoginActivity and RegistActivity of the
                // newfunction package, not the classes of this package.
                startActivity(new Intent(this, com.jalrevan.wellbeing.newfunction.activity.LoginActivity.class));
                break;
            case R.id.main_regist:
                startActivity(new Intent(this, com.jalrevan.wellbeing.newfunction.activity.RegistActivity.class));
                break;
            case R.id.tv_entry_tourist:
                // Tourists go straight to the home screen, and this screen stays on the back
                // stack.
                startActivity(new Intent(this, HomeActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * 显示协议弹窗
     */
    private void showPolicyPopup() {
        // The first child of the content view serves as the anchor; the popup spans the display's
        // full width and height in pixels.
        View parent = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        View view = View.inflate(this, R.layout.pop_policyandproxy, null);
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;
        final PopupWindow popupWindow = new PopupWindow(view, width, height);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        TextView text_proxy = (TextView) view.findViewById(R.id.tv_proxy);
        TextView text_policy = (TextView) view.findViewById(R.id.tv_policy);
        TextView text_agree = (TextView) view.findViewById(R.id.tv_agree);
        TextView text_disagree = (TextView) view.findViewById(R.id.tv_disagree);
        View.OnClickListener l = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // tv_proxy and tv_policy open their texts with the popup still showing. Any click
                // that is none of the first three ids, which here means tv_disagree, finishes the
                // activity.
                if (v.getId() == R.id.tv_proxy) {
                    // 用户注册协议
                    Intent intent = new Intent(LoginRegisterActivity.this, RegisterProxyActivity.class);
                    startActivity(intent);
                } else if (v.getId() == R.id.tv_policy) {
                    // 隐私政策
                    Intent intent = new Intent(LoginRegisterActivity.this, PolicyActivity.class);
                    startActivity(intent);
                } else if (v.getId() == R.id.tv_agree) {
                    // 同意
                    popupWindow.dismiss();
                    // The acceptance flag is what the handler checks before showing the popup.
                    MyApplication.getInstance().setShowPolicy(true);
                } else {
                    // 不同意
                    finish();
                }
            }
        };
        text_proxy.setOnClickListener(l);
        text_policy.setOnClickListener(l);
        text_agree.setOnClickListener(l);
        text_disagree.setOnClickListener(l);
        // 0x77000000 is black with alpha 0x77, which dims the screen behind the popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x77000000));
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

}
