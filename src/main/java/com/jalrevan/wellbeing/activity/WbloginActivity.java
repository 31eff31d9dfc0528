/*
 * Logs the user in with an account number and password, then stores the returned profile in shared
 * preferences and starts a login to the chat server. onClick checks the input, serializes a
 * UserBean to JSON and hands it to doLogin. doLogin posts it, and on success saves ids and starts
 * loginIm. It then routes the user either to AddInfoHeadImgActivity or, with the full profile
 * stored, to HomeActivity, closing the login screens. Values saved here, such as userId and
 * jiazuIdnewnochange, are read later by FamilyListActivity.
 */
package com.jalrevan.wellbeing.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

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
import com.jalrevan.wellbeing.bean.UserBean;
import com.jalrevan.wellbeing.fragment.HomeActivity;
import com.jalrevan.wellbeing.global.AppConstant;
import com.jalrevan.wellbeing.global.BaseActivity;
import com.jalrevan.wellbeing.newfunction.activity.AddInfoHeadImgActivity;
import com.jalrevan.wellbeing.utils.InputUtils;
import com.jalrevan.wellbeing.view.LoadingDialog;

/**
 * 福禄号
 *
 */
public class WbloginActivity extends BaseActivity implements OnClickListener{

	private TextView backText, title, forgetText;
	private Button loginButton;
	private EditText accountEdit, passwordEdit;
	private AbHttpUtil abHttpUtil;
	private LoadingDialog loading;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wblogin);
		initView();
		initData();
		setClickListeners();
	}

	public void initData() {
		abHttpUtil = AbHttpUtil.getInstance(this);
		abHttpUtil.setTimeout(10000);		
		backText.setVisibility(View.VISIBLE);		
		title.setText("福禄号登录");
		loading = new LoadingDialog(this, R.style.HKDialog);
	}

	public void setClickListeners() {
		backText.setOnClickListener(this);
		loginButton.setOnClickListener(this);
		forgetText.setOnClickListener(this);
	}

	public void initView() {
		title = (TextView) findViewById(R.id.tv_title_topstyle);
		backText = (TextView) findViewById(R.id.tv_back_topstyle);
		forgetText = (TextView) findViewById(R.id.wblogin_tv_forget);
		loginButton = (Button) findViewById(R.id.wblogin_bt_login);
		accountEdit = (EditText) findViewById(R.id.wblogin_et_account);
		passwordEdit = (EditText) findViewById(R.id.wblogin_et_pswd);
	}

	//重写
	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		
			case R.id.wblogin_bt_login://登录
				InputUtils.hideKeyboard(this, accountEdit, passwordEdit);//隐藏

				// Stops here when InputUtils judges either field invalid.
				if (InputUtils.isInputInvalid(this, accountEdit, passwordEdit, "请输入正确的号码")) {
					return;
				}

				// Password length is counted after trimming. For example, "abc12 " with a trailing
				// space counts as 5 and is rejected.
				if (passwordEdit.getText().toString().trim().length() < 6) {//输入少于六位
					AbToastUtil.showToast(this, "密码不能少于六位");
					return;
				}

				// Credentials travel as one JSON string. A UserBean is built from the password, 0
				// and the account, serialized by AbJsonUtil, and posted under the gsonStr key.
				String gsonStr = AbJsonUtil.toJson(new UserBean(InputUtils.getInputText(passwordEdit), 0, InputUtils.getInputText(accountEdit)));
				doLogin(gsonStr);//申请登录
				break;
				
			case R.id.wblogin_tv_forget://忘记密码

				// Forgot-password reuses RegistActivity, with the extra which set to 2.
				Intent intent = new Intent(WbloginActivity.this, RegistActivity.class);
				intent.putExtra("which", 2);
				startActivity(intent);
				break;
			case R.id.tv_back_topstyle://返回
				finish();
				break;
			default:
				break;
		}
	}
	

	/**
	 * 用户登录
	 */
	public void doLogin(String gsonStr) {
		AbRequestParams params = new AbRequestParams();
		params.put("gsonStr", gsonStr);
		abHttpUtil.post(AppConstant.urlLogin, params,
				new AbStringHttpResponseListener() {
					public void onSuccess(int statusCode, String content) {
						// The response is parsed into UserBean. When status is false, only the
						// server's info message is shown.
						UserBean bean = (UserBean) AbJsonUtil.fromJson(content,
								UserBean.class);
						//登入状态
						if (bean.getStatus()) {
							// The chat login is started without waiting for it. The values below
							// are saved whatever its outcome.
							loginIm("" + bean.getData().getUserId());
							AbSharedUtil.putInt(WbloginActivity.this, "userId", bean
									.getData().getUserId());
							AbSharedUtil.putString(WbloginActivity.this, "userTel", bean
									.getData().getUserTel());
							AbSharedUtil.putString(WbloginActivity.this, "erWeiMa", bean
									.getData().getQrCode());
							// Stores the account exactly as the user typed it.
							AbSharedUtil.putString(WbloginActivity.this, "userAccount",
									InputUtils.getInputText(accountEdit));
							AbSharedUtil.putInt(WbloginActivity.this, "jiazuIdnewnochange",
									bean.getData().getJiazuId());
							
							// jiazuIdnew takes showJzId when it is nonzero, else jiazuId. jiazuId
							// 12 with showJzId 0 gives 12; with showJzId 30 it gives 30.
							// jiazuIdnewnochange always keeps jiazuId.
							if (bean.getData().getShowJzId() == 0) {
								AbSharedUtil.putInt(WbloginActivity.this, "jiazuIdnew",
										bean.getData().getJiazuId());


							} else {
								AbSharedUtil.putInt(WbloginActivity.this, "jiazuIdnew",
										bean.getData().getShowJzId());
							}
							// When isjiazu is 0, the user goes to AddInfoHeadImgActivity and this
							// screen stays open, without isLogin or the profile fields being
							// saved. Otherwise the full profile is stored, isLogin is set true,
							// HomeActivity starts, and both login screens close.
							if (bean.getData().getIsjiazu() == 0) {
								startActivity(new Intent(WbloginActivity.this,
										AddInfoHeadImgActivity.class));
							} else {
								AbSharedUtil.putString(WbloginActivity.this, "userName", bean.getData().getUserName());
								AbSharedUtil.putInt(WbloginActivity.this, "userSex", bean.getData().getUserSex());
								AbSharedUtil.putString(WbloginActivity.this, "userPhoto", bean.getData().getUserPhoto());
								AbSharedUtil.putString(WbloginActivity.this, "cover", bean.getData().getCover());
								System.out.println(">>>>>>>>>>>>>>>>>"+bean.getData().getQrCode());
								AbSharedUtil.putString(WbloginActivity.this, "sign", bean.getData().getSign());
								AbSharedUtil.putBoolean(WbloginActivity.this, "isLogin", true);
								AbSharedUtil.putString(WbloginActivity.this, "phone", bean.getData().getUserTel());
								AbSharedUtil.putInt(WbloginActivity.this, "Fulu", bean.getData().getFulu());
								startActivity(new Intent(WbloginActivity.this,
										HomeActivity.class));
								new LoginRegisterActivity();
								// Finishes the activity held in LoginRegisterActivity's static
								// instance field, so neither login screen remains under
								// HomeActivity.
								LoginRegisterActivity.instance.finish();
								finish();
							}
						}
						// Runs for both status outcomes, so the server's info text also appears
						// after a successful login.
						AbToastUtil.showToast(WbloginActivity.this, bean.getInfo());
					}

					public void onFailure(int statusCode, String content,
							Throwable error) {
						// Only network failures land here. A rejected login arrives through
						// onSuccess with status false.
						AbToastUtil.showToast(WbloginActivity.this, "登录失败，请检查网络后重试");
					}

					public void onFinish() {
						// Closes the loading dialog after either success or failure.
						loading.dismiss();

					}

					public void onStart() {
						loading.show();
						loading.setCanceledOnTouchOutside(false);
					}
				});
	}

	/**
	 * Logs into the chat server with the app user id as the chat user name. On success it loads
	 * groups and conversations, then refreshes the joined groups from the server.
	 */
	private void loginIm(String userId) {//登入聊天服务器
		EMClient.getInstance().login(userId, "YOUR_CHAT_PASSWORD",
				new EMCallBack() {// 回调

					public void onSuccess() {
						EMClient.getInstance().groupManager().loadAllGroups();
						EMClient.getInstance().chatManager()
								.loadAllConversations();
						Log.d("main", "登录聊天服务器成功！");

						// The server group fetch runs on its own thread. A HyphenateException is
						// only printed.
						new Thread(new Runnable() {
							public void run() {
								try {
									EMClient.getInstance().groupManager()
											.getJoinedGroupsFromServer();// 获取群
								} catch (HyphenateException e) {
									e.printStackTrace();
								}
							}
						}).start();

						EMClient.getInstance().groupManager().getAllGroups();

					}

					public void onProgress(int progress, String status) {

					}

					// A failed chat login is only logged; the app login already saved is not
					// undone.
					public void onError(int code, String message) {
						Log.d("main", "登录聊天服务器失败！");
					}
				});
	}
}
