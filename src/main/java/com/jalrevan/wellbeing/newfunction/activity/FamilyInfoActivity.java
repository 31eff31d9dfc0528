/*
 * Shows and edits a family group's name, signature, avatar and cover image, loading the current
 * values from the server when the screen opens. Clicks go through onViewClicked. Text edits go to
 * AlterTextActivity and come back through the default branch of onActivityResult. Image edits go
 * through PhotoPickPopup, then the camera or gallery, then the system crop screen; the crop is
 * saved under the WellFile folder and shown. The fields pos and imageFileName are set on each
 * image click and must stay unchanged until the crop returns, because the camera target, the saved
 * path and the view to update all read them. Saving posts the texts, plus image files when
 * imageChanged is set, and on success renames the linked chat group and closes the screen.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbJsonUtil;
import com.ab.util.AbSharedUtil;
import com.ab.util.AbToastUtil;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.activity.AlterTextActivity;
import com.jalrevan.wellbeing.bean.BaseBean;
import com.jalrevan.wellbeing.bean.FamilyBean;
import com.jalrevan.wellbeing.global.AppConstant;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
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
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * The activity is its own PhotoPickPopup listener, so the popup's camera and gallery choices call
 * onCameraClick and onPhotoClick here.
 */
public class FamilyInfoActivity extends BaseActivity implements PhotoPickPopup.PhotoPickListener {
    @BindView(R.id.tv_back_topstyle)
    TextView tvBackTopstyle;
    @BindView(R.id.tv_title_topstyle)
    TextView tvTitleTopstyle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.manage_tv_familyname)
    TextView manageTvFamilyname;
    @BindView(R.id.manage_iv_instructions)
    TextView manageIvInstructions;
    @BindView(R.id.edit_iv_touxiang1)
    ImageView editIvTouxiang1;
    @BindView(R.id.rl_new2_head)
    RelativeLayout rlNew2Head;
    @BindView(R.id.edit_iv_covers1)
    ImageView editIvCovers1;
    @BindView(R.id.rl_new2_photo)
    RelativeLayout rlNew2Photo;
    @BindView(R.id.manage_iv_region)
    TextView manageIvRegion;
    @BindView(R.id.manage_iv_address)
    TextView manageIvAddress;
    /**
     * Shown only while a save request runs; each request's onFinish and onDestroy dismiss it.
     */
    private LoadingDialog loading;
    private AbHttpUtil abHttpUtil;
    /**
     * Read once in initView, with null turned into an empty string, and sent unchanged with every
     * save, so this screen never edits the notice.
     */
    private String familyNotice;
    /**
     * Set to the current millisecond time plus ".JPG" on each avatar or cover click, so a time of
     * 1234 gives "1234.JPG". It names both the camera capture file and the saved crop.
     */
    private String imageFileName;

    /**
     * Computed once when the class loads; it ends in a slash so a file name can be appended
     * directly.
     */
    private static String wellFilePath = Environment.getExternalStorageDirectory() + "/WellFile/";
    /**
     * Request code for the crop screen; it must stay equal to the case 3 label in
     * onActivityResult.
     */
    private int REQUEST_CROP = 3;
    /**
     * Set by saveBitmap when an avatar crop is saved; while non-null it is uploaded as file1.
     */
    private String headImagePath;
    /**
     * Set by saveBitmap when a cover crop is saved; while non-null it is uploaded as file2.
     */
    private String coverImagePath;
    private Bitmap bitmap;
    /**
     * Where the crop screen writes its output; onActivityResult case 3 reads it back from here.
     */
    private Uri cropUri;
    /**
     * Becomes true once a crop is shown in either image view, and chooses the multipart save over
     * the text-only save.
     */
    private boolean imageChanged = false;


    /**
     * Chat group id from the loaded family; null until loadFamilyInfo succeeds.
     */
    private String groupId;
    /**
     * 1 means the avatar is being replaced and 2 means the cover; with any other value a returned
     * crop is decoded but not shown or saved.
     */
    private int pos;


    @Override
    protected void initView() {
        // Binding must come first, because every later line and loadFamilyInfo use the bound
        // views.
        ButterKnife.bind(this);
        abHttpUtil = AbHttpUtil.getInstance(this);
        // The timeout is in milliseconds, so requests give up after 10 seconds.
        abHttpUtil.setTimeout(10000);
        loading = new LoadingDialog(this, R.style.HKDialog);

        tvTitleTopstyle.setText("家族管理");
        tvBackTopstyle.setVisibility(View.VISIBLE);
        tvRight.setText("保存");
        tvRight.setVisibility(View.VISIBLE);
        familyNotice = AbSharedUtil.getString(this, "familyNotice") == null ? "" : AbSharedUtil.getString(this, "familyNotice");
        // Fills the views asynchronously; until the response arrives they show the layout
        // defaults.
        loadFamilyInfo();

    }

    @OnClick({R.id.tv_back_topstyle, R.id.tv_right, R.id.rl_new1_fname, R.id.rl_new2_head, R.id.rl_new2_photo, R.id.rl_new1_fjx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back_topstyle:
                finish();
                break;
            case R.id.tv_right:
                // Saving compares the stored creator id with getID(), while the two text edits
                // below compare it with the stored userId.
                if (AbSharedUtil.getInt(this, "creatorId") == getID()) {
                    // imageChanged picks the request: with images it carries files, otherwise only
                    // the texts.
                    if (imageChanged) {
                        saveFamilyInfoWithImages();
                    } else {
                        saveFamilyInfo();
                    }

                } else {
                    AbToastUtil.showToast(this, "没有权限修改家族信息");
                }

                break;
            case R.id.rl_new1_fname:
                if (AbSharedUtil.getInt(this, "creatorId") == AbSharedUtil.getInt(this, "userId")) {
                    // The code doubles as the request code, so the reply lands in the default
                    // branch of onActivityResult; 8 edits the name.
                    openAlterText(8);
                } else {
                    AbToastUtil.showToast(this, "没有权限修改家族信息");
                }

                break;
            case R.id.rl_new1_fjx:
                if (AbSharedUtil.getInt(this, "creatorId") == AbSharedUtil.getInt(this, "userId")) {
                    // 11 edits the signature, through the same request-code path as the name.
                    openAlterText(11);
                } else {
                    AbToastUtil.showToast(this, "没有权限修改家族信息");
                }

                break;
            case R.id.rl_new2_head:
                if (AbSharedUtil.getInt(this, "creatorId") == getID()) {
                    // pos and the file name are set before the popup, because its callbacks and
                    // the later crop result read them.
                    pos = 1;
                    imageFileName = System.currentTimeMillis() + ".JPG";
                    PhotoPickPopup popup = new PhotoPickPopup(this, editIvTouxiang1);
                    // With the listener set, the user's choice is delivered to onCameraClick or
                    // onPhotoClick of this activity.
                    popup.setListener(this);
                } else {
                    AbToastUtil.showToast(this, "没有权限修改家族信息");
                }
                break;
            case R.id.rl_new2_photo:
                if (AbSharedUtil.getInt(this, "creatorId") == getID()) {
                    pos = 2;
                    imageFileName = System.currentTimeMillis() + ".JPG";
                    PhotoPickPopup popup = new PhotoPickPopup(this, editIvCovers1);
                    popup.setListener(this);
                } else {
                    AbToastUtil.showToast(this, "没有权限修改家族信息");
                }

                break;
        }
    }

    private void loadFamilyInfo() {
        AbRequestParams params = new AbRequestParams();
        // Both ids are read from shared preferences as ints and sent as strings.
        params.put("userId", AbSharedUtil.getInt(this, "userId") + "");
        params.put("jiazuId", AbSharedUtil.getInt(this, "jiazuIdnew") + "");
        abHttpUtil.post(AppConstant.urlGetZhuXianJiazu, params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int i, String s) {
                FamilyBean bean = AbJsonUtil.fromJson(s, FamilyBean.class);
                // Only the first element of data is used; a false status leaves every view as it
                // was.
                if (bean.getStatus()) {
                    GlideImageLoader.loadNoCacheTransformedImage(FamilyInfoActivity.this, bean.getData().get(0).getJiazuIcon(), editIvTouxiang1, 15);
                    manageTvFamilyname.setText(bean.getData().get(0).getJiazuName());
                    manageIvInstructions.setText(bean.getData().get(0).getJiazuSign());

                    // The background is loaded only when the response has one. The rename
                    // after a save uses groupId.
                    if (bean.getData().get(0).getJiazuBackground() != null) {
                        GlideImageLoader.loadGlobalImage(FamilyInfoActivity.this, bean.getData().get(0).getJiazuBackground(), editIvCovers1);
                    }
                    manageIvAddress.setText(bean.getData().get(0).address);
                    manageIvRegion.setText(bean.getData().get(0).region);
                    groupId = bean.getData().get(0).getGroupId();
                }
            }

            @Override
            public void onFailure(int i, String s, Throwable throwable) {
                AbToastUtil.showToast(FamilyInfoActivity.this, throwable.getMessage());
                // A failed load closes the screen, so nothing can be saved without loaded data.
                finish();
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


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                // Gallery pick: the chosen image's URI is cropped with fromCamera false, so
                // cropImage creates the folder.
                if (data != null && resultCode == RESULT_OK)
                    cropImage(data.getData(), false);
                break;
            case 2:
                //从文件夹获取图片并裁剪
                if (resultCode == RESULT_OK) {
                    // The path is rebuilt from imageFileName, so the field must still hold the
                    // name that onCameraClick used.
                    File cameraFile = new File(Environment.getExternalStorageDirectory() + "/WellFile/" + imageFileName);
                    cropImage(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? FileProvider.getUriForFile(this, getPackageName() + ".provider", cameraFile) : Uri.fromFile(cameraFile), true);
                }
                break;
            // Crop result: the image is read from cropUri and not from the returned Intent,
            // because cropImage asked for return-data false.
            case 3:
                if (data != null) {
                    if (data != null) {
                        try {
                            InputStream in = getContentResolver().openInputStream(cropUri);
                            try {
                                // The stream is closed in finally, so it is released even when
                                // decoding throws.
                                bitmap = BitmapFactory.decodeStream(in);
                            } finally {
                                if (in != null) {
                                    in.close();
                                }
                            }
                            if (bitmap != null) {
                                // saveBitmap writes a JPEG copy named by imageFileName and records
                                // it as the head or cover path, according to pos.
                                saveBitmap(bitmap);
                                if (pos == 1) {
                                    editIvTouxiang1.setImageBitmap(bitmap);
                                    imageChanged = true;
                                } else if (pos == 2) {
                                    editIvCovers1.setImageBitmap(bitmap);
                                    imageChanged = true;
                                }
                            }
                        } catch (Exception e) {
                            // Any read or decode failure is only logged; imageChanged stays as it
                            // was and the view keeps its old image.
                            e.printStackTrace();
                        }
                    }
                }
                break;
            default:
                // Text edits are recognised by result code, not request code: 2019 carries a new
                // name and 2021 a new signature. Any other result is ignored.
                if (resultCode == 2019 && data != null) {
                    manageTvFamilyname.setText(data.getStringExtra("familyName"));
                }
                if (resultCode == 2021 && data != null) {
                    manageIvInstructions.setText(data.getStringExtra("familySign"));
                }
                break;
        }
    }

    private void saveFamilyInfo() {
        AbRequestParams params = new AbRequestParams();
        // The family id comes from getSelectjiazuID, not from the jiazuIdnew preference read in
        // loadFamilyInfo.
        params.put("jiazuId", getSelectjiazuID() + "");
        params.put("jiazuName", InputUtils.getText(manageTvFamilyname));
        params.put("jiazuSign", InputUtils.getText(manageIvInstructions));
        params.put("notice", familyNotice);
        // The 1 is string-concatenated onto the URL, so a base of ".../update" becomes
        // ".../update1", a different address from the one the image save uses.
        abHttpUtil.post(AppConstant.urlUpdateJiazuData + 1, params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int i, String s) {
                BaseBean bean = AbJsonUtil.fromJson(s, BaseBean.class);
                if (bean.getStatus()) {
                    // The chat rename is a blocking network call that can throw
                    // HyphenateException, so it runs on a new thread. Its failures are only logged
                    // and do not undo the server save.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                EMClient.getInstance().groupManager().changeGroupName(groupId, InputUtils.getText(manageTvFamilyname));
                            } catch (HyphenateException e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();
                    // The activity finishes at once, without waiting for the rename thread.
                    finish();
                }
            }

            @Override
            public void onStart() {
                loading.show();
                // Touching outside cannot dismiss the dialog, so the user waits for the request to
                // end.
                loading.setCanceledOnTouchOutside(false);
            }

            @Override
            public void onFinish() {
                loading.dismiss();
            }

            @Override
            public void onFailure(int i, String s, Throwable throwable) {
                // On failure the screen stays open for another try; a false status in onSuccess
                // shows no message.
                AbToastUtil.showToast(FamilyInfoActivity.this, throwable.getMessage());
            }
        });
    }

    private void saveFamilyInfoWithImages() {
        AbRequestParams params = new AbRequestParams();
        params.put("jiazuId", getSelectjiazuID() + "");
        params.put("jiazuName", InputUtils.getText(manageTvFamilyname));
        params.put("jiazuSign", InputUtils.getText(manageIvInstructions));
        params.put("notice", familyNotice);
        // Each file is attached only if a crop for that slot was saved, so the request can carry
        // one image, both or neither.
        if (headImagePath != null) {
            params.put("file1", new File(headImagePath));
        }
        if (coverImagePath != null) {
            params.put("file2", new File(coverImagePath));
        }
        // Uses the base URL without the suffix that saveFamilyInfo appends.
        abHttpUtil.post(AppConstant.urlUpdateJiazuData, params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int i, String s) {
                BaseBean bean = AbJsonUtil.fromJson(s, BaseBean.class);
                // Same success handling as saveFamilyInfo: rename the chat group on a worker
                // thread, then finish.
                if (bean.getStatus()) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                EMClient.getInstance().groupManager().changeGroupName(groupId, InputUtils.getText(manageTvFamilyname));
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
            public void onFinish() {
                loading.dismiss();
            }

            @Override
            public void onFailure(int i, String s, Throwable throwable) {
                AbToastUtil.showToast(FamilyInfoActivity.this, throwable.getMessage());
            }
        });
    }


    @Override
    protected int setupView() {
        return R.layout.activity_familyinfo;
    }


    @Override
    protected BasePresenter bindPresenter() {
        // No presenter; the activity makes its requests itself.
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a dialog still open from a save, so its window is not left attached to a
        // destroyed activity.
        if (loading.isShowing())
            loading.dismiss();
    }

    @Override
    protected ArrayList<Object> cancelNetWork() {
        return null;
    }

    public static boolean isExternalStorageMounted() {
        // True only when the state is exactly MEDIA_MOUNTED, so read-only media counts as not
        // mounted.
        if (Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED)) {
            return true;
        }
        return false;
    }

    @Override
    public void onCameraClick() {
        // Without mounted storage nothing happens and no message is shown.
        if (isExternalStorageMounted()) {
            // The folder is created here so the camera has somewhere to write.
            File fileDir = new File(Environment.getExternalStorageDirectory(), "/WellFile");
            if (!fileDir.exists()) {
                fileDir.mkdirs();
            }
            // Named by imageFileName, so onActivityResult case 2 can rebuild the same path.
            File file = new File(fileDir, imageFileName);

            Intent intent;
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", file);
            } else {
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                uri = Uri.fromFile(file);
            }

            // EXTRA_OUTPUT makes the camera write the full image to this file, which is why case 2
            // ignores the returned Intent.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            // Request code 2 is handled in onActivityResult.
            startActivityForResult(intent, 2);
        }
    }

    @Override
    public void onPhotoClick() {
        // Picks one image from shared storage; the result, with request code 1, carries its URI.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, 1);
    }

    /**
     * fromCamera is true for a camera capture, whose folder onCameraClick already created; a
     * gallery pick creates the folder here. The crop is 1:1 at 300x300 and is written to cropUri
     * rather than returned in the Intent.
     */
    private void cropImage(Uri uri, boolean fromCamera) {
        // Asks for the crop screen by its action string. The read and write grants let the crop
        // app read the source and write to cropUri.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("scale", true);
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("noFaceDetection", true);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("return-data", false);
        if (fromCamera) {
            // The output is named "photo_" plus a yyyyMMddHHmmss stamp and ".jpeg", so two crops
            // in the same second get the same file.
            String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());//获取时间
            String name = "photo_" + timeStamp;
            cropUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/WellFile", name + ".jpeg"));

        } else {
            String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());//获取时间
            String name = "photo_" + timeStamp;
            File fileDir = new File(Environment.getExternalStorageDirectory() + "/WellFile", name + ".jpeg");
            if (!fileDir.getParentFile().exists()) {
                fileDir.getParentFile().mkdirs();
            }
            cropUri = Uri.fromFile(fileDir);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cropUri);
        Toast.makeText(this, "剪裁图片", Toast.LENGTH_SHORT).show();
        // Broadcasts a media scan for the source image so that the gallery indexes it.
        Intent intent1 = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent1.setData(uri);
        sendBroadcast(intent1);

        // The result comes back with REQUEST_CROP and is handled in case 3.
        startActivityForResult(intent, REQUEST_CROP);

    }


    private void saveBitmap(Bitmap bm) {
        // Without mounted storage the crop is still shown, but no file is written and the head or
        // cover path keeps its earlier value.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
            return;
        FileOutputStream out = null;
        File file = new File(wellFilePath);
        if (!file.exists()) {
            file.mkdirs();// 创建文件夹
        }

        // For a camera pick this is the same file the camera wrote, so the capture is overwritten
        // by the cropped image.
        if (pos == 1) {
            headImagePath = wellFilePath + imageFileName;
        } else if (pos == 2) {
            coverImagePath = wellFilePath + imageFileName;
        }
        try {
            if (pos == 1) {
                out = new FileOutputStream(headImagePath);//把图片写入指定文件夹
            } else if (pos == 2) {
                out = new FileOutputStream(coverImagePath);
            }
            // Re-encodes the crop as JPEG at quality 90.
            bm.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            try {
                out.flush();
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The request code equals what, and 8 and 11 match none of the cases 1 to 3, so the result
     * goes to the default branch of onActivityResult.
     */
    public void openAlterText(int what) {
        Intent intent = new Intent(this, AlterTextActivity.class);
        intent.putExtra("what", what);
        startActivityForResult(intent, what);
    }
}
