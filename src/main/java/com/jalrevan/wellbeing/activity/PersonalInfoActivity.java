/*
 * Shows another user's profile, received as a FriendBaseBean under the intent extra "info", and
 * lets the viewer open that user's circle page or send a friend request. onCreate binds the views,
 * fills them from the extra, then attaches one click handler for the back label, the profile area
 * and the add-friend button. The user id and name taken from the extra are kept in fields so the
 * circle-page click can pass them on. The add-friend click shows a progress dialog and posts a
 * request; the request's onFinish callback dismisses that dialog.
 */
package com.jalrevan.wellbeing.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbJsonUtil;
import com.ab.util.AbSharedUtil;
import com.ab.util.AbToastUtil;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.bean.BaseBean;
import com.jalrevan.wellbeing.bean.FriendBaseBean;
import com.jalrevan.wellbeing.global.AppConstant;
import com.jalrevan.wellbeing.utils.GlideImageLoader;

public class PersonalInfoActivity extends Activity implements View.OnClickListener {
    //data
    private FriendBaseBean friendInfo;
    /**
     * Created anew on each add-friend click and dismissed in the request's onFinish callback.
     */
    private ProgressDialog progressDialog;
    private AbHttpUtil abHttpUtil;
    /**
     * These keep 0 and "" when the intent has no "info" extra, and are then passed to
     * GuestCircleActivity as they are.
     */
    private int id=0;
    private String name="";
    //utils
    private Intent intent;

    //view
    private TextView
            tvNumber,
            tvName,
            tvTitle,
            tvBack,
            tvSign;
    private Button
            addFriendButton;
    private ImageView
            ivIcon,
            ivImg1,
            ivImg2,
            ivImg3;
    private LinearLayout layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_info);
        // initView must come first: initData and setClickListeners both dereference the view
        // fields it assigns.
        initView();
        initData();
        setClickListeners();
    }


    private void initView() {
        tvBack = (TextView) findViewById(R.id.tv_back_topstyle);
        tvTitle = (TextView) findViewById(R.id.tv_title_topstyle);
        tvNumber = (TextView) findViewById(R.id.info_tv_number);
        tvName = (TextView) findViewById(R.id.info_tv_name);
        tvSign = (TextView) findViewById(R.id.info_tv_sign);
        ivIcon = (ImageView) findViewById(R.id.info_iv_icon);
        ivImg1 = (ImageView) findViewById(R.id.info_iv_img1);
        ivImg2 = (ImageView) findViewById(R.id.info_iv_img2);
        ivImg3 = (ImageView) findViewById(R.id.info_iv_img3);
        addFriendButton = (Button) findViewById(R.id.info_bt_addfriend);
        layout = (LinearLayout) findViewById(R.id.ll_people_data);
    }

    private void initData() {
        abHttpUtil = AbHttpUtil.getInstance(this);
        // Configures the client returned by getInstance with a timeout of 10 * 1000 = 10000 before
        // any request is made from this screen.
        abHttpUtil.setTimeout(10 * 1000);

        tvBack.setVisibility(View.VISIBLE);
        tvTitle.setText("个人资料");

        intent = getIntent();
        // When the extra is absent, friendInfo stays null: the views keep their layout defaults
        // and the add-friend click does nothing.
        friendInfo = (FriendBaseBean) intent.getSerializableExtra("info");
        if (friendInfo != null) {
            id=friendInfo.getUserId();
            name=friendInfo.getUserName();
            //设置账号
            tvNumber.setText("福禄号："+ friendInfo.getUserAccount());
            //设置头像
            GlideImageLoader.loadAvatar(this, friendInfo.getUserPhoto(),
                    ivIcon,60,60);
            //设置三张图片
            if(friendInfo.getItemImages().size()>=1){
                // Image slots are filled in order, e.g. a list of two fills ivImg1 and ivImg2. The
                // third slot is loaded only when the size is exactly 3, so a list of four or more
                // fills only the first two.
                GlideImageLoader.loadOverriddenImage(this,friendInfo.getItemImages().get(0),ivImg1);
                if(friendInfo.getItemImages().size()>=2){
                    GlideImageLoader.loadOverriddenImage(this,friendInfo.getItemImages().get(1),ivImg2);
                }
                if(friendInfo.getItemImages().size()==3){
                    GlideImageLoader.loadOverriddenImage(this,friendInfo.getItemImages().get(2),ivImg3);
                }
            }
            tvName.setText(friendInfo.getRealName());
            // A null sign leaves the text view with its layout text.
            if(friendInfo.getSign()!=null){
                tvSign.setText(friendInfo.getSign());
            }
        }
    }

    private void setClickListeners() {
        tvBack.setOnClickListener(this);
        addFriendButton.setOnClickListener(this);
        layout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back_topstyle:
                this.finish();
                break;
            case R.id.ll_people_data:
                //跳转到该用户的圈子页面
                Intent intent = new Intent(this, GuestCircleActivity.class);
                // Passes 5 under "from" together with the id and name captured in initData.
                intent.putExtra("from", 5);
                intent.putExtra("id",id);
                intent.putExtra("name",name);
                startActivity(intent);
                break;
            case R.id.info_bt_addfriend:
                // The request needs friendInfo for the target id, so without it the click neither
                // shows a dialog nor sends anything.
                if (friendInfo != null) {
                    progressDialog = new ProgressDialog(this);
                    progressDialog.setMessage(getResources().getString(R.string.Is_sending_a_request));
                    progressDialog.setCanceledOnTouchOutside(false);
                    progressDialog.show();

                    sendFriendRequest();

                }
                break;
        }
    }

    private void sendFriendRequest() {
        AbRequestParams params=new AbRequestParams();
        // The target is the shown profile's user id; the sender is the int stored under "userId"
        // through AbSharedUtil; "status" is sent as the fixed string "1".
        params.put("friendUserId",""+friendInfo.getUserId());
        params.put("userId",""+ AbSharedUtil.getInt(this,"userId"));
        params.put("status","1");
        abHttpUtil.post(AppConstant.urlFriendRequest, params, new AbStringHttpResponseListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(int statusCode, String content) {

                // The reply body is parsed into a BaseBean whose status picks between the success
                // branch and a toast carrying the server's info text.
                final BaseBean baseBean = AbJsonUtil.fromJson(content, BaseBean.class);

                if (baseBean.getStatus()){
                    // The button changes are posted through runOnUiThread so they run on the main
                    // thread whichever thread delivers the callback.
                    PersonalInfoActivity.this.runOnUiThread(new Runnable() {
                        // View.setBackground exists only from API level 16 (JELLY_BEAN), which
                        // this annotation marks.
                        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
                        @Override
                        public void run() {

                            AbToastUtil.showToast(getApplicationContext(), getResources().getString(R.string.send_successful));
                            addFriendButton.setBackground(getResources().
                                    getDrawable(R.drawable.button_yuanjiao_style_bound2));
                            // Disabling the button after a confirmed send stops the same request
                            // from being sent again from this screen.
                            addFriendButton.setEnabled(false);
                        }
                    });
                } else {
                    AbToastUtil.showToast(PersonalInfoActivity.this, baseBean.getInfo());
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                AbToastUtil.showToast(PersonalInfoActivity.this, "请求发送失败");
            }

            @Override
            public void onFinish() {
                // The isShowing check avoids dismissing a dialog that is already gone.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }
}
