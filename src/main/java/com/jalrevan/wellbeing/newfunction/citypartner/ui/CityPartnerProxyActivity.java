/*
 * Shows the partner agreement from a bundled HTML asset in a WebView and blocks the back key until
 * a countdown ends. When the page finishes loading, a Handler message starts a once-per-second
 * countdown in tvLookTime. When the count goes below zero, countdownFinished is set and the label
 * is hidden, and onBackPressed checks that flag. The title-bar back arrow calls finish directly
 * and never checks the countdown.
 */
package com.jalrevan.wellbeing.newfunction.citypartner.ui;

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

public class CityPartnerProxyActivity extends BaseActivity
{

    @BindView(R.id.tv_back_topstyle)
    TextView tvBackTopstyle;
    @BindView(R.id.tv_title_topstyle)
    TextView tvTitleTopstyle;
    @BindView(R.id.wb_proxy)
    WebView wbProxy;
    @BindView(R.id.tv_look_time)
    TextView tvLookTime;

    /**
     * Counts 5, 4, 3, 2, 1, 0, one tick per second, with the first tick one second after the page
     * loads. The seventh tick sets countdownFinished, about seven seconds after loading.
     */
    private int countdownSeconds = 5;
    private boolean countdownFinished;

    @Override
    protected int setupView() {
        return R.layout.activity_partner_proxy;
    }

    @Override
    protected ArrayList<Object> cancelNetWork() {
        return null;
    }

    @Override
    protected BasePresenter bindPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        tvBackTopstyle.setVisibility(View.VISIBLE);
        tvTitleTopstyle.setText("村社合伙人协议");
        // Set before loadUrl so the asset is decoded as UTF-8.
        wbProxy.getSettings().setDefaultTextEncodingName("utf-8");
        wbProxy.loadUrl("file:///android_asset/city_pertner_proxy.html");
        wbProxy.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url)
            {
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url)
            {
                super.onPageFinished(view, url);
                // Clearing pending ticks first means a second onPageFinished (for example after a
                // reload) can't start a second countdown. countdownSeconds is not reset, so the
                // count continues from its current value.
                mHandler.removeMessages(1);
                mHandler.sendEmptyMessageDelayed(1,1000);
            }
        });
    }

    @OnClick(R.id.tv_back_topstyle)
    public void onViewClicked() {
        finish();
    }

    /**
     * Each tick posts the next one a second later until the count goes below zero.
     */
    private Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(countdownSeconds>=0){
                tvLookTime.setText("请仔细阅读合伙人协议，"+(countdownSeconds--)+"s后可退出");
                mHandler.sendEmptyMessageDelayed(1,1000);
            }else{
                countdownFinished=true;
                tvLookTime.setVisibility(View.GONE);
            }
        }
    };

    @Override
    protected void onPause()
    {
        super.onPause();
        wbProxy.onPause();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        wbProxy.onResume();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // The null check is needed because onBackPressed sets mHandler to null. Clearing the
        // messages stops pending ticks from reaching the views after destroy.
        if(mHandler!=null){
            mHandler.removeCallbacksAndMessages(null);
        }
        wbProxy.destroy();
    }

    @Override
    public void onBackPressed()
    {
        // Once the countdown is over, stops ticks, resets the count, drops the handler and closes
        // the screen. Until then, back only shows a toast.
        if(countdownFinished){
            if(mHandler!=null){
                mHandler.removeMessages(1);
            }
            countdownSeconds=5;
            mHandler=null;
            finish();
        }else {
            showToast("请仔细阅读合伙人协议！");
        }
    }
}
