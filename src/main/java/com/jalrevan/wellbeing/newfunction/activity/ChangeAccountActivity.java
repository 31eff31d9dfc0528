/*
 * Lists the accounts saved on this device and switches to one of them. initView reads the
 * comma-separated "localAccount" preference, turns each colon-separated entry into a
 * LocalAccountInfo and adds a row for it through addAccountView. Tapping a row or the
 * login/register link first resets the current session: push is stopped, the default preferences
 * are wiped while the saved account list is kept, and the chat client logs out. A tapped row then
 * sends its stored phone and password to loginAccount. On success, loginAccount stores the
 * returned user data, starts the chat-server login and opens the next screen.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbJsonUtil;
import com.ab.util.AbSharedUtil;
import com.ab.util.AbToastUtil;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.activity.LoginRegisterActivity;
import com.jalrevan.wellbeing.bean.UserBean;
import com.jalrevan.wellbeing.fragment.HomeActivity;
import com.jalrevan.wellbeing.global.AppConstant;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.LocalAccountInfo;
import com.jalrevan.wellbeing.utils.GlideImageLoader;
import com.jalrevan.wellbeing.view.LoadingDialog;

import java.util.ArrayList;

public class ChangeAccountActivity extends BaseActivity {

    @BindView(R.id.tv_back_topstyle)
    TextView tvBackTopstyle;
    @BindView(R.id.tv_title_topstyle)
    TextView tvTitleTopstyle;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.tv_goto_login_register)
    TextView tvGotoLoginRegister;
    /**
     * Shown by the row click and again in loginAccount's onStart, and dismissed only in onFinish,
     * so it stays up for the whole request.
     */
    private LoadingDialog loading;
    /**
     * Shared HTTP helper used only by loginAccount; its timeout is set once in initView.
     */
    private AbHttpUtil abHttpUtil;
    private LayoutInflater layoutInflater;

    @Override
    protected int setupView() {
        return R.layout.activity_change_account;
    }

    @Override
    protected BasePresenter bindPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // Must be set before the loop below, because addAccountView inflates each row with it.
        layoutInflater = LayoutInflater.from(this);
        abHttpUtil = AbHttpUtil.getInstance(this);
        abHttpUtil.setTimeout(1000000);
        tvBackTopstyle.setVisibility(View.VISIBLE);
        tvTitleTopstyle.setText("切换账号");
        loading = new LoadingDialog(this, R.style.HKDialog);
        // Entries are split on ',' and each entry on ':'; the fields are passed in that order to
        // LocalAccountInfo, e.g. "a:b:c,d:e:f:g" yields two rows, the first with an empty fourth
        // field.
        String localAccounts = AbSharedUtil.getString(this, "localAccount");
        // With no saved list, no rows are added and only the login/register link remains.
        if (localAccounts != null && !localAccounts.equals("")) {
            String[] split = localAccounts.split(",");
            for (int i = 0; i < split.length; i++) {
                String item = split[i];
                String[] split1 = item.split(":");
                // Three fields means the fourth constructor argument is the empty string; any
                // other count reads index 3.
                if (split1.length == 3) {
                    addAccountView(new LocalAccountInfo(split1[0], split1[1], split1[2], ""));
                } else {
                    addAccountView(new LocalAccountInfo(split1[0], split1[1], split1[2], split1[3]));
                }

            }

        }
    }

    @Override
    protected ArrayList<Object> cancelNetWork() {
        return null;
    }

    @OnClick({R.id.tv_back_topstyle, R.id.tv_goto_login_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back_topstyle:
                finish();
                break;
            case R.id.tv_goto_login_register:
                // Same session reset as the row click in addAccountView: the account list is read
                // before the preferences are cleared and written back after, so it survives the
                // wipe, and "isFirst" is rewritten as false.
                JPushInterface.stopPush(getApplicationContext());
                AbSharedUtil.putInt(this, "defaultSelectJiazu", 0);
                String localAccount = AbSharedUtil.getString(this, "localAccount");
                AbSharedUtil.getDefaultSharedPreferences(this).edit().clear().commit();
                AbSharedUtil.putBoolean(this, "isFirst", false);
                AbSharedUtil.putString(this, "localAccount", localAccount);
                // The callback ignores every outcome, so the login screen opens without waiting
                // for the logout to finish.
                EMClient.getInstance().logout(true);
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
                // finish removes this screen, so going back from the login screen does not return
                // here.
                startActivity(new Intent(this, LoginRegisterActivity.class));
                finish();
                break;
        }
    }

    /**
     * Inflates one item_account row without a parent, fills in the avatar at 40 by 40, the phone
     * and the name, attaches the switch handler and appends the row to llContainer in the order of
     * the calls.
     */
    private void addAccountView(final LocalAccountInfo al) {
        View accountInflate = layoutInflater.inflate(R.layout.item_account, null);
        ImageView itemIv = (ImageView) accountInflate.findViewById(R.id.iv_head);
        TextView itemPhone = (TextView) accountInflate.findViewById(R.id.tv_phone);
        TextView itemName = (TextView) accountInflate.findViewById(R.id.tv_name);
        TextView itemState = (TextView) accountInflate.findViewById(R.id.tv_state);
        // The state label appears only on the row whose phone equals the stored "phone"
        // preference, which loginAccount sets from the server's userTel.
        if (al.getPhone().equals(AbSharedUtil.getString(this, "phone"))) {
            itemState.setVisibility(View.VISIBLE);
        }
        GlideImageLoader.loadAvatar(this, al.getPhoto(), itemIv, 40, 40);
        itemPhone.setText(al.getPhone());
        itemName.setText(al.getName());
        accountInflate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JPushInterface.stopPush(getApplicationContext());
                AbSharedUtil.putInt(ChangeAccountActivity.this, "defaultSelectJiazu", 0);
                String localAccount = AbSharedUtil.getString(ChangeAccountActivity.this, "localAccount");
                AbSharedUtil.getDefaultSharedPreferences(ChangeAccountActivity.this).edit().clear().commit();
                AbSharedUtil.putBoolean(ChangeAccountActivity.this, "isFirst", false);
                AbSharedUtil.putString(ChangeAccountActivity.this, "localAccount", localAccount);
                EMClient.getInstance().logout(true);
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
                // Shown before the request starts; loginAccount's onStart shows it again and also
                // makes it ignore outside touches.
                loading.show();
                // The saved phone and password are wrapped in a UserBean with 0 as the third
                // argument, serialized to JSON and sent by loginAccount.
                UserBean user = new UserBean(al.getPhone(), al.getPassword(), 0);
                String json = AbJsonUtil.toJson(user);
                loginAccount(json, al);
            }
        });
        llContainer.addView(accountInflate);
    }

    /**
     * 登陆
     */
    public void loginAccount(String json, final LocalAccountInfo al) {

        // The JSON goes in the single form field "gsonStr" of a POST to AppConstant.urlLogin;
        // AbHttpUtil calls onStart, then onSuccess or onFailure, then onFinish.
        AbRequestParams params = new AbRequestParams();
        params.put("gsonStr", json);

        abHttpUtil.post(AppConstant.urlLogin, params, new AbStringHttpResponseListener() {

            @Override
            public void onSuccess(int statusCode, String content) {
                // When status is false, the server's info text is shown as a toast and the screen
                // stays open, with the preferences already cleared.
                UserBean bean = AbJsonUtil.fromJson(content, UserBean.class);

                if (bean.getStatus()) {
                    // The chat login runs asynchronously and is not awaited; the preferences below
                    // are written and the next screen opens whatever it returns.
                    loginChatServer(bean.getData().getUserId());
                    // usetime: 180 days from now
                    AbSharedUtil.putLong(ChangeAccountActivity.this, "usetime", System.currentTimeMillis() + 180L * 24 * 3600 * 1000);
                    AbSharedUtil.putInt(ChangeAccountActivity.this, "userId", bean.getData().getUserId());
                    AbSharedUtil.putString(ChangeAccountActivity.this, "userTel", al.getPhone());
                    AbSharedUtil.putString(ChangeAccountActivity.this, "erWeiMa", bean.getData().getQrCode());
                    AbSharedUtil.putInt(ChangeAccountActivity.this, "defaultSelectJiazu", bean.getData().getJiazuId());
                    // "jiazuIdnew" takes showJzId unless it is 0, in which case it falls back to
                    // jiazuId: jiazuId 12 with showJzId 0 stores 12, and showJzId 7 stores 7.
                    if (bean.getData().getShowJzId() == 0) {
                        AbSharedUtil.putInt(ChangeAccountActivity.this, "jiazuIdnew", bean.getData().getJiazuId());
                    } else {
                        AbSharedUtil.putInt(ChangeAccountActivity.this, "jiazuIdnew", bean.getData().getShowJzId());
                    }
                    //去完善头像
                    if (bean.getData().getIsjiazu() == 0) {
                        // With isjiazu 0, the profile fields and the "isLogin" flag below are not
                        // written before the avatar setup screen opens.
                        startActivity(new Intent(ChangeAccountActivity.this, AddInfoHeadImgActivity.class));
                        finish();
                    } else {
                        // Otherwise the profile is stored and "isLogin" is set to true before
                        // HomeActivity opens; "phone" becomes the value addAccountView compares
                        // rows against.
                        AbSharedUtil.putString(ChangeAccountActivity.this, "userAccount", bean.getData().getUserAccount());
                        AbSharedUtil.putString(ChangeAccountActivity.this, "userName", bean.getData().getUserName());
                        AbSharedUtil.putInt(ChangeAccountActivity.this, "userSex", bean.getData().getUserSex());
                        AbSharedUtil.putString(ChangeAccountActivity.this, "userPhoto", bean.getData().getUserPhoto());
                        AbSharedUtil.putString(ChangeAccountActivity.this, "cover", bean.getData().getCover());
                        AbSharedUtil.putString(ChangeAccountActivity.this, "sign", bean.getData().getSign());
                        AbSharedUtil.putString(ChangeAccountActivity.this, "phone", bean.getData().getUserTel());
                        AbSharedUtil.putString(ChangeAccountActivity.this, "address", bean.getData().getAddress());
                        AbSharedUtil.putBoolean(ChangeAccountActivity.this, "isLogin", true);
                        AbSharedUtil.putInt(ChangeAccountActivity.this, "Fulu", bean.getData().getFulu());
                        startActivity(new Intent(ChangeAccountActivity.this, HomeActivity.class));
                        finish();
                    }
                } else {
                    AbToastUtil.showToast(ChangeAccountActivity.this, bean.getInfo());
                }

            }

            @Override
            public void onStart() {
                // Runs before the POST is sent; onFinish is the only place the dialog is
                // dismissed.
                loading.show();
                loading.setCanceledOnTouchOutside(false);
            }

            @Override
            public void onFinish() {
                loading.dismiss();
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                // A network or HTTP failure only shows a toast; the session stays cleared and the
                // user remains on this screen.
                AbToastUtil.showToast(ChangeAccountActivity.this, "登录失败，请稍后重试");
            }

        });
    }

    private void loginChatServer(int id) {
        // Signs in to the chat server with the numeric user id as the username string; the outcome
        // never reaches loginAccount.
        EMClient.getInstance().login(id + "", "123456", new EMCallBack() {//回调
            @Override
            public void onSuccess() {
                // On success, groups and conversations are loaded, and the joined groups are
                // fetched from the server on a new thread, because that call blocks and throws
                // HyphenateException.
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                Log.d("main", "登录聊天服务器成功！");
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

            }

            @Override
            public void onProgress(int progress, String status) {
            }

            @Override
            public void onError(int code, String message) {
                // A failure is only logged; the account switch in loginAccount carries on
                // regardless.
                Log.d("main", "登录聊天服务器失败！");
            }
        });
    }
}
