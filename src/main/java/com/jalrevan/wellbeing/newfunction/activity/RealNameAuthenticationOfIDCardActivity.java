/*
 * Drives identity verification from card photos. The user photographs an ID card (both sides) or a
 * household register page through the OCR camera screen. onActivityResult previews the photo,
 * records its path in imagePaths and starts recognition. ID card recognition goes to the OCR SDK
 * and fills name, ID number and sex from the front side only, while household register recognition
 * goes through OcrRecognizer and reports back through mHandler. The type mode read in initView
 * steers the click handler, the result handler and recognizeIdCard, and the next button forwards
 * paths and fields to PortraitCollectionActivity, whose 10008 result closes this screen as well.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.baidu.ocr.ui.camera.CameraNativeHelper;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.presenter.RealNameAuthenticationPresenter;
import com.jalrevan.wellbeing.newfunction.util.FileUtil;
import com.jalrevan.wellbeing.newfunction.util.OcrRecognizer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;

public class RealNameAuthenticationOfIDCardActivity extends BaseActivity {

    @BindView(R.id.tv_back_topstyle)
    TextView tvBackTopstyle;
    @BindView(R.id.tv_title_topstyle)
    TextView tvTitleTopstyle;
    @BindView(R.id.realname_idcard_back)
    ImageView realnameIdcardBack;
    @BindView(R.id.realname_idcard_just)
    ImageView realnameIdcardJust;
    @BindView(R.id.realname_name)
    TextView realnameName;
    @BindView(R.id.realname_idcard)
    TextView realnameIdcard;
    @BindView(R.id.realname_sex)
    TextView realnameSex;
    @BindView(R.id.realname_btn_next)
    Button realnameBtnNext;
    @BindView(R.id.lable_cardback)
    TextView lableCardback;
    @BindView(R.id.lable_cardjust)
    TextView lableCardjust;
    @BindView(R.id.realname_work)
    ImageView realnameWork;

    /**
     * Shared by all three camera launches, so onActivityResult tells photos apart by the content
     * type the camera returns, not by request code.
     */
    private static final int REQUEST_CODE_CAMERA = 102;   //拍照意图返回RequestCode
    private AlertDialog.Builder dialogBuilder;            //错误提示弹窗
    /**
     * Set in onActivityResult before recognition starts. recognizeIdCard copies it when recognition
     * starts, and the OCR callback only fills the fields when that copy is true.
     */
    private boolean frontSide;                            //身份证正反面标志

    private static final int REQUEST_CODE_FRONT_ID = 201;   //请求身份证正面拍照RequestCode
    private static final int REQUEST_CODE_BACK_ID = 202;    //请求身份证反面拍照RequestCode

    /**
     * Static, so one value is shared by every instance of this activity; it is written only
     * through setToken and read when a household register photo is recognized.
     */
    private static String token;
    /**
     * Mode switch: 1 is household register, 2 is ID card; initView replaces the default with the
     * "type" intent extra, which itself defaults to 2.
     */
    private int type = 2;   //1户口本身份验证  2身份证验证
    /**
     * Flips between 0 and 1 on each realname_work tap and is forwarded unchanged as the "isMasses"
     * extra.
     */
    private int isMasses = 0;  //是否群众  默认否

    @Override
    protected BasePresenter bindPresenter() {
        // Hands the base class a new presenter from createPresenter on each call.
        return createPresenter();
    }

    protected RealNameAuthenticationPresenter createPresenter() {
        return new RealNameAuthenticationPresenter();
    }

    @Override
    protected ArrayList<Object> cancelNetWork() {
        return null;
    }

    @Override
    protected int setupView() {
        return R.layout.activity_realnameauthentication_of_idcard;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        tvBackTopstyle.setVisibility(View.VISIBLE);
        tvTitleTopstyle.setText("实名认证");
        dialogBuilder = new AlertDialog.Builder(this);
        // Read before any layout change so household mode can hide the second photo slot and its
        // label.
        type = getIntent().getIntExtra("type", 2);
        //户口本验证
        if (type == 1) {
            realnameIdcardBack.setImageResource(R.drawable.huosebook);
            lableCardback.setText("户口本照片");
            realnameIdcardJust.setVisibility(View.GONE);
            lableCardjust.setVisibility(View.GONE);
            ((RealNameAuthenticationPresenter) mPresenter).submitIdCardAuth();
        }
        // Runs in both modes, because both camera paths and the ID card recognition use the OCR
        // SDK.
        initOcrAccessToken();
    }

    @OnClick({R.id.tv_back_topstyle, R.id.realname_idcard_back, R.id.realname_idcard_just, R.id.realname_btn_next, R.id.realname_work})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.tv_back_topstyle:
                finish();
                break;
            // In ID mode this view captures the front side into the file named "back" with
            // on-device detection; in household mode it captures into "huosebook".
            case R.id.realname_idcard_back:
                //1户口本验证  2身份证验证
                if (type == 1) {
                    intent = new Intent(this, CameraActivity.class);
                    intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                            FileUtil.getPicFile(getApplication(), "huosebook").getAbsolutePath());
                    intent.putExtra(CameraActivity.CONTENT_TYPE_GENERAL,
                            CameraActivity.CONTENT_TYPE_ID_CARD_BACK);

                    startActivityForResult(intent, REQUEST_CODE_CAMERA);

                } else {
                    intent = new Intent(this, CameraActivity.class);
                    intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                            FileUtil.getPicFile(getApplication(), "back").getAbsolutePath());
                    intent.putExtra(CameraActivity.KEY_NATIVE_ENABLE,
                            true);
                    // 本地模型由本页面通过CameraNativeHelper手动初始化
                    intent.putExtra(CameraActivity.KEY_NATIVE_MANUAL,
                            true);
                    intent.putExtra(CameraActivity.KEY_CONTENT_TYPE,
                            CameraActivity.CONTENT_TYPE_ID_CARD_FRONT);

                    startActivityForResult(intent, REQUEST_CODE_CAMERA);
                }
                break;

            case R.id.realname_idcard_just:
                //身份证反面
                intent = new Intent(this, CameraActivity.class);
                intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                        FileUtil.getPicFile(getApplication(), "just").getAbsolutePath());
                intent.putExtra(CameraActivity.KEY_CONTENT_TYPE,
                        CameraActivity.CONTENT_TYPE_ID_CARD_BACK);
                startActivityForResult(intent, REQUEST_CODE_CAMERA);
                break;
            case R.id.realname_work:
                // Swaps the icon together with the flag so the picture always matches isMasses.
                if (isMasses == 0) {
                    realnameWork.setImageResource(R.mipmap.open);
                    isMasses = 1;
                } else {
                    realnameWork.setImageResource(R.mipmap.close);
                    isMasses = 0;

                }
                break;
            case R.id.realname_btn_next:
                // Gate before moving on: e.g. a 17-character ID number shows the ID-number toast,
                // while 18 characters with a blank name shows the photo toast instead.
                if (realnameIdcard.getText().toString().length() == 18 && !realnameName.getText().equals("")) {
                    //身份证验证
                    if (type == 2) {
                        // ID mode also requires the back-side path that onActivityResult stores in
                        // imagePaths[1]; the front side is not checked here, since the fields come
                        // only from front-side recognition.
                        if (imagePaths[1].equals("")) {
                            showToast("请拍摄正确有效的身份证照片");
                            return;
                        }
                        intent = new Intent(this, PortraitCollectionActivity.class);
                        intent.putExtra("paths", imagePaths);
                        intent.putExtra("realName", realnameName.getText());
                        intent.putExtra("realId", realnameIdcard.getText());
                        intent.putExtra("realSex", realnameSex.getText());
                        intent.putExtra("isMasses", isMasses);
                        // Request code 10000 is matched in onActivityResult to pass a 10008 result
                        // back up.
                        startActivityForResult(intent, 10000);
                    } else {
                        // The household branch skips the photo check and sends the same extras
                        // plus a type extra of 2.
                        intent = new Intent(this, PortraitCollectionActivity.class);
                        intent.putExtra("paths", imagePaths);
                        intent.putExtra("realName", realnameName.getText());
                        intent.putExtra("realId", realnameIdcard.getText());
                        intent.putExtra("realSex", realnameSex.getText());
                        intent.putExtra("type", 2);
                        intent.putExtra("isMasses", isMasses);
                        startActivityForResult(intent, 10000);
                    }
                } else {
                    if (realnameIdcard.getText().toString().length() != 18) {
                        showToast("身份证号有误，请拍摄清晰照片重新识别!");
                    } else {
                        showToast("请拍摄正确有效的身份证照片");
                    }
                    return;
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful camera captures are handled; a cancelled capture leaves previews, paths
        // and fields unchanged.
        if (requestCode == REQUEST_CODE_CAMERA && resultCode == Activity.RESULT_OK) {
            if (data == null) {
                return;
            }
            String contentType = data.getStringExtra(CameraActivity.KEY_CONTENT_TYPE);
            Bitmap image;
            // An empty or missing content type is ignored, so nothing is previewed or recognized.
            if (!TextUtils.isEmpty(contentType)) {
                if (CameraActivity.CONTENT_TYPE_ID_CARD_FRONT.equals(contentType)) {
                    // The path is rebuilt from the same name the camera was given, so it points at
                    // the file just captured.
                    final String filePath = FileUtil.getPicFile(getApplicationContext(), "back").getAbsolutePath();
                    // Must be set before recognizeIdCard, which copies frontSide when the request
                    // starts.
                    frontSide = true;
                    // Recognition starts before decoding, so a missing file still leaves the
                    // request running and the path recorded.
                    recognizeIdCard("front", filePath);
                    try {
                        image = decodeBitmap(filePath);
                        realnameIdcardBack.setImageBitmap(image);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    imagePaths[0] = filePath;
                } else if (CameraActivity.CONTENT_TYPE_ID_CARD_BACK.equals(contentType)) {
                    frontSide = false;
                    final String filePath = FileUtil.getPicFile(getApplicationContext(), "just").getAbsolutePath();
                    recognizeIdCard("back", filePath);
                    try {
                        image = decodeBitmap(filePath);
                        realnameIdcardJust.setImageBitmap(image);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    imagePaths[1] = filePath;
                } else {  //户口本身份验证
                    // Any other non-empty content type is taken as a household register photo;
                    // here recognition starts only if the file opens.
                    final String filePath = FileUtil.getPicFile(getApplicationContext(), "huosebook").getAbsolutePath();
                    try {
                        image = decodeBitmap(filePath);
                        realnameIdcardBack.setImageBitmap(image);
                        recognizeIdCard("", filePath);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    imagePaths[0] = filePath;
                }
            }
        }
        // A 10008 result from PortraitCollectionActivity is passed on to this screen's caller and
        // closes this screen.
        if (10000 == requestCode && 10008 == resultCode) {
            setResult(10008);
            finish();
        }
    }


    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {   //户口相机识别反馈结果
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    dismissDialog();
                    // Expects "name,id,sex": e.g. "A,B,C" sets name A, ID number B and sex C, so
                    // the text needs at least three comma-separated parts.
                    String[] names = msg.obj.toString().split(",");
                    realnameName.setText(names[0]);
                    realnameIdcard.setText(names[1]);
                    realnameSex.setText(names[2]);
                    break;
                default:
                    // Any what other than 1 is treated as a failed recognition and asks for a new
                    // photo.
                    showToast("户口本照片无法识别！请重新拍摄");
                    dismissDialog();
                    break;

            }
        }
    };

    //身份证或户口本识别
    private void recognizeIdCard(String idCardSide, String filePath) {
        // Branches on the type field. idCardSide is only used for ID cards, and "front"/"back"
        // select the card side.
        if (type == 1) {
            showDialog();
            // The progress dialog shown above is dismissed by mHandler on both success and
            // failure.
            new OcrRecognizer().recognizeHouseholdRegister(filePath, token, mHandler);
        } else {
            IDCardParams param = new IDCardParams();
            param.setImageFile(new File(filePath));

            // 设置身份证正反面
            param.setIdCardSide(idCardSide);

            // 设置方向检测
            param.setDetectDirection(true);

            // 设置图像参数压缩质量0-100
            param.setImageQuality(20);
            // Snapshot taken so the callback uses the side this request was made for, even if
            // frontSide changes before the result arrives.
            final boolean isFront = frontSide;
            OCR.getInstance(this).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
                @Override
                public void onResult(IDCardResult result) {
                    // A null result is dropped without a message, leaving the fields as they were.
                    if (result == null) {
                        return;
                    }
                    // 正面时回显识别结果
                    if (isFront) {
                        realnameIdcard.setText(result.getIdNumber().toString());
                        realnameName.setText(result.getName().toString());
                        realnameSex.setText(result.getGender().toString());
                    }
                }

                @Override
                public void onError(OCRError error) {
                    // Errors for either side show a dialog with an empty title and the SDK's
                    // message.
                    showErrorDialog("", error.getMessage());
                }
            });
        }
    }


    /**
     * Posts to the UI thread so it can be called from SDK callbacks; the single builder is reused,
     * and each call sets the title and message again and shows a new dialog.
     */
    private void showErrorDialog(final String title, final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dialogBuilder.setTitle(title)
                        .setMessage(message)
                        .setPositiveButton("确定", null)
                        .show();
            }
        });
    }

    /***
     * 身份证正反面（或户口本）照片的文件路径
     */
    private String[] imagePaths = {"", ""};

    /**
     * 根据Uri获取真实文件路径
     *
     * @param contentUri 文件的Uri
     * @return 文件路径
     */
    private String getRealPathFromURI(Uri contentUri) {
        String result;
        // Falls back to the Uri's own path when the resolver returns no cursor; otherwise it reads
        // the DATA column of the first row and closes the cursor.
        Cursor cursor = getContentResolver().query(contentUri, null, null, null, null);

        if (cursor == null) {
            result = contentUri.getPath();
        } else {
            cursor.moveToFirst();
            int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            result = cursor.getString(idx);
            cursor.close();
        }
        return result;
    }

    private Bitmap decodeBitmap(String filePath) throws FileNotFoundException {
        // A missing file throws FileNotFoundException to the caller; undecodable data makes
        // decodeStream return null, which clears the preview when passed to setImageBitmap.
        FileInputStream in = new FileInputStream(new File(filePath));
        try {
            return BitmapFactory.decodeStream(in);
        } finally {
            try {
                // Closing happens in finally so the stream is released whether decoding succeeds
                // or throws; a close failure is only printed.
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void setToken(String token) {
        // Writes the static field, so the new token is seen by every instance.
        RealNameAuthenticationOfIDCardActivity.token = token;
    }

    /**
     * 以AK，SK方式初始化OCR，成功后初始化本地模型
     */
    private void initOcrAccessToken() {
        // Authenticates the SDK with key and secret, then uses the license from that instance to
        // load the on-device model that the front-side camera depends on.
        OCR.getInstance(this).initAccessTokenWithAkSk(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken accessToken) {
                // 调用成功，返回AccessToken对象
                // 初始化本地模型
                CameraNativeHelper.init(RealNameAuthenticationOfIDCardActivity.this, OCR.getInstance(RealNameAuthenticationOfIDCardActivity.this)
                        .getLicense(), new CameraNativeHelper.CameraNativeInitCallback() {
                    @Override
                    public void onError(int errorCode, Throwable e) {
                        String msg = String.valueOf(errorCode);
                        // Whatever the code, the dialog body ends up as the numeric error code
                        // under the model-failure title.
                        switch (errorCode) {
                            case 10:
                            case 11:
                            case 12:
                                break;
                            default:
                                msg = String.valueOf(errorCode);
                        }
                        showErrorDialog("本地模型初始化失败", msg);
                    }
                });
            }

            @Override
            public void onError(OCRError error) {
                error.printStackTrace();
                // Token failure is printed and shown in a dialog; the on-device model is then
                // never initialized.
                showErrorDialog("AK，SK方式获取token失败", error.getMessage());
            }
        }, getApplicationContext(), "YOUR_OCR_API_KEY", "YOUR_OCR_SECRET_KEY");
    }
}
