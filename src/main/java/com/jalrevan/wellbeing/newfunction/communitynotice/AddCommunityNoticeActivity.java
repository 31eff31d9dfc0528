/*
 * Lets a user compose a community notice from text, a level and one picture, then submits it
 * through AddCommunityNoticePresenter. Picking a picture opens the gallery, shows a local preview
 * and uploads the file through the application-wide OSS uploader. That uploader reports back
 * through mHandler, which registers the picture with the presenter as media and keeps its key in
 * upLoadComplete. Sending passes the community id, that key or an empty string, the trimmed text
 * and mType to addNotice. The uploader is built on a background thread the first time it is
 * missing, and this screen's handler is detached from it in onDestroy.
 */
package com.jalrevan.wellbeing.newfunction.communitynotice;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.global.MyApplication;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.UploadFileBean;
import com.jalrevan.wellbeing.newfunction.oss.OssListener;
import com.jalrevan.wellbeing.newfunction.oss.client.OssUploader;
import com.jalrevan.wellbeing.utils.GlideImageLoader;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AddCommunityNoticeActivity extends BaseActivity {
    @BindView(R.id.tv_back_topstyle)
    TextView tvBackTopstyle;
    @BindView(R.id.tv_title_topstyle)
    TextView tvTitleTopstyle;
    @BindView(R.id.et_community_notice_type)
    TextView etCommunityNoticeType;
    @BindView(R.id.et_community_notice)
    EditText etCommunityNotice;
    @BindView(R.id.iv_community_notice_picture)
    ImageView ivCommunityNoticePicture;
    @BindView(R.id.btn_send_notice)
    Button btnSendNotice;

    /**
     * Read from the launching intent's communityId extra and 0 when absent; it goes into the
     * upload key, the media record and the notice.
     */
    private int communityId;
    private LayoutInflater layoutInflater;

    //通知级别：1 一般，2 重要，3 紧急
    private int mType = 0;
    /**
     * Last gallery result, null before the first pick; it is handed back to the picker through
     * selectionMedia when the gallery is reopened.
     */
    private List<LocalMedia> selectList;
    /**
     * One local file per selected item, using the compressed file whenever the picker produced
     * one.
     */
    private ArrayList<String> pathList;

    /**
     * The open level dialog; the click listener dismisses it and sets it back to null.
     */
    private AlertDialog dialog;
    /**
     * Null until an upload message arrives; each later upload replaces it, so only the last
     * uploaded picture is sent with the notice.
     */
    private UploadFileBean upLoadComplete;

    @Override
    protected int setupView() {
        return R.layout.activity_add_community_notice;
    }

    @Override
    protected BasePresenter bindPresenter() {
        return createPresenter();
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        tvBackTopstyle.setVisibility(View.VISIBLE);
        tvTitleTopstyle.setText("新增通知");

        communityId = getIntent().getIntExtra("communityId", 0);

        layoutInflater = LayoutInflater.from(this);
        // The uploader lives on the application object and is shared between screens. When absent
        // it is built on a new thread and this handler attached there; otherwise only the handler
        // is swapped in so upload results reach this screen.
        if (MyApplication.getInstance().functionManager == null) {
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    MyApplication.getInstance().functionManager = initOSS(com.jalrevan.wellbeing.newfunction.constant.ApiUrls.ossEndpointUrl, com.jalrevan.wellbeing.newfunction.constant.ApiUrls.ossBucketName, null);
                    MyApplication.getInstance().functionManager.setHandler(mHandler);
                }
            }.start();
        }else {
            MyApplication.getInstance().functionManager.setHandler(mHandler);
        }

    }


    /**
     * Builds an OSS client that fetches credentials from the app's token URL, with 15 second
     * connect and socket timeouts, at most 5 concurrent requests and 2 retries, and wraps it with
     * the bucket name.
     */
    public com.jalrevan.wellbeing.newfunction.oss.client.OssUploader initOSS(String endpoint, String bucket, OssListener listener) {
        OSSAuthCredentialsProvider ossAuthCredentialsProvider = new OSSAuthCredentialsProvider(com.jalrevan.wellbeing.newfunction.constant.ApiUrls.appOssTokenUrl);
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时
        conf.setSocketTimeout(15 * 1000); // socket超时
        conf.setMaxConcurrentRequest(5); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数
        OSSClient oss = new OSSClient(getApplicationContext(), endpoint, ossAuthCredentialsProvider, conf);
        return new OssUploader(oss, bucket);
    }


    /**
     * Created with the main thread's looper, so handleMessage runs on the UI thread even though
     * uploads finish elsewhere. A message with what 1 carries the file length in arg1 and the key
     * in obj; other codes are ignored. The busy dialog is dismissed and reopened before
     * uploadMedia is requested with the fixed value 1.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == 1) {
                upLoadComplete = new UploadFileBean(msg.arg1, (String) msg.obj);
                dismissDialog();
                showDialog();

                ((AddCommunityNoticePresenter) mPresenter).uploadMedia(upLoadComplete.getFilepath(), communityId, 1, upLoadComplete.getFilelength(), getID());
            }
        }

    };

    /**
     * Lists the request tags handed to the base activity; only the add-notice request is named.
     */
    @Override
    protected ArrayList<Object> cancelNetWork() {
        ArrayList<Object> requestTags = new ArrayList<>();
        requestTags.add(com.jalrevan.wellbeing.newfunction.constant.RequestType.ADD_COMMUNITY_NOTICE);
        return requestTags;
    }

    protected AddCommunityNoticePresenter createPresenter() {
        return new AddCommunityNoticePresenter();
    }


    @OnClick({R.id.tv_back_topstyle, R.id.et_community_notice_type, R.id.iv_community_notice_picture, R.id.btn_send_notice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back_topstyle:
                finish();
                break;
            case R.id.et_community_notice_type:
                showNoticeTypeDialog();
                break;
            case R.id.iv_community_notice_picture:
                // Allows one picture per notice.
                photoAndCamera(1);
                break;
            case R.id.btn_send_notice:
                // Sending needs either an uploaded picture or non-blank text. A picture alone is
                // enough. The upload record holds the picture's key as its path.
                if ((upLoadComplete == null || upLoadComplete.getFilepath().equals("")) && etCommunityNotice.getText().toString().trim().equals("")) {
                    showToast("请填写通知内容！");
                } else {
                    // With text only the picture argument becomes an empty string; with a picture
                    // only the text argument is empty.
                    showDialog();
                    ((AddCommunityNoticePresenter) mPresenter).addNotice(getID(), communityId, upLoadComplete == null ? "" : upLoadComplete.getFilepath(), etCommunityNotice.getText().toString().trim(), mType);
                }
                break;
        }
    }

    /**
     * Shows the three level choices. Any tap other than important or emergent, which leaves the
     * commonly option, sets level 1. The chosen label goes into the type field before the dialog
     * closes.
     */
    public void showNoticeTypeDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(AddCommunityNoticeActivity.this);
        View layout = layoutInflater.inflate(R.layout.dialog_notice_level, null);
        TextView tvImprtant = layout.findViewById(R.id.tv_notice_type_important);
        TextView tvEmergent = layout.findViewById(R.id.tv_notice_type_emergent);
        TextView tvCommonly = layout.findViewById(R.id.tv_notice_type_commonly);

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.tv_notice_type_important) {
                    mType = 2;
                    etCommunityNoticeType.setText("重要");
                } else if (v.getId() == R.id.tv_notice_type_emergent) {
                    etCommunityNoticeType.setText("紧急");
                    mType = 3;
                } else {
                    etCommunityNoticeType.setText("一般");
                    mType = 1;
                }
                dialog.dismiss();
                dialog = null;
            }
        };

        builder.setView(layout);
        tvCommonly.setOnClickListener(listener);
        tvImprtant.setOnClickListener(listener);
        tvEmergent.setOnClickListener(listener);
        // The dialog is kept in a field because the listener runs later and has to dismiss it.
        dialog = builder.show();
    }

    /**
     * 调至相册
     */
    public void photoAndCamera(int size) {
        // Without read permission the permissions are only requested, and the gallery is not
        // opened in this call.
        int REQUEST_STORAGE_READ_ACCESS_PERMISSION = 1;
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE},
                    REQUEST_STORAGE_READ_ACCESS_PERMISSION);
        } else {
            // Image-only gallery allowing 1 to size items, compressed into getPath's folder; the
            // choice returns through onActivityResult with CHOOSE_REQUEST.
            PictureSelector.create(AddCommunityNoticeActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(size)
                    .minSelectNum(1)
                    .imageSpanCount(3)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .previewImage(true)
                    .synOrAsy(true)
                    .compress(true)
                    .compressSavePath(getPath())
                    .selectionMedia(selectList)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }
    }

    /**
     * Uploads each path under a key built from the date folder, community id, current millis and a
     * 7-character random suffix. (1 + random) * 1000000 lies in [1000000, 2000000), so random
     * 0.2345678 gives "1234567.8", cut to "1234567", and community 12 yields
     * image/community<yyyyMMdd>/12/<millis>1234567.jpeg.
     */
    private void putFileToOss(List<String> filename) {
        String ymd = new SimpleDateFormat("yyyyMMdd").format(new Date());
        for (String s : filename) {
            try {
                long now = System.currentTimeMillis();
                String fuzzy = "" + ((1 + Math.random()) * 1000000) + "";
                fuzzy = fuzzy.substring(0, 7);

                File file = new File(s);
                // The length is cast to int. A failure on one file is printed and the loop moves
                // to the next; results arrive later through the handler.
                MyApplication.getInstance().functionManager.uploadFile("image/community" + ymd + "/" + communityId + "/" + now + fuzzy + ".jpeg", s, (int) file.length());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK) {
            selectList = PictureSelector.obtainMultipleResult(data);
            pathList = new ArrayList<>();
            for (LocalMedia media : selectList) {
                if (media.isCompressed()) {
                    pathList.add(media.getCompressPath());
                } else {
                    pathList.add(media.getPath());
                }
            }
            // Only the first picture is decoded for the preview, but every path is uploaded. An
            // IOException from decoding also skips the dialog and the upload, since both come
            // after it in the try.
            if (pathList != null && pathList.size() > 0) {
                try {
                    Bitmap bitmap = GlideImageLoader.decodeSampledBitmap(pathList.get(0));
                    ivCommunityNoticePicture.setImageBitmap(bitmap);

                    showDialog();
                    putFileToOss(pathList);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 获取图片保存路径
     */
    private String getPath() {
        // mkdirs returns false when the folder already exists, so both branches return the same
        // path.
        String path = Environment.getExternalStorageDirectory() + "/flcc/media/";
        File file = new File(path);
        if (file.mkdirs()) {
            return path;
        }
        return path;
    }

    /**
     * Both upload callbacks only close the busy dialog; upLoadComplete is kept either way.
     */
    public void uploadMediaSuccess() {
        dismissDialog();
    }

    public void uploadMediaFailed() {
        dismissDialog();
    }

    /**
     * Closes the busy dialog before finishing so it is not left attached to a finished screen.
     */
    public void closeActivity() {
        dismissDialog();
        finish();
    }

    /**
     * The application-wide uploader outlives this screen, so it lets go of the screen's handler,
     * and upload results still queued for it are dropped.
     */
    @Override
    protected void onDestroy() {
        if (MyApplication.getInstance().functionManager != null) {
            MyApplication.getInstance().functionManager.setHandler(null);
        }
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
