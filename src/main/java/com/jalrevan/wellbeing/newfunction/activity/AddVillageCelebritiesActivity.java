/*
 * Lets a user create an entry for a notable person of a community: name, introduction, birth date,
 * optional death date, a show-in-village-history flag and one picture. Input is gathered into a
 * CreateCelebritiesBean, and the save button checks the required fields before passing the bean to
 * the presenter. Choosing a picture opens the gallery picker, previews the first image and uploads
 * each selected file through an OSS uploader held on the application object. That uploader is
 * given mHandler, whose what-1 messages record the uploaded path on the bean and ask the presenter
 * to register the media. The public result methods at the end close the loading dialog.
 */
package com.jalrevan.wellbeing.newfunction.activity;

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
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.global.MyApplication;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.UploadFileBean;
import com.jalrevan.wellbeing.newfunction.bean.parambean.CreateCelebritiesBean;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;
import com.jalrevan.wellbeing.newfunction.oss.OssListener;
import com.jalrevan.wellbeing.newfunction.oss.client.OssUploader;
import com.jalrevan.wellbeing.newfunction.presenter.AddVillageCelebritiesPresenter;
import com.jalrevan.wellbeing.utils.GlideImageLoader;
import com.jalrevan.wellbeing.view.LoadingDialog;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AddVillageCelebritiesActivity extends BaseActivity {

    @BindView(R.id.et_celebrities_detailinfo)
    EditText etCelebritiesDetailinfo;
    @BindView(R.id.iv_celebrities_detailpictrue)
    ImageView ivCelebritiesDetailpictrue;
    @BindView(R.id.fl_celebrities_detailpictrue)
    FrameLayout flCelebritiesDetailpictrue;
    /**
     * Read from the communityId intent extra, defaulting to 0. It is copied into the bean on save
     * and also used in OSS object keys and in media registration.
     */
    private int communityId;
    /**
     * Collects user input across clicks and picker callbacks; it is created once in initView and
     * sent on save.
     */
    private CreateCelebritiesBean celebritiesBean;
    @BindView(R.id.iv_celebrities_die_birthday)
    TextView ivCelebritiesDieBirthday;
    @BindView(R.id.iv_celebrities_birthday)
    TextView ivCelebritiesBirthday;
    @BindView(R.id.iv_celebrities_isdie)
    ImageView ivCelebritiesIsdie;
    @BindView(R.id.tv_back_topstyle)
    TextView tvBackTopstyle;
    @BindView(R.id.tv_title_topstyle)
    TextView tvTitleTopstyle;
    @BindView(R.id.bt_celebrities_save)
    Button btCelebritiesSave;
    @BindView(R.id.iv_celebrities_name)
    EditText ivCelebritiesName;
    private LoadingDialog loading;

    /*上传文件的参数类*/
    private UploadFileBean upLoadComplete;

    @BindView(R.id.iv_celebrities_toshow_villagehistory)
    ImageView ivCelebritiesToshowVillagehistory;
    @BindView(R.id.ll_die_birthday)
    LinearLayout llDieBirthday;
    /**
     * Kept between picks so the gallery opens with the previous selection already marked.
     */
    private List<LocalMedia> selectList;
    /**
     * Paths to upload: the compressed copy when the picker made one, otherwise the original file.
     */
    private ArrayList<String> pathList;

    @Override
    protected BasePresenter bindPresenter() {
        return createPresenter();
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);

        //初始化标题
        tvBackTopstyle.setVisibility(View.VISIBLE);
        tvTitleTopstyle.setText("添加名人");
        loading = new LoadingDialog(this);

        //初始化参数
        celebritiesBean = new CreateCelebritiesBean();
        communityId = getIntent().getIntExtra("communityId", 0);

        //初始化Oss
        if (MyApplication.getInstance().functionManager == null) {
            // The uploader is built off the main thread and stored on the application object, so
            // later visits reuse it and only point its handler at the current activity.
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

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {

                upLoadComplete = new UploadFileBean(msg.arg1, (String) msg.obj);
                if (loading != null) loading.dismiss();
                loading.show();
                // The uploaded path becomes the bean's img, so a save after this point includes
                // the picture. The path is then registered through the presenter with communityId,
                // the constant 1, the file length and getID().
                celebritiesBean.img=upLoadComplete.getFilepath();
                ((AddVillageCelebritiesPresenter) mPresenter).uploadMedia(upLoadComplete.getFilepath(), communityId, 1, upLoadComplete.getFilelength(), getID());

            }
        }
    };

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Builds an uploader whose credentials come from the app OSS token URL, with 15-second
     * connection and socket timeouts, at most 5 concurrent requests and 2 retries.
     */
    public OssUploader initOSS(String endpoint, String bucket, final OssListener listener) {
        OSSAuthCredentialsProvider ossAuthCredentialsProvider = new OSSAuthCredentialsProvider(ApiUrls.appOssTokenUrl);
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时
        conf.setSocketTimeout(15 * 1000); // socket超时
        conf.setMaxConcurrentRequest(5); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数
        // The application context is used because the uploader is kept on the application object
        // and outlives this activity.
        OSSClient client = new OSSClient(getApplicationContext(), endpoint, ossAuthCredentialsProvider, conf);
        OssUploader buildOssUploader = new OssUploader(client, bucket);
        return buildOssUploader;
    }

    @Override
    protected ArrayList<Object> cancelNetWork() {
        ArrayList<Object> objects = new ArrayList<>();
        // ADD_CELEBRITIES is the only request type listed for cancellation.
        objects.add(RequestType.ADD_CELEBRITIES);
        return objects;
    }

    @Override
    protected int setupView() {
        return R.layout.activity_addvillagecelebrities;
    }

    protected AddVillageCelebritiesPresenter createPresenter() {
        return new AddVillageCelebritiesPresenter();
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.bt_celebrities_save, R.id.iv_celebrities_detailpictrue
            , R.id.iv_celebrities_birthday
            , R.id.iv_celebrities_toshow_villagehistory,
            R.id.iv_celebrities_die_birthday, R.id.iv_celebrities_isdie, R.id.fl_celebrities_detailpictrue, R.id.tv_back_topstyle})
    public void onViewClicked(View v) {

        switch (v.getId()) {
            case R.id.tv_back_topstyle:
                finish();
                break;
            case R.id.bt_celebrities_save:  //保存名人页
                // The bean's fields are refreshed from the views on every save, so the shown text
                // replaces whatever the date picker stored.
                celebritiesBean.communityId = communityId;
                celebritiesBean.name = ivCelebritiesName.getText().toString().trim();
                celebritiesBean.introductory = etCelebritiesDetailinfo.getText().toString().trim();
                celebritiesBean.birth = ivCelebritiesBirthday.getText().toString().trim();

                // The death date is read and required only while its row is visible, that is,
                // while the person is marked deceased.
                if (llDieBirthday.getVisibility() == View.VISIBLE) {

                    celebritiesBean.die = ivCelebritiesDieBirthday.getText().toString().trim();

                    if (celebritiesBean.die == null || celebritiesBean.die.equals("")) {
                        showToast("请选择离世日期！");
                        return;
                    }
                }

                // Fields are checked in the order death date, name, introduction, birth date. The
                // first empty one shows its prompt and stops the save, and because of trim() input
                // made only of whitespace counts as empty.
                if (celebritiesBean.name == null || celebritiesBean.name.equals("")) {
                    showToast("请输入姓名！");
                    return;
                }

                if (celebritiesBean.introductory == null || celebritiesBean.introductory.equals("")) {
                    showToast("请输入简介！");
                    return;
                }

                if (celebritiesBean.birth == null || celebritiesBean.birth.equals("")) {
                    showToast("请选择出生日期！");
                    return;
                }

                // The dialog stays up until one of the result methods below dismisses it.
                loading.show();
                ((AddVillageCelebritiesPresenter) mPresenter).addCelebrities(celebritiesBean);
                break;

            // Both the frame and the image inside it open the picker limited to one image.
            case R.id.fl_celebrities_detailpictrue://选择详情照片
                photoAndCamera(1);
                break;

            case R.id.iv_celebrities_birthday://这是出生日期
                showTimeSelect(1, "出生日期");
                break;

            case R.id.iv_celebrities_detailpictrue://选择详情照片
                photoAndCamera(1);
                break;

            case R.id.iv_celebrities_die_birthday://这是离世日期
                showTimeSelect(2, "离世日期");
                break;

            case R.id.iv_celebrities_isdie://是否离世

                // The visibility of the death-date row is what records the deceased state; isdie
                // and the icon are switched to match it.
                if (llDieBirthday.getVisibility() == View.VISIBLE) { //当前状态为已去世，点击就变成没去世
                    llDieBirthday.setVisibility(View.GONE);
                    celebritiesBean.isdie = 0;
                    ivCelebritiesIsdie.setImageDrawable(getResources().getDrawable(R.mipmap.close));

                } else {//当前状态为没去世，点击就变成已去世
                    llDieBirthday.setVisibility(View.VISIBLE);
                    celebritiesBean.isdie = 1;
                    ivCelebritiesIsdie.setImageDrawable(getResources().getDrawable(R.mipmap.open));
                }
                break;

            case R.id.iv_celebrities_toshow_villagehistory:

                // As with isdie, isshow 1 (shown in the village history) goes with the open icon and
                // isshow 0 with the close icon.
                if (celebritiesBean.isshow == 0) {

                    ivCelebritiesToshowVillagehistory.setImageDrawable(getResources().getDrawable(R.mipmap.open));
                    celebritiesBean.isshow = 1;
                } else {

                    ivCelebritiesToshowVillagehistory.setImageDrawable(getResources().getDrawable(R.mipmap.close));
                    celebritiesBean.isshow = 0;
                }

                break;

        }
    }

    private TimePickerView timePickerView;

    /**
     * 添加名人的回调
     */
    public void onAddSucceeded() {
        loading.dismiss();
        // Posts the boxed integer 1 on the default EventBus before closing, so subscribers for
        // Integer events receive it.
        EventBus.getDefault().post(new Integer(1));
        finish();
    }

    public void addCelebritiesFailed() {
        loading.dismiss();
    }

    public void photoAndCamera(int maxSelectNum) {

        // Only READ_EXTERNAL_STORAGE is checked, but both read and write are requested with
        // request code 1. This tap returns without opening the picker.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) { //判断是否获得了权限。
            //申请权限
            ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE},
                    1);
            return;
        }
        // Multiple-selection mode with at most maxSelectNum images (1 from both callers) and at
        // least 1. Selected images are compressed into the directory given by getPath().
        PictureSelector.create(AddVillageCelebritiesActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxSelectNum)
                .minSelectNum(1)
                .imageSpanCount(3)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .synOrAsy(true)
                .compress(true)
                .compressSavePath(getPath())
                .selectionMedia(selectList)// 传入已选图片
                .forResult(PictureConfig.CHOOSE_REQUEST);

    }

    /**
     * 上传到oss
     */
    private void putFileToOss(List<String> path) {

        // The day string puts uploads into per-day key prefixes; for communityId 7 a key looks
        // like image/community<yyyyMMdd>/7/<millis><7 digits>.jpeg.
        DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
        String dateString = dateFormat.format(new Date(System.currentTimeMillis()));

        for (String string : path) {

            try {
                // For the suffix, Math.random() + 1 lies in [1, 2), so times 1000000 it prints as
                // a plain decimal such as 1234567.891, of which the first 7 characters give
                // 1234567. Each file is uploaded on its own, and an exception for one file is
                // printed while the loop goes on.
                MyApplication.getInstance().functionManager.uploadFile(
                        "image/community" + dateString + "/" + communityId + "/" + System.currentTimeMillis() + ("" + (Math.random() + 1) * 1000000).substring(0, 7) + ".jpeg"
                        , string
                        , (int) new File(string).length()
                );
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful gallery result is handled; cancelling leaves the earlier selection and
        // preview in place.
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK) {

            selectList = PictureSelector.obtainMultipleResult(data);

            pathList = new ArrayList<>();
            for (LocalMedia selectBean : selectList) {
                // Prefers the compressed copy, since the picker was set up to compress.
                if (selectBean.isCompressed()) {
                    pathList.add(selectBean.getCompressPath());
                } else {
                    pathList.add(selectBean.getPath());
                }
            }

            // Only the first path is previewed, but every path is uploaded.
            if (pathList != null && pathList.size() > 0) {

                try {
                    //压缩照片
                    Bitmap bitmap = GlideImageLoader.decodeSampledBitmap(pathList.get(0));
                    //显示到页面上
                    ivCelebritiesDetailpictrue.setImageBitmap(bitmap);

                    //上传到oss
                    loading.show();
                    // The dialog shown here is dismissed and shown again by mHandler when an
                    // upload result arrives, then closed by uploadMediaSuccess or
                    // uploadMediaFailed.
                    putFileToOss(pathList);

                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        }

    }

    private String getPath() {
        // The picker writes compressed output to flcc/media under the shared external storage
        // root. mkdirs returns false when the directory already exists, and the path is returned
        // either way.
        String path = Environment.getExternalStorageDirectory() + "/flcc/media/";
        File file = new File(path);
        if (file.mkdirs()) {

        }
        return path;
    }

    /**
     * 显示日期选择器
     */
    private void showTimeSelect(final int type, String title) {

        // The picker is limited to 0001-01-01 through 2029-12-28, as a village's notables may be of
        // any age. Calendar months are zero-based, so 0 is January and 11 is December.
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        startDate.set(1, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2029, 11, 28);

        timePickerView = new TimePickerBuilder(AddVillageCelebritiesActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                // type 1 fills in the birth date and any other value the death date. Both the
                // label and the bean get the same yyyy-MM-dd text.
                if (type == 1) {
                    ivCelebritiesBirthday.setText(getTimes(date));
                    celebritiesBean.birth = getTimes(date);
                } else {

                    ivCelebritiesDieBirthday.setText(getTimes(date));
                    celebritiesBean.die = getTimes(date);
                }

            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setTitleSize(20)
                .setTitleText(title)//标题内容
                .setOutSideCancelable(false)
                .isCyclic(true)
                .setTitleColor(getResources().getColor(R.color.black4))
                .setSubmitColor(getResources().getColor(R.color.base_color))
                .setCancelColor(getResources().getColor(R.color.base_color))
                .setTextColorCenter(getResources().getColor(R.color.base_color))
                .setTextColorOut(getResources().getColor(R.color.black4))
                .setTitleBgColor(0xFFFFFFFF)
                .setBgColor(0xFFFFFFFF)
                .setDate(selectedDate)
                .setRangDate(startDate,endDate)
                .setLabel("年", "月", "日", "", "", "")//单位
                .isCenterLabel(false)
                .isDialog(false)
                .build();
        // A new picker is built on every call and replaces the field. It has year, month and day
        // columns only, starts on today's date, has cyclic wheels and ignores taps outside it.
        timePickerView.show();
    }

    /**
     * 获得标准化的时间
     */
    private String getTimes(Date date) {
        // Uses a four-digit year with zero-padded month and day, the same text that the save
        // button later reads back from the labels.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * This and uploadMediaFailed only close the loading dialog; neither shows a message.
     */
    public void uploadMediaSuccess() {

        loading.dismiss();
    }

    public void uploadMediaFailed() {

        loading.dismiss();
    }
}
