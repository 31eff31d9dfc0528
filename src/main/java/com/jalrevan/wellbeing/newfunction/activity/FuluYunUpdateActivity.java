/*
 * Shows a user's cloud storage space and uploads newly picked photos and videos into it. On start
 * the presenter loads account info and the space listing, and a bound UploadService receives the
 * files to send. A pick result adds images to the service queue at once, while each video is first
 * compressed and queued when its compression succeeds. A Handler polls the service's uploaded byte
 * count every 500 ms and turns it into a dialog percentage until the batch ends. Then the space is
 * reloaded, and bindUserSpace refreshes the quota bar, the counts and the three horizontal lists.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.util.AbSharedUtil;
import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.vincent.videocompressor.VideoCompress;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.activity.DynamicActivity;
import com.jalrevan.wellbeing.global.MyApplication;
import com.jalrevan.wellbeing.newfunction.adapter.MediaAdapter;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.AcountInfoBean;
import com.jalrevan.wellbeing.newfunction.bean.UploadFileBean;
import com.jalrevan.wellbeing.newfunction.bean.UserSpaceBean;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.oss.OssListener;
import com.jalrevan.wellbeing.newfunction.oss.client.OssUploader;
import com.jalrevan.wellbeing.newfunction.oss.client.UploadService;
import com.jalrevan.wellbeing.newfunction.presenter.FuluYunPresenter;
import com.jalrevan.wellbeing.utils.GlideImageLoader;
import com.jalrevan.wellbeing.view.ImagePagerActivity;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FuluYunUpdateActivity extends BaseActivity {
    @BindView(R.id.goto_upload)
    RelativeLayout gotoUpload;
    @BindView(R.id.pictrue_recyclerview)
    RecyclerView pictrueRecyclerview;
    @BindView(R.id.pictrue_go)
    LinearLayout pictrueGo;
    @BindView(R.id.video_recyclerview)
    RecyclerView videoRecyclerview;
    @BindView(R.id.video_go)
    LinearLayout videoGo;
    @BindView(R.id.orther_recyclerview)
    RecyclerView ortherRecyclerview;
    @BindView(R.id.orther_go)
    LinearLayout ortherGo;
    @BindView(R.id.pb_update_progress1)
    ProgressBar pbUpdateProgress1;
    @BindView(R.id.upload_img)
    ImageView uploadImg;
    @BindView(R.id.upload_label)
    TextView uploadLabel;
    @BindView(R.id.upload_right)
    ImageView uploadRight;
    @BindView(R.id.pictrue_count)
    TextView pictrueCount;
    @BindView(R.id.video_count)
    TextView videoCount;
    @BindView(R.id.orther_count)
    TextView ortherCount;
    @BindView(R.id.fuluyun_name)
    TextView fuluyunName;
    @BindView(R.id.fuluyun_jiazuname)
    TextView fuluyunJiazuname;
    @BindView(R.id.fuluyun_headimg)
    ImageView fuluyun_headimg;
    @BindView(R.id.fuluyun_use)
    TextView fuluyunUse;
    @BindView(R.id.fuluyun_updateelev)
    TextView fuluyunUpdateelev;
    private String TAG = "FuluyunActivity";
    private MediaAdapter<UserSpaceBean.DataBean.ImageBean> pictureAdapter;
    private MediaAdapter<UserSpaceBean.DataBean.VideoBean> videoAdapter;
    private MediaAdapter<UserSpaceBean.DataBean.OrtherBean> otherAdapter;
    /**
     * Items returned by the picker for the current batch; replaced on every pick result.
     */
    private List<LocalMedia> selectList;
    private Intent serviceIntent;
    /**
     * Number of files in the current batch, used only in the dialog's status text.
     */
    private int selectCount;
    /**
     * Image URLs in server order, filled by bindUserSpace, so a position in the picture list
     * indexes the same image here.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();
    /**
     * Remote keys of images queued in the current batch; deletePendingFiles removes these objects
     * when the batch has to be dropped.
     */
    private ArrayList<String> pendingRemoteKeys = new ArrayList<>();
    /**
     * Set when the upload service connects and reset to null when it disconnects; the progress
     * poll checks for null before reading the uploaded size.
     */
    private UploadService.UploadBinder uploadBinder;
    private int uploadRetryCount;
    private List<UserSpaceBean.DataBean.ImageBean> imageItems = new ArrayList<>();
    private List<UserSpaceBean.DataBean.VideoBean> videoItems = new ArrayList<>();
    private List<UserSpaceBean.DataBean.OrtherBean> otherItems = new ArrayList<>();
    private int MAX_LENGTH = 20 * 1024 * 1024;//20M
    private AlertDialog progressDialog = null;
    private ProgressBar progressBar;
    private TextView dialogTipView;
    private TextView dialogStatusView;
    private TextView dialogPercentView;
    /**
     * Local output path of the compressed video; empty means there is nothing to clean up, and
     * deleteCompressedVideo resets it to empty after a delete.
     */
    private String compressedVideoPath = "";
    /**
     * Text shown until bindUserSpace runs; totalSpace is in GB and usedSpaceText in MB, and both
     * are passed on as strings to the storage purchase screen.
     */
    private String totalSpace = "1", usedSpaceText = "100";
    /**
     * Sum of the local file sizes of the batch in bytes; it is the denominator of the progress
     * percentage, and zero means no batch is running.
     */
    private long totalSize;
    // true while the used space is still below the quota, i.e. uploading is allowed
    private boolean hasFreeSpace;

    @Override
    protected int setupView() {
        return R.layout.activity_fuluyun;
    }

    protected FuluYunPresenter createPresenter() {
        return new FuluYunPresenter();
    }


    @Override
    protected void initView() {
        // Binding must happen first, because every @BindView field used below is null until it
        // does.
        ButterKnife.bind(this);
        // On API 23 and later, camera and audio permission are requested together when camera
        // permission is missing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{
                        Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO}, 10000);
            }
        }

        // The same intent is used to bind in both branches; onDestroy unbinds through
        // uploadConnection.
        serviceIntent = new Intent(FuluYunUpdateActivity.this, UploadService.class);
        // A type of 2 means the screen shows another user's space, taken from the intent extras,
        // instead of the signed-in user from shared preferences.
        if (getIntent().getIntExtra("type", 0) == 2) {
            fuluyunName.setText(getIntent().getStringExtra("name"));
            fuluyunJiazuname.setText(getIntent().getStringExtra("jiazuName"));
            GlideImageLoader.loadAvatar(FuluYunUpdateActivity.this, getIntent().getStringExtra("photo"), fuluyun_headimg, 60, 60);
            // This label text is what onViewClicked later checks to tell the two modes apart, so
            // it must keep containing the marker text.
            uploadLabel.setText("查看云动态");
            fuluyunUpdateelev.setVisibility(View.GONE);
            initRecyclerViews();
            ((FuluYunPresenter) mPresenter).loadAccountInfo(getIntent().getIntExtra("id", 0));
            ((FuluYunPresenter) mPresenter).loadUserSpace(getIntent().getIntExtra("id", 0));
            bindService(serviceIntent, uploadConnection, BIND_AUTO_CREATE);

        } else {
            // A null stored name falls back to a default label, and a null photo skips loading the
            // avatar.
            fuluyunName.setText(AbSharedUtil.getString(this, "userName") == null ? "用户" : AbSharedUtil.getString(this, "userName"));
            if (AbSharedUtil.getString(this, "userPhoto")!=null){
                GlideImageLoader.loadAvatar(FuluYunUpdateActivity.this, AbSharedUtil.getString(this, "userPhoto"), fuluyun_headimg, 60, 60);
            }
            // An empty stored family name shows a placeholder label instead.
            fuluyunJiazuname.setText(AbSharedUtil.getString(this, "familyName").equals("") ? "未创建" : AbSharedUtil.getString(this, "familyName"));
            ((FuluYunPresenter) mPresenter).loadAccountInfo(AbSharedUtil.getInt(this, "userId"));
            // The image and video lists each start with one item whose isend flag is set;
            // bindUserSpace replaces it once the server returns items for that list.
            UserSpaceBean.DataBean.ImageBean imageBean = new UserSpaceBean.DataBean.ImageBean();
            imageBean.isend = true;
            imageItems.add(imageBean);
            UserSpaceBean.DataBean.VideoBean videoBean = new UserSpaceBean.DataBean.VideoBean();
            videoBean.isend = true;
            videoItems.add(videoBean);
            initRecyclerViews();
            bindService(serviceIntent, uploadConnection, BIND_AUTO_CREATE);
        }

    }

    private void initRecyclerViews() {
        // bindUserSpace edits imageItems and then calls notifyDataSetChanged on this adapter, so
        // this list and the adapter have to stay paired.
        pictureAdapter = new MediaAdapter<>(R.layout.item_media, imageItems, 1);
        pictrueRecyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        pictrueRecyclerview.setAdapter(pictureAdapter);
        pictureAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is passed to the image pager as the start index into imageUrls.
                imageBrower(position, imageUrls);
            }
        });
        pictureAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only a child view with the media_addnew id opens the image picker; other child
                // clicks do nothing.
                if (view.getId() == R.id.media_addnew) {
                    PictureSelector.create(FuluYunUpdateActivity.this)
                            .openGallery(PictureMimeType.ofImage()).maxSelectNum(9)
                            .minSelectNum(1)
                            .imageSpanCount(4)
                            .selectionMode(PictureConfig.MULTIPLE)
                            .previewImage(true)
                            .synOrAsy(true)
                            .videoMaxSecond(600)
                            .videoMinSecond(1)
                            .compress(true)
                            .compressSavePath(getPath())//压缩图片保存地址
                            .forResult(PictureConfig.CHOOSE_REQUEST);
                }
            }
        });
        videoAdapter = new MediaAdapter<>(R.layout.item_media, videoItems, 2);
        videoRecyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        videoRecyclerview.setAdapter(videoAdapter);
        videoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The stored fileName of the clicked video goes to the player as its URL.
                playVideo(videoItems.get(position).fileName);
            }
        });
        videoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.media_addnew) {
                    PictureSelector.create(FuluYunUpdateActivity.this).openGallery(PictureMimeType.ofVideo())
                            .maxSelectNum(9)//最大图片选择数量
                            .minSelectNum(1)//最小选择数量
                            .imageSpanCount(4)//每行显示个数
                            .selectionMode(PictureConfig.MULTIPLE)
                            .previewImage(true)// 是否可预览图片
                            .synOrAsy(true)
                            .videoMaxSecond(10 * 60)
                            .videoMinSecond(1)
                            .compress(true)// 是否压缩
                            .compressSavePath(getPath())//压缩图片保存地址
                            .forResult(PictureConfig.CHOOSE_REQUEST);
                }
            }
        });
        otherAdapter = new MediaAdapter<>(R.layout.item_media, otherItems, 3);
        ortherRecyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        ortherRecyclerview.setAdapter(otherAdapter);
        otherAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Any tap in the other-files row opens the full list screen instead of the single
                // file.
                Intent toDown = new Intent(FuluYunUpdateActivity.this, MoreFileListActivity.class);
                toDown.putExtra("type", 3);
                startActivity(toDown);
            }
        });


        // In type 2 mode initView has already asked for the space listing by intent id, so here
        // the current user's listing is loaded only in the other mode.
        if (getIntent().getIntExtra("type", 0) != 2) {
            showDialog();
            ((FuluYunPresenter) mPresenter).loadUserSpace(getID());
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected BasePresenter bindPresenter() {
        return createPresenter();
    }

    /**
     * Losing the network during an upload drops the batch, removing queued remote images and the
     * compressed video and closing the dialog. Regaining it reloads the space. Any exception in
     * either path is ignored.
     */
    @Override
    public void onNetChange(int netType) {
        try {
            if (!isNetConnect()) {
                if (progressDialog != null) {
                    deletePendingFiles();
                    deleteCompressedVideo();
                    progressDialog.dismiss();
                    progressDialog = null;
                }
            } else {
                showDialog();
                ((FuluYunPresenter) mPresenter).loadUserSpace(getID());
            }
        } catch (Exception e) {

        }
    }


    @Override
    protected ArrayList<Object> cancelNetWork() {
        return null;
    }

    /**
     * Back, upload, the three row links and the upgrade button all share this handler.
     */
    @OnClick({R.id.tv_back_topstyle, R.id.goto_upload, R.id.pictrue_go, R.id.video_go, R.id.orther_go, R.id.fuluyun_updateelev})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back_topstyle:
                finish();
                break;
            case R.id.goto_upload:
                // The label holds the marker text only in type 2 mode, where the button opens that
                // user's activity feed instead of uploading.
                if (!uploadLabel.getText().toString().contains("云动态")) {
                    // hasFreeSpace is true while usage is below quota, so the picker opens only in
                    // that case. Otherwise the user is offered the storage purchase screen.
                    if (hasFreeSpace) {
                        openMediaPicker();
                    } else {
                        // Over quota: the dialog offers the purchase screen, passing the current
                        // quota and usage strings.
                        AlertDialog.Builder bd = new AlertDialog.Builder(FuluYunUpdateActivity.this);
                        bd.setMessage("云空间不足，不能上传，去升级？");
                        bd.setPositiveButton("升级", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent toUpdate = new Intent(FuluYunUpdateActivity.this, BuyStorageSpaceActivity.class);
                                toUpdate.putExtra("totalspace", totalSpace);
                                toUpdate.putExtra("currentspace", usedSpaceText);
                                startActivity(toUpdate);
                                dialog.dismiss();
                            }
                        });
                        bd.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        bd.show();
                    }


                } else {
                    Intent toDyn = new Intent(this, DynamicActivity.class);
                    toDyn.putExtra("id", getIntent().getIntExtra("id", 0));
                    toDyn.putExtra("type", 2);
                    startActivity(toDyn);
                }

                break;
            case R.id.pictrue_go:
                if (!uploadLabel.getText().toString().contains("云动态")) {
                    Intent toDown = new Intent(FuluYunUpdateActivity.this, MoreFileListModifyActivity.class);
                    toDown.putExtra("type", 1);
                    startActivity(toDown);
                } else {
                    // In type 2 mode the list screen also gets the viewed user's id and showDyn
                    // set to false; otherwise it opens with only the type.
                    Intent toDown = new Intent(FuluYunUpdateActivity.this, MoreFileListModifyActivity.class);
                    toDown.putExtra("type", 1);
                    toDown.putExtra("id", getIntent().getIntExtra("id", 0));
                    toDown.putExtra("showDyn", false);
                    startActivity(toDown);

                }

                break;
            case R.id.video_go:
                if (!uploadLabel.getText().toString().contains("云动态")) {
                    Intent toDown = new Intent(FuluYunUpdateActivity.this, MoreFileListModifyActivity.class);
                    toDown.putExtra("type", 2);
                    startActivity(toDown);
                } else {
                    Intent toDown = new Intent(FuluYunUpdateActivity.this, MoreFileListModifyActivity.class);
                    toDown.putExtra("type", 2);
                    toDown.putExtra("id", getIntent().getIntExtra("id", 0));
                    toDown.putExtra("showDyn", false);
                    startActivity(toDown);
                }
                break;
            case R.id.orther_go:
                if (!uploadLabel.getText().toString().contains("云动态")) {
                    Intent toDown = new Intent(FuluYunUpdateActivity.this, MoreFileListModifyActivity.class);
                    toDown.putExtra("type", 3);
                    startActivity(toDown);
                } else {
                    Intent toDown = new Intent(FuluYunUpdateActivity.this, MoreFileListModifyActivity.class);
                    toDown.putExtra("type", 3);
                    toDown.putExtra("id", getIntent().getIntExtra("id", 0));
                    toDown.putExtra("showDyn", false);
                    startActivity(toDown);
                }

                break;
            case R.id.fuluyun_updateelev:
                // The upgrade button skips the quota check and opens the purchase screen directly.
                Intent toUpdate = new Intent(FuluYunUpdateActivity.this, BuyStorageSpaceActivity.class);
                toUpdate.putExtra("totalspace", totalSpace);
                toUpdate.putExtra("currentspace", usedSpaceText);
                startActivity(toUpdate);
                break;
        }
    }

    /**
     * Builds an OSS client whose credentials come from the app's token URL, then wraps it with the
     * bucket name in an OssUploader. The listener argument is not used here.
     */
    public OssUploader initOSS(String endP, String bucketName, OssListener listener) {
        OSSAuthCredentialsProvider credentialProvider = new OSSAuthCredentialsProvider(ApiUrls.appOssTokenUrl);
        ClientConfiguration conf = new ClientConfiguration();
        // Connection and socket timeouts are 15 seconds, with at most 5 concurrent requests and 2
        // retries per failed request.
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000);
        conf.setMaxConcurrentRequest(5);
        conf.setMaxErrorRetry(2);
        OSSClient oss = new OSSClient(getApplicationContext(), endP, credentialProvider, conf);

        return new OssUploader(oss, bucketName);
    }


    /**
     * Unlike the row pickers, this one allows images and videos together, up to 9 items, with a
     * video length limit of 10 × 600 = 6000 seconds.
     */
    public void openMediaPicker() {
        PictureSelector.create(FuluYunUpdateActivity.this)
                .openGallery(PictureMimeType.ofAll()).maxSelectNum(9)//最大图片选择数量
                .minSelectNum(1)//最小选择数量
                .imageSpanCount(4)//每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)// 是否可预览图片
                .synOrAsy(true)
                .videoMaxSecond(10 * 600)
                .videoMinSecond(1)
                .compress(true)// 是否压缩
                .compressSavePath(getPath())//压缩图片保存地址
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Only a successful CHOOSE_REQUEST result starts an upload; other codes and cancelled picks
     * are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // Without a network the batch is not started and only a toast is shown.
                    if (isNetConnect()) {
                        // The shared upload counters are reset so the new batch's progress starts
                        // from zero.
                        MyApplication.getInstance().functionManager.currentProgress = 0;
                        MyApplication.getInstance().functionManager.uploadedBytes = 0;
                        selectList = PictureSelector.obtainMultipleResult(data);
                        selectCount = selectList.size();
                        // The date string becomes a folder segment of every remote key in this
                        // batch.
                        String dateStr = new SimpleDateFormat("yyyyMMdd").format(new Date());
                        totalSize = 0;
                        logBuffer.setLength(0);
                        logBuffer.append("[");

                        // Sizes are summed the same way files are sent, using the compressed copy
                        // when the picker made one, so the percentage can reach 100.
                        for (LocalMedia media : selectList) {
                            if (media.isCompressed()) {
                                totalSize += new File(media.getCompressPath()).length();
                            } else {
                                totalSize += new File(media.getPath()).length();
                            }
                        }
                        showUploadDialog(selectCount + "个文件正在上传中", "0%", 0);
                        // Leftovers from the previous batch are cleared so a later cleanup cannot
                        // delete objects that finished uploading.
                        pendingRemoteKeys.clear();
                        compressedVideoPath = "";
                        for (final LocalMedia media : selectList) {
                            try {
                                // Videos take the asynchronous compression path, and images are
                                // queued on the spot.
                                if (isVideo(media.getPath())) {
                                    // compressedVideoPath records this output so the cleanup
                                    // helpers can delete the local copy after success, failure or
                                    // a lost network.
                                    final String videoPath = createVideoOutputPath();
                                    compressedVideoPath = videoPath;
                                    // compressVideoLow runs in the background; the video reaches
                                    // the upload queue only from onSuccess, so images of the same
                                    // batch may start sending first.
                                    VideoCompress.compressVideoLow(media.getPath(), videoPath, new VideoCompress.CompressListener() {
                                        @Override
                                        public void onProgress(float percent) {

                                        }

                                        @Override
                                        public void onFail() {
                                            deleteCompressedVideo();
                                            compressedVideoPath = "";
                                            if (progressDialog != null) {
                                                progressDialog.dismiss();
                                                progressDialog = null;
                                            }
                                        }

                                        @Override
                                        public void onStart() {
                                            showUploadDialog(selectCount + "文件正在压缩中...", "请稍后", 0);
                                            setDialogTip("文件正在压缩");
                                        }

                                        @Override
                                        public void onSuccess() {
                                            // From here on, progress counts this video by its
                                            // compressed file's size instead of the original's.
                                            totalSize = totalSize - new File(media.getPath()).length() + new File(videoPath).length();
                                            showUploadDialog(selectCount + "文件正在上传中", "0%", 0);
                                            setDialogTip("上传文件");
                                            // The remote key is
                                            // "video/<yyyyMMdd>/<userId>/<millis><7 digits>.mp4".
                                            // (Math.random() + 1) × 1000000 lies between 1000000
                                            // and 2000000, so its first seven characters are
                                            // always seven digits starting with 1, for example
                                            // "1384729".
                                            UploadFileBean fileBean = new UploadFileBean("video/" + dateStr + "/" + AbSharedUtil.getInt(FuluYunUpdateActivity.this, "userId") + "/" +
                                                    System.currentTimeMillis() + ("" + (Math.random() + 1) * 1000000).substring(0, 7) + ".mp4", (int) new File(videoPath).length(),
                                                    videoPath);
                                            // uploadBinder must already be connected here; the
                                            // service was bound in initView.
                                            uploadBinder.addFile(fileBean);
                                            // Starts the progress poll for this video once it is
                                            // queued.
                                            mHandler.sendEmptyMessage(2);

                                        }
                                    });
                                    // Skips the poll start below, since this video's poll starts
                                    // in onSuccess.
                                    continue;
                                } else {
                                    // Same key scheme as videos, but under "image/" and ending in
                                    // ".jpeg".
                                    String remoteKey = "image/" + dateStr + "/" + AbSharedUtil.getInt(FuluYunUpdateActivity.this, "userId") + "/" +
                                            System.currentTimeMillis() + ("" + (Math.random() + 1) * 1000000).substring(0, 7) + ".jpeg";
                                    pendingRemoteKeys.add(remoteKey);
                                    // The picker's compressed copy is sent when there is one, as
                                    // the batch size above counted it.
                                    String localPath = media.isCompressed() ? media.getCompressPath() : media.getPath();
                                    UploadFileBean fileBean = new UploadFileBean(remoteKey, (int) new File(localPath).length()
                                            , localPath);
                                    uploadBinder.addFile(fileBean);
                                }
                                // Each queued image also sends message 2, and every message 2
                                // reschedules itself.
                                mHandler.sendEmptyMessage(2);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    } else {
                        showToast("无法上传，请检查网络链接");
                    }

                    break;
            }
        }
    }

    /**
     * Path of the folder the picker saves compressed images into; mkdirs creates it when missing,
     * and the same path is returned either way.
     */
    private String getPath() {
        String path = Environment.getExternalStorageDirectory() + "/flcc/media/";
        File file = new File(path);
        if (file.mkdirs()) {
            return path;
        }
        return path;
    }

    /**
     * When mkdirs creates the folder, the bare directory is returned. Otherwise the result is a
     * .mp4 file inside it, named by the millisecond and seven random digits, so videos of one batch
     * get files of their own.
     */
    private String createVideoOutputPath() {
        String path = Environment.getExternalStorageDirectory() + "/flcc/media/";
        File file = new File(path);
        if (file.mkdirs()) {
            return path;
        }
        return path + System.currentTimeMillis() + ("" + (Math.random() + 1) * 1000000).substring(0, 7) + ".mp4";
    }

    /**
     * Decides by the text after the last dot, lower-cased, checked against the combined extension
     * string. A path without a dot is checked as a whole.
     */
    private boolean isVideo(String path) {
        String[] split = path.split("\\.");

        // For example "DCIM/clip.MP4" splits to the last part "MP4", which lower-cases to "mp4",
        // found in the combined string, so the file is treated as video.
        if ("3gpmp4flvmkvavi".contains(split[split.length - 1].toLowerCase())) {
            return true;
        }
        return false;

    }

    /**
     * Refreshes usage text, the upload permission flag, the quota bar, the three counts and the
     * lists from one server response.
     */
    public void bindUserSpace(UserSpaceBean spaceBean) {
        DecimalFormat df = new DecimalFormat("#0.00");
        // useSpace is in bytes: 536870912 / (1024 × 1024) formats as "512.00" MB.
        usedSpaceText = df.format(spaceBean.data.userSpace.useSpace / (1024.0 * 1024));
        totalSpace = spaceBean.data.userSpace.totalSpace + "";
        fuluyunUse.setText("已使用" + usedSpaceText + "MB/" + totalSpace + "G");
        // Compares used megabytes with the quota converted to megabytes (GB × 1024). For example,
        // "512.00" used of "1" GB gives 512 - 1024 = -512, which is below zero, so uploading stays
        // allowed. At exactly the quota, overQuotaMb is 0 and uploading is refused.
        double overQuotaMb = Double.parseDouble(usedSpaceText) - Double.parseDouble(totalSpace) * 1024;
        if (overQuotaMb >= 0) {
            hasFreeSpace = false;
        } else {
            hasFreeSpace = true;
        }

        // Example: 512 MB used of 1 GB gives 512 / 1024 = 0.5, so the bar shows 50. The cast
        // truncates, so 0.999 shows 99.
        double usedMb = spaceBean.data.userSpace.useSpace / (1024.0 * 1024);
        double totalGb = spaceBean.data.userSpace.totalSpace;
        double usedShare = usedMb / (totalGb * 1024);
        int usedPercent = (int) (usedShare * 100);

        pbUpdateProgress1.setProgress(usedPercent);
        pictrueCount.setText("照片（" + spaceBean.data.imageCount + ")");
        videoCount.setText("视频（" + spaceBean.data.videoCount + ")");
        ortherCount.setText("其他（" + spaceBean.data.otherCount + ")");
        // A list is replaced only when the server sends a non-empty one; an empty or null list
        // leaves the current items, placeholder included, on screen.
        if (spaceBean.data.imageList != null && spaceBean.data.imageList.size() > 0) {
            imageItems.clear();
            imageItems.addAll(spaceBean.data.imageList);
            pictureAdapter.notifyDataSetChanged();
            // imageUrls is rebuilt in the same order as imageItems so that click positions line
            // up.
            imageUrls.clear();
            for (UserSpaceBean.DataBean.ImageBean bean : spaceBean.data.imageList) {
                imageUrls.add(bean.fileName);
            }

        }
        if (spaceBean.data.videoList != null && spaceBean.data.videoList.size() > 0) {
            videoItems.clear();
            videoItems.addAll(spaceBean.data.videoList);
            videoAdapter.notifyDataSetChanged();

        }
        if (spaceBean.data.otherList != null && spaceBean.data.otherList.size() > 0) {
            otherItems.clear();
            otherItems.addAll(spaceBean.data.otherList);
            otherAdapter.notifyDataSetChanged();

        }

    }

    /**
     * Opens the player screen with the given URL as its only extra.
     */
    public void playVideo(String url) {

        Intent i = new Intent(FuluYunUpdateActivity.this, PlayVideoActivity.class);
        i.putExtra("url", url);
        startActivity(i);


    }

    /**
     * Passes the full URL list and the start index to the image pager.
     */
    protected void imageBrower(int position, ArrayList<String> urls) {
        Intent intent = new Intent(getApplicationContext(), ImagePagerActivity.class);
        intent.putExtra("image_urls", urls);
        intent.putExtra("image_index", position);
        // 打开activity
        startActivity(intent);

    }

    /**
     * Runs on the main thread's looper, so it can touch dialog views. Message 2 is the progress
     * poll, message 1 and message 3 delete the compressed video, and message 4 also deletes queued
     * remote images.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                uploadRetryCount++;
                deleteCompressedVideo();
                uploadRetryCount = 0;
            }
            if (msg.what == 2) {

                // totalSize of zero means there is no batch to measure, so the handler closes the
                // dialog and reloads the space instead of dividing by zero.
                if (totalSize != 0) {
                    if (uploadBinder != null) {
                        // Example: 5,242,880 bytes uploaded of a 10,485,760-byte batch gives
                        // 5242880 × 100 / 10485760 = 50 percent.
                        int progress = (int) (uploadBinder.getUploadedSize() * 100 / totalSize);
                        updateUploadProgress(progress);
                        // The poll continues every 500 ms only while the service is connected;
                        // with no binder the poll stops here.
                        mHandler.sendEmptyMessageDelayed(2, 500);
                    }
                    // Reaching 100 closes the dialog; the poll keeps running and reads the bar
                    // again on its next tick.
                    if (progressBar.getProgress() == 100 && progressDialog != null) {
                        progressDialog.dismiss();
                        progressDialog = null;



                    }
                } else {
                    // Cleanup and reload run on this path.
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                        progressDialog = null;
                    }
                    deleteCompressedVideo();
                    ((FuluYunPresenter) mPresenter).loadUserSpace(getID());
                    uploadRetryCount = 0;
                }
            }
            if (msg.what == 3) {
                deleteCompressedVideo();
            }
            if (msg.what == 4) {
                deletePendingFiles();
                deleteCompressedVideo();
            }

        }
    };
    /**
     * Receives the service's binder when bindService completes, which happens asynchronously after
     * initView.
     */
    private ServiceConnection uploadConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            uploadBinder = (UploadService.UploadBinder) service;

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            uploadBinder = null;
        }
    };
    /**
     * Cleared and opened with "[" at the start of each batch.
     */
    private StringBuffer logBuffer = new StringBuffer();

    /**
     * Creates the non-cancelable dialog on first use and keeps its view references; later calls
     * only update the bar and the two texts, so a batch reuses one dialog.
     */
    private void showUploadDialog(String status, String percent, int progress) {
        if (progressDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_uploadfile, null);
            progressBar = (ProgressBar) view.findViewById(R.id.pb_upload_progress1);
            dialogTipView = (TextView) view.findViewById(R.id.dialog_tip);
            dialogStatusView = (TextView) view.findViewById(R.id.uploaddialog_content1);
            dialogPercentView = (TextView) view.findViewById(R.id.uploaddialog_content2);
            progressBar.setProgress(progress);
            dialogStatusView.setText(status);
            dialogPercentView.setText(percent);
            builder.setView(view);
            builder.setCancelable(false);

            progressDialog = builder.show();
        } else {
            progressBar.setProgress(progress);
            dialogStatusView.setText(status);
            dialogPercentView.setText(percent);
        }
    }

    /**
     * Does nothing until showUploadDialog has inflated the dialog views.
     */
    private void updateUploadProgress(int percent) {
        if (progressBar != null) {
            progressBar.setProgress(percent);
            dialogPercentView.setText("已完成" + percent + "%");
        }
    }

    /**
     * Ignored before the dialog exists.
     */
    private void setDialogTip(String text) {
        if (dialogTipView != null) {
            dialogTipView.setText(text);
        }
    }

    /**
     * Remote objects are removed one by one through functionManager, and the list is cleared so a
     * later call does not delete them again. The local compressed copy is removed as well.
     */
    public void deletePendingFiles() {
        // Only image keys are recorded in this list; queued videos are handled by the compressed
        // file cleanup below.
        if (pendingRemoteKeys.size() > 0) {
            for (String key : pendingRemoteKeys) {
                MyApplication.getInstance().functionManager.deleteObject(key);
            }
            pendingRemoteKeys.clear();
        }
        if (!compressedVideoPath.equals("")) {
            deleteCompressedVideo();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The progress poll and the upload service binding made in initView end with the screen.
        mHandler.removeCallbacksAndMessages(null);
        unbindService(uploadConnection);
    }

    /**
     * A missing file is skipped, but the path is still cleared; a delete error leaves the path as
     * it was.
     */
    private void deleteCompressedVideo() {
        if (!compressedVideoPath.equals("")) {
            try {
                File file = new File(compressedVideoPath);
                if (file.exists()) {
                    file.delete();
                }
                compressedVideoPath = "";
            } catch (Exception e) {

            }
        }
    }

    /**
     * Account info from the presenter is accepted but nothing is done with it.
     */
    public void onAccountInfo(AcountInfoBean.DataBean dataBean) {

    }
}
