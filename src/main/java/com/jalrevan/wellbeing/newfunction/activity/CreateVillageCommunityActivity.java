/*
 * Runs the form for applying to create a village community (mType 1) or editing one passed in
 * through the intent (mType 2). Addresses come from one picker panel: first province, city and
 * county in three columns, then town and village in the same RecyclerViews with other adapters.
 * Each level is fetched through RegionApi, and the first entry of each reply is auto-selected,
 * which starts the next request. Photos picked with PictureSelector go to the shared OssUploader,
 * whose results reach mHandler and fill uploadedFiles or upLoadComplete. Save checks the form,
 * sends createBean as JSON through the presenter, then submitUploadedFiles and uploadMediaSuccess
 * count the media records down with recordsPending.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Geocoder;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.util.AbSharedUtil;
import com.ab.util.AbToastUtil;
import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.global.MyApplication;
import com.jalrevan.wellbeing.newfunction.adapter.AddressAdapter;
import com.jalrevan.wellbeing.newfunction.adapter.SelectImageAdapter;
import com.jalrevan.wellbeing.newfunction.api.RegionApi;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.CunBean;
import com.jalrevan.wellbeing.newfunction.bean.PrivinceBean;
import com.jalrevan.wellbeing.newfunction.bean.QuBean;
import com.jalrevan.wellbeing.newfunction.bean.ShiBean;
import com.jalrevan.wellbeing.newfunction.bean.UploadFileBean;
import com.jalrevan.wellbeing.newfunction.bean.VillageCommunityBean;
import com.jalrevan.wellbeing.newfunction.bean.XiangOrZhenBean;
import com.jalrevan.wellbeing.newfunction.bean.parambean.CreateVillageBean;
import com.jalrevan.wellbeing.newfunction.common.DisposableManagerImpl;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;
import com.jalrevan.wellbeing.newfunction.customview.wheelview.WheelView;
import com.jalrevan.wellbeing.newfunction.oss.OssListener;
import com.jalrevan.wellbeing.newfunction.oss.client.OssUploader;
import com.jalrevan.wellbeing.newfunction.presenter.CreateVillageCommunityPresenter;
import com.jalrevan.wellbeing.newfunction.util.CenterLayoutManager;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;
import com.jalrevan.wellbeing.utils.GeocodeHelper;
import com.jalrevan.wellbeing.utils.GlideImageLoader;
import com.jalrevan.wellbeing.view.LoadingDialog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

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
 * 创建村社
 */

public class CreateVillageCommunityActivity extends BaseActivity {
    //当前类型 1 为创建村社 2为修改村社信息
    private int mType = 1;
    /**
     * Result of the power-of-attorney upload (uploadMode 2). When it is set, Save sends its path
     * as communityEntrust in place of the one already on createBean.
     */
    private UploadFileBean upLoadComplete;
    /**
     * Filled only in edit mode from the "villageDataBean" extra and null in create mode, which is
     * why Save checks it for null before reading its check status.
     */
    private VillageCommunityBean.DataBean.VillageDataBean villageData;
    private LoadingDialog loading;
    /**
     * Five picker adapters over the lists below. The town and village adapters have no
     * RecyclerView of their own: the detail-address picker puts them into provincePicker and
     * cityPicker, and the region picker puts the province and city adapters back.
     */
    private AddressAdapter provinceAdapter, cityAdapter, countyAdapter, townAdapter, villageAdapter;
    private RecyclerView provincePicker, cityPicker, countyPicker;
    /**
     * Held in fields so each handler can scroll its column back to position 0 after a reload, and
     * so provincePicker gets its manager set again when the town adapter is put in.
     */
    private CenterLayoutManager provinceLayoutManager, cityLayoutManager, countyLayoutManager;
    private TextView pickCancelView, pickTitleView, pickConfirmView;
    private LinearLayout pickerContainer;
    private RegionApi addressApi;
    /**
     * IDs kept as strings for createBean. provinceId is built from an int with + "". villageId
     * starts as "" and the others start as null.
     */
    private String villageId = "", provinceId;
    private String cityId, countyId, townId;
    /**
     * Numeric id of the chosen village entry, sent as addressId. It is reset to 0 when a new
     * county is confirmed, so a village from an earlier county is not kept.
     */
    private int addressId;
    private List<PrivinceBean.DataBean> provinceList = new ArrayList<PrivinceBean.DataBean>();
    private ArrayList<ShiBean.DataBean> cityList = new ArrayList();
    private ArrayList<QuBean.DataBean> countyList = new ArrayList();
    private List<XiangOrZhenBean.DataBean> townList = new ArrayList();
    private ArrayList<CunBean.DataBean> villageList = new ArrayList<CunBean.DataBean>();
    /**
     * County whose towns the detail-address picker loads. It stays empty until a county is tapped
     * or auto-selected, and while it is empty the detail field only shows a toast. In edit mode it
     * also starts empty.
     */
    private String countyIdForTowns = "";
    /**
     * 1 while the region picker (province, city, county) is open, 2 for the town and village
     * picker. pickconfirm reads it to decide which text field to fill and what to check.
     */
    private int pickerLevel = 1;
    /**
     * Names of the chosen levels. town, village, lat and lng start as "" because they are compared
     * with equals without a null check. province, city and county start as null, and Save checks
     * city against null for that reason.
     */
    private String province, city, county, town = "", village = "", lat = "", lng = "";
    private GeocodeHelper geoHelper;
    /**
     * Raw result of the last PictureSelector run. pathList below holds one path per entry, the
     * compressed path when there is one.
     */
    private List<LocalMedia> selectList;
    private ArrayList<String> pathList;
    /**
     * 1 for community-style photos (up to nine, added to the grid), 2 for the single
     * power-of-attorney image. It is set before photoAndCamera opens the gallery and read by
     * mHandler when upload results come back.
     */
    private int uploadMode;
    private CreateVillageBean createBean;
    /**
     * Lower limit for the group count: 0 for a new community, the saved count in edit mode. The
     * minus button and Save both refuse to go below it.
     */
    private int minGroupNum = 0;
    /**
     * Group the applicant belongs to, as the text of a wheel item. It stays empty until one is
     * chosen, and while it is empty Save stops with a toast.
     */
    private String selectedGroupNum = "";
    /**
     * Style photos uploaded while this screen is open. A thumbnail's delete icon removes the entry
     * with the same path, and submitUploadedFiles sends one media record for each entry left.
     */
    private ArrayList<UploadFileBean> uploadedFiles = new ArrayList<>();
    /**
     * uploadTotal is the size of the current batch and uploadDone the number of results received
     * so far. When they match, the loading dialog closes and uploadDone goes back to 0. For
     * example, three photos set uploadTotal to 3, and the dialog closes on the third what-1
     * message.
     */
    private int uploadTotal;
    private int uploadDone;
    /** Media records sent by submitUploadedFiles that the server has not yet confirmed. */
    private int recordsPending;
    /**
     * Turned on and off only through markPositionDuplicated and clearPositionDuplicated. While it
     * is true, Save stops with a duplicate-position toast before it checks anything else about the
     * address.
     */
    private boolean positionDuplicated = false;
    /**
     * Built as a field with the no-argument Handler constructor, so it runs on the looper of the
     * thread that creates the activity. Upload results and geocoding results from other threads
     * therefore reach the lists and views here on that same thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // what 1 is treated as an upload result: arg1 and the String in obj are wrapped in an
            // UploadFileBean. uploadMode chooses whether the result joins the photo list or
            // replaces the attorney file.
            if (msg.what == 1) {
                if (uploadMode == 1) {
                    uploadDone += 1;
                    UploadFileBean uploadFileBean = new UploadFileBean(msg.arg1, (String) msg.obj);
                    uploadedFiles.add(uploadFileBean);
                    // The dialog closes only when the count reaches the batch size. A batch where
                    // one upload never reports leaves the dialog open.
                    if (uploadDone == uploadTotal) {
                        if (loading != null) {
                            loading.dismiss();
                        }
                        uploadDone = 0;
                    }
                    // The path is added to the grid after the entries already there, including the
                    // "default" placeholder. This is the string getCommunityStyleString later
                    // joins into communityStyle.
                    imageAdapter.addData((String) msg.obj);
                    imageAdapter.notifyDataSetChanged();
                } else {
                    // Only the latest result is kept, so uploading another attorney image replaces
                    // the earlier one.
                    upLoadComplete = new UploadFileBean(msg.arg1, (String) msg.obj);
                    uploadDone += 1;
                    if (uploadDone == uploadTotal) {
                        if (loading != null) {
                            loading.dismiss();
                        }
                        uploadDone = 0;
                    }
                }
            }
            if (msg.what == 999) {//地理编码成功
                // lnglat.get returns Object, and + "" turns it into text. A key that is missing
                // from the parsed map therefore becomes the text "null", not an empty string.
                Map lnglat = geoHelper.parseLatLng(msg.obj.toString());
                lng = lnglat.get("lng") + "";
                lat = lnglat.get("lat") + "";
                dismissDialog();
            }
            if (msg.what == 1000) {//地理编码失败
                // Clearing the text makes the user pick the detail address again. The town and
                // village fields are cleared too.
                etCreateVillagecommunitydetailaddress.setText("");
                town = "";
                village = "";
                showToast("所选地址解析失败！请重新选择");
                dismissDialog();
            }
        }
    };
    /**
     * Backs the style photo grid. Its data holds the "default" placeholder, paths saved on the
     * record in edit mode, and paths uploaded here.
     */
    private SelectImageAdapter imageAdapter;
    /**
     * The fields below are injected by ButterKnife.bind in initView, so they are null until that
     * call.
     */
    @BindView(R.id.tv_title_topstyle)
    TextView tvTitleTopstyle;
    @BindView(R.id.tv_back_topstyle)
    TextView tvBackTopstyle;
    @BindView(R.id.bt_createvillagecommunity_save)
    Button btCreatevillagecommunitySave;
    @BindView(R.id.tv_apowerofattorney_label)
    TextView tvApowerofattorneyLabel;
    @BindView(R.id.iv_cat_delege)
    ImageView ivCatDelege;
    @BindView(R.id.rv_villagevommunity_pictrues)
    RecyclerView rvVillagevommunityPictrues;
    @BindView(R.id.iv_create_villagecommunity_apowerofattorney)
    ImageView ivCreateVillagecommunityApowerofattorney;
    @BindView(R.id.fl_villagecommunity_apowerofattorney)
    FrameLayout fl_villagecommunity_apowerofattorney;
    @BindView(R.id.iv_delege)
    ImageView ivDelege;
    @BindView(R.id.et_create_villagecommunity_name)
    EditText etCreateVillagecommunityName;
    @BindView(R.id.et_create_villagecommunity_applyname)
    EditText etCreateVillagecommunityApplyname;
    @BindView(R.id.et_create_vaillagecommunityaddress)
    TextView etCreateVaillagecommunityaddress;
    @BindView(R.id.et_create_villagecommunitydetailaddress)
    TextView etCreateVillagecommunitydetailaddress;
    @BindView(R.id.et_create_villagecommunity_groupnumber)
    EditText etCreateVillagecommunityGroupnumber;
    @BindView(R.id.et_create_villagecommunity_joinin_group)
    TextView etCreateVillagecommunityJoininGroup;
    @BindView(R.id.et_create_villagecommunity_introduction)
    EditText etCreateVillagecommunityIntroduction;
    @BindView(R.id.tv_fail_reason)
    TextView tvFailReason;
    @BindView(R.id.rb_createtype_people)
    RadioButton rbCreatetypePeople;
    @BindView(R.id.rb_createtype_team)
    RadioButton rbCreatetypeTeam;
    @BindView(R.id.iv_add_number)
    ImageView ivAddNumber;
    @BindView(R.id.iv_sub_number)
    ImageView ivSubNumber;
    @BindView(R.id.tv_create_type_name)
    TextView tvCreateTypeName;
    @BindView(R.id.ll_label)
    LinearLayout tvLabel;
    @BindView(R.id.et_create_villagecommunity_applyphone)
    EditText etCreateVillagecommunityApplyphone;
    @BindView(R.id.et_create_villagecommunity_phone)
    EditText etCreateVillagecommunityPhone;

    @Override
    protected BasePresenter bindPresenter() {
        return createPresenter();
    }

    @Override
    protected int setupView() {
        return R.layout.activity_createvillagecommunity;
    }

    @Override
    protected void initView() {
        //绑定butterknife
        ButterKnife.bind(this);
        //新建一个loading对话框
        loading = new LoadingDialog(this);
        //新建一个村社创建/更新bean
        createBean = new CreateVillageBean();
        //新建一个地理编码辅助工具类
        geoHelper = new GeocodeHelper();
        tvBackTopstyle.setVisibility(View.VISIBLE);
        tvTitleTopstyle.setText("创建村");
        // The uploader is stored on the application object and shared. It is built on a background
        // thread the first time. In both branches the handler is attached so upload results reach
        // this screen.
        if (MyApplication.getInstance().functionManager == null) {
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    // Passed a null listener; upload results are expected through the handler set
                    // on the next line.
                    MyApplication.getInstance().functionManager = initOSS(ApiUrls.ossEndpointUrl,
                            ApiUrls.ossBucketName, null);
                    MyApplication.getInstance().functionManager.setHandler(mHandler);
                }
            }.start();
        } else {
            MyApplication.getInstance().functionManager.setHandler(mHandler);
        }
        //地区 picker初始化
        initAddressPicker();
        // Starts with no data, so the placeholder added next sits at position 0 and uploads are
        // added after it.
        imageAdapter = new SelectImageAdapter(R.layout.item_multselect_ofvillage_img, null);
        rvVillagevommunityPictrues.setAdapter(imageAdapter);
        rvVillagevommunityPictrues.setLayoutManager(new GridLayoutManager(this, 3));

        addDefaultImagePlaceholder();

        // The delete icon removes the entry at that position and the uploaded file with the same
        // path. Any other child, such as the placeholder, switches to style-photo mode, resets the
        // counter and opens the picker for up to nine images.
        imageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.delete_selectimg_iv) {
                    // List.remove(int) returns the removed path, which is then used to drop the
                    // matching entry from uploadedFiles.
                    removeUploadedFile(imageAdapter.getData().remove(position));
                    imageAdapter.notifyDataSetChanged();
                } else {
                    uploadMode = 1;
                    uploadDone = 0;
                    photoAndCamera(9);
                }
            }
        });
        //修改村社时 type 为 2
        int type = getIntent().getIntExtra("type", 1);
        if (type == 2) {
            tvTitleTopstyle.setText("村社信息");
            mType = 2;
            villageData = (VillageCommunityBean.DataBean.VillageDataBean) getIntent().getSerializableExtra("villageDataBean");
            // The check status decides which fields stay editable. With 2 or 4 the remark is shown
            // and the address can be changed. With 3 the status text is shown and Save is disabled
            // and greyed. Any other status locks both address fields and renames the button.
            if (villageData.getCheckStatus() == 2) {//审核不通过
                tvFailReason.setVisibility(View.VISIBLE);
                tvFailReason.setText(villageData.getCheckRemark());
                etCreateVaillagecommunityaddress.setEnabled(true);
                etCreateVillagecommunityApplyname.setEnabled(false);
                etCreateVillagecommunitydetailaddress.setEnabled(true);
                etCreateVillagecommunityGroupnumber.setEnabled(true);
                etCreateVillagecommunityJoininGroup.setEnabled(false);
            } else if (villageData.getCheckStatus() == 3) { //正在审核中
                tvFailReason.setVisibility(View.VISIBLE);
                tvFailReason.setText("正在审核中...");
                etCreateVillagecommunityApplyname.setEnabled(false);
                etCreateVaillagecommunityaddress.setEnabled(true);
                etCreateVillagecommunitydetailaddress.setEnabled(true);
                etCreateVillagecommunityGroupnumber.setEnabled(true);
                etCreateVillagecommunityJoininGroup.setEnabled(false);
                btCreatevillagecommunitySave.setEnabled(false);
                btCreatevillagecommunitySave.setBackgroundResource(R.drawable.bg_concer_gray_6);
            } else if (villageData.getCheckStatus() == 4) {
                tvFailReason.setVisibility(View.VISIBLE);
                tvFailReason.setText(villageData.getCheckRemark());
                etCreateVaillagecommunityaddress.setEnabled(true);
                etCreateVillagecommunitydetailaddress.setEnabled(true);
                etCreateVillagecommunityGroupnumber.setEnabled(true);
                etCreateVillagecommunityApplyname.setEnabled(false);
                etCreateVillagecommunityJoininGroup.setEnabled(false);
            } else {
                etCreateVaillagecommunityaddress.setEnabled(false);
                etCreateVillagecommunityApplyname.setEnabled(false);
                etCreateVillagecommunitydetailaddress.setEnabled(false);
                etCreateVillagecommunityGroupnumber.setEnabled(true);
                etCreateVillagecommunityJoininGroup.setEnabled(false);
                btCreatevillagecommunitySave.setText("保存信息");
            }
            etCreateVillagecommunityApplyname.setText(villageData.getProposerUserName());
            etCreateVillagecommunityName.setText(villageData.getCommunityName());
            etCreateVaillagecommunityaddress.setText(
                    villageData.getCommunityProvince() + villageData.getCommunityCity() + villageData.getCommunityArea());
            etCreateVillagecommunitydetailaddress.setText(
                    villageData.getCommunityTown() + villageData.getCommunityVillage());
            etCreateVillagecommunityApplyphone.setText(villageData.getProposerPhone());
            etCreateVillagecommunityPhone.setText(villageData.getCommunityPhone());
            etCreateVillagecommunityGroupnumber.setText(villageData.getCommunityGroupNum().toString());
            // The saved count becomes the floor for the plus/minus buttons and for Save. For
            // example, a record with 5 groups can go up to 6 but not down to 4.
            minGroupNum = Integer.parseInt(villageData.getCommunityGroupNum().toString().trim());
            etCreateVillagecommunityJoininGroup.setText(villageData.getUserGroupNum().toString());
            etCreateVillagecommunityIntroduction.setText(villageData.getCommunityIntro());
            createBean.setId(villageData.getId());
            // A record that already exists starts as not duplicated. Only a new detail-address
            // confirm can change that.
            positionDuplicated = false;

            // Saved style photos are stored as one comma-joined string and added after the
            // placeholder. They are not put into uploadedFiles, so submitUploadedFiles sends no
            // records for them.
            String[] stylePictures = villageData.getCommunityStyle().split(",");
            for (int i = 0; i < stylePictures.length; i++) {
                imageAdapter.addData(stylePictures[i]);
            }
            imageAdapter.notifyDataSetChanged();
            // The names come from the record so Save can pass its address checks without the
            // pickers being opened. provinceId, cityId, countyId and townId stay null unless the
            // user picks again.
            province = villageData.getCommunityProvince();
            city = villageData.getCommunityCity();
            county = villageData.getCommunityArea();
            town = villageData.getCommunityTown();
            village = villageData.getCommunityVillage();
            lat = villageData.getLatitude();
            lng = villageData.getLongitude();
            // Creation type 1 is personal: the attorney label and example link are hidden and the
            // label row is shown. Type 2 shows the attorney parts. Any other value gets the type-2
            // layout without a radio button being checked.
            if (villageData.getCreatType() == 1) {
                rbCreatetypePeople.setChecked(true);
                tvApowerofattorneyLabel.setVisibility(View.INVISIBLE);
                ivCatDelege.setVisibility(View.INVISIBLE);
                tvCreateTypeName.setText("个人照片");
                tvLabel.setVisibility(View.VISIBLE);
            } else if (villageData.getCreatType() == 2) {
                rbCreatetypeTeam.setChecked(true);
                tvApowerofattorneyLabel.setVisibility(View.VISIBLE);
                ivCatDelege.setVisibility(View.VISIBLE);
                tvCreateTypeName.setText("委托书");
                tvLabel.setVisibility(View.GONE);
            } else {
                tvApowerofattorneyLabel.setVisibility(View.VISIBLE);
                ivCatDelege.setVisibility(View.VISIBLE);
                tvCreateTypeName.setText("委托书");
                tvLabel.setVisibility(View.GONE);
            }
            // Set from the record so Save's group check passes when the user does not open the
            // wheel again.
            selectedGroupNum = villageData.getUserGroupNum() + "";
            GlideImageLoader.loadFitXYTransformedImage(this, villageData.getCommunityEntrust(), ivCreateVillagecommunityApowerofattorney, 2);
            // The existing style and attorney URLs are carried over, so a save without new uploads
            // keeps them.
            createBean.setCommunityStyle(villageData.getCommunityStyle());
            createBean.setCommunityEntrust(villageData.getCommunityEntrust());
            etCreateVillagecommunityGroupnumber.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        // These two listeners switch the layout the same way the edit-mode branch above does, when
        // the user changes the creation type.
        rbCreatetypePeople.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rbCreatetypePeople.isChecked()) {
                    tvApowerofattorneyLabel.setVisibility(View.INVISIBLE);
                    ivCatDelege.setVisibility(View.INVISIBLE);
                    tvCreateTypeName.setText("个人照片");
                    tvLabel.setVisibility(View.VISIBLE);
                }
            }
        });
        rbCreatetypeTeam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rbCreatetypeTeam.isChecked()) {
                    tvApowerofattorneyLabel.setVisibility(View.VISIBLE);
                    ivCatDelege.setVisibility(View.VISIBLE);
                    tvCreateTypeName.setText("委托书");
                    tvLabel.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Adds the "default" entry. getCommunityStyleString skips it, so it never reaches the server.
     */
    private void addDefaultImagePlaceholder() {
        imageAdapter.addData("default");
        imageAdapter.notifyDataSetChanged();
    }

    /**
     * Searches from the end and removes only the first match, so of two entries with the same path
     * only the later one goes. A path with no match, such as a photo saved on the record, leaves
     * the list as it was.
     */
    private void removeUploadedFile(String path) {
        for (int i = uploadedFiles.size() - 1; i >= 0; i--) {
            if (path.equals(uploadedFiles.get(i).getFilepath())) {
                uploadedFiles.remove(i);
                break;
            }
        }
    }

    /**
     * The client fetches credentials from the token service at ApiUrls.appOssTokenUrl. Connection
     * and socket timeouts are 15 000 ms, with at most five concurrent requests and two retries on
     * error.
     */
    public OssUploader initOSS(String endpoint, String bucket, OssListener l) {
        OSSAuthCredentialsProvider credentialProvider = new OSSAuthCredentialsProvider(ApiUrls.appOssTokenUrl); // 自有的OssToken获取服务
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000);
        conf.setMaxConcurrentRequest(5);
        conf.setMaxErrorRetry(2);
        OSSClient oss = new OSSClient(getApplicationContext(), endpoint, credentialProvider, conf);
        OssUploader functionManager = new OssUploader(oss, bucket);
        return functionManager;
    }

    /**
     * Finds the picker panel views, hides the panel, and wires the three visible columns to the
     * province, city and county adapters. The town and village adapters are only created here and
     * are attached when the detail-address picker opens.
     */
    private void initAddressPicker() {
        pickCancelView = (TextView) findViewById(R.id.pickcancel);
        pickTitleView = (TextView) findViewById(R.id.picktitle);
        pickConfirmView = (TextView) findViewById(R.id.pickconfirm);
        pickerContainer = (LinearLayout) findViewById(R.id.address_picker_view);

        pickerContainer.setVisibility(View.GONE);
        provincePicker = (RecyclerView) findViewById(R.id.wheelView_1);
        cityPicker = (RecyclerView) findViewById(R.id.wheelView_2);
        countyPicker = (RecyclerView) findViewById(R.id.wheelView_3);
        provinceAdapter = new AddressAdapter<PrivinceBean.DataBean>(this, R.layout.item_addresspicker, provinceList, 1);
        cityAdapter = new AddressAdapter<ShiBean.DataBean>(this, R.layout.item_addresspicker, cityList, 2);
        countyAdapter = new AddressAdapter<QuBean.DataBean>(this, R.layout.item_addresspicker, countyList, 3);
        provincePicker.setAdapter(provinceAdapter);
        provinceLayoutManager = new CenterLayoutManager(this);
        provincePicker.setLayoutManager(provinceLayoutManager);
        cityPicker.setAdapter(cityAdapter);
        cityLayoutManager = new CenterLayoutManager(this);
        cityPicker.setLayoutManager(cityLayoutManager);
        countyPicker.setAdapter(countyAdapter);
        countyLayoutManager = new CenterLayoutManager(this);
        countyPicker.setLayoutManager(countyLayoutManager);
        townAdapter = new AddressAdapter<XiangOrZhenBean.DataBean>(this, R.layout.item_addresspicker, townList, 4);
        villageAdapter = new AddressAdapter<CunBean.DataBean>(this, R.layout.item_addresspicker, villageList, 5);
        // A province tap clears the city and county names and lists. It disposes any pending
        // GET_SHI request so an old reply cannot fill the city column, then loads cities. The
        // replies auto-select the first city and then the first county, so one tap fills all three
        // columns.
        provinceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                province = provinceList.get(position).provinceName;
                provinceId = provinceList.get(position).provinceId + "";
                city = "";
                county = "";
                DisposableManagerImpl.getInstance().disposeKey(RequestType.GET_SHI);
                setPickerSelection(1, position);
                cityList.clear();
                cityAdapter.notifyDataSetChanged();
                countyList.clear();
                countyAdapter.notifyDataSetChanged();
                loadCities(provinceList.get(position).provinceId);
            }
        });
        // A city tap clears the county and loads counties. handleCounties then auto-selects the
        // first county, which also sets countyIdForTowns.
        cityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                city = cityList.get(position).cityName;
                cityId = cityList.get(position).cityId;
                county = "";
                DisposableManagerImpl.getInstance().disposeKey(RequestType.GET_QU);
                setPickerSelection(2, position);
                countyList.clear();
                countyAdapter.notifyDataSetChanged();
                loadCounties(cityList.get(position).cityId);
            }
        });
        // A county tap starts no request. It only records the county and countyIdForTowns, which
        // the detail-address picker uses later.
        countyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                county = countyList.get(position).countyName;
                countyId = countyList.get(position).countyId;
                countyIdForTowns = countyList.get(position).countyId;
                setPickerSelection(3, position);
            }

        });
        // A town tap resets the village, disposes any pending GET_CUN request and loads the new
        // town's villages. handleVillages then selects the first village and its addressId.
        townAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                town = townList.get(position).townName;
                townId = townList.get(position).townId;
                village = "";
                villageId = "";
                DisposableManagerImpl.getInstance().disposeKey(RequestType.GET_CUN);
                loadVillages(townList.get(position).townId);
                setPickerSelection(4, position);

            }
        });
        // addressId is set by tapping a village and by the automatic first-village selection in
        // handleVillages.
        villageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                village = villageList.get(position).villageName;
                villageId = villageList.get(position).villageId;
                addressId = villageList.get(position).id;
                setPickerSelection(5, position);

            }
        });

    }

    /**
     * i is the column level: 1 province, 2 city, 3 county, 4 town, and any other value is treated
     * as village. Exactly one item is marked, or none if position is outside the list. For
     * example, level 2 with position 1 over three cities marks only cityList[1].
     */
    private void setPickerSelection(int i, int position) {
        if (i == 1) {
            for (int j = 0; j < provinceList.size(); j++) {
                if (j == position)
                    provinceList.get(j).isselect = true;
                else
                    provinceList.get(j).isselect = false;
            }
            provinceAdapter.notifyDataSetChanged();
        } else if (i == 2) {
            for (int j = 0; j < cityList.size(); j++) {
                if (j == position)
                    cityList.get(j).isselect = true;
                else
                    cityList.get(j).isselect = false;
            }
            cityAdapter.notifyDataSetChanged();
        } else if (i == 3) {
            for (int j = 0; j < countyList.size(); j++) {
                if (j == position)
                    countyList.get(j).isselect = true;
                else
                    countyList.get(j).isselect = false;
            }
            countyAdapter.notifyDataSetChanged();

        } else if (i == 4) {
            for (int j = 0; j < townList.size(); j++) {
                if (j == position)
                    townList.get(j).isselect = true;
                else
                    townList.get(j).isselect = false;
            }
            townAdapter.notifyDataSetChanged();

        } else {
            for (int j = 0; j < villageList.size(); j++) {
                if (j == position)
                    villageList.get(j).isselect = true;
                else
                    villageList.get(j).isselect = false;
            }

            villageAdapter.notifyDataSetChanged();

        }
    }

    @Override
    protected ArrayList<Object> cancelNetWork() {
        ArrayList<Object> list = new ArrayList<>();
        list.add(RequestType.CREATE_VILLAGECOMMUNITY);
        return list;
    }

    protected CreateVillageCommunityPresenter createPresenter() {
        return new CreateVillageCommunityPresenter();
    }

    @OnClick({R.id.pickcancel, R.id.pickconfirm,
            R.id.tv_back_topstyle, R.id.bt_createvillagecommunity_save, R.id.iv_create_villagecommunity_apowerofattorney,
            R.id.iv_delege, R.id.iv_cat_delege, R.id.iv_add_number, R.id.iv_sub_number, R.id.et_create_vaillagecommunityaddress, R.id.et_create_villagecommunitydetailaddress,
            R.id.et_create_villagecommunity_joinin_group,R.id.fl_villagecommunity_apowerofattorney})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back_topstyle:
                finish();
                break;
            case R.id.et_create_vaillagecommunityaddress:
                // The county column is shown and the province and city adapters are put back in
                // case the detail picker swapped them out. Provinces are fetched again each time
                // the panel opens, and that reply resets the selection to the first province.
                countyPicker.setVisibility(View.VISIBLE);
                provincePicker.setAdapter(provinceAdapter);
                cityPicker.setAdapter(cityAdapter);
                pickTitleView.setText("地区选择");
                pickerLevel = 1;
                initApiService();
                loadProvinces();
                pickerContainer.setVisibility(View.VISIBLE);
                break;
            case R.id.et_create_villagecommunitydetailaddress:
                // Needs a county first. The first column then shows towns and the second shows
                // villages, and the third is hidden. loadTowns selects the first town, which loads
                // its villages.
                if (!countyIdForTowns.equals("")) {
                    initApiService();
                    provincePicker.setAdapter(townAdapter);
                    provincePicker.setLayoutManager(provinceLayoutManager);
                    cityPicker.setAdapter(villageAdapter);
                    loadTowns(countyIdForTowns);
                    pickerContainer.setVisibility(View.VISIBLE);
                    pickTitleView.setText("地址选择");
                    countyPicker.setVisibility(View.GONE);
                    pickerLevel = 2;
                } else {
                    AbToastUtil.showToast(this, "请先选择地区");
                }
                break;
            case R.id.pickcancel:
                // Every address request key is disposed, so replies that arrive after cancel do
                // not change the lists or names. Names already set by taps are not rolled back.
                DisposableManagerImpl.getInstance().disposeKey(RequestType.GET_SHENG);
                DisposableManagerImpl.getInstance().disposeKey(RequestType.GET_SHI);
                DisposableManagerImpl.getInstance().disposeKey(RequestType.GET_QU);
                DisposableManagerImpl.getInstance().disposeKey(RequestType.GET_XIANGZHEN);
                DisposableManagerImpl.getInstance().disposeKey(RequestType.GET_CUN);
                pickerContainer.setVisibility(View.GONE);
                break;
            case R.id.pickconfirm:
                // Level 1 needs all three names. For example, "A", "B" and "C" show as "A-B-C".
                // Confirming clears the town and village because they belonged to the county
                // chosen before.
                if (pickerLevel == 1) {
                    if (!TextUtils.isEmpty(province) && !TextUtils.isEmpty(city) && !TextUtils.isEmpty(county)) {
                        etCreateVaillagecommunityaddress.setText(province + "-" + city + "-" + county);
                        // Town and village belonged to the previous county, so the detail text and
                        // fields are cleared.
                        etCreateVillagecommunitydetailaddress.setText("");
                        town = "";
                        village = "";
                        townId = null;
                        villageId = "";
                        addressId = 0;
                    } else {
                        AbToastUtil.showToast(this, "请选择地区");
                    }
                } else {
                    // Level 2 needs both a town and a village. The dialog shown here is dismissed
                    // by mHandler on geocoding message 999 or 1000. The same full address string
                    // is passed to the presenter's existence check.
                    if (!town.equals("") && !village.equals("")) {
                        etCreateVillagecommunitydetailaddress.setText(town + "-" + village);
                        showDialog();
                        geoHelper.geocodeAddress(province + city + county + town + village, mHandler);
                        ((CreateVillageCommunityPresenter) mPresenter).checkCommunityExists(province + city + county + town + village);
                    } else {
                        AbToastUtil.showToast(this, "请选择详细地址");
                    }
                }
                // Runs in both branches, so the panel closes even when a validation toast was
                // shown.
                pickerContainer.setVisibility(View.GONE);
                break;
            case R.id.bt_createvillagecommunity_save:
                // Checks run in this order: merged record (status 5), the four required text
                // fields, duplicate position, introduction, then the address, and inside that the
                // group count, its floor, the chosen group and at least one style photo. The first
                // failure shows its toast and stops.
                if (villageData != null && villageData.getCheckStatus() == 5) {
                    showToast("该村设已撤并！不可提交信息");
                    break;
                }
                if (etCreateVillagecommunityName.getText().toString().trim().equals("") ||
                        etCreateVillagecommunityApplyname.getText().toString().trim().equals("") ||
                        etCreateVillagecommunityApplyphone.getText().toString().trim().equals("") ||
                        etCreateVillagecommunityPhone.getText().toString().trim().equals("")) {
                    showToast("信息不完整！");
                    break;
                }
                if (positionDuplicated) {
                    showToast("村社位置重复！");
                    break;
                }
                if(etCreateVillagecommunityIntroduction.getText().toString().trim().equals("")){
                    showToast("村社简介不能为空！");
                    break;
                }
                // city != null covers create mode before any pick, where city is still null.
                // village starts as "" so equals is safe.
                if (city != null && !city.equals("") && !village.equals("")) {
                    if (etCreateVillagecommunityGroupnumber.getText().toString().trim().equals("")) {
                        showToast("请输入组数！");
                        break;
                    }
                    // The entered count is compared with minGroupNum. For example, a floor of 5
                    // and an entry of 4 stop the save.
                    if (Integer.parseInt(etCreateVillagecommunityGroupnumber.getText().toString().trim()) < minGroupNum) {
                        showToast("修改组数不能少于之前的组数！");
                        break;
                    }
                    if (selectedGroupNum.equals("")) {
                        showToast("请选择你所在的组！");
                        break;
                    }
                    if (getCommunityStyleString().equals("")) {
                        showToast("请选择村社风貌图片！");
                        break;
                    }
                    createBean.setCommunityName(etCreateVillagecommunityName.getText().toString().trim());
                    createBean.setProposerUserName(etCreateVillagecommunityApplyname.getText().toString().trim());
                    createBean.setProposerPhone(etCreateVillagecommunityApplyphone.getText().toString().trim());
                    createBean.setCommunityPhone(etCreateVillagecommunityPhone.getText().toString().trim());
                    createBean.setCommunityProvince(province);
                    createBean.setCommunityCity(city);
                    createBean.setCommunityArea(county);
                    createBean.setCommunityTown(town);
                    // The full address is the five names joined with no separator, the same string
                    // used for geocoding and the existence check.
                    createBean.setCommunityAddress(province.concat(city).concat(county).concat(town).concat(village));
                    createBean.setUserId(getID());
                    createBean.setProvinceId(provinceId);
                    createBean.setCityId(cityId);
                    createBean.setCountyId(countyId);
                    createBean.setTownId(townId);
                    createBean.setVillageId(villageId);
                    createBean.setAddressId(addressId);
                    createBean.setCommunityVillage(village);
                    createBean.setCommunityGroupNum(Integer.valueOf(etCreateVillagecommunityGroupnumber.getText().toString().trim()));
                    createBean.setUserGroupNum(Integer.parseInt(selectedGroupNum));
                    createBean.setCommunityIntro(etCreateVillagecommunityIntroduction.getText().toString().trim());
                    // 1 personal, 2 group, and 0 when neither radio button is checked.
                    if (rbCreatetypePeople.isChecked()) {
                        createBean.setCreatType(1);
                    } else if (rbCreatetypeTeam.isChecked()) {
                        createBean.setCreatType(2);
                    } else {
                        createBean.setCreatType(0);
                    }
                    createBean.setCommunityStyle(getCommunityStyleString());
                    createBean.setCommunityEntrust(createBean.getCommunityEntrust());
                    // type is always 1 here, in both create and edit mode.
                    createBean.setType(1);
                    createBean.setLatitude(lat);
                    createBean.setLongitude(lng);
                    // The loading dialog stays up until onCreateFailed or submitUploadedFiles
                    // closes it, or until the missing-attorney branch below does.
                    loading.show();
                    // A new attorney upload wins. Without one, the URL already on createBean (from
                    // the record in edit mode) must be non-empty. mType 1 calls createCommunity
                    // and mType 2 calls createCommunityByCode, both with the same JSON.
                    if (upLoadComplete != null) {
                        createBean.setCommunityEntrust(upLoadComplete.getFilepath());
                        if (mType == 1) {
                            ((CreateVillageCommunityPresenter) mPresenter).createCommunity(new Gson().toJson(createBean));
                        } else {
                            ((CreateVillageCommunityPresenter) mPresenter).createCommunityByCode(new Gson().toJson(createBean));
                        }
                    } else {
                        if (createBean.getCommunityEntrust() == null || createBean.getCommunityEntrust().equals("")) {
                            loading.dismiss();
                            showToast("请上传委托书！");
                            break;
                        } else {
                            createBean.setCommunityEntrust(createBean.getCommunityEntrust());
                            loading.show();
                            if (mType == 1) {
                                ((CreateVillageCommunityPresenter) mPresenter).createCommunity(new Gson().toJson(createBean));
                            } else {
                                ((CreateVillageCommunityPresenter) mPresenter).createCommunityByCode(new Gson().toJson(createBean));
                            }
                        }
                    }
                } else {
                    showToast("请选择地址！");
                }
                break;
            // The attorney image and its frame both start a single-image pick in mode 2.
            case R.id.iv_create_villagecommunity_apowerofattorney://村社委托书
                uploadMode = 2;
                uploadDone = 0;
                photoAndCamera(1);
                break;
            case R.id.fl_villagecommunity_apowerofattorney://村社委托书
                uploadMode = 2;
                uploadDone = 0;
                photoAndCamera(1);
                break;
            case R.id.iv_delege://关闭委托书示例
                ivDelege.setVisibility(View.GONE);
                break;
            case R.id.iv_cat_delege://查看委托书示例
                ivDelege.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_add_number://加组数
                // An empty field counts as 0, so "" becomes "1" and "4" becomes "5". There is no
                // upper limit.
                etCreateVillagecommunityGroupnumber.setText(
                        (Integer.parseInt(etCreateVillagecommunityGroupnumber.getText().toString().trim().equals("") ? "0" : etCreateVillagecommunityGroupnumber.getText().toString().trim()) + 1) + "");
                break;
            case R.id.iv_sub_number://减组数
                // Only counts above minGroupNum go down. For example, a floor of 3 turns "4" into
                // "3", while "3" shows the floor toast.
                if (etCreateVillagecommunityGroupnumber.getText().toString().trim().equals("")){
                    showToast("组数不能为空或输入格式有误");
                    break;
                }
                if (minGroupNum < Integer.parseInt(etCreateVillagecommunityGroupnumber.getText().toString().trim())) {
                    etCreateVillagecommunityGroupnumber.setText((Integer.parseInt(etCreateVillagecommunityGroupnumber.getText().toString().trim()) - 1) + "");
                } else {
                    showToast("不能少于之前的组数");
                }
                break;
            //选择加入组数
            case R.id.et_create_villagecommunity_joinin_group:
                // The wheel lists groups "1" to the current count, so "3" gives ["1","2","3"].
                // selectedGroupNum changes only in the wheel's onSelected callback, and the
                // positive button copies whatever it holds into the field.
                if (etCreateVillagecommunityGroupnumber.getText().toString().trim().equals("")) {
                    showToast("请先输入村社组数");
                    break;
                }
                List<String> groupNumbers = new ArrayList<String>();
                for (int i = 0; i < Integer.parseInt(etCreateVillagecommunityGroupnumber.getText().toString()); i++) {
                    groupNumbers.add(String.valueOf(i + 1));
                }
                View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_wheelview, null);
                WheelView wheelView = (WheelView) contentView.findViewById(R.id.wheel_view);
                //单独设置offset
                wheelView.setOffset(2);
                //单独设置items
                wheelView.setItems(groupNumbers);
                wheelView.setSeletion(0);
                wheelView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
                    @Override
                    public void onSelected(int position, String item) {
                        super.onSelected(position, item);
                        selectedGroupNum = item;
                    }
                });
                AlertDialog alertDialog1 = new AlertDialog.Builder(this)
                        .setView(contentView)
                        .setPositiveButton("确认", (dialog, which) -> {
                            etCreateVillagecommunityJoininGroup.setText(selectedGroupNum);
                        })
                        .setNegativeButton("取消", null)
                        .create();
                alertDialog1.show();
                // The buttons are coloured after show() because AlertDialog only creates them when
                // it is shown, and getButton returns null before that.
                int color = getResources().getColor(R.color.base_color);
                alertDialog1.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(color);
                alertDialog1.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(color);
                break;
        }
    }

    /**
     * Joins the paths with commas and drops the trailing one. For example, ["a","b"] gives "a,b",
     * and an empty list gives "".
     */
    private String joinFilePaths(ArrayList<UploadFileBean> uploadedFiles) {
        StringBuilder sb = new StringBuilder();
        for (UploadFileBean l : uploadedFiles) {
            sb.append(l.getFilepath());
            sb.append(",");
        }
        if (sb.toString().length() > 0) {
            return sb.substring(0, sb.toString().length() - 1);
        } else {
            return "";
        }
    }

    /**
     * Joins the grid entries except the "default" placeholder. For example, ["default","x","y"]
     * gives "x,y". A grid with only the placeholder gives "", which Save treats as no style
     * photos.
     */
    private String getCommunityStyleString() {
        StringBuilder sb = new StringBuilder();
        List<String> urlList = imageAdapter.getData();
        for (String l : urlList) {
            if(!l.equals("default")){
                sb.append(l);
                sb.append(",");
            }
        }
        if (sb.toString().length() > 0) {
            return sb.substring(0, sb.toString().length() - 1);
        } else {
            return "";
        }

    }

    /**
     * Sends one uploadMedia call for each uploaded style photo, plus one for the attorney file,
     * with the given type. recordsPending counts them; for example, two photos and an attorney
     * file give 3, and uploadMediaSuccess must run three times. With nothing to send, it shows
     * success and opens the village list at once.
     */
    public void submitUploadedFiles(int type) {
        loading.dismiss();
        recordsPending = 0;
        boolean needSubmit = false;
        if (uploadedFiles != null) {
            for (UploadFileBean uploadFile : uploadedFiles) {
                showDialog();
                ((CreateVillageCommunityPresenter) mPresenter).uploadMedia(uploadFile.getFilepath(), type, 1, uploadFile.getFilelength(), getID());
                needSubmit = true;
                recordsPending++;
            }
        }
        if (upLoadComplete != null) {
            showDialog();
            ((CreateVillageCommunityPresenter) mPresenter).uploadMedia(
                    upLoadComplete.getFilepath(),
                    type, 1, upLoadComplete.getFilelength(), getID());
            needSubmit = true;
            recordsPending++;
        }
        if (!needSubmit) {
            showToast("信息提交成功");
            dismissDialog();
            startActivity(new Intent(this, MyVillageCommunityActivity.class));
            finish();
        }
    }

    /**
     * Only shows the failure toast and closes the loading dialog. The form keeps its values so the
     * user can try again.
     */
    public void onCreateFailed() {
        showToast("创建村社失败！");
        loading.dismiss();
    }

    /**
     * Checks READ_EXTERNAL_STORAGE and asks for both storage permissions if it is missing. In that
     * case this call does not open the gallery. Otherwise the multi-select picker opens for up to
     * num images, compressing them into getPath().
     */
    public void photoAndCamera(int num) {

        //检查读取存储权限是否被授权
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            //申请权限
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,}, 1);
        } else {
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(num)
                    .minSelectNum(1)
                    .imageSpanCount(3)// 每行显示个数
                    .selectionMode(PictureConfig.MULTIPLE)
                    .previewImage(true)// 是否可预览图片
                    .synOrAsy(true)//同步true或异步false 压缩
                    .compress(true)// 是否压缩
                    .compressSavePath(getPath())//压缩图片保存地址
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }
    }

    /**
     * Handles only CHOOSE_REQUEST with RESULT_OK. Each picked file uses its compressed path when
     * it has one.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK) {
            selectList = PictureSelector.obtainMultipleResult(data);
            pathList = new ArrayList<>();
            for (LocalMedia file : selectList) {
                if (file.isCompressed()) {
                    pathList.add(file.getCompressPath());
                } else {
                    pathList.add(file.getPath());
                }
            }
            if (pathList != null && pathList.size() > 0) {
                // uploadTotal is set before any upload starts so mHandler's count has the right
                // target.
                uploadTotal = pathList.size();
                if (uploadMode == 1) {
                    loading.show();
                    putFileToOss(pathList);
                } else {
                    // Mode 2 first decodes the image for the preview. If decoding throws
                    // IOException, the upload and the loading dialog are skipped as well, because
                    // both come after the decode inside the try.
                    try {
                        Bitmap headBm = GlideImageLoader.decodeSampledBitmap(pathList.get(0));
                        ivCreateVillagecommunityApowerofattorney.setImageBitmap(headBm);
                        loading.show();
                        putFileToOss(pathList);// 触发Handler
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Returns the same folder path under external storage whether mkdirs created it or it already
     * existed.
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
     * Creates the RegionApi service the first time a picker opens and reuses it after that.
     */
    private void initApiService() {
        if (addressApi == null) {
            addressApi = RetrofitClient.getInstance().getRetrofit().create(RegionApi.class);
        }
    }

    //region 请求省份数据
    private void loadProvinces() {
        // The dialog cannot be cancelled during the request. It is hidden on a reply, on error and
        // on completion.
        loading.show();
        loading.setCancelable(false);
        HashMap<String, String> paramsMap = new HashMap<>();
        // Requests run on the io scheduler and are observed on the main thread, so the handlers
        // below can update lists and adapters directly.
        addressApi.queryProvinceList("fulu/getProvinceList", paramsMap)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<PrivinceBean>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                // Registered under a request type so disposeKey can cancel it by that key.
                DisposableManagerImpl.getInstance().add(RequestType.GET_SHENG, disposable);
            }

            @Override
            public void onNext(PrivinceBean value) {
                handleProvinces(value);
            }

            @Override
            public void onError(Throwable e) {
                loading.hide();
            }

            @Override
            public void onComplete() {
                loading.hide();
            }
        });
    }

    private void handleProvinces(PrivinceBean response) {
        // A reply whose status is false leaves the lists and names as they were. Otherwise the
        // first province is selected, which starts the city request.
        loading.hide();
        if (response.status) {
            provinceList.clear();
            provinceList.addAll(response.data);
            provinceList.get(0).isselect = true;
            province = provinceList.get(0).provinceName;
            provinceId = provinceList.get(0).provinceId + "";
            provinceAdapter.notifyDataSetChanged();
            provinceLayoutManager.smoothScrollToPosition(provincePicker, new RecyclerView.State(),0);
            loadCities(response.data.get(0).provinceId);
        }
    }

    /**
     * No dialog is shown. onError does nothing, so after a failure the city column stays as the
     * tap left it, which is empty.
     */
    private void loadCities(int provinceId) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("provinceId", provinceId + "");
        addressApi.queryCityList("fulu/getCityList", paramsMap)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ShiBean>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                DisposableManagerImpl.getInstance().add(RequestType.GET_SHI, disposable);
            }

            @Override
            public void onNext(ShiBean value) {
                handleCities(value);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void handleCities(ShiBean response) {
        // Fills the city column, selects and scrolls to the first city, and loads its counties.
        if (response.status) {
            cityList.clear();
            cityList.addAll(response.data);
            cityList.get(0).isselect = true;
            city = cityList.get(0).cityName;
            cityId = cityList.get(0).cityId;
            cityAdapter.notifyDataSetChanged();
            cityLayoutManager.smoothScrollToPosition(cityPicker, new RecyclerView.State(),0);
            Log.i("shi", cityList.size() + "");
            loadCounties(response.data.get(0).cityId);
        }
    }

    /**
     * Keyed by cityId. The result is registered under GET_QU so a city tap or cancel can dispose
     * it.
     */
    private void loadCounties(String cityId) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("cityId", cityId);
        addressApi.queryDistrictList("fulu/getCountyList", paramsMap)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<QuBean>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                DisposableManagerImpl.getInstance().add(RequestType.GET_QU, disposable);
            }

            @Override
            public void onNext(QuBean value) {
                handleCounties(value);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void handleCounties(QuBean response) {
        // Selecting the first county also sets countyIdForTowns, so after any successful region
        // load the detail-address field can open. The chain stops here: towns are only requested
        // when the detail picker opens.
        if (response.status) {
            countyList.clear();
            countyList.addAll(response.data);
            countyList.get(0).isselect = true;
            county = countyList.get(0).countyName;
            countyId = countyList.get(0).countyId;
            countyIdForTowns = countyList.get(0).countyId;
            countyAdapter.notifyDataSetChanged();
            countyLayoutManager.smoothScrollToPosition(countyPicker, new RecyclerView.State(),0);
        }
    }

    private void loadTowns(String countyId) {
        // Like the province request, this one shows a non-cancelable dialog that closes on reply,
        // error or completion.
        loading.show();
        loading.setCancelable(false);
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("countyId", countyId);
        addressApi.queryTownshipList("fulu/getTownList", paramsMap)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<XiangOrZhenBean>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                DisposableManagerImpl.getInstance().add(RequestType.GET_XIANGZHEN, disposable);

            }

            @Override
            public void onNext(XiangOrZhenBean value) {
                handleTowns(value);

            }

            @Override
            public void onError(Throwable e) {
                loading.dismiss();

            }

            @Override
            public void onComplete() {
                loading.dismiss();

            }
        });
    }

    private void handleTowns(XiangOrZhenBean response) {
        // Selects the first town and loads its villages. setPickerSelection is not called because
        // the first item is marked directly.
        loading.dismiss();
        if (response.status) {
            townList.clear();
            townList.addAll(response.data);
            townList.get(0).isselect = true;
            town = townList.get(0).townName;
            townId = townList.get(0).townId;
            townAdapter.notifyDataSetChanged();
            loadVillages(response.data.get(0).townId);
        }
    }

    private void loadVillages(String townId) {
        // townId + "" turns a null id into the text "null" instead of leaving it null.
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("townId", townId + "");
        addressApi.queryVillageList("fulu/getVillageList", paramsMap)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CunBean>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                DisposableManagerImpl.getInstance().add(RequestType.GET_CUN, disposable);
            }

            @Override
            public void onNext(CunBean value) {
                handleVillages(value);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Selects the first village automatically, including its addressId.
     */
    private void handleVillages(CunBean response) {
        // A reply whose status is false leaves the previous town's villages and the earlier
        // village choice in place.
        if (response.status) {
            villageList.clear();
            villageList.addAll(response.data);
            villageList.get(0).isselect = true;
            village = villageList.get(0).villageName;
            villageId = villageList.get(0).villageId;
            addressId = villageList.get(0).id;
            villageAdapter.notifyDataSetChanged();
        }
    }
//endregion 请求村数据

    public Address geocodeAddress(Context context, String addressStr) {
        // Uses the platform Geocoder with Locale.CHINA and asks for one match. On a match it
        // stores lat and lng as decimal strings and returns the Address. Null input, no match or
        // an IOException return null and leave lat and lng unchanged.
        if (addressStr != null) {
            Address addressResult = null;
            //创建Geocoder获取地址
            Geocoder geocoder = new Geocoder(context, Locale.CHINA);
            try {
                //根据输入的地址获取经纬度
                List<Address> addressList
                        = geocoder.getFromLocationName(addressStr, 1);
                if (!addressList.isEmpty()) {
                    addressResult = addressList.get(0);
                    //获取到经纬度
                    double latitude = addressResult.getLatitude();
                    double longitude = addressResult.getLongitude();
                    lat = String.valueOf(latitude);
                    lng = String.valueOf(longitude);
                    Log.i("LatLat", lat + lng);
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
            return addressResult;
        }
        return null;
    }

    /**
     * Last success step, once every media record is confirmed: go to the village list and close
     * this screen.
     */
    public void uploadMediaSuccess() {
        // Pre-decrement: with recordsPending 3, the first two calls see 2 and 1 and return, and
        // the third reaches 0 and carries on.
        if (--recordsPending > 0) {
            return;
        }
        showToast("村社创建申请已提交");
        loading.dismiss();
        startActivity(new Intent(this, MyVillageCommunityActivity.class));
        finish();
    }

    /**
     * Closes the loading dialog only. recordsPending is left as it was.
     */
    public void uploadMediaFailed() {
        loading.dismiss();
    }

    private void putFileToOss(List<String> filePathList) {
        // Each object key is "image/<yyyyMMdd>/<userId>/<millis><7 digits>.jpeg".
        // (Math.random()+1)*1000000 lies between 1000000 and 2000000, so its first seven
        // characters are digits. For example, 0.25 gives 1250000.0 and so "1250000".
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        String dateStr = sdf.format(new Date());
        for (String filePath : filePathList) {
            // Each file is uploaded in its own try, so an exception is printed and the loop goes
            // on to the next file. The file size is cast to int for the uploader.
            try {
                MyApplication.getInstance().functionManager.uploadFile(
                        "image/" + dateStr + "/" + AbSharedUtil.getInt(this, "userId")
                                + "/" + System.currentTimeMillis()
                                + ("" + (Math.random() + 1) * 1000000).substring(0, 7) + ".jpeg", filePath, (int) new File(filePath).length());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Makes Save stop with the duplicate-position toast until clearPositionDuplicated is called.
     */
    public void markPositionDuplicated() {
        positionDuplicated = true;
    }

    /**
     * Lets Save go past the duplicate-position check again.
     */
    public void clearPositionDuplicated() {
        positionDuplicated = false;
    }

    @Override
    public void onBackPressed() {
        if (ivDelege.getVisibility() == View.VISIBLE) {
            ivDelege.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }
}
