/*
 * Shows a share card with the user's account read from shared preferences. 200 ms after setup, it
 * draws the top layout into a bitmap and opens a share panel limited to QQ, WeChat and WeChat
 * Moments that carries that image. The progress dialog is shown before the capture, dismissed just
 * before the panel opens, and shown again by the listener when a share starts. A result, error or
 * cancel callback then closes the dialog and shows a toast. Tapping the layout finishes the
 * activity, which has no presenter and nothing to cancel on the network.
 */
package com.jalrevan.wellbeing.newfunction.sendphoneprogram;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.util.AbSharedUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.utils.Log;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class HappiestShareActivity extends BaseActivity {
    /**
     * 页面布局顶layout
     */
    LinearLayout shareLayout;

    /**
     * 分享区域展示用户账号，顶部layout中TextView
     */
    @BindView(R.id.share_number)
    TextView shareNumber;
    /**
     * onResult, onError and onCancel each dismiss the dialog that onStart shows, then toast the
     * outcome with the platform name.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
            showDialog();
        }

        /**
         * 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            dismissDialog();
            Toast.makeText(HappiestShareActivity.this, platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
        }

        /**
         * 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            dismissDialog();
            // A throwable's message takes priority; the generic failure text with the platform
            // name is used only when the throwable is null.
            if (t != null) {
                Log.d("throw", "throw:" + t.getMessage());
                Toast.makeText(HappiestShareActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(HappiestShareActivity.this, platform + " 分享失败了", Toast.LENGTH_SHORT).show();
            }
        }

        /**
         * 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            dismissDialog();
            Toast.makeText(HappiestShareActivity.this, platform + " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    };
    /**
     * 分享图片的存放路径
     */
    public String shareDirectory = Environment.getExternalStorageDirectory() + "/flcc/share/";

    @Override
    protected BasePresenter bindPresenter() {
        return null;
    }

    @Override
    protected ArrayList<Object> cancelNetWork() {
        return null;
    }

    @Override
    protected int setupView() {
        return R.layout.activity_happiestpeople_share;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // shareNumber is only non-null after the bind on the line above.
        shareNumber.setText(AbSharedUtil.getString(this, "userAccount"));

        shareLayout = (LinearLayout) findViewById(R.id.share);
        /**
         * 延时200毫秒后截图分享
         */
        new Handler().postDelayed(new Runnable() {
            public void run() {
                showDialog();
                share();
            }
        }, 200);
        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void share() {
        // Reads shareLayout, which initView looks up, so share must not run before initView.
        Bitmap bitmap = captureView(shareLayout);
        //分享
        UMImage image = new UMImage(this, bitmap);
        image.compressStyle = UMImage.CompressStyle.SCALE;
        image.compressStyle = UMImage.CompressStyle.QUALITY;
        image.compressFormat = Bitmap.CompressFormat.PNG;
        // Closes the dialog shown in the delayed runnable before the panel opens; onStart shows a
        // new one once a share begins.
        dismissDialog();
        new ShareAction(this)
                .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN,
                        SHARE_MEDIA.WEIXIN_CIRCLE)
                .withText("hello")
                .withMedia(image)
                .setCallback(shareListener)
                .open();
    }

    /**
     * 截图
     *
     * @param view -- 传递参数需要截屏的View
     * @return -- 返回一张bitmap
     */
    private Bitmap captureView(View view) {
        int w = view.getWidth();
        int h = view.getHeight();
        // ARGB_8888 takes four bytes per pixel, so a 1080 by 1920 layout needs 1080 × 1920 × 4 =
        // 8,294,400 bytes, about 8.3 MB.
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        // Filling with white first gives the image a white background wherever the layout itself
        // is transparent.
        c.drawColor(Color.WHITE);
        // Lays the view out at the origin with its current size, so it draws from the bitmap's
        // top-left corner.
        view.layout(0, 0, w, h);
        view.draw(c);
        return bmp;
    }

    /**
     * 保存分享的图片
     */
    private void saveShareImage(Bitmap bitmap, DialogInterface dialog) {
        FileOutputStream fos = null;
        File shareFile = null;
        try {
            File destDir = new File(shareDirectory);
            if (!destDir.exists()) {
                destDir.mkdirs();
            }
            shareFile = new File(shareDirectory, "flcc_happiest_share.jpg");
            fos = new FileOutputStream(shareFile);
            //利用bitmap.compress将图片保存为jpeg格式，第二个参数表示图片的质量，取值在0-100之间。0代表低质量但大小小，100代表高质量但大小大。
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();//把缓冲区的数据写入shareFile
            fos.close();//关闭流
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (shareFile != null) {
            try {
                /**
                 * 将图片插入系统图库
                 */
                MediaStore.Images.Media.insertImage(getContentResolver(), shareFile.getAbsolutePath(), "flcc_share", null);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            //发送媒体扫描广播
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file:///sdcard/namecard/")));
            showToast("已保存至:" + shareFile.getAbsolutePath());
        }
        dialog.cancel();
        dismissDialog();
    }
}
