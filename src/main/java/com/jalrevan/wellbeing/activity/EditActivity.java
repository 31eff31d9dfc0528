/*
 * Lets the user edit a profile. onCreate fills the form from values kept in AbSharedUtil. Taps
 * open text-editing screens or a photo picker, or flip a toggle, and the save action posts the
 * form to the server. Picking a head or cover image runs a chain of activity results: gallery (1)
 * or camera (2) leads to a system crop (3), whose output is decoded, shown and saved again under
 * WellFile with the name chosen at tap time. The fields pos and photoFileName, set when a picture
 * row is tapped, carry that choice through the chain, and imageChanged picks which upload runs.
 */
package com.jalrevan.wellbeing.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbJsonUtil;
import com.ab.util.AbSharedUtil;
import com.ab.util.AbToastUtil;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.bean.UserBean;
import com.jalrevan.wellbeing.global.AppConstant;
import com.jalrevan.wellbeing.global.BaseActivity;
import com.jalrevan.wellbeing.popup.PhotoPickPopup;
import com.jalrevan.wellbeing.utils.GlideImageLoader;
import com.jalrevan.wellbeing.utils.InputUtils;
import com.jalrevan.wellbeing.view.LoadingDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class EditActivity extends BaseActivity implements View.OnClickListener,
        PhotoPickPopup.PhotoPickListener {

    private TextView backView, titleView, nameView, signView, accountView, phoneView, tvRight;
    private ImageView headView, coverView, qrCodeView, qrCodeInfoView, nextView, rightIcon, politicsToggle;
    /**
     * Set each time the head or cover row is tapped, to the current millisecond count plus ".JPG".
     * The camera writes its photo under this name, and saveBitmap later writes the cropped image
     * to the same name.
     */
    private String photoFileName;
    /**
     * Output target of the crop screen. It is set in startCrop and read back in the request-code-3
     * branch of onActivityResult, so a crop result is only meaningful after startCrop has run.
     */
    private Uri photoUri;
    private EditText addressEdit;
    /**
     * Matches case 3 in onActivityResult; changing one without the other would drop every crop
     * result into the default branch.
     */
    private int REQUEST_CROP = 3;
    private Bitmap bitmap;
    private RelativeLayout qrCodeLayout, headLayout, photoLayout;
    private LinearLayout fuluLayout, layout;
    private LoadingDialog loading;
    private AbHttpUtil httpClient;
    /**
     * Ends with a slash so that saveBitmap can append photoFileName directly to form a file path.
     */
    private static String wellFileDir = Environment.getExternalStorageDirectory()
            + "/WellFile/";
    /**
     * Filled by saveBitmap only when pos is 1 and storage is mounted; while null, no file1 part is
     * added to the upload.
     */
    private String headFilePath;
    /**
     * The cover counterpart of headFilePath, filled when pos is 2 and sent as file2.
     */
    private String coverFilePath;
    private Bitmap tempBitmap;
    /**
     * Records which image the current pick is for: 1 for the head, 2 for the cover. It is read in
     * the crop result and in saveBitmap, so it must be set before the picker opens.
     */
    private int pos;
    /**
     * Becomes true once any cropped image is decoded. It makes the save action use the multipart
     * upload instead of the text-only post.
     */
    private boolean imageChanged = false;
    /**
     * Holds only 0 or 1. It is flipped by the toggle image, sent as a string with each save, and
     * stored back after a successful reply.
     */
    private int politicsStatus = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit);
        // initView must run before initData and setListeners, because both use the view fields it
        // fills.
        initView();

        initData();
        setListeners();
    }

    public void initView() {
        backView = (TextView) findViewById(R.id.tv_back_topstyle);
        titleView = (TextView) findViewById(R.id.tv_title_topstyle);
        rightIcon = (ImageView) findViewById(R.id.tvright);
        tvRight = (TextView) findViewById(R.id.tv_right);

        signView = (TextView) findViewById(R.id.edit_tv_sign);
        nameView = (TextView) findViewById(R.id.edit_tv_name);
        nextView = (ImageView) findViewById(R.id.edit_iv_next);
        headView = (ImageView) findViewById(R.id.edit_iv_touxiang);
        coverView = (ImageView) findViewById(R.id.edit_iv_covers);
        qrCodeInfoView = (ImageView) findViewById(R.id.edit_iv_qrcodeInfo);
        qrCodeView = (ImageView) findViewById(R.id.edit_iv_qrcode);
        accountView = (TextView) findViewById(R.id.tv_fulunum1);
        phoneView = (TextView) findViewById(R.id.edit_tv_phone);
        addressEdit = (EditText) findViewById(R.id.edit_tv_address);

        qrCodeLayout = (RelativeLayout) findViewById(R.id.rl_new1_ewm);
        fuluLayout = (LinearLayout) findViewById(R.id.rl_new1_flh);
        headLayout = (RelativeLayout) findViewById(R.id.rl_new1_head);
        photoLayout = (RelativeLayout) findViewById(R.id.rl_new1_photo);
        layout = (LinearLayout) findViewById(R.id.ll_new1_name);
        politicsToggle = (ImageView) findViewById(R.id.realname_work);
    }

    public void setListeners() {
        backView.setOnClickListener(this);
        rightIcon.setOnClickListener(this);
        tvRight.setOnClickListener(this);

        layout.setOnClickListener(this);
        signView.setOnClickListener(this);
        headLayout.setOnClickListener(this);
        photoLayout.setOnClickListener(this);
        qrCodeLayout.setOnClickListener(this);
        fuluLayout.setOnClickListener(this);
        phoneView.setOnClickListener(this);
        politicsToggle.setOnClickListener(this);
    }

    public void initData() {
        // One shared client serves both save requests. The loading dialog is created here so that
        // the listeners' onStart and onFinish can show and hide it.
        httpClient = AbHttpUtil.getInstance(this);
        httpClient.setTimeout(10000);
        loading = new LoadingDialog(this, R.style.HKDialog);

        titleView.setText("编辑");
        backView.setVisibility(View.VISIBLE);
        rightIcon.setVisibility(View.VISIBLE);

        // Each stored value is read twice, once for the null test and once for use. A missing name
        // falls back to a fixed label, and the other missing values fall back to an empty string.
        String name = AbSharedUtil.getString(this, "userName") == null ? "用户" : AbSharedUtil.getString(this, "userName");
        nameView.setText(name);
        String sign = TextUtils.isEmpty(AbSharedUtil.getString(this, "sign")) ? "" : AbSharedUtil.getString(this, "sign");
        signView.setText(sign);
        String phone = AbSharedUtil.getString(this, "phone") == null ? "" : AbSharedUtil.getString(this, "phone");
        phoneView.setText(phone);
        String address = AbSharedUtil.getString(this, "address") == null ? "" : AbSharedUtil.getString(this, "address");
        addressEdit.setText(address);
        // Images load only when a stored URL or path exists, so a fresh account keeps the layout's
        // default pictures.
        if (AbSharedUtil.getString(this, "userPhoto") != null) {
            String userPhoto = AbSharedUtil.getString(this, "userPhoto");
            GlideImageLoader.loadAvatar(this, userPhoto, headView, 60, 60);
        }
        if (AbSharedUtil.getString(this, "erWeiMa") != null) {
            GlideImageLoader.loadGlobalImage(this, AbSharedUtil.getString(this, "erWeiMa"), qrCodeView);
        }
        if (!TextUtils.isEmpty(AbSharedUtil.getString(this, "cover"))) {
            GlideImageLoader.loadGlobalImage(this, AbSharedUtil.getString(this, "cover"), coverView);
        }

        // rightIcon was made visible a few lines above; this hides it again, so the text button is
        // the save control the user actually sees.
        rightIcon.setVisibility(View.GONE);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("完成");

        // Any stored value other than 0 counts as on, so for example a stored 2 becomes 1 here and
        // is saved back as 1.
        if (AbSharedUtil.getInt(this, "politicsStatus") == 0) {
            politicsStatus = 0;
            politicsToggle.setImageResource(R.mipmap.close);
        } else {
            politicsStatus = 1;
            politicsToggle.setImageResource(R.mipmap.open);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshed on every resume rather than once in initData, so an account value changed on
        // the screen opened from the account row appears when the user comes back.
        accountView.setText(AbSharedUtil.getString(this, "userAccount"));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The text screen receives a "what" code and the current text. Its reply comes back
            // through the default branch of onActivityResult, which reads the new value by result
            // code.
            case R.id.ll_new1_name://名字
                Intent intent = new Intent(this, AlterTextActivity.class);
                intent.putExtra("what", 1);
                intent.putExtra("data", InputUtils.getText(nameView));
                startActivityForResult(intent, 2010);
                break;
            case R.id.rl_new1_head://头像
                pos = 1;
                // A fresh name on every tap keeps a head image and a cover image picked in the
                // same session in separate files, so both paths can be uploaded together.
                photoFileName = System.currentTimeMillis() + ".JPG";
                new PhotoPickPopup(this, headView).setListener(this);
                break;
            case R.id.rl_new1_photo://封面
                pos = 2;
                photoFileName = System.currentTimeMillis() + ".JPG";
                new PhotoPickPopup(this, coverView).setListener(this);
                break;
            case R.id.rl_new1_ewm://二维码
                startActivity(new Intent(this, MyQrCodeActivity.class));
                break;
            case R.id.rl_new1_flh:
                // The account-setting screen opens only while the stored "Fulu" flag is 0;
                // otherwise a toast is shown and nothing opens.
                if (AbSharedUtil.getInt(this, "Fulu") == 0) {
                    startActivity(new Intent(this, AlterfulunumActivity.class));
                } else {
                    AbToastUtil.showToast(this, "福禄号只能设置一次!");
                }
                break;
            case R.id.tv_back_topstyle:
                finish();
                break;
            case R.id.tv_right:
                // Saving is blocked while the name text is empty. Otherwise imageChanged decides
                // between the multipart upload and the text-only post.
                if (InputUtils.getText(nameView).equals("")) {
                    AbToastUtil.showToast(this, "请输入姓名");
                    return;
                }
                if (imageChanged) {
                    submitProfileWithFiles();
                } else {
                    submitProfile();
                }
                break;
            case R.id.edit_tv_sign:
                Intent intentSign = new Intent(this, AlterTextActivity.class);
                intentSign.putExtra("what", 2);
                intentSign.putExtra("data", InputUtils.getText(signView));
                startActivityForResult(intentSign, 2011);
                break;
            case R.id.edit_tv_phone:
                Intent intentPhone = new Intent(this, AlterTextActivity.class);
                intentPhone.putExtra("what", 23);
                intentPhone.putExtra("data", InputUtils.getText(phoneView));
                startActivityForResult(intentPhone, 2019);
                break;
            // This top-bar icon runs the same name check and save choice as the text button above.
            case R.id.tvright:
                if (InputUtils.getText(nameView).equals("")) {
                    AbToastUtil.showToast(this, "请输入姓名");
                    return;
                }
                if (imageChanged) {
                    submitProfileWithFiles();
                } else {
                    submitProfile();
                }
                break;
            case R.id.realname_work:
                // Only the local value and the icon change here; nothing is sent or stored until
                // the profile is saved.
                if (politicsStatus == 0) {
                    politicsToggle.setImageResource(R.mipmap.open);
                    politicsStatus = 1;
                } else {
                    politicsToggle.setImageResource(R.mipmap.close);
                    politicsStatus = 0;
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:// 当选择图库图片时
                // A cancelled gallery pick returns no data or a non-OK code and is ignored, so no
                // crop starts.
                if (data != null && resultCode == RESULT_OK) {
                    Uri mImageCaptureUri = data.getData();
                    startCrop(mImageCaptureUri, false);
                }
                break;
            case 2://当选择照相机拍照时
                // The camera returns no URI of its own, so the file path is rebuilt from
                // photoFileName, which must still hold the name given to the camera in
                // onCameraClick. From Android N on, a content URI from FileProvider is passed
                // instead of a file URI, because exposing file URIs to other apps throws there.
                if (resultCode == RESULT_OK) {
                    File takenFile = new File(Environment.getExternalStorageDirectory() + "/WellFile/" + photoFileName);
                    startCrop(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                            ? FileProvider.getUriForFile(this, this.getPackageName() + ".provider", takenFile)
                            : Uri.fromFile(takenFile), true);
                }
                break;
            case 3:
                if (data != null) {
                    if (data != null) {
                        try {
                            // The crop screen wrote its image to photoUri, so the result is
                            // decoded from that file rather than from the returned intent.
                            InputStream cropStream = this.getContentResolver().openInputStream(photoUri);
                            try {
                                bitmap = BitmapFactory.decodeStream(cropStream);
                            } finally {
                                if (cropStream != null) {
                                    cropStream.close();
                                }
                            }
                            // A failed decode leaves the old image and imageChanged untouched. pos
                            // picks which view shows the new bitmap before it is copied to the
                            // upload file.
                            if (bitmap != null) {
                                if (pos == 1) {
                                    headView.setImageBitmap(bitmap);
                                    imageChanged = true;
                                } else if (pos == 2) {
                                    coverView.setImageBitmap(bitmap);
                                    imageChanged = true;
                                }
                                saveBitmap(bitmap);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            default:
                // Replies from the text-editing screens arrive here; the new value is picked by
                // the result code the screen set, not by the request code.
                if (data != null) {
                    if (resultCode == 2010) {
                        // 名称
                        String name = data.getStringExtra("userName");
                        nameView.setText(name);
                    } else if (resultCode == 2011) {
                        String sign = data.getStringExtra("sign");
                        signView.setText(sign);
                    } else if (resultCode == 2018) {
                        String phone = data.getStringExtra("mobile");
                        phoneView.setText(phone);
                    }
                }
                break;
        }
    }

    /**
     * Returns true only when the external storage state equals MEDIA_MOUNTED.
     */
    public static boolean isSdCardMounted() {
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onCameraClick() {
        // Without mounted storage the camera is not started and the tap has no effect.
        if (isSdCardMounted()) {
            Intent intent = null;
            Uri uri = null;

            // The WellFile directory is created here so the camera app can write photoFileName
            // into it. The crop step later relies on this directory when it builds its own output
            // path.
            File cameraFile = new File(Environment.getExternalStorageDirectory(), "/WellFile");
            if (!cameraFile.exists()) {
                cameraFile.mkdirs();
            }
            File file = new File(cameraFile, photoFileName);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // From Android N the file is shared through FileProvider. getUriForFile throws if
                // no provider with the authority package name plus ".provider" is set up to cover
                // this path.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                uri = FileProvider.getUriForFile(this, this.getPackageName() + ".provider", file);
            } else {
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                uri = Uri.fromFile(file);
            }
            // The camera writes the full photo to this URI; case 2 of onActivityResult then reads
            // it back from the same file.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            startActivityForResult(intent, 2);
        }
    }

    @Override
    public void onPhotoClick() {
        // The gallery reply is handled under request code 1, where data.getData() holds the chosen
        // image URI.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                "image/*");
        startActivityForResult(intent, 1);
    }

    private void startCrop(Uri uri, boolean isTakePhoto) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        // Read permission lets the crop app open the source URI, and write permission covers its
        // output.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("scale", true);
        //通过aspectX和aspectY来取消或保留图片的比例，1：1为正方形，2：1为长方形
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        //outputX, outputY 是剪裁图片的宽高
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("noFaceDetection", true); //no face detection
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        // With return-data false the cropped image is not packed into the reply intent; it is
        // written to EXTRA_OUTPUT and read from photoUri instead.
        intent.putExtra("return-data", false);
        if (isTakePhoto) {
            // The name is "photo_" plus a 14-digit timestamp down to seconds, so two crops started
            // within the same second share one output file. In the camera case the directory
            // already exists from onCameraClick.
            String name = "photo_" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
            photoUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory()
                    + "/WellFile", name + ".jpeg"));
        } else {
            String name = "photo_" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
            final File file = new File(Environment.getExternalStorageDirectory()
                    + "/WellFile", name + ".jpeg");
            // A gallery pick may come before any camera use, so the WellFile directory is created
            // here if needed.
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            photoUri = Uri.fromFile(file);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        //通知系统多媒体库
        Intent intentBc = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intentBc.setData(uri);
        sendBroadcast(intentBc);
        startActivityForResult(intent, REQUEST_CROP);
    }

    /**
     * 保存bitmap到本地
     *
     * @param mBitmap
     */
    private void saveBitmap(Bitmap mBitmap) {

        // If storage is not mounted nothing is written and the file paths stay as they were, so
        // the upload sends only the files saved earlier.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return;
        }
        File dir = new File(wellFileDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The path reuses photoFileName, so in the camera flow the cropped image replaces the
        // original photo file.
        if (pos == 1) {
            headFilePath = wellFileDir + photoFileName;
        } else if (pos == 2) {
            coverFilePath = wellFileDir + photoFileName;
        }
        FileOutputStream outStream = null;
        try {
            if (pos == 1) {
                outStream = new FileOutputStream(headFilePath);
            } else if (pos == 2) {
                outStream = new FileOutputStream(coverFilePath);
            }
            // The image is written as JPEG at quality 90. Flushing and closing happen in finally,
            // so the stream is released even when opening or writing fails.
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 90, outStream);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (outStream != null) {
                try {
                    outStream.flush();
                    outStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * This posts only the text fields and the politics toggle to urlModifyInfoAd. On a failed
     * status or a failed request the screen stays open with no message.
     */
    private void submitProfile() {
        AbRequestParams params = new AbRequestParams();
        // The stored int user id is sent as its decimal text, for example 42 becomes "42".
        params.put("userId", "" + AbSharedUtil.getInt(this, "userId"));
        params.put("userName", InputUtils.getText(nameView));
        params.put("sign", InputUtils.getText(signView));
        params.put("userTel", InputUtils.getText(phoneView));
        params.put("politicsStatus", ""+politicsStatus);
        if (!addressEdit.getText().toString().trim().equals("") || addressEdit.getText().toString().trim() != null) {
            params.put("address", addressEdit.getText().toString().trim());
        }
        httpClient.post(AppConstant.urlModifyInfoAd,
                params, new AbStringHttpResponseListener() {
                    @Override
                    public void onSuccess(int i, String s) {
                        // The reply is parsed into UserBean. Only a true status leads to the
                        // values stored below, which initData reads the next time the screen
                        // opens.
                        UserBean userBean = (UserBean) AbJsonUtil.fromJson(s, UserBean.class);
                        if (userBean.getStatus()) {
                            AbSharedUtil.putString(EditActivity.this, "userName",
                                    userBean.getData().getUserName());
                            AbSharedUtil.putString(EditActivity.this, "sign",
                                    userBean.getData().getSign());
                            AbSharedUtil.putString(EditActivity.this, "userPhoto",
                                    userBean.getData().getUserPhoto());
                            AbSharedUtil.putString(EditActivity.this, "cover",
                                    userBean.getData().getCover());
                            AbSharedUtil.putString(EditActivity.this, "phone",
                                    userBean.getData().getUserTel());
                            AbSharedUtil.putString(EditActivity.this, "address",
                                    userBean.getData().getAddress());
                            // politicsStatus is stored from the local toggle, not from the reply,
                            // unlike the other fields.
                            AbSharedUtil.putInt(EditActivity.this, "politicsStatus", politicsStatus);
                            finish();
                        }
                    }

                    @Override
                    public void onStart() {
                        // The dialog is shown for the duration of the request and cannot be closed
                        // by touching outside it; onFinish hides it.
                        loading.show();
                        loading.setCanceledOnTouchOutside(false);
                    }

                    @Override
                    public void onFailure(int i, String s, Throwable throwable) {
                    }

                    @Override
                    public void onFinish() {
                        loading.dismiss();
                    }
                });
    }

    /**
     * This sends a multipart post to urlModifyInfo. The head image goes as file1 and the cover as
     * file2, each only if a file was saved, so either may be missing.
     */
    private void submitProfileWithFiles() {
        AbRequestParams params = new AbRequestParams();
        // The text fields are the same as in submitProfile; only the target URL and the optional
        // file parts differ.
        params.put("userId", "" + AbSharedUtil.getInt(this, "userId"));
        params.put("userName", InputUtils.getText(nameView));
        params.put("sign", InputUtils.getText(signView));
        params.put("userTel", InputUtils.getText(phoneView));
        params.put("politicsStatus", ""+politicsStatus);
        if (!addressEdit.getText().toString().trim().equals("") || addressEdit.getText().toString().trim() != null) {
            params.put("address", addressEdit.getText().toString().trim());
        }
        // Each path is set only after saveBitmap wrote that image, so a session that changed only
        // the cover sends file2 alone.
        if (headFilePath != null) {
            params.put("file1", new File(headFilePath));
        }
        if (coverFilePath != null) {
            params.put("file2", new File(coverFilePath));
        }
        httpClient.post(AppConstant.urlModifyInfo,
                params, new AbStringHttpResponseListener() {
                    @Override
                    public void onSuccess(int i, String s) {
                        // On a true status, the server's values, including any new image URLs,
                        // replace the stored ones before the screen closes.
                        UserBean userBean = (UserBean) AbJsonUtil.fromJson(s, UserBean.class);
                        if (userBean.getStatus()) {
                            AbSharedUtil.putString(EditActivity.this, "userName",
                                    userBean.getData().getUserName());
                            AbSharedUtil.putString(EditActivity.this, "sign",
                                    userBean.getData().getSign());
                            AbSharedUtil.putString(EditActivity.this, "userPhoto",
                                    userBean.getData().getUserPhoto());
                            AbSharedUtil.putString(EditActivity.this, "cover",
                                    userBean.getData().getCover());
                            AbSharedUtil.putString(EditActivity.this, "phone",
                                    userBean.getData().getUserTel());
                            AbSharedUtil.putString(EditActivity.this, "address",
                                    userBean.getData().getAddress());
                            AbSharedUtil.putInt(EditActivity.this, "politicsStatus", politicsStatus);
                            finish();
                        }
                    }

                    @Override
                    public void onStart() {
                        // The same loading dialog as in submitProfile blocks the screen while the
                        // upload runs.
                        loading.show();
                        loading.setCanceledOnTouchOutside(false);
                    }

                    @Override
                    public void onFailure(int i, String s, Throwable throwable) {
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
        // The dialog is dismissed when the activity is destroyed, so a request still in progress
        // cannot leave it showing on a window that no longer exists.
        if (loading != null) {
            loading.dismiss();
        }
    }
}
