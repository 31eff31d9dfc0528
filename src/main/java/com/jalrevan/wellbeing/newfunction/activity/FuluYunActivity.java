/*
 * Shows a cloud storage space, with used and total space, a usage bar, and horizontal lists of
 * images, videos and other files, and uploads media picked from the device to OSS. With intent
 * type 2 it shows another user's space by the passed id and links to their dynamics instead of
 * uploading. Otherwise onActivityResult sizes the picked batch, compresses videos, builds object
 * keys and hands each file to the OssUploader kept on MyApplication, which is bound to mHandler.
 * mHandler counts SUCCESS messages, builds JSON arrays of names and sizes, and after the last file
 * sends them to the presenter. uploadedCount, totalFileCount, totalSize, uploadedKeys and
 * compressedPath are shared across these steps; a network loss during an upload deletes the
 * recorded keys.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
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
import com.jalrevan.wellbeing.newfunction.bean.UserSpaceBean;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.oss.OssListener;
import com.jalrevan.wellbeing.newfunction.oss.client.OssUploader;
import com.jalrevan.wellbeing.newfunction.presenter.FuluYunPresenter;
import com.jalrevan.wellbeing.utils.GlideImageLoader;
import com.jalrevan.wellbeing.view.ImagePagerActivity;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 类描述：福禄云
 */
public class FuluYunActivity extends BaseActivity {

    @BindView(R.id.fuluyun_name)
    TextView fuluyunName;
    @BindView(R.id.fuluyun_jiazuname)
    TextView fuluyunJiazuname;
    @BindView(R.id.upload_img)
    ImageView uploadImg;
    @BindView(R.id.upload_label)
    TextView uploadLabel;
    @BindView(R.id.upload_right)
    ImageView uploadRight;
    @BindView(R.id.goto_upload)
    RelativeLayout gotoUpload;
    @BindView(R.id.pb_update_progress1)
    ProgressBar pbUpdateProgress1;
    @BindView(R.id.fuluyun_updateelev)
    TextView fuluyunUpdateelev;
    @BindView(R.id.fuluyun_use)
    TextView fuluyunUse;
    private String TAG = "FuluyunActivity";
    @BindView(R.id.fuluyun_headimg)
    ImageView fuluyun_headimg;
    /**
     * Rebuilt in showUserSpace from each ImageBean's fileName in server order, so an image's
     * adapter position picks the matching URL for the pager.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();

    private ProgressBar progressBar; // 进度条
    private AlertDialog progressDialog = null; // 进度条Dialog
    private TextView dialogTipView, dialogContentView1, dialogContentView2; // 对话框提示和文字
    /**
     * Incremented per SUCCESS message and set back to zero when a batch finishes, when the
     * PROGRESS branch sees a zero total size, or when the network drops during an upload.
     */
    private int uploadedCount = 0; // 已上传成功的文件数量
    private int totalFileCount = 0; // 需要上传的文件总数量
    private List<LocalMedia> selectList; // 选择的文件列表
    /**
     * Divisor for every progress percentage in mHandler. It is recomputed per batch and adjusted
     * when a video's compressed copy replaces the original; the PROGRESS branch treats zero as a
     * special case instead of dividing.
     */
    private long totalSize = 0; // 文件总大小
    private ArrayList<String> uploadedKeys = new ArrayList<>(); // 已经上传的文件key，以便取消时删除
    /**
     * Each buffer is reset to "[" at batch start and receives one entry with a trailing comma per
     * successful file. After the last file the comma is swapped for "]", so a length of 1 means no
     * file of that kind.
     */
    private StringBuffer jsonBuffer = new StringBuffer(); // 缓存上传的图片信息数据：fileName和fileSize
    private StringBuffer videoJsonBuffer = new StringBuffer(); // 缓存上传的视频信息数据：fileName和fileSize

    @BindView(R.id.pictrue_go)
    LinearLayout pictrueGo;
    @BindView(R.id.pictrue_count)
    TextView pictrueCount;
    @BindView(R.id.pictrue_recyclerview)
    RecyclerView pictrueRecyclerview;

    @BindView(R.id.video_go)
    LinearLayout videoGo;
    @BindView(R.id.video_count)
    TextView videoCount;
    @BindView(R.id.video_recyclerview)
    RecyclerView videoRecyclerview;

    @BindView(R.id.orther_go)
    LinearLayout ortherGo;
    @BindView(R.id.orther_count)
    TextView ortherCount;
    @BindView(R.id.orther_recyclerview)
    RecyclerView ortherRecyclerview;

    /**
     * The last constructor argument is 1, 2 or 3, the same numbers onViewClicked passes as type to
     * MoreFileListModifyActivity for images, videos and other files.
     */
    private MediaAdapter<UserSpaceBean.DataBean.ImageBean> imageAdapter;
    private MediaAdapter<UserSpaceBean.DataBean.VideoBean> videoAdapter;
    private MediaAdapter<UserSpaceBean.DataBean.OrtherBean> otherAdapter;

    /**
     * The adapters are built over these list objects in initRecyclerViews, and showUserSpace
     * refills the same objects in place before notifying the adapters.
     */
    private List<UserSpaceBean.DataBean.ImageBean> imageList = new ArrayList<>();
    private List<UserSpaceBean.DataBean.VideoBean> videoList = new ArrayList<>();
    private List<UserSpaceBean.DataBean.OrtherBean> otherList = new ArrayList<>();

    /**
     * 1024 * 1024 * 20 equals 20,971,520 bytes.
     */
    private int MAX_LENGTH = 1024 * 1024 * 20;
    /**
     * Starts false, so until showUserSpace has run, the upload button shows the upgrade prompt
     * instead of the picker.
     */
    private boolean hasFreeSpace;
    /**
     * Empty before any video is compressed and null after deleteCompressedFile. Both values mean
     * there is nothing to delete. It is reassigned for each video in a batch, so it holds the
     * latest compressed path.
     */
    private String compressedPath = "";
    /**
     * These defaults are what BuyStorageSpaceActivity receives if space info has not loaded yet.
     * After loading, totalSpace is the quota in GB and currentSpace the used MB with two decimals.
     */
    private String totalSpace = "1";
    private String currentSpace = "100";

    @Override
    protected BasePresenter bindPresenter() {
        // createPresenter supplies a FuluYunPresenter, the type every mPresenter cast in this
        // class expects.
        return createPresenter();
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // Runtime permissions apply from Android M. Only the camera permission is checked; when it
        // is already granted, audio is not requested here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int REQUEST_CODE_CONTACT = 10000;
            String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
            //验证是否已有相机权限
            if (checkSelfPermission(permissions[0]) != PackageManager.PERMISSION_GRANTED) {
                //申请权限
                requestPermissions(permissions, REQUEST_CODE_CONTACT);
            }

        }

        // Type 2 is the read-only view of another user's space. The label text set below is the
        // marker onViewClicked later tests with contains to tell the two modes apart.
        if (getIntent().getIntExtra("type", 0) == 2) {
            // type为2：按传入的id查看空间
            fuluyunName.setText(getIntent().getStringExtra("name"));
            fuluyunJiazuname.setText(getIntent().getStringExtra("jiazuName"));
            GlideImageLoader.loadAvatar(this, getIntent().getStringExtra("photo"), fuluyun_headimg, 60, 60);
            uploadLabel.setText("查看云动态");
            //隐藏掉"升级空间按钮"
            fuluyunUpdateelev.setVisibility(View.GONE);
            // The lists get no isend entry in this mode, and initRecyclerViews skips its own space
            // request for type 2, so both loads are issued here with the intent's id.
            initRecyclerViews();
            ((FuluYunPresenter) mPresenter).loadAccountInfo(getIntent().getIntExtra("id", 0));
            ((FuluYunPresenter) mPresenter).loadUserSpace(getIntent().getIntExtra("id", 0));
            // The uploader is shared through MyApplication. It is created once on a worker thread,
            // and whenever this screen opens its handler is pointed at this activity's mHandler so
            // upload messages reach this instance.
            if (MyApplication.getInstance().functionManager == null) {
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        MyApplication.getInstance().functionManager = initOSS(ApiUrls.ossEndpointUrl, ApiUrls.ossBucketName, null);
                        MyApplication.getInstance().functionManager.setHandler(mHandler);
                    }
                }.start();

            } else {
                MyApplication.getInstance().functionManager.setHandler(mHandler);
            }
        } else {
            // 查看自己的空间
            fuluyunName.setText(AbSharedUtil.getString(this, "userName") == null ? "用户" : AbSharedUtil.getString(this, "userName"));
            if (AbSharedUtil.getString(this, "userPhoto") != null) {
                GlideImageLoader.loadAvatar(this, AbSharedUtil.getString(this, "userPhoto"), fuluyun_headimg, 60, 60);
            }
            fuluyunJiazuname.setText(android.text.TextUtils.isEmpty(AbSharedUtil.getString(this, "familyName")) ? "未创建" : AbSharedUtil.getString(this, "familyName"));
            ((FuluYunPresenter) mPresenter).loadAccountInfo(AbSharedUtil.getInt(this, "userId"));

            // One entry with isend set is added to the image and video lists before the adapters
            // are built. showUserSpace clears a list only when the server returns items for it, so
            // this entry stays while that list is empty.
            UserSpaceBean.DataBean.ImageBean wukong = new UserSpaceBean.DataBean.ImageBean();
            wukong.isend = true;
            imageList.add(wukong);
            UserSpaceBean.DataBean.VideoBean wukong2 = new UserSpaceBean.DataBean.VideoBean();
            wukong2.isend = true;
            videoList.add(wukong2);
            initRecyclerViews();
            if (MyApplication.getInstance().functionManager == null) {
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        MyApplication.getInstance().functionManager = initOSS(ApiUrls.ossEndpointUrl, ApiUrls.ossBucketName, null);
                        MyApplication.getInstance().functionManager.setHandler(mHandler);
                    }
                }.start();

            } else {
                MyApplication.getInstance().functionManager.setHandler(mHandler);
            }
        }

    }

    /**
     * Builds the three horizontal lists. A tap on an image opens the pager at that position and a
     * tap on a video plays its fileName. A tap on an other file opens MoreFileListActivity, and
     * the media_addnew child view opens the picker limited to images or videos. In own-space mode
     * it also shows the base dialog and requests the space by getID().
     */
    private void initRecyclerViews() {
        imageAdapter = new MediaAdapter<>(R.layout.item_media, imageList, 1);
        pictrueRecyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        pictrueRecyclerview.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is used as the index into imageUrls, which showUserSpace fills in
                // the same order as imageList.
                imageBrower(position, imageUrls);
            }
        });
        imageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.media_addnew) {
                    // The result comes back through onActivityResult with CHOOSE_REQUEST, so files
                    // picked here follow the same upload path as openImagePicker.
                    PictureSelector.create(FuluYunActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .maxSelectNum(9)// 最大图片选择数量 int
                            .minSelectNum(1)// 最小选择数量 int
                            .imageSpanCount(4)// 每行显示个数 int
                            .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                            .previewImage(true)// 是否可预览图片 true or false
                            .synOrAsy(true)//同步true或异步false 压缩
                            .videoMaxSecond(600)
                            .videoMinSecond(1)
                            .compress(true)// 是否压缩 true or false
                            .compressSavePath(getPath())//压缩图片保存地址
                            .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
                }
            }
        });

        videoAdapter = new MediaAdapter<>(R.layout.item_media, videoList, 2);
        videoRecyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        videoRecyclerview.setAdapter(videoAdapter);
        videoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The stored fileName is passed to PlayVideoActivity as its url extra.
                go(videoList.get(position).fileName);
            }
        });
        videoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.media_addnew) {
                    PictureSelector.create(FuluYunActivity.this)
                            .openGallery(PictureMimeType.ofVideo())
                            .maxSelectNum(9)// 最大图片选择数量 int
                            .minSelectNum(1)// 最小选择数量 int
                            .imageSpanCount(4)// 每行显示个数 int
                            .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                            .previewImage(true)// 是否可预览图片 true or false
                            .synOrAsy(true)//同步true或异步false 压缩
                            .videoMaxSecond(600)
                            .videoMinSecond(1)
                            .compress(true)// 是否压缩 true or false
                            .compressSavePath(getPath())//压缩图片保存地址
                            .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
                }
            }
        });

        otherAdapter = new MediaAdapter<>(R.layout.item_media, otherList, 3);
        ortherRecyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        ortherRecyclerview.setAdapter(otherAdapter);
        otherAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 点击了其它中的已经上传的文件
                Intent intent = new Intent(FuluYunActivity.this, MoreFileListActivity.class);
                // Only type 3 is passed, with no owner id, in both modes.
                intent.putExtra("type", 3);
                startActivity(intent);
            }
        });

        // For type 2 the space was already requested in initView with the intent's id.
        if (getIntent().getIntExtra("type", 0) != 2) {
            // 查看自己的空间时才请求
            showDialog();
            ((FuluYunPresenter) mPresenter).loadUserSpace(getID());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected ArrayList<Object> cancelNetWork() {
        return null;
    }

    @Override
    protected int setupView() {
        return R.layout.activity_fuluyun;
    }

    protected FuluYunPresenter createPresenter() {
        return new FuluYunPresenter();
    }

    @OnClick({R.id.tv_back_topstyle, R.id.goto_upload, R.id.fuluyun_updateelev, R.id.pictrue_go, R.id.video_go, R.id.orther_go})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back_topstyle:
                finish();
                break;
            case R.id.fuluyun_updateelev:
                // The space strings go over as they stand: the quota text in GB and used MB
                // formatted with two decimals, or the defaults if nothing has loaded.
                startActivity(new Intent(FuluYunActivity.this, BuyStorageSpaceActivity.class)
                        .putExtra("totalspace", totalSpace).putExtra("currentspace", currentSpace));
                break;
            case R.id.goto_upload:
                // Only the type 2 mode sets a label containing this text, so this branch opens the
                // other user's dynamics with their id and type 2.
                if (uploadLabel.getText().toString().contains("云动态")) {
                    // 如果是查看云动态, 否则是跳转到上传
                    startActivity(new Intent(FuluYunActivity.this, DynamicActivity.class)
                            .putExtra("id", getIntent().getIntExtra("id", 0)).putExtra("type", 2));
                } else {
                    // The picker opens only when hasFreeSpace is true, which showUserSpace
                    // sets while used space is still under the quota. Otherwise the user is
                    // offered the storage purchase screen.
                    if (hasFreeSpace) {
                        openImagePicker();
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setMessage("云空间不足，不能上传，去升级？");
                        builder.setPositiveButton("升级", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                startActivity(new Intent(FuluYunActivity.this, BuyStorageSpaceActivity.class)
                                        .putExtra("totalspace", totalSpace).putExtra("currentspace", currentSpace));
                                dialog.dismiss();
                            }
                        });
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.show();
                    }
                }

                break;
            case R.id.pictrue_go:
                // 查看已经上传的图片
                if (uploadLabel.getText().toString().contains("云动态")) {
                    // In the other user's mode the owner id and showDyn false are added. In
                    // own-space mode only the type is passed.
                    startActivity(new Intent(FuluYunActivity.this, MoreFileListModifyActivity.class)
                            .putExtra("type", 1).putExtra("id", getIntent().getIntExtra("id", 0))
                            .putExtra("showDyn", false));
                } else {
                    startActivity(new Intent(FuluYunActivity.this, MoreFileListModifyActivity.class)
                            .putExtra("type", 1));
                }

                break;
            case R.id.video_go:
                // 查看已经上传的视频
                if (uploadLabel.getText().toString().contains("云动态")) {
                    startActivity(new Intent(FuluYunActivity.this, MoreFileListModifyActivity.class)
                            .putExtra("type", 2).putExtra("id", getIntent().getIntExtra("id", 0))
                            .putExtra("showDyn", false));
                } else {
                    startActivity(new Intent(FuluYunActivity.this, MoreFileListModifyActivity.class)
                            .putExtra("type", 2));
                }
                break;
            case R.id.orther_go:
                // 查看已经上传的其它文件
                if (uploadLabel.getText().toString().contains("云动态")) {
                    startActivity(new Intent(FuluYunActivity.this, MoreFileListModifyActivity.class)
                            .putExtra("type", 3).putExtra("id", getIntent().getIntExtra("id", 0))
                            .putExtra("showDyn", false));
                } else {
                    startActivity(new Intent(FuluYunActivity.this, MoreFileListModifyActivity.class)
                            .putExtra("type", 3));
                }
                break;
        }
    }

    // 初始化OSS并返回上传器
    public OssUploader initOSS(String endpoint, String bucketName, final OssListener listener) {
        // The credentials provider gets its credentials from the app's token URL. The client uses
        // the application context with 15 second connect and socket timeouts, at most 5 concurrent
        // requests and 2 retries. The returned uploader wraps this client and the given bucket.
        OSSAuthCredentialsProvider provider = new OSSAuthCredentialsProvider(ApiUrls.appOssTokenUrl);
        ClientConfiguration config = new ClientConfiguration();
        config.setConnectionTimeout(15 * 1000);
        config.setSocketTimeout(15 * 1000);
        config.setMaxConcurrentRequest(5);
        config.setMaxErrorRetry(2);

        OSSClient oss = new OSSClient(getApplicationContext(), endpoint, provider, config);
        return new OssUploader(oss, bucketName);
    }

    /**
     * 选择图片和视频
     */
    public void openImagePicker() {
        // Unlike the list pickers, this one allows images and videos together, and its video
        // length limit is 6 * 1000 = 6000 seconds instead of 600.
        PictureSelector.create(FuluYunActivity.this)
                .openGallery(PictureMimeType.ofAll())
                .maxSelectNum(9)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .synOrAsy(true)//同步true或异步false 压缩
                .videoMaxSecond(6 * 1000)
                .videoMinSecond(1)
                .compress(true)// 是否压缩 true or false
                .compressSavePath(getPath())//压缩图片保存地址
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result of the picker request starts an upload; cancelling the picker
        // or another request code does nothing.
        if (resultCode != RESULT_OK || requestCode != PictureConfig.CHOOSE_REQUEST) {
            return;
        }
        if (isNetConnect()) {
            // The uploader's byte counters are zeroed so the percentages in mHandler start from
            // zero for this batch.
            MyApplication.getInstance().functionManager.currentProgress = 0;
            MyApplication.getInstance().functionManager.uploadedBytes = 0;
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            this.selectList = selectList;
            // mHandler compares uploadedCount with this count to tell the last SUCCESS from the
            // others.
            totalFileCount = selectList.size();
            //date、userID
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
            String date = format.format(new Date());
            long counts = 0;
            totalSize = 0;
            // 每次上传之前，清空文件信息缓存
            jsonBuffer.setLength(0);
            jsonBuffer.append("[");
            videoJsonBuffer.setLength(0);
            videoJsonBuffer.append("[");
            // The batch size adds the compressed copy's length when the picker made one, else the
            // original's. Example: images of 300,000 and 200,000 bytes give totalSize 500,000.
            for (LocalMedia media : selectList) {
                // 获取需要上传的文件总大小
                if (media.isCompressed()) {
                    File file = new File(media.getCompressPath());
                    counts = file.length();
                    totalSize = totalSize + counts;
                } else {
                    File file = new File(media.getPath());
                    counts = file.length();
                    totalSize = totalSize + counts;
                }
            }
            // The dialog is shown before any upload starts. onNetChange treats an open dialog as
            // an upload in progress.
            showUploadDialog(totalFileCount + "个文件正在上传中", "0%", 0);
            uploadedKeys.clear();
            compressedPath = "";
            // Videos are compressed asynchronously and uploaded from the compression callback,
            // while images are handed to the uploader at once. An exception for one file is
            // printed and the loop moves on to the next.
            for (LocalMedia media : selectList) {
                try {
                    if (isVideo(media.getPath())) {
                        // 压缩处理
                        final String videoPath = getCompressPath();
                        compressedPath = videoPath;
                        VideoCompress.compressVideoLow(media.getPath(),
                                videoPath, new VideoCompress.CompressListener() {
                                    @Override
                                    public void onStart() {
                                        showUploadDialog(totalFileCount + "文件正在压缩中...", "请稍后", 0);
                                        updateTipText("文件正在压缩");

                                    }

                                    @Override
                                    public void onSuccess() {
                                        // 压缩后的文件总大小
                                        totalSize = totalSize - new File(media.getPath()).length() + new File(videoPath).length();
                                        // 上传文件
                                        showUploadDialog(totalFileCount + "文件正在上传中", "0%", 0);
                                        updateTipText("上传文件");
                                        // The suffix takes the first 7 characters of a random
                                        // number in [1,000,000, 2,000,000). For example,
                                        // 1534872.93 gives "1534872", so the key reads
                                        // video/<day>/<userId>/<millis>1534872.mp4.
                                        String videoKey = "video/" + date + "/" + AbSharedUtil.getInt(FuluYunActivity.this, "userId") + "/" +
                                                System.currentTimeMillis() + ("" + (Math.random() + 1) * 1000000).substring(0, 7) + ".mp4";
                                        // The key is recorded before the upload starts, so
                                        // cancelUploads can delete it even if the upload has not
                                        // yet reported success.
                                        uploadedKeys.add(videoKey);
                                        // The uploader is bound to mHandler, whose SUCCESS and
                                        // PROGRESS branches handle what it reports for this file.
                                        MyApplication.getInstance().functionManager.uploadFile(videoKey,
                                                videoPath, (int) new File(videoPath).length());
                                    }

                                    @Override
                                    public void onProgress(float progress) {
                                    }

                                    @Override
                                    public void onFail() {
                                        // 压缩失败则删除压缩后的视频文件
                                        deleteCompressedFile();
                                        compressedPath = null;
                                        if (progressDialog != null) {
                                            progressDialog.dismiss();
                                            progressDialog = null;
                                        }
                                    }
                                });
                    } else {
                        // Image keys follow the same pattern as video keys, under image/ with a
                        // .jpeg extension.
                        String imgKey = "image/" + date + "/" + AbSharedUtil.getInt(this, "userId") + "/" +
                                System.currentTimeMillis() + ("" + (Math.random() + 1) * 1000000).substring(0, 7) + ".jpeg";
                        // Image and video keys are recorded, so cancelUploads removes uploaded
                        // files from OSS.
                        uploadedKeys.add(imgKey);
                        // The picker's compressed copy is sent when there is one, as the batch size
                        // above counted it. The length is cast to int, so a file over
                        // Integer.MAX_VALUE bytes wraps to a wrong size.
                        String imgPath = media.isCompressed() ? media.getCompressPath() : media.getPath();
                        MyApplication.getInstance().functionManager.uploadFile(imgKey, imgPath, (int) new File(imgPath).length());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            // Without a network nothing is queued and the counters and buffers keep their previous
            // values.
            showToast("无法上传，请检查网络链接");
        }

    }

    /**
     * mkdirs creates the folder when it is missing. The same path is returned whether it was
     * created, already existed or could not be made.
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
     * Each call yields a new .mp4 name from the current milliseconds and a 7 character random
     * suffix in the shared media folder, so two compressions in one batch write to different
     * files.
     */
    private String getCompressPath() {
        String path = Environment.getExternalStorageDirectory() + "/flcc/media/";
        File file = new File(path);
        // 目录不存在时先创建
        file.mkdirs();
        return path + System.currentTimeMillis() + ("" + (Math.random() + 1) * 1000000).substring(0, 7) + ".mp4";
    }

    // 根据文件扩展名判断是视频还是图片
    private boolean isVideo(String filename) {
        // The text after the last dot is the extension. For example, "a.b.MP4" gives "MP4", which
        // matches as "mp4", while "jpeg" is no part of the list, so .jpeg keys count as images.
        String[] temp = filename.split("\\.");
        String ext = temp[temp.length - 1];
        // The extension is lower-cased and matched as a substring of the joined list. So mp4, MP4
        // and mkv count, and so do fragments such as p4. A name with no dot is
        // checked as a whole.
        if ("3gpmp4flvmkvavi".contains(ext.toLowerCase())) {
            return true;
        }
        return false;
    }

    /**
     * 获取到所有的图片和视频列表，并展示
     */
    public void showUserSpace(UserSpaceBean bean) {
        // 空间总大小：totalSpace，已使用：useSpace
        DecimalFormat df = new DecimalFormat("#0.00");
        currentSpace = df.format(bean.data.userSpace.useSpace / (1024.0 * 1024));
        // The quota is turned into text as the bean holds it; the label shows it with G and the
        // comparison below parses it back.
        totalSpace = bean.data.userSpace.totalSpace + "";
        fuluyunUse.setText("已使用" + currentSpace + "MB" + "/" + totalSpace + "G");
        // Used space is in MB and total space is in GB, so the total is scaled by 1024 before
        // comparing. hasFreeSpace ends up true while used space is below the quota, and only
        // then does the upload button open the picker. Example: 500.00 MB used of 1 G gives 500 -
        // 1024 < 0, so the flag is true.
        if (Double.parseDouble(currentSpace) - Double.parseDouble(totalSpace) * 1024 >= 0) {
            hasFreeSpace = false;
        } else {
            hasFreeSpace = true;
        }
        // Used MB over quota MB, times 100, truncated to an int. Example: 500 MB of 1 G gives 500
        // / 1024 * 100 = 48.8, so the bar shows 48.
        int value = (int) ((bean.data.userSpace.useSpace / (1024.0 * 1024)) / (bean.data.userSpace.totalSpace * 1024.0) * 100);
        pbUpdateProgress1.setProgress(value);

        // The counts come from the server fields, not from the sizes of the lists below.
        pictrueCount.setText("照片（" + bean.data.imageCount + ")");
        videoCount.setText("视频（" + bean.data.videoCount + ")");
        ortherCount.setText("其他（" + bean.data.otherCount + ")");

        // A null or empty server list leaves the current contents, including the isend entry, in
        // place.
        if (bean.data.imageList != null && bean.data.imageList.size() > 0) {
            imageList.clear();
            imageList.addAll(bean.data.imageList);
            imageAdapter.notifyDataSetChanged();
            // 获取大图URL列表
            imageUrls.clear();
            for (UserSpaceBean.DataBean.ImageBean imageBean : bean.data.imageList) {
                imageUrls.add(imageBean.fileName);
            }
        }

        if (bean.data.videoList != null && bean.data.videoList.size() > 0) {
            videoList.clear();
            videoList.addAll(bean.data.videoList);
            videoAdapter.notifyDataSetChanged();
        }

        if (bean.data.otherList != null && bean.data.otherList.size() > 0) {
            otherList.clear();
            otherList.addAll(bean.data.otherList);
            otherAdapter.notifyDataSetChanged();
        }
    }


    public void onAccountInfo(AcountInfoBean.DataBean bean) {
    }

    // 点击视频跳转播放
    public void go(String path) {
        Intent intent = new Intent(FuluYunActivity.this, PlayVideoActivity.class);
        intent.putExtra("url", path);
        startActivity(intent);
    }

    /**
     * 大图浏览
     */
    protected void imageBrower(int position, ArrayList<String> urls2) {
        // The pager receives the full URL list and the index of the tapped image.
        Intent intent = new Intent(this, ImagePagerActivity.class);
        intent.putExtra("image_urls", urls2);
        intent.putExtra("image_index", position);
        startActivity(intent);
    }

    // 显示上传dialog
    private void showUploadDialog(String content1, String content2, int progress) {
        // One dialog is reused for the whole batch and only its texts and bar change. It cannot be
        // cancelled by the user, so only code here dismisses it, and nulling progressDialog marks
        // that no upload is shown.
        if (progressDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // 获取自定义视图
            View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_uploadfile, null);
            progressBar = (ProgressBar) dialogView.findViewById(R.id.pb_upload_progress1);
            dialogTipView = (TextView) dialogView.findViewById(R.id.dialog_tip);
            dialogContentView1 = (TextView) dialogView.findViewById(R.id.uploaddialog_content1);
            dialogContentView2 = (TextView) dialogView.findViewById(R.id.uploaddialog_content2);

            // 初始化控件并设置初始状态
            progressBar.setProgress(progress);
            dialogContentView1.setText(content1);
            dialogContentView2.setText(content2);

            builder.setView(dialogView);

            builder.setCancelable(false);

            progressDialog = builder.show();
        } else {
            progressBar.setProgress(progress);
            dialogContentView1.setText(content1);
            dialogContentView2.setText(content2);
        }
    }

    // 更新进度
    private void updateProgress(int progress) {
        // progressBar is null until the first dialog has been built, so progress reported before
        // then changes nothing.
        if (progressBar != null) {
            progressBar.setProgress(progress);
            dialogContentView2.setText("已完成" + progress + "%");
        }
    }

    // 更新提示语
    private void updateTipText(String text) {
        if (dialogTipView != null) {
            dialogTipView.setText(text);
        }
    }

    // 取消上传时：删除OSS上已经上传成功的文件、删除压缩文件（如果是视频）
    public void cancelUploads() {
        // 将已上传的文件列表从OSS删除
        if (uploadedKeys.size() > 0) {
            // Every key recorded in this batch is deleted, including video keys added from
            // compression callbacks.
            for (String key : uploadedKeys) {
                MyApplication.getInstance().functionManager.deleteObject(key);
            }
            uploadedKeys.clear();
        }
        // 删除压缩文件
        if (compressedPath != null && !"".equals(compressedPath)) {
            deleteCompressedFile();
        }
    }

    /**
     * These values have to match the what codes the uploader sends to mHandler.
     */
    private final static int SUCCESS = 1; // 上传成功
    private final static int PROGRESS = 2; // 更新进度

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // msg.obj carries the uploaded file's name, used to pick the image or video buffer,
            // and msg.arg1 its size.
            if (msg.what == SUCCESS) {
                uploadedCount = uploadedCount + 1;
                String fileName = (String) msg.obj;
                // Every file except the last is appended with a trailing comma while the dialog
                // shows the remaining count, and the last SUCCESS closes the arrays. uploadedCount
                // goes back to zero after the final file, in the zero-size PROGRESS branch or on
                // network loss, so it must be zero when each batch starts.
                if (uploadedCount < totalFileCount) {
                    // 拼接为JSON数组：[{"fileName":...,"fileSize":...},...]
                    (isVideo(fileName) ? videoJsonBuffer : jsonBuffer).append("{\"fileName\":\"" + fileName + "\",\"fileSize\":" + msg.arg1 + "},");
                    long currentProgress = MyApplication.getInstance().functionManager.currentProgress;
                    // The percentage uses the uploader's running byte count over the batch size.
                    // Example: 250,000 of 500,000 bytes shows 50 and sets the bar to 50.
                    showUploadDialog((totalFileCount - uploadedCount) + "个文件正在上传中", "已完成" + (currentProgress * 100 / totalSize) + "%", (int) (currentProgress * 100 / totalSize));

                } else {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                        progressDialog = null;
                    }

                    // 拼接最后一个文件并结束JSON数组
                    (isVideo(fileName) ? videoJsonBuffer : jsonBuffer).append("{\"fileName\":\"" + fileName + "\",\"fileSize\":" + msg.arg1 + "},");
                    // Images and videos are collected apart, and each non-empty array is sent
                    // with its own type: 1 for images, 2 for videos. The last entry's trailing
                    // comma becomes the closing bracket, so two files yield
                    // [{"fileName":"a","fileSize":1},{"fileName":"b","fileSize":2}].
                    if (videoJsonBuffer.length() > 1) {
                        // 是视频，所有文件上传成功，调用服务器接口，保存视频信息
                        videoJsonBuffer.replace(videoJsonBuffer.length() - 1, videoJsonBuffer.length(), "]");
                        ((FuluYunPresenter) mPresenter).uploadFile(getID() + "", videoJsonBuffer.toString(), 2);
                    }
                    if (jsonBuffer.length() > 1) {
                        // 是图片，所有文件上传成功，调用服务器接口，保存图片信息
                        jsonBuffer.replace(jsonBuffer.length() - 1, jsonBuffer.length(), "]");
                        ((FuluYunPresenter) mPresenter).uploadFile(getID() + "", jsonBuffer.toString(), 1);
                    }
                    // 删除压缩后的视频文件
                    deleteCompressedFile();
                    // The count is reset after the last file so the next batch starts from zero.
                    uploadedCount = 0;
                }
            }
            // msg.obj is a boxed long of bytes uploaded so far. Example: 375,000 of 500,000 gives
            // (375,000 * 100) / 500,000 = 75. At 100 the dialog is closed.
            if (msg.what == PROGRESS) {
                // 更新上传进度
                if (totalSize != 0) {
                    updateProgress((int) (((long) msg.obj * 100) / totalSize));
                    if (progressBar.getProgress() == 100) {
                        // 上传完成，删除Dialog
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                            progressDialog = null;
                        }
                    }
                } else {
                    // A zero batch size leaves no percentage to show, so the dialog is closed, the
                    // compressed file removed, the space reloaded and the counter reset.
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                        progressDialog = null;
                    }
                    // 删除压缩后的视频文件
                    deleteCompressedFile();
                    // 重新请求接口查询空间使用情况并显示
                    ((FuluYunPresenter) mPresenter).loadUserSpace(getID());
                    uploadedCount = 0;
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    // 删除本地压缩后的视频文件
    private void deleteCompressedFile() {
        // Only the single path held in compressedPath is removed. A failed delete is ignored, and
        // the path is cleared so later calls do nothing.
        if (compressedPath != null && !"".equals(compressedPath)) {
            try {
                // 删除压缩文件
                File compressedFile = new File(compressedPath);
                if (compressedFile.exists()) {
                    compressedFile.delete();
                }
                compressedPath = null;
            } catch (Exception e) {
                // 删除失败则忽略
            }
        }
    }

    // 网络状态发生变化时
    @Override
    public void onNetChange(int netMobile) {
        // Any exception raised while reacting to the network change is swallowed.
        try {
            if (!isNetConnect()) {
                // 如果有对话框说明正在上传：取消无用上传，关闭Dialog
                if (progressDialog != null) {
                    // An open dialog marks an upload in progress. On loss of network the recorded image and video
                    // keys are deleted from OSS and the local compressed video is removed.
                    cancelUploads();
                    // The count is reset so a later batch does not continue from this one's
                    // progress.
                    uploadedCount = 0;
                    deleteCompressedFile();
                    progressDialog.dismiss();
                    progressDialog = null;
                }
            } else {
                // On reconnect the space is requested again with getID(), whichever mode the
                // screen is in.
                showDialog();
                ((FuluYunPresenter) mPresenter).loadUserSpace(getID());
            }
        } catch (Exception e) {
            // 忽略异常
        }

    }
}
