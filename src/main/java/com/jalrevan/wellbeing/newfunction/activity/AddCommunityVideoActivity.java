/*
 * Lets the user pick one local video for a community, shows its first frame, compresses it,
 * uploads the compressed file through the app-wide OSS uploader, and then submits the stored file
 * name and a description through the presenter. initView makes sure the shared uploader exists,
 * hands it mHandler, and asks the presenter about the community's cloud space. Picking a video
 * starts compression, and a successful compression starts the upload. A what 1 message on mHandler
 * stores msg.obj in mFileName. Submitting needs a description, a non-null mFileName and hasSpace,
 * which only markSpaceEnough sets.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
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
import com.vincent.videocompressor.VideoCompress;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.global.MyApplication;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.callback.VideoFirstFrameListener;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;
import com.jalrevan.wellbeing.newfunction.oss.OssListener;
import com.jalrevan.wellbeing.newfunction.oss.client.OssUploader;
import com.jalrevan.wellbeing.newfunction.presenter.AddCommunityVideoPresenter;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 添加新的社区影像
 */
public class AddCommunityVideoActivity extends BaseActivity {

    @BindView(R.id.tv_back_topstyle)
    TextView tvBackTopstyle;
    @BindView(R.id.tv_title_topstyle)
    TextView tvTitleTopstyle;
    @BindView(R.id.iv_video)
    ImageView ivVideo;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.et_video_introduction)
    EditText etVideoIntroduction;
    @BindView(R.id.tv_add_video)
    TextView tvAddVideo;
    @BindView(R.id.fl_community_video)
    FrameLayout flCommunityVideo;
    /**
     * Null until mHandler receives a what 1 message. It is reset to null for each newly picked
     * video, so the submit button refuses until that video's upload reports back.
     */
    private String mFileName;
    /**
     * One dialog is reused for every compression and upload message. mHandler only dismisses it,
     * while a failed compression also nulls it so the next showProgressDialog builds a new one.
     */
    private AlertDialog progressDialog;
    /**
     * Output path of the current compression. It starts as "" so deleteCompressedFile does nothing
     * before any video is picked, and it becomes null after a failed compression.
     */
    private String compressedFilePath = "";
    /**
     * Read from the "communityId" extra, 0 when absent; used by the space query, the upload object
     * key and the submit call.
     */
    private int communityId;
    /**
     * Stays false until the presenter calls markSpaceEnough; submit is refused while false.
     */
    private boolean hasSpace;
    /**
     * Byte length of the compressed file, cast to int, recorded right after the upload is started
     * and sent with uploadMedia.
     */
    private int uploadedFileSize;

    @Override
    protected ArrayList<Object> cancelNetWork() {
        ArrayList<Object> requstList = new ArrayList<>();
        requstList.add(RequestType.GET_COMMUNITY_SPACEINT);
        requstList.add(RequestType.UPLOAD_FILE);
        return requstList;
    }

    @Override
    protected BasePresenter bindPresenter() {
        return createPresenter();
    }

    @Override
    protected int setupView() {
        return R.layout.activity_add_community_video;
    }

    protected AddCommunityVideoPresenter createPresenter() {
        return new AddCommunityVideoPresenter();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                // Only what 1 is handled: msg.obj becomes the uploaded file name, and the dialog
                // is dismissed but kept, so later progress messages reuse it.
                case 1:
                    mFileName = (String) msg.obj;
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    break;
            }
        }
    };

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        tvBackTopstyle.setVisibility(View.VISIBLE);
        tvTitleTopstyle.setText("添加村社影像");
        communityId = getIntent().getIntExtra("communityId", 0);

        // The uploader lives on MyApplication and is shared across screens. When it is absent, it
        // is built on a worker thread, and setHandler runs only after the assignment in that same
        // thread, so the handler is never set on a null manager.
        if (MyApplication.getInstance().functionManager == null) {
            new Thread() {
                public void run() {
                    super.run();
                    MyApplication.getInstance().functionManager = initOSS(ApiUrls.ossEndpointUrl, ApiUrls.ossBucketName, null);
                    MyApplication.getInstance().functionManager.setHandler(mHandler);
                }
            }.start();
        } else {
            MyApplication.getInstance().functionManager.setHandler(mHandler);
        }
        //网络请求
        ((AddCommunityVideoPresenter) mPresenter).selectCommunitySpaceint(communityId);
    }

    @OnClick({R.id.fl_community_video, R.id.iv_add, R.id.iv_video, R.id.tv_add_video, R.id.tv_back_topstyle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back_topstyle:
                finish();
                break;
            case R.id.iv_video:
                photoAndCamera(1);
                break;
            case R.id.iv_add:
                photoAndCamera(1);
                break;
            case R.id.tv_add_video:
                // Checks run in order, and the first failure shows its toast: empty trimmed
                // description, then an upload not yet confirmed by mHandler, then missing cloud
                // space.
                if (etVideoIntroduction.getText().toString().trim().equals("")) {
                    showToast("请输入村社描述!");
                } else if (mFileName == null) {
                    showToast("请等待视频上传完成!");
                } else {
                    if (hasSpace) {
                        showDialog();
                        ((AddCommunityVideoPresenter) mPresenter).uploadMedia(mFileName, communityId, 2, uploadedFileSize, getID(),etVideoIntroduction.getText().toString());
                    } else {
                        showToast("村社云空间不足，无法上传视频!");
                    }
                }
                break;
            case R.id.fl_community_video:
                photoAndCamera(1);
                break;
        }
    }

    /**
     * Opens the gallery only when read-storage permission is already granted. Otherwise it
     * requests both storage permissions with request code 1 and opens nothing. Every caller here
     * passes 1, so at most one video is chosen.
     */
    public void photoAndCamera(final int maxSelectNum) {

        // 进入相册
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == (PackageManager.PERMISSION_GRANTED)) {
            // The picker shows videos only, requires at least one and at most maxSelectNum, and
            // writes any picker-compressed output into the getPath directory.
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofVideo())
                    .maxSelectNum(maxSelectNum)
                    .minSelectNum(1)
                    .imageSpanCount(3)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .previewImage(true)
                    .synOrAsy(true)
                    .compress(true)
                    .compressSavePath(getPath())
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                    1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a picker result with RESULT_OK is handled; cancelling leaves the previous preview
        // and mFileName unchanged.
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK) {
            ivAdd.setVisibility(View.GONE);
            ivVideo.setVisibility(View.VISIBLE);
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // The yyyyMMdd stamp is computed once per result and used as a folder in the upload
            // object key.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            String ymd = sdf.format(new Date());
            for (LocalMedia media : selectList) {
                // Each selected item clears mFileName and gets a fresh output path before work
                // starts, so a submit tapped mid-compression is refused.
                mFileName = null;
                compressedFilePath = createCompressedFilePath();
                // The preview frame is decoded on its own thread while compression runs in
                // parallel. The bitmap callback is delivered on the UI thread.
                loadVideoFirstFrame(ivVideo, media.getPath(), new VideoFirstFrameListener() {

                    @Override
                    public void getVideoFirstComplete(String filePath) {
                    }

                    @Override
                    public void getVideoFirstComplete(Bitmap firstFrame) {
                        ivVideo.setImageBitmap(firstFrame);
                    }
                });

                VideoCompress.compressVideoLow(media.getPath(), compressedFilePath, new VideoCompress.CompressListener() {
                    @Override
                    public void onStart() {
                        showProgressDialog("文件正在压缩中...", "请稍后");
                    }

                    @Override
                    public void onProgress(float percent) {
                        // The value is rounded to two decimals: percent 37.4567 becomes 3745.67,
                        // which rounds to 3746 and then 37.46.
                        showProgressDialog("文件正在上传中" + (Math.round(percent * 100.0F) / 100.0F) + "%", "请稍后");

                    }

                    @Override
                    public void onSuccess() {
                        showProgressDialog("文件正在上传中", "请稍后");

                        // Object key: video/community/<ymd>/<communityId>/<millis><7 digits>.mp4.
                        // Math.random()+1 lies in [1,2), so times 1000000 it lies in [1000000,
                        // 2000000). For example, 0.5348 gives "1534800.0", and the first 7
                        // characters "1534800" form the suffix.
                        MyApplication.getInstance().functionManager.uploadFile("video/community/" + ymd + "/" + communityId + "/" + System.currentTimeMillis() + ("" + (Math.random() + 1) * 1000000).substring(0, 7) + ".mp4", compressedFilePath, (int) new File(compressedFilePath).length());
                        uploadedFileSize = (int) new File(compressedFilePath).length();
                    }

                    @Override
                    public void onFail() {
                        // On compression failure, any partial output is deleted and the dialog is
                        // dropped. mFileName stays null, so submit keeps refusing until another
                        // video is picked.
                        deleteCompressedFile();
                        compressedFilePath = null;
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                            progressDialog = null;
                        }
                    }
                });
            }
        }
    }

    /**
     * Creates and shows the dialog on first use; later calls only update the title and message and
     * show it again.
     */
    private void showProgressDialog(String message, String title) {
        if (progressDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(title);
            builder.setMessage(message);
            progressDialog = builder.show();
        } else {
            progressDialog.setTitle(title);
            progressDialog.setMessage(message);
            progressDialog.show();
        }

    }

    /**
     * mkdirs makes sure the directory exists; its result does not change the return value. The
     * file name is the current millisecond count, so two calls within the same millisecond give
     * the same path.
     */
    private String createCompressedFilePath() {
        String path = Environment.getExternalStorageDirectory() + "/flcc/media/";
        File file = new File(path);
        if (file.mkdirs()) {
            return path + System.currentTimeMillis() + ".mp4";
        } else {
            return path + System.currentTimeMillis() + ".mp4";
        }
    }

    private void deleteCompressedFile() {
        // Skipped while the path is still the initial ""; after an attempt, the path becomes null
        // whether or not the file existed.
        if (!compressedFilePath.equals("")) {
            try {
                File file = new File(compressedFilePath);
                if (file.exists()) {
                    file.delete();
                }
                compressedFilePath = null;
            } catch (Exception e) {
            }
        }
    }

    /**
     * 压缩后媒体文件的保存目录
     */
    private String getPath() {
        // Same directory as createCompressedFilePath, created if needed, passed to the picker as
        // its compression folder.
        String path = Environment.getExternalStorageDirectory() + "/flcc/media/";
        File file = new File(path);
        if (file.mkdirs()) {
            return path;
        }
        return path;
    }

    /**
     * Builds the uploader from an OSS client whose credentials come from ApiUrls.appOssTokenUrl.
     * The client has 15-second connect and socket timeouts, at most 5 concurrent requests and 2
     * retries on error.
     */
    public OssUploader initOSS(String endpoint, String bucket, OssListener listener) {

        // 鉴权
        OSSAuthCredentialsProvider appServerCredentialProvider = new OSSAuthCredentialsProvider(ApiUrls.appOssTokenUrl);
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
        conf.setMaxErrorRetry(2);
        OSSClient ossClient = new OSSClient(getApplicationContext(), endpoint, appServerCredentialProvider, conf);
        return new OssUploader(ossClient, bucket);
    }

    /**
     * Starts a new VideoFrameThread and returns at once; the result only arrives through the
     * callback.
     */
    public void loadVideoFirstFrame(ImageView imageView, String videoUrl, VideoFirstFrameListener callback) {
        VideoFrameThread thread = new VideoFrameThread(imageView, videoUrl, callback);
        thread.start();
    }

    /**
     * Holds the path, callback and target view so that run can decode off the UI thread and post
     * the bitmap back through imageView.
     */
    public class VideoFrameThread extends Thread {
        Bitmap bitmap = null;

        public VideoFrameThread(ImageView imageView, String url, VideoFirstFrameListener callback) {
            videoPath = url;
            this.callback = callback;
            this.imageView = imageView;
        }

        private String videoPath;
        private VideoFirstFrameListener callback;
        private ImageView imageView;

        @Override
        public void run() {

            MediaMetadataRetriever mmr = null;
            // Any failure in creating the retriever, setting the source or grabbing the frame
            // leaves bitmap null. If construction failed, the release in finally also throws, and
            // the inner catch absorbs it.
            try {
                mmr = new MediaMetadataRetriever();
                mmr.setDataSource(videoPath);
                bitmap = mmr.getFrameAtTime();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    mmr.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // No callback fires when no frame was obtained, so the preview keeps its previous
            // image.
            if (bitmap != null) {
                imageView.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.getVideoFirstComplete(bitmap);
                    }
                });
            }

        }
    }

    /**
     * Called from the presenter's space query; once set, it stays true for this activity.
     */
    public void markSpaceEnough() {
        hasSpace = true;
    }

    /**
     * Called after the presenter's submit succeeds; the toast shows and the screen closes.
     */
    public void uploadMediaSuccess() {
        showToast("上传成功");
        finish();
    }

    public void uploadMediaFailed() {
        showToast("视频上传失败");
    }
}
