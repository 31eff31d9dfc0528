package com.jalrevan.wellbeing.activity;

import com.jalrevan.wellbeing.newfunction.activity.PolicyActivity;

/**
 * 用户注册协议: shows the bundled user agreement page, as PolicyActivity shows the privacy policy.
 */
public class RegisterProxyActivity extends PolicyActivity {

    @Override
    protected String title() {
        return "用户注册协议";
    }

    @Override
    protected String page() {
        return "register_proxy.html";
    }
}
