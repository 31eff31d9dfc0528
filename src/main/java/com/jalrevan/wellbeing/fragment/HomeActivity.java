/*
 * Runs the app's main screen. A bottom tab bar and a two-button top switch swap fragments inside
 * one container, and the activity also runs background work for the signed-in user. On create it
 * requests permissions, starts a single location fix that is uploaded to the server, binds views,
 * shows the home fragment, checks for a newer APK, sets the push alias, registers a local
 * group-change receiver and fetches red-point counts. Each resume re-syncs chat groups, checks
 * session expiry and refreshes the unread badge; for a logged-in user it also pulls friends,
 * groups and families into the chat contact cache and checks for a newcomer red envelope. The
 * red-envelope flow shares the fields type, hasPendingRedEnvelope and two record ids across
 * popups, window-focus checks and the share callback, which claims an envelope only after a
 * successful share.
 */
package com.jalrevan.wellbeing.fragment;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbAppUtil;
import com.ab.util.AbJsonUtil;
import com.ab.util.AbSharedUtil;
import com.ab.util.AbStrUtil;
import com.ab.util.AbToastUtil;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMPushConfigs;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.exceptions.HyphenateException;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.activity.AddGuestsActivity;
import com.jalrevan.wellbeing.activity.CreateFamilyAcitvity;
import com.jalrevan.wellbeing.activity.LoginRegisterActivity;
import com.jalrevan.wellbeing.bean.ConfirmedMemberBean;
import com.jalrevan.wellbeing.bean.ConnUsInfo;
import com.jalrevan.wellbeing.bean.FamilyBean;
import com.jalrevan.wellbeing.bean.FriendListBean;
import com.jalrevan.wellbeing.bean.GroupBean;
import com.jalrevan.wellbeing.bean.MyUserInfo;
import com.jalrevan.wellbeing.bean.RedPointBean;
import com.jalrevan.wellbeing.bean.SystemInfo;
import com.jalrevan.wellbeing.bean.TreeElement;
import com.jalrevan.wellbeing.chatui.ChatHelper;
import com.jalrevan.wellbeing.global.AppConstant;
import com.jalrevan.wellbeing.newfunction.anim.AnimationListener;
import com.jalrevan.wellbeing.newfunction.anim.Rotate3dAnimation;
import com.jalrevan.wellbeing.newfunction.api.RedEnvelopeApi;
import com.jalrevan.wellbeing.newfunction.bean.ClickNewRedEnvelopeBean;
import com.jalrevan.wellbeing.newfunction.bean.ClickOpenRedEnvelopeBean;
import com.jalrevan.wellbeing.newfunction.bean.HaveNewRedEnvelopeBean;
import com.jalrevan.wellbeing.newfunction.bean.IsHaveProgramBean;
import com.jalrevan.wellbeing.newfunction.bean.ReceiveNewRedEnvelopeBean;
import com.jalrevan.wellbeing.newfunction.bean.ReceiveOpenRedEnvelopeBean;
import com.jalrevan.wellbeing.newfunction.bean.SignatureBean;
import com.jalrevan.wellbeing.newfunction.bean.UserSignBean;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.customview.CalendarList;
import com.jalrevan.wellbeing.newfunction.fragment.home.HomeUrGradeFragment;
import com.jalrevan.wellbeing.newfunction.receiver.NetBroadcastReceiver;
import com.jalrevan.wellbeing.newfunction.util.DateUtil;
import com.jalrevan.wellbeing.newfunction.util.NetworkUtil;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;
import com.jalrevan.wellbeing.permissions.PermissionCallback;
import com.jalrevan.wellbeing.permissions.PermissionManager;
import com.jalrevan.wellbeing.updateapp.AppUpdater;
import com.jalrevan.wellbeing.utils.GlideImageLoader;
import com.jalrevan.wellbeing.utils.ImageUrlResolver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 主页
 */
public class HomeActivity extends FragmentActivity implements View.OnClickListener, NetBroadcastReceiver.NetChangeListener {
    /**
     * Static handle to the live instance as a network-change listener. onCreate sets it, and
     * onDestroy clears it only if it still points at this instance, so destroying an older
     * activity never wipes a newer one's registration.
     */
    public static NetBroadcastReceiver.NetChangeListener evevt;
    //底部Tab
    private TextView inheritTab;
    private TextView findTab;//发现
    private TextView message;//音信
    /**
     * Static so that the static setRedPoint can reach it. It is bound in initView, so setRedPoint
     * must not run before this activity's initView has run.
     */
    private static TextView redPointView;
    private TextView saloonTab;//会客厅
    private TextView meTab;
    //顶部Tab
    private TextView topFamilyTab;
    private TextView topMeTab;
    private TextView title;//标题
    private TextView rightText;//右边文本
    private static TextView badgeView;
    /**
     * Unread chat badge on the message tab. onResume and the two refreshUnreadBadge methods show
     * or hide it from the count returned by getUnreadCount.
     */
    private TextView messageBadge; // 未读消息角标
    private TextView shareNumber;   //分享页面的用户账号
    private LinearLayout topRightLayout;
    //fragment
    private Fragment homeFragment;
    private Fragment newFamilyFragment;
    private Fragment meFragment;
    private Fragment family5Fragment;
    private Fragment messageFragment;
    private Fragment saloonFragment;
    private Fragment findFragment;
    private Fragment spareFragment;
    private Fragment reservedFragment;
    private Fragment standbyFragment;
    private ImageView ivRight;
    private int pageIndex = 1;
    private RelativeLayout topBar;
    private AbHttpUtil abHttpUtil;
    private FrameLayout sharePager;
    private ImageView userPhotoView;
    private TextView shareUsername;
    private CalendarList calendarList;
    private TextView signTitleText;
    private TextView signDaysText;
    /**
     * Last location fix, stored as strings that LocationReceiver writes before each upload. Both
     * stay empty until the first fix arrives.
     */
    private String lat = "";
    private String lng = "";
    public LocationClient locationClient = null;
    /**
     * Created when the field is initialised, so onCreate can register it with the location client
     * before calling start().
     */
    public BDLocationListener locationListener = new HomeActivity.LocationReceiver();
    /**
     * When true, a positive unread count does not show the badge, but a zero count still hides it.
     * Clicking the top me tab sets it back to false.
     */
    private boolean redPointHidden = false; // 为 true 时不显示未读消息角标
    /**
     * Step counter for the red-envelope flow. checkNewRedEnvelope advances it when the server
     * replies, and onWindowFocusChanged acts only when it equals 1 and then advances it again.
     * Closing or sharing the newcomer gift sets it back to 1, so the next focus change runs the
     * daily program-envelope check.
     */
    private int type = 0;
    /**
     * Popups that are currently open. Each show method dismisses and replaces an existing one, and
     * the share callback and onActivityResult dismiss them and set them to null.
     */
    private PopupWindow newPeopleGiftPopup = null;
    private PopupWindow programGiftPopup = null;
    /**
     * 消息监听器
     */
    EMMessageListener messageListener = new EMMessageListener() {

        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            //收到消息
            refreshUnreadBadgeOnUi();
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
            //收到透传消息
        }

        @Override
        public void onMessageRead(List<EMMessage> messages) {
            //收到已读回执
        }

        @Override
        public void onMessageDelivered(List<EMMessage> message) {
            //收到已送达回执
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {
            //消息状态变动
        }
    };
    /**
     * 第一次按下返回键时间
     */
    private long lastBackPressTime = 0;
    /**
     * Set together with groupChangedReceiver in registerGroupReceiver and read again by
     * unregisterGroupReceiver.
     */
    private LocalBroadcastManager localBroadcastManager;
    private BroadcastReceiver groupChangedReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // The static listener handle points at this instance from here until onDestroy.
        evevt = this;
        /**
         * 请求权限
         */
        requestPermissions();

        // The listener is registered and the options are applied before start(), so the single fix
        // set up in configureLocationClient reaches LocationReceiver, which uploads it.
        locationClient = new LocationClient(this);
        // 注册位置监听器
        locationClient.registerLocationListener(locationListener);
        // 配置定位SDK参数
        configureLocationClient();
        //开始定位
        locationClient.start();
        // initView must run first, because initData hides topBar and showRightText touches title
        // and rightText, all of which are bound there. initData must come before loadSystemInfo
        // because it creates abHttpUtil, which every AbHttpUtil request uses.
        initView();
        initData();
        // Hides the title and shows the top-right layout with empty text.
        showRightText("");
        initListeners();
        loadSystemInfo();//获取最新apk的版本信息
        // Resumes push delivery, which the re-login path in onResume stops.
        JPushInterface.resumePush(this);
        // A stored userId of 0 means there is no user, so no alias is set. Otherwise the alias is
        // the userId as a decimal string, and the result callback ignores its outcome.
        if (AbSharedUtil.getInt(this, "userId") != 0) {
            JPushInterface.setAlias(getApplicationContext(), AbSharedUtil.getInt(this, "userId") + "", new TagAliasCallback() {
                @Override
                public void gotResult(int i, String s, Set<String> set) {

                }
            });
        }

        // Registered here and unregistered in onDestroy, so the receiver lives exactly as long as
        // the activity.
        registerGroupReceiver();
        // Keeps the chat client's push configuration in the pushConfigs field.
        pushConfigs = EMClient.getInstance().pushManager().getPushConfigs();
        // Copies the stored name, id and photo into the chat profile before any conversation
        // screen reads them.
        refreshChatUserInfo();
        if (AbSharedUtil.getString(this, "userPhoto") != null) {
            GlideImageLoader.loadAvatar(this, AbSharedUtil.getString(this, "userPhoto"), userPhotoView, 40, 40);
        }
        shareNumber.setText(AbSharedUtil.getString(this, "userAccount"));
        // Falls back to the label 用户 when no user name is stored.
        shareUsername.setText(AbSharedUtil.getString(this, "userName") == null ? "用户" : AbSharedUtil.getString(this, "userName"));
        // Fetches red-point counts for the family, group and friend lists, then shows or hides
        // redPointView.
        loadRedPoint(AbSharedUtil.getInt(this, "userId"));
    }

    /**
     * 刷新用户的昵称和头像
     */
    private void refreshChatUserInfo() {
        updateChatUserInfo();
    }

    /**
     * Renders a view into a new RGB_565 bitmap of the view's current width and height, on a white
     * background. The view must already be laid out with a non-zero size, because
     * Bitmap.createBitmap rejects zero dimensions.
     */
    private Bitmap captureView(View view) {
        int width = view.getWidth();
        int height = view.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        // Places the view at the origin so that draw paints it at the bitmap's top-left corner.
        view.layout(0, 0, width, height);
        view.draw(canvas);
        return bitmap;
    }
    /**
     * 更改用户昵称还有头像
     */
    private void updateChatUserInfo() {
        // Sets the chat nickname to the stored user name, or to "" when none is stored. It sets
        // the chat user name to the userId and the avatar to AppConstant.httpsHost followed by the
        // stored photo path. connect() sets the same values after login but checks the name only
        // for null.
        ChatHelper.getInstance().getUserProfileManager().setCurrentUserNick(android.text.TextUtils.isEmpty(AbSharedUtil.getString(this, "userName")) ? "" : AbSharedUtil.getString(this, "userName"));
        ChatHelper.getInstance().setCurrentUserName(AbSharedUtil.getInt(this, "userId") + "");
        ChatHelper.getInstance().getUserProfileManager().setCurrentUserAvatar(AppConstant.httpsHost + AbSharedUtil.getString(this, "userPhoto"));

    }

    /**
     * 注册群变动接收器
     */
    private void registerGroupReceiver() {
        // LocalBroadcastManager delivers only inside this process and on the main thread. That is
        // why onReceive can change messageBadge directly through refreshUnreadBadge instead of the
        // runOnUiThread variant.
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action_group_changed");
        groupChangedReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                refreshUnreadBadge();
            }
        };
        localBroadcastManager.registerReceiver(groupChangedReceiver, intentFilter);
    }

    /**
     * 解除群变动接收器
     */
    private void unregisterGroupReceiver() {
        // Relies on registerGroupReceiver having set both fields.
        localBroadcastManager.unregisterReceiver(groupChangedReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //同步服务器群聊
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    EMClient.getInstance().groupManager().getJoinedGroupsFromServer();
                } catch (HyphenateException e) {
                    e.printStackTrace();
                }
            }
        }).start();
        // Called on the main thread right after the thread starts, so it does not wait for the
        // server sync above to finish.
        EMClient.getInstance().groupManager().getAllGroups();
        // The listener is added on every resume and removed only in onDestroy.
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
        // Sets the badge straight from the current count, without the redPointHidden check that
        // refreshUnreadBadge applies.
        if (getUnreadCount() > 0) {
            messageBadge.setVisibility(View.VISIBLE);
        } else {
            messageBadge.setVisibility(View.GONE);
        }
        // The value under "usetime" is compared with the current time in milliseconds. When it is
        // at or before now, the session counts as expired and a dialog that cannot be cancelled
        // forces a choice between logging in again and exiting.
        if (AbSharedUtil.getLong(this, "usetime") <= System.currentTimeMillis()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("登录已过期，请重新登录!");
            builder.setPositiveButton("重新登录", new DialogInterface.OnClickListener() {
                // The re-login path stops push, clears the default preferences, logs out of chat
                // without waiting for the callbacks, clears the preferences again, opens the login
                // screen and finishes this activity.
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    //停止推送
                    JPushInterface.stopPush(getApplicationContext());
                    //清除本地数据
                    AbSharedUtil.getDefaultSharedPreferences(HomeActivity.this).edit().clear().commit();
                    //退出聊天服务器
                    EMClient.getInstance().logout(true, new EMCallBack() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError(int i, String s) {

                        }

                        @Override
                        public void onProgress(int i, String s) {

                        }
                    });
                    //清除本地数据
                    AbSharedUtil.getDefaultSharedPreferences(HomeActivity.this).edit().clear().commit();
                    startActivity(new Intent(HomeActivity.this, LoginRegisterActivity.class));
                    finish();
                }
            });
            builder.setNegativeButton("退出", new DialogInterface.OnClickListener() {
                // The exit path clears the preferences, finishes this activity and broadcasts
                // ExitApp, so that other activities registered for that action can close as well.
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    AbSharedUtil.getDefaultSharedPreferences(HomeActivity.this).edit().clear().commit();
                    dialog.dismiss();
                    finish();
                    exitApp();
                }
            });
            builder.setCancelable(false);
            builder.show();
        }
        // Blanks the right-hand text once the new-family fragment exists and the "create" flag is
        // set.
        if (newFamilyFragment != null) {
            if (AbSharedUtil.getBoolean(this, "create", false)) {
                showRightText("");
            }
        }
        // These syncs run only for a logged-in user. Each call is asynchronous, so the results
        // reach the chat contact cache and the preferences in whatever order the replies arrive.
        if (AbSharedUtil.getBoolean(this, "isLogin", false)) {
            getFriendList();
            syncGroupList();
            syncFamilyList();
            checkNewRedEnvelope(AbSharedUtil.getInt(this, "userId"));
        }
    }

    /**
     * 同步好友列表
     */
    private void getFriendList() {
        // Posts the stored userId to the friend-list URL. On a true status the chat contacts are
        // reset and rebuilt from the friends, each keyed by userId with its initial letter,
        // resolved avatar URL and nickname.
        AbRequestParams params = new AbRequestParams();
        params.put("userId", AbSharedUtil.getInt(this, "userId") + "");
        abHttpUtil.post(AppConstant.urlGetFriendList, params, new AbStringHttpResponseListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {

            }


            @Override
            public void onSuccess(int statusCode, String content) {
                try {
                    FriendListBean fiendListBean = AbJsonUtil.fromJson(content, FriendListBean.class);
                    if (fiendListBean.getStatus()) {
                        // The reset happens before the list size is checked, so a successful empty
                        // response leaves the contacts cleared and sends no sync notification.
                        ChatHelper.getInstance().resetContacts();
                        List<EaseUser> easeUsers = new ArrayList<>();
                        for (FriendListBean data : fiendListBean.getData()) {
                            EaseUser user = new EaseUser(String.valueOf(data.getUserId()));
                            EaseCommonUtils.setUserInitialLetter(user);
                            user.setAvatar(ImageUrlResolver.resolveImageUrl(data.getUserPhoto()));
                            user.setNickname(data.getUserName());
                            easeUsers.add(user);
                        }
                        // Contacts are stored, marked as synced and listeners are notified only
                        // when at least one friend came back. Any exception while parsing or
                        // building the list is swallowed, and request failures are ignored.
                        if (easeUsers.size() > 0) {
                            ChatHelper.getInstance().updateContactList(easeUsers);
                            ChatHelper.getInstance().getModel().setContactSynced(true);
                            ChatHelper.getInstance().notifyContactsSyncListener(true);
                        }
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {

            }
        });
    }

    /**
     * 同步群组列表
     */
    private void syncGroupList() {
        // Posts the userId to the group-list URL. Each group becomes a chat contact keyed by
        // groupId, with an avatar URL formed by prefixing AppConstant.httpsHost to its image path.
        // Unlike getFriendList, it does not call resetContacts first.
        AbRequestParams params = new AbRequestParams();
        params.put("userId", "" + AbSharedUtil.getInt(this, "userId"));
        abHttpUtil.post(AppConstant.urlGetGroupByUserId, params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                // Parsing happens before the try block, so only the status check and the list
                // handling are covered by the catch.
                GroupBean friendList = AbJsonUtil.fromJson(content, GroupBean.class);
                try {
                    if (friendList.getStatus()) {
                        List<EaseUser> easeUsers = new ArrayList<>();
                        for (GroupBean groupBean : friendList.getData()) {
                            EaseUser user = new EaseUser(String.valueOf(groupBean.getGroupId()));
                            EaseCommonUtils.setUserInitialLetter(user);
                            user.setAvatar(AppConstant.httpsHost + groupBean.getImage());
                            user.setNickname(groupBean.getName());
                            easeUsers.add(user);
                        }
                        if (easeUsers.size() > 0) {
                            //加载联系人数据到内存中
                            ChatHelper.getInstance().updateContactList(easeUsers);
                            //通知联系人列表更新
                            ChatHelper.getInstance().getModel().setContactSynced(true);
                            ChatHelper.getInstance().notifyContactsSyncListener(true);
                        }
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 同步家族列表
     */
    private void syncFamilyList() {
        // Posts the userId to the family-info URL. Each family is added to the chat contacts under
        // its groupId. The same response decides which family is stored as the default selection
        // and which admin ids go into currentAdminList.
        AbRequestParams params = new AbRequestParams();
        params.put("userId", "" + AbSharedUtil.getInt(this, "userId"));
        abHttpUtil.post(AppConstant.urlGetJiazuInfo, params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                FamilyBean familyList = AbJsonUtil.fromJson(content, FamilyBean.class);
                try {
                    if (familyList.getStatus()) {
                        List<EaseUser> easeUsers = new ArrayList<>();
                        FamilyBean myFamily = null;
                        boolean isMyFamily = false;
                        for (FamilyBean familyBean : familyList.getData()) {
                            EaseUser user = new EaseUser(String.valueOf(familyBean.getGroupId()));
                            EaseCommonUtils.setUserInitialLetter(user);
                            user.setAvatar(AppConstant.httpsHost + familyBean.getJiazuIcon());
                            user.setNickname(familyBean.getName());
                            easeUsers.add(user);
                            // A family whose owner userId equals the stored userId is the user's
                            // own family. If several families match, the last one wins.
                            if (familyBean.getUserId() == AbSharedUtil.getInt(HomeActivity.this, "userId")) {
                                //这个家族是我的

                                myFamily = familyBean;
                                isMyFamily = true;
                            }

                            // For the family already chosen as the default, stores its admin ids
                            // joined with trailing commas, plus its name. For example, admins 12
                            // and 30 give "12,30,". The owner's id is not appended on this path.
                            if (AbSharedUtil.getInt(HomeActivity.this, "defaultSelectJiazu") == familyBean.getJiazuId()) {
                                String currentAdminList = "";
                                if (familyBean.getAdminList() != null && familyBean.getAdminList().size() > 0) {
                                    for (ConfirmedMemberBean confirmedMemberBean : familyBean.getAdminList()) {
                                        currentAdminList += confirmedMemberBean.getUserId() + ",";
                                    }
                                }
                                AbSharedUtil.putString(HomeActivity.this, "currentAdminList", currentAdminList);
                                //当前所在的家族名称
                                AbSharedUtil.putString(HomeActivity.this, "familyName", familyBean.getName());
                            }
                        }

                        // When the user owns a family, both jiazuIdnewnochange and jiazuIdnew are
                        // set to its jiazuId before the checks below. The second check therefore
                        // compares the default against this same family.
                        if (isMyFamily) {
                            AbSharedUtil.putInt(HomeActivity.this, "jiazuIdnewnochange", myFamily.getJiazuId());
                            AbSharedUtil.putInt(HomeActivity.this, "jiazuIdnew", myFamily.getJiazuId());
                            // A default of 0 means nothing has been chosen yet, so the user's own
                            // family becomes the default. Its admin list then gets the owner's id
                            // appended: admins 12 and 30 with owner 5 give "12,30,5,".
                            if (AbSharedUtil.getInt(HomeActivity.this, "defaultSelectJiazu") == 0) {
                                //说明当前用户没有保存的有默认家族，那就迁移过来
                                AbSharedUtil.putInt(HomeActivity.this, "defaultSelectJiazu", myFamily.getJiazuId());
                                String currentAdminList = "";
                                if (myFamily.getAdminList() != null && myFamily.getAdminList().size() > 0) {
                                    for (ConfirmedMemberBean confirmedMemberBean : myFamily.getAdminList()) {
                                        currentAdminList += confirmedMemberBean.getUserId() + ",";
                                    }
                                }
                                currentAdminList += myFamily.getUserId() + ",";
                                AbSharedUtil.putString(HomeActivity.this, "currentAdminList", currentAdminList);
                            }

                            // Runs after the block above. If the default was just set to the
                            // user's own family, this rebuilds the same list. If an existing
                            // default already equals the own family, it overwrites the list
                            // written in the loop with one that includes the owner.
                            if (AbSharedUtil.getInt(HomeActivity.this, "defaultSelectJiazu") == AbSharedUtil.getInt(HomeActivity.this, "jiazuIdnewnochange")) {
                                AbSharedUtil.putInt(HomeActivity.this, "defaultSelectJiazu", myFamily.getJiazuId());
                                String currentAdminList = "";
                                if (myFamily.getAdminList() != null && myFamily.getAdminList().size() > 0) {
                                    for (ConfirmedMemberBean confirmedMemberBean : myFamily.getAdminList()) {
                                        currentAdminList += confirmedMemberBean.getUserId() + ",";
                                    }
                                }
                                currentAdminList += myFamily.getUserId() + ",";
                                AbSharedUtil.putString(HomeActivity.this, "currentAdminList", currentAdminList);
                            }
                        } else {
                            // When the user owns no family, the first returned family becomes the
                            // default only if none is stored yet. Its admin list is written only
                            // when it has admins; otherwise any earlier currentAdminList is left
                            // in place.
                            if (familyList.getData() != null && familyList.getData().size() > 0) {
                                if (AbSharedUtil.getInt(HomeActivity.this, "defaultSelectJiazu") == 0) {
                                    AbSharedUtil.putInt(HomeActivity.this, "defaultSelectJiazu", familyList.getData().get(0).getJiazuId());
                                    AbSharedUtil.putInt(HomeActivity.this, "jiazuIdnew", familyList.getData().get(0).getJiazuId());
                                    if (familyList.getData().get(0).getAdminList() != null && familyList.getData().get(0).getAdminList().size() > 0) {
                                        String currentAdminList = "";
                                        for (ConfirmedMemberBean confirmedMemberBean : familyList.getData().get(0).getAdminList()) {
                                            currentAdminList += confirmedMemberBean.getUserId() + ",";
                                        }
                                        AbSharedUtil.putString(HomeActivity.this, "currentAdminList", currentAdminList);
                                    }
                                }
                            }
                        }

                        // Families are merged into the chat contacts only when at least one came
                        // back.
                        if (easeUsers.size() > 0) {
                            //加载联系人数据到内存中
                            ChatHelper.getInstance().updateContactList(easeUsers);
                            //通知联系人列表更新
                            ChatHelper.getInstance().getModel().setContactSynced(true);
                            ChatHelper.getInstance().notifyContactsSyncListener(true);
                        }
                    } else {
                        // A false status clears the default family, the own-family id and the
                        // admin list. jiazuIdnew and familyName keep their previous values.
                        AbSharedUtil.putString(HomeActivity.this, "currentAdminList", "");
                        AbSharedUtil.putInt(HomeActivity.this, "defaultSelectJiazu", 0);
                        AbSharedUtil.putInt(HomeActivity.this, "jiazuIdnewnochange", 0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }
        });
    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * 注销，解绑定
     */

    @Override
    protected void onDestroy() {
        // Teardown mirrors onCreate and onResume. The static listener is cleared only if it still
        // points here, the group receiver and the chat listener are removed, and the location
        // listener is detached before the client stops.
        super.onDestroy();
        if (evevt == this) {
            evevt = null;
        }
        unregisterGroupReceiver();
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
        locationClient.unRegisterLocationListener(locationListener);
        locationClient.stop();
    }

    /**
     * Posts the work through runOnUiThread, so the badge always changes on the main thread,
     * whichever thread the chat listener calls from.
     */
    public void refreshUnreadBadgeOnUi() {
        // 确保在UI线程中执行
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int unreadCount = getUnreadCount();
                if (unreadCount > 0) {
                    // 未被隐藏时显示
                    if (!redPointHidden) {
                        messageBadge.setVisibility(View.VISIBLE);
                    }
                } else {
                    messageBadge.setVisibility(View.GONE);
                }
            }
        });
    }


    /**
     * Same badge logic, but run on the caller's thread. Because it changes a view, it must be
     * called on the main thread, as the local group receiver does.
     */
    public void refreshUnreadBadge() {
        int unreadCount = getUnreadCount();

        if (unreadCount > 0) {
            // 未被隐藏时显示
            if (!redPointHidden) {
                messageBadge.setVisibility(View.VISIBLE);
            }
        } else {
            messageBadge.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the total unread count minus the unread messages held in chat rooms, so chat rooms
     * never light the badge. For example, 7 unread messages overall, 3 of them in one chat room,
     * gives 4.
     */
    public int getUnreadCount() {
        // 获取未读消息总数
        int unreadMsgsCount = EMClient.getInstance().chatManager().getUnreadMsgsCount();

        // 减去所有聊天室的未读消息数
        for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
            if (conversation.getType() == EMConversation.EMConversationType.ChatRoom) {
                unreadMsgsCount -= conversation.getUnreadMsgCount();
            }
        }
        return unreadMsgsCount;
    }

    /**
     * 配置定位SDK参数
     */
    private void configureLocationClient() {
        // These options are applied before locationClient.start() in onCreate. A successful upload
        // in uploadLocation also stops the client.
        LocationClientOption option = new LocationClientOption();

        //可选，设置定位模式
        //LocationMode.Hight_Accuracy：高精度；
        //LocationMode. Battery_Saving：低功耗；
        //LocationMode. Device_Sensors：仅使用设备；
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);

        //可选，设置返回经纬度坐标类型
        //gcj02：国测局坐标；
        //bd09ll：百度经纬度坐标；
        //bd09：百度墨卡托坐标；
        option.setCoorType("bd09ll");

        //可选，设置发起定位请求的间隔，int类型，单位ms
        //如果设置为0，则代表单次定位，即仅定位一次
        option.setScanSpan(0);

        //可选，设置是否需要地址信息
        option.setIsNeedAddress(true);

        //可选，设置是否使用gps
        option.setOpenGps(true);

        //可选，设置是否当GPS有效时按照1S/1次频率输出GPS结果
        option.setLocationNotify(true);

        //可选，设置是否需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到
        option.setIsNeedLocationDescribe(true);

        //可选，设置是否需要POI结果，可以在BDLocation.getPoiList里得到
        option.setIsNeedLocationPoiList(true);

        //可选，设置是否在stop的时候杀死定位服务进程
        option.setIgnoreKillProcess(false);

        locationClient.setLocOption(option);
    }

    @Override
    public void onNetChange(int netMobile) {
        // Wi-Fi and mobile connections are handled the same way: a toast, then the update check
        // and the friend, group and family syncs run again. A lost connection only shows a toast,
        // and any other value is ignored.
        if (netMobile == NetworkUtil.NETWORK_WIFI) {
            AbToastUtil.showToast(this, "网络已连接");
            loadSystemInfo();
            getFriendList();
            syncGroupList();
            syncFamilyList();
        } else if (netMobile == NetworkUtil.NETWORK_MOBILE) {
            AbToastUtil.showToast(this, "网络已连接");
            loadSystemInfo();
            getFriendList();
            syncGroupList();
            syncFamilyList();
        } else if (netMobile == NetworkUtil.NETWORK_NONE) {
            AbToastUtil.showToast(this, "网络链接已断开");
        }

    }

    /**
     * 检测版本更新
     */
    private void loadSystemInfo() {
        // Sends a GET to the system-info URL. On a true status, the cached response for that URL
        // is replaced with the new body before the version check runs. Failures are ignored.
        abHttpUtil.get(AppConstant.urlGetSystemInfoV2, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                SystemInfo systemInfo = AbJsonUtil.fromJson(content, SystemInfo.class);
                if (systemInfo != null && systemInfo.getStatus()) {
                    AppConstant.removeCache(AppConstant.urlGetSystemInfoV2);
                    AppConstant.putCache(AppConstant.urlGetSystemInfoV2, content);
                    checkVersionUpdate(systemInfo);
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Created lazily the first time an update is needed, then reused. onActivityResult calls
     * installApk on it for request code 10086.
     */
    AppUpdater appUpdater;

    /**
     * 检查版本更新
     *
     * @param sysInfo
     */
    private void checkVersionUpdate(SystemInfo sysInfo) {
        // Values from the first data entry go to the about-us and contact holders before any
        // version check, so they refresh even when no update follows.
        if (sysInfo != null && sysInfo.getStatus()) {
            String currentVersion = AbAppUtil.getPackageInfo(this).versionName;
            String newVersion = sysInfo.getData().get(0).getSystemVersionForAndroid();
            String newApkURL = sysInfo.getData().get(0).getInstallPathForAndroid();
            MyUserInfo.setImagelink(sysInfo.getData().get(0).getAboutUsImage());
            ConnUsInfo.setConnectPhone(sysInfo.getData().get(0).getTelephone());
            ConnUsInfo.setConnectEmail(sysInfo.getData().get(0).getEmail());
            ConnUsInfo.setApkVersion(sysInfo.getData().get(0).getSystemVersionForAndroid());
            //如果无法读取版本号，则不升级
            if (!AbStrUtil.isEmpty(newVersion)) {
                //版本号相同不升级
                if (!currentVersion.equals(newVersion)) {
                    //apk地址不是以apk结尾，则不升级
                    if (newApkURL.endsWith(".apk")) {
                        // Versions are compared as dot-separated integers: major, then minor, then
                        // patch. The updater runs only when the new version is strictly higher.
                        // For example, 1.2.3 against 1.3.0 updates at the minor step, 1.2.1 does
                        // nothing, and 2.0.0 against 1.9.9 fails the major check. A third part is
                        // read only when major and minor are equal.
                        String[] current = currentVersion.split("\\.");
                        String[] newVErsions = newVersion.split("\\.");
                        if (Integer.parseInt(current[0]) <= Integer.parseInt(newVErsions[0])) {
                            if (Integer.parseInt(current[0]) == Integer.parseInt(newVErsions[0])) {
                                if (Integer.parseInt(current[1]) <= Integer.parseInt(newVErsions[1])) {
                                    if (Integer.parseInt(current[1]) == Integer.parseInt(newVErsions[1])) {
                                        if (Integer.parseInt(current[2]) < Integer.parseInt(newVErsions[2])) {
                                            // Whichever branch creates or reuses appUpdater, it
                                            // receives the APK URL and both version strings.
                                            if (appUpdater == null) {
                                                appUpdater = new AppUpdater(this);
                                                appUpdater.checkUpdate(newApkURL, currentVersion, newVersion);
                                            } else {
                                                appUpdater.checkUpdate(newApkURL, currentVersion, newVersion);
                                            }
                                        }
                                    } else {
                                        if (appUpdater == null) {
                                            appUpdater = new AppUpdater(this);
                                            appUpdater.checkUpdate(newApkURL, currentVersion, newVersion);
                                        } else {
                                            appUpdater.checkUpdate(newApkURL, currentVersion, newVersion);
                                        }
                                    }
                                }
                            } else {
                                if (appUpdater == null) {
                                    appUpdater = new AppUpdater(this);
                                    appUpdater.checkUpdate(newApkURL, currentVersion, newVersion);
                                } else {
                                    appUpdater.checkUpdate(newApkURL, currentVersion, newVersion);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Push settings read from the chat client in onCreate.
     */
    EMPushConfigs pushConfigs;

    /**
     * 登录聊天服务器
     */
    public void connect() {
        // Logs in to the chat server with the userId as a string. On success, local groups and
        // conversations are loaded and the chat profile is set the same way as in
        // updateChatUserInfo. A failure is only logged.
        EMClient.getInstance().login(AbSharedUtil.getInt(this, "userId") + "", "CHAT_PASSWORD_PLACEHOLDER", new EMCallBack() {
            @Override
            public void onSuccess() {
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                Log.d("main", "登录聊天服务器成功！");
                ChatHelper.getInstance().getUserProfileManager().setCurrentUserNick(AbSharedUtil.getString(HomeActivity.this, "userName") == null ? "" : AbSharedUtil.getString(HomeActivity.this, "userName"));
                ChatHelper.getInstance().setCurrentUserName(AbSharedUtil.getInt(HomeActivity.this, "userId") + "");
                ChatHelper.getInstance().getUserProfileManager().setCurrentUserAvatar(AppConstant.httpsHost + AbSharedUtil.getString(HomeActivity.this, "userPhoto"));
            }

            @Override
            public void onError(int i, String s) {
                Log.d("main", "登录聊天服务器失败！");
            }

            @Override
            public void onProgress(int i, String s) {

            }
        });
    }

    /**
     * 初始化视图
     */
    public void initView() {
        // Binds every view used by this activity. It must run before anything that touches those
        // views, including the static setRedPoint through redPointView.
        topBar = (RelativeLayout) findViewById(R.id.top_bar);
        title = (TextView) findViewById(R.id.tv_title_topstyle);
        title.setOnClickListener(this);
        rightText = (TextView) findViewById(R.id.tv_right);
        topFamilyTab = (TextView) findViewById(R.id.top_tv_family);
        topMeTab = (TextView) findViewById(R.id.top_tv_me);
        inheritTab = (TextView) findViewById(R.id.bottom_tv_inherit);
        findTab = (TextView) findViewById(R.id.bottom_tv_find);
        message = (TextView) findViewById(R.id.bottom_tv_message);
        meTab = (TextView) findViewById(R.id.bottom_tv_me);
        saloonTab = (TextView) findViewById(R.id.bottom_tv_saloon);
        topRightLayout = (LinearLayout) findViewById(R.id.tv_title_topstyle1);
        messageBadge = (TextView) findViewById(R.id.btn_home_3);
        redPointView = (TextView) findViewById(R.id.red_home_3);
        redPointView = (TextView) findViewById(R.id.btn_home_4);
        shareNumber = (TextView) findViewById(R.id.share_number);
        sharePager = (FrameLayout) findViewById(R.id.share_pager);
        userPhotoView = (ImageView) findViewById(R.id.share_userheadimg);
        shareUsername = (TextView) findViewById(R.id.share_username);
        ivRight = (ImageView) findViewById(R.id.tvright);
    }

    /**
     * 初始化数据
     */
    public void initData() {
        // Shared HTTP helper with a 10000 ms timeout. Every AbHttpUtil request here depends on
        // this line having run.
        abHttpUtil = AbHttpUtil.getInstance(this);
        abHttpUtil.setTimeout(10000);

        // The first fragment goes in with replace. Later tab switches use add, hide and show on
        // the same container.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        homeFragment = new HomeUrGradeFragment();
        hideTopBar();
        transaction.replace(R.id.home_fl_main, homeFragment);
        transaction.commit();
        // Marks the inherit tab as selected at start, to match the home fragment just shown.
        Drawable tabSelect = getResources().getDrawable(R.mipmap.inherit);
        inheritTab.setCompoundDrawablesWithIntrinsicBounds(null, tabSelect, null, null);
        inheritTab.setTextColor(Color.rgb(136, 48, 62));
    }

    /**
     * 设置数据监听器
     */
    public void initListeners() {
        inheritTab.setOnClickListener(this);
        findTab.setOnClickListener(this);
        message.setOnClickListener(this);
        meTab.setOnClickListener(this);
        saloonTab.setOnClickListener(this);
        topMeTab.setOnClickListener(this);
        topFamilyTab.setOnClickListener(this);
        rightText.setOnClickListener(this);
        ivRight.setOnClickListener(this);
    }

    /**
     * Hides the title and shows the right-hand layout with the given text. showTitle does the
     * reverse.
     */
    private void showRightText(String text) {
        title.setVisibility(View.GONE);
        topRightLayout.setVisibility(View.VISIBLE);
        rightText.setVisibility(View.VISIBLE);
        rightText.setText(text);
    }

    private void hideTopBar() {
        topBar.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Every click starts a transaction that first hides each fragment created so far; the
        // matching case then adds its fragment on first use or shows the existing one. Cases that
        // never commit drop these hides, so the current fragment stays visible: tv_right, tvright,
        // and the me tab when the user is not logged in.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (homeFragment != null) {
            fragmentTransaction.hide(homeFragment);
        }
        if (newFamilyFragment != null) {
            fragmentTransaction.hide(newFamilyFragment);
        }
        if (meFragment != null) {
            fragmentTransaction.hide(meFragment);
        }
        if (family5Fragment != null) {
            fragmentTransaction.hide(family5Fragment);
        }
        if (messageFragment != null) {
            fragmentTransaction.hide(messageFragment);
        }
        if (saloonFragment != null) {
            fragmentTransaction.hide(saloonFragment);
        }
        if (findFragment != null) {
            fragmentTransaction.hide(findFragment);
        }
        switch (v.getId()) {
            case R.id.bottom_tv_inherit:
                // The home tab returns the top switch to its me style and hides the top bar.
                setTopMeTabSelected();
                hideTopBar();
                resetTabStyles();
                if (homeFragment == null) {
                    homeFragment = new HomeUrGradeFragment();
                    fragmentTransaction.add(R.id.home_fl_main, homeFragment);
                } else {
                    fragmentTransaction.show(homeFragment);
                }

                fragmentTransaction.commit();
                setTabIcon(inheritTab, R.mipmap.inherit);
                break;
            case R.id.bottom_tv_find:
                // The find, message and saloon tabs hide the right icon, show the top bar with a
                // plain title, then highlight their own tab after resetting all tabs.
                ivRight.setVisibility(View.GONE);
                topBar.setVisibility(View.VISIBLE);
                showTitle("发现");

                resetTabStyles();
                if (findFragment == null) {
                    findFragment = new FindFragment();
                    fragmentTransaction.add(R.id.home_fl_main, findFragment);
                } else {
                    fragmentTransaction.show(findFragment);
                }
                fragmentTransaction.commit();
                setTabIcon(findTab, R.mipmap.find);
                break;
            case R.id.bottom_tv_message:
                ivRight.setVisibility(View.GONE);
                topBar.setVisibility(View.VISIBLE);
                showTitle("音信");

                resetTabStyles();
                if (messageFragment == null) {
                    messageFragment = new MessageFragment();
                    fragmentTransaction.add(R.id.home_fl_main, messageFragment);
                } else {
                    fragmentTransaction.show(messageFragment);
                }
                fragmentTransaction.commit();
                setTabIcon(message, R.mipmap.message);


                break;
            case R.id.bottom_tv_me:
                // The me tab is only for logged-in users. Anyone else gets a toast and the login
                // screen.
                if (AbSharedUtil.getBoolean(this, "isLogin", false)) {
                    ivRight.setVisibility(View.GONE);
                    topBar.setVisibility(View.VISIBLE);
                    setTopMeTabSelected();

                    showRightText("签到");
                    rightText.setVisibility(View.VISIBLE);
                    rightText.setText("签到");

                    resetTabStyles();
                    if (meFragment == null) {
                        meFragment = new MeFragment();
                        fragmentTransaction.add(R.id.home_fl_main, meFragment);
                    } else {
                        fragmentTransaction.show(meFragment);
                    }
                    fragmentTransaction.commit();
                    setTabIcon(meTab, R.mipmap.me);

                } else {
                    AbToastUtil.showToast(this, "注册登录后，可使用更多功能哦！");
                    startActivity(new Intent(this, LoginRegisterActivity.class));
                }
                break;
            case R.id.bottom_tv_saloon:
                ivRight.setVisibility(View.GONE);
                topBar.setVisibility(View.VISIBLE);
                showTitle("会客厅");


                resetTabStyles();
                if (saloonFragment == null) {
                    saloonFragment = new SaloonFragment();
                    fragmentTransaction.add(R.id.home_fl_main, saloonFragment);
                } else {
                    fragmentTransaction.show(saloonFragment);
                }
                fragmentTransaction.commit();
                setTabIcon(saloonTab, R.mipmap.saloon);

                break;
            case R.id.top_tv_family:

                // setTopFamilyTabSelected hides rightText, and the showRightText call below makes
                // it visible again with 签到.
                setTopFamilyTabSelected();

                if (family5Fragment == null) {
                    family5Fragment = new Family5Fragment();
                    fragmentTransaction.add(R.id.home_fl_main, family5Fragment);
                } else {
                    fragmentTransaction.show(family5Fragment);
                }
                ivRight.setVisibility(View.GONE);
                showRightText("签到");
                fragmentTransaction.commit();
                break;
            case R.id.top_tv_me:

                if (meFragment == null) {
                    meFragment = new MeFragment();
                    fragmentTransaction.add(R.id.home_fl_main, meFragment);
                } else {
                    fragmentTransaction.show(meFragment);
                }

                showRightText("签到");
                fragmentTransaction.commit();
                setTopMeTabSelected();
                // The only place in this class that clears redPointHidden, which lets the unread
                // badge show again.
                redPointHidden = false;

                break;
            case R.id.tv_right:
                // The sign-in popup opens only when the right-hand text currently reads 签到.
                if (rightText.getText().toString().equals("签到")) {
                    showSignInDialog();
                }
                break;
            case R.id.tv_title_topstyle:
                // The title click adds the new-family fragment on first use and shows it
                // afterwards; the other fragments are hidden by the shared transaction above.
                if (newFamilyFragment == null) {
                    newFamilyFragment = new NewFamilyFragment();
                    fragmentTransaction.add(R.id.home_fl_main, newFamilyFragment);
                } else {
                    fragmentTransaction.show(newFamilyFragment);
                }

                // Blanks the right-hand text when the "create" flag is set.
                if (AbSharedUtil.getBoolean(this, "create", false)) {
                    showRightText("");
                }

                fragmentTransaction.commit();
                break;
            case R.id.tvright:
                showJoinOrCreateFamilyDialog();
                break;
            default:
                break;

        }
    }

    /**
     * Shows a plain title and hides the right-hand layout and text.
     */
    public void showTitle(String text) {
        title.setVisibility(View.VISIBLE);
        title.setText(text);
        topRightLayout.setVisibility(View.GONE);
        rightText.setVisibility(View.GONE);
    }

    public void showJoinOrCreateFamilyDialog() {
        // The dialog is shown before its window gets the custom layout, so the custom view
        // replaces the default dialog content. The window is then pinned to the top-right corner.
        final AlertDialog dialog = new AlertDialog.Builder(this, R.style.dialog).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setContentView(R.layout.create_join_family);
        window.setGravity(Gravity.TOP | Gravity.RIGHT);
        Button joinFamily = (Button) window.findViewById(R.id.family_bt_join);
        joinFamily.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Join opens AddGuestsActivity with the extra from set to 5.
                Intent intent = new Intent(HomeActivity.this, AddGuestsActivity.class);
                intent.putExtra("from", 5);
                startActivity(intent);
            }
        });

        Button createFamily = (Button) window.findViewById(R.id.family_bt_create);
        createFamily.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If an own-family id is stored, createFamily asks the server first. Without one,
                // the create screen opens directly with type 2.
                if (AbSharedUtil.getInt(HomeActivity.this, "jiazuIdnewnochange") != 0) {
                    //判断家族是否存在
                    createFamily("" + AbSharedUtil.getInt(HomeActivity.this, "jiazuIdnewnochange"));
                    dialog.dismiss();
                } else {
                    dialog.dismiss();
                    Intent intent = new Intent(HomeActivity.this, CreateFamilyAcitvity.class);
                    intent.putExtra("type", 2);//创建zupu

                    startActivity(intent);
                }

            }
        });
    }

    /**
     * Posts the family id to the zupu-info URL. A true status means the tree already exists, so
     * only a toast is shown. A false status or a failed request opens the create screen with type
     * 2.
     */
    private void createFamily(String jiazuIdnewnochange) {
        AbRequestParams params = new AbRequestParams();
        params.put("jiazuId", jiazuIdnewnochange);

        abHttpUtil.post(AppConstant.urlGetZupuInfo, params, new AbStringHttpResponseListener() {

            @Override
            public void onSuccess(int statusCode, String content) {
                TreeElement treeEntity = AbJsonUtil.fromJson(content, TreeElement.class);
                if (treeEntity.getStatus()) {
                    AbToastUtil.showToast(HomeActivity.this, "家族已创建");
                } else {
                    Intent intent = new Intent(HomeActivity.this, CreateFamilyAcitvity.class);
                    intent.putExtra("type", 2);//创建zupu
                    startActivity(intent);
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                Intent intent = new Intent(HomeActivity.this, CreateFamilyAcitvity.class);
                intent.putExtra("type", 2);//创建zupu
                startActivity(intent);
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 为底部的Tab设置Icon
     *
     * @param id
     * @param dr
     */
    public void setTabIcon(TextView id, int dr) {
        // Gives one bottom tab its selected icon on top and the selected text colour. Callers run
        // resetTabStyles first so that only one tab stays highlighted.
        Drawable tabSelect = getResources().getDrawable(dr);
        id.setCompoundDrawablesWithIntrinsicBounds(null, tabSelect, null, null);
        id.setTextColor(Color.rgb(136, 48, 62));
    }

    /**
     * 重置底部Tab图标
     */
    public void resetTabStyles() {
        // Returns all five bottom tabs to their unselected icons and black text.
        Drawable tabSelect = getResources().getDrawable(R.mipmap.inherit1);
        inheritTab.setCompoundDrawablesWithIntrinsicBounds(null, tabSelect, null, null);
        inheritTab.setTextColor(Color.rgb(0, 0, 0));

        tabSelect = getResources().getDrawable(R.mipmap.message1);
        message.setCompoundDrawablesWithIntrinsicBounds(null, tabSelect, null, null);
        message.setTextColor(Color.rgb(0, 0, 0));

        tabSelect = getResources().getDrawable(R.mipmap.saloon1);
        saloonTab.setCompoundDrawablesWithIntrinsicBounds(null, tabSelect, null, null);
        saloonTab.setTextColor(Color.rgb(0, 0, 0));

        tabSelect = getResources().getDrawable(R.mipmap.find1);
        findTab.setCompoundDrawablesWithIntrinsicBounds(null, tabSelect, null, null);
        findTab.setTextColor(Color.rgb(0, 0, 0));

        tabSelect = getResources().getDrawable(R.mipmap.me1);
        meTab.setCompoundDrawablesWithIntrinsicBounds(null, tabSelect, null, null);
        meTab.setTextColor(Color.rgb(0, 0, 0));
    }

    /**
     * TargetApi covers setBackground, which was added in API 16. This gives the me button one
     * background and text-colour pair and the family button the other; setTopFamilyTabSelected
     * swaps the pairs.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void setTopMeTabSelected() {
        topMeTab.setBackground(getResources().getDrawable(R.drawable.button_banjiao_white_style_left));
        topMeTab.setTextColor(Color.rgb(255, 255, 255));
        topFamilyTab.setBackground(getResources().getDrawable(R.drawable.button_banjiao_red_style_right));
        topFamilyTab.setTextColor(Color.rgb(136, 48, 62));
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void setTopFamilyTabSelected() {

        // Also hides the right-hand text before swapping the styles.
        rightText.setVisibility(View.GONE);
        topMeTab.setBackground(getResources().getDrawable(R.drawable.button_banjiao_red_style_left));
        topMeTab.setTextColor(Color.rgb(136, 48, 62));
        topFamilyTab.setBackground(getResources().getDrawable(R.drawable.button_banjiao_white_style_right));
        topFamilyTab.setTextColor(Color.rgb(255, 255, 255));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Two back presses within 2000 ms exit. For example, a press at 10000 against the initial
        // 0 shows the hint and stores 10000; a press at 11500 (a gap of 1500) finishes the
        // activity and broadcasts ExitApp. The hint press is consumed, while the exit press still
        // reaches super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long currTime = System.currentTimeMillis();
            if (currTime - lastBackPressTime > 2000) {
                AbToastUtil.showToast(this, "再按一次返回键退出");
                lastBackPressTime = currTime;
                return true;
            } else {
                finish();
                exitApp();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 发送广播使其他Activity能够接收到并能finish掉
     */
    protected void exitApp() {
        // Sent with sendBroadcast rather than the local manager, so any receiver in the app
        // registered for the ExitApp action gets it.
        Intent t = new Intent();
        t.setAction("ExitApp");
        sendBroadcast(t);
    }

    /**
     * 请求运行时权限
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void requestPermissions() {
        //需要判断的权限数组
        String[] permissions = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
        };
        //调用PermissionManager
        PermissionManager.getInstance().requestPermissions(HomeActivity.this, permissions, new PermissionCallback() {

            /**
             * 申请失败
             * @param permission
             */
            @Override
            public void onDenied(String permission) {
                // A denied permission only produces a toast, and onAllGranted does nothing.
                // onCreate starts location without waiting for either callback.
                AbToastUtil.showToast(HomeActivity.this, "部分权限未授予，可能会影响部分功能");
            }

            /**
             * 全部申请成功
             */
            @Override
            public void onAllGranted() {

            }
        });

    }

    /**
     * 上传经纬度
     *
     * @param lat
     * @param lng
     */
    private void uploadLocation(String lat, String lng) {
        // Skips the upload when the userId is 0. A successful upload stops the location client; a
        // failed one leaves it running.
        if (AbSharedUtil.getInt(this, "userId") != 0) {
            AbRequestParams params = new AbRequestParams();
            params.put("lat", lat + "");
            params.put("lng", lng + "");
            params.put("userId", AbSharedUtil.getInt(this, "userId") + "");
            abHttpUtil.post(AppConstant.urlUpdateJingWei, params, new AbStringHttpResponseListener() {
                @Override
                public void onSuccess(int i, String s) {
                    // Stopping here ends location updates once the server has accepted a fix.
                    locationClient.stop();
                }

                @Override
                public void onFailure(int i, String s, Throwable throwable) {

                }

                @Override
                public void onStart() {

                }

                @Override
                public void onFinish() {

                }
            });
        }
    }

    /**
     * 定位监听器
     */
    public class LocationReceiver implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            StringBuffer sb = new StringBuffer(256);
            sb.append("time : ");
            sb.append(location.getTime());
            sb.append("\nlatitude : ");//纬度
            sb.append(location.getLatitude());
            // Each fix writes its latitude and longitude as strings into lat and lng, then uploads
            // them.
            lat = location.getLatitude()+"";
            sb.append("\nlontitude : ");//经度
            sb.append(location.getLongitude());
            lng = location.getLongitude()+"";
            uploadLocation(lat,lng);
        }

    }


    /**
     * Returns true only when the process whose name equals this package has IMPORTANCE_FOREGROUND.
     * Visible, background, empty, gone and any other importance count as not foreground, and so
     * does having no matching process. The first matching process decides the result.
     */
    public static boolean isAppInForeground(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
            if (process.processName.equals(context.getPackageName())) {
                if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND) {
                    Log.i("后台", process.processName);
                    return false;//后台
                } else if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    Log.i("前台", process.processName);
                    return true;//前台
                } else if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_EMPTY) {
                    Log.i("msg===", process.processName + "空进程");//如果APP进程中没有运行的四大组件，但还存在于运行的内存中的进程
                    return false;//后台
                } else if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE) {
                    Log.i("msg===", process.processName + "可见");
                    return false;//后台
                } else if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_GONE) {
                    Log.i("msg===", process.processName + "不存在");
                    return false;//后台
                } else {
                    Log.i("msg===", process.processName + "不知道");
                    return false;//后台
                }
            }
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 10086 with RESULT_OK tells the updater to install. Request 666 dismisses the
        // program-gift popup whatever the result. Everything else, including 10086 without
        // RESULT_OK, goes to the share SDK so that its share callbacks fire.
        if (resultCode == RESULT_OK && requestCode == 10086) {
            appUpdater.installApk();
        } else if (requestCode == 666) {
            if (programGiftPopup != null) {
                programGiftPopup.dismiss();
                programGiftPopup = null;
            }
        } else {
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 展示签到弹窗
     */
    public void showSignInDialog() {
        // The sign-in request starts before the popup is built. Its reply is observed on the main
        // thread, so it runs after this method returns, when signTitleText and signDaysText are
        // already set.
        signIn("" + AbSharedUtil.getInt(this, "userId"));
        // The popup is anchored to the first child of the content view.
        View rootView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        // 加载弹窗布局
        View popupView = View.inflate(this, R.layout.dateview_layout, null);
        // 获取日历控件
        calendarList = (CalendarList) popupView.findViewById(R.id.calendarList);
        // 设置弹窗的宽度和高度
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        // A full-screen popup sized to the display in pixels.
        final PopupWindow popWindow = new PopupWindow(popupView, screenWidth, screenHeight);
        signTitleText = (TextView) popupView.findViewById(R.id.dateview_qiandaocontent1);
        signDaysText = (TextView) popupView.findViewById(R.id.dateview_qiandaocontent2);
        // Placeholder texts that stay until the signIn reply overwrites them.
        signTitleText.setText("今日未签到");
        signDaysText.setText("------");
        // 弹窗关闭按钮
        ImageView closeButton = (ImageView) popupView.findViewById(R.id.dateview_close);
        TextView iSeeButton = (TextView) popupView.findViewById(R.id.dateview_isee);
        // 设置按钮点击事件
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.dateview_close:
                        popWindow.dismiss();
                        break;
                    case R.id.dateview_isee:
                        popWindow.dismiss();
                        break;
                    default:
                        popWindow.dismiss();
                        break;
                }
            }
        };

        closeButton.setOnClickListener(listener);
        iSeeButton.setOnClickListener(listener);

        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(false);
        // 设置背景颜色
        ColorDrawable dw = new ColorDrawable(0x55000000);
        popWindow.setBackgroundDrawable(dw);
        popWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
        // Loads page 1 of the sign-in records so the calendar can mark the signed days. A
        // successful sign-in reloads it afterwards.
        loadSignList("" + AbSharedUtil.getInt(this, "userId"), 1);
    }

    /**
     * 获取Retrofit服务
     */
    public RedEnvelopeApi getApiService() {
        // Builds a fresh RedEnvelopeApi proxy from the shared Retrofit client on every call.
        return RetrofitClient.getInstance().getRetrofit().create(RedEnvelopeApi.class);
    }


    /**
     * 调用签到接口
     *
     * @param userId
     */
    public void signIn(String userId) {
        // Sends the userId to fulu/userSign on the IO scheduler and handles the reply on the main
        // thread. An error shows a toast and sets the popup title to 签到失败.
        Map<String, String> data = new HashMap<>();
        data.put("userId", userId);
        getApiService().userSign("fulu/userSign", data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserSignBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(UserSignBean userSignBean) {
                        handleUserSign(userSignBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        AbToastUtil.showToast(HomeActivity.this, "签到失败");
                        signTitleText.setText("签到失败");
                    }

                    @Override
                    public void onComplete() {
                    }

                    public void handleUserSign(UserSignBean userSignBean) {
                        // A true status means a new sign-in: the reward signNum and the streak
                        // signDays are shown, and the calendar reloads to include today. A false
                        // status is shown as already signed today, using the same fields, with the
                        // server's info text as the toast.
                        if (userSignBean.status) {
                            AbToastUtil.showToast(HomeActivity.this, "签到成功");
                            signTitleText.setText("签到成功，今日已领" + userSignBean.data.signNum + "福禄币");
                            signDaysText.setText("已连续签到" + userSignBean.data.signDays + "天");
                            loadSignList("" + AbSharedUtil.getInt(HomeActivity.this, "userId"), 1);
                        } else {
                            AbToastUtil.showToast(HomeActivity.this, userSignBean.info);
                            signTitleText.setText("今日已签到，已领" + userSignBean.data.signNum + "福禄币");
                            signDaysText.setText("已连续签到" + userSignBean.data.signDays + "天");
                        }
                    }
                });
    }

    /**
     * 调用查看签到列表接口
     */
    public void loadSignList(String userId, int page) {
        // Requests up to 31 sign-in records for the given page.
        Map<String, String> data = new HashMap<>();
        data.put("userId", userId);
        data.put("limit", "31");
        data.put("page", page + "");
        getApiService().getUserSignList("fulu/getUserSignList", data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SignatureBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(SignatureBean signatureBean) {
                        handleSignatureList(signatureBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        AbToastUtil.showToast(HomeActivity.this, "请检查网络链接");
                    }

                    @Override
                    public void onComplete() {

                    }

                    public void handleSignatureList(SignatureBean signatureBean) {
                        // Each record's createTime goes to the calendar, which marks those days. A
                        // null data list changes nothing, and a false status shows the server's
                        // info text as a toast.
                        if (signatureBean.status) {
                            if (signatureBean.data != null) {
                                List<String> signDays = new ArrayList<>();
                                for (SignatureBean.DataBean dataBean : signatureBean.data) {
                                    signDays.add(dataBean.createTime);
                                }
                                calendarList.setqiandao(signDays);
                            }
                        } else {
                            AbToastUtil.showToast(HomeActivity.this, signatureBean.info);
                        }
                    }
                });
    }

    /**
     * Shows the full-screen newcomer-envelope popup for the given amount text, replacing any popup
     * of this kind that is already open.
     */
    private void showNewPeopleGift(String data) {
        if (newPeopleGiftPopup != null) {
            newPeopleGiftPopup.dismiss();
            newPeopleGiftPopup = null;
        }
        View rootView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        View popupView = View.inflate(HomeActivity.this, R.layout.newpeoplegift_layout, null);

        // 设置弹窗的宽度和高度
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        newPeopleGiftPopup = new PopupWindow(popupView, screenWidth, screenHeight);
        FrameLayout root = (FrameLayout) popupView.findViewById(R.id.root);
        final ImageView closedView = (ImageView) popupView.findViewById(R.id.view_1_1);
        final FrameLayout openedView = (FrameLayout) popupView.findViewById(R.id.view_2_1);
        final TextView moneyView1 = (TextView) popupView.findViewById(R.id.money_1);
        final TextView moneyView2 = (TextView) popupView.findViewById(R.id.money_2);
        TextView shareRedpacketBtn = (TextView) popupView.findViewById(R.id.newpeoplegift_share);
        shareRedpacketBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing from this popup keeps the record id, so a successful share claims the
                // newcomer envelope.
                shareRedEnvelope(true);
            }
        });
        // Splits the amount at the decimal point: "8.88" shows "8" and ".88", while "5" shows only
        // "5" and leaves the second view as laid out.
        if (data.contains(".")) {
            moneyView1.setText(data.split("\\.")[0]);
            moneyView2.setText("." + data.split("\\.")[1]);
        } else {
            moneyView1.setText(data);
        }
        // 弹窗关闭按钮
        ImageView cancelBtn = (ImageView) popupView.findViewById(R.id.close_newpeoplegift);

        closedView.setVisibility(View.VISIBLE);
        closedView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the closed envelope tells the server about the click, which stores
                // newRedEnvelopeRecordId for the share callback, and flips the card.
                clickNewRedEnvelope(AbSharedUtil.getInt(HomeActivity.this, "userId"));
                // The card rotates from 180 to 0 degrees around the screen centre over 2000 ms.
                // Once the reported angle reaches 90 or less, the closed face is swapped for the
                // opened face. The check that the opened view is still GONE makes the swap happen
                // only once.
                Rotate3dAnimation rotate3dAnimation = new Rotate3dAnimation(180, 0, screenWidth / 2, screenHeight / 2, -200, true, new AnimationListener() {
                    @Override
                    public void onRotateProgress(float x) {

                        if (x <= 90 && openedView.getVisibility() == View.GONE) {
                            openedView.setVisibility(View.VISIBLE);
                            closedView.setVisibility(View.GONE);
                        }
                    }
                });
                rotate3dAnimation.setDuration(2000);
                rotate3dAnimation.setInterpolator(new DecelerateInterpolator());
                root.startAnimation(rotate3dAnimation);
            }
        });

        // 设置按钮点击事件
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing gives up the envelope: the record id is cleared, type is set to 1 and
                // the pending flag is dropped, so the next window-focus change can run the daily
                // program check.
                newPeopleGiftPopup.dismiss();
                newRedEnvelopeRecordId = 0;
                type = 1;
                hasPendingRedEnvelope = false;
            }
        };
        cancelBtn.setOnClickListener(listener);
        newPeopleGiftPopup.setFocusable(true);
        newPeopleGiftPopup.setOutsideTouchable(false);
        // 设置背景颜色
        ColorDrawable dw = new ColorDrawable(0x77000000);
        newPeopleGiftPopup.setBackgroundDrawable(dw);
        newPeopleGiftPopup.showAtLocation(rootView, Gravity.CENTER, 0, 0);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Acts only when type is 1 and no newcomer envelope is pending, meaning
        // checkNewRedEnvelope found none or the gift popup was closed or shared. The program
        // envelope is checked at most once per day, tracked by the stored currentDate. type then
        // moves on, so later focus changes skip this until closing or sharing the gift sets it
        // back to 1.
        if (!hasPendingRedEnvelope && type != 0 && type == 1) {
            //这个时候就要去检查了
            if (hasPendingRedEnvelope)
                return;
            if (!DateUtil.getCurrentDate().equals(AbSharedUtil.getString(this, "currentDate"))) {
                AbSharedUtil.putString(this, "currentDate", DateUtil.getCurrentDate());
                checkOpenRedEnvelope();
            }
            type++;
        }
    }

    /**
     * Record ids returned by the click calls; 0 means there is nothing to claim. The close buttons
     * and shareRedEnvelope(false) set them to 0, so the share callback then claims nothing.
     */
    private int newRedEnvelopeRecordId;
    private int openRedEnvelopeRecordId;
    /**
     * True while a newcomer-envelope offer is open; it holds off the program-envelope check in
     * onWindowFocusChanged.
     */
    private boolean hasPendingRedEnvelope;

    /**
     * Builds the program-envelope popup for the given user and activity, replacing any such popup
     * already open. Tapping the closed card runs openRedEnvelope with the views it needs to show
     * the amount and flip to the opened or failed face.
     */
    private void showProgramGift(final int userId, final int activityId) {
        if (programGiftPopup != null) {
            programGiftPopup.dismiss();
            programGiftPopup = null;
        }

        View rootView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        View popupView = View.inflate(HomeActivity.this, R.layout.programgift_layout, null);

        // 设置弹窗的宽度和高度
        final int screenWidth = getResources().getDisplayMetrics().widthPixels;
        final int screenHeight = getResources().getDisplayMetrics().heightPixels;
        programGiftPopup = new PopupWindow(popupView, screenWidth, screenHeight);
        final FrameLayout root = (FrameLayout) popupView.findViewById(R.id.root);
        final FrameLayout closedView = (FrameLayout) popupView.findViewById(R.id.view_1_1);
        final FrameLayout openedView = (FrameLayout) popupView.findViewById(R.id.view_2_1);
        final FrameLayout failedView = (FrameLayout) popupView.findViewById(R.id.view_3_3);
        final TextView moneyView1 = (TextView) popupView.findViewById(R.id.money_1);
        final TextView moneyView2 = (TextView) popupView.findViewById(R.id.money_2);
        TextView shareBtn1 = (TextView) popupView.findViewById(R.id.share_redpacket);
        TextView shareBtn2 = (TextView) popupView.findViewById(R.id.share_redpacket_notimers);
        // The first share button keeps the record ids, so a successful share claims the envelope.
        // The second passes false, which clears the ids first.
        shareBtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareRedEnvelope(true);
            }
        });
        shareBtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareRedEnvelope(false);
            }
        });
        // 弹窗关闭按钮
        ImageView cancelBtn = (ImageView) popupView.findViewById(R.id.close_programgift);

        closedView.setVisibility(View.VISIBLE);
        closedView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                openRedEnvelope(userId, activityId, moneyView1, moneyView2, root, screenWidth, screenHeight, closedView, openedView, failedView);
            }
        });

        // 设置按钮点击事件
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing clears only the program record id.
                programGiftPopup.dismiss();
                openRedEnvelopeRecordId = 0;
            }
        };
        cancelBtn.setOnClickListener(listener);
        programGiftPopup.setFocusable(true);
        programGiftPopup.setOutsideTouchable(false);
        // 设置背景颜色
        ColorDrawable dw = new ColorDrawable(0x77000000);
        programGiftPopup.setBackgroundDrawable(dw);
        programGiftPopup.showAtLocation(rootView, Gravity.CENTER, 0, 0);

    }

    /**
     * 检查新人红包
     */
    private void checkNewRedEnvelope(int userId) {
        // Both reply branches advance type, from 0 to 1 on the first resume. A true status also
        // marks the envelope as pending and shows the popup with data.amount. An error leaves type
        // unchanged.
        Map<String, String> data = new HashMap<>();
        data.put("userId", userId + "");
        getApiService().isHaveNewRedEnvelope("fulu/isHaveNewRedEnvelope", data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HaveNewRedEnvelopeBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(HaveNewRedEnvelopeBean haveNewRedEnvelopeBean) {
                        handleHaveNewRedEnvelope(haveNewRedEnvelopeBean);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    public void handleHaveNewRedEnvelope(HaveNewRedEnvelopeBean haveNewRedEnvelopeBean) {
                        if (haveNewRedEnvelopeBean.status) {
                            hasPendingRedEnvelope = true;
                            type++;
                            showNewPeopleGift(haveNewRedEnvelopeBean.data.amount + "");
                        } else {
                            type++;
                            hasPendingRedEnvelope = false;
                        }
                    }
                });
    }

    /**
     * 点击新人红包
     *
     * @param userId
     */
    private void clickNewRedEnvelope(int userId) {
        // Stores the recordId on a true status. A false reply or an error leaves the previous
        // value, and the share callback skips claiming while it is 0.
        Map<String, String> data = new HashMap<>();
        data.put("userId", userId + "");
        getApiService().clickNewRedEnvelope("fulu/clickNewRedEnvelope", data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ClickNewRedEnvelopeBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(ClickNewRedEnvelopeBean clickNewRedEnvelopeBean) {
                        handleClickNewRedEnvelope(clickNewRedEnvelopeBean);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    public void handleClickNewRedEnvelope(ClickNewRedEnvelopeBean clickNewRedEnvelopeBean) {
                        if (clickNewRedEnvelopeBean.status) {
                            newRedEnvelopeRecordId = clickNewRedEnvelopeBean.data.recordId;
                        }
                    }
                });
    }

    /**
     * 领取新人红包
     *
     * @param recordId
     */
    private void receiveNewRedEnvelope(int recordId) {
        // Claims a newcomer envelope by its record id. The reply and any error are ignored.
        Map<String, String> data = new HashMap<>();
        data.put("recordId", recordId + "");
        getApiService().receiveNewRedEnvelope("fulu/receiveNewRedEnvelope", data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ReceiveNewRedEnvelopeBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(ReceiveNewRedEnvelopeBean receiveNewRedEnvelopeBean) {
                        handleReceiveNewRedEnvelope(receiveNewRedEnvelopeBean);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    public void handleReceiveNewRedEnvelope(ReceiveNewRedEnvelopeBean receiveNewRedEnvelopeBean) {

                    }
                });
    }

    /**
     * 领取开口红包
     *
     * @param recordId
     */
    private void receiveOpenRedEnvelope(int recordId) {
        // Claims a program envelope by its record id. The reply and any error are ignored.
        Map<String, String> data = new HashMap<>();
        data.put("recordId", recordId + "");
        getApiService().receiveOpenRedEnvelope("fulu/receiveOpenRedEnvelope", data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ReceiveOpenRedEnvelopeBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(ReceiveOpenRedEnvelopeBean receiveOpenRedEnvelopeBean) {
                        handleReceiveOpenRedEnvelope(receiveOpenRedEnvelopeBean);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    public void handleReceiveOpenRedEnvelope(ReceiveOpenRedEnvelopeBean receiveOpenRedEnvelopeBean) {

                    }
                });
    }

    /**
     * 检查开口红包
     */
    private void checkOpenRedEnvelope() {
        // A true status shows the program popup for the returned activityId. A false status or an
        // error shows nothing.
        Map<String, String> data = new HashMap<>();
        data.put("userId", AbSharedUtil.getInt(this, "userId") + "");
        getApiService().isHaveOpenRedEnvelope("fulu/isHaveOpenRedEnvelope", data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IsHaveProgramBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(IsHaveProgramBean isHaveProgramBean) {
                        handleIsHaveProgram(isHaveProgramBean);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    public void handleIsHaveProgram(IsHaveProgramBean isHaveProgramBean) {
                        if (isHaveProgramBean.status) {
                            //如果存在开口红包，就弹出领取
                            showProgramGift(AbSharedUtil.getInt(HomeActivity.this, "userId"), isHaveProgramBean.data.activityId);
                        }
                    }
                });
    }

    /**
     * 点击开口红包
     *
     * @param userId
     * @param activityId
     */
    private void openRedEnvelope(int userId, int activityId, final TextView moneyView1, final TextView moneyView2, final FrameLayout root, final int screenWidth, final int screenHeight, final FrameLayout closedView, final FrameLayout openedView, final FrameLayout failedView) {
        // Sends the userId and activityId. On a true status, the amount is split at the decimal
        // point into the two money views (an amount that prints as 6.5 gives "6" and ".5"), the
        // record id is stored, and the card flips to the opened face. On a false status it flips
        // to the failed face. An error leaves the closed card in place.
        Map<String, String> data = new HashMap<>();
        data.put("userId", userId + "");
        data.put("activityId", activityId + "");
        getApiService().clickOpenRedEnvelope("fulu/clickOpenRedEnvelope", data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ClickOpenRedEnvelopeBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(ClickOpenRedEnvelopeBean clickOpenRedEnvelopeBean) {
                        handleClickOpenRedEnvelope(clickOpenRedEnvelopeBean);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    public void handleClickOpenRedEnvelope(ClickOpenRedEnvelopeBean clickOpenRedEnvelopeBean) {
                        if (clickOpenRedEnvelopeBean.status) {
                            if ((clickOpenRedEnvelopeBean.data.redEnvelopeAmount + "").contains(".")) {
                                moneyView1.setText((clickOpenRedEnvelopeBean.data.redEnvelopeAmount + "").split("\\.")[0]);
                                moneyView2.setText("." + (clickOpenRedEnvelopeBean.data.redEnvelopeAmount + "").split("\\.")[1]);
                            } else {
                                moneyView1.setText(clickOpenRedEnvelopeBean.data.redEnvelopeAmount + "");
                            }
                            openRedEnvelopeRecordId = clickOpenRedEnvelopeBean.data.recordId;
                            Rotate3dAnimation rotate3dAnimation = new Rotate3dAnimation(180, 0, screenWidth / 2, screenHeight / 2, -200, true, new AnimationListener() {
                                @Override
                                public void onRotateProgress(float x) {

                                    if (x <= 90 && openedView.getVisibility() == View.GONE) {
                                        openedView.setVisibility(View.VISIBLE);
                                        closedView.setVisibility(View.GONE);
                                    }
                                }
                            });
                            rotate3dAnimation.setDuration(2000);
                            rotate3dAnimation.setInterpolator(new DecelerateInterpolator());
                            root.startAnimation(rotate3dAnimation);

                        } else {
                            Rotate3dAnimation rotate3dAnimation = new Rotate3dAnimation(180, 0, screenWidth / 2, screenHeight / 2, -200, true, new AnimationListener() {
                                @Override
                                public void onRotateProgress(float x) {

                                    if (x <= 90 && failedView.getVisibility() == View.GONE) {
                                        failedView.setVisibility(View.VISIBLE);
                                        closedView.setVisibility(View.GONE);
                                    }
                                }
                            });
                            rotate3dAnimation.setDuration(2000);
                            rotate3dAnimation.setInterpolator(new DecelerateInterpolator());
                            root.startAnimation(rotate3dAnimation);
                        }
                    }
                });
    }

    /**
     * Builds a share link to the red-share page carrying the userId, with the logo as thumbnail,
     * and opens a panel for the QQ, WEIXIN and WEIXIN_CIRCLE targets. The outcome goes to
     * shareListener.
     */
    public void shareRedEnvelope(boolean timers) {
        UMImage umImage = new UMImage(this, R.mipmap.logo);//资源文件
        umImage.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩
        umImage.compressStyle = UMImage.CompressStyle.QUALITY;
        umImage.compressFormat = Bitmap.CompressFormat.PNG;
        UMWeb web = new UMWeb(ApiUrls.BASE_URL + "fulu/redShare?userId=" + AbSharedUtil.getInt(this, "userId"));
        web.setTitle("福禄传承-从点滴记录开始！");//标题
        web.setThumb(umImage);  //缩略图
        web.setDescription("邀请您来一起存幸福与荣耀！");//描述
        // false drops both record ids so the share callback claims nothing.
        if (!timers) {
            openRedEnvelopeRecordId = 0;
            newRedEnvelopeRecordId = 0;
        }
        new ShareAction(this).setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .withText("hello")
                .withMedia(web)
                .setCallback(shareListener)
                .open();
    }

    private UMShareListener shareListener = new UMShareListener() {
        @Override
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        public void onResult(SHARE_MEDIA platform) {
            // Claims only after a successful share, for each record id that is non-zero, then
            // closes both popups. Closing the newcomer popup here also resets type and the pending
            // flag, just as its close button does.
            if (newRedEnvelopeRecordId != 0) {
                receiveNewRedEnvelope(newRedEnvelopeRecordId);
            }
            if (openRedEnvelopeRecordId != 0) {
                receiveOpenRedEnvelope(openRedEnvelopeRecordId);
            }
            if (programGiftPopup != null) {
                programGiftPopup.dismiss();
                programGiftPopup = null;
            }
            if (newPeopleGiftPopup != null) {
                newPeopleGiftPopup.dismiss();
                newPeopleGiftPopup = null;
                type = 1;
                hasPendingRedEnvelope = false;
            }
            Toast.makeText(HomeActivity.this, platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
        }

        @Override
        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // A non-null error is reported as the app not being installed. Either way both popups
            // close as they do after success, but nothing is claimed.
            if (t != null) {
                Toast.makeText(HomeActivity.this, "未安装应用", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(HomeActivity.this, platform + " 分享失败了", Toast.LENGTH_SHORT).show();
            }
            if (programGiftPopup != null) {
                programGiftPopup.dismiss();
                programGiftPopup = null;
            }
            if (newPeopleGiftPopup != null) {
                newPeopleGiftPopup.dismiss();
                newPeopleGiftPopup = null;
                type = 1;
                hasPendingRedEnvelope = false;
            }
        }

        @Override
        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        public void onCancel(SHARE_MEDIA platform) {
            // A cancel only shows a toast and leaves the popups open, so the user can share again.
            Toast.makeText(HomeActivity.this, platform + " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Queries red points with type "2". If the family, group and friend counts are all zero,
     * redPointView is hidden; otherwise it is shown. A false status or an error changes nothing.
     */
    private void loadRedPoint(int userId) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", String.valueOf(userId));
        map.put("type", "2");
        getApiService().getRedPoint(ApiUrls.redPoint, map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<RedPointBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(RedPointBean redPointBean) {
                handleRedPoint(redPointBean);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }

            public void handleRedPoint(RedPointBean redPointBean) {
                if (redPointBean.getStatus()) {
                    if (redPointBean.getData().getJiazuRedPoint() == 0 &&
                            redPointBean.getData().getGroupRedPoint() == 0 &&
                            redPointBean.getData().getFriendRedPoint() == 0) {
                        HomeActivity.setRedPoint(View.GONE);
                    } else {
                        HomeActivity.setRedPoint(View.VISIBLE);
                    }
                }
            }
        });
    }

    //控制红点
    public static void setRedPoint(int visible) {
        // Must run after initView has bound redPointView.
        redPointView.setVisibility(visible);
    }

    // 设置角标可见性
    public static void setBadgeVisibility(int visibility) {
        // Checks badgeView for null, so this does nothing while badgeView is not bound.
        if (badgeView != null) {
            badgeView.setVisibility(visibility);
        }
    }

}
