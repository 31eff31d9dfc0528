/*
 * Screen for creating a new activity or editing an existing one. The user fills in name, type,
 * start and end time, a province/city/area address, a description, visible members and one
 * picture, then submits it as a draft or as published. The fields gather into `programBean`. If a
 * new picture was picked, it goes first to object storage through the app-wide uploader in
 * `MyApplication.functionManager`. That uploader posts message 1 with the file URL to `mHandler`,
 * which finishes the bean and calls the presenter. Without a new picture, the existing `actImg` is
 * reused and the presenter is called at once. The presenter reports back through `onTypesLoaded`,
 * `showProgramDetail`, `onCreateSucceeded` and `onCreateFailed`.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.global.MyApplication;
import com.jalrevan.wellbeing.newfunction.adapter.ProgramTypeAdapter;
import com.jalrevan.wellbeing.newfunction.api.UserCenterApi;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.ProgramDetailInfoBean;
import com.jalrevan.wellbeing.newfunction.bean.ProgramTypeBean;
import com.jalrevan.wellbeing.newfunction.bean.ShengBean;
import com.jalrevan.wellbeing.newfunction.bean.parambean.CreatProgramBean;
import com.jalrevan.wellbeing.newfunction.bean.parambean.UploadFileToServerBean;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.oss.OssListener;
import com.jalrevan.wellbeing.newfunction.oss.client.OssUploader;
import com.jalrevan.wellbeing.newfunction.presenter.CreateProgramPresenter;
import com.jalrevan.wellbeing.newfunction.receiver.UploadActions;
import com.jalrevan.wellbeing.newfunction.util.AssetReader;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;
import com.jalrevan.wellbeing.utils.GlideImageLoader;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CreatProgramActivity extends BaseActivity {


    @BindView(R.id.tv_title_topstyle)
    TextView tvTitleTopstyle;
    @BindView(R.id.tv_back_topstyle)
    TextView tvBackTopstyle;
    @BindView(R.id.tv_more)
    ImageView tvMore;
    @BindView(R.id.rl_new1_fname)
    RelativeLayout rlNew1Fname;
    @BindView(R.id.iv_createpragram_selectpictrue)
    ImageView ivCreatepragramSelectpictrue;
    @BindView(R.id.tv_programname)
    EditText tvProgramname;
    @BindView(R.id.tv_type_more)
    ImageView tvTypeMore;
    @BindView(R.id.tv_programnametype)
    TextView tvProgramnametype;
    @BindView(R.id.tv_time_more)
    ImageView tvTimeMore;
    @BindView(R.id.tv_programtime)
    TextView tvProgramtime;
    @BindView(R.id.tv_programendtime_label)
    TextView tvProgramendtimeLabel;
    @BindView(R.id.tv_programendtime)
    TextView tvProgramendtime;
    @BindView(R.id.tv_address_more)
    ImageView tvAddressMore;
    @BindView(R.id.tv_programaddress)
    TextView tvProgramaddress;
    @BindView(R.id.tv_programdetailaddress)
    EditText tvProgramdetailaddress;
    @BindView(R.id.tv_programdetailinfo)
    EditText tvProgramdetailinfo;
    @BindView(R.id.tv_select_member)
    TextView tvSelectMember;
    @BindView(R.id.btn_createprogram)
    Button btnCreateprogram;
    @BindView(R.id.root_view)
    RelativeLayout rootView;
    /**
     * Rebuilt on every time-field tap, so this only holds the most recently opened picker.
     */
    private TimePickerView timePickerView;
    /**
     * Cache of activity types; it stays empty until the presenter first delivers them, and an
     * empty list is what triggers a load on tap.
     */
    private List<ProgramTypeBean.DataBean> datas = new ArrayList<>();
    /**
     * Province records parsed from the asset file by loadCityData; index i here matches index i in
     * cityNames and areaNames.
     */
    private List<ShengBean> provinces = new ArrayList<>();
    /**
     * cityNames.get(i) lists the city names of province i, in the order the asset file gives them.
     */
    private ArrayList<ArrayList<String>> cityNames = new ArrayList<>();
    /**
     * areaNames.get(i).get(j) lists the areas of city j in province i; a city without areas holds
     * one empty string so the picker's third column is never empty.
     */
    private ArrayList<ArrayList<ArrayList<String>>> areaNames = new ArrayList<>();
    /**
     * Friend ids and family ids returned by the member chooser (request 999); submission is
     * refused unless both arrays are non-null.
     */
    private int[] selectedUserIds;
    private String[] selectedFamilyIds;
    private AlertDialog publishDialog;
    /**
     * 1 when the user picked the draft button in the publish dialog, 0 for publish; sent as a
     * string and also read by onCreateSucceeded to pick its toast.
     */
    private int isdraft;
    /**
     * Becomes true only after a newly picked image decodes for preview; it decides whether
     * submitting uploads a file first or reuses the stored actImg.
     */
    private boolean hasPicture;
    private CreatProgramBean programBean;//上传的服务器的实体类
    /**
     * Length in bytes of the file last passed to putFileToOss, read later by mHandler when it
     * writes the upload record.
     */
    private int fileSize;
    /**
     * Receives the uploader's completion message on the main thread. what == 1 carries the
     * uploaded file URL in obj; other values are ignored. It builds the upload record, fills the
     * remaining bean fields from the inputs, and sends create or update depending on isEdit.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Name, detail and address are read here, when the upload finishes, so any edits made
            // while the upload ran are included.
            if (msg.what == 1) {
                String fileUrl = (String) msg.obj;
                List<UploadFileToServerBean> uploadFileToServerBeans = new ArrayList<>();
                UploadFileToServerBean uploadFileToServerBean = new UploadFileToServerBean();
                uploadFileToServerBean.fileSize = fileSize;
                uploadFileToServerBean.fileName = fileUrl;
                uploadFileToServerBeans.add(uploadFileToServerBean);
                programBean.setActImg(fileUrl);
                //下面准备的就是上传的实体类

                programBean.setActName(tvProgramname.getText().toString());
                programBean.setActDetail(tvProgramdetailinfo.getText().toString());
                programBean.setDetailAddress(tvProgramdetailaddress.getText().toString());
                programBean.setUserId(getID() + "");
                programBean.setUserName(AbSharedUtil.getString(CreatProgramActivity.this, "userName"));
                programBean.setUserSex(AbSharedUtil.getInt(CreatProgramActivity.this, "userSex"));

                // File type 1 marks an image in the upload record; it is sent as a separate
                // request that only broadcasts its outcome, and the activity request below does
                // not wait for it.
                uploadRecord(getID() + "", new Gson().toJson(uploadFileToServerBeans), 1);

                // The dialog shown when submit was pressed is closed and shown again around the
                // presenter request.
                dismissDialog();

                showDialog();
                if (isEdit) {
                    ((CreateProgramPresenter) mPresenter).updateProgram(new Gson().toJson(programBean), selectedUserIds, selectedFamilyIds);
                } else {
                    ((CreateProgramPresenter) mPresenter).createProgram(new Gson().toJson(programBean), selectedUserIds, selectedFamilyIds);
                }
            }
        }
    };
    /**
     * Last picker result, passed back to PictureSelector so the previous choice appears selected
     * when the gallery reopens.
     */
    private List<LocalMedia> selectList;
    /**
     * Local paths of the chosen images, using the compressed copy when one exists; putFileToOss
     * uploads exactly these.
     */
    private ArrayList<String> pathList;
    /**
     * Retrofit service built on first use inside uploadRecord and reused afterwards.
     */
    private UserCenterApi uploadService;
    /**
     * Read once from the "edit" intent extra in initView; chooses between update and create
     * requests.
     */
    private Boolean isEdit;

    /**
     * Returns the instance from newPresenter, which is why mPresenter can be cast to
     * CreateProgramPresenter throughout this class.
     */
    @Override
    protected BasePresenter bindPresenter() {
        return newPresenter();
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        tvBackTopstyle.setVisibility(View.VISIBLE);
        tvTitleTopstyle.setText("创建活动");

        tvBackTopstyle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The bean must exist before the edit branch below, because it is filled with the family
        // id and activity id here and later by showProgramDetail.
        programBean = new CreatProgramBean();
        // Province data is parsed up front and synchronously, so the address picker can open
        // without a load step.
        loadCityData();
        // The uploader lives in the application object and is shared. When missing, it is built
        // off the main thread and this activity's handler is attached after construction. When
        // present, only the handler is swapped, so upload results are delivered here rather than
        // to an earlier screen.
        if (MyApplication.getInstance().functionManager == null) {
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    MyApplication.getInstance().functionManager
                            = initOSS(ApiUrls.ossEndpointUrl, ApiUrls.ossBucketName, null);
                    MyApplication.getInstance().functionManager.setHandler(mHandler);
                }
            }.start();
        } else {
            MyApplication.getInstance().functionManager.setHandler(mHandler);
        }
        // In edit mode the caller must supply "familyId" and "actId"; the detail request fills the
        // form later through showProgramDetail.
        isEdit = getIntent().getBooleanExtra("edit", false);
        if (isEdit) { //如果是编辑活动，则加载原来的活动信息
            try {
                programBean.setJiaZuId(getIntent().getStringExtra("familyId"));
                programBean.setId(getIntent().getStringExtra("actId"));
                ((CreateProgramPresenter) mPresenter).loadProgramDetail(getIntent().getStringExtra("actId"), 1);
            } catch (Exception e) {
                showToast("此活动不存在");
            }
        } else {
            // A new activity is tied to the family id supplied by the base activity.
            programBean.setJiaZuId(getSelectjiazuID()+"");
        }
    }


    /**
     * Factory used by bindPresenter; a subclass overriding it must still return a
     * CreateProgramPresenter, because the rest of the class casts to that type.
     */
    protected CreateProgramPresenter newPresenter() {
        return new CreateProgramPresenter();
    }

    /**
     * Both the arrow icon and the text field open the same picker for type, start time, end time
     * and address, so each pair of cases does the same thing.
     */
    @OnClick({R.id.iv_createpragram_selectpictrue, R.id.tv_type_more, R.id.tv_time_more, R.id.tv_programtime, R.id.tv_more, R.id.tv_programendtime, R.id.tv_address_more, R.id.tv_programaddress, R.id.tv_programnametype, R.id.tv_select_member, R.id.btn_createprogram})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_createpragram_selectpictrue:
                selectPicture();

                break;
            case R.id.tv_type_more:
                // On the first tap the list is empty, so only a load is requested; the presenter
                // then calls onTypesLoaded, which opens the popup. Later taps open it from the
                // cache.
                if (datas.size() == 0) {
                    ((CreateProgramPresenter) mPresenter).loadProgramTypes();
                } else {
                    showTypePopup(datas);
                }
                break;
            case R.id.tv_time_more:
                showTimeSelect(1, "选择开始时间");
                break;
            case R.id.tv_programtime:
                showTimeSelect(1, "选择开始时间");
                break;
            case R.id.tv_more:
                showTimeSelect(2, "选择结束时间");
                break;
            case R.id.tv_programendtime:
                showTimeSelect(2, "选择结束时间");
                break;
            case R.id.tv_address_more:
                showAddressPicker();
                break;
            case R.id.tv_programaddress:
                showAddressPicker();
                break;
            case R.id.tv_programnametype:
                if (datas.size() == 0) {
                    ((CreateProgramPresenter) mPresenter).loadProgramTypes();
                } else {
                    showTypePopup(datas);
                }
                break;

            case R.id.tv_select_member:
                // Result code 999 with "familyIds" and "userIds" extras is what onActivityResult
                // expects from this screen.
                startActivityForResult(new Intent(this, ProgramWhoCanLookActivity.class), 999);
                break;
            case R.id.btn_createprogram:
                // Checks run in order name, detailed address, description, visible members; the
                // first failure shows its toast and stops. Type, times and the area picker are not
                // checked.
                if (tvProgramname.getText().toString().equals("")) {
                    showToast("请输入活动名称");
                    return;
                }
                if (tvProgramdetailaddress.getText().toString().equals("")) {
                    showToast("请输入活动详细地址");
                    return;
                }
                if (tvProgramdetailinfo.getText().toString().equals("")) {
                    showToast("请输入活动描述");
                    return;
                }
                if (selectedUserIds == null || selectedFamilyIds == null) {
                    showToast("请选择可见成员");
                    return;
                }


                // Picture handling and the actual request happen only after the user chooses draft
                // or publish in this dialog.
                showPublishChoiceDialog();

                break;
        }
    }

    /**
     * 初始化OSSClient，创建图片上传器
     */
    public OssUploader initOSS(String endpoint, String bucketName, final OssListener listener) {

        // The credentials provider gets its temporary storage credentials from the token URL, so
        // every upload depends on that endpoint being reachable.
        OSSAuthCredentialsProvider credentialProvider = new OSSAuthCredentialsProvider(ApiUrls.appOssTokenUrl);
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数2次
        // The OSS client is built with the application context rather than the activity, because
        // it is kept in MyApplication after this screen closes.
        OSSClient ossClient = new OSSClient(getApplicationContext(), endpoint, credentialProvider, conf);
        OssUploader ossUploader = new OssUploader(ossClient, bucketName);
        return ossUploader;
    }

    /**
     * 显示用户是否为公开还是不公开
     */
    private void showPublishChoiceDialog() {

        // Both options in the dialog share one listener, and the id of the clicked view decides
        // draft or publish.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_isornopublic, null);
        TextView tvSaveTotemplate = (TextView) view.findViewById(R.id.tv_savetotemplate);
        TextView tvPublic = (TextView) view.findViewById(R.id.tv_public);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the template/save view counts as draft; a click on any other view wired to
                // this listener counts as publish.
                if (v.getId() == R.id.tv_savetotemplate) {
                    isdraft = 1;
                } else {
                    isdraft = 0;
                }
                // With a new picture, the request is sent later from mHandler after the upload
                // finishes; here only the draft flag is stored and the upload is started.
                if (hasPicture) {
                    showDialog();
                    programBean.setIsdraft(isdraft + "");
                    putFileToOss(pathList);
                    // The choice dialog closes here and once a request is sent. If the image check
                    // below fails, it stays open.
                    publishDialog.cancel();

                } else {
                    // Without a new picture, an image URL must already be in the bean, which
                    // happens only after showProgramDetail has loaded an existing activity; a new
                    // activity without a picture stops here.
                    if (programBean.getActImg() == null || programBean.getActImg().equals("")) {
                        showToast("请选择活动图片！");
                        return;
                    }
                    publishDialog.cancel();
                    programBean.setIsdraft(isdraft + "");
                    programBean.setActName(tvProgramname.getText().toString());
                    programBean.setActDetail(tvProgramdetailinfo.getText().toString());
                    programBean.setDetailAddress(tvProgramdetailaddress.getText().toString());
                    programBean.setUserId(getID() + "");
                    programBean.setUserName(AbSharedUtil.getString(CreatProgramActivity.this, "userName"));
                    programBean.setUserSex(AbSharedUtil.getInt(CreatProgramActivity.this, "userSex"));

                    showDialog();
                    if (isEdit) {
                        ((CreateProgramPresenter) mPresenter).updateProgram(new Gson().toJson(programBean), selectedUserIds, selectedFamilyIds);
                    } else {
                        ((CreateProgramPresenter) mPresenter).createProgram(new Gson().toJson(programBean), selectedUserIds, selectedFamilyIds);
                    }

                }
            }
        };

        // builder.show() both displays the dialog and returns it, and the listener needs that
        // reference to cancel it.
        tvPublic.setOnClickListener(listener);
        tvSaveTotemplate.setOnClickListener(listener);

        builder.setView(view);
        publishDialog = builder.show();

    }

    /**
     * 展示地址选择器
     */
    private void showAddressPicker() {
        // The three indexes select province, city and area through the parallel lists; for example
        // indexes 0, 1, 0 give the name of province 0, then city 1 of that province, then its
        // first area. For a city without areas, that area is the empty placeholder and adds
        // nothing.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String address = provinces.get(options1).name + cityNames.get(options1).get(options2)
                        + areaNames.get(options1).get(options2).get(options3);
                Toast.makeText(CreatProgramActivity.this, address, Toast.LENGTH_SHORT).show();
                // The concatenated text goes both to the label and to the bean, so the submitted
                // address matches what the user sees.
                tvProgramaddress.setText(address);
                programBean.setActAddress(address);
            }
        }).setTitleText("城市选择").setDividerColor(0xFF000000).setTextColorCenter(0xFF000000).setContentTextSize(20)
                .setCancelColor(getResources().getColor(R.color.base_color))
                .setSubmitColor(getResources().getColor(R.color.base_color))
                .build();
        // The picker needs three nested lists of equal shape, as built by loadCityData.
        pvOptions.setPicker(provinces, cityNames, areaNames);
        pvOptions.show();
    }

    /**
     * 展示选择日期，type == 1开始时间，否则是结束时间
     */
    private void showTimeSelect(final int type, String title) {
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();
        // Calendar months start at zero, so month 0 is January and month 11 is December in the
        // selectable range below.
        final Calendar startDate = Calendar.getInstance();
        startDate.set(2013, 0, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2029, 11, 28);
        //时间选择器
        timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                // Type 1 writes the start time and any other value writes the end time; each is
                // shown and stored in the same text form.
                if (type == 1) {
                    tvProgramtime.setText(getTimes(date));
                    programBean.setStime(getTimes(date));
                } else {
                    tvProgramendtime.setText(getTimes(date));
                    programBean.setEtime(getTimes(date));
                }
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleSize(20)
                .setTitleText(title)
                .setOutSideCancelable(false)
                .isCyclic(true)
                .setTitleColor(getResources().getColor(R.color.black4))
                .setSubmitColor(getResources().getColor(R.color.base_color))
                .setCancelColor(getResources().getColor(R.color.base_color))
                .setTextColorCenter(getResources().getColor(R.color.base_color))
                .setTextColorOut(getResources().getColor(R.color.black4))
                .setTitleBgColor(0xffffffff)
                .setBgColor(0xffffffff)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(false)
                .build();
        // The flags passed to setType show year, month, day, hour and minute and hide seconds,
        // matching the order of the labels.
        timePickerView.show();
    }

    /**
     * Formats as yyyy-MM-dd HH:mm:ss in the device's default time zone; the same string is
     * displayed and sent to the server.
     */
    private String getTimes(Date date) {
        //可根据需要自行截取数据显示
        String mDateFormat = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat(mDateFormat);

        return mSimpleDateFormat.format(date);
    }

    /**
     * 显示活动类型弹窗。
     */
    private void showTypePopup(List<ProgramTypeBean.DataBean> datas) {

        //取差几活动根布局
        ViewGroup content = (ViewGroup) this.findViewById(android.R.id.content);
        // The popup is anchored on the first child of the content frame, which is this screen's
        // layout root.
        View rootView = content.getChildAt(0);

        //这就是一个显示内容的vew
        View menuView = View.inflate(this, R.layout.popwindow_programtypes, null);
        int windowWidth = getResources().getDisplayMetrics().widthPixels;
        int windowHeight = getResources().getDisplayMetrics().heightPixels;
        // The popup fills the whole screen, and the semi-transparent background set below dims the
        // screen behind the list.
        final PopupWindow popWindow = new PopupWindow(menuView, windowWidth, windowHeight);
        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(false);
        RecyclerView rvTypeList = (RecyclerView) menuView.findViewById(R.id.rv_program_typelist);
        final ProgramTypeAdapter typeAdapter = new ProgramTypeAdapter(R.layout.item_programtype, datas);
        rvTypeList.setAdapter(typeAdapter);
        typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The type id is stored as a string and the name is kept for display; choosing an
                // item closes the popup.
                programBean.setActTypeId(typeAdapter.getItem(position).id + "");
                programBean.setActTypeName(typeAdapter.getItem(position).actTypeName);
                tvProgramnametype.setText(programBean.getActTypeName());
                popWindow.dismiss();
            }
        });
        rvTypeList.setLayoutManager(new LinearLayoutManager(this));


        //显示窗口控制
        popWindow.setBackgroundDrawable(new ColorDrawable(0x55000000));   //设置弹窗的背景颜色
        popWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
    }

    /**
     * Called by the presenter with the loaded types; it replaces the cache rather than appending,
     * so a repeated load does not duplicate entries, and then opens the popup.
     */
    public void onTypesLoaded(List<ProgramTypeBean.DataBean> typedatas) {
        datas.clear();
        datas.addAll(typedatas);
        showTypePopup(datas);
    }

    /**
     * Shared by create and update results; isdraft still holds the value chosen in the publish
     * dialog, which selects the toast.
     */
    public void onCreateSucceeded() {
        if (isdraft == 0) {
            showToast("活动创建成功");
        } else {
            showToast("草稿已保存");
        }
        finish();
    }

    public void onCreateFailed() {
        showToast("活动创建失败");
    }

    /**
     * No requests are handed to the base class for cancellation.
     */
    @Override
    protected ArrayList<Object> cancelNetWork() {
        return null;
    }

    /**
     * Layout resource the base activity inflates for this screen.
     */
    @Override
    protected int setupView() {
        return R.layout.activity_createprogram;
    }

    //加载省市区数据
    private void loadCityData() {
        // The JSON is expected to be a list of provinces, each with a city list whose entries have
        // a name and an optional area list of strings.
        AssetReader reader = new AssetReader();
        String city = reader.readAssetFile(this, "province.json");
        List<ShengBean> item = new Gson().fromJson(city, new TypeToken<List<ShengBean>>() {
        }.getType());
        // The parsed list replaces the empty initial list; cityNames and areaNames are appended
        // to, so this method runs once per activity.
        provinces = item;
        for (int i = 0; i < item.size(); i++) {
            ArrayList<String> cityNameList = new ArrayList<>();
            ArrayList<ArrayList<String>> areaNameList = new ArrayList<>();
            for (int j = 0; j < item.get(i).city.size(); j++) {
                cityNameList.add(item.get(i).city.get(j).name);

                ArrayList<String> areaList = new ArrayList<>();

                // A null or empty area list becomes a single empty string, so every city has at
                // least one area row and the picker's third index stays in range.
                if (item.get(i).city.get(j).area != null && item.get(i).city.get(j).area.size() != 0) {
                    areaList.addAll(item.get(i).city.get(j).area);
                } else {
                    areaList.add("");
                }
                areaNameList.add(areaList);

            }
            cityNames.add(cityNameList);
            areaNames.add(areaNameList);
        }

    }

    /**
     * Without read permission, both storage permissions are requested and the gallery is not
     * opened; the user has to tap again after granting.
     */
    public void selectPicture() {
        int ret = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        if (ret != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
            return;
        }

        // Exactly one image is allowed; the compressed copy is written to the directory from
        // getPath, and the result comes back to onActivityResult under CHOOSE_REQUEST.
        PictureSelector.create(CreatProgramActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(3)// 每行显示个数 int
                .videoMaxSecond(30)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)// 是否可预览图片 true or false
                .synOrAsy(true)//同步true或异步false 压缩
                .compress(true)// 是否压缩
                .compressSavePath(getPath())
                .selectionMedia(selectList)// 是否传入已选图片
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code

    }

    /**
     * mkdirs returns false when the directory already exists, and the same path is returned in
     * either case.
     */
    private String getPath() {
        String path = Environment.getExternalStorageDirectory() + "/flcc/media/";
        File file = new File(path);
        if (file.mkdirs()) {
            return path;
        }
        return path;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request and result code must be 999 and data present; otherwise earlier selections
        // stay unchanged.
        if (requestCode == 999 && resultCode == 999 && data != null) {
            selectedFamilyIds = data.getStringArrayExtra("familyIds");
            selectedUserIds = data.getIntArrayExtra("userIds");

            // The label covers families only, friends only, both, or neither; a single null array
            // still fails the submit check.
            if (selectedFamilyIds != null && selectedUserIds == null) {
                tvSelectMember.setText("已选择：家族" + selectedFamilyIds.length + "个");
            } else if (selectedFamilyIds == null && selectedUserIds != null) {
                tvSelectMember.setText("已选择：好友" + selectedUserIds.length + "人");
            } else if (selectedFamilyIds != null && selectedUserIds != null) {
                tvSelectMember.setText("已选择：家族" + selectedFamilyIds.length + "个,好友" + selectedUserIds.length + "人");
            } else {
                tvSelectMember.setText("未选择");
            }
        }
        // 图片选择结果回调
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK) {
            // The loop prefers the compressed path when compression happened and falls back to the
            // original path.
            selectList = PictureSelector.obtainMultipleResult(data);
            // 例如 LocalMedia 里面返回三种path
            // 1.media.getPath(); 为原图path
            // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
            // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
            // 如果裁剪并压缩了，以取压缩路径为准，因为是先裁剪后压缩的
            pathList = new ArrayList<>();
            for (LocalMedia media : selectList) {
                if (media.isCompressed()) {
                    pathList.add(media.getCompressPath());
                } else {
                    pathList.add(media.getPath());
                }
            }
            // Only the first path is previewed; if decoding throws IOException, hasPicture is not
            // set, so the submit path reuses any stored image URL.
            if (pathList != null && pathList.size() > 0) {
                Bitmap bm = null;
                try {
                    bm = GlideImageLoader.decodeSampledBitmap(pathList.get(0));
                    ivCreatepragramSelectpictrue.setImageBitmap(bm);
                    hasPicture = true;

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * 上传图片到OSS
     */

    private void putFileToOss(List<String> path) {
        // The date part groups uploads by day in the object key.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
        String createTime = dateFormat.format(new Date());
        for (String url : path) {
            try {
                // The file is read twice for its length; fileSize keeps the value for the last
                // path, which with one selectable image is that image.
                fileSize = (int) new File(url).length();
                // The key is image/date/userId/millis + seven digits + .jpeg. (random + 1) × 1E06
                // lies in [1000000, 2000000), so its text starts with seven digits; for random
                // 0.2345678 it is "1234567.8" and substring(0, 7) gives "1234567".
                MyApplication.getInstance().functionManager.uploadFile(
                        "image/" + createTime + "/"
                                + AbSharedUtil.getInt(this, "userId") + "/"
                                + System.currentTimeMillis()
                                + ("" + (Math.random() + 1.0) * 1E06).substring(0, 7) + ".jpeg",
                        url, (int) new File(url).length());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fills the form from a loaded activity. Name, description and detailed address go only to
     * their input fields, because submit reads them from there. Image, times, address and type go
     * into the bean as well, so an edit can be submitted without picking them again.
     */
    public void showProgramDetail(ProgramDetailInfoBean bean) {
        tvProgramdetailinfo.setText(bean.getData().getActivityDetail().getActDetail());
        tvProgramdetailaddress.setText(bean.getData().getActivityDetail().getDetailAddress());
        tvProgramname.setText(bean.getData().getActivityDetail().getActName());
        tvProgramaddress.setText(bean.getData().getActivityDetail().getActAddress());
        tvProgramendtime.setText(bean.getData().getActivityDetail().getEtime());
        tvProgramnametype.setText(bean.getData().getActivityDetail().getActTypeName());
        tvProgramtime.setText(bean.getData().getActivityDetail().getStime());
        // Keeping the existing image URL lets the no-new-picture branch of the publish dialog pass
        // its image check.
        programBean.setActImg(bean.getData().getActivityDetail().getActImg());
        programBean.setEtime(bean.getData().getActivityDetail().getEtime());
        programBean.setStime(bean.getData().getActivityDetail().getStime());
        programBean.setActAddress(bean.getData().getActivityDetail().getActAddress());
        programBean.setActTypeName(bean.getData().getActivityDetail().getActTypeName());
        programBean.setActTypeId(bean.getData().getActivityDetail().getActTypeId() + "");


        // The existing image is loaded by URL for preview only; hasPicture stays false, so it is
        // not uploaded again.
        GlideImageLoader.loadFitXYTransformedImage(this, bean.getData().getActivityDetail().getActImg(), ivCreatepragramSelectpictrue, 4);


    }


    /**
     * 上传文件记录
     */
    private void uploadRecord(String userId, String fileInfo, int fileType) {
        // The service is created once from the shared Retrofit instance and cached in the field.
        if (uploadService == null) {
            uploadService = RetrofitClient.getInstance().getRetrofit().create(UserCenterApi.class);
        }
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("fileInfo", fileInfo);
        map.put("fileType", fileType + "");
        // The request runs on the IO scheduler and its result is handled on the main thread.
        uploadService.submitUserAction("fulu/userUploadRecord", map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CommonBean commonBean) {
                        // A true status broadcasts the success action and false broadcasts
                        // failure; receivers of these actions are the only consumers of the
                        // result.
                        if (commonBean.status) {
                            Intent intent1 = new Intent(UploadActions.ACTION_UPLOAD_SUCCESS);
                            sendBroadcast(intent1);
                        } else {
                            Intent intent = new Intent(UploadActions.ACTION_UPLOAD_FAILURE);
                            sendBroadcast(intent);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parsing errors broadcast the same failure action as a false
                        // status, so receivers cannot tell the two apart.
                        Intent intent = new Intent(UploadActions.ACTION_UPLOAD_FAILURE);
                        sendBroadcast(intent);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
