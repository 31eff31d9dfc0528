/*
 * Displays a partner agreement page loaded from app assets and blocks the system back action until
 * a reading countdown ends. When the page finishes loading, the WebViewClient starts a Handler
 * that updates a countdown label each second. Once the count passes zero, the label is hidden and
 * canExit turns true. After that, onBackPressed closes the screen; before that, it shows a
 * reminder toast. The back view in the title bar calls finish directly, without that check.
 */
package com.jalrevan.wellbeing.newfunction.communitypartner.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;

import java.util.ArrayList;

public class CommunityPartnerProxyActivity extends BaseActivity {
    @BindView(R.id.tv_back_topstyle)
    TextView tvBackTopstyle;
    @BindView(R.id.tv_title_topstyle)
    TextView tvTitleTopstyle;
    @BindView(R.id.wb_proxy)
    WebView wbProxy;
    @BindView(R.id.tv_look_time)
    TextView tvLookTime;

    /**
     * Reset to 5 only on exit; a repeated page load restarts the ticks but keeps the current
     * count.
     */
    private int countdownSeconds = 5;

    private boolean canExit;

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Values 5 down to 0 are shown, so back unlocks on the seventh tick, about seven
            // seconds after the page finished loading.
            if (countdownSeconds >= 0) {
                tvLookTime.setText("请仔细阅读合伙人协议，" + (countdownSeconds--) + "s后可退出");
                mHandler.sendEmptyMessageDelayed(1, 1000);
            } else {
                canExit = true;
                tvLookTime.setVisibility(View.GONE);
            }
        }
    };

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        tvBackTopstyle.setVisibility(View.VISIBLE);
        tvTitleTopstyle.setText("村社合伙人协议");
        wbProxy.getSettings().setDefaultTextEncodingName("utf-8");
        wbProxy.loadUrl("file:///android_asset/pertner_proxy.html");      // 加载asset下的HTML
        wbProxy.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Removing pending ticks first keeps two chains from running if the page finishes
                // loading more than once.
                mHandler.removeMessages(1);
                mHandler.sendEmptyMessageDelayed(1, 1000);
            }
        });


    }

    @Override
    protected BasePresenter bindPresenter() {
        return null;
    }

    @Override
    protected int setupView() {
        return R.layout.activity_partner_proxy;
    }

    @Override
    protected ArrayList<Object> cancelNetWork() {
        return null;
    }


    @OnClick(R.id.tv_back_topstyle)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        wbProxy.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        wbProxy.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Clears queued ticks so none of them touch the views after destroy.
            mHandler.removeCallbacksAndMessages(null);
        }
        wbProxy.destroy();
    }

    @Override
    public void onBackPressed() {
        if (canExit) {
            if (mHandler != null) {
                mHandler.removeMessages(1);
            }
            countdownSeconds = 5;
            // mHandler is nulled here, which is why onDestroy checks it before clearing messages.
            mHandler = null;
            finish();

        } else {
            showToast("请仔细阅读合伙人协议！");
        }
    }
}
