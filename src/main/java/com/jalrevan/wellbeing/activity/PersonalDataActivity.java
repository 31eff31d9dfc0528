/*
 * Shows one user's profile, taken from the serialized FriendBaseBean in the launching intent. From
 * it the viewer can chat, send a friend request, edit a remark, toggle a VIP tag and a blacklist
 * switch, delete the friend, open the user's circle, report the user and, when opened from a
 * group, mute or unmute them. onCreate runs initView, initData and setListeners in that order,
 * because initData fills views that must already be found. Each server action posts through the
 * shared AbHttpUtil and updates the screen in its callbacks. The fields banned and banId are
 * shared by checkMuteStatus, muteMember and unmuteMember, and decide which request the ban row
 * sends.
 */
package com.jalrevan.wellbeing.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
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
import com.ab.util.AbStrUtil;
import com.ab.util.AbToastUtil;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.bean.BaseBean;
import com.jalrevan.wellbeing.bean.FriendBaseBean;
import com.jalrevan.wellbeing.chatui.ui.GroupDetailsActivity;
import com.jalrevan.wellbeing.fragment.HomeActivity;
import com.jalrevan.wellbeing.global.AppConstant;
import com.jalrevan.wellbeing.newfunction.bean.IsBanBean;
import com.jalrevan.wellbeing.utils.GlideImageLoader;
import com.jalrevan.wellbeing.view.LoadingDialog;

/**
 * 个人资料
 *
 */
public class PersonalDataActivity extends Activity implements View.OnClickListener {

    private TextView tvTitle, backView, tvName, fuluText, remarkText;
    private ImageView ivRight, vipIcon, blacklistIcon, ivIcon, vipBadge, banIcon;
    private ImageView ivImg1, ivImg2, ivImg3;
    private RelativeLayout topLayout, blacklistLayout, reportLayout, banLayout;
    private LinearLayout layout, peopleLayout;
    private Button sendMsgButton, btAdd;
    private TextView phoneText, addressText, topText;
    private LoadingDialog loading;

    private AbHttpUtil abHttpUtil = null;
    private FriendBaseBean friendInfo;
    private Intent intent;
    /**
     * Holds the shown user's id. It is passed to GuestCircleActivity and to the mute calls.
     */
    private int id = 0;// 人id
    private String name = "";
    /**
     * True only when the logged-in user id matches an entry in GroupDetailsActivity.adminUserIds.
     * Only then may the ban row change the mute state.
     */
    private boolean isGroupAdmin;
    /**
     * friendId gets the same user id as id and is used by the remark, VIP and delete requests.
     * vipState and isBlack hold 1 for on; setToggleIcon treats any other value as off.
     */
    private int friendId, vipState, isBlack;

    /**
     * banned mirrors the server's mute state shown by banIcon. banId is the mute record id that
     * checkMuteStatus reads, and unmuteMember needs it to lift the mute.
     */
    private boolean banned;
    private String banId;
    /**
     * A non-null groupId longer than one character marks the screen as opened from a group and
     * shows the ban row.
     */
    private String groupId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_data);
        initView();
        initData();
        setListeners();
    }

    public void initView() {
        tvTitle =findViewById(R.id.tv_title_topstyle);
        backView =findViewById(R.id.tv_back_topstyle);
        tvName = findViewById(R.id.data_tv_name);//名字
        remarkText =findViewById(R.id.data_tv_remark);//备注
        fuluText =findViewById(R.id.data_tv_fuluNum);
        ivRight =findViewById(R.id.tvright1);
        vipIcon =findViewById(R.id.data_iv_vip);
        ivImg1 =findViewById(R.id.data_iv_img1);
        ivImg2 =findViewById(R.id.data_iv_img2);
        ivImg3 =findViewById(R.id.data_iv_img3);
        blacklistIcon =findViewById(R.id.data_iv_blacklist);
        ivIcon =findViewById(R.id.data_iv_icon);
        sendMsgButton =findViewById(R.id.data_bt_sendMsg);
        vipBadge =findViewById(R.id.request_tv_maybe);
        layout =findViewById(R.id.ll_beizhu);
        peopleLayout =findViewById(R.id.ll_people1);
        blacklistLayout =findViewById(R.id.rl_black1);
        reportLayout =findViewById(R.id.rl_Report);
        phoneText =findViewById(R.id.tv_phone);
        addressText =findViewById(R.id.tv_adddress1);
        topLayout =findViewById(R.id.rl_zhiding);
        btAdd =findViewById(R.id.info_bt_addfriend1);
        topText = findViewById(R.id.tv_gborzd);
        banLayout = findViewById(R.id.rl_ban);
        banIcon = findViewById(R.id.iv_ban);
    }

    public void initData() {
        abHttpUtil = AbHttpUtil.getInstance(PersonalDataActivity.this);
        abHttpUtil.setTimeout(10000);
        // The loading dialog is used only around the delete request.
        loading = new LoadingDialog(this,R.style.HKDialog);
        tvTitle.setText("账号信息");
        intent =  getIntent();
        if(intent != null){
            groupId = intent.getStringExtra("groupId");
            friendInfo = (FriendBaseBean) intent.getSerializableExtra("info");

            //查看自己的资料时隐藏置顶和黑名单
            if(friendInfo.getUserId() == AbSharedUtil.getInt(this, "userId")){
                topLayout.setVisibility(View.GONE);
                blacklistLayout.setVisibility(View.GONE);
            }

            // An isfriend value of 0 means the user is not a friend. The contact details, the
            // blacklist row, the chat button and the right-hand delete icon are hidden, and only
            // the add button is shown.
            if (friendInfo.getIsfriend() == 0){
                phoneText.setVisibility(View.GONE);
                addressText.setVisibility(View.GONE);
                blacklistLayout.setVisibility(View.GONE);
                //点击添加按钮,向服务器发送好友申请
                btAdd.setVisibility(View.VISIBLE);
                sendMsgButton.setVisibility(View.GONE);
                ivRight.setVisibility(View.GONE);
            }else {
                btAdd.setVisibility(View.GONE);
                sendMsgButton.setVisibility(View.VISIBLE);
                ivRight.setVisibility(View.VISIBLE);
            }
            try {//来自群组置顶
                // A "hei" extra equal to 1008 relabels the pin row and hides the blacklist row.
                // The missing-extra default of 0 leaves both unchanged, and any exception here is
                // ignored.
                if(intent.getIntExtra("hei", 0) == 1008){
                    topText.setText("置顶显示");
                    blacklistLayout.setVisibility(View.GONE);
                }
            } catch (Exception e) {
            }

            // Runs after the friend check so that it overrides it. For your own profile with
            // isfriend 0, the phone and address hidden above become visible again, and the add
            // button, remark box and delete icon are hidden.
            if(friendInfo.getUserId() == AbSharedUtil.getInt(this, "userId")){
                btAdd.setVisibility(View.GONE);
                layout.setVisibility(View.GONE);//备注名字的框
                phoneText.setVisibility(View.VISIBLE);
                addressText.setVisibility(View.VISIBLE);
                ivRight.setVisibility(View.GONE);
            }

            id = friendInfo.getUserId();
            name = friendInfo.getUserName();
            friendId = friendInfo.getUserId();
            vipState = friendInfo.getIsVip();

            // A null phone or address shows a placeholder instead of the word null.
            if (friendInfo.getUserTel() == null) {
                phoneText.setText("联系电话 :暂无电话");
            } else {
                phoneText.setText("联系电话 :" + friendInfo.getUserTel());
            }
            if (friendInfo.getAddress() == null) {
                addressText.setText("联系地址 :暂无地址");
            } else {
                addressText.setText("联系地址 :" + friendInfo.getAddress());
            }
            if (vipState == 1) {
                vipBadge.setVisibility(View.VISIBLE);
            } else {
                vipBadge.setVisibility(View.GONE);
            }
            // The name line joins the real name and the nickname, for example realName "Li" with
            // nickname "Lee" gives "Li(昵称:Lee)".
            if (friendInfo.getNickName() == null) {
                tvName.setText(friendInfo.getRealName() + "(昵称:暂无)");
            } else {
                tvName.setText(friendInfo.getRealName() + "(昵称:"
                        + friendInfo.getNickName() + ")");
            }
            if (friendInfo.getUserAccount() != null) {
                fuluText.setText("福禄号：" + friendInfo.getUserAccount());
            } else {
                fuluText.setVisibility(View.GONE);
            }
            // The avatar is requested at 60 by 60 only for a non-empty photo URL; otherwise the
            // layout's default image stays.
            if (!AbStrUtil.isEmpty(friendInfo.getUserPhoto())) {
                GlideImageLoader.loadAvatar(this, friendInfo.getUserPhoto(), ivIcon, 60, 60);
            }
            isBlack = friendInfo.getIsBlack();
            try {//来自群组内置顶
                if(intent.getIntExtra("hei", 0) == 1008){
                    blacklistLayout.setVisibility(View.GONE);
                }
            } catch (Exception e) {
            }

            // Images fill ivImg1 to ivImg3 in list order. A list of two fills the first two slots,
            // and the third slot is loaded only when the list has exactly three entries.
            if (friendInfo.getItemImages()!=null) {
                if (friendInfo.getItemImages().size()>=1) {
                    GlideImageLoader.loadOverriddenImage(this, friendInfo.getItemImages().get(0), ivImg1);
                    if (friendInfo.getItemImages().size()>=2) {
                        GlideImageLoader.loadOverriddenImage(this, friendInfo.getItemImages().get(1), ivImg2);
                    }
                    if (friendInfo.getItemImages().size()==3) {
                        GlideImageLoader.loadOverriddenImage(this, friendInfo.getItemImages().get(2), ivImg3);
                    }
                }
            }

            // 其他群成员
            if (groupId != null && groupId.length() > 1) {
                banLayout.setVisibility(View.VISIBLE);
                for (String adminUserId : GroupDetailsActivity.adminUserIds) {
                    // Each admin id is parsed with Integer.parseInt, so a non-numeric entry throws
                    // NumberFormatException here.
                    if (AbSharedUtil.getInt(this, "userId") == Integer.parseInt(adminUserId)) {
                        isGroupAdmin = true;
                        break;
                    }
                }
                // Asynchronous: banned stays false and banId stays null until this check answers.
                checkMuteStatus(id + "", groupId);

            } else {//不是群友
                banLayout.setVisibility(View.GONE);
            }

        }
        // Runs even when the intent is null, in which case both toggles show the off icon from the
        // default 0 values.
        setToggleIcon(vipIcon, vipState);
        setToggleIcon(blacklistIcon, isBlack);
        backView.setVisibility(View.VISIBLE);
    }

    public void setListeners() {
        backView.setOnClickListener(this);
        vipIcon.setOnClickListener(this);
        blacklistIcon.setOnClickListener(this);
        ivRight.setOnClickListener(this);
        sendMsgButton.setOnClickListener(this);
        btAdd.setOnClickListener(this);
        layout.setOnClickListener(this);
        peopleLayout.setOnClickListener(this);
        reportLayout.setOnClickListener(this);
        banLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.data_bt_sendMsg:
                Intent intent = new Intent(PersonalDataActivity.this,
                        ChatActivity.class);
                intent.putExtra("userId", "" + friendInfo.getUserId());
                intent.putExtra("userName", friendInfo.getUserName());
                startActivity(intent);
                break;
            case R.id.data_iv_blacklist:
                // Flips isBlack between 1 and 0 and redraws the icon. Only the local field changes
                // in this branch.
                if (isBlack == 1) {
                    isBlack = 0;
                } else {
                    isBlack = 1;
                }
                setToggleIcon(blacklistIcon, isBlack);
                break;
            case R.id.data_iv_vip:
                // The badge and toggle change before the request is sent. updateVipState's failure
                // callback flips them back.
                if (vipState == 1) {
                    vipBadge.setVisibility(View.GONE);
                    vipState = 0;
                } else {
                    vipState = 1;
                    vipBadge.setVisibility(View.VISIBLE);
                }
                setToggleIcon(vipIcon, vipState);
                updateVipState(vipState);
                break;
            case R.id.tvright1:
                showDeleteDialog();
                break;
            case R.id.tv_back_topstyle:
                Intent intent1 = new Intent();
                // Result code 2 tells the caller the user left with the back button. Delete uses
                // code 1 instead.
                setResult(2, intent1);
                finish();
                break;
            case R.id.info_bt_addfriend1://点击添加按钮,向服务器发送好友申请
                sendFriendRequest();
                break;
            case R.id.ll_beizhu:
                Intent intent2 = new Intent(this, AlterTextActivity.class);
                // AlterTextActivity receives what=15 and the friend id. The new remark comes back
                // as the "nickName" extra, which onActivityResult reads.
                intent2.putExtra("what", 15);
                intent2.putExtra("uId", "" + friendId);
                startActivityForResult(intent2, 10000);
                break;
            case R.id.ll_people1:
                Intent intent3 = new Intent(PersonalDataActivity.this,
                        GuestCircleActivity.class);
                intent3.putExtra("from", 5);
                intent3.putExtra("id", id);
                intent3.putExtra("name", name);
                startActivity(intent3);
                break;
            case R.id.rl_Report:
                Intent reportIntent = new Intent(this, UserReportActivity.class);
                reportIntent.putExtra("reportUserId", "" + friendInfo.getUserId());
                startActivity(reportIntent);
                break;
            case R.id.rl_ban:
                // Non-admins only get a toast. Admins unmute using banId when banned is true;
                // otherwise they mute with times -1 and their own id as the operator.
                if (isGroupAdmin) {
                    if (banned) {
                        unmuteMember(banId);
                    } else {
                        // 禁言
                        muteMember(id + "", groupId, -1L, AbSharedUtil.getInt(this, "userId"));
                    }
                } else {
                    Toast.makeText(this, "您没有权限！", Toast.LENGTH_SHORT)
                            .show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any returned intent carrying "nickName" updates the
        // remark and the name line.
        if (data != null && data.getStringExtra("nickName") != null) {
            remarkText.setText(data.getStringExtra("nickName"));
            tvName.setText(friendInfo.getUserName() + "(昵称:"
                    + data.getStringExtra("nickName") + ")");
        }
    }

    //点击添加按钮,向服务器发送好友申请
    private void sendFriendRequest() {

        // Sends the pair of ids with status "1". On a true status the toast and the button change
        // run on the UI thread, and the add button is restyled and disabled so the request can't
        // be sent again from this screen. A false status shows the server's info text.
        AbRequestParams params = new AbRequestParams();

        //与"我"相关
        params.put("friendUserId", friendInfo.getUserId() + "");
        params.put("userId", AbSharedUtil.getInt(this, "userId") + "");
        params.put("status", "1");

        abHttpUtil.post(AppConstant.urlFriendRequest, params, new AbStringHttpResponseListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(int statusCode, String content) {
                BaseBean httpBase_Bean = AbJsonUtil.fromJson(content, BaseBean.class);
                if (httpBase_Bean.getStatus()){
                    runOnUiThread(new Runnable() {
                        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
                        @Override
                        public void run() {
                            AbToastUtil.showToast(getApplicationContext(), getResources().getString(R.string.send_successful));
                            btAdd.setBackground(getResources().getDrawable(R.drawable.button_yuanjiao_style_bound2));
                            btAdd.setEnabled(false);
                        }
                    });
                }else {
                    AbToastUtil.showToast(PersonalDataActivity.this, httpBase_Bean.getInfo());
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {

            }
        });
    }

    /**
     * A state of 1 shows the open icon and any other value shows the close icon, so for example
     * both 0 and 2 show close.
     */
    public void setToggleIcon(ImageView iv, int state) {
        if (state == 1) {
            iv.setImageDrawable(getResources().getDrawable(R.mipmap.open));
        } else {
            iv.setImageDrawable(getResources().getDrawable(R.mipmap.close));
        }
    }

    public void showDeleteDialog() {
        // Deletion takes two steps: a bottom-anchored, full-width sheet with a delete entry, then
        // a confirmation dialog. Only its OK button calls deleteFriend, and cancel just dismisses
        // it.
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setContentView(R.layout.delete_friend);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        TextView tv_delete = (TextView) window
                .findViewById(R.id.delete_tv_friend);
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                final AlertDialog dialog1 = new AlertDialog.Builder(PersonalDataActivity.this).create();
                dialog1.show();
                Window window1 = dialog1.getWindow();
                window1.setContentView(R.layout.do_delete);
                Button button1 = (Button) window1
                        .findViewById(R.id.delete_btn_cancel);
                button1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view1) {
                        dialog1.dismiss();
                    }
                });

                Button button2 = (Button) window1.findViewById(R.id.delete_btn_ok);
                button2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog1.dismiss();
                        deleteFriend();
                    }
                });

            }
        });

    }

    public Spannable highlightText(String content) {
        // Colours the whole string from index 0 to its length, for example "abc" gets spans 0 to
        // 3, in rgb(136, 48, 62).
        Spannable span = new SpannableString(content);
        span.setSpan(new ForegroundColorSpan(Color.rgb(136, 48, 62)), 0,
                span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    // 修改vip标签
    private void updateVipState(int vipState) {
        // The parameter shadows the field, which is why the failure path writes through
        // PersonalDataActivity.this. A success toasts the server's info whatever its status, while
        // a failure inverts the sent value back into the field: sending 1 and failing leaves
        // vipState 0 with the badge hidden.
        AbRequestParams params = new AbRequestParams();
        params.put("userId", AbSharedUtil.getInt(this, "userId") + "");
        params.put("friendUserId", friendId + "");
        params.put("isVip", vipState + "");
        abHttpUtil.post(AppConstant.urlUpdateVip,params, new AbStringHttpResponseListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(int statusCode, String content) {
                BaseBean httpBase_Bean = AbJsonUtil.fromJson(content, BaseBean.class);
                AbToastUtil.showToast(PersonalDataActivity.this, httpBase_Bean.getInfo());
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                PersonalDataActivity.this.vipState = vipState == 1 ? 0 : 1;
                vipBadge.setVisibility(PersonalDataActivity.this.vipState == 1 ? View.VISIBLE : View.GONE);
                setToggleIcon(vipIcon, PersonalDataActivity.this.vipState);
                AbToastUtil.showToast(PersonalDataActivity.this, "网络错误，请稍后重试");
            }
        });
    }

    // 删除好友
    private void deleteFriend() {
        // The loading dialog is shown in onStart and made non-cancellable by touch, then dismissed
        // in onFinish. On a true status the activity returns result code 1 with a HomeActivity
        // intent and finishes. The server's info is toasted either way, and a network failure
        // shows a retry message.
        AbRequestParams params = new AbRequestParams();
        params.put("userId", AbSharedUtil.getInt(this, "userId") + "");
        params.put("friendUserId", friendId + "");
        abHttpUtil.post(AppConstant.urlDeleteFriend,params, new AbStringHttpResponseListener() {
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
            public void onSuccess(int statusCode, String content) {
                BaseBean accessResponse = AbJsonUtil.fromJson(content,
                        BaseBean.class);
                if (accessResponse.getStatus()) {
                    Intent intent = new Intent(PersonalDataActivity.this, HomeActivity.class);
                    setResult(1, intent);
                    finish();
                }
                AbToastUtil.showToast(PersonalDataActivity.this, accessResponse.getInfo());
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                AbToastUtil.showToast(PersonalDataActivity.this, "网络错误，请稍后重试");
            }
        });
    }

    //在群组中禁言其他群成员
    public void muteMember(String peopleId, String groupId, long times, int operatorId) {
        // Creates a mute record for peopleId in groupId, with a fixed end-time string and the
        // times value sent as the timestamp. On success, when banned was false, the icon turns on
        // and checkMuteStatus is queried again, because banId is only set there and unmuteMember
        // needs it.
        AbRequestParams params = new AbRequestParams();
        params.put("userId", peopleId);
        params.put("groupId", groupId);
        params.put("etime", "2099-12-12 00:00:00");
        params.put("timestamp", times + "");
        params.put("operateUserId", operatorId + "");
        abHttpUtil.post(AppConstant.urlCreatGroupUserMuteRecord,params, new AbStringHttpResponseListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(int statusCode, String content) {
                BaseBean response = AbJsonUtil.fromJson(content,
                        BaseBean.class);
                if (response.getStatus()) {
                    if (!banned) {
                        banIcon.setImageResource(R.mipmap.open);
                        banned = true;
                        checkMuteStatus(peopleId, groupId);
                    } else {
                        banIcon.setImageResource(R.mipmap.close);
                        banned = false;
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {

            }
        });
    }

    //取消禁言某人
    public void unmuteMember(String banId) {
        // Deletes the mute record by its id. On a true status, banned and the icon return to off;
        // a false status or a failure leaves them unchanged.
        AbRequestParams params = new AbRequestParams();
        params.put("groupUserMuteId", banId);
        abHttpUtil.post(AppConstant.urlRemoveGroupUserMute,params, new AbStringHttpResponseListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(int statusCode, String content) {
                BaseBean response = AbJsonUtil.fromJson(content,
                        BaseBean.class);
                if (response.getStatus()) {
                    banIcon.setImageResource(R.mipmap.close);
                    banned = false;
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {

            }
        });
    }

    //检查该群友是否被禁言
    public void checkMuteStatus(String userId, String groupId) {
        // Uses GET. A true status means the member is muted, so the icon turns on and the record
        // id is stored, for example id 42 becomes banId "42". Any other status clears banned.
        AbRequestParams params = new AbRequestParams();
        params.put("userId", userId);
        params.put("groupId", groupId);
        abHttpUtil.get(AppConstant.urlGetGroupUserIsNotMute,params, new AbStringHttpResponseListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(int statusCode, String content) {
                IsBanBean accessResponse = AbJsonUtil.fromJson(content,
                        IsBanBean.class);
                if (accessResponse.isStatus()) {
                    banIcon.setImageResource(R.mipmap.open);
                    banned = true;
                    banId = "" + accessResponse.getData().getId();
                } else {
                    banIcon.setImageResource(R.mipmap.close);
                    banned = false;
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the loading dialog in case the activity is destroyed while the delete request
        // is still running, so its window isn't left attached to a dead activity.
        if (loading != null){
            loading.dismiss();
        }
    }
}
