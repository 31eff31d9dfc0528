package com.jalrevan.wellbeing.partner;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;

import com.jalrevan.wellbeing.TestEnv;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test-only: plays WeChat installed on the phone, whose user pays. The real WeChat SDK then sends the
 * app's pay request to WeChat; this takes it, tells the server the order is paid (as WeChat's notify
 * does) and sends the app WeChat's answer, which the SDK hands to WXPayEntryActivity.
 */
final class WeChat {
    private static final String PACKAGE = "com.tencent.mm";

    private WeChat() {
    }

    /** Installs WeChat (its signature and pay entry, as the SDK checks them). */
    static void install() throws Exception {
        Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        signature.setAccessible(true);
        PackageInfo wx = new PackageInfo();
        wx.packageName = PACKAGE;
        wx.signatures = new Signature[]{new Signature((String) signature.get(null))};
        wx.applicationInfo = new ApplicationInfo();
        wx.applicationInfo.packageName = PACKAGE;
        wx.applicationInfo.metaData = new Bundle();
        wx.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", PACKAGE + ".PayEntry");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wx);
    }

    /** The SDK keeps the pay entry it found for the process; a new test's phone has no WeChat. */
    static void uninstalled() throws Exception {
        Field entry = Class.forName("com.tencent.mm.opensdk.openapi.BaseWXApiImplV10").getDeclaredField("wxappPayEntryClassname");
        entry.setAccessible(true);
        entry.set(null, null);
    }

    /** Pays the order of the pay request the app sends to WeChat; returns the app's result screen. */
    static WXPayEntryActivity pays(Activity payer, String amount) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] asked = new Intent[1];
        TestEnv.waitFor(() -> {
            for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
                asked[0] = i.getComponent() != null && PACKAGE.equals(i.getComponent().getPackageName()) ? i : asked[0];
            }
            return asked[0] != null;
        });
        PayReq req = new PayReq();
        req.fromBundle(asked[0].getExtras());
        HttpURLConnection notify = (HttpURLConnection) new URL(ApiUrls.BASE_URL + "fulu/wxPayNotify").openConnection();
        notify.setDoOutput(true);
        try (OutputStream out = notify.getOutputStream()) {
            out.write(("result_code=SUCCESS&out_trade_no=" + req.prepayId + "&total_fee=" + amount).getBytes("UTF-8"));
        }
        if (!new String(notify.getInputStream().readAllBytes(), "UTF-8").startsWith("SUCCESS")) {
            throw new AssertionError("the server refused the notify");
        }
        PayResp resp = new PayResp();
        resp.errCode = PayResp.ErrCode.ERR_OK;
        resp.prepayId = req.prepayId;
        Bundle answer = new Bundle();
        resp.toBundle(answer);
        answer.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.content = "weixin://sendresp?appid=" + req.appId;
        args.bundle = answer;
        MMessageActV2.send(app, args);
        return Robolectric.buildActivity(WXPayEntryActivity.class, TestEnv.nextStarted(payer, WXPayEntryActivity.class)).setup().get();
    }
}
