/*
 * Shows a page in a WebView, with a back arrow and a share button. The page address is
 * ApiUrls.BASE_URL followed by the "bannerDetail" intent extra. Once the WebChromeClient reports
 * the page's title, it is kept in title and reused as the share description. If the network check
 * at start reports a state other than 0 or 1, an error panel appears, and tapping it reloads the
 * page once the state is 0 or 1. Sharing opens a panel offering QQ, WeChat and WeChat Moments, and
 * shareListener reports the outcome with a toast.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.util.NetworkUtil;

import java.util.ArrayList;

public class BannerDetailActivity extends BaseActivity {
    @BindView(R.id.tv_back_topstyle)
    TextView tvBackTopstyle;
    @BindView(R.id.tv_title_topstyle)
    TextView tvTitleTopstyle;
    @BindView(R.id.tvright)
    ImageView tvright;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.ll_errorpage)
    LinearLayout llErrorpage;
    /**
     * Holds the last title from onReceivedTitle. It stays null until the page reports one, so
     * sharing before that sends no description.
     */
    private String title;

    /**
     * Shows each share outcome as a toast; onStart does nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrition 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(BannerDetailActivity.this,platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // A non-null cause shows one message and a null cause shows another.
            if(t!=null){
                Toast.makeText(BannerDetailActivity.this,platform + "未安装应用", Toast.LENGTH_SHORT).show();
            }else{
                Toast.makeText(BannerDetailActivity.this,platform + " 分享失败了", Toast.LENGTH_SHORT).show();
            }

        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(BannerDetailActivity.this,platform + " 分享取消了", Toast.LENGTH_SHORT).show();

        }
    };
    @Override
    protected int setupView() {
        return R.layout.activity_bannerdetail;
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
        tvBackTopstyle.setVisibility(View.VISIBLE);//返回键显示
        tvTitleTopstyle.setText("详情");
        tvright.setVisibility(View.VISIBLE);
        tvright.setImageResource(R.mipmap.share_white);
        // Clears the cache and turns caching off, so each load fetches the page again.
        webView.clearCache(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);  //不缓存
        // The load is issued whatever the network check below finds; that check only decides
        // whether the error panel is shown.
        webView.loadUrl(ApiUrls.BASE_URL + getIntent().getStringExtra("bannerDetail"));

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Written to the activity's field, not to the parameter of the same name, so the
                // share button can read it later.
                BannerDetailActivity.this.title = title;
            }
        });

        // Only states 0 and 1 count as connected here; for example, a state of 2 shows the error
        // panel.
        int netStatus = NetworkUtil.getNetworkState(this);
        if(!(netStatus == 1 || netStatus == 0)){
            //默认进来判断是否有网络，没网显示错误提示
            llErrorpage.setVisibility(View.VISIBLE);
            llErrorpage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //如果有网，则隐藏错误提示页面，并加载网页
                    int netStatus = NetworkUtil.getNetworkState(BannerDetailActivity.this);
                    // Checks the state again at tap time, so tapping while still offline leaves
                    // the panel in place.
                    if(netStatus == 1 || netStatus == 0){
                        llErrorpage.setVisibility(View.GONE);
                        webView.loadUrl(ApiUrls.BASE_URL + getIntent().getStringExtra("bannerDetail"));
                    }
                }
            });
        }else{
            llErrorpage.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.tv_back_topstyle, R.id.tvright})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back_topstyle:
                finish();
                break;
            case R.id.tvright:
                // The thumbnail is built from the app's logo resource and compressed as PNG.
                UMImage thumb =  new UMImage(this, R.mipmap.logo);
                thumb.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩
                thumb.compressStyle = UMImage.CompressStyle.QUALITY;//质量压缩
                thumb.compressFormat = Bitmap.CompressFormat.PNG;

                 //定义网页
                UMWeb web = new UMWeb(ApiUrls.BASE_URL + getIntent().getStringExtra("bannerDetail"));
                web.setTitle("福禄传承");//标题
                web.setThumb(thumb);  //缩略图
                web.setDescription(title);//描述

                new ShareAction(this)
                        .setDisplayList(SHARE_MEDIA.QQ,SHARE_MEDIA.WEIXIN,SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withText("")
                        .withMedia(web)
                        .setCallback(shareListener)
                        .open();

                break;
        }
    }

}
