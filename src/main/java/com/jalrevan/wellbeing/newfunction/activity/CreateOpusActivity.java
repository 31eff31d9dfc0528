/*
 * Builds a post from a list of items, each holding text and at most one image, video or audio
 * file, and lets the user set a title and background before opening a preview. A click on an
 * item's add control records its position and opens a picker. The result handler then names a
 * storage key, remembers which item the key belongs to in uploadItems and hands the file to the
 * shared OSS uploader, compressing videos first. When the uploader reports a finished key through
 * mHandler, the matching item gets its URL and type, and the upload is recorded with the server,
 * whose answer is broadcast as success or failure. The adapter and opusData share the datas list,
 * so item edits reach the preview.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.util.AbSharedUtil;
import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.vincent.videocompressor.VideoCompress;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.global.MyApplication;
import com.jalrevan.wellbeing.newfunction.adapter.CreateOpusAdapter;
import com.jalrevan.wellbeing.newfunction.api.UserCenterApi;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.LocalOpusItemBean;
import com.jalrevan.wellbeing.newfunction.bean.parambean.UploadFileToServerBean;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.oss.OssListener;
import com.jalrevan.wellbeing.newfunction.oss.client.OssUploader;
import com.jalrevan.wellbeing.newfunction.receiver.UploadActions;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;
import com.jalrevan.wellbeing.utils.GlideImageLoader;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发布作品的入口
 * 使用PictureSelector来进行本地文件的选择
 * 使用第三方的VideoCompress库进行视频的压缩
 */

public class CreateOpusActivity extends BaseActivity {
    @BindView(R.id.tv_back_topstyle)
    TextView tvBackTopstyle;
    @BindView(R.id.tv_title_topstyle)
    TextView tvTitleTopstyle;
    @BindView(R.id.opus_rv_list)
    RecyclerView opusRvList;
    @BindView(R.id.opus_iv_additem)
    ImageView opusIvAdditem;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.opus_tv_title)
    EditText opusTvTitle;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.opus_tv_bg)
    TextView opusTvBg;
    /**
     * Output path of the current video compression. It is set before compressing, read by the
     * upload and by deleteCompressedVideo, and set to null after a failed compression.
     */
    private String compressedVideoPath = "";
    private CreateOpusAdapter opusAdapter;
    /**
     * The one list behind both the adapter and opusData, so adds and removals through either are
     * seen by the preview.
     */
    private List<LocalOpusItemBean.DataBean> datas = new ArrayList<>();
    private LocalOpusItemBean opusData;
    /**
     * A single dialog reused for every compress and upload message; it is set back to null only
     * after a failed compression.
     */
    private AlertDialog progressDialog;

    /**
     * Inside onActivityResult, local variables with the same name shadow this field and serve as
     * upload keys.
     */
    private String fileName = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath() + "/draft.html";

    //    点击的编辑项的位置
    private int clickedPosition;
    //    上传中的文件名对应的编辑项
    private Map<String, LocalOpusItemBean.DataBean> uploadItems = new HashMap<>();
    //    内容输入的请求ID
    private int contentRequestCode = 0x2711;
    //    背景选择的请求Id
    private int bgRequestCode = 0x2712;
    //    背景Id和背景地址
    private int bgId;
    /**
     * Both background values keep their defaults, 0 and null, until the background screen returns,
     * and they are passed to the preview as they are.
     */
    private String bgUrl;
    //    当前的上传文件的大小
    private int fileSize;

    //    判断是否是视频
    private boolean isVideo(String pathName) {
        // Takes the text after the last dot; a path without a dot yields the whole path as the
        // extension.
        String[] parts = pathName.split("\\.");
        String ext = parts[parts.length - 1];
        // Matching is by substring of the joined string, so "mp4", "mkv" and "avi" count as video
        // while "jpeg" does not.
        if ("3gpmp4flvmkvavi".contains(ext)) {
            return true;
        } else {
            return false;
        }
    }

    //    判断是否是音频
    private boolean isAudio(String pathName) {
        String[] parts = pathName.split("\\.");
        String ext = parts[parts.length - 1];
        // Also substring matching, here against a comma-separated list; for example "mp3" and
        // "m4a" match.
        if ("wav,mp3,aac,m4a,amr,ogg,flac,wma".contains(ext)) {
            return true;
        } else {
            return false;
        }
    }

    //    获取文件的拓展名
    private String getFileExtension(String pathName) {
        // Used for audio keys so the stored object keeps the source file's extension.
        String[] parts = pathName.split("\\.");
        return parts[parts.length - 1];
    }

    /**
     * 用于处理回调的Handle,主要处理OSS上传文件后
     * 返回的地址
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // what == 1 carries the uploaded object name in msg.obj, and other codes are ignored.
            // The item updated is the one that started this upload, found by its object name.
            if (msg.what == 1) {
                // Removing the key both finds the item and drops the entry, so a repeated message
                // for the same key finds nothing. An unknown key gives null, and indexOf returns
                // -1 because the list holds only beans added by this screen. Looking the position
                // up now, rather than at upload start, keeps the URL on the right row after other
                // items are added or deleted.
                int position = opusAdapter.getData().indexOf(uploadItems.remove(msg.obj));
                if (position < 0) {
                    // The item was deleted while its file uploaded.
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    return;
                }
//                意味着已经返回了我们所需要的地址,那么就可以发送了
                List<UploadFileToServerBean> uploadDatas = new ArrayList<>();
                // The server record lists one file: its key and fileSize, which holds the size of
                // the upload started most recently.
                UploadFileToServerBean uploadFileToServerBean = new UploadFileToServerBean();
                uploadFileToServerBean.fileSize = fileSize;
                uploadFileToServerBean.fileName = (String) msg.obj;
                uploadDatas.add(uploadFileToServerBean);
//                判断是什么格式的文件
                if (isVideo((String) msg.obj)) {
                    opusAdapter.getItem(position).setUrl((String) msg.obj);
                    opusAdapter.getItem(position).setType(2);
                    opusAdapter.notifyItemChanged(position);
                    // The id from getID() is sent as text in the userId field.
                    uploadUserRecord("" + getID(), new Gson().toJson(uploadDatas), 2);
                } else if (isAudio((String) msg.obj)) {
                    opusAdapter.getItem(position).setUrl((String) msg.obj);
                    opusAdapter.getItem(position).setType(3);
                    uploadUserRecord("" + getID(), new Gson().toJson(uploadDatas), 3);
                    opusAdapter.notifyItemChanged(position);
                } else {
                    opusAdapter.getItem(position).setUrl((String) msg.obj);
                    opusAdapter.getItem(position).setType(1);
                    opusAdapter.notifyItemChanged(position);
                    uploadUserRecord("" + getID(), new Gson().toJson(uploadDatas), 1);
                }

                // The dialog is dismissed but kept, so the next showProgress shows it again.
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }
        }
    };

    @Override
    protected int setupView() {
        return R.layout.activity_createopus;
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
        // Binds the @BindView fields and @OnClick handler before any of them is used below.
        ButterKnife.bind(this);
        tvBackTopstyle.setVisibility(View.VISIBLE);
        tvTitleTopstyle.setText("发布作品");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("预览");
        // Created up front so that a preview opened before any item exists still receives an
        // object.
        opusData = new LocalOpusItemBean();
        // The adapter is given datas itself, so a direct change to datas followed by a notify call
        // shows in the list.
        opusAdapter = new CreateOpusAdapter(R.layout.item_createopus, datas);
        opusAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Saved for onActivityResult, which applies the returned file or text to the item
                // at this position.
                clickedPosition = position;
                switch (view.getId()) {
                    case R.id.iv_addpictrue:
                        // Each picker allows exactly one file and has its own request code: 1 for
                        // image, 2 for video and 3 for audio. onActivityResult switches on that
                        // code.
                        PictureSelector.create(CreateOpusActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .maxSelectNum(1)
                                .minSelectNum(1)
                                .imageSpanCount(4)
                                .selectionMode(PictureConfig.MULTIPLE)
                                .previewImage(true)
                                .synOrAsy(true)
                                .videoMaxSecond(60 * 10)
                                .videoMinSecond(1)
                                .compress(true)
                                .compressSavePath(getPath())
                                .forResult(1);

                        break;
                    case R.id.iv_addvideo:
                        PictureSelector.create(CreateOpusActivity.this)
                                .openGallery(PictureMimeType.ofVideo())
                                .maxSelectNum(1)
                                .minSelectNum(1)
                                .imageSpanCount(4)
                                .selectionMode(PictureConfig.MULTIPLE)
                                .previewImage(true)
                                .synOrAsy(true)
                                .videoMaxSecond(60 * 10)
                                .videoMinSecond(1)
                                .compress(true)
                                .compressSavePath(getPath())
                                .forResult(2);

                        break;
                    case R.id.iv_addaudio:
                        PictureSelector.create(CreateOpusActivity.this)
                                .openGallery(PictureMimeType.ofAudio())
                                .maxSelectNum(1)
                                .minSelectNum(1)
                                .imageSpanCount(4)
                                .selectionMode(PictureConfig.MULTIPLE)
                                .previewImage(true)
                                .synOrAsy(true)
                                .videoMaxSecond(60 * 10)
                                .videoMinSecond(1)
                                .compress(true)
                                .compressSavePath(getPath())
                                .forResult(3);

                        break;
                    case R.id.iv_item_del:
                        // Removing through the adapter also removes the item from datas and so
                        // from opusData. An upload still running for this item is then ignored by
                        // the handler when it ends.
                        opusAdapter.remove(position);
                        break;
                    case R.id.createopusitem_tv_content:
                        // The content screen answers with contentRequestCode as its result code,
                        // which onActivityResult checks.
                        Intent intent = new Intent(CreateOpusActivity.this, IuputOpusContentActivity.class);
                        startActivityForResult(intent, contentRequestCode);
                        break;
                }
            }
        });
        opusRvList.setAdapter(opusAdapter);
        opusRvList.setLayoutManager(new LinearLayoutManager(this));
        // The uploader lives on the application object and is built only when absent. Building
        // runs on a new thread, and the handler is attached there only after the uploader is
        // assigned.
        if (MyApplication.getInstance().functionManager == null) {
            Thread thread = new Thread() {
                @Override
                public void run() {
                    super.run();
                    MyApplication.getInstance().functionManager =
                            initOSS(ApiUrls.ossEndpointUrl, ApiUrls.ossBucketName, null);
                    MyApplication.getInstance().functionManager.setHandler(mHandler);
                }
            };
            thread.start();
        } else {
            // An uploader built earlier is given this activity's handler so that its completion
            // messages reach this screen.
            MyApplication.getInstance().functionManager.setHandler(mHandler);
        }
        // opusData holds the same datas list, so later item edits need no copying before preview.
        opusData.setData(datas);

    }

    /**
     * 获得媒体文件的保存路径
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
     * 添加一个空白的项
     */
    private void addEmptyItem() {
        LocalOpusItemBean.DataBean dataBean = new LocalOpusItemBean.DataBean();
        dataBean.setOpusContent("");
        // Type 0 marks an item with no media yet; the handler later sets 1, 2 or 3.
        dataBean.setType(0);
        datas.add(dataBean);
        opusAdapter.notifyDataSetChanged();


    }

    @OnClick({R.id.tv_back_topstyle, R.id.tv_right, R.id.opus_tv_bg, R.id.opus_iv_additem})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back_topstyle:
                finish();
                break;
            case R.id.tv_right:
//                点击预览
                if (opusTvTitle.getText().toString().equals("")) {
                    showToast("请输入文章标题！");
                } else {
                    Intent intent = new Intent(CreateOpusActivity.this, PreviewOpusActivity.class);
                    intent.putExtra("datas", opusData);
                    intent.putExtra("title", opusTvTitle.getText().toString());
                    intent.putExtra("bgUrl", bgUrl);
                    intent.putExtra("bgId", bgId);
                    startActivity(intent);
                }
                break;
            case R.id.opus_tv_bg:
//                点击选择背景
                startActivityForResult(new Intent(CreateOpusActivity.this, SelectOpusBgActivity.class), bgRequestCode);
                break;
            case R.id.opus_iv_additem:
                addEmptyItem();
                break;
        }
    }

    //    主要处理文件的选择和内容的返回
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Pickers answer with RESULT_OK, while the content and background screens use their
        // request codes as result codes. So only picker results enter this block, and the later
        // checks handle the other two.
        if (resultCode == Activity.RESULT_OK) {
            // 文件选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
//            获取当前的时间
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
            // Eight digits of year, month and day, which form the second part of every storage
            // key.
            String date = format.format(new Date());
            switch (requestCode) {
                case 1:
                    for (LocalMedia media : selectList) {
                        showProgress("文件正在上传中", "请稍后");
                        // The key is "image/yyyyMMdd/<AbSharedUtil.getInt(this, "userId")>/<millis><7
                        // digits>.jpeg". (Math.random() + 1) * 1000000 lies in [1000000, 2000000),
                        // so its text starts with seven digits. For example, 0.2345 gives
                        // "1234500.0" and the suffix "1234500".
                        String fileName = "image/" + date + "/" + AbSharedUtil.getInt(this, "userId") + "/" +
                                System.currentTimeMillis() + ("" + (Math.random() + 1) * 1000000).substring(0, 7) + ".jpeg";
                        // The key is tied to the item at clickedPosition now, so the handler can
                        // find that item even if the list changes during the upload.
                        uploadItems.put(fileName, opusAdapter.getItem(clickedPosition));
                        // The upload starts before fileSize is updated; the size is read from the
                        // file and cast to int for both.
                        MyApplication.getInstance().functionManager.uploadFile(fileName,
                                media.getPath(),
                                (int) new File(media.getPath()).length());
                        fileSize = (int) new File(media.getPath()).length();
                    }
                    break;
                case 2:
                    for (LocalMedia media : selectList) {
                        // The item is captured before compression because the key that links it to
                        // the upload is made only in onSuccess.
                        final LocalOpusItemBean.DataBean item = opusAdapter.getItem(clickedPosition);
                        //                    开始压缩视频
                        compressedVideoPath = getCompressedVideoPath();

                        VideoCompress.compressVideoLow(media.getPath(), compressedVideoPath, new VideoCompress.CompressListener() {
                            @Override
                            public void onStart() {
                                showProgress("文件正在压缩中...", "请稍后");
                            }

                            @Override
                            public void onSuccess() {
                                showProgress("文件正在上传中", "请稍后");
                                // Video keys follow the image scheme, with a "video/" prefix and a
                                // ".mp4" ending, which makes the handler mark the item as video.
                                String videoName = "video/" + date + "/" + AbSharedUtil.getInt(CreateOpusActivity.this, "userId") + "/" +
                                        System.currentTimeMillis() + ("" + (Math.random() + 1) * 1000000).substring(0, 7) + ".mp4";
                                uploadItems.put(videoName, item);
                                MyApplication.getInstance().functionManager.uploadFile(videoName,
                                        compressedVideoPath,
                                        (int) new File(compressedVideoPath).length());
                                fileSize = (int) new File(compressedVideoPath).length();
                            }

                            @Override
                            public void onFail() {
                                //压缩失败除了需要删除掉压缩失败的路径，并且手动将删除路径设置为Null
                                deleteCompressedVideo();
                                compressedVideoPath = null;
                                // With the dialog set to null, the next showProgress builds a new
                                // one.
                                if (progressDialog != null) {
                                    progressDialog.dismiss();
                                    progressDialog = null;
                                }
                            }

                            @Override
                            public void onProgress(float percent) {
                                // Rounds percent to two decimals: 45.678 becomes 4567.8, which
                                // rounds to 4568 and shows as "45.68%".
                                showProgress("文件正在上传中" + (Math.round(percent * 100) / 100F) + "%", "请稍后");
                            }
                        });
                    }

                    break;
                case 3:
                    for (LocalMedia media : selectList) {
                        showProgress("文件正在上传中", "请稍后");
                        // Audio keys go under "other/" and keep the file's own extension, which
                        // decides the item's type in the handler.
                        String fileName = "other/" + date + "/" + AbSharedUtil.getInt(this, "userId") + "/" +
                                System.currentTimeMillis() + ("" + (Math.random() + 1) * 1000000).substring(0, 7) + "." + getFileExtension(media.getPath());
                        uploadItems.put(fileName, opusAdapter.getItem(clickedPosition));
                        MyApplication.getInstance().functionManager.uploadFile(fileName,
                                media.getPath(),
                                (int) new File(media.getPath()).length());
                        fileSize = (int) new File(media.getPath()).length();
                    }
                    break;
            }


        }
        // The returned text replaces the content of the item that was last clicked.
        if (requestCode == contentRequestCode && resultCode == contentRequestCode) {
//            内容返回的返回
            opusAdapter.getItem(clickedPosition).setOpusContent(data.getStringExtra("content"));
            opusAdapter.notifyItemChanged(clickedPosition);
        }
        if (requestCode == bgRequestCode && resultCode == bgRequestCode) {
//            背景返回
            bgId = data.getIntExtra("bgId", 0);
            bgUrl = data.getStringExtra("bgUrl");
            opusTvBg.setText("已选择(点击可更换)");
            GlideImageLoader.loadCachedImage(this, bgUrl, ivBg);
        }


    }

    private void showProgress(String in, String title) {
        // Builds the dialog on the first call and afterwards only updates its title and message,
        // so compression and upload stages share one dialog.
        if (progressDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(title);
            builder.setMessage(in);
            progressDialog = builder.show();
        } else {
            progressDialog.setTitle(title);
            progressDialog.setMessage(in);
            progressDialog.show();

        }
    }

    /**
     * 获得压缩后的视频路径
     */
    private String getCompressedVideoPath() {

        // Same folder as getPath. The file is named after the current time in milliseconds with
        // ".mp4" added.
        String inputPath = Environment.getExternalStorageDirectory() + "/flcc" + "/media/";
        File file = new File(inputPath);
        file.mkdirs();
        String suffix = System.currentTimeMillis() + ".mp4";
        return inputPath + suffix;
    }

    /**
     * 删除压缩后的视频文件
     */
    private void deleteCompressedVideo() {
        // An empty path means there is no output to delete. Any exception thrown while deleting is
        // caught and ignored.
        if (!compressedVideoPath.equals("")) {
            try {
                File file = new File(compressedVideoPath);
                if (file != null && file.exists()) {
                    file.delete();
                }
                compressedVideoPath = null;
            } catch (Exception e) {
            }
        }
    }

    /**
     * 初始化OSS
     */
    public OssUploader initOSS(String endpoint, String bucket, OssListener listener) {
        // The credentials provider gets its tokens from the app's token URL instead of keys built
        // into the client.
        OSSAuthCredentialsProvider ossAuthCredentialsProvider = new OSSAuthCredentialsProvider(ApiUrls.appOssTokenUrl);
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时
        conf.setSocketTimeout(15 * 1000); // socket超时
        conf.setMaxConcurrentRequest(5); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数

        // The client uses the application context, so it does not hold this activity.
        OSSClient ossClient = new OSSClient(getApplicationContext(), endpoint, ossAuthCredentialsProvider, conf);

        // 文件上传
        OssUploader ossUploader = new OssUploader(ossClient, bucket);
        return ossUploader;

    }

    private UserCenterApi uploadApi;

    /**
     * 上传记录到服务器
     */
    private void uploadUserRecord(String userId, String fileInfo, int fileType) {
        // The API proxy is created on the first record and reused after that.
        if (uploadApi == null) {
            uploadApi = RetrofitClient.getInstance().getRetrofit().create(UserCenterApi.class);
        }
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("fileInfo", fileInfo);
        map.put("fileType", fileType + "");
        // The request runs on an io thread, and its result arrives on the main thread, where a
        // broadcast reports the outcome.
        uploadApi.submitUserAction("fulu/userUploadRecord", map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CommonBean commonBean) {
                        // Only a true status broadcasts ACTION_UPLOAD_SUCCESS; a false status and
                        // a request error both broadcast ACTION_UPLOAD_FAILURE.
                        if (commonBean.status) {
//                            隔空上传成功
                            Intent intent = new Intent(UploadActions.ACTION_UPLOAD_SUCCESS);
                            sendBroadcast(intent);
                        } else {
//                            隔空上传失败！
                            Intent intent = new Intent(UploadActions.ACTION_UPLOAD_FAILURE);
                            sendBroadcast(intent);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        //                            隔空上传失败！
                        Intent intent = new Intent(UploadActions.ACTION_UPLOAD_FAILURE);
                        sendBroadcast(intent);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

}
