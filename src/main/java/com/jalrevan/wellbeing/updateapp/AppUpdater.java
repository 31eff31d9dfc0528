package com.jalrevan.wellbeing.updateapp;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;

/**
 * Offers a newer version of the app: a PromptDialog with both version numbers; "立即更新" opens the
 * package's address (relative addresses are on the server's host), "以后再说" closes the dialog.
 */
public class AppUpdater {
    private final Context context;
    private PromptDialog dialog;
    private String apkUrl;

    public AppUpdater(Context context) {
        this.context = context;
    }

    public void checkUpdate(final String apkUrl, String currentVersion, String newVersion) {
        this.apkUrl = apkUrl;
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        dialog = new PromptDialog.Builder(context)
                .setTitle("发现新版本")
                .setMessage("当前版本：" + currentVersion + "\n最新版本：" + newVersion, null)
                .setButton1("以后再说", new PromptDialog.ButtonClickListener() {
                    @Override
                    public void onButtonClick(Dialog d, int button) {
                        d.dismiss();
                    }
                })
                .setButton2("立即更新", new PromptDialog.ButtonClickListener() {
                    @Override
                    public void onButtonClick(Dialog d, int button) {
                        d.dismiss();
                        installApk();
                    }
                })
                .show2();
    }

    /** Hands the package's address to the system (also after the install-permission screen, request 10086). */
    public void installApk() {
        String url = apkUrl.startsWith("http") ? apkUrl : ApiUrls.BASE_URL + apkUrl;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
