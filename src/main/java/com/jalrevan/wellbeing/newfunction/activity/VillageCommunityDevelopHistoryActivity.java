/*
 * Shows a rich-text development history for a village community (type 1) or a family (type 2),
 * loads it through the presenter and saves it back as a JSON string. The presenter calls
 * loadVillageHistory or loadFamilyDevelopHistory, which parse the stored JSON into editor blocks
 * and insert them in order; the save button runs the reverse path through convertToDraftBlocks and
 * toDraftJson. Picked media is uploaded through an application-wide OSS uploader, which is built
 * on a background thread when the application has none yet. The uploader reports back through
 * mHandler, which registers the upload with the presenter and inserts the file into the editor.
 * The mediaType field is written before each upload and read when the handler's message arrives,
 * which links the two steps; onDestroy detaches the handler from the shared uploader.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.util.AbSharedUtil;
import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.vincent.videocompressor.VideoCompress;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.global.MyApplication;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.DraftEditorBlock;
import com.jalrevan.wellbeing.newfunction.bean.FamilyDevelopHistoryBean;
import com.jalrevan.wellbeing.newfunction.bean.ImageVm;
import com.jalrevan.wellbeing.newfunction.bean.VideoVm;
import com.jalrevan.wellbeing.newfunction.bean.VillageCommunityDevelopHistoryBean;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;
import com.jalrevan.wellbeing.newfunction.oss.OssListener;
import com.jalrevan.wellbeing.newfunction.oss.client.OssUploader;
import com.jalrevan.wellbeing.newfunction.presenter.VillageCommunityDevelopHistoryPresenter;
import com.yuruiyin.richeditor.RichEditText;
import com.yuruiyin.richeditor.model.RichEditorBlock;
import com.yuruiyin.richeditor.utils.FileUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class VillageCommunityDevelopHistoryActivity extends BaseActivity {
    @BindView(R.id.tv_back_topstyle)
    TextView tvBackTopstyle;
    @BindView(R.id.tv_title_topstyle)
    TextView tvTitleTopstyle;
    @BindView(R.id.tvright)
    ImageView tvright;
    @BindView(R.id.richEditText)
    RichEditText richEditText;
    @BindView(R.id.bt_editvillagecommunitydevelophistory_save)
    Button btEditvillagecommunitydevelophistorySave;
    /**
     * communityId comes from the intent in type 1; villageHistoryId and familyHistoryId are copied
     * from the loaded record and passed back on save, so they stay 0 until a load has arrived.
     */
    private int communityId, villageHistoryId, familyHistoryId;
    /**
     * Taken from the "type" extra, defaulting to 1; on save any value other than 1 is treated as a
     * family history.
     */
    private int mType;
    private List<LocalMedia> selectList;
    private AlertDialog progressDialog;
    private String mFileName;
    /**
     * Starts as an empty string so deleteTempVideo skips deletion; each video upload replaces it
     * with a new cache path.
     */
    private String videoCompressPath = "";
    private String TAG= VillageCommunityDevelopHistoryActivity.class.getSimpleName();
    /**
     * 1 for image, 2 for video; set in onActivityResult before an upload starts and read by
     * mHandler to pick ImageVm or VideoVm once the upload reports back.
     */
    private int mediaType = 1;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                mFileName = (String) msg.obj;
                if (progressDialog != null)
                    progressDialog.dismiss();
                ((VillageCommunityDevelopHistoryPresenter) mPresenter).uploadMedia(mFileName, communityId, 1, msg.arg1, getID());
                // The key fills both fields of the view model; insertMedia prefixes it with the
                // bucket base URL for display.
                if (mediaType == 1) {
                    ImageVm image = new ImageVm(mFileName, mFileName);
                    insertMedia(mFileName, image, false, false);
                } else {
                    VideoVm video = new VideoVm(mFileName, mFileName);
                    insertMedia(mFileName, video, false, false);

                }
            }
        }
    };


    @Override
    protected BasePresenter bindPresenter() {
        return createPresenter();
    }

    @Override
    protected ArrayList<Object> cancelNetWork() {
        ArrayList<Object> arrayList = new ArrayList<>();
        arrayList.add(RequestType.GET_VILLAGEVOMMUNITY_DEVELOPHISTORY);
        arrayList.add(RequestType.UPDATE_VILLAGEVOMMUNITY_DEVELOPHISTORY);
        return arrayList;
    }

    @Override
    protected int setupView() {
        return R.layout.activity_villagecommunity_develophistory;
    }

    /**
     * bindPresenter returns this instance, and the rest of the class casts mPresenter to
     * VillageCommunityDevelopHistoryPresenter, so the two types must stay in step.
     */
    protected VillageCommunityDevelopHistoryPresenter createPresenter() {
        return new VillageCommunityDevelopHistoryPresenter();
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        tvBackTopstyle.setVisibility(View.VISIBLE);
        tvright.setVisibility(View.VISIBLE);
        tvright.setImageResource(R.drawable.insert_white);
        // With the "edit" extra false (it defaults to true), the editor takes no focus and both
        // the insert icon and the save button are hidden, giving a read-only view.
        mType = getIntent().getIntExtra("type", 1);
        if (!getIntent().getBooleanExtra("edit", true)) {//隐藏保存按钮，并且去掉获得焦点
            richEditText.setFocusable(false);
            tvright.setVisibility(View.GONE);
            btEditvillagecommunitydevelophistorySave.setVisibility(View.GONE);
        } else {
            btEditvillagecommunitydevelophistorySave.setVisibility(View.VISIBLE);
        }
        // Type 1 loads by the intent's communityId; type 2 loads by getSelectjiazuID(); any other
        // type sets no title and loads nothing.
        if (mType == 1) {
            tvTitleTopstyle.setText("村社发展史");
            communityId = getIntent().getIntExtra("communityId", 0);
            ((VillageCommunityDevelopHistoryPresenter) mPresenter).loadVillageDevelopHistory(communityId);
        } else if (mType == 2) {
            tvTitleTopstyle.setText("家族发展史");
            ((VillageCommunityDevelopHistoryPresenter) mPresenter).loadFamilyDevelopHistory(getSelectjiazuID());
        }
        // The uploader lives on MyApplication, so it is built once and shared; setHandler must
        // follow its creation, which is why both calls run in order inside the thread.
        if (MyApplication.getInstance().functionManager == null) {
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    // No OssListener is passed; results reach this screen only through the
                    // handler.
                    MyApplication.getInstance().functionManager = initOSS(ApiUrls.ossEndpointUrl, ApiUrls.ossBucketName, null);
                    MyApplication.getInstance().functionManager.setHandler(mHandler);
                }
            }.start();
        } else {
            MyApplication.getInstance().functionManager.setHandler(mHandler);
        }

    }

    public void uploadMediaSuccess() {

    }

    public void uploadMediaFailed() {

    }

    /**
     * 初始化传阿里云
     *
     * @param endpoint   END地址
     * @param bucketName 地址路径
     * @param listener   监听开始结束
     */
    public OssUploader initOSS(String endpoint, String bucketName, OssListener listener) {
        // The OSS SDK fetches upload credentials from the app's token URL.
        OSSAuthCredentialsProvider credentialProvider =
                new OSSAuthCredentialsProvider(ApiUrls.appOssTokenUrl);
        ClientConfiguration conf = new ClientConfiguration();
        // Connection and socket timeouts of 15,000 ms each, at most 5 concurrent requests and up
        // to 2 retries per failed request.
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000);
        conf.setMaxConcurrentRequest(5);
        conf.setMaxErrorRetry(2);
        OSSClient oss = new OSSClient(getApplicationContext(), endpoint, credentialProvider, conf);
        return new OssUploader(oss, bucketName);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Copies type, text and inline styles of each editor block into a serialisable draft block;
     * only "image" and "video" blocks also carry a media object, cast to ImageVm or VideoVm, and
     * the result keeps editor order.
     */
    private List<DraftEditorBlock> convertToDraftBlocks(List<RichEditorBlock> editorBlocks) {
        List<DraftEditorBlock> draftBlocks = new ArrayList<>();

        for (RichEditorBlock editorBlock : editorBlocks) {
            DraftEditorBlock draftBlock = new DraftEditorBlock();
            draftBlock.blockType = editorBlock.getBlockType();
            draftBlock.text = editorBlock.getText();
            draftBlock.inlineStyleEntities = editorBlock.getInlineStyleEntityList();

            String type = editorBlock.getBlockType();
            switch (type) {
                case "image":
                    draftBlock.image = (ImageVm) editorBlock.getBlockImageSpanObtainObject();
                    break;
                case "video":
                    draftBlock.video = (VideoVm) editorBlock.getBlockImageSpanObtainObject();
                    break;
            }
            draftBlocks.add(draftBlock);
        }
        return draftBlocks;
    }

    /**
     * Inverse of convertToDraftBlocks: rebuilds editor blocks from parsed drafts and reattaches
     * the image or video object for media blocks.
     */
    private List<RichEditorBlock> convertToEditorBlocks(List<DraftEditorBlock> draftBlocks) {
        List<RichEditorBlock> editorBlocks = new ArrayList<>();

        for (DraftEditorBlock draftBlock : draftBlocks) {
            RichEditorBlock editorBlock = new RichEditorBlock();
            editorBlock.setBlockType(draftBlock.blockType);
            editorBlock.setText(draftBlock.text);
            editorBlock.setInlineStyleEntityList(draftBlock.inlineStyleEntities);

            String type = draftBlock.blockType;
            switch (type) {
                case "image":
                    editorBlock.setBlockImageSpanObtainObject(draftBlock.image);
                    break;
                case "video":
                    editorBlock.setBlockImageSpanObtainObject(draftBlock.video);
                    break;
            }
            editorBlocks.add(editorBlock);
        }
        return editorBlocks;
    }

    private void openImagePicker() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, 10000);
    }

    /**
     * 在编辑器中插入图片或视频，点击视频时打开播放页面
     */
    private void insertMedia(String url, com.yuruiyin.richeditor.model.IBlockImageSpanObtainObject media, Boolean isPaste, Boolean isScroll) {
        // The span is as wide as the screen and 400 high; isPaste is passed to setFromDraft.
        com.yuruiyin.richeditor.model.BlockImageSpanVm imageSpan = new com.yuruiyin.richeditor.model.BlockImageSpanVm<>(media, getResources().getDisplayMetrics().widthPixels, 400);
        imageSpan.setFromDraft(isPaste);
        // Uploaded media is stored as a bucket-relative key, so the base URL is prepended here;
        // tapping a span whose path contains "mp4" opens PlayVideoActivity, while taps on images
        // do nothing.
        richEditText.insertBlockImage(ApiUrls.ossBucketBaseUrl + url, imageSpan, new com.yuruiyin.richeditor.callback.OnImageClickListener() {
            @Override
            public void onImageClick(com.yuruiyin.richeditor.span.BlockImageSpan span) {
                if (span.getBlockImageSpanVm().path != null) {
                    if (span.getBlockImageSpanVm().path.contains("mp4")) {
                        Intent intent = new Intent(VillageCommunityDevelopHistoryActivity.this, PlayVideoActivity.class);
                        intent.putExtra("url", span.getBlockImageSpanVm().path);
                        startActivity(intent);
                    }
                }
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The request-10000 branch inserts the chosen local file straight into the editor without
        // uploading it, and only when FileUtil reports a static image or gif.
        if (requestCode == 10000 && resultCode == Activity.RESULT_OK && data != null) {
            Uri imageUri = data.getData();
            String path = FileUtil.getFileRealPath(this, imageUri);
            String mediaType = FileUtil.getFileType(path);

            if (mediaType.equals("static_image") || mediaType.equals("gif")) {
                ImageVm image = new ImageVm(path, path);
                insertMedia(path, image, false, false);
            }
        }
        // Each selected item starts an upload; the editor is updated later, when the uploader
        // posts to mHandler.
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            // Computed once per result, so every item in one batch shares the same day folder in
            // its object key.
            @SuppressLint("SimpleDateFormat") final String dateStr = new SimpleDateFormat("yyyyMMdd").format(new Date());
            selectList = PictureSelector.obtainMultipleResult(data);
            for (LocalMedia files : selectList) {
                //****************选中的图片******************//
                Log.i("filePathInfo", files.getPath());

                try {
                    // Videos are compressed into a cache file first, and the upload starts from
                    // onSuccess using the compressed file's path and size.
                    if (isVideo(files.getPath())) {//视频
                        mediaType = 2;
                        videoCompressPath = getVideoCachePath();
                        VideoCompress.compressVideoLow(files.getPath(), videoCompressPath, new VideoCompress.CompressListener() {
                            @Override
                            public void onStart() {
                                showProgressDialog("文件正在压缩中...", "请稍后");
                            }

                            @Override
                            public void onSuccess() {
                                // 开始上传
                                showProgressDialog("文件正在上传中", "请稍后");
                                // Key shape: video/<day>/<userId>/<millis><7 digits>.mp4; the
                                // digits come from (random + 1) * 1000000, e.g. 0.2345678 gives
                                // "1234567.8", cut to "1234567".
                                MyApplication.getInstance().functionManager.uploadFile("video/" + dateStr + "/" + AbSharedUtil.getInt(VillageCommunityDevelopHistoryActivity.this, "userId") + "/" + System.currentTimeMillis() + (("" + (Math.random() + 1) * 1000000).substring(0, 7)) + ".mp4", videoCompressPath, (int) (new File(videoCompressPath)).length());
                            }

                            @Override
                            public void onFail() {
                                // On failure the temp file is removed and the dialog dropped, so
                                // the next showProgressDialog builds a fresh one.
                                deleteTempVideo();
                                videoCompressPath = null;
                                if (progressDialog != null) {
                                    progressDialog.dismiss();
                                    progressDialog = null;
                                }
                            }

                            @Override
                            public void onProgress(float percent) {
                                // Rounds to two decimals: 37.456 becomes 3745.6, rounds to 3746,
                                // then 37.46.
                                showProgressDialog("文件正在上传中" + Math.round(percent * 100) / 100.0f + "%", "请稍后");
                            }
                        });
                    } else {//图片
                        mediaType = 1;
                        // Images are uploaded from their own path without compression, under
                        // image/<day>/<userId>/<millis><7 digits>.jpeg, with the file length cast
                        // to int.
                        MyApplication.getInstance().functionManager.uploadFile("image/" + dateStr + "/" + AbSharedUtil.getInt(this, "userId") + "/" + System.currentTimeMillis() + (("" + (Math.random() + 1) * 1000000).substring(0, 7)) + ".jpeg", files.getPath(), (int) (new File(files.getPath())).length());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast("文件上传失败");
                }
            }
        }
    }

    /**
     * 视频临时存储地址
     *
     * @return
     */
    private String getVideoCachePath() {
        // Each call returns a new millisecond-named .mp4 path under flcc/media on external
        // storage; mkdirs makes the folder if needed.
        String path = Environment.getExternalStorageDirectory() + "/flcc/media/";
        File desDir = new File(path);
        desDir.mkdirs();
        return (path + System.currentTimeMillis() + ".mp4");
    }

    /**
     * 删除压缩文件
     */
    private void deleteTempVideo() {
        //删除压缩后的视频
        if (!videoCompressPath.equals("")) {
            // Runs only once a path has been set; the file is deleted if it exists and the path
            // cleared, and any exception is swallowed.
            try {
                File f = new File(videoCompressPath);
                if (f.exists())
                    f.delete();
                videoCompressPath = null;
            } catch (Exception e) {
            }
        }
    }

    /**
     * Takes the text after the last dot, lowercases it and checks it against the joined extension
     * string: "clip.MP4" gives "mp4", which is contained, so true; "photo.jpeg" gives false.
     */
    private boolean isVideo(String path) {
        String[] suffix = path.split("\\.");
        if ("3gpmp4flvmkvavi".contains(suffix[suffix.length - 1].toLowerCase())) {
            return true;
        }
        return false;
    }


    /**
     * Gson output for the block list, with a newline appended; an empty string for no blocks, as
     * the save's empty check and loadVillageHistory read it. This string is what the presenter
     * saves.
     */
    private String toDraftJson(List<DraftEditorBlock> draftBlocks) {
        StringBuffer buffer = new StringBuffer();
        Gson gson = new Gson();
        buffer.append(draftBlocks.isEmpty() ? "" : gson.toJson(draftBlocks) + "\n");
        Log.d(TAG, buffer.toString());
        return buffer.toString();
    }

    /**
     * 打开图库 视频图片选择
     */
    public void openPictureSelector() {
        // Images only, exactly one item, three per row, no compression; the result comes back to
        // onActivityResult under PictureConfig.CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、視頻.ofVideo()、音頻.ofAudio()
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(3)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .synOrAsy(true)//同步false或异步true 压缩
                .videoMaxSecond(60 * 100)
                .videoMinSecond(1)
                .compress(false)// 是否压缩
                .compressSavePath(getPath())//视频临时存储地址
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActvityResult code

    }

    /**
     * 视频压缩临时地址
     *
     * @return
     */
    private String getPath() {
        // Returns the same directory path whether or not mkdirs created it.
        String path = Environment.getExternalStorageDirectory() + "/flcc/media/";
        File desDir = new File(path);
        if (desDir.mkdirs())
            return path;
        else
            return path;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    @Override
    protected void onDestroy() {
        // The uploader outlives this activity, so its handler is cleared and pending messages
        // removed before the activity goes away.
        if (MyApplication.getInstance().functionManager != null) {
            MyApplication.getInstance().functionManager.setHandler(null);
        }
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @OnClick({R.id.tv_back_topstyle, R.id.tvright, R.id.bt_editvillagecommunitydevelophistory_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back_topstyle:
                finish();
                break;
            case R.id.tvright:
                openPictureSelector();
                break;
            case R.id.bt_editvillagecommunitydevelophistory_save:
                // Editor content goes through draft blocks to JSON; empty content yields an empty
                // string, which prompts the user instead of saving.
                String draftJson = toDraftJson(convertToDraftBlocks(richEditText.getContent()));
                if (mType == 1) {
                    if(draftJson.equals("")){
                        showToast("请输入村社发展史！");
                    }else {
                        ((VillageCommunityDevelopHistoryPresenter) mPresenter).updateVillageDevelopHistory(communityId, draftJson, villageHistoryId);
                    }
                } else {
                    if(draftJson.equals("")){
                        showToast("请输入家族发展史！");
                    }else {
                        ((VillageCommunityDevelopHistoryPresenter) mPresenter).updateFamilyDevelopHistory(getSelectjiazuID(), draftJson, familyHistoryId);
                    }
                }

        }
    }

    /**
     * Called after a successful save; shows a toast and closes the screen.
     */
    public void updateSuccess() {
        showToast("保存成功");
        finish();
    }

    public void loadVillageHistory(VillageCommunityDevelopHistoryBean.DataBean dataBean) {
        // An empty stored string leaves the editor blank; otherwise each parsed block is inserted
        // in stored order, media through insertMedia with its saved key and text through
        // insertBlockText.
        if (!dataBean.communityDevelop.equals("")) {
            List<DraftEditorBlock> draftBlocks = new Gson().fromJson(dataBean.communityDevelop, new TypeToken<List<DraftEditorBlock>>() {
            }.getType());
            for (RichEditorBlock editorBlock : convertToEditorBlocks(draftBlocks)) {
                if (editorBlock.getBlockType().equals("video")) {
                    VideoVm video = (VideoVm) editorBlock.getBlockImageSpanObtainObject();
                    insertMedia(video.getVedioUrl(), video, false, false);
                } else if (editorBlock.getBlockType().equals("image")) {
                    ImageVm image = (ImageVm) editorBlock.getBlockImageSpanObtainObject();
                    insertMedia(image.getImageUrl(), image, false, false);
                } else {
                    richEditText.insertBlockText(editorBlock);
                }
            }
        }
        // The id is stored even when the content is empty, so the next save updates this same
        // record.
        villageHistoryId = dataBean.id;

    }

    public void loadFamilyDevelopHistory(FamilyDevelopHistoryBean.DataBean dataBean) {
        // Same path as loadVillageHistory, reading jiazuDevelop and keeping the id in
        // familyHistoryId.
        if (!dataBean.jiazuDevelop.equals("")) {
            List<DraftEditorBlock> draftBlocks = new Gson().fromJson(dataBean.jiazuDevelop, new TypeToken<List<DraftEditorBlock>>() {
            }.getType());
            for (RichEditorBlock editorBlock : convertToEditorBlocks(draftBlocks)) {
                if (editorBlock.getBlockType().equals("video")) {
                    VideoVm video = (VideoVm) editorBlock.getBlockImageSpanObtainObject();
                    insertMedia(video.getVedioUrl(), video, false, false);
                } else if (editorBlock.getBlockType().equals("image")) {
                    ImageVm image = (ImageVm) editorBlock.getBlockImageSpanObtainObject();
                    insertMedia(image.getImageUrl(), image, false, false);
                } else {
                    richEditText.insertBlockText(editorBlock);
                }
            }
        }
        familyHistoryId = dataBean.id;
    }
    private void showProgressDialog(String message, String title) {
        // One dialog instance is reused and its title and message updated on each call; the
        // handler only dismisses it, while onFail sets it to null so a new one is built next time.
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
}
