/*
 * Renders the user's share card (account number, display name, optional avatar) into a bitmap once
 * the card is laid out, and opens a share panel with that image. The shareListener callbacks
 * report each outcome in a toast. On a successful share with a usable recordId, it builds the API
 * service with init and then calls receiveRedEnvelope, which posts recordId on a background thread
 * and delivers the answer on the main thread. init must run before receiveRedEnvelope, because
 * apiService starts null. Tapping the card sets result code 888 and closes the screen, and
 * saveShareImage ends in the same claim request.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.util.AbSharedUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.utils.Log;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.api.ApiService;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.ReceiveOpenRedEnvelopeBean;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;
import com.jalrevan.wellbeing.utils.GlideImageLoader;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class UseSharePageActivity extends BaseActivity {
    @BindView(R.id.share_number)
    TextView shareNumber;
    @BindView(R.id.share_userheadimg)
    ImageView shareUserheadimg;
    @BindView(R.id.share_username)
    TextView shareUsername;
    @BindView(R.id.share_pager)
    LinearLayout sharePager;
    /**
     * Starts empty. The claim requests run only when it is non-null, non-empty and not "0".
     */
    private String recordId = "";

    /**
     * share() hands this listener to the share panel, which reports each outcome here. onStart
     * shows the progress dialog, and each of the other three callbacks closes it before showing a
     * toast.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            showDialog();
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // Closes the dialog opened in onStart. A claim request opens it again until it answers.
            dismissDialog();
            try {
                // Example: a recordId of "0" or "" skips the claim and goes straight to the
                // success toast, while any other value, such as "123", sends the claim.
                if (recordId != null && !recordId.equals("") && !recordId.equals("0")) {
                    showDialog();
                    // receiveRedEnvelope dereferences apiService, so init has to build it first.
                    init();
                    receiveRedEnvelope(recordId, new Observer<ReceiveOpenRedEnvelopeBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(ReceiveOpenRedEnvelopeBean value) {
                            handleRedEnvelopeResult(value);
                            dismissDialog();
                        }

                        public void handleRedEnvelopeResult(ReceiveOpenRedEnvelopeBean bean) {
                            // A false status shows the server's info text. A true status shows
                            // nothing.
                            if (!bean.status) {
                                showToast(bean.info);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed claim only closes the dialog and shows no message.
                            dismissDialog();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
                }
            } catch (Exception e) {

            }

            // Shows whether or not a claim was sent, and before any claim answer arrives, because
            // the request is asynchronous.
            Toast.makeText(UseSharePageActivity.this, platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            dismissDialog();
            // Prefers the error's own message. A null Throwable falls back to a generic failure
            // text with the platform name.
            if (t != null) {
                Log.d("throw", "throw:" + t.getMessage());
                Toast.makeText(UseSharePageActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(UseSharePageActivity.this, platform + " 分享失败了", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            dismissDialog();
            Toast.makeText(UseSharePageActivity.this, platform + " 分享取消了", Toast.LENGTH_SHORT).show();

        }
    };

    @Override
    protected BasePresenter bindPresenter() {
        // No presenter, because this screen calls the API directly through apiService.
        return null;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // The avatar loads at 60 by 60 only when a stored photo value is non-empty.
        if (!AbSharedUtil.getString(this, "userPhoto").equals("")) {
            GlideImageLoader.loadAvatar(this, AbSharedUtil.getString(this, "userPhoto"), shareUserheadimg, 60, 60);
        }
        recordId = "" + getIntent().getStringExtra("recordId");
        shareNumber.setText(AbSharedUtil.getString(this, "userAccount"));
        // An empty stored name falls back to a fixed placeholder label.
        shareUsername.setText(android.text.TextUtils.isEmpty(AbSharedUtil.getString(this, "userName")) ? "用户" : AbSharedUtil.getString(this, "userName"));
        // captureView reads the card's width and height, which stay 0 until the first layout pass.
        // Bitmap.createBitmap throws for a zero size, so the card runs this only once it is attached
        // and laid out. A screen left before it is shown runs it when shown again, or never.
        sharePager.post(new Runnable() {
            @Override
            public void run() {
                showDialog();
                share();
            }
        });

        sharePager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns result code 888 with no data Intent.
                setResult(888, null);
                finish();

            }
        });

    }

    @Override
    protected ArrayList<Object> cancelNetWork() {
        // Null means no tagged requests are listed for cancellation.
        return null;
    }

    @Override
    protected int setupView() {
        return R.layout.activity_usesharepage;
    }

    /**
     * Snapshots the card, wraps it as a PNG share image and opens a panel limited to three
     * targets, with shareListener receiving the outcome. The dialog shown by the posted Runnable
     * is dismissed once the bitmap exists, before the panel opens.
     */
    public void share() {
        Bitmap bitmap = captureView(sharePager);
        UMImage imagelocal = new UMImage(this, bitmap);
        imagelocal.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩
        imagelocal.compressStyle = UMImage.CompressStyle.QUALITY;//质量压缩
//压缩格式设置
        imagelocal.compressFormat = Bitmap.CompressFormat.PNG;

        dismissDialog();
        ShareAction shareAction = new ShareAction(this);
        shareAction
                .setDisplayList(SHARE_MEDIA.QQ,SHARE_MEDIA.WEIXIN,SHARE_MEDIA.WEIXIN_CIRCLE)
                .withText("hello")
                .withMedia(imagelocal)
                .setCallback(shareListener)
                .open();

    }

    /**
     * Draws the view into a new ARGB_8888 bitmap of its current size. Example: a 720 by 400 card
     * gives a 720x400 bitmap at 4 bytes per pixel, about 1.15 MB.
     */
    private Bitmap captureView(View view) {
        int w = view.getWidth();
        int h = view.getHeight();

        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        canvas.drawColor(Color.WHITE);
        /** 如果不设置canvas画布为白色，则生成透明 */

        view.layout(0, 0, w, h);
        // Draws the card and its children over the white fill, so any pixels the card leaves
        // transparent come out white.
        view.draw(canvas);


        return bmp;
    }

    public String shareDirectory;

    {
        // Built once per instance from the external storage root. saveShareImage writes a fixed
        // file name here, so each save replaces the previous one.
        shareDirectory = Environment.getExternalStorageDirectory() + "/flcc/share/";
    }

    /**
     * Writes bmp as a quality-100 JPEG, adds it to the system gallery, closes the screen, and then
     * makes the same claim as onResult. A failed write only closes the dialogs.
     */
    private void saveShareImage(Bitmap bmp, DialogInterface dialog) {
        FileOutputStream fos;
        // file also serves as the success flag. The catch blocks reset it to null, so the gallery
        // and claim steps are skipped after a failed write.
        File file = null;

        try {
            File dir = new File(shareDirectory);
            // mkdirs also creates any missing parent folders. Its result is not checked, so a
            // failure surfaces as the FileNotFoundException below.
            if (!dir.exists())
                dir.mkdirs();
            file = new File(shareDirectory, "flcc_share.jpg");
//            打开输出流，将位图数据填充进文件
            fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            file = null;
        } catch (IOException e) {
            e.printStackTrace();
            file = null;
        }

        if (file != null) {
//            保存到系统相册
            try {
                // insertImage copies the file into the media store. A missing file is only logged,
                // and the later steps still run.
                MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), "flcc_share", null);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }

//            最后通知图库更新
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE
                    , Uri.parse("file:///sdcard/namecard/")));
            showToast("已保存至:" + file.getAbsolutePath());
            // finish does not stop this method. The claim below is still sent, and its answer may
            // arrive after the screen is gone.
            finish();
            try {
                if (recordId != null && !recordId.equals("") && !recordId.equals("0")) {
                    init();
                    receiveRedEnvelope(recordId, new Observer<ReceiveOpenRedEnvelopeBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(ReceiveOpenRedEnvelopeBean value) {
                            // Unlike onResult, this does not dismiss the dialog. The dismissDialog
                            // at the end of this method has already run right after the request
                            // was sent.
                            handleRedEnvelopeResult(value);
                        }

                        public void handleRedEnvelopeResult(ReceiveOpenRedEnvelopeBean bean) {
                            if (!bean.status) {
                                showToast(bean.info);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            dismissDialog();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
                }
            } catch (Exception e) {

            }
        }
        // Both dialogs close whether the save succeeded or not.
        dialog.cancel();
        dismissDialog();
    }

    /**
     * Null until init runs.
     */
    private ApiService apiService;

    public void init() {
        // Each call creates a fresh service from the shared Retrofit instance.
        apiService = RetrofitClient.getInstance().getRetrofit().create(ApiService.class);
    }

    /**
     * Sends one map entry, recordId, to a fixed path. The observer receives the parsed result.
     */
    public void receiveRedEnvelope(String recordId, Observer<ReceiveOpenRedEnvelopeBean> observer) {
        Map<String, String> params = new HashMap<>();
        params.put("recordId", recordId);
        // The work runs on the io scheduler and the observer runs on the main thread, so it can
        // show toasts and touch views.
        apiService.receiveOpenRedEnvelope("fulu/receiveOpenRedEnvelope", params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
