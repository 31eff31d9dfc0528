/*
 * Edits one family notable record passed in as the "bean" intent extra and returns it to the
 * caller. The form is filled from the record; toggles, date picks and typed text write back into
 * that same shared bean. A chosen photo goes to the picker, then `onActivityResult`, then
 * `putFileToOss` on the app-wide uploader. Upload results reach `mHandler`, which stores the
 * remote path on the bean and tells the presenter. Save validates the fields and calls add or
 * update on the presenter; the presenter's success callbacks return the bean with result code 1003
 * and close the screen.
 */
package com.jalrevan.wellbeing.newfunction.familybook;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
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
import com.jalrevan.wellbeing.newfunction.bean.UploadFileBean;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;
import com.jalrevan.wellbeing.newfunction.familybook.bean.AddCelebritiesBean;
import com.jalrevan.wellbeing.newfunction.familybook.bean.FamilyBookCelebritiesBean;
import com.jalrevan.wellbeing.newfunction.oss.OssListener;
import com.jalrevan.wellbeing.newfunction.oss.client.OssUploader;
import com.jalrevan.wellbeing.utils.GlideImageLoader;
import com.jalrevan.wellbeing.view.LoadingDialog;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * 功能描述：添加家族名人
 */
public class AddFamilyCelebritiesActivity extends BaseActivity<AddFamilyCelebritiesPresenter> {

    /**
     * These view fields are filled by the binding class; `ButterKnife.bind` in `initView` must run
     * before any of them is read.
     */
    @BindView(R.id.tv_back_topstyle)
    TextView tvBackTopstyle;
    @BindView(R.id.tv_title_topstyle)
    TextView tvTitleTopstyle;
    @BindView(R.id.iv_celebrities_name)
    EditText ivCelebritiesName;
    @BindView(R.id.iv_celebrities_birthday)
    TextView ivCelebritiesBirthday;
    @BindView(R.id.et_celebrities_detailinfo2)
    EditText etCelebritiesDetailinfo2;
    @BindView(R.id.et_celebrities_detailinfo)
    EditText etCelebritiesDetailinfo;
    @BindView(R.id.iv_celebrities_toshow_villagehistory)
    ImageView ivCelebritiesToshowVillagehistory;
    @BindView(R.id.ll_die_birthday)
    LinearLayout llDieBirthday;
    @BindView(R.id.iv_celebrities_isdie)
    ImageView ivCelebritiesIsdie;
    @BindView(R.id.bt_celebrities_save)
    Button btCelebritiesSave;
    @BindView(R.id.fl_celebrities_detailpictrue)
    FrameLayout flCelebritiesDetailpictrue;
    @BindView(R.id.iv_celebrities_detailpictrue)
    ImageView ivCelebritiesDetailpictrue;
    @BindView(R.id.iv_celebrities_die_birthday)
    TextView ivCelebritiesDieBirthday;

    /**
     * One dialog shared by saving and uploading; it is shown before each presenter call and
     * dismissed in the matching success or failure callback.
     */
    private LoadingDialog loading;
    /**
     * The record being edited, read from the launching intent and changed in place by clicks, date
     * picks and upload results; an id of 0 marks a record not yet stored.
     */
    private FamilyBookCelebritiesBean familyBookCelebritiesBean;
    /**
     * Rebuilt every time `showTimeSelect` runs, so it always reflects the latest title and target
     * field.
     */
    private TimePickerView timePickerView;
    /**
     * Kept so the picker is reopened with the previous choice already marked.
     */
    private List<LocalMedia> selectList; //选好的图片数组
    private ArrayList<String> pathList; //选好的图片路径
    /**
     * Replaced on each upload message; only its path and length are used, right away, in the
     * handler.
     */
    private UploadFileBean upLoadComplete;//上传返回信息

    /**
     * A no-argument `Handler` binds to the looper of the thread that creates it, and this field is
     * set up on the main thread, so `handleMessage` can touch views and the dialog.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Message 1 carries an integer in `arg1` and a string in `obj`, wrapped in
                // `UploadFileBean` and read back as file path and length.
                case 1:
                    upLoadComplete = new UploadFileBean(msg.arg1, (String) msg.obj);
                    if (loading != null) {
                        loading.dismiss();
                    }
                    // The dialog stays up until the presenter reports through `uploadMediaSuccess`
                    // or `uploadMediaFailed`.
                    loading.show();
                    // The path is written into the bean first, so a later save sends the new image
                    // even if the presenter call fails.
                    familyBookCelebritiesBean.setImg(upLoadComplete.getFilepath());
                    mPresenter.uploadMediaFile(upLoadComplete.getFilepath(), getSelectjiazuID(), 1, upLoadComplete.getFilelength());
                    break;
            }
        }
    };

    @Override
    protected void initView() {
        // Must come first, because every line below uses the bound view fields.
        ButterKnife.bind(this);
        tvBackTopstyle.setVisibility(View.VISIBLE);
        tvTitleTopstyle.setText("编辑名人");

        loading = new LoadingDialog(this);
        // The caller must supply this extra, since `initViewData` and every click handler read the
        // bean without a null check.
        familyBookCelebritiesBean = (FamilyBookCelebritiesBean) getIntent().getSerializableExtra("bean");
        // The uploader is shared through `MyApplication`. The first screen to need it builds it on
        // a worker thread; later screens reuse it and only point it at their own handler so
        // results come here.
        if (MyApplication.getInstance().functionManager == null) {
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    MyApplication.getInstance().functionManager = initOSS(ApiUrls.ossEndpointUrl, ApiUrls.ossBucketName, null);
                    //绑定handler
                    MyApplication.getInstance().functionManager.setHandler(mHandler);
                }
            }.start();
        } else {
            //绑定handler
            MyApplication.getInstance().functionManager.setHandler(mHandler);
        }

        initViewData();
    }

    /**
     * Shows the death-date row and the "open" icon when `isdie` is non-zero, and hides the row
     * with the "close" icon when it is 0, matching the rule save uses.
     */
    private void initViewData(){
        if (familyBookCelebritiesBean.getIsdie()==0){
            llDieBirthday.setVisibility(View.GONE);
            ivCelebritiesIsdie.setImageDrawable(getResources().getDrawable(R.mipmap.close));
        }else {
            llDieBirthday.setVisibility(View.VISIBLE);
            ivCelebritiesIsdie.setImageDrawable(getResources().getDrawable(R.mipmap.open));
        }
        ivCelebritiesName.setText(familyBookCelebritiesBean.getName());
        ivCelebritiesBirthday.setText(familyBookCelebritiesBean.getBirth());
        etCelebritiesDetailinfo2.setText(familyBookCelebritiesBean.getIntroductory2());
        etCelebritiesDetailinfo.setText(familyBookCelebritiesBean.getIntroductory());
        GlideImageLoader.loadCachedImage(this, familyBookCelebritiesBean.getImg(), ivCelebritiesDetailpictrue);
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * The credentials provider is given `appOssTokenUrl` to get tokens. The client is built with
     * 15-second connection and socket timeouts, up to 5 requests at once and 2 retries, then
     * wrapped with the bucket name.
     */
    public OssUploader initOSS(String endpoint, String bucket, OssListener ossListener) {
        //通过服务端地址获取STSToken
        OSSAuthCredentialsProvider credentialProvider = new OSSAuthCredentialsProvider(ApiUrls.appOssTokenUrl);
        ClientConfiguration conf = new ClientConfiguration();
        // 连接超时15秒
        conf.setConnectionTimeout(15 * 1000);
        // socket超时15秒
        conf.setSocketTimeout(15 * 1000);
        // 最大并发请求数5个
        conf.setMaxConcurrentRequest(5);
        // 失败后最大重试2次
        conf.setMaxErrorRetry(2);
        OSSClient oss = new OSSClient(getApplicationContext(), endpoint, credentialProvider, conf);
        return new OssUploader(oss, bucket);
    }

    /**
     * Names the request type linked to this screen for `BaseActivity` to use.
     */
    @Override
    protected ArrayList<Object> cancelNetWork() {
        ArrayList<Object> arrayList = new ArrayList<>();
        arrayList.add(RequestType.ADD_CELEBRITIES);
        return arrayList;
    }

    @Override
    protected AddFamilyCelebritiesPresenter bindPresenter() {
        return new AddFamilyCelebritiesPresenter();
    }

    @Override
    protected int setupView() {
        return R.layout.activity_addvillagecelebrities_trimfamily;
    }


    @OnClick({R.id.bt_celebrities_save, R.id.fl_celebrities_detailpictrue, R.id.iv_celebrities_birthday, R.id.iv_celebrities_detailpictrue, R.id.iv_celebrities_die_birthday, R.id.iv_celebrities_isdie, R.id.iv_celebrities_toshow_villagehistory, R.id.tv_back_topstyle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_celebrities_save:
                // The form is copied into the bean before any check, so trimmed values stay in the
                // bean even when a check fails.
                familyBookCelebritiesBean.setJiazuId(getSelectjiazuID());
                familyBookCelebritiesBean.setName(ivCelebritiesName.getText().toString().trim());
                familyBookCelebritiesBean.setIntroductory(etCelebritiesDetailinfo.getText().toString().trim());
                familyBookCelebritiesBean.setIntroductory2(etCelebritiesDetailinfo2.getText().toString().trim());
                familyBookCelebritiesBean.setBirth(ivCelebritiesBirthday.getText().toString().trim());
                // A death date is required only while its row is visible, which is exactly when
                // the deceased toggle is on; this check runs before the others.
                if (llDieBirthday.getVisibility()==View.VISIBLE){
                    familyBookCelebritiesBean.setDie(ivCelebritiesDieBirthday.getText().toString().trim());
                    if (familyBookCelebritiesBean.getDie() == null || familyBookCelebritiesBean.getDie().equals(""))  {
                        showToast("请选择离世日期！");
                        return;
                    }
                }
                // Checks run in this order: death date, name, personal intro, life summary, birth
                // date. The first empty one shows a toast and stops the save.
                if (familyBookCelebritiesBean.getName() == null || familyBookCelebritiesBean.getName().equals(""))  {
                    showToast("请输入姓名！");
                    return;
                }
                if (familyBookCelebritiesBean.getIntroductory() == null || familyBookCelebritiesBean.getIntroductory().equals(""))  {
                    showToast("请输入个人简介！");
                    return;
                }
                if (familyBookCelebritiesBean.getIntroductory2() == null || familyBookCelebritiesBean.getIntroductory2().equals(""))  {
                    showToast("请输入生平简介！");
                    return;
                }
                if (familyBookCelebritiesBean.getBirth() == null || familyBookCelebritiesBean.getBirth().equals(""))  {
                    showToast("请选择出生日期！");
                    return;
                }
                loading.show();
                // Id 0 means a new record, so add; any other id updates. Only the success
                // callbacks close the screen, so a failure leaves the form open.
                if (familyBookCelebritiesBean.getId()==0){
                    mPresenter.addFamilyeCelebritie(familyBookCelebritiesBean);
                }else {
                    mPresenter.updateFamilyCelebritie(familyBookCelebritiesBean);
                }
                break;
            case R.id.fl_celebrities_detailpictrue:
                // Both the frame and the image open the picker limited to a single photo.
                photoAndCamera(1);
                break;
            case R.id.iv_celebrities_birthday:
                showTimeSelect(1, "出生日期");
                break;
            case R.id.iv_celebrities_detailpictrue:
                photoAndCamera(1);
                break;
            case R.id.iv_celebrities_die_birthday:
                showTimeSelect(2, "离世日期");
                break;
            case R.id.iv_celebrities_isdie:
                // Row visibility and `isdie` are switched together, because save decides whether a
                // death date is needed from the visibility alone.
                if (llDieBirthday.getVisibility()==View.VISIBLE){
                    llDieBirthday.setVisibility(View.GONE);
                    familyBookCelebritiesBean.setIsdie(0);
                    ivCelebritiesIsdie.setImageDrawable(getResources().getDrawable(R.mipmap.close));
                }else {
                    llDieBirthday.setVisibility(View.VISIBLE);
                    familyBookCelebritiesBean.setIsdie(1);
                    ivCelebritiesIsdie.setImageDrawable(getResources().getDrawable(R.mipmap.open));
                }
                break;
            case R.id.iv_celebrities_toshow_villagehistory:
                // Flips `isshow` between 0 and 1 and shows the matching icon; any non-zero value
                // counts as on and becomes 0.
                if (familyBookCelebritiesBean.getIsshow()==0){
                    ivCelebritiesToshowVillagehistory.setImageDrawable(getResources().getDrawable(R.mipmap.open));
                    familyBookCelebritiesBean.setIsshow(1);
                }else {
                    ivCelebritiesToshowVillagehistory.setImageDrawable(getResources().getDrawable(R.mipmap.close));
                    familyBookCelebritiesBean.setIsshow(0);
                }
                break;

            case R.id.tv_back_topstyle:
                finish();
                break;
            default:
        }
    }

    /**
     * The server id is parsed with `Integer.valueOf`, which throws `NumberFormatException` on a
     * non-numeric id. The result carries the caller's "position" (default 0) and the bean, with
     * code 1003.
     */
    public void addCelebritiesSuccess(AddCelebritiesBean.Data data) {
        loading.dismiss();
        familyBookCelebritiesBean.setId(Integer.valueOf(data.getId()));
        Intent intent = new Intent();
        intent.putExtra("position", getIntent().getIntExtra("position", 0));
        intent.putExtra("pageCelebritiesBean", familyBookCelebritiesBean);
        setResult(1003, intent);
        finish();
    }
    public void addCelebritiesFailed() {
        loading.dismiss();
    }

    /**
     * Without read permission it asks for read and write access and returns without opening the
     * picker, so the user has to tap again after granting. Otherwise it opens an image-only picker
     * for 1 to `num` photos, compressed into the folder from `getPath`.
     */
    public void photoAndCamera(int num) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                    1);

        } else {

            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(num)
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
     * Builds a new object key for each file: "image/family", today as yyyyMMdd, "/", the family
     * id, "/", the current milliseconds, 7 digits and ".jpeg". The 7 digits come from `(random +
     * 1) * 1000000`, which lies in [1000000, 2000000); for random 0.2345678 that is 1234567.8 and
     * the substring gives "1234567". A failure on one file is printed and the loop goes on with
     * the next.
     */
    private void putFileToOss(List<String> list) {
        String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
        Iterator<String> it = list.iterator();
        while (it.hasNext()) {
            String imagePath = it.next();
            try {
                MyApplication.getInstance().functionManager.uploadFile("image/family" + today + "/" + getSelectjiazuID() + "/" + System.currentTimeMillis() + ("" + (Math.random() + 1) * 1000000).substring(0, 7) + ".jpeg", imagePath, (int) new File(imagePath).length());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored, so the current image stays.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // 图片选择结果回调
            selectList = PictureSelector.obtainMultipleResult(data);

            pathList = new ArrayList<>();
            for (LocalMedia media : selectList) {
                // The compressed copy is used when the picker made one, else the original file.
                if (media.isCompressed()) {
                    pathList.add(media.getCompressPath());
                } else {
                    pathList.add(media.getPath());
                }
            }
            // Only the first path is previewed; all paths are uploaded, and the dialog shown here
            // is dismissed by the upload callbacks.
            if (pathList != null && pathList.size() > 0) {
                try {
                    Bitmap bitmap = GlideImageLoader.decodeSampledBitmap(pathList.get(0));
                    ivCelebritiesDetailpictrue.setImageBitmap(bitmap);
                    loading.show();
                    putFileToOss(pathList);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }


        }
    }

    /**
     * Returns the same path whether `mkdirs` created the folder, found it already there or failed.
     */
    private String getPath() {
        String path = Environment.getExternalStorageDirectory() + "/flcc/media/";
        File file = new File(path);
        if (file.mkdirs()) {
            return path;
        }
        return path;
    }

    //时间选择
    private void showTimeSelect(final int type, String title) {
        // Calendar months are zero-based, so 0 is January and 11 is December in the picker range
        // below. It starts at year 1, as a family's notables may be ancestors of any age.
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        // The picker opens on today's date and accepts dates from year 1, January 1 up to 2029,
        // December 28. Only year, month and day columns are shown.
        Calendar startDate = Calendar.getInstance();
        startDate.set(1, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2029, 11, 28);
        //时间选择器
        timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                if (type == 1) {
                    ivCelebritiesBirthday.setText(getTimes(date));
                    familyBookCelebritiesBean.setBirth(getTimes(date));
                }else {
                    ivCelebritiesDieBirthday.setText(getTimes(date));
                    familyBookCelebritiesBean.setDie(getTimes(date));
                }
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setTitleSize(20)
                .setTitleText(title)//标题文字
                .setOutSideCancelable(false)
                .isCyclic(true)
                .setTitleColor(getResources().getColor(R.color.black4))
                .setSubmitColor(getResources().getColor(R.color.base_color))
                .setCancelColor(getResources().getColor(R.color.base_color))
                .setTextColorCenter(getResources().getColor(R.color.base_color))
                .setTextColorOut(getResources().getColor(R.color.black4))
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .isDialog(false)
                .build();
        timePickerView.show();
    }

    /**
     * Formats as yyyy-MM-dd, the same text save reads back from the labels. A new formatter is
     * built on each call.
     */
    private String getTimes(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Upload success only closes the dialog; the image path is already on the bean and is sent
     * with the next save.
     */
    public void uploadMediaSuccess() {
        loading.dismiss();
    }

    public void uploadMediaFailed() {
        loading.dismiss();
    }

    /**
     * Returns the same result as an add but keeps the existing id, since the record was already
     * stored.
     */
    public void updateCelebritiesSuccess() {
        loading.dismiss();
        Intent intent = new Intent();
        intent.putExtra("position", getIntent().getIntExtra("position", 0));
        intent.putExtra("pageCelebritiesBean", familyBookCelebritiesBean);
        setResult(1003, intent);
        finish();
    }
}
