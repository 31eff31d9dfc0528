package com.jalrevan.wellbeing.newfunction.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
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
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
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
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;
import com.jalrevan.wellbeing.newfunction.customview.wheelview.WheelView;
import com.jalrevan.wellbeing.newfunction.common.DisposableManagerImpl;
import com.jalrevan.wellbeing.newfunction.presenter.CreateCommunityPresenter;
import com.jalrevan.wellbeing.newfunction.util.CenterLayoutManager;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;
import com.jalrevan.wellbeing.utils.GeocodeHelper;
import com.jalrevan.wellbeing.utils.GlideImageLoader;
import com.jalrevan.wellbeing.view.LoadingDialog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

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
 * mPresenter is cast to CreateCommunityPresenter at every call. Several public methods below
 * (submitUploadedFiles, uploadMediaSuccess, uploadMediaFailed, onCreateVillageFailed,
 * markLocationDuplicate, clearLocationDuplicate, getAddressByName) have no caller inside this
 * class.
 */
public class CreateCommunityActivity extends BaseActivity {

    /**
     * 状态栏Bar
     */
   @BindView(R.id.tv_back_topstyle)
   TextView tvBackTopstyle;
    @BindView(R.id.tv_title_topstyle)
    TextView tvTitleTopstyle;
    /**
     * 标签名字
     */
   @BindView(R.id.tv_create_type_name)
   TextView tvCreateTypeName;
   @BindView(R.id.tv_fail_reason)
   TextView tvFailReason;
   /**
    * Despite its TextView-style name this is a LinearLayout: it is VISIBLE for creation by a
    * person and GONE for creation by a team, toggled by the two creation-type radio listeners and
    * by the edit-mode prefill.
    */
   @BindView(R.id.ll_label)
    LinearLayout tvLabel;
    /**
     * 创建群名称
     */
   @BindView(R.id.et_create_community_name)
   TextView etCreateCommunityName;
    /**
     * 申请人姓名
     **/
    @BindView(R.id.et_create_community_applyname)
    TextView etCreateCommunityApplyname;
    /**
     * 申请人电话
     */
    @BindView(R.id.et_create_community_applyphone)
    TextView etCreateCommunityApplyphone;
    /**
     * 群主电话
     **/
    @BindView(R.id.et_create_community_phone)
    TextView etCreateCommunityPhone;
    /**
     * 群介绍
     **/
    @BindView(R.id.et_create_community_introduction)
    TextView etCreateCommunityIntroduction;

    /**
     * 人员创建
     **/
    @BindView(R.id.rb_createtype_people)
    RadioButton rbCreatetypePeople;
    /**
     * 作战队创建
     **/
    @BindView(R.id.rb_createtype_team)
    RadioButton rbCreatetypeTeam;

    /**
     * 创建社区按钮
     **/
    @BindView(R.id.bt_createcommunity_save)
    Button btCreatecommunitySave;
    /**
     * 选择图片的适配器
     */
    private SelectImageAdapter imageAdapter;
    /**
     * 显示照片的列表
     **/
    @BindView(R.id.rv_community_pictrues)
    RecyclerView rvCommunityPictrues;

  /**
   * On save, a checked floor button maps to type 3 and every other state maps to type 2; in edit
   * mode a stored type 3 checks the floor button and any other value checks this one.
   */
  @BindView(R.id.rb_community_group)
    RadioButton rbCommunityGroup;
    @BindView(R.id.rb_community_floor)
    RadioButton rbCommunityFloor;
    /**
     * Preview of the authorization letter. A new pick is decoded into it in onActivityResult, a
     * stored letter is loaded into it in edit mode, and tapping it starts a single-image letter
     * upload, the same as tapping the surrounding frame.
     */
    @BindView(R.id.iv_create_community_apowerofattorney)
    ImageView ivCreateCommunityApowerofattorney;
    /**
     * Visible only while creation by team is selected or the stored creation type is not 1; hidden
     * (INVISIBLE, keeping its space) for creation by a person.
     */
    @BindView(R.id.tv_select_apowerofattorney_label)
    TextView tvApowerofattorneyLabel;
    @BindView(R.id.et_create_communityaddress)   //选择出的地区
    TextView etCreateCommunityaddress;
    /**
     * Its picker opens only after a county has been chosen (detailCountyId not empty). It is
     * cleared when a new region is confirmed and when geocoding fails, and an empty value blocks
     * saving with the address toast.
     */
    @BindView(R.id.et_create_communitydetailaddress)  //乡镇和村
    TextView etCreateCommunitydetailaddress;
    /**
     * Can be edited by typing or with the plus and minus icons. It may not go below
     * originalGroupNum, and its value sets how many choices the group wheel offers.
     */
    @BindView(R.id.et_create_community_groupnumber)
    TextView etCreateCommunityGroupnumber;
    /**
     * Must be non-empty on save, where its raw text, not trimmed, is parsed as an int for
     * userGroupNum; in edit mode it is filled from the record's user group number and disabled.
     */
    @BindView(R.id.et_create_community_joininfloornumber)
    TextView etCreateCommunityJoininfloornumber;
    /**
     * Filled only through the wheel dialog, by onGroupNumberConfirmed; tapping it opens that
     * dialog once a group count is present.
     */
    @BindView(R.id.et_create_community_joinin_group)
    TextView etCreateCommunityJoininGroup;
    /**
     * 加号
     */
    @BindView(R.id.iv_add_number)
    ImageView ivAddNumber;
    /**
     * 减号
     */
    @BindView(R.id.iv_sub_number)
    ImageView ivSubNumber;

    /**
     * Tapping the frame sets uploadType 2 and opens the picker for one image, so the result is
     * treated as the authorization letter.
     */
    @BindView(R.id.fl_community_apowerofattorney)
    FrameLayout fl_community_apowerofattorney;
    /**
     * 委托书
     */
    @BindView(R.id.iv_cat_delege)
    ImageView ivCatDelege;
    /**
     * Full-size letter view. ivCatDelege shows it, and tapping it or pressing Back hides it.
     */
    @BindView(R.id.iv_delege)
    ImageView ivDelege;



    /**
     * 社区id
     **/
    private String villageId = "";
    /**
     * 地址 省
     **/
    private RecyclerView provinceRecycler;
    /**
     * The three picker columns. The region picker uses all three for province, city and county;
     * the detail picker reuses the first two for town and village and hides the third.
     */
    private RecyclerView cityRecycler;
    private RecyclerView countyRecycler;
    /**
     * Each adapter wraps one of the lists below by reference, so the code clears or refills the
     * list and then calls notifyDataSetChanged to redraw the column.
     */
    private AddressAdapter provinceAdapter;
    private AddressAdapter cityAdapter;
    private AddressAdapter countyAdoater;
    private AddressAdapter townAdapter;
    private AddressAdapter villageAdapter;
    /**
     * Overlay that holds both pickers. It is GONE except between opening a picker and pressing
     * cancel or confirm.
     */
    private LinearLayout addressPickerView;
    /**
     * Layout managers kept so that each loader can smooth-scroll its column back to position 0
     * after the list is replaced.
     */
    private CenterLayoutManager provinceLayoutManager;
    private CenterLayoutManager cityLayoutManager;
    private CenterLayoutManager countyLayoutManager;
    /**
     * One list per level. The item with isselect set is drawn as chosen; updateSelection and the
     * loaders keep exactly one item set after each tap or load.
     */
    private List<PrivinceBean.DataBean> provinceList = new ArrayList<PrivinceBean.DataBean>();
    private ArrayList<ShiBean.DataBean> cityList = new ArrayList<ShiBean.DataBean>();
    private ArrayList<QuBean.DataBean> countyList = new ArrayList<QuBean.DataBean>();
    private List<XiangOrZhenBean.DataBean> townList = new ArrayList<>();
    private ArrayList<CunBean.DataBean> villageList = new ArrayList<>();

    /**
     * Created lazily by initAddressApi, which each picker entry point calls before its first load.
     */
    private RegionApi addressApi;
    /**
     * Current picks. Loaders preselect the first item of each level, taps overwrite them, and on
     * save they are copied into createVillageBean; in edit mode they start from the stored record.
     */
    private String provinceName;
    private String cityName;
    private String countyName;
    /**
     * Town and village start as "" rather than null, because pickconfirm tests them with
     * equals("").
     */
    private String townName="";
    private String villageName="";
    /**
     * Coordinates as strings. They come from the geocoding result (what 999), from the stored
     * record in edit mode, or from getAddressByName, and are sent unchanged on save.
     */
    private String lat = "";
    private String lng = "";
    private String provinceId;
    private String cityId;
    private String countyId;
    private String townId;
    /**
     * County whose towns the detail picker loads. It is set by loadCounties (first county) and by
     * tapping a county, and stays empty until then, which keeps the detail picker closed.
     */
    private String detailCountyId = "";
    private TextView pickCancelView;
    private TextView pickConfirmView;
    private TextView pickTitleView;
    /**
     * 1 while the province, city and county picker is open and 2 for the town and village picker;
     * pickconfirm branches on it to decide which field to fill.
     */
    private int pickerLevel = 1;
    private int mType = 1;// 1是新建社中 2 是修改社区

    /**
     * Record being edited. It stays null in create mode, which is why the save handler tests it
     * for null before reading its check status.
     */
    private VillageCommunityBean.DataBean.VillageDataBean villageData;
    /**
     * 上传多张图片
     */
    private ArrayList<UploadFileBean> uploadedFiles=new ArrayList<>();
    /**
     * 上传总数
     */
    private int uploadTotal;
    /**
     * 上传完毕个数
     */
    private int uploadDone;
    /**
     * 已提交、尚未确认的上传记录数
     */
    private int recordsPending;
    /**
     * One dialog shared by the province and town loads, the uploads and the submission; each of
     * those paths shows and dismisses it on its own.
     */
    private LoadingDialog loading;
    /**
     * 上传委托书
     */
    private UploadFileBean upLoadComplete;

    /**
     * Request body, serialized whole with Gson on save. In edit mode it is seeded with the record
     * id, stored style photos and stored letter path before the user changes anything.
     */
    private CreateVillageBean createVillageBean;
    /**
     * Set just before the picker opens, so onActivityResult and mHandler know whether results go
     * to the photo grid (1) or replace the letter (any other value).
     */
    private int uploadType; //1是多张上传 其它是单张上传
    /**
     * Database id of the chosen village, taken from the preselected first village or from a tap,
     * and sent as addressId.
     */
    private int addressId;
    /**
     * Lower bound for the group count. It stays 0 in create mode, so any count of 0 or more
     * passes; in edit mode it is the stored count.
     */
    private int originalGroupNum;
    /**
     * Last item the wheel reported. It is written into the group field only when the wheel dialog
     * is confirmed; in edit mode it starts as the stored user group.
     */
    private String selectedGroupNum;
    /**
     * Blocks saving with "村社位置重复！" while true; only markLocationDuplicate and
     * clearLocationDuplicate change it after initView.
     */
    private boolean  locationDuplicate = false;
    private ArrayList<String> pathList;
    private List<LocalMedia> selectList;
    /**
     * mHandler turns a what 999 message into lat and lng through parseLatLng on the message text
     * and treats what 1000 as a failed lookup.
     */
    private GeocodeHelper addressParser;

    /**
     * Layout resource for this screen.
     */
    @Override
    protected int setupView() {
        return R.layout.activity_createcommunity;
    }

    /**
     * Created with the no-argument constructor while the activity is built, so it runs on the main
     * thread and can touch views. It receives upload results (what 1) and geocoding results (999,
     * 1000).
     */
    @SuppressLint("HandlerLeak")
    private  Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // One file finished uploading. arg1 and obj become an UploadFileBean, and obj, the
            // file path string, is also what the grid shows and what getImageUrls later sends.
            if (msg.what == 1) {
                if(uploadType == 1) {
                    uploadDone++;
                    UploadFileBean uploadFileBean = new UploadFileBean(msg.arg1, (String)msg.obj);
                    uploadedFiles.add(uploadFileBean);
                    // The dialog stays up until the number of results equals uploadTotal, which
                    // onActivityResult sets. For example, 3 picked photos dismiss it on the third
                    // result, and the counter then resets to 0 for the next batch.
                    if(uploadDone == uploadTotal) {
                        if (loading != null) {
                            loading.dismiss();
                        }
                        uploadDone = 0;
                    }
                    // Each uploaded path is appended after the existing entries, so the "default"
                    // add tile keeps its place at the front.
                    imageAdapter.addData((String)msg.obj);
                    imageAdapter.notifyDataSetChanged();
                }else{
                    // A later letter upload replaces the earlier bean, so only the most recent
                    // letter is registered and submitted.
                    upLoadComplete = new UploadFileBean(msg.arg1, (String)msg.obj);
                    uploadDone++;
                    if(uploadDone == uploadTotal) {
                        if (loading != null) {
                            loading.dismiss();
                        }
                        uploadDone = 0;
                    }
                }
            }

            // Geocoding succeeded: the message text is parsed into a map, and its "lng" and "lat"
            // values are stored as strings with +"" before the progress dialog closes.
            if (msg.what == 999) {
                Map map = addressParser.parseLatLng(msg.obj.toString());
                lng= map.get("lng")+"";
                lat=map.get("lat")+"";
                dismissDialog();
            }

            // Geocoding failed: clearing the detail field makes the save check stop at "请选择地址！"
            // until a town and village are confirmed again.
            if(msg.what==1000){
                etCreateCommunitydetailaddress.setText("");
                showToast("所选地址解析失败！请重新选择");
                dismissDialog();
            }
        }


    };

    /**
     * Builds an uploader whose credentials come from ApiUrls.appOssTokenUrl through
     * OSSAuthCredentialsProvider, with 15 s connection and socket timeouts, at most 5 concurrent
     * requests and 2 retries on error. initView calls it on a background thread.
     */
    public com.jalrevan.wellbeing.newfunction.oss.client.OssUploader initOSS(String endpoint, String bucket, com.jalrevan.wellbeing.newfunction.oss.OssListener listener ) {
        OSSAuthCredentialsProvider credentialProvider = new OSSAuthCredentialsProvider(ApiUrls.appOssTokenUrl);
        //初始化配置，如自定义请求头，超时等
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000);
        conf.setMaxConcurrentRequest(5);
        conf.setMaxErrorRetry(2);
        //建立连接
        OSSClient ossClient = new OSSClient(getApplicationContext(), endpoint, credentialProvider, conf);
        com.jalrevan.wellbeing.newfunction.oss.client.OssUploader  functionManager = new com.jalrevan.wellbeing.newfunction.oss.client.OssUploader(ossClient, bucket);
        return functionManager;
    }

    @Override
    protected BasePresenter bindPresenter() {
        // Supplies the presenter through createPresenter, which can be overridden.
        return createPresenter();
    }

    protected CreateCommunityPresenter createPresenter() {
        return new CreateCommunityPresenter();
    }

    /**
     * Binds views, makes sure the shared uploader exists and reports to this screen, builds the
     * picker and the photo grid, and in edit mode fills the form from the record passed in the
     * intent.
     */
    @Override
    protected void initView() {
        ButterKnife.bind(this);
        loading = new LoadingDialog(this);
        createVillageBean=new CreateVillageBean();
        addressParser = new GeocodeHelper();
       tvBackTopstyle.setVisibility(View.VISIBLE);
        tvTitleTopstyle.setText("创建社区");

        // The uploader lives on MyApplication and is shared between screens. When missing, it is
        // built on a new thread; in both branches setHandler points it at this activity's mHandler
        // so that upload results reach this instance.
        if(MyApplication.getInstance().functionManager == null) {
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    MyApplication.getInstance().functionManager = initOSS(ApiUrls.ossEndpointUrl, ApiUrls.ossBucketName,null);
                    MyApplication.getInstance().functionManager.setHandler(mHandler);
                }
            }.start();

        } else {
            MyApplication.getInstance().functionManager.setHandler(mHandler);
        }
        initAddressPicker();
        // Three-column photo grid; its first entry is the "default" add tile, added just below.
        imageAdapter = new SelectImageAdapter(R.layout.item_multselect_ofvillage_img,null);
        rvCommunityPictrues.setAdapter(imageAdapter);
        rvCommunityPictrues.setLayoutManager(new GridLayoutManager(this,3));
        addDefaultImage();
        imageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The delete icon removes that entry from the adapter's data. Any other child
                // click (the add tile) sets grid mode, resets the counter and opens the picker for
                // up to 9 images.
                if(view.getId() == R.id.delete_selectimg_iv){
                    imageAdapter.getData().remove(position);
                    imageAdapter.notifyItemRemoved(position);
                }else{
                    uploadType = 1;
                    uploadDone = 0;
                    photoAndCamera(9);
                }
            }
        });

        Intent intent=getIntent();
        // An absent "type" extra falls back to 1, which means create mode.
        int type=intent.getIntExtra("type",1);
        //type是2 代表修改村社
        if(type==2){
            tvTitleTopstyle.setText("社区信息");
            mType = 2;
            villageData=(VillageCommunityBean.DataBean.VillageDataBean)intent.getSerializableExtra("villageDataBean");
           // Check status 2 shows the rejection remark and keeps the address editable; 3 shows the
           // under-review text and disables a grayed save button; 4 and any other status lock the
           // address and relabel the button. In every branch the group count stays editable while
           // the member's group and the applicant name are locked.
           if (villageData.getCheckStatus() == 2) {//驳回修改
               tvFailReason.setVisibility(View.VISIBLE);
               tvFailReason.setText(villageData.getCheckRemark());
               etCreateCommunityaddress.setEnabled(true);
               etCreateCommunitydetailaddress.setEnabled(true);
               etCreateCommunityJoininfloornumber.setEnabled(false);
               etCreateCommunityGroupnumber.setEnabled(true);
               etCreateCommunityJoininGroup.setEnabled(false);
               etCreateCommunityApplyname.setEnabled(false);
            } else if (villageData.getCheckStatus() == 3) { // 审核中
               tvFailReason.setVisibility(View.VISIBLE);
               tvFailReason.setText("正在审核中...");
               etCreateCommunityaddress.setEnabled(false);
               etCreateCommunityApplyname.setEnabled(false);
               etCreateCommunitydetailaddress.setEnabled(false);
               etCreateCommunityJoininfloornumber.setEnabled(false);
               etCreateCommunityGroupnumber.setEnabled(true);
               etCreateCommunityJoininGroup.setEnabled(false);
               btCreatecommunitySave.setEnabled(false);
               btCreatecommunitySave.setBackgroundResource(R.drawable.bg_concer_gray_6);
            } else if(villageData.getCheckStatus() == 4) {
                etCreateCommunityaddress.setEnabled(false);
               etCreateCommunitydetailaddress.setEnabled(false);
               etCreateCommunityJoininfloornumber.setEnabled(false);
               etCreateCommunityGroupnumber.setEnabled(true);
               etCreateCommunityApplyname.setEnabled(false);
               etCreateCommunityJoininGroup.setEnabled(false); //加入的组
               btCreatecommunitySave.setText("保存信息");
           }
           else{
               etCreateCommunityApplyname.setEnabled(false);
               etCreateCommunityaddress.setEnabled(false);
               etCreateCommunitydetailaddress.setEnabled(false);
               etCreateCommunityJoininfloornumber.setEnabled(false);
               etCreateCommunityGroupnumber.setEnabled(true);
               etCreateCommunityJoininGroup.setEnabled(false); //加入的组
               btCreatecommunitySave.setText("保存信息");
           }
            //社区Id
            createVillageBean.setId(villageData.getId());
            //申请人姓名
            etCreateCommunityApplyname.setText(villageData.getProposerUserName());
            //小区名称
            etCreateCommunityName.setText(villageData.getCommunityName());
            //社区地址  省市区
            etCreateCommunityaddress.setText(villageData.getCommunityProvince()+villageData.getCommunityCity()+villageData.getCommunityArea());
            //社区详细 乡镇村
            etCreateCommunitydetailaddress.setText(villageData.getCommunityTown()+villageData.getCommunityVillage());
            //申请人电话
            etCreateCommunityApplyphone.setText(villageData.getProposerPhone());
            //群主电话
            etCreateCommunityPhone.setText(villageData.getCommunityPhone());
            //社区组数
            etCreateCommunityGroupnumber.setText(villageData.getCommunityGroupNum().toString());
            // The stored count becomes the floor for the minus button and the save check. For
            // example, a record with 5 groups can be saved with 5 or more but not with 4.
            originalGroupNum = Integer.parseInt(villageData.getCommunityGroupNum().toString().trim());

            //社区介绍
            etCreateCommunityIntroduction.setText(villageData.getCommunityIntro());
            //楼号
            etCreateCommunityJoininfloornumber.setText(""+villageData.getUserGroupNum().toString());
            // Edit mode starts without the duplicate-location block.
            locationDuplicate = false;
            //选择好的图片
            String[] arr=villageData.getCommunityStyle().split(",");
            pathList=new ArrayList<>();
            // Each comma-separated URL of the stored style becomes a grid entry after the add
            // tile. For example, "a,b" gives ["default","a","b"], and getImageUrls returns "a,b"
            // again if nothing is changed.
            for(int i=0;i<arr.length;i++){
                imageAdapter.addData(arr[i]);
            }

            // The pick state is seeded from the stored names, so saving without reopening the
            // pickers resends the stored province, city, county, town and village.
            provinceName=villageData.getCommunityProvince();
            cityName=villageData.getCommunityCity();
            countyName=villageData.getCommunityArea();
            townName=villageData.getCommunityTown();
            villageName=villageData.getCommunityVillage();
            lat = villageData.getLatitude();
            lng = villageData.getLongitude();
            // Creation type 1 checks the person button and shows the photo label; 2 checks the
            // team button and shows the letter layout. Any other value shows the letter layout
            // with neither button checked, which saves as creatType 0 unless one is picked.
            if (villageData.getCreatType() == 1){
                rbCreatetypePeople.setChecked(true);
                tvApowerofattorneyLabel.setVisibility(View.INVISIBLE);
                ivCatDelege.setVisibility(View.INVISIBLE);
                tvCreateTypeName.setText("个人照片");
                tvLabel.setVisibility(View.VISIBLE);
            }
            else if(villageData.getCreatType() == 2){   //作战队
                rbCreatetypeTeam.setChecked(true);
                tvApowerofattorneyLabel.setVisibility(View.VISIBLE);
                ivCatDelege.setVisibility(View.VISIBLE);
                tvCreateTypeName.setText("委托书");
                tvLabel.setVisibility(View.GONE);
            }else{
                tvApowerofattorneyLabel.setVisibility(View.VISIBLE);
                ivCatDelege.setVisibility(View.VISIBLE);
                tvCreateTypeName.setText("委托书");
                tvLabel.setVisibility(View.GONE);
            }
            // Stored type 3 checks the floor button; every other type checks the group button.
            if (villageData.getType() == 3) {
                rbCommunityFloor.setChecked(true);
            }else{
                rbCommunityGroup.setChecked(true);
            }
           imageAdapter.notifyDataSetChanged();  //更新图像
           // If the wheel reports no selection before its dialog is confirmed,
           // onGroupNumberConfirmed writes this stored group back.
           selectedGroupNum = villageData.getUserGroupNum()+"";

            //委托书路径
            GlideImageLoader.loadFitXYTransformedImage(this, villageData.getCommunityEntrust(), ivCreateCommunityApowerofattorney, 2);
            // The stored style and letter are kept in the bean, so a save with no new letter
            // upload still sends the old letter path through the else branch of the save handler.
            createVillageBean.setCommunityStyle(villageData.getCommunityStyle());
            createVillageBean.setCommunityEntrust(villageData.getCommunityEntrust());
        }

        // The radio listeners only switch labels and visibility; the chosen creation type is read
        // from isChecked at save time.
        rbCreatetypePeople.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(rbCreatetypePeople.isChecked()){
                    tvApowerofattorneyLabel.setVisibility(View.INVISIBLE);
                    ivCatDelege.setVisibility(View.INVISIBLE);
                    tvCreateTypeName.setText("个人照片");
                    tvLabel.setVisibility(View.VISIBLE);
                }
            }
        });

        rbCreatetypeTeam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(rbCreatetypeTeam.isChecked()){
                    tvApowerofattorneyLabel.setVisibility(View.VISIBLE);
                    ivCatDelege.setVisibility(View.VISIBLE);
                    tvCreateTypeName.setText("委托书");
                    tvLabel.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 加一个默认图片
     */
    private void addDefaultImage() {
        // The "default" string marks the add tile; getImageUrls leaves it out and the adapter
        // draws it differently from a photo.
        imageAdapter.addData("default");
        imageAdapter.notifyDataSetChanged();
    }

    /**
     * Looks up the picker views with findViewById instead of ButterKnife and wires taps so that
     * choosing a level clears and reloads the levels below it.
     */
    private void initAddressPicker() {
        pickCancelView = (TextView)findViewById(R.id.pickcancel);
        pickTitleView = (TextView)findViewById(R.id.picktitle);
        pickConfirmView = (TextView)findViewById(R.id.pickconfirm);
        addressPickerView = (LinearLayout)findViewById(R.id.address_picker_view);
        addressPickerView.setVisibility(View.GONE);
        provinceRecycler = (RecyclerView)findViewById(R.id.wheelView_1);
        cityRecycler = (RecyclerView)findViewById(R.id.wheelView_2);
        countyRecycler = (RecyclerView)findViewById(R.id.wheelView_3);
        provinceAdapter = new AddressAdapter<>(this, R.layout.item_addresspicker, provinceList,1);
        cityAdapter = new AddressAdapter<>(this,R.layout.item_addresspicker,cityList,2);
        countyAdoater = new AddressAdapter<>(this,R.layout.item_addresspicker,countyList,3);
        provinceRecycler.setAdapter(provinceAdapter);
        provinceLayoutManager = new CenterLayoutManager(this);
        provinceRecycler.setLayoutManager(provinceLayoutManager);
        cityRecycler.setAdapter(cityAdapter);
        cityLayoutManager = new CenterLayoutManager(this);
        cityRecycler.setLayoutManager(cityLayoutManager);
        countyRecycler.setAdapter(countyAdoater);
        countyLayoutManager = new CenterLayoutManager(this);
        countyRecycler.setLayoutManager(countyLayoutManager);

        // The town and village adapters are not attached here; opening the detail picker swaps
        // them into the first two columns, and opening the region picker swaps the province and
        // city adapters back.
        townAdapter = new AddressAdapter<>(this, R.layout.item_addresspicker, townList,4);
        villageAdapter = new AddressAdapter<>(this,R.layout.item_addresspicker,villageList,5);



        // Choosing a province clears city and county and cancels any pending city request under
        // GET_SHI, so a late reply for the previous province cannot refill the list. loadCities
        // then preselects the first city and goes on to its counties.
        provinceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //选择省
                provinceName = provinceList.get(position).provinceName;
                provinceId = "" + provinceList.get(position).provinceId;
                // City and county names stay empty until the new lists arrive, so confirming in
                // that gap shows "请选择地区".
                cityName = "";
                countyName = "";
                DisposableManagerImpl.getInstance().cancel(RequestType.GET_SHI);
                updateSelection(1, position);
                cityList.clear();
                cityAdapter.notifyDataSetChanged();
                countyList.clear();
                countyAdoater.notifyDataSetChanged();
                loadCities(provinceList.get(position).provinceId);
            }
        });

        // Choosing a city cancels any pending county request, clears the county list and loads
        // counties, and loadCounties preselects the first county.
        cityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                cityName = cityList.get(position).cityName;
                cityId = cityList.get(position).cityId;
                countyName = "";
                DisposableManagerImpl.getInstance().cancel(RequestType.GET_QU);
                updateSelection(2,position);
                countyList.clear();
                countyAdoater.notifyDataSetChanged();
                loadCounties(cityList.get(position).cityId);
            }
        });
        // Choosing a county loads nothing; it records the county in detailCountyId so the detail
        // picker can fetch its towns.
        countyAdoater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                countyName = countyList.get(position).countyName;
                countyId = countyList.get(position).countyId;
                detailCountyId = countyList.get(position).countyId;
                updateSelection(3,position);
            }
        });
        // Village name and id are cleared before the new villages load, so confirming before they
        // arrive shows "请选择详细地址". Any pending village request for the previous town is cancelled
        // first.
        townAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                townName = townList.get(position).townName;
                townId = townList.get(position).townId;
                villageName = "";
                villageId = "";
                DisposableManagerImpl.getInstance().cancel(RequestType.GET_CUN);
                loadVillages(townList.get(position).townId);
                updateSelection(4,position);
            }
        });
        // Records the tapped village's name, code and database id; addressId is sent on save.
        villageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                villageName  = villageList.get(position).villageName;
                villageId = villageList.get(position).villageId;
                addressId = villageList.get(position).id;
                updateSelection(5,position);

            }
        });
    }

    /**
     * Marks only the item at position as selected in the list chosen by flag (1 province, 2 city,
     * 3 county, 4 town, any other value village) and redraws that adapter. For example, flag 2 and
     * position 1 with three cities sets false, true, false.
     */
    private void updateSelection(int flag,int position) {
        if(flag == 1) {
            for (int i = 0;i < provinceList.size();i++) {
                if(i == position) {
                    provinceList.get(i).isselect = true;
                }else {
                    provinceList.get(i).isselect = false;
                }
            }
            provinceAdapter.notifyDataSetChanged();
        }
        else if (flag == 2){
            for (int i = 0;i < cityList.size();i++) {
                if(i == position) {
                    cityList.get(i).isselect = true;
                }else {
                    cityList.get(i).isselect = false;
                }
            }
            cityAdapter.notifyDataSetChanged();
        }
        else if(flag == 3) {
            for (int i = 0;i < countyList.size();i++) {
                if(i == position) {
                    countyList.get(i).isselect = true;
                }else {
                    countyList.get(i).isselect = false;
                }
            }
            countyAdoater.notifyDataSetChanged();
        }
        else if(flag == 4) {
            for (int i = 0;i < townList.size();i++) {
                if(i == position) {
                    townList.get(i).isselect = true;
                }else {
                    townList.get(i).isselect = false;
                }
            }
            townAdapter.notifyDataSetChanged();
        }else {
            for (int i = 0;i < villageList.size();i++) {
                if(i == position) {
                    villageList.get(i).isselect = true;
                }else {
                    villageList.get(i).isselect = false;
                }
            }
            villageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected ArrayList<Object> cancelNetWork() {
        // Lists the request tags owned by this screen for cancellation; only the create request is
        // listed, while the picker cancels its own requests through DisposableManagerImpl in the
        // pickcancel case.
        ArrayList<Object> tagList = new ArrayList<>();
        tagList.add(RequestType.CREATE_VILLAGECOMMUNITY);
        return tagList;
    }

    @OnClick(value = {R.id.bt_createcommunity_save, R.id.iv_add_number,R.id.iv_sub_number, R.id.tv_back_topstyle,
            R.id.fl_community_apowerofattorney, R.id.et_create_communityaddress,
            R.id.pickcancel,R.id.pickconfirm,R.id.et_create_communitydetailaddress,
            R.id.et_create_community_joinin_group,R.id.iv_cat_delege,R.id.iv_delege,R.id.iv_create_community_apowerofattorney})
    public void onViewClicked(View view) {
        // One handler for every bound click, dispatched on the view id.
        switch (view.getId()) {
            case R.id.bt_createcommunity_save:
                // Check status 5 blocks saving outright, before any field is validated.
                if (villageData != null && villageData.getCheckStatus() == 5) {
                    showToast("该村设已撤并！不可提交信息");
                    return;
                }
                // Validation runs in a fixed order and stops at the first failure with its own
                // toast; nothing is sent until every check passes.
                if(etCreateCommunityName.getText().toString().trim().equals("")||
                        etCreateCommunityApplyname.getText().toString().trim().equals("")||
                        etCreateCommunityApplyphone.getText().toString().trim().equals("")||
                        etCreateCommunityPhone.getText().toString().trim().equals("")){
                    showToast("信息不完整！");
                }else if(locationDuplicate) {
                    showToast("村社位置重复！");
                }else if(etCreateCommunityIntroduction.getText().toString().trim().equals("")){
                    showToast("村社简介不能为空！");
                }else if(cityName == null||cityName.equals("")||etCreateCommunitydetailaddress.getText().toString().trim().equals("")){
                    showToast("请选择地址！");
                }else if(etCreateCommunityGroupnumber.getText().toString().trim().equals("")){
                    showToast("请输入社区期数！");
                } else if (Integer.parseInt(etCreateCommunityGroupnumber.getText().toString().trim()) < originalGroupNum){
                    showToast("社区修改期数不能少于之前的期数！");
                }
                 else if(etCreateCommunityJoininfloornumber.getText().toString().equals("")){
                    showToast("请选择输入您所在的楼号！");
                }  else if (getImageUrls().equals("")) {
                    showToast("请选择村社风貌图片！");
                }else {
                    createVillageBean.setCommunityName(etCreateCommunityName.getText().toString().trim());
                    createVillageBean.setProposerUserName(etCreateCommunityApplyname.getText().toString().trim());
                    createVillageBean.setProposerPhone(etCreateCommunityApplyphone.getText().toString().trim());
                    createVillageBean.setCommunityPhone(etCreateCommunityPhone.getText().toString().trim());
                    createVillageBean.setCommunityProvince(provinceName);
                    createVillageBean.setCommunityCity(cityName);
                    createVillageBean.setCommunityArea(countyName);
                    createVillageBean.setCommunityArea(countyName);
                    createVillageBean.setCommunityTown(townName);
                    createVillageBean.setProvinceId(provinceId);
                    createVillageBean.setCityId(cityId);
                    createVillageBean.setCountyId(countyId);
                    createVillageBean.setTownId(townId);
                    createVillageBean.setVillageId(villageId);
                    createVillageBean.setAddressId(addressId);
                    // The full address joins the five names with no separators. For example,
                    // province P, city C, county Q, town T and village V give "PCQTV".
                    createVillageBean.setCommunityAddress(provinceName.concat(cityName).concat(countyName).concat(townName).concat(villageName));
                    createVillageBean.setUserId(getID());
                    createVillageBean.setCommunityVillage(villageName);

                    // Person maps to 1, team to 2 and neither checked to 0.
                    if (rbCreatetypePeople.isChecked()){
                        createVillageBean.setCreatType(1);
                    }else if(rbCreatetypeTeam.isChecked()){
                        createVillageBean.setCreatType(2);
                    }else{
                        createVillageBean.setCreatType(0);
                    }
                    //数量
                    createVillageBean.setCommunityGroupNum(Integer.valueOf(etCreateCommunityGroupnumber.getText().toString().trim()));
                    createVillageBean.setUserGroupNum(Integer.parseInt(etCreateCommunityJoininfloornumber.getText().toString()));
                    createVillageBean.setCommunityIntro(etCreateCommunityIntroduction.getText().toString().trim());
                    createVillageBean.setCommunityStyle(getImageUrls());
                    // Floor checked maps to type 3, otherwise 2, matching the edit-mode prefill.
                    if (rbCommunityFloor.isChecked()){
                        createVillageBean.setType(3);
                    }else{
                        createVillageBean.setType(2);
                    }
                    createVillageBean.setLatitude(lat);
                    createVillageBean.setLongitude(lng);
                    // The dialog is shown before the letter check; the branch with no letter
                    // dismisses it again.
                    loading.show();
                    // A letter uploaded during this session takes precedence over the stored path.
                    // mType picks createVillageCommunity (1) or submitVillageCommunity (2), and
                    // both receive the whole bean as JSON.
                    if (upLoadComplete != null) {
                        createVillageBean.setCommunityEntrust(upLoadComplete.getFilepath());
                        showDialog();
                        if(mType == 1) {
                            ((CreateCommunityPresenter) mPresenter).createVillageCommunity(new Gson().toJson(createVillageBean));
                        } else {
                            ((CreateCommunityPresenter) mPresenter).submitVillageCommunity(new Gson().toJson(createVillageBean));
                        }
                    } else {
                        //没有重新上传委托书时，提交原有的委托书
                        if(createVillageBean.getCommunityEntrust()!=null && !createVillageBean.getCommunityEntrust().equals("")){
                            // Reuses the letter path seeded from the record in edit mode, so an
                            // edit without a new letter is still accepted.
                            createVillageBean.setCommunityEntrust(createVillageBean.getCommunityEntrust());
                            loading.show();
                            showDialog();
                            if (mType == 1) {
                                ((CreateCommunityPresenter) mPresenter).createVillageCommunity(new Gson().toJson(createVillageBean));
                            } else {
                                ((CreateCommunityPresenter) mPresenter).submitVillageCommunity(new Gson().toJson(createVillageBean));
                            }
                        }else{
                            // With neither a new nor a stored letter, nothing is sent and the user
                            // is asked to upload one.
                            loading.dismiss();
                            showToast("请上传委托书");
                        }

                    }
                }
                break;
            // The minus icon lowers the count only while it is above originalGroupNum. For
            // example, with an original of 3 and a field of 4, one tap gives 3 and the next tap
            // shows "不能少于之前的期数".
            case R.id.iv_sub_number:
                if (etCreateCommunityGroupnumber.getText().toString().trim().equals("")){
                    showToast("期数不能为空或输入格式有误");
                }else if(originalGroupNum < Integer.parseInt(etCreateCommunityGroupnumber.getText().toString().trim())){
                    int newNumber = Integer.parseInt(etCreateCommunityGroupnumber.getText().toString().trim())-1;
                    etCreateCommunityGroupnumber.setText(""+newNumber);
                }else {
                    showToast("不能少于之前的期数");
                }
                break;
            case R.id.iv_add_number:
                // An empty field counts as 0, so the first tap on plus gives 1.
                String number = etCreateCommunityGroupnumber.getText().toString().trim().equals("") ? "0" : etCreateCommunityGroupnumber.getText().toString().trim();
                int newNumber = Integer.parseInt(number) + 1;
                etCreateCommunityGroupnumber.setText(newNumber + "");
                break;
            // Tapping the letter preview starts the same single-image letter upload as tapping its
            // frame.
            case R.id.iv_create_community_apowerofattorney:
                uploadType = 2;
                uploadDone = 0;
                photoAndCamera(1);
                break;
            case R.id.iv_cat_delege:
                // Shows the full-size letter view; Back or a tap on it hides it again.
                ivDelege.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_delege:
                ivDelege.setVisibility(View.GONE);
                break;
            case R.id.tv_back_topstyle:

                finish();
                break;
            case R.id.et_create_communityaddress:   //选择地址
                // Restores the third column and the province and city adapters, which the detail
                // picker may have replaced, then loads provinces; that load preselects the first
                // item of each level in a chain.
                countyRecycler.setVisibility(View.VISIBLE);
                provinceRecycler.setAdapter(provinceAdapter);
                cityRecycler.setAdapter(cityAdapter);
                pickTitleView.setText("地区选择");
                pickerLevel = 1;
                initAddressApi();
               loadProvinces();
                addressPickerView.setVisibility(View.VISIBLE);

                break;
            case R.id.et_create_communitydetailaddress:  //选择地址
                   // The detail picker needs a county first. It swaps the town and village
                   // adapters into the first two columns, hides the third column and loads towns,
                   // which in turn loads the first town's villages.
                   if(!detailCountyId.equals("")){
                       initAddressApi();
                       provinceRecycler.setAdapter(townAdapter);
                       provinceRecycler.setLayoutManager(provinceLayoutManager);
                       cityRecycler.setAdapter(villageAdapter);
                       loadTowns(detailCountyId);
                       addressPickerView.setVisibility(View.VISIBLE);
                       pickTitleView.setText("地址选择");
                       countyRecycler.setVisibility(View.GONE);
                       pickerLevel = 2;
                   }else{
                       AbToastUtil.showToast(CreateCommunityActivity.this,"请先选择地区");
                   }

                break;
            case R.id.pickcancel:
                //断开所有请求
                DisposableManagerImpl.getInstance().cancel(RequestType.GET_SHENG);
                DisposableManagerImpl.getInstance().cancel(RequestType.GET_SHI);
                DisposableManagerImpl.getInstance().cancel(RequestType.GET_QU);
                DisposableManagerImpl.getInstance().cancel(RequestType.GET_XIANGZHEN);
                DisposableManagerImpl.getInstance().cancel(RequestType.GET_CUN);
                addressPickerView.setVisibility(View.GONE);
                break;
            case R.id.pickconfirm:
                //选择的省市区
                if(pickerLevel == 1) {
                    // All three names must be non-empty. The detail address, town and village are
                    // then cleared, because they belong to the previously confirmed county.
                    if (!TextUtils.isEmpty(provinceName) && !TextUtils.isEmpty(cityName) && !TextUtils.isEmpty(countyName)) {
                        // The region field shows the three names joined with "-", e.g. "P-C-Q".
                        etCreateCommunityaddress.setText(provinceName + "-" + cityName + "-" + countyName);
                        etCreateCommunitydetailaddress.setText("");
                        townName = "";
                        villageName = "";
                    } else {
                        AbToastUtil.showToast(CreateCommunityActivity.this, "请选择地区");
                    }
                }else{
                // Both a town and a village must be set before the address can be geocoded.
                if (!townName.equals("")&&!villageName.equals("")) {
                    //地址解析，结果经 mHandler 返回
                    addressParser.geocodeAddress(provinceName + cityName + countyName + townName + villageName, mHandler);
                    // The field is filled at once, before geocoding answers; a what 1000 reply
                    // clears it again.
                    etCreateCommunitydetailaddress.setText(townName + "-" + villageName);
                } else {
                    AbToastUtil.showToast(CreateCommunityActivity.this, "请选择详细地址");
                    }
                }
                // The picker closes in every case, including after a failed check, so the user
                // reopens it to try again.
                addressPickerView.setVisibility(View.GONE);
                break;
            case R.id.et_create_community_joinin_group:    //所在组
                if (etCreateCommunityGroupnumber.getText().toString().trim().equals("")) {
                    showToast("请先输入村社组数");
                } else {
                    List<String> itemList = new ArrayList<>();
                    // Offers groups 1 through N for a count of N, e.g. 3 gives "1", "2" and "3";
                    // the count is parsed from the field's text on each pass.
                    for (int i = 0; i < Integer.parseInt(etCreateCommunityGroupnumber.getText().toString());i++){
                        itemList.add(String.valueOf(i + 1));
                    }

                    // Inflate the layout for the wheel view
                    View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_wheelview, null);

                    // Find the wheel view in the dialog layout
                    WheelView wheelView = (WheelView) dialogView.findViewById(R.id.wheel_view);
                    wheelView.setOffset(2);
                    wheelView.setItems(itemList);
                    // The wheel starts on the first item with an offset of 2.
                    wheelView.setSeletion(0);
                    wheelView.setOnWheelViewListener(new WheelView.OnWheelViewListener(){
                        @Override
                        public void onSelected(int selectedIndex, String item) {
                            super.onSelected(selectedIndex, item);
                            // Each selection the wheel reports replaces selectedGroupNum; the
                            // field is written only if the dialog is confirmed.
                            selectedGroupNum = item;
                        }
                    });


                    // Confirm copies selectedGroupNum into the member's group field through
                    // onGroupNumberConfirmed; cancel closes the dialog and leaves the field as it
                    // was.
                    AlertDialog dialog = new AlertDialog.Builder(this)
                            .setView(dialogView)
                            .setPositiveButton("确认", (dialogInterface, i) -> onGroupNumberConfirmed(dialogInterface, i))
                            .setNegativeButton("取消", null)
                            .create();
                    dialog.show();
                    // Button colors are set after show because AlertDialog.getButton returns null
                    // before the dialog has been shown.
                    int baseColor = getResources().getColor(R.color.base_color);
                    dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).setTextColor(baseColor);
                    dialog.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).setTextColor(baseColor);
                }



                break;
            case R.id.fl_community_apowerofattorney:     //委托书
                // The frame starts a single-image pick and upload for the letter, the same as
                // tapping the preview.
                uploadType = 2;
                uploadDone = 0;
                photoAndCamera(1);
                break;
            default:
                break;
        }
    }

    private void onGroupNumberConfirmed(DialogInterface dialogInterface, int i) {

        // Writes the last wheel selection, or the stored group in edit mode, into the member's
        // group field.
        etCreateCommunityJoininGroup.setText(selectedGroupNum);

    }

    /**
     * 拼接已选图片地址，跳过默认图片
     */
    private String getImageUrls() {
        // Joins every grid entry except the add tile with commas and drops the trailing comma. For
        // example, ["default","u1","u2"] gives "u1,u2", and ["default"] gives "".
        StringBuilder builder = new StringBuilder();
        for (String url : imageAdapter.getData()) {
            if (!url.equals("default")) {
                builder.append(url);
                builder.append(",");
            }
        }
        if (builder.toString().length() > 0) {
            return builder.substring(0, builder.toString().length() - 1);
        }
        return "";
    }

    private String joinFilePaths(ArrayList<UploadFileBean> files) {
        // Joins the file paths of the beans with commas in list order, without a trailing comma,
        // and returns "" for an empty list.
        StringBuilder builder = new StringBuilder();
        for (UploadFileBean bean : files) {
            builder.append(bean.getFilepath());
            builder.append(",");
        }
        if (builder.toString().length() > 0) {
            return builder.substring(0, builder.toString().length() - 1);
        }
        return "";
    }

    private String getPath() {
        // Folder under external storage where the picker saves compressed images. mkdirs creates
        // it when missing, and the same path is returned whether or not it was created.
        String path = Environment.getExternalStorageDirectory() + "/flcc/media/";
        File file = new File(path);
        if (file.mkdirs()) {
            return path;
        }
        return path;
    }

    private void initAddressApi(){
        // Builds the RegionApi service once from the shared Retrofit instance and reuses it
        // afterwards.
        if(addressApi == null) {
            addressApi = RetrofitClient.getInstance().getRetrofit().create(RegionApi.class);
        }
    }

    /**
     * Shows a non-cancellable dialog and fetches all provinces. The request is registered under
     * GET_SHENG so that pickcancel can stop it, and its result starts the city and county chain.
     */
    private void loadProvinces(){
        loading.show();
        loading.setCancelable(false);

        Map<String,String> params = new HashMap<>();
        addressApi.queryProvinceList("fulu/getProvinceList",params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                 DisposableManagerImpl.getInstance().add(RequestType.GET_SHENG, d);
                    }

                    @Override
                    public void onNext(Object o) {
                       onResult((PrivinceBean) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                // On error the dialog is hidden and the province list keeps whatever it held
                // before.
                loading.hide();
                    }

                    @Override
                    public void onComplete() {
                        loading.hide();
                    }

                    public void onResult(PrivinceBean o) {
                        loading.hide();
                        // A false status leaves the lists unchanged and stops the chain. On
                        // success the first province is preselected and stored as the current
                        // pick, the column scrolls to the top, and its cities are loaded.
                        if(o.status) {
                            provinceList.clear();
                            provinceList.addAll(o.data);
                            provinceList.get(0).isselect = true;
                            provinceName = provinceList.get(0).provinceName;
                            provinceId = "" + provinceList.get(0).provinceId;
                            provinceAdapter.notifyDataSetChanged();
                            provinceLayoutManager.smoothScrollToPosition(provinceRecycler, new RecyclerView.State(),0);
                            loadCities(o.data.get(0).provinceId);
                        }
                    }
                });
    }

    /**
     * Fetches the cities of one province without its own dialog; it is registered under GET_SHI,
     * which a province tap cancels before starting a new load.
     */
    private void loadCities(int provinceId){
        Map<String,String> params = new HashMap<>();

        params.put("provinceId","" + provinceId);
        addressApi.queryCityList("fulu/getCityList",params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        DisposableManagerImpl.getInstance().add(RequestType.GET_SHI, d);
                    }

                    @Override
                    public void onNext(Object o) {
                        onResult((ShiBean) o);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    public void onResult(ShiBean o) {
                        // On success the first city is preselected and stored as the current pick,
                        // and its counties are loaded; a false status stops the chain here.
                        if(o.status) {
                            cityList.clear();
                            cityList.addAll(o.data);
                            cityList.get(0).isselect = true;
                            cityName = cityList.get(0).cityName;
                            cityId = cityList.get(0).cityId;
                            cityAdapter.notifyDataSetChanged();
                            cityLayoutManager.smoothScrollToPosition(cityRecycler, new RecyclerView.State(),0);
                            Log.i("shi","" + cityList.size());
                            loadCounties(o.data.get(0).cityId);
                        }
                    }


                });
    }

    /**
     * Last step of the region chain. It is registered under GET_QU, which a city tap cancels
     * first.
     */
    private void loadCounties(String cityId){
        Map<String,String> params = new HashMap<>();
        params.put("cityId",cityId);
        addressApi.queryDistrictList("fulu/getCountyList",params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        DisposableManagerImpl.getInstance().add(RequestType.GET_QU, d);
                    }

                    @Override
                    public void onNext(Object o) {
                       onResult((QuBean) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                    public void onResult(QuBean o) {
                        // The first county is preselected and also stored in detailCountyId, so
                        // the detail picker can open without the user tapping a county.
                        if (o.status) {
                            countyList.clear();
                            countyList.addAll(o.data);
                            countyList.get(0).isselect = true;
                            countyName = countyList.get(0).countyName;
                            countyId = countyList.get(0).countyId;
                            detailCountyId = countyList.get(0).countyId;
                            countyAdoater.notifyDataSetChanged();
                            countyLayoutManager.smoothScrollToPosition(countyRecycler, new RecyclerView.State(), 0);
                        }
                    }


                });
    }

    /**
     * Shows a non-cancellable dialog and fetches the towns of the given county under
     * GET_XIANGZHEN; both error and completion dismiss the dialog.
     */
    private void loadTowns(String countyId){
        loading.show();
        loading.setCancelable(false);
        Map<String,String> params = new HashMap<>();
        params.put("countyId",countyId);
        addressApi.queryTownshipList("fulu/getTownList",params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        DisposableManagerImpl.getInstance().add(RequestType.GET_XIANGZHEN, d);
                    }

                    @Override
                    public void onNext(Object o) {
                       onResult((XiangOrZhenBean) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                       loading.dismiss();
                    }

                    @Override
                    public void onComplete() {
                        loading.dismiss();
                    }

                    public void onResult(XiangOrZhenBean o) {
                        loading.dismiss();

                        // On success the first town is preselected and stored as the current pick,
                        // and its villages are loaded; a false status leaves the previous towns in
                        // place.
                        if (o.status) {
                            townList.clear();
                            townList.addAll(o.data);
                            townList.get(0).isselect = true;
                            townName = townList.get(0).townName;
                            townId = townList.get(0).townId;
                            townAdapter.notifyDataSetChanged();
                            loadVillages(o.data.get(0).townId);
                        }
                    }

                });
    }

    /**
     * Fetches the villages of one town under GET_CUN. A town tap cancels that tag before calling
     * this, so only the newest town's villages fill the list.
     */
    private void loadVillages(String townId){
        Map<String,String> params = new HashMap<>();

        params.put("townId",""+townId);
        addressApi.queryVillageList("fulu/getVillageList",params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        DisposableManagerImpl.getInstance().add(RequestType.GET_CUN, d);
                    }

                    @Override
                    public void onNext(Object o) {
                        onResult((CunBean) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }

                    public void onResult(CunBean o) {
                        // The first village is preselected, so confirming the detail picker
                        // without tapping still yields a village name and ID. addressId is set
                        // from the same village.
                        if(o.status ) {
                            villageList.clear();
                            villageList.addAll(o.data);
                            villageList.get(0).isselect = true;
                            villageName = villageList.get(0).villageName;
                            villageId = villageList.get(0).villageId;
                            addressId = villageList.get(0).id;
                            villageAdapter.notifyDataSetChanged();
                        }
                    }


                });
    }

    /**
     * 根据地址名解析经纬度，并保存到 lat、lng
     */
    public Address getAddressByName(Context context, String addressName) {
        Address address = null;
        if (addressName != null) {
            // Asks the platform Geocoder, with Locale.CHINA, for at most one match. lat and lng
            // are overwritten only when a match is found, and the method returns null for a null
            // name, for no match or after an IOException.
            Geocoder geocoder = new Geocoder(context, Locale.CHINA);
            try {
                List<Address> fromLocationName = geocoder.getFromLocationName(addressName, 1);
                if (!fromLocationName.isEmpty()) {
                    address = fromLocationName.get(0);
                    double latitude = address.getLatitude();
                    double longitude = address.getLongitude();
                    lat = String.valueOf(latitude);
                    lng = String.valueOf(longitude);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return address;
    }

    public void markLocationDuplicate() {
        // While set, saving stops with "村社位置重复！".
        locationDuplicate = true;
    }


    public void clearLocationDuplicate() {
        // Lets saving pass the duplicate-location check again.
        locationDuplicate = false;
    }

    /**
     * Uploads each picked file to OSS under the key "image/<yyyyMMdd>/<AbSharedUtil.getInt(this,
     * "userId")>/<millis><7 chars>.jpeg". Results come back asynchronously as what == 1 messages
     * on mHandler, which was registered through setHandler in initView.
     */
    private void putFileToOss(List<String> address) {
        // Date folder in yyyyMMdd form, eight digits taken from the device clock at the moment of
        // upload.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        String currentTime = format.format(new Date());
        for (int i = 0; i < address.size(); i++) {
            try {
                String currentFile = address.get(i);
                File uploadFile = new File(currentFile);
                // The file length is passed to uploadFile as an int.
                int len = (int) uploadFile.length();

                // (random + 1) × 1000000 lies between 1000000 and 2000000, so its string form
                // begins with seven digits, and substring(0,7) keeps them. For example, 1234567.89
                // gives "1234567", which is appended to the current millis.
                MyApplication.getInstance().functionManager.uploadFile("image/"+currentTime +"/"+AbSharedUtil.getInt(this, "userId") + "/"+ System.currentTimeMillis()+
                        (""+((Math.random()+1)*1000000)).substring(0,7)+".jpeg", currentFile, len);
            } catch (Exception e) {
                // A failure on one file is printed and the loop goes on to upload the remaining
                // files.
                e.printStackTrace();
            }

        }
    }

    /**
     * Each confirmed record lowers recordsPending by one before the test, and only the
     * confirmation that brings it to 0 or below finishes the flow. For example, with 3 pending,
     * the first two calls return early and the third shows the toast and opens
     * MyVillageCommunityActivity.
     */
    public void uploadMediaSuccess() {
        if (--recordsPending > 0) {
            return;
        }
        showToast("村社创建申请已提交");
        loading.dismiss();
        Intent intent = new Intent(CreateCommunityActivity.this,MyVillageCommunityActivity.class);
        startActivity(intent);
        finish();
    }

    public void uploadMediaFailed() {
        // A failed record only closes the dialog; recordsPending is left unchanged.
        loading.dismiss();
    }

    /**
     * Registers the uploaded files after the form was accepted. Photos uploaded and then deleted
     * from the grid are skipped, and the letter is added when present. For example, uploads u1 and
     * u2 with u2 deleted plus a letter give 2 pending records.
     */
    public void submitUploadedFiles(int type) {
        loading.dismiss();
        recordsPending = 0;
        boolean flag = false;
        if(uploadedFiles != null) {
            for (UploadFileBean bean : uploadedFiles) {
                if (!imageAdapter.getData().contains(bean.getFilepath())) continue;
                flag = true;
                recordsPending++;
                // A progress dialog is shown for each record sent.
                showDialog();
                ((CreateCommunityPresenter) mPresenter).uploadMedia(bean.getFilepath()
                        , type, 1
                        , bean.getFilelength(), getID());
            }
        }
        if(upLoadComplete != null){
            flag = true;
            recordsPending++;
            showDialog();
            ((CreateCommunityPresenter) mPresenter).uploadMedia(upLoadComplete.getFilepath()
                    , type, 1
                    , upLoadComplete.getFilelength(), getID());
        }
        // With nothing to register, the flow finishes at once with its own toast instead of
        // waiting for uploadMediaSuccess.
        if(!flag) {
            showToast("信息提交成功");
            dismissDialog();
            Intent intent = new Intent(CreateCommunityActivity.this,MyVillageCommunityActivity.class);
            startActivity(intent);
            finish();
        }
    }

    public void onCreateVillageFailed(){
        // Shows the failure toast and closes the dialog, leaving the form as it is for another
        // try.
        showToast("创建村社失败！");
        loading.dismiss();
    }

    /**
     * Opens the image picker for up to maxPic images: 9 from the grid and 1 for the letter. When
     * read permission is missing, it requests both storage permissions with request code 1 and
     * does not open the picker on that call.
     */
    public void photoAndCamera(final int maxPic){

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                    1);
        } else {
            // At least one image must be chosen. Images are compressed synchronously into getPath,
            // and the result comes back to onActivityResult under CHOOSE_REQUEST.
            PictureSelector.create(CreateCommunityActivity.this)
                    .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo() 音频.ofAudio()
                    .maxSelectNum(maxPic)// 最大图片选择数量
                    .minSelectNum(1)// 最小选择数量
                    .imageSpanCount(3)// 每行显示个数
                    .selectionMode(PictureConfig.MULTIPLE)// 多选或单选 PictureConfig.MULTIPLE : PictureConfig.SINGLE
                    .previewImage(true)// 是否可预览图片 true or false
                    .synOrAsy(true)//同步true或异步false 压缩 默认同步
                    .compress(true)// 是否压缩 true or false
                    .compressSavePath(getPath())//压缩图片保存地址
                    .forResult(PictureConfig.CHOOSE_REQUEST);// 结果回调onActivityResult code
        }
    }

    // 图片、视频、音频选择结果回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only a successful picker result is handled; a cancelled pick changes nothing.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK) {
            selectList = PictureSelector.obtainMultipleResult(data);
            pathList = new ArrayList<>();
            for (int i = 0;i < selectList.size();i++) {
                // The compressed copy is used when one exists, otherwise the original path.
                if(selectList.get(i).isCompressed()) {
                    pathList.add(selectList.get(i).getCompressPath());
                }else {
                    pathList.add(selectList.get(i).getPath());
                }
            }
            if(pathList != null && pathList.size() > 0) {
                // uploadTotal is set per batch so that mHandler knows which upload result is the
                // last one.
                uploadTotal = pathList.size();
                // In grid mode every path is uploaded. In letter mode the first image is decoded
                // into the preview before uploading, and if decoding throws an IOException nothing
                // is uploaded.
                if (uploadType == 1) {
                    loading.show();
                    putFileToOss(pathList);
                }else {
                    try {
                        Bitmap bt = GlideImageLoader.decodeSampledBitmap(pathList.get(0));
                        ivCreateCommunityApowerofattorney.setImageBitmap(bt);
                        loading.show();
                        putFileToOss(pathList);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

        }
    }
    /**
     * Back first closes the full-size letter view if it is open; only when it is already hidden
     * does Back leave the screen.
     */
    @Override
    public void onBackPressed() {
        //委托书界面关闭
        if (ivDelege.getVisibility() == View.VISIBLE){
            ivDelege.setVisibility(View.GONE);
        }else{
            super.onBackPressed();
        }
    }

}
