/*
 * Collects the user's sex on a profile-completion screen and submits it, together with a head
 * image, to the update-info endpoint. The intent supplies an image path and a user name. Tapping
 * either choice panel sets sex and swaps the two highlight backgrounds. The complete button builds
 * a UserBean from the stored userId and posts it as JSON with a file part. When no usable path
 * arrived, a default head image is copied from the assets into app-specific external storage and
 * sent instead. On a success status the returned profile is written to shared preferences, the
 * chat helper gets the name, id and avatar, and the task is replaced by HomeActivity.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbJsonUtil;
import com.ab.util.AbSharedUtil;
import com.ab.util.AbToastUtil;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.bean.UserBean;
import com.jalrevan.wellbeing.chatui.ChatHelper;
import com.jalrevan.wellbeing.fragment.HomeActivity;
import com.jalrevan.wellbeing.global.AppConstant;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.view.XCRoundRectImageView;
import com.jalrevan.wellbeing.view.LoadingDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class AddInfoSexActivity extends BaseActivity {

    @BindView(R.id.iv_info_boy)
    XCRoundRectImageView ivInfoBoy;
    @BindView(R.id.ll_iv_info_boy)
    LinearLayout llIvInfoBoy;
    @BindView(R.id.iv_info_girl)
    XCRoundRectImageView ivInfoGirl;
    @BindView(R.id.ll_iv_info_girl)
    LinearLayout llIvInfoGirl;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    private int sex = 2; // 1 ：女 2 ：男
    /**
     * Shared HTTP client, set to a 10-second timeout in initView before any request is made.
     */
    private AbHttpUtil requestClient;
    /**
     * Reassigned on each submit to whichever image is attached as the file part.
     */
    private File file ;
    private String headImagePath;
    private LoadingDialog loading;
    private String userName;

    @Override
    protected void initView() {

        // Binding has to happen first so that the view fields used by onViewClicked are assigned.
        ButterKnife.bind(this);

        // getStringExtra gives null when the extra is absent, and concatenating it with an empty
        // string turns that into the text "null", which is why uploadUserInfo also rejects that
        // value.
        headImagePath = ""+getIntent().getStringExtra("imgHead");
        userName = getIntent().getStringExtra("userName");

        requestClient = AbHttpUtil.getInstance(this);
        requestClient.setTimeout(10000);
        // A single dialog is kept for the activity and is shown and dismissed by the request
        // callbacks.
        loading = new LoadingDialog(this, R.style.HKDialog);

    }

    @OnClick({R.id.ll_iv_info_boy, R.id.ll_iv_info_girl, R.id.tv_complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_iv_info_boy:
                // Tapping a panel outlines it and resets the other to the plain background, so
                // after any tap exactly one panel looks selected.
                llIvInfoBoy.setBackgroundResource(R.drawable.bg_circle_basecolor_stroke_2);
                llIvInfoGirl.setBackgroundResource(R.drawable.white_radius);
                sex = 2;
                break;
            case R.id.ll_iv_info_girl:
                sex = 1;
                llIvInfoBoy.setBackgroundResource(R.drawable.white_radius);
                llIvInfoGirl.setBackgroundResource(R.drawable.bg_circle_basecolor_stroke_2);
                break;
            case R.id.tv_complete:
                // The userId comes from shared preferences, not from the intent; the bean is
                // serialized to JSON and sent as the gsonStr field.
                UserBean userBean = new UserBean(AbSharedUtil.getInt(AddInfoSexActivity.this,"userId"), userName, sex, "");
                uploadUserInfo(AbJsonUtil.toJson(userBean));//上传信息
                break;
        }
    }


    /**
     * 上传用户信息
     * userName
     * userSex （1女，2男）
     */
    private void uploadUserInfo(String gsonStr) {

        AbRequestParams params = new AbRequestParams();
        params.put("gsonStr",gsonStr);
        Log.i("dddd",""+headImagePath);
        // Any non-empty path other than "null" is attached as it is; the file is not checked for
        // existence here.
        if(headImagePath != null && !headImagePath.equals("") && !headImagePath.equals("null") ){
            file = new File(headImagePath);
            params.put("file",file);
        }else{
            // The bundled default_head.png asset is copied into the app-specific flcc directory on
            // every such submit, overwriting any earlier copy.
            file = new File(getExternalFilesDir("flcc").getAbsolutePath()+"/default_head.png");
            try {
                InputStream in = getAssets().open("default_head.png");
                try {
                    copyStream(in,file);
                } finally {
                    // The asset stream is closed even when the copy throws.
                    in.close();
                }
            } catch (IOException e) {
                // 复制默认头像失败时仍然提交
            }
            params.put("file",file);
        }

        // The loading dialog is shown in onStart and dismissed in onFinish, so it stays up for the
        // whole request.
        requestClient.post(AppConstant.urlUpdateInfo,params,new AbStringHttpResponseListener() {

            @Override
            public void onSuccess(int statusCode, String content) {
                UserBean userBean = AbJsonUtil.fromJson(content, UserBean.class);
                // Only a true status moves on; otherwise the screen stays as it is and shows no
                // message.
                if (userBean.getStatus()) {

                    AbSharedUtil.putString(AddInfoSexActivity.this, "userAccount", userBean.getData().getUserAccount());//用户账号
                    AbSharedUtil.putString(AddInfoSexActivity.this,"userName",userBean.getData().getUserName());
                    AbSharedUtil.putInt(AddInfoSexActivity.this,"userSex",userBean.getData().getUserSex());
                    AbSharedUtil.putString(AddInfoSexActivity.this,"userPhoto",userBean.getData().getUserPhoto());
                    AbSharedUtil.putString(AddInfoSexActivity.this,"userTel",userBean.getData().getUserTel());
                    AbSharedUtil.putBoolean(AddInfoSexActivity.this, "isLogin", true);

                    // The phone key gets the same telephone value as userTel.
                    AbSharedUtil.putString(AddInfoSexActivity.this,"phone",userBean.getData().getUserTel());
                    // The name and photo are read back from the preferences just written. A null
                    // name becomes an empty string, and the avatar URL is httpsHost followed by
                    // the stored photo path.
                    ChatHelper.getInstance().getUserProvider().setUserName(AbSharedUtil.getString(AddInfoSexActivity.this, "userName") == null ? "" : AbSharedUtil.getString(AddInfoSexActivity.this, "userName"));
                    ChatHelper.getInstance().setUserId(String.valueOf(AbSharedUtil.getInt(AddInfoSexActivity.this, "userId")));
                    ChatHelper.getInstance().getUserProvider().setUserAvatar(AppConstant.httpsHost + AbSharedUtil.getString(AddInfoSexActivity.this, "userPhoto"));

                    Intent intent = new Intent(AddInfoSexActivity.this, HomeActivity.class);
                    // NEW_TASK together with CLEAR_TASK drops the existing back stack, so going
                    // back from the home screen does not return to this flow; finish() then closes
                    // this activity as well.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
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
            public void onFailure(int statusCode, String content, Throwable error) {
                // The toast shows the error's message followed by a prompt to submit again.
                AbToastUtil.showToast(AddInfoSexActivity.this,error.getMessage()+"，请重新提交");
            }

        });

    }


    /**
     * Copies the stream into the file in 2048-byte chunks, creating or truncating the file. The
     * input stream is left open for the caller to close.
     */
    public static void copyStream(InputStream is, File file) throws IOException {
        FileOutputStream os = null;
        try {
            byte[] buffer = new byte[2048];
            os = new FileOutputStream(file);
            int len;
            while ((len = is.read(buffer)) > -1) {
                os.write(buffer, 0, len);
            }
        } catch (Exception e) {
            // 复制失败时忽略
        } finally {
            // os is still null if opening the file failed, so close is guarded; an IOException
            // from close still reaches the caller.
            if (os != null) {
                os.close();
            }
        }
    }

    @Override
    protected ArrayList<Object> cancelNetWork() {
        // No request tags are returned; this screen sends its request through requestClient
        // directly rather than through a presenter.
        return null;
    }

    @Override
    protected BasePresenter bindPresenter() {
        return null;
    }

    @Override
    protected int setupView() {
        return R.layout.activity_addinfo_sex;
    }
}
