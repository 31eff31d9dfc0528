/*
 * Runs the screen that composes and publishes a post with text, phone-picked images or one video,
 * or with files handed in as cloud records. Pressing the right title button fetches the two levels
 * of post categories and shows a popup. Its confirm button takes one of three paths: publishText
 * for text only, putFileToOss then mHandler then publishWithFiles for phone files, or
 * publishCloudFiles for cloud records. Meanwhile a location fix fills latLng and address and
 * triggers loadWeather, a weather answer triggers loadBackground, and loadMoods fills moods at
 * start. Every publish call reads these shared fields, so they must have arrived before
 * confirming.
 */
package com.jalrevan.wellbeing.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import io.reactivex.Observer;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbJsonParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbJsonUtil;
import com.ab.util.AbSharedUtil;
import com.ab.util.AbToastUtil;
import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.xw.repo.xedittext.XEditText;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.adapter.DynaTypeAdapter;
import com.jalrevan.wellbeing.bean.BaseBean;
import com.jalrevan.wellbeing.bean.DynaBgBean;
import com.jalrevan.wellbeing.bean.DynaMoodBean;
import com.jalrevan.wellbeing.bean.LocalCity;
import com.jalrevan.wellbeing.global.MyApplication;
import com.jalrevan.wellbeing.global.UrlList;
import com.jalrevan.wellbeing.newfunction.activity.PublicDynaReplaceOtherPeopleActivity;
import com.jalrevan.wellbeing.newfunction.activity.ShareToFamilyActivity;
import com.jalrevan.wellbeing.newfunction.adapter.PublicDynamicImageAdapter;
import com.jalrevan.wellbeing.newfunction.adapter.DynaFirstTypeAdapter;
import com.jalrevan.wellbeing.newfunction.bean.DynaTypeFirstAndSecondBean;
import com.jalrevan.wellbeing.newfunction.bean.SpaceSeeMoreBean;
import com.jalrevan.wellbeing.newfunction.api.DynamicSettingsApi;
import com.jalrevan.wellbeing.newfunction.callback.VideoFirstFrameListener;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.oss.OssListener;
import com.jalrevan.wellbeing.newfunction.oss.client.OssUploader;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;
import com.jalrevan.wellbeing.newfunction.util.DateUtil;
import com.jalrevan.wellbeing.utils.DateWeatherHelper;
import com.jalrevan.wellbeing.utils.GlideImageLoader;
import com.jalrevan.wellbeing.utils.InputUtils;
import com.jalrevan.wellbeing.view.LoadingDialog;

import de.greenrobot.event.EventBus;

import interfaces.heweather.com.interfacesmodule.bean.Code;
import interfaces.heweather.com.interfacesmodule.bean.Lang;
import interfaces.heweather.com.interfacesmodule.bean.Unit;
import interfaces.heweather.com.interfacesmodule.bean.weather.now.Now;
import interfaces.heweather.com.interfacesmodule.bean.weather.now.NowBase;
import interfaces.heweather.com.interfacesmodule.view.HeWeather;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Implements View.OnClickListener so the title buttons, the visibility, share and proxy rows, the
 * mood icon and the only-family row all go through one onClick switch on view id.
 */
public class PublishDynamicActivity extends Activity implements View.OnClickListener {

    private String TAG = PublishDynamicActivity.class.getSimpleName();
    private TextView backButton;
    private TextView tvTitle;
    private TextView tvRight;
    private GridView photoGrid;
    private AbHttpUtil abHttpUtil;
    private XEditText contentEdit;//动态内容
    private LoadingDialog loading;
    private TextView visibilityText;//选择可见人
    private TextView shareFamilyText;//选择家人共享
    private PopupWindow popupWindow;

    /**
     * Last result of the picture selector; it is passed back to the selector on reopening so
     * earlier picks show as selected.
     */
    private List<LocalMedia> selectList;//选取文件容器
    /**
     * Paths or cloud file names to publish. In phone mode it stays null until a pick comes back,
     * and the popup's confirm handler treats null as a text-only post.
     */
    private List<String> imagePaths;//获取的文件路径
    private RecyclerView recyclerView;

    /**
     * Visibility code sent as "type". Per onActivityResult, 1 is shown as public, 2 to 5 as the
     * named circles, and any other value as family-cloud visibility.
     */
    private int type = 1;//动态可见性
    /**
     * -1 means no family member chosen, and the publish methods then send neither shareUserId nor
     * a swapped userId.
     */
    private int shareId = -1;//家人共享

    /**
     * Set by putFileToOss to the number of paths; mHandler compares uploadedCount against it to
     * know when the last upload has come in.
     */
    public int fileCount = 0;//文件总数
    public int uploadedCount = 0;//已经上传完毕的文件数

    /**
     * JSON array of uploaded files built by mHandler. onCreate opens it with "[", each upload
     * appends one object, the last upload closes it with "]", and then it is reset.
     */
    StringBuffer fileInfo = new StringBuffer();

    private FrameLayout videoContainer;
    private ImageView videoImage;
    private ImageView playImage;
    /**
     * Target of the newest video compression. It is overwritten for each video, so each
     * compression callback uses its own captured copy.
     */
    private String compressedVideoPath;//视频压缩后的路径

    private LinearLayout onlyShareLayout;//选择仅家人可见
    private CheckBox onlyShareCheck;//选中框
    /**
     * When true, the publish calls send the chosen family member's id as userId instead of the
     * poster's. It can only be switched on while shareId is not -1.
     */
    private boolean onlyShare = false;//是否仅家人可见


    public TextView replaceUserText;//代替谁发布
    /**
     * Null means publish as the logged-in user. Otherwise every publish path repeats its request
     * once per id in this array.
     */
    private int[] grantUserIds;//被授权用户ID


    /*
     * 发布模式 1 手机手动选择文件。    2 云文件选择 。
     */
    private int publishMode;//发布模式 1 手机选择   2云文件选择
    /**
     * Records handed in through the "datas" extra in cloud mode; their uploadRecordId values are
     * joined into the cloud publish request.
     */
    private List<SpaceSeeMoreBean.DataBean> cloudFiles;//云文件列表
    /**
     * Sent as fileType. It is set from the first entry in cloud mode and to 2 for a picked video;
     * the phone-upload path instead decides by the last uploaded file's name.
     */
    private int fileType;//文件类型。  1 图片, 2 视频
    /**
     * First-level and second-level category ids, where 0 means not chosen. The popup's confirm
     * refuses to publish while either is 0, and both go back to 0 when a publish request finishes
     * or the popup is closed.
     */
    private int dynaType;//动态分类ID
    private int dynaTypeTwo;//动态分类二ID

    /**
     * Category lists for the popup; loadDynaTypes replaces both with the server's lists before
     * showTypePopup reads them.
     */
    private List<DynaTypeFirstAndSecondBean.DataBean.TypeData> secondTypes = new ArrayList<>();
    private List<DynaTypeFirstAndSecondBean.DataBean.TypeData> firstTypes = new ArrayList<>();
    /**
     * Last fix from LocationReceiver; null until the first one arrives.
     */
    private LatLng latLng;
    /**
     * Set by loadBackground from the weather-matched background and sent with every publish
     * request; null until that call succeeds.
     */
    private String backgroundId;//背景ID
    private String backgroundImg;//背景图片
    private String address;//动态用户位置


    //位置相关
    public LocationClient locationClient;
    /**
     * A single listener instance, so onDestroy can unregister the same object that onCreate
     * registered.
     */
    public BDLocationListener locationListener = new LocationReceiver();
    /**
     * Set to false by the first fix and read nowhere else in this class.
     */
    private boolean firstLocate = true;


    public ImageView headImage;
    public TextView userName;
    public TextView locationText;
    private ImageView bgImage;
    public TextView weatherText;
    public TextView timeText;
    private ImageView moodImage;
    private ImageView weatherImage;

    /**
     * Filled by loadMoods. The selected mood is always moods[moodIndex % moods.size()], so the
     * publish calls expect at least one entry.
     */
    private List<DynaMoodBean.DataBean> moods = new ArrayList<>();
    /**
     * Grows by one per tap on the mood icon and is never wrapped; the modulo at each read maps it
     * onto the list.
     */
    private int moodIndex = 0;//选中的心情


    private static final int REQUEST_CODE = 0x00000000;


    /**
     * Request codes that onActivityResult uses to tell the family-share result apart from the
     * proxy-poster result.
     */
    private static final int SHARE_REQUEST_CODE = 10001;
    private static final int GRANT_REQUEST_CODE = 10002;

    /**
     * Built with the main looper, since activity fields are set up on the UI thread, so upload
     * results reach handleMessage where views and dialogs may be touched. Only messages with what
     * == 1 are handled; obj is read as the file name and arg1 as its size in bytes.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                uploadedCount++;
                String fileName = (String) msg.obj;
                // Both branches append the same entry with a trailing comma. The else branch
                // handles the last upload, so it also closes the array.
                if (uploadedCount < fileCount) {
                    fileInfo.append("{\"fileName\":\"" + fileName + "\",\"fileSize\":" + msg.arg1 + "},");
                } else {
                    fileInfo.append("{\"fileName\":\"" + fileName + "\",\"fileSize\":" + msg.arg1 + "},");
                    // Swaps the final comma for "]". With two uploads, a.jpeg (100) and b.jpeg
                    // (200), the text becomes
                    // [{"fileName":"a.jpeg","fileSize":100},{"fileName":"b.jpeg","fileSize":200}].
                    fileInfo.replace(fileInfo.length() - 1, fileInfo.length(), "]");
                    // Only the name of the file that arrived last decides the type: 2 for a video,
                    // 1 otherwise. The upload record is always filed under the logged-in user,
                    // while the post goes out once per proxy id if any were chosen.
                    if (isVideo(fileName)) {
                        uploadFileInfo("" + AbSharedUtil.getInt(PublishDynamicActivity.this, "userId"), fileInfo.toString(), 2);
                        // publishWithFiles reads fileInfo when it is called, so these calls must
                        // run before the reset below clears it.
                        if (grantUserIds == null) {
                            publishWithFiles(2, AbSharedUtil.getInt(PublishDynamicActivity.this, "userId"));
                        } else {
                            for (int j = 0; j < grantUserIds.length; j++) {
                                publishWithFiles(2, grantUserIds[j]);
                            }
                        }
                    } else {
                        uploadFileInfo("" + AbSharedUtil.getInt(PublishDynamicActivity.this, "userId"), fileInfo.toString(), 1);
                        if (grantUserIds == null) {
                            publishWithFiles(1, AbSharedUtil.getInt(PublishDynamicActivity.this, "userId"));
                        } else {
                            for (int j = 0; j < grantUserIds.length; j++) {
                                publishWithFiles(1, grantUserIds[j]);
                            }
                        }
                    }
                    // Reset so a later batch counts from zero and starts a new JSON array.
                    uploadedCount = 0;
                    fileInfo.setLength(0);
                    fileInfo.append("[");
                }
            }
        }
    };

    /**
     * Glide-backed implementation of the image-selector library's ImageLoader; it simply loads the
     * path into the given view.
     */
    private com.yuyh.library.imgsel.ImageLoader imageLoader = new com.yuyh.library.imgsel.ImageLoader() {
        @Override
        public void displayImage(Context context, String path, ImageView imageView) {
            Glide.with(context).load(path).into(imageView);
        }
    };

    /**
     * Records the uploaded files for userId on the server. A successful status closes the screen,
     * and onFinish dismisses the loading dialog either way. This runs alongside the publish
     * request, and either success path can finish the activity.
     */
    private void uploadFileInfo(String userId, String fileInfo, int fileType) {
        AbJsonParams params = new AbJsonParams();
        params.put("userId", userId + "");
        params.put("fileInfo", fileInfo);
        params.put("fileType", fileType + "");
        abHttpUtil.postJson(UrlList.urlUserUploadRecord, params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                BaseBean fileResult = AbJsonUtil.fromJson(content, BaseBean.class);
                if (fileResult.getStatus()) {
                    finish();
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
                loading.dismiss();
            }
        });
    }

    /**
     * Sets the mode from the launching intent, then the views, the shared uploader and location
     * updates. The "type" extra must be present, since equals is called on it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_dynamic);

        // On API 23 and up it asks for camera and microphone together, but only when the camera
        // permission is missing; the result is not handled here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int REQUEST_CODE_CONTACT = 10000;
            String[] permissions = {Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO};
            if (checkSelfPermission(permissions[0])!= PackageManager.PERMISSION_GRANTED){
                requestPermissions(permissions, REQUEST_CODE_CONTACT);
            }
        }

        // Opens the JSON array that mHandler appends uploaded files to.
        fileInfo.append("[");
        initView();
        // "Cloud" means files already stored on the server; any other value means the phone picker
        // is used.
        if (getIntent().getStringExtra("type").equals("Cloud")) {
            publishMode = 2;
            // In cloud mode the first entry's name decides between a video preview and a
            // four-column image grid, so the list must not be empty.
            cloudFiles = getIntent().getParcelableArrayListExtra("datas");
            imagePaths = new ArrayList<>();
            for (SpaceSeeMoreBean.DataBean data : cloudFiles) {
                imagePaths.add(data.fileName);
            }
            if (isVideo(imagePaths.get(0))) {
                photoGrid.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                videoContainer.setVisibility(View.VISIBLE);
                playImage.setVisibility(View.VISIBLE);
                videoImage.setVisibility(View.VISIBLE);
                videoImage.setImageResource(R.drawable.abimage_empty);
                // The frame loader gets the bucket base URL plus the stored file name. Its two
                // callbacks show either a bitmap or a local file it produced.
                MyApplication.getInstance().videoFrameLoader.loadFirstFrame(videoImage, ApiUrls.ossBucketBaseUrl + imagePaths.get(0), new VideoFirstFrameListener() {
                    @Override
                    public void getVideoFirstComplete(Bitmap bitmap) {
                        videoImage.setImageBitmap(bitmap);
                    }

                    @Override
                    public void getVideoFirstComplete(String uri) {
                        videoImage.setImageURI(Uri.fromFile(new File(uri)));
                    }
                });
                fileType = 2;
            } else {
                fileType = 1;
                photoGrid.setVisibility(View.GONE);
                playImage.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                videoContainer.setVisibility(View.GONE);
                // Cloud images are shown in the RecyclerView while photoGrid stays hidden, so its
                // add tile can't open the picker.
                recyclerView.setAdapter(new PublicDynamicImageAdapter(R.layout.item_publicdynimage, imagePaths));
                recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
            }
        } else {
            playImage.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            videoContainer.setVisibility(View.GONE);
            publishMode = 1;
            // fromType 1 starts with a first-level category already picked, and the popup then
            // shows it as selected.
            if (getIntent().getIntExtra("fromType", 0) == 1) {
                dynaType = getIntent().getIntExtra("typeDynaOne", 0);
            }
        }
        initData();
        setClickListeners();

        // The uploader lives in the application object and is built once on a background thread.
        // Later screens reuse it and only rebind its handler to their own mHandler.
        if (MyApplication.getInstance().ossUploader == null) {
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    MyApplication.getInstance().ossUploader = initOSS(ApiUrls.ossEndpointUrl, ApiUrls.ossBucketName, null);
                    MyApplication.getInstance().ossUploader.setHandler(mHandler);
                }
            }.start();
        } else {
            MyApplication.getInstance().ossUploader.setHandler(mHandler);
        }
        // Fixes keep arriving every scanSpan until loadWeather gets a successful answer or the
        // screen is destroyed, either of which stops the client. latLng and address are null
        // until the first fix, and every publish call reads them.
        locationClient = new LocationClient(getApplicationContext());
        initLocationOption();
        locationClient.registerLocationListener(locationListener);
        locationClient.start();
        locationClient.requestLocation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the same listener instance and stops the client, which loadWeather may
        // already have stopped.
        locationClient.unRegisterLocationListener(locationListener);
        locationClient.stop();
    }

    /**
     * Builds an OSS client that gets its credentials from the token URL, with 15-second connect
     * and socket timeouts, at most five parallel requests and two retries, and wraps it with the
     * bucket name.
     */
    public OssUploader initOSS(String endpoint, String bucket, OssListener listener) {
        OSSAuthCredentialsProvider credentialProvider = new OSSAuthCredentialsProvider(ApiUrls.appOssTokenUrl);

        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时
        conf.setSocketTimeout(15 * 1000); // socket超时
        conf.setMaxConcurrentRequest(5); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数

        OSSClient ossClient = new OSSClient(getApplicationContext(), endpoint, credentialProvider, conf);

        return new OssUploader(ossClient, bucket);
    }

    /**
     * Binds the views and fills the preview header with the stored user name, a 40 by 40 avatar
     * and the current date and time. It then starts the mood request.
     */
    private void initView() {
        photoGrid = (GridView) findViewById(R.id.publish_tv_takephoto);
        backButton = (TextView) findViewById(R.id.tv_back_topstyle);
        tvTitle = (TextView) findViewById(R.id.tv_title_topstyle);
        tvRight = (TextView) findViewById(R.id.tv_right);
        contentEdit = (XEditText) findViewById(R.id.publish_et_content);
        visibilityText = (TextView) findViewById(R.id.tv_who_look);
        shareFamilyText = (TextView) findViewById(R.id.tv_looksharetofamilies);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        videoContainer = (FrameLayout) findViewById(R.id.video_show);
        videoImage = (ImageView) findViewById(R.id.dyn_video);
        playImage = (ImageView) findViewById(R.id.dyn_play);
        onlyShareLayout = (LinearLayout) findViewById(R.id.ll_onlyshareTofamily);
        onlyShareCheck = (CheckBox) findViewById(R.id.check_onlyshareTofamily);
        replaceUserText = (TextView) findViewById(R.id.tv_replace_user_public_dyna);

        headImage = (ImageView) findViewById(R.id.iv_dyna_head);
        userName = (TextView) findViewById(R.id.tv_dyna_name);
        weatherText = (TextView) findViewById(R.id.tv_dyna_weather);
        locationText = (TextView) findViewById(R.id.tv_location);
        timeText = (TextView) findViewById(R.id.tv_dyna_time);
        bgImage = (ImageView) findViewById(R.id.bg_public);
        moodImage = (ImageView) findViewById(R.id.iv_dyna_heartstate);
        weatherImage = (ImageView) findViewById(R.id.iv_dyna_weather);

        userName.setText(AbSharedUtil.getString(this, "userName"));
        GlideImageLoader.loadAvatar(this, AbSharedUtil.getString(this, "userPhoto"), headImage, 40, 40);

        timeText.setText(DateWeatherHelper.getDateString() + "  " + DateUtil.getTimeString());
        loadMoods();
    }

    /**
     * abHttpUtil and loading must be set here before any request or dialog uses them. The grid
     * starts with a null list, which shows only the add tile.
     */
    private void initData() {
        abHttpUtil = AbHttpUtil.getInstance(this);
        abHttpUtil.setTimeout(10 * 1000);
        loading = new LoadingDialog(this, R.style.HKDialog);
        tvTitle.setText("发布动态");
        tvRight.setText("发表");
        tvRight.setVisibility(View.VISIBLE);
        backButton.setVisibility(View.VISIBLE);
        photoGrid.setAdapter(new ImageGridAdapter(this, null));

    }

    private void setClickListeners() {
        backButton.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        visibilityText.setOnClickListener(this);
        shareFamilyText.setOnClickListener(this);
        replaceUserText.setOnClickListener(this);
        moodImage.setOnClickListener(this);
        onlyShareLayout.setOnClickListener(this);
    }

    /**
     * Handles four kinds of results independently: the visibility branch keys on resultCode 100,
     * and the others key on their request codes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Example: type 4 shows 家族圈可见; 0, from a missing extra, falls through to the last branch.
        if (resultCode == 100) {//可见性返回
            type = data.getIntExtra("type", 0);
            if (type == 1) {
                visibilityText.setText("谁都可以看:         公开");
            } else if (type == 2) {
                visibilityText.setText("谁都可以看:         私密");
            } else if (type == 3) {
                visibilityText.setText("谁都可以看:         宾客圈可见");
            } else if (type == 4) {
                visibilityText.setText("谁都可以看:         家族圈可见");
            } else if (type == 5) {
                visibilityText.setText("谁都可以看:         邻里圈可见");
            } else {
                visibilityText.setText("谁都可以看:         家族云可见");
            }
        }

        // A missing selectShareID extra gives 0, which counts as a chosen member because only -1
        // means none.
        if (requestCode == SHARE_REQUEST_CODE && data != null) {
            shareId = data.getIntExtra("selectShareID", 0);
            shareFamilyText.setText("与家人共享：" + data.getStringExtra("shareName"));
        }

        // Replaces any earlier proxy choice; the names are shown exactly as the other screen sent
        // them.
        if (requestCode == GRANT_REQUEST_CODE && data != null) {
            grantUserIds = data.getIntArrayExtra("selectGrantUserIds");
            replaceUserText.setText("代替谁发：" + data.getStringExtra("selectGrantUserNames"));
        }

        // Rebuilds imagePaths from the picker result, using the compressed copy whenever the
        // picker made one.
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == Activity.RESULT_OK) {
            // 图片、视频、音频选择结果回调
            selectList = PictureSelector.obtainMultipleResult(data);
            imagePaths = new ArrayList<>();
            for (LocalMedia localMedia : selectList) {
                if (localMedia.isCompressed()) {
                    imagePaths.add(localMedia.getCompressPath());
                } else {
                    imagePaths.add(localMedia.getPath());
                }
            }
            if (imagePaths != null && imagePaths.size() > 0) {
                // Only the first path is tested. When it is a video, the grid is hidden and
                // tapping the preview reopens the picker.
                if (isVideo(imagePaths.get(0))) {
                    photoGrid.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                    videoContainer.setVisibility(View.VISIBLE);
                    videoContainer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openPictureSelector();
                        }
                    });
                    playImage.setVisibility(View.VISIBLE);
                    videoImage.setVisibility(View.VISIBLE);
                    videoImage.setImageResource(R.drawable.abimage_empty);
                    // Frame extraction runs on its own thread, and only the bitmap callback is
                    // used here.
                    loadVideoFrame(videoImage, imagePaths.get(0), new VideoFirstFrameListener() {
                        @Override
                        public void getVideoFirstComplete(Bitmap bitmap) {
                            videoImage.setImageBitmap(bitmap);
                        }

                        @Override
                        public void getVideoFirstComplete(String uri) {
                        }
                    });
                    fileType = 2;
                } else {
                    // A new adapter is built for each pick, giving one tile per image plus the add
                    // tile.
                    photoGrid.setAdapter(new ImageGridAdapter(this, imagePaths));
                    photoGrid.setVisibility(View.VISIBLE);
                    videoContainer.setVisibility(View.GONE);

                }
            }
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back_topstyle:
                finish();
                break;

            case R.id.tv_right:
                // The empty-content toast shows only when the text is blank and there are no cloud
                // items, no video preview and no image besides the grid's add tile. Otherwise the
                // categories are fetched and the popup opens.
                if (contentEdit.getText().toString().trim().equals("") && !(recyclerView != null && recyclerView.getAdapter() != null && recyclerView.getAdapter().getItemCount() > 0) && !(videoContainer.getVisibility() == View.VISIBLE) && !(photoGrid != null && photoGrid.getAdapter() != null && photoGrid.getAdapter().getCount() > 1)) {
                    AbToastUtil.showToast(PublishDynamicActivity.this, "请输入动态内容！");
                } else {
                    loadDynaTypes();
                }


                break;
            case R.id.tv_looksharetofamilies://选择共享家人
                startActivityForResult(new Intent(this, ShareToFamilyActivity.class), SHARE_REQUEST_CODE);
                break;

            case R.id.tv_who_look:
                Intent intent = new Intent(this, WhoCanLookActivity.class);
                // In cloud mode the visibility screen gets type 2 as an extra; its answer comes
                // back through the resultCode 100 branch.
                if (publishMode == 2) {
                    intent.putExtra("type", 2);
                }
                startActivityForResult(intent, 1001);
                break;
            case R.id.ll_onlyshareTofamily:
                // Toggles only-family sharing. Switching it on is refused until a family member
                // has been chosen.
                if (onlyShare) {
                    onlyShareCheck.setChecked(false);
                    onlyShare = false;
                } else {
                    if (shareId == -1) {
                        AbToastUtil.showToast(PublishDynamicActivity.this, "您未选择家人分享成员");
                    } else {
                        onlyShareCheck.setChecked(true);
                        onlyShare = true;
                    }
                }
                break;
            case R.id.tv_replace_user_public_dyna://选择代替人
                startActivityForResult(new Intent(this, PublicDynaReplaceOtherPeopleActivity.class), GRANT_REQUEST_CODE);
                break;
            case R.id.iv_dyna_heartstate://选择心情
                // Each tap moves to the next mood and wraps around; with three moods, successive
                // taps show indexes 1, 2, 0, 1 and so on.
                if (moods.size() > 0) {
                    moodIndex++;
                    GlideImageLoader.loadOverriddenImage(this, moods.get(moodIndex % moods.size()).getMoodImg(), moodImage);
                } else {
                    AbToastUtil.showToast(PublishDynamicActivity.this, "没有可选心情");
                }
                break;

            default:
                break;
        }
    }

    /**
     * Starts one upload per path, setting fileCount first so mHandler knows how many results to
     * wait for. Images go up directly, while a video is first compressed to a new file and
     * uploaded only if compression succeeds. Keys take the form type/yyyyMMdd/userId/millis plus
     * seven digits, ending in .mp4 or .jpeg.
     */
    private void putFileToOss(List<String> filePaths) {
        fileCount = filePaths.size();
        // One date for the whole batch, so all files of a post share the same folder.
        String datePath = (new SimpleDateFormat("yyyyMMdd").format(new Date()));
        for (String path : filePaths) {
            try {

                File file = new File(path);
                Log.i(TAG, "空间---->" + file.length() + "ddddd");
                if (isVideo(path)) {
                    compressedVideoPath = createMediaDir();//获取压缩后路径
                    // A captured copy, because the field is overwritten by the next video in the
                    // loop before this compression finishes.
                    final String videoOutputPath = compressedVideoPath;
                    com.vincent.videocompressor.VideoCompress.compressVideoLow(path, compressedVideoPath, new com.vincent.videocompressor.VideoCompress.CompressListener() {

                        @Override
                        public void onStart() {
                            loading.show();
                            loading.setCanceledOnTouchOutside(false);
                        }

                        @Override
                        public void onSuccess() {
                            // The seven-digit suffix comes from (random + 1) * 1000000, which lies
                            // between 1000000 and 2000000. For random 0.2345678 the text is
                            // 1234567.8 and substring(0, 7) keeps 1234567. The size sent is the
                            // compressed file's length.
                            MyApplication.getInstance().ossUploader.uploadFile(
                                    ("video" + "/" + datePath + "/" + AbSharedUtil.getInt(PublishDynamicActivity.this, "userId") + "/" + System.currentTimeMillis() + ("" + (Math.random() + 1) * 1000000).substring(0, 7) + ".mp4"), videoOutputPath, (int) new File(videoOutputPath).length());
                        }

                        @Override
                        public void onFail() {
                            // A failed compression only dismisses the dialog and shows a toast.
                            loading.dismiss();
                            AbToastUtil.showToast(PublishDynamicActivity.this, "视频压缩失败");
                        }

                        @Override
                        public void onProgress(float percent) {

                        }
                    });
                } else {//上传图片
                    // Images are uploaded from their path as they are, with the file length as the
                    // size.
                    MyApplication.getInstance().ossUploader.uploadFile(
                            ("image" + "/" + datePath + "/" + AbSharedUtil.getInt(this, "userId") + "/" + System.currentTimeMillis() + ("" + (Math.random() + 1) * 1000000).substring(0, 7) + ".jpeg"), path, (int) new File(path).length());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Makes sure the media folder exists and returns a path inside it, named by the current time
     * in milliseconds with no extension, for the compressor to write to.
     */
    private String createMediaDir() {
        String albumPath = Environment.getExternalStorageDirectory() + "/flcc/media/";
        File albumFile = new File(albumPath);
        albumFile.mkdirs();
        // 压缩目标必须是文件而不是目录
        return albumPath + System.currentTimeMillis();
    }


    /**
     * 上传文件后，回调函数发布动态
     */
    private void publishWithFiles(int fileType, int userId) {
        // Publishes one post with the uploaded files. With onlyShare false and no member chosen,
        // userId is the given id. With member 7 chosen, userId is sent plus shareUserId 7. With
        // onlyShare true, userId becomes 7 and the given id is not sent.
        AbJsonParams params = new AbJsonParams();
        params.put("dynaContext", contentEdit.getText().toString().trim());
        params.put("fileInfo", fileInfo.toString());
        if (!onlyShare) {
            params.put("userId", userId + "");
        }
        if (shareId != -1 && onlyShare) {//家人共享
            params.put("userId", shareId + "");
        } else if (shareId != -1) {
            params.put("shareUserId", shareId + "");
        }

        params.put("type", type + "");
        params.put("fileType", fileType + "");
        params.put("dynaType", dynaType + "");
        params.put("dynaTypeTwo", dynaTypeTwo + "");
        // latLng must have been set by a location fix before this runs.
        params.put("longitude", latLng.longitude + "");
        params.put("latitude", latLng.latitude + "");
        params.put("backgroundId", backgroundId);
        params.put("backgroundImg", backgroundImg);
        params.put("address", address);
        // All three mood fields come from the entry at moodIndex % moods.size().
        params.put("moodId", moods.get(moodIndex % moods.size()).getId() + "");
        params.put("moodName", moods.get(moodIndex % moods.size()).getMoodName() + "");
        params.put("moodImg", moods.get(moodIndex % moods.size()).getMoodImg() + "");
        // weatherText holds "condition temp℃-feel℃" from loadWeather. For "晴 25℃-27℃" the weather
        // is 晴 and the temperature is 25℃-27℃.
        params.put("temperature", weatherText.getText().toString().split(" ")[1]);
        params.put("weather", weatherText.getText().toString().split(" ")[0]);
        abHttpUtil.postJson(UrlList.urlFortuneTreeAddUserDyna, params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                BaseBean fileResult = AbJsonUtil.fromJson(content, BaseBean.class);
                // On success it posts Integer 1 on the default EventBus and closes the screen.
                if (fileResult.getStatus()) {
                    EventBus.getDefault().post(new Integer(1));
                    finish();
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                AbToastUtil.showToast(PublishDynamicActivity.this, error.getMessage());
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
                // Also closes the category popup and clears both category ids, so a retry needs a
                // new choice.
                loading.dismiss();
                if (popupWindow != null) {
                    popupWindow.dismiss();
                    dynaType = 0;
                    dynaTypeTwo = 0;
                }
            }
        });
        // Clears the picture selector's cache right after the request is queued; the files have
        // been uploaded by then.
        PictureFileUtils.deleteCacheDirFile(this);
    }

    /**
     * Publishes a post with no files. It sends the same user, share, category, place, mood and
     * weather fields as publishWithFiles, but no fileInfo or fileType.
     */
    private void publishText(int userId) {
        AbJsonParams params = new AbJsonParams();
        params.put("dynaContext", contentEdit.getText().toString().trim());
        if (!onlyShare) {
            params.put("userId", userId + "");
        }
        if (shareId != -1 && onlyShare) {//家人共享
            params.put("userId", shareId + "");
        } else if (shareId != -1) {
            params.put("shareUserId", shareId + "");
        }
        params.put("type", type + "");
        params.put("dynaType", dynaType + "");
        params.put("dynaTypeTwo", dynaTypeTwo + "");
        params.put("longitude", latLng.longitude + "");
        params.put("latitude", latLng.latitude + "");
        params.put("backgroundId", backgroundId);
        params.put("backgroundImg", backgroundImg);
        params.put("address", address);
        params.put("moodId", moods.get(moodIndex % moods.size()).getId() + "");
        params.put("moodName", moods.get(moodIndex % moods.size()).getMoodName() + "");
        params.put("moodImg", moods.get(moodIndex % moods.size()).getMoodImg() + "");
        params.put("temperature", weatherText.getText().toString().split(" ")[1]);
        params.put("weather", weatherText.getText().toString().split(" ")[0]);
        abHttpUtil.postJson(UrlList.urlFortuneTreeAddUserDyna, params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                BaseBean fileResult = AbJsonUtil.fromJson(content, BaseBean.class);
                if (fileResult.getStatus()) {
                    EventBus.getDefault().post(new Integer(1));
                    finish();
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                AbToastUtil.showToast(PublishDynamicActivity.this, error.getMessage());
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
                loading.dismiss();
                if (popupWindow != null) {
                    popupWindow.dismiss();
                    dynaType = 0;
                    dynaTypeTwo = 0;
                }
            }
        });
    }

    /**
     * 我的云空间发表动态
     */
    private void publishCloudFiles(int fileType, int userId) {
        // Joins the record ids with commas and drops the last comma; ids 12, 15 and 20 give
        // "12,15,20".
        String cloudFileResouceIds = "";//资源id
        for (SpaceSeeMoreBean.DataBean data : cloudFiles) {
            cloudFileResouceIds += data.uploadRecordId + ",";
        }
        cloudFileResouceIds = cloudFileResouceIds.substring(0, cloudFileResouceIds.length() - 1);
        // Unlike the other two paths, this one shows the loading dialog itself, once per call.
        loading.show();
        loading.setCanceledOnTouchOutside(false);
        AbJsonParams params = new AbJsonParams();
        params.put("dynaContext", contentEdit.getText().toString().trim());
        params.put("uploadRecordIds", cloudFileResouceIds);
        if (!onlyShare) {
            params.put("userId", userId + "");
        }
        if (shareId != -1 && onlyShare) {//家人共享
            params.put("userId", shareId + "");
        } else if (shareId != -1) {
            params.put("shareUserId", shareId + "");
        }
        params.put("type", type + "");
        params.put("fileType", fileType + "");
        params.put("dynaType", dynaType + "");
        params.put("dynaTypeTwo", dynaTypeTwo + "");
        params.put("longitude", latLng.longitude + "");
        params.put("latitude", latLng.latitude + "");
        params.put("backgroundId", backgroundId);
        params.put("backgroundImg", backgroundImg);
        params.put("address", address);
        params.put("moodId", moods.get(moodIndex % moods.size()).getId() + "");
        params.put("moodName", moods.get(moodIndex % moods.size()).getMoodName() + "");
        params.put("moodImg", moods.get(moodIndex % moods.size()).getMoodImg() + "");
        params.put("temperature", weatherText.getText().toString().split(" ")[1]);
        params.put("weather", weatherText.getText().toString().split(" ")[0]);
        // Cloud posts go to their own endpoint and send uploadRecordIds instead of fileInfo.
        abHttpUtil.postJson(UrlList.urlFortuneCloudAddUserDyna, params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                BaseBean fileResult = AbJsonUtil.fromJson(content, BaseBean.class);
                if (fileResult.getStatus()) {
                    EventBus.getDefault().post(new Integer(1));
                    finish();
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                AbToastUtil.showToast(PublishDynamicActivity.this, error.getMessage());
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
                // This listener only dismisses the dialog; the popup and the category ids are left
                // as they are.
                loading.dismiss();

            }
        });
        PictureFileUtils.deleteCacheDirFile(this);
    }

    /**
     * 接收到天气数据并查询背景
     */
    public void loadWeather(String cityId) {
        // Asks the weather service for current conditions in simplified Chinese and metric units.
        // Only an OK status updates the text, icon and background and stops the location client.
        // Any other answer or an error leaves the client running, so the next fix retries.
        HeWeather.getWeatherNow(this, cityId, Lang.CHINESE_SIMPLIFIED, Unit.METRIC, new HeWeather.OnResultWeatherNowBeanListener() {
            @Override
            public void onError(Throwable throwable) {
                Log.i(TAG, "Weather Now onError: ", throwable);
            }

            @Override
            public void onSuccess(Now now) {
                Log.i(TAG, " Weather Now onSuccess: " + new Gson().toJson(now));
                if (Code.OK.getCode().equalsIgnoreCase(now.getStatus())) {
                    NowBase nowBase = now.getNow();
                    // The format that the publish calls read back: condition, a space, then
                    // temperature and feels-like joined by ℃-.
                    weatherText.setText(nowBase.getCond_txt() + " " + nowBase.getTmp() + "℃-" + nowBase.getFl() + "℃");

                    // The condition text is mapped to a category. Sunny, cloudy, rain and snow get
                    // their own icons, and anything else uses the cloud icon.
                    String weather = DateWeatherHelper.parseWeather(nowBase.getCond_txt());
                    if (weather.equals("晴天")) {
                        weatherImage.setImageResource(R.mipmap.fine);
                    } else if (weather.equals("多云")) {
                        weatherImage.setImageResource(R.mipmap.cloud);
                    } else if (weather.equals("雨")) {
                        weatherImage.setImageResource(R.mipmap.rain);
                    } else if (weather.equals("雪")) {
                        weatherImage.setImageResource(R.mipmap.snow);
                    } else {
                        weatherImage.setImageResource(R.mipmap.cloud);
                    }

                    // The season and the weather category choose the post's background image.
                    loadBackground(DateWeatherHelper.getSeason(), weather);
                    locationClient.stop();
                } else {
                    //在此查看返回数据失败的原因
                    Code code = Code.toEnum(now.getStatus());
                    Log.i(TAG, "failed code: " + code);
                }
            }
        });

    }


    /**
     * Grid of picked images followed by one add tile; tapping any tile, image or add, reopens the
     * picker.
     */
    class ImageGridAdapter extends BaseAdapter {
        public ImageGridAdapter(Context context, List<String> imgs) {
            inflater = LayoutInflater.from(context);
            this.context = context;
            this.imgs = imgs;
        }

        private Context context;
        private List<String> imgs;
        private LayoutInflater inflater;

        @Override
        public int getCount() {
            // One extra slot holds the add tile: three images give four cells, and a null list
            // gives only the add tile.
            return imgs == null ? 1 : imgs.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            return imgs.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Reuses row views through the ViewHolder tag. The cell at position imgs.size() is the add
         * tile, and every other cell decodes a reduced bitmap from its path on the calling thread.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolder viewHolder;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = inflater.inflate(R.layout.item_multselect_img, null);
                viewHolder.ivImg = (ImageView) convertView.findViewById(R.id.selectimg_iv_icon);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // With a null list nothing is set, so the single cell keeps its layout's image.
            if (imgs != null) {
                if (position == imgs.size()) {
                    viewHolder.ivImg.setImageDrawable(getResources().getDrawable(R.mipmap.add));
                } else {
                    try {
                        Bitmap bm = GlideImageLoader.decodeSampledBitmap(imgs.get(position));
                        viewHolder.ivImg.setImageBitmap(bm);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            viewHolder.ivImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openPictureSelector();
                }
            });
            return convertView;
        }

        class ViewHolder {
            ImageView ivImg;
        }
    }

    /**
     * Returns the media folder path whether mkdirs created it now or it already existed; the
     * picker saves compressed images there.
     */
    private String getPath() {
        String albumPath = Environment.getExternalStorageDirectory() + "/flcc/media/";
        File albumFile = new File(albumPath);
        if (albumFile.mkdirs()) {
            return albumPath;
        }
        return albumPath;
    }

    //根据文件名判断文件是否为视频
    private boolean isVideo(String path) {
        // The extension after the last dot of the file name is checked, ignoring case. For
        // "clip.MP4" the extension is "mp4", so it is a video. A name with no dot falls back to
        // "jpeg", which is not a video.
        int dot = path.lastIndexOf('.');
        // The dot must come after the last slash, so "/a.b/clip" (dot at 2, slash at 4) counts as
        // jpeg. A trailing dot, as in "clip.", also gives jpeg.
        String ext = dot > path.lastIndexOf('/') && dot < path.length() - 1 ? path.substring(dot + 1).toLowerCase(Locale.US) : "jpeg";
        // A substring test against the joined extension names, so "mp4", "avi" and "3gp" all
        // match.
        if ("3gpmp4flvmkvavi".contains(ext)) {
            return true;
        }
        return false;
    }

    /**
     * Opens the gallery only when read access is granted. Otherwise it asks for read and write
     * access and returns, so the user must tap again.
     */
    public void openPictureSelector() {
        // 进入相册
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
            return;
        }
        // Allows 1 to 9 items, images or videos of up to 30 seconds, four per row, compressing
        // into getPath(). The result comes back to onActivityResult under CHOOSE_REQUEST.
        PictureSelector.create(PublishDynamicActivity.this)
                .openGallery(PictureMimeType.ofAll())// 全部
                .maxSelectNum(9)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .videoMaxSecond(30)  //视频最大时长
                .selectionMode(PictureConfig.MULTIPLE)//多选模式
                .previewImage(true)// 是否可预览图片 true or false
                .synOrAsy(true)//同步压缩
                .compress(true)// 是否压缩 true or false
                .compressSavePath(getPath())//压缩图片保存地址
                .selectionMedia(selectList)// 是历史已选择的图片，当前页面再次打开能高亮显示
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    //加载动态分类界面
    private void showTypePopup() {
        // Builds a full-screen popup over the content view with both category lists. Item clicks
        // keep one selected item per list and write its id into dynaType or dynaTypeTwo. Confirm
        // needs both ids and then takes the text, phone-upload or cloud path; close resets both
        // ids.
        View content = ((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0);
        View contentView = View.inflate(PublishDynamicActivity.this, R.layout.pop_selectdynatype, null);
        int width = this.getResources().getDisplayMetrics().widthPixels;
        int height = this.getResources().getDisplayMetrics().heightPixels;

        popupWindow = new PopupWindow(contentView, width, height);
        popupWindow.setFocusable(true);
        // Focusable and not closed by outside taps, so it ends only through confirm, close or a
        // finished publish request.
        popupWindow.setOutsideTouchable(false);
        RecyclerView rv_FirstTypes = (RecyclerView) contentView.findViewById(R.id.rv_type_first);
        DynaFirstTypeAdapter dynaFirstTypeAdapter = new DynaFirstTypeAdapter(R.layout.item_opustype_first, firstTypes);
        // Highlights a first-level id that may already be set, such as the one from the launching
        // intent.
        dynaFirstTypeAdapter.setSelectedId(dynaType);
        rv_FirstTypes.setAdapter(dynaFirstTypeAdapter);
        rv_FirstTypes.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Clears every isSelect flag before setting the tapped one, so only that first-level item
        // stays marked.
        dynaFirstTypeAdapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                dynaFirstTypeAdapter.setSelectedId(dynaFirstTypeAdapter.getItem(position).id);
                for (DynaTypeFirstAndSecondBean.DataBean.TypeData bg : dynaFirstTypeAdapter.getData()) {
                    bg.isSelect = false;
                }
                dynaFirstTypeAdapter.getItem(position).isSelect = true;
                dynaFirstTypeAdapter.notifyDataSetChanged();
                dynaType = dynaFirstTypeAdapter.getItem(position).id;

            }
        });
        RecyclerView rv_dynatypes = (RecyclerView) contentView.findViewById(R.id.rv_dynatypes);
        TextView tv_Confirm = (TextView) contentView.findViewById(R.id.tv_public);
        TextView tv_Cancel = (TextView) contentView.findViewById(R.id.tv_close);
        DynaTypeAdapter dynaTypeAdapter = new DynaTypeAdapter(R.layout.item_dynatype, secondTypes);
        rv_dynatypes.setAdapter(dynaTypeAdapter);
        rv_dynatypes.setLayoutManager(new LinearLayoutManager(this));

        // The same single-selection scheme for the second level, writing the id into dynaTypeTwo.
        dynaTypeAdapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                for (DynaTypeFirstAndSecondBean.DataBean.TypeData bg : dynaTypeAdapter.getData()) {
                    bg.isSelect = false;
                }
                dynaTypeAdapter.getItem(position).isSelect = true;
                dynaTypeAdapter.notifyDataSetChanged();
                dynaTypeTwo = dynaTypeAdapter.getItem(position).id;
            }
        });
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.tv_public) {
                    // Both levels must be chosen; a 0 in either shows the choose-category toast.
                    if (!(dynaTypeTwo == 0 || dynaType == 0)) {
                        if (publishMode == 1) {//手机上传文件
                            // Null paths mean nothing was picked, so the post is text only and
                            // needs text; with proxies, one text post goes out per id.
                            if (imagePaths == null) {//判断是否有文件
                                if (InputUtils.getText(contentEdit) == null || InputUtils.getText(contentEdit).equals("")) {
                                    AbToastUtil.showToast(PublishDynamicActivity.this, "请输入动态内容");
                                } else {//没有文件发布简易动态说说
                                    loading.show();
                                    loading.setCanceledOnTouchOutside(false);
                                    if (grantUserIds == null) {//未选择代替人
                                        publishText(AbSharedUtil.getInt(PublishDynamicActivity.this, "userId"));
                                    } else {
                                        for (int j = 0; j < grantUserIds.length; j++) {
                                            publishText(grantUserIds[j]);
                                        }
                                    }
                                }
                            } else if (imagePaths.size() > 9) {
                                // Enforces the nine-item limit, which matches the picker's own
                                // maximum.
                                AbToastUtil.showToast(PublishDynamicActivity.this, "最多选择9张图片");
                            } else {//上传文件
                                loading.show();
                                loading.setCanceledOnTouchOutside(false);
                                // Uploads start here, and publishing continues in mHandler once
                                // every file has reported back.
                                putFileToOss(imagePaths);
                            }
                        } else {//云空间选择文件的情况
                            // Cloud posts also require text, even though files are attached.
                            if (InputUtils.getText(contentEdit) == null || InputUtils.getText(contentEdit).equals("")) {
                                AbToastUtil.showToast(PublishDynamicActivity.this, "请输入动态内容");
                            } else {
                                if (grantUserIds == null) {//未选择代替人
                                    publishCloudFiles(fileType, AbSharedUtil.getInt(PublishDynamicActivity.this, "userId"));
                                } else {
                                    for (int j = 0; j < grantUserIds.length; j++) {
                                        publishCloudFiles(fileType, grantUserIds[j]);
                                    }
                                }
                            }
                        }
                    } else {
                        AbToastUtil.showToast(PublishDynamicActivity.this, "请选择动态分类");
                    }
                } else {
                    // Close dismisses the popup without publishing and forgets the chosen
                    // categories.
                    popupWindow.dismiss();
                    dynaType = 0;
                    dynaTypeTwo = 0;
                }
            }
        };
        tv_Confirm.setOnClickListener(listener);
        tv_Cancel.setOnClickListener(listener);
        // A translucent dark backdrop behind the popup's content.
        ColorDrawable colorDrawable = new ColorDrawable(0x55000000);
        popupWindow.setBackgroundDrawable(colorDrawable);
        popupWindow.showAtLocation(content, Gravity.CENTER, 0, 0);
    }

    /**
     * Fetches both category levels on an IO thread and handles the answer on the main thread. A
     * good status stores the lists and opens the popup; a bad one shows the server's message.
     */
    public void loadDynaTypes() {
        DynamicSettingsApi dynamicSettingsApi = RetrofitClient.getInstance().getRetrofit().create(DynamicSettingsApi.class);
        HashMap<String, String> params = new HashMap<>();
        dynamicSettingsApi.getDynaTypeFirstAndSecond(ApiUrls.selectDynaTypeNew, params).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Observer() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
            }

            @Override
            public void onNext(Object o) {
                onSuccess((DynaTypeFirstAndSecondBean) o);
            }

            // A plain helper on the observer, called from onNext after casting the result.
            public void onSuccess(DynaTypeFirstAndSecondBean bean) {
                if (bean.status) {
                    secondTypes = bean.data.two;
                    firstTypes = bean.data.one;
                    showTypePopup();
                } else {
                    AbToastUtil.showToast(PublishDynamicActivity.this, bean.info);
                }
            }

            @Override
            public void onError(Throwable e) {
                AbToastUtil.showToast(PublishDynamicActivity.this, "动态分类获取出错，请重试");
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Asks for the background that matches seasonId and the weather category. On success it stores
     * the id and image for publishing and shows the image. A missing data object shows a toast,
     * and errors are ignored, leaving the previous values.
     */
    public void loadBackground(int seasonId, String weather) {
        DynamicSettingsApi dynamicSettingsApi = RetrofitClient.getInstance().getRetrofit().create(DynamicSettingsApi.class);
        Map<String, String> bodyMap = new HashMap<String, String>();
        bodyMap.put("seasonId", seasonId + "");
        bodyMap.put("weather", weather);
        dynamicSettingsApi.getDynaBg(ApiUrls.selectDynaBackGround, bodyMap).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Observer() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
            }

            @Override
            public void onNext(Object o) {
                onSuccess((DynaBgBean) o);
            }

            public void onSuccess(DynaBgBean bean) {
                if (bean.isStatus()) {
                    if (bean.getData() != null) {
                        backgroundId = bean.getData().getId() + "";
                        backgroundImg = bean.getData().getImg();
                        GlideImageLoader.loadCachedImage(PublishDynamicActivity.this, bean.getData().getImg(), bgImage);
                    } else {
                        AbToastUtil.showToast(PublishDynamicActivity.this, "未加载到动态背景");
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * Starts a thread that takes a frame from a local video file and hands it to the callback on
     * the UI thread.
     */
    public void loadVideoFrame(ImageView imageView, String path, VideoFirstFrameListener callback) {
        new VideoFrameThread(imageView, path, callback).start();

    }

    public class VideoFrameThread extends Thread {
        private VideoFirstFrameListener callback;
        private String videoPath;
        Bitmap bitmap = null;
        private ImageView imageView;

        public VideoFrameThread(ImageView imageView, String videoPath, VideoFirstFrameListener callback) {
            this.videoPath = videoPath;
            this.callback = callback;
            this.imageView = imageView;
        }

        /**
         * Releases the retriever in finally even when extraction fails. The callback runs only for
         * a non-null bitmap, and it is posted through the view so it lands on the UI thread.
         */
        @Override
        public void run() {
            MediaMetadataRetriever mmr = null;
            try {
                mmr = new MediaMetadataRetriever();
                mmr.setDataSource(videoPath); //仅支持本地文件
                //解析视频帧
                bitmap = mmr.getFrameAtTime();

            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                try {
                    mmr.release();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            if (bitmap != null) {
                imageView.post(new Runnable() {
                    @Override
                    public void run() {
                        //返回主线程处理回调
                        callback.getVideoFirstComplete(bitmap);
                    }
                });
            }
        }
    }

    /**
     * Requests high-accuracy fixes in bd09ll coordinates every 1000 ms, with GPS on and with
     * address, description and nearby-place results, and applies them to the client created in
     * onCreate.
     */
    private void initLocationOption() {
        LocationClientOption locationClientOption = new LocationClientOption();
        locationClientOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        locationClientOption.setCoorType("bd09ll");
        locationClientOption.setScanSpan(1000);
        //需要地址信息
        locationClientOption.setIsNeedAddress(true);
        locationClientOption.setOpenGps(true);
        locationClientOption.setLocationNotify(true);
        //需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到
        locationClientOption.setIsNeedLocationDescribe(true);
        //需要POI结果，可以在BDLocation.getPoiList里得到
        locationClientOption.setIsNeedLocationPoiList(true);
        locationClientOption.setIgnoreKillProcess(false);
        locationClientOption.setOpenGps(true);
        locationClientOption.SetIgnoreCacheException(false);
        locationClientOption.setEnableSimulateGps(false);
        // Must run after the client is constructed and before start() is called.
        locationClient.setLocOption(locationClientOption);
    }

    /**
     * Handles each fix: it stores the position and address, shows the address, and requests
     * weather for the fix's city.
     */
    public class LocationReceiver implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // Overwritten on every fix, so the publish calls send the latest position.
            latLng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
            address = bdLocation.getAddrStr();
            locationText.setText(address);
            String city = bdLocation.getCity();//地级市
            // Without a city the weather step is skipped, but the position and address are still
            // kept.
            if (city == null) {
                return;
            }
            // Cuts the last character when 市 or 省 appears in the name, to match the city table;
            // "杭州市" becomes "杭州".
            if (city.contains("市") || city.contains("省")) {
                city = city.substring(0, city.length() - 1);
            }
            // Looks up the weather city id by the trimmed name and asks for weather. This repeats
            // on each fix until a successful answer stops the client.
            loadWeather(LocalCity.getCityIdByName(city));

            // 如果是第一次定位
            if (firstLocate) {
                firstLocate = false;
            }
        }
    }

    /**
     * Loads the mood list on an IO thread. A good status replaces moods and shows the first mood's
     * image, which needs a non-empty list. A bad status loads the literal text "null" into the
     * icon and leaves moods unchanged, and errors are ignored.
     */
    public void loadMoods() {
        DynamicSettingsApi dynamicSettingsApi = RetrofitClient.getInstance().getRetrofit().create(DynamicSettingsApi.class);
        HashMap<String, String> params = new HashMap<>();
        dynamicSettingsApi.getDynaMood(ApiUrls.selectAllUserDynaMood, params).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Observer() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
            }

            @Override
            public void onNext(Object o) {
                onSuccess((DynaMoodBean) o);
            }


            public void onSuccess(DynaMoodBean bean) {
                if (bean.isStatus()) {
                    // Cleared and refilled in place, so the list object stays the same.
                    moods.clear();
                    moods.addAll(bean.getData());
                    GlideImageLoader.loadOverriddenImage(PublishDynamicActivity.this, bean.getData().get(0).getMoodImg(), moodImage);
                } else {
                    GlideImageLoader.loadOverriddenImage(PublishDynamicActivity.this, "null", moodImage);
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
            }
        });
    }


}
