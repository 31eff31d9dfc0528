/*
 * Builds a share card showing the user's stored account and a list of prize winners, then opens a
 * share panel with a snapshot of that card. initView binds the views and requests the first page
 * of winners for the current month. After a short delay it captures llShare into a bitmap and
 * hands it to ShareAction, with shareListener as the callback. The loading dialog opens before the
 * capture and closes just before the panel opens; the request callbacks and the share listener
 * also close it. Tapping llShare ends the screen with result code 888.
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
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.adapter.PrizeDayUserAdapter;
import com.jalrevan.wellbeing.newfunction.api.PrizeApi;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.PrizeDayUserByIsLuckyBean;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.customview.calendarview.CalendarCustomView;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SendPhoneShareActivity extends BaseActivity {
    @BindView(R.id.tv_label_title)
    TextView tvLabelTitle;
    @BindView(R.id.rv_lucky_list)
    RecyclerView rvLuckyList;
    @BindView(R.id.share_number)
    TextView shareNumber;
    @BindView(R.id.ll_share)
    LinearLayout llShare;

    private PrizeDayUserAdapter luckyUserAdapter;
    private int currentPage = 1;
    /**
     * When true, the next result is appended as an extra page rather than replacing the list;
     * showLuckyUsers resets it to false.
     */
    private boolean isLoadingMore = false;
    /**
     * Read from the launching intent, 0 when the extra is absent, and sent as the activityId
     * request parameter.
     */
    private int activityId;

    @Override
    protected int setupView() {
        return R.layout.activity_sendphone_share;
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
        // Must come first, because every @BindView field is null until this call.
        ButterKnife.bind(this);
        shareNumber.setText(AbSharedUtil.getString(this, "userAccount"));

        activityId = getIntent().getIntExtra("activityId",0);

        luckyUserAdapter = new PrizeDayUserAdapter(R.layout.item_lucky_user, null);
        rvLuckyList.setAdapter(luckyUserAdapter);
        // Requests page 1 for today's month, formatted by CalendarCustomView.monthFormat.
        loadLuckyUsers(CalendarCustomView.monthFormat.format(new Date()), activityId, currentPage);

        // The delay lets a layout pass give llShare a real size before captureView reads it.
        // Bitmap.createBitmap rejects a zero width or height.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showDialog();
                share();
            }
        }, 200);

        llShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hands result code 888 and no data intent back to the caller.
                setResult(888,null);
                finish();
            }
        });
    }

    /**
     * Keeps the loading dialog in step with the share. It is shown on start and closed on success,
     * error or cancel, each with a toast naming the platform.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
            showDialog();
        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            dismissDialog();
            Toast.makeText(SendPhoneShareActivity.this,platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            dismissDialog();
            // Prefers the error's own message; the generic text is used only when no throwable is
            // passed.
            if (t != null) {
                com.umeng.socialize.utils.Log.d("throw", "throw:" + t.getMessage());
                Toast.makeText(SendPhoneShareActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }else{
                Toast.makeText(SendPhoneShareActivity.this,platform + " 分享失败了", Toast.LENGTH_SHORT).show();
            }
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            dismissDialog();
            Toast.makeText(SendPhoneShareActivity.this,platform + " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    };

    public void share(){

        // llShare must already be laid out; see the delayed call in initView.
        Bitmap bitmap = captureView(llShare);
        UMImage image = new UMImage(this, bitmap);

        image.compressStyle=UMImage.CompressStyle.SCALE;
        //可以选择两种压缩方式，质量或是尺寸
        image.compressStyle = UMImage.CompressStyle.QUALITY;
        //指定压缩的方式为CompressFormat.PNG
        image.compressFormat= Bitmap.CompressFormat.PNG;

        // Closes the dialog opened by the delayed runnable before the panel appears; shareListener
        // opens it again in onStart.
        dismissDialog();
        // The panel offers three targets. The text and the captured image are sent together, and
        // outcomes go to shareListener.
        new ShareAction(this).setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .withText("hello")
                .withMedia(image)
                .setCallback(shareListener)
                .open();
    }

    private void loadLuckyUsers(String day, int activityId, int page) {
        PrizeApi prizeApi = RetrofitClient.getInstance().getRetrofit().create(PrizeApi.class);

        // Every value is sent as a string, so activityId 5 and page 1 become "5" and "1".
        Map param = new HashMap();
        param.put("day", day);
        param.put("activityId", activityId + "");
        param.put("page", page + "");

        // The request runs on an IO thread and results arrive on the main thread, so handleResult
        // can update the adapter and show toasts directly.
        prizeApi.queryPrizeDayUserList(ApiUrls.selectEveryMonthGetPrizeUser, param).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).
                subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object o) {
                        // The cast assumes the endpoint emits PrizeDayUserByIsLuckyBean.
                        PrizeDayUserByIsLuckyBean bean = (PrizeDayUserByIsLuckyBean) o;
                        handleResult(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        showToast("加载失败");
                    }

                    @Override
                    public void onComplete() {
                    }

                    // The dialog is dismissed on both branches. A false status shows the server's
                    // info text and leaves the list unchanged.
                    public void handleResult(PrizeDayUserByIsLuckyBean response) {
                        if (response.getStatus() == true) {
                            showLuckyUsers(response.data);
                        } else {
                            showToast(response.getInfo());
                        }
                        dismissDialog();
                    }
                });
    }

    public void showLuckyUsers(List<PrizeDayUserByIsLuckyBean.DataBean> list) {
        if (isLoadingMore) {
            // A null or empty page ends loading more without adding rows.
            if (list == null || list.size() <= 0) {
                luckyUserAdapter.loadMoreComplete();
                luckyUserAdapter.loadMoreEnd();
            } else {
                luckyUserAdapter.addData(list);
                luckyUserAdapter.loadMoreEnd();
            }
            isLoadingMore = false;
        } else {
            // A first load replaces the whole list, even with null.
            luckyUserAdapter.setNewData(list);
        }
    }

    /**
     * 截取view的图像
     * **/
    private Bitmap captureView(View view) {

        // The bitmap takes the view's current size. For example, a 1080 x 1500 view gives an
        // ARGB_8888 bitmap of 1080 * 1500 * 4 = 6,480,000 bytes.
        int w = view.getWidth();
        int h = view.getHeight();
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas cas = new Canvas(bmp);
        // ARGB_8888 bitmaps start transparent, so white is painted first to give see-through parts
        // of the view a solid background.
        cas.drawColor(Color.WHITE);
        // Placing the view at 0,0 makes draw render it inside the bitmap's bounds.
        view.layout(0, 0, w, h);
        view.draw(cas);
        return bmp;
    }

    public String shareDir = Environment.getExternalStorageDirectory() + "/flcc/share/";

    /**
     * 保存到sdcard
     *
     * @param b
     */
    private void saveBitmap(Bitmap b, DialogInterface dialog) {
            File file = null;
            try {
                File dirFile = new File(shareDir);
                if (!dirFile.exists()) {
                    dirFile.mkdirs();
                }
                String filename = "flcc_share_sendphone.jpg";
                file = new File(shareDir, filename);
                FileOutputStream fout = new FileOutputStream(file);
                b.compress(Bitmap.CompressFormat.JPEG, 100, fout);
                fout.flush();
                fout.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                file = null;
            } catch (IOException e) {
                e.printStackTrace();
                file = null;
            }
            if (file != null) {
                String fileOutputPath = file.getAbsolutePath();
                try {
                    MediaStore.Images.Media.insertImage(getContentResolver(), fileOutputPath, "flcc_share", null);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                Uri uri = Uri.fromFile(file);
                sendBroadcast(new Intent(
                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                showToast("已保存至:" + file.getAbsolutePath());
            }
        dialog.cancel();
        dismissDialog();
    }
}
