/*
 * Profile-setup step where the user picks a head image from a camera photo or the gallery. The
 * image is cropped to a 200 by 200 square and saved as a JPEG under /WellFile/ on external
 * storage. Tapping the image opens PhotoPickPopup, whose callbacks are onCameraClick and
 * onPhotoClick. If permissions are missing, these request them, and the result comes back through
 * onRequestPermissionsResult. Otherwise they start the camera (request 2) or the gallery (request
 * 1). onActivityResult sends both results to cropImage, which starts the crop with request 3. The
 * crop result is then read from cropUri, saved and shown. The next button forwards the saved path
 * and the incoming userName to AddInfoSexActivity.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.popup.PhotoPickPopup;
import com.jalrevan.wellbeing.view.XCRoundRectImageView;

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
 * describe: 修改头像信息界面
 */
public class AddInfoHeadImgActivity extends BaseActivity implements PhotoPickPopup.PhotoPickListener {

    @BindView(R.id.iv_add_info_img)
    XCRoundRectImageView ivAddInfoImg;
    @BindView(R.id.tv_next)
    TextView tvNext;
    /**
     * Set by cropImage before the crop starts. The request 3 branch reads the cropped file from
     * here.
     */
    private Uri cropUri;
    private String userName;
    /**
     * Must equal the literal 3 handled in onActivityResult.
     */
    private int REQUEST_CROP = 3;
    /**
     * Set on every image tap, for example to "1234.JPG" when currentTimeMillis is 1234. It names
     * both the camera's output file and the saved cropped file.
     */
    private String photoFileName;
    private Bitmap bitmap;
    private static String storageDir = Environment.getExternalStorageDirectory() + "/WellFile/";
    /**
     * Path of the last saved image. It stays null until saveBitmap opens its output file, so next
     * can forward null.
     */
    private String image;

    /**
     * The camera requests permissions under this code, and the gallery under PERMISSION_READ.
     */
    private final int cameraPermissionCode = 8;
    private final int PERMISSION_READ = 9;

    @Override
    protected BasePresenter bindPresenter() {
        // This screen uses no presenter.
        return null;
    }

    @Override
    protected ArrayList<Object> cancelNetWork() {
        // No network requests are made here, so nothing is listed.
        return null;
    }

    @Override
    protected int setupView() {
        return R.layout.activity_addinfo_headimg;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // Not used on this screen. It is only forwarded to the next activity.
        userName = getIntent().getStringExtra("userName");
    }




    @OnClick({R.id.iv_add_info_img, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_add_info_img:
                // A new name is chosen before the popup opens, so each capture gets its own file.
                photoFileName = System.currentTimeMillis()+".JPG";
                PhotoPickPopup photoPickPopup=new PhotoPickPopup(AddInfoHeadImgActivity.this,ivAddInfoImg);
                // The popup's camera and gallery choices come back through onCameraClick and
                // onPhotoClick.
                photoPickPopup.setListener(this);
                break;
            case R.id.tv_next:
                Intent intent = new Intent(AddInfoHeadImgActivity.this,AddInfoSexActivity.class);
                // Null if no cropped image was saved.
                intent.putExtra("imgHead",image);
                intent.putExtra("userName",userName);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            //相机
            case 2:
                if (resultCode == RESULT_OK) {
                    // Rebuilds the same path that onCameraClick gave the camera, so photoFileName
                    // must not change between capture and result. On N and later, the file is
                    // wrapped in a content URI whose authority must match the declared package +
                    // ".provider" FileProvider.
                    String path = Environment.getExternalStorageDirectory() + "/WellFile/" + photoFileName;
                    File photo = new File(path);
                    cropImage(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? FileProvider.getUriForFile(this, getPackageName() + ".provider", photo) : Uri.fromFile(photo), true);
                }
                break;
            //相册
            case 1:
                if (resultCode == RESULT_OK) {
                    // The gallery returns the chosen image's URI in the result data.
                    Uri uri = data.getData();
                    cropImage(uri,false);
                }
                break;
            // 裁剪结果，与 REQUEST_CROP 相同
            case 3:
                // return-data is false, so the image is read from cropUri and data is only checked
                // for null.
                if (data != null) {
                    try {
                        InputStream in = getContentResolver().openInputStream(cropUri);
                        try {
                            bitmap = BitmapFactory.decodeStream(in);
                        } finally {
                            // Closed in finally so the stream is released even if decoding throws.
                            in.close();
                        }
                        // Saving sets image before the bitmap is shown.
                        saveBitmap(bitmap);
                        ivAddInfoImg.setImageBitmap(bitmap);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
                break;
        }
    }

    private void saveBitmap(Bitmap bitmap) {
        // If external storage is not mounted, nothing is written and image keeps its earlier
        // value.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return;
        }
        File dir = new File(storageDir);
        if (!dir.exists()) {
            dir.mkdirs(); // 创建文件夹
        }
        // storageDir + "1234.JPG" is the same path the camera wrote to, so for camera captures the
        // cropped JPEG replaces the original photo.
        String path = storageDir + photoFileName;
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(path);
            // Assigned as soon as the file opens, so it is set even if compress then fails.
            image = path;
            // Writes a JPEG at quality 90, whatever the source format was.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (fileOutputStream != null) {
                try {
                    // Flushes and closes in finally so the file is complete even when compress
                    // returns early.
                    fileOutputStream.flush();
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 相机和相册权限申请结果的回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Any denied permission shows a toast and stops. Only a full grant retries
            // onCameraClick, which now passes its check.
            case cameraPermissionCode:
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        Toast.makeText(this,"why ??????",Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                //拥有相机权限
                onCameraClick();
                break;
            case PERMISSION_READ:
                //拥有权限
                for (int result : grantResults) {
                    // Any denial returns silently.
                    if (result == PackageManager.PERMISSION_DENIED) {
                        return;
                    }
                }
                // An empty grantResults means the request was cancelled, so the gallery is not
                // opened.
                if (grantResults.length > 0) {
                    onPhotoClick();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCameraClick() {
        // Both camera and storage-write permission are needed. If either is missing, both are
        // requested, and onCameraClick reruns from the result callback.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED || ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, cameraPermissionCode);//申请相机和存储权限
        } else {
            // When storage is not mounted, the camera is not started and nothing else happens.
            if (isSdCardMounted()) {
                File dirPath = new File(Environment.getExternalStorageDirectory(), "/WellFile");
                if (!dirPath.exists()) {
                    dirPath.mkdirs();
                }
                // The file name must match the one rebuilt in the request 2 result.
                File file = new File(dirPath,photoFileName);
                Uri uri;
                Intent intent;
                // Both branches build the same capture intent. Only the output URI differs: a
                // FileProvider content URI on N and later, a file URI before that.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    uri = FileProvider.getUriForFile(this, getPackageName() + ".provider" , file);
                } else {
                    intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    uri = Uri.fromFile(file);
                }
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                // Request code 2 routes the result to the camera case.
                startActivityForResult(intent, 2);
            }
        }
    }

    /**
     * 内存卡是否挂载
     */
    public static boolean isSdCardMounted() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return true ;
        } else{
            return  false ;
        }
    }


    @Override
    public void onPhotoClick() {
        // The same two permissions are checked here. Their result returns under PERMISSION_READ,
        // whose handler calls onPhotoClick again.
        if (ActivityCompat.checkSelfPermission(AddInfoHeadImgActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED || ActivityCompat.checkSelfPermission(AddInfoHeadImgActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_READ);//申请相机和存储权限
        } else {
            //跳转到相册
            Intent intent = new Intent(Intent.ACTION_PICK, null);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            // Request code 1 routes the result to the gallery case.
            startActivityForResult(intent, 1);
        }
    }

    /**
     * 剪切图片
     */
    private void cropImage(Uri uri, boolean isFromCamera) {
        // 裁剪图片意图
        Intent intent = new Intent("com.android.camera.action.CROP");
        // Lets the crop app read the source image and write to cropUri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("scale", true);
        // 裁剪框的比例，1：1
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // 裁剪后输出图片的尺寸大小
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);
        intent.putExtra("noFaceDetection", true);// 取消人脸识别
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());// 图片格式
        // The crop is written to EXTRA_OUTPUT instead of being returned in the intent, which is
        // why the request 3 result reads cropUri.
        intent.putExtra("return-data", false);
        // Both branches name the output photo_ followed by a 14-digit timestamp and .jpeg under
        // WellFile. Only the gallery branch creates the folder, because onCameraClick has already
        // created it for camera captures.
        if (isFromCamera) {
            String fileName = "photo_"
                    + new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA)
                    .format(new Date());
            cropUri = Uri.fromFile(new File(Environment
                    .getExternalStorageDirectory() + "/WellFile", fileName + ".jpeg"));
        } else {
            String fileName = "photo_"
                    + new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA)
                    .format(new Date());
            File file = new File(Environment
                    .getExternalStorageDirectory() + "/WellFile", fileName + ".jpeg");
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            cropUri = Uri.fromFile(file);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cropUri);

        Toast.makeText(this,"剪裁图片",Toast.LENGTH_SHORT).show();
        // Asks the media scanner to index the source image.
        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        scanIntent.setData(uri);
        this.sendBroadcast(scanIntent);

        // Results come back under REQUEST_CROP (3).
        startActivityForResult(intent, REQUEST_CROP);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the activity stays open until "放弃并退出" calls
        // finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("确认放弃编辑资料?");
            builder.setNegativeButton("放弃并退出", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
            builder.setPositiveButton("继续编辑", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.show();
            // 由对话框决定是否退出
            return true;
        }
        // Other keys keep their default handling.
        return super.onKeyDown(keyCode, event);
    }
}
