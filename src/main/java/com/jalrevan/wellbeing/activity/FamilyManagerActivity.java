/*
 * Shows a family's profile (name, sign, notice, region, address, icon, cover and member grid) and
 * lets the user edit and save it. Text values come first from shared preferences and then from two
 * chained POST requests; loadGroupInfo fetches the chat group id and, when it finishes, calls
 * loadFamilyInfo, which loads the icon and cover. Row clicks open other screens, AlterTextActivity
 * for text fields or a photo popup. For the name, notice, sign, icon, cover and save controls,
 * edits go ahead only when the stored creatorId equals the stored userId. Photos go through pick
 * or capture, then crop, then a JPEG file on external storage, and the save button posts either
 * the text alone or the text plus those files.
 */
package com.jalrevan.wellbeing.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbJsonUtil;
import com.ab.util.AbSharedUtil;
import com.ab.util.AbToastUtil;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.adapter.MemberAdapter;
import com.jalrevan.wellbeing.bean.BaseBean;
import com.jalrevan.wellbeing.bean.FamilyBean;
import com.jalrevan.wellbeing.bean.FriendBean;
import com.jalrevan.wellbeing.bean.TreeElement;
import com.jalrevan.wellbeing.global.AppConstant;
import com.jalrevan.wellbeing.global.BaseActivity;
import com.jalrevan.wellbeing.newfunction.activity.VillageCommunityDevelopHistoryActivity;
import com.jalrevan.wellbeing.newfunction.familyspace.BuyStorageSpaceOfFamilyActivity;
import com.jalrevan.wellbeing.popup.PhotoPickPopup;
import com.jalrevan.wellbeing.utils.GlideImageLoader;
import com.jalrevan.wellbeing.utils.InputUtils;
import com.jalrevan.wellbeing.view.DefineGridView;
import com.jalrevan.wellbeing.view.LoadingDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Description:族谱修改
 */
public class FamilyManagerActivity extends BaseActivity implements
        View.OnClickListener, PhotoPickPopup.PhotoPickListener {

    private TextView tvBack;
    private ImageView ivSetting;
    private ImageView ivTopRight;
    private TextView tvTitle, tvRight, tvFamilyName, tvNotice, tvSign, tvMember, tvRegion, tvAddress;
    private TextView tvMemberNum, tvHandover;
    private RelativeLayout rlName, rlGenealogy, rlIntro, rlManager, rlHead, rlPhoto, rlFamilySpace;
    private LinearLayout llGenerationRow, llMember, llDevelopHistory;
    private DefineGridView memberGrid;
    private ImageView ivHead, ivCover;
    /**
     * Built once when the class loads; saveBitmap writes cropped images here, and the camera and
     * crop paths point at the same WellFile folder under external storage.
     */
    private static String appDirPath = Environment.getExternalStorageDirectory() + "/WellFile/";
    /**
     * Set to the current milliseconds plus ".JPG" each time the head or cover row is tapped; it
     * names both the camera capture file and the cropped copy saved later, so the cropped image
     * overwrites the capture.
     */
    private String photoFileName;
    /**
     * pos records which image is being replaced, 1 for the head icon and 2 for the cover;
     * REQUEST_CROP is 3 so the crop result lands in case 3 of onActivityResult.
     */
    private int pos,REQUEST_CROP = 3;
    /**
     * Output file the crop screen writes to; onActivityResult reads the cropped image back from
     * it.
     */
    private Uri cropUri;
    private Bitmap bitmap,cachedBitmap;
    private LoadingDialog loading;
    private AbHttpUtil abHttpUtil;//请求工具类
    /**
     * photoPath1 and photoPath2 stay null until a cropped head or cover is saved, and only
     * non-null paths are uploaded; groupId comes from loadGroupInfo and is needed to rename the
     * chat group after a save.
     */
    private String photoPath1, photoPath2, groupId;
    /**
     * Becomes true once any cropped image is shown, which makes the save button use the multipart
     * upload instead of the text-only request.
     */
    private boolean hasChanged = false;
    /**
     * Member list passed in by the caller; it is forwarded to the member, manager and hand-over
     * screens.
     */
    private List<FriendBean> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The three init calls must stay in this order: initData and initListeners use the views
        // that initView looks up.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_family_manager);
        initView();
        initData();
        initListeners();
    }

    public void initView() {
        tvBack = (TextView) findViewById(R.id.tv_back_topstyle);
        tvTitle = (TextView) findViewById(R.id.tv_title_topstyle);
        ivTopRight = (ImageView) findViewById(R.id.tvright);
        tvRight = (TextView) findViewById(R.id.tv_right);
        ivSetting = (ImageView) findViewById(R.id.manage_iv_setting);
        tvFamilyName = (TextView) findViewById(R.id.manage_tv_familyname);
        tvNotice = (TextView) findViewById(R.id.manage_iv_notice);
        tvSign = (TextView) findViewById(R.id.manage_iv_instructions);
        tvMemberNum = (TextView) findViewById(R.id.manage_tv_num);
        tvMember = (TextView) findViewById(R.id.manage_tv_member);
        tvHandover = (TextView) findViewById(R.id.manage_iv_handover);
        memberGrid = (DefineGridView) findViewById(R.id.manage_gv_member);
        rlName = (RelativeLayout) findViewById(R.id.rl_new1_fname);
        llMember = (LinearLayout) findViewById(R.id.rl_new1_fcy);
        rlGenealogy = (RelativeLayout) findViewById(R.id.rl_new1_fzz);
        llGenerationRow = (LinearLayout) findViewById(R.id.rl_new1_fgg);
        rlIntro = (RelativeLayout) findViewById(R.id.rl_new1_fjx);
        rlManager = (RelativeLayout) findViewById(R.id.rl_new1_gly);
        ivHead = (ImageView) findViewById(R.id.edit_iv_touxiang1);
        ivCover = (ImageView) findViewById(R.id.edit_iv_covers1);
        rlFamilySpace = (RelativeLayout) findViewById(R.id.rl_new1_familyspace);
        rlHead = (RelativeLayout) findViewById(R.id.rl_new2_head);
        rlPhoto = (RelativeLayout) findViewById(R.id.rl_new2_photo);
        llDevelopHistory = (LinearLayout) findViewById(R.id.rl_new1_develophistory);
        tvRegion = (TextView) findViewById(R.id.manage_iv_region);
        tvAddress = (TextView) findViewById(R.id.manage_iv_address);
    }

    public void initListeners() {
        tvBack.setOnClickListener(this);
        rlName.setOnClickListener(this);
        llGenerationRow.setOnClickListener(this);
        rlIntro.setOnClickListener(this);
        ivTopRight.setOnClickListener(this);
        llMember.setOnClickListener(this);
        rlGenealogy.setOnClickListener(this);
        rlManager.setOnClickListener(this);
        rlHead.setOnClickListener(this);
        rlPhoto.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        rlFamilySpace.setOnClickListener(this);
        llDevelopHistory.setOnClickListener(this);
    }

    public void initData() {
        abHttpUtil = AbHttpUtil.getInstance(this);
        // Requests that do not complete within 10000 ms, that is 10 seconds, are treated as timed
        // out.
        abHttpUtil.setTimeout(10000);//设置超时时间
        loading = new LoadingDialog(this, R.style.HKDialog);
        tvTitle.setText("家族管理");
        tvBack.setVisibility(View.VISIBLE);
        ivTopRight.setVisibility(View.GONE);
        tvRight.setText("保存");
        tvRight.setVisibility(View.VISIBLE);

        // Each preference value falls back to an empty string when missing, so the text views
        // never receive null; the second read returns the same value as the first.
        String familyName = AbSharedUtil.getString(this, "familyName");
        familyName = familyName == null ? "" : AbSharedUtil.getString(this, "familyName");
        tvFamilyName.setText(familyName);

        String sign = AbSharedUtil.getString(this, "familySign");
        sign = sign == null ? "" : AbSharedUtil.getString(this, "familySign");
        tvSign.setText(sign);

        String notice = AbSharedUtil.getString(this, "familyNotice");
        notice = notice == null ? "" : AbSharedUtil.getString(this, "familyNotice");
        tvNotice.setText(notice);

        String address = AbSharedUtil.getString(this, "address");
        address = address == null ? "" : AbSharedUtil.getString(this, "address");
        tvAddress.setText(address);

        String region = AbSharedUtil.getString(this, "region");
        region = region == null ? "" : AbSharedUtil.getString(this, "region");
        tvRegion.setText(region);

        // A missing or wrongly typed "list" extra throws here and is swallowed, leaving list null
        // and the member count text unchanged.
        try {
            list = (List<FriendBean>) getIntent().getSerializableExtra("list");
            // With five members or fewer the tvMember label is cleared; larger families keep its
            // layout text.
            if (list.size() <= 5) {
                tvMember.setText("");
            }
            tvMemberNum.setText("家族成员（" + list.size() + "人）");
        } catch (Exception e) {

        }
        // The adapter is built even when the try block failed, in which case it receives a null
        // list.
        MemberAdapter memberAdapter = new MemberAdapter(this, list, false);
        memberGrid.setAdapter(memberAdapter);

        // Starts the two-request chain; the loading dialog shown by the first request stays up
        // until the second one finishes.
        loadGroupInfo();
    }

    /**
     * 加载家族信息
     */
    private void loadFamilyInfo() {
        // Second request in the chain, called from loadGroupInfo's onFinish; it sends the stored
        // userId and the "jiazuIdnew" preference as the family id.
        AbRequestParams params = new AbRequestParams();
        params.put("userId", "" + AbSharedUtil.getInt(this, "userId"));
        params.put("jiazuId", "" + AbSharedUtil.getInt(this, "jiazuIdnew"));
        abHttpUtil.post(AppConstant.urlGetZhuXianJiazu, params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                FamilyBean bean = AbJsonUtil.fromJson(content, FamilyBean.class);
                // Parsing assumes a well-formed reply; a status of false or an empty data list
                // leaves the views as initData set them.
                if (bean.getStatus() && bean.getData().size() > 0) {
                    GlideImageLoader.loadNoCacheTransformedImage(FamilyManagerActivity.this,bean.getData().get(0).getJiazuIcon(), ivHead,15);
                    // Address and region from the server replace the values read in initData only
                    // when a background image is present. The icon is loaded whenever status is
                    // true and data has an entry. Only the first data entry is used.
                    if (bean.getData().get(0).getJiazuBackground() != null) {
                        GlideImageLoader.loadGlobalImage(FamilyManagerActivity.this, bean.getData().get(0).getJiazuBackground(), ivCover);
                        tvAddress.setText(bean.getData().get(0).address);
                        tvRegion.setText(bean.getData().get(0).region);
                    }
                }
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {

            }

            @Override
            public void onFinish() {
                // Closes the dialog opened in loadGroupInfo's onStart, ending the loading state
                // for both requests.
                loading.dismiss();
            }
        });
    }

    /**
     * First request in the chain; it only records the chat group id from the first data entry, and
     * it runs again each time the activity is created.
     */
    private void loadGroupInfo() {
        AbRequestParams params = new AbRequestParams();
        params.put("userId", "" + AbSharedUtil.getInt(this, "userId"));
        abHttpUtil.post(AppConstant.urlGetJiazuInfo, params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                FamilyBean bean = AbJsonUtil.fromJson(content, FamilyBean.class);
                if (bean.getStatus() && bean.getData().size() > 0) {
                    groupId = bean.getData().get(0).getGroupId();
                }
            }

            @Override
            public void onStart() {
                // Blocks touches outside the dialog while the two chained requests run.
                loading.show();
                loading.setCanceledOnTouchOutside(false);
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {

            }

            @Override
            public void onFinish() {
                // Runs on success and on failure alike, so the family info and images load even
                // when the group id could not be fetched.
                loadFamilyInfo();
            }
        });
    }

    private void loadCreatorId(String jiazuId) {
        AbRequestParams params = new AbRequestParams();
        params.put("jiazuId", jiazuId);
        abHttpUtil.post(AppConstant.urlGetZupuInfo, params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                TreeElement bean = AbJsonUtil.fromJson(content, TreeElement.class);
                if (bean.getStatus() && bean.getData().size() > 0) {
                    AbSharedUtil.putInt(FamilyManagerActivity.this, "creatorId", bean.getData().get(0).getUserId());
                }
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {

            }

            @Override
            public void onFinish() {
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Creator-only rows compare the "creatorId" and "userId" preferences and show a toast when
        // they differ; the member list, family space and development history rows open without
        // that check.
        switch (v.getId()) {
            case R.id.tv_back_topstyle:
                finish();
                break;
            case R.id.rl_new1_fname:
                if (AbSharedUtil.getInt(this, "creatorId") == AbSharedUtil.getInt(this, "userId")) {
                    // The request code doubles as the "what" extra; codes 8, 10 and 11 avoid 1 to
                    // 3, so their results reach the default branch of onActivityResult.
                    startAlterText(8);
                } else {
                    AbToastUtil.showToast(FamilyManagerActivity.this, "没有权限修改家族信息");
                }
                break;
            case R.id.rl_new1_gly:
                if (AbSharedUtil.getInt(this, "userId") != AbSharedUtil.getInt(this, "creatorId")) {
                    AbToastUtil.showToast(FamilyManagerActivity.this, "没有设置管理员权限");
                } else {
                    Intent intent3 = new Intent(this, FamilySetManagerActivity.class);
                    intent3.putExtra("list", (Serializable) list);
                    startActivity(intent3);
                }
                break;
            case R.id.rl_new1_fzz:
                if (AbSharedUtil.getInt(this, "userId") != AbSharedUtil.getInt(this, "creatorId")) {
                    AbToastUtil.showToast(FamilyManagerActivity.this, "没有移交族谱权限");
                } else {
                    Intent intent = new Intent(this, HandOverActivity.class);
                    intent.putExtra("list", (Serializable) list);
                    startActivity(intent);
                }
                break;
            case R.id.rl_new1_fjx:
                if (AbSharedUtil.getInt(this, "creatorId") == AbSharedUtil.getInt(this, "userId")) {
                    startAlterText(11);
                } else {
                    AbToastUtil.showToast(FamilyManagerActivity.this, "没有权限修改家族信息");
                }
                break;
            case R.id.rl_new1_fgg:
                if (AbSharedUtil.getInt(this, "creatorId") == AbSharedUtil.getInt(this, "userId")) {
                    startAlterText(10);
                } else {
                    AbToastUtil.showToast(FamilyManagerActivity.this, "没有权限修改家族信息");
                }
                break;
            // Both top-right ids are handled so either view triggers a save.
            case R.id.tvright:
            case R.id.tv_right:
                if (AbSharedUtil.getInt(this, "creatorId") == AbSharedUtil.getInt(this, "userId")) {
                    // Example: after a new cover is cropped, hasChanged is true and the upload
                    // includes file2; with no new image, only the text fields are sent.
                    if (hasChanged) {
                        saveFamilyInfoWithImages();
                    } else {
                        saveFamilyInfo();
                    }
                } else {
                    AbToastUtil.showToast(FamilyManagerActivity.this, "没有权限修改家族信息");
                }
                break;
            case R.id.rl_new1_fcy:
                Intent intent = new Intent(this, FamilyMemberActivity.class);
                intent.putExtra("list", (Serializable) list);
                startActivity(intent);
                break;
            case R.id.rl_new2_head:
                if (AbSharedUtil.getInt(this, "creatorId") == AbSharedUtil.getInt(this, "userId")) {
                    // pos must be set before the popup, since onActivityResult and saveBitmap read
                    // it after the camera or gallery returns.
                    pos = 1;
                    // A fresh name per tap keeps one capture from replacing an earlier file of the
                    // same name.
                    photoFileName = System.currentTimeMillis() + ".JPG";
                    PhotoPickPopup pickPopup = new PhotoPickPopup(this, ivHead);
                    pickPopup.setListener(this);
                } else {
                    AbToastUtil.showToast(FamilyManagerActivity.this, "没有权限修改家族信息");
                }
                break;
            case R.id.rl_new2_photo:
                if (AbSharedUtil.getInt(this, "creatorId") == AbSharedUtil.getInt(this, "userId")) {
                    pos = 2;
                    photoFileName = System.currentTimeMillis() + ".JPG";
                    PhotoPickPopup pickPopup = new PhotoPickPopup(this, ivCover);
                    pickPopup.setListener(this);
                } else {
                    AbToastUtil.showToast(FamilyManagerActivity.this, "没有权限修改家族信息");
                }
                break;
            case R.id.rl_new1_familyspace:
                startActivity(new Intent(this,BuyStorageSpaceOfFamilyActivity.class));
                break;
            case R.id.rl_new1_develophistory:
                Intent intent2 = new Intent(this, VillageCommunityDevelopHistoryActivity.class);
                // Type 2 is passed to the development history screen, which reads it under the key
                // "type".
                intent2.putExtra("type",2);
                startActivity(intent2);
                break;
            default:
                break;
        }
    }

    public void startAlterText(int code) {
        Intent intent = new Intent(this, AlterTextActivity.class);
        intent.putExtra("what", code);
        // The result arrives in onActivityResult; the edited text is picked out there by
        // resultCode, not by this request code.
        startActivityForResult(intent, code);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Image selection runs as three steps: 1 (gallery) or 2 (camera) leads to cropImage, whose
        // result comes back as 3.
        switch (requestCode) {
            case 1://相册相片
                if (data != null && resultCode == RESULT_OK) {
                    // false tells cropImage the source is a gallery Uri, so it must create the
                    // output folder itself.
                    cropImage(data.getData(), false);
                }
                break;
            case 2://拍照相片
                if (resultCode == RESULT_OK) {
                    // Rebuilds the path onCameraClick wrote to; photoFileName must still hold the
                    // same value, otherwise the wrong file is cropped.
                    File temp = new File(Environment.getExternalStorageDirectory()
                            + "/WellFile/" + photoFileName);
                    // From Android N onward the file is shared through the FileProvider authority
                    // packageName + ".provider" instead of a raw file Uri.
                    cropImage(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                            ? FileProvider.getUriForFile(this, getPackageName() + ".provider", temp)
                            : Uri.fromFile(temp), true);
                }
                break;
            case 3://裁剪
                if (data != null) {
                    if (data != null) {
                        try {
                            // The cropped image is read from cropUri, not from the returned
                            // Intent, because cropImage sets "return-data" to false.
                            InputStream in = FamilyManagerActivity.this.getContentResolver().openInputStream(cropUri);
                            try {
                                bitmap = BitmapFactory.decodeStream(in);
                            } finally {
                                if (in != null) {
                                    in.close();
                                }
                            }
                            if (bitmap != null) {
                                // The cropped bitmap is written to disk before being shown, so the
                                // upload path exists by the time hasChanged is set.
                                saveBitmap(bitmap);
                                if (pos == 1) {
                                    ivHead.setImageBitmap(bitmap);
                                    hasChanged = true;
                                } else if (pos == 2) {
                                    ivCover.setImageBitmap(bitmap);
                                    hasChanged = true;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            default:
                // The edit screen reports which field changed through its result code: 2019
                // carries "familyName", 2020 "familyNotice" and 2021 "familySign"; a missing
                // Intent leaves the views unchanged.
                if (resultCode == 2019 && data != null) {
                    tvFamilyName.setText(data.getStringExtra("familyName"));
                }
                if (resultCode == 2020 && data != null) {
                    tvNotice.setText(data.getStringExtra("familyNotice"));
                }
                if (resultCode == 2021 && data != null) {
                    tvSign.setText(data.getStringExtra("familySign"));
                }
                break;
        }
    }

    /**
     * 族谱只修改文字
     */
    private void saveFamilyInfo() {
        // Text-only save: it sends the family id from the "familyId" preference together with the
        // current values of the three text views.
        AbRequestParams params = new AbRequestParams();
        params.put("jiazuId",  "" + AbSharedUtil.getInt(this,"familyId"));
        params.put("jiazuName", InputUtils.getText(tvFamilyName));
        params.put("jiazuSign", InputUtils.getText(tvSign));
        params.put("notice", InputUtils.getText(tvNotice));
        // The same endpoint plus "1" is used for text-only updates; saveFamilyInfoWithImages posts
        // to it without the suffix.
        abHttpUtil.post(AppConstant.urlUpdateJiazuData + "1", params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                BaseBean baseBean = AbJsonUtil.fromJson(content, BaseBean.class);
                if (baseBean.getStatus()) {
                    // The chat group rename is a blocking SDK call, so it runs on its own thread;
                    // a failure is only printed and does not undo the saved family data.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                EMClient.getInstance().groupManager().changeGroupName(groupId, InputUtils.getText(tvFamilyName));
                            } catch (HyphenateException e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();
                    // The screen closes right after the rename thread starts, without waiting for
                    // it; the thread reads the name from tvFamilyName.
                    finish();
                }
            }

            @Override
            public void onStart() {
                loading.show();
                loading.setCanceledOnTouchOutside(false);
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                // Shows the exception message for network or HTTP failures; a reply whose status
                // is false closes nothing and shows no message.
                AbToastUtil.showToast(FamilyManagerActivity.this, error.getMessage());
            }

            @Override
            public void onFinish() {
                loading.dismiss();
            }
        });
    }

    /**
     * 族谱修改文字和图片
     */
    private void saveFamilyInfoWithImages() {
        // Uploads the text fields together with any cropped images; without a saved path that part
        // is left out of the form.
        AbRequestParams params = new AbRequestParams();
        params.put("jiazuId", "" + AbSharedUtil.getInt(this,"familyId"));
        params.put("jiazuName", InputUtils.getText(tvFamilyName));
        params.put("jiazuSign", InputUtils.getText(tvSign));
        params.put("notice", InputUtils.getText(tvNotice));
        // file1 carries the head icon (pos 1) and file2 the cover (pos 2), matching the paths
        // saveBitmap records.
        if (photoPath1 != null) {
            params.put("file1", new File(photoPath1));
        }
        if (photoPath2 != null) {
            params.put("file2", new File(photoPath2));
        }
        // Posts without the "1" suffix, which tells this request apart from saveFamilyInfo's
        // text-only request.
        abHttpUtil.post(AppConstant.urlUpdateJiazuData, params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                BaseBean baseBean = AbJsonUtil.fromJson(content, BaseBean.class);
                if (baseBean.getStatus()) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                EMClient.getInstance().groupManager().changeGroupName(groupId, InputUtils.getText(tvFamilyName));
                            } catch (HyphenateException e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();
                    finish();
                }
            }

            @Override
            public void onStart() {
                loading.show();
                loading.setCanceledOnTouchOutside(false);
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                AbToastUtil.showToast(FamilyManagerActivity.this, error.getMessage());
            }

            @Override
            public void onFinish() {
                loading.dismiss();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed here as well, so it is not left on screen when the activity is
        // destroyed during a request.
        if (loading.isShowing()) {
            loading.dismiss();
        }
    }

    //以下是关于Popup
    public static boolean isSdCardMounted() {
        // The popup flow uses this to decide whether the camera can write to external storage.
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED))
            return true;
        return false;
    }

    @Override
    public void onCameraClick() {
        // With no mounted storage the camera is not started and nothing is shown to the user.
        if (!isSdCardMounted()) {
            return;
        }
        //照相机
        Intent intent;
        Uri uri;
        // The folder is created before the capture because the camera app writes straight to the
        // output Uri given below.
        File dir = new File(Environment.getExternalStorageDirectory(), "/WellFile");

        if (!dir.exists())
            dir.mkdirs();
        File temp = new File(dir, photoFileName);
        // From Android N onward a FileProvider content Uri is passed, because raw file Uris can no
        // longer be shared with other apps; older versions use the file Uri.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", temp);
        } else {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            uri = Uri.fromFile(temp);
        }
        // With EXTRA_OUTPUT set, the full-size photo goes to temp, which is why case 2 rebuilds
        // that path.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, 2);
    }

    @Override
    public void onPhotoClick() {
        //相册
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        // Gallery pick; the chosen image's Uri returns as data.getData() under request 1.
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, 1);
    }

    /**
     * 裁剪图片方法实现
     */
    private void cropImage(Uri uri, boolean isFromCache) {
        // Sends the image to an external crop activity with the system crop action string and
        // grants it read and write access to the Uris.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.addFlags(intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.setDataAndType(uri, "image/*");
        // 设置裁剪
        intent.putExtra("scale", true);
        // 宽高比例
        intent.putExtra("aspectX", 1);
        // aspectX and aspectY of 1 ask for a square crop.
        intent.putExtra("aspectY", 1);
        // 裁剪后输出图片尺寸大小
        intent.putExtra("outputX", 300);
        // The cropped output is 300 by 300 pixels.
        intent.putExtra("outputY", 300);
        intent.putExtra("noFaceDetection", true);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());//图片格式
        // With return-data false the crop result goes to EXTRA_OUTPUT instead of coming back as a
        // bitmap in the Intent.
        intent.putExtra("return-data", false);

        // Both branches name the output "photo_" plus a yyyyMMddHHmmss timestamp with a ".jpeg"
        // extension; only the gallery branch creates the folder, because the camera path already
        // made it in onCameraClick.
        if (isFromCache) {
            SimpleDateFormat sdf2 = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
            String imgName1 = "photo_" + sdf2.format(new Date());
            cropUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/WellFile", imgName1 + ".jpeg"));
        } else {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
            String imgName = "photo_" + sdf.format(new Date());
            File file = new File(Environment.getExternalStorageDirectory() + "/WellFile", imgName + ".jpeg");
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            cropUri = Uri.fromFile(file);
        }
        // The crop screen writes its result to this file, which case 3 of onActivityResult reads
        // from.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cropUri);
        Toast.makeText(this, "剪裁图片", Toast.LENGTH_SHORT).show();
        // Asks the media scanner to index the source image so other apps can see it.
        Intent intent1 = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent1.setData(uri);
        sendBroadcast(intent1);
        // REQUEST_CROP is 3, so the result reaches the crop case of onActivityResult.
        startActivityForResult(intent, REQUEST_CROP);
    }

    /**
     * 保存修改图片
     *
     * @param bitmap
     */
    private void saveBitmap(Bitmap bitmap) {
        // Without mounted external storage nothing is saved and neither photo path is set, so no
        // file is uploaded for that image.
        if (!Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            return;
        }
        File file = new File(appDirPath);
        if (!file.exists()) {
            file.mkdirs();
        }
        // Example: with pos 2 and photoFileName "<millis>.JPG", photoPath2 becomes appDirPath +
        // "<millis>.JPG" and photoPath1 keeps its earlier value.
        if (pos == 1) {
            photoPath1 = appDirPath + photoFileName;
        } else if (pos == 2) {
            photoPath2 = appDirPath + photoFileName;
        }
        FileOutputStream fOut = null;
        try {
            if (pos == 1) {
                fOut = new FileOutputStream(photoPath1);
            } else if (pos == 2) {
                fOut = new FileOutputStream(photoPath2);
            }
            // JPEG at quality 90, which is the file later sent as file1 or file2.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fOut);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            try {
                // Flush and close run in finally, so the stream is released even if compress
                // throws a runtime exception.
                fOut.flush();
                fOut.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
