/*
 * Shows the stored user's avatar, account and name on a share card. Shortly after every resume, it
 * renders that card to a bitmap and opens the Umeng share panel with it for QQ, WeChat and WeChat
 * Moments. BaseActivity drives the screen through its hooks: setupView supplies the layout and
 * initView binds and fills the views. The share listener shows the base dialog when sharing
 * starts, and dismisses it with a toast on success, error or cancel.
 */
package com.jalrevan.wellbeing.newfunction.communitypartner.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.util.AbSharedUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.utils.Log;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.utils.GlideImageLoader;

import java.util.ArrayList;

public class ShareActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_share_head)
    ImageView ivShareHead;
    @BindView(R.id.iv_share_name)
    TextView shareName;
    @BindView(R.id.tv_label_info)
    TextView tvLabelInfo;
    @BindView(R.id.share_number)
    TextView shareNumber;
    @BindView(R.id.share)
    RelativeLayout share;

    @Override
    protected int setupView() {
        return R.layout.activity_partner_share;
    }

    @Override
    protected BasePresenter bindPresenter() {
        return null;
    }

    @Override
    protected ArrayList<Object> cancelNetWork() {
        return null;
    }

    @Override
    protected void initView() {
        // Binding must come first, because every field used below stays null until ButterKnife
        // assigns it.
        ButterKnife.bind(this);
        // The avatar is loaded only when a photo value is stored; otherwise the layout's own image
        // stays.
        if (AbSharedUtil.getString(this,"userPhoto")!=null) {
            GlideImageLoader.loadAvatar(this, AbSharedUtil.getString(this, "userPhoto"), ivShareHead, 60, 60);
        }
        shareNumber.setText(AbSharedUtil.getString(this,"userAccount"));
        // TextUtils.isEmpty is true for both null and empty, so either case shows the fixed
        // default name.
        shareName.setText(android.text.TextUtils.isEmpty(AbSharedUtil.getString(this,"userName")) ? "用户" : AbSharedUtil.getString(this,"userName"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The Handler is created on the main thread in onResume, so the Runnable runs there too.
        // It is posted on every resume, so coming back to this screen opens the share panel again.
        Handler handler = new Handler();
        // The 200 ms delay lets layout give the card its size; captureView needs a width and
        // height above zero for Bitmap.createBitmap.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                share();
            }
        },200);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    public void share(){
        Bitmap bitmap=captureView(share);
        UMImage shareImage=new UMImage(ShareActivity.this,bitmap);
        shareImage.compressStyle= UMImage.CompressStyle.SCALE;
        shareImage.compressStyle=UMImage.CompressStyle.QUALITY;
        shareImage.compressFormat= Bitmap.CompressFormat.PNG;
        // A dialog still showing is dismissed before the panel opens; onStart shows it again when
        // sharing begins.
        dismissDialog();
        new ShareAction(ShareActivity.this).setDisplayList(SHARE_MEDIA.QQ,SHARE_MEDIA.WEIXIN,SHARE_MEDIA.WEIXIN_CIRCLE)
                .withText("hello")
                .withMedia(shareImage)
                .setCallback(shareListener)
                .open();
    }

    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            showDialog();
        }
        @Override
        public void onResult(SHARE_MEDIA platform) {

            dismissDialog();
            Toast.makeText(ShareActivity.this, platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

            dismissDialog();
            // The throwable's message is used for the toast when there is one; only a null
            // throwable falls back to the generic failure text.
            if(t!=null){
                Log.d("throw","throw:"+t.getMessage());
                Toast.makeText(ShareActivity.this,t.getMessage(),Toast.LENGTH_SHORT).show();
            }else{
                Toast.makeText(ShareActivity.this, platform + " 分享失败了", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            dismissDialog();
            Toast.makeText(ShareActivity.this, platform + " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    };
    /**
     * Renders the view into a new ARGB_8888 bitmap of its current size at 4 bytes a pixel, so a
     * 1080 by 1600 card takes about 6.9 MB.
     */
    private Bitmap captureView(View view){
        int w=view.getWidth();
        int h=view.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canavs = new Canvas(bitmap);
        // Filling with white first makes transparent parts of the card opaque white in the shared
        // image.
        canavs.drawColor(Color.WHITE);
        // Laying the view out at the origin draws it from the bitmap's top-left corner, whatever
        // its offset in the parent.
        view.layout(0,0,w,h);
        view.draw(canavs);
        return bitmap;
    }




}
