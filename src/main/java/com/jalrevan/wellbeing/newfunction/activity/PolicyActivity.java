/*
 * Shows a bundled HTML page from the app's assets in a WebView under a title bar with a back
 * button. The title and the file name come from title() and page(), so a subclass can reuse the
 * screen for another page by overriding both.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.global.BaseActivity;

/**
 * 隐私政策: shows the bundled privacy policy page.
 */
public class PolicyActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy);
        TextView backButton = (TextView) findViewById(R.id.tv_back_topstyle);
        TextView tvTitle = (TextView) findViewById(R.id.tv_title_topstyle);
        WebView webView = (WebView) findViewById(R.id.wb_policy);
        tvTitle.setText(title());
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Sets UTF-8 as the default encoding for pages that declare no charset of their own.
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.loadUrl("file:///android_asset/" + page());
    }

    protected String title() {
        return "隐私政策";
    }

    protected String page() {
        return "policy.html";
    }
}
