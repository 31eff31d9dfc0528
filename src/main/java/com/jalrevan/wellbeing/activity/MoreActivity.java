/*
 * Shows the settings screen and handles its taps. onCreate looks up the views, sets the notice
 * icon from the stored "isopen" flag, and routes every tap to one onClick by view id. Most rows
 * just open another activity. Tapping the notice icon flips the flag and icon at once, then
 * reports the change to the server through setPushEnabled; revertPush undoes the flip if the
 * server refuses or fails. Logging out and cancelling the account both stop push, reset
 * preferences, log out of the chat client and restart at the login screen, but cancellation does
 * this only after the server confirms.
 */
package com.jalrevan.wellbeing.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbJsonUtil;
import com.ab.util.AbSharedUtil;
import com.ab.util.AbToastUtil;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.bean.BaseBean;
import com.jalrevan.wellbeing.global.AppConstant;
import com.jalrevan.wellbeing.newfunction.activity.ChangeAccountActivity;
import com.jalrevan.wellbeing.newfunction.activity.ManagerPassWordActivity;
import com.jalrevan.wellbeing.newfunction.activity.PolicyActivity;
import com.jalrevan.wellbeing.newfunction.activity.UseAppHelpActivity;
import com.jalrevan.wellbeing.utils.CacheCleaner;

/**
 * 更多
 */
public class MoreActivity extends Activity implements View.OnClickListener {

	private TextView tvTitle, backText, versionText;
	private ImageView cacheIcon, noticeIcon, passwordIcon, aboutUsIcon;
	private Button exitButton;
	private RelativeLayout cleanLayout, alterPasswordLayout, aboutUsLayout,
			feedbackLayout, cancelAccountLayout, useHelpLayout,
			contactUsLayout, proxyLayout, policyLayout, passwordManagerLayout,changeAccountLayout;

	/**
	 * Shared HTTP helper, set up in initView and used by logoutAccount and setPushEnabled.
	 */
	private AbHttpUtil httpUtil;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_more);

		// Order matters: initData and bindClickListeners use the views that initView looks up, so
		// initView must run first.
		initView();
		initData();
		bindClickListeners();
	}

	public void initView() {
		
		httpUtil = AbHttpUtil.getInstance(this);
		// Timeout of 10000 milliseconds, so each post from this screen gives up after ten seconds.
		httpUtil.setTimeout(10000);
		
		versionText = (TextView) findViewById(R.id.tv_apk_version);
		tvTitle = (TextView) findViewById(R.id.tv_title_topstyle);
		backText = (TextView) findViewById(R.id.tv_back_topstyle);

		exitButton = (Button) findViewById(R.id.more_bt_exit);
		cacheIcon = (ImageView) findViewById(R.id.more_iv_cache);
		passwordIcon = (ImageView) findViewById(R.id.more_iv_paswd);
		aboutUsIcon = (ImageView) findViewById(R.id.iv_aboutus);
		noticeIcon = (ImageView) findViewById(R.id.data_iv_notice);

		passwordManagerLayout = (RelativeLayout) this
				.findViewById(R.id.ll_new1_passwordmanager);
		alterPasswordLayout = (RelativeLayout) this
				.findViewById(R.id.ll_new1_alterpsd);
		cleanLayout = (RelativeLayout) this.findViewById(R.id.ll_new1_clean);
		aboutUsLayout = (RelativeLayout) this
				.findViewById(R.id.ll_new1_aboutus);
		contactUsLayout = (RelativeLayout) this
				.findViewById(R.id.ll_new1_connus);
		feedbackLayout = (RelativeLayout) this
				.findViewById(R.id.ll_new1_feedback);
		cancelAccountLayout = (RelativeLayout) this
				.findViewById(R.id.rl_cancelationacount);
		policyLayout = (RelativeLayout) this.findViewById(R.id.ll_new1_policy);
		proxyLayout = (RelativeLayout) this.findViewById(R.id.ll_new1_proxy);
		useHelpLayout = (RelativeLayout) this
				.findViewById(R.id.ll_new1_usehelp);
		changeAccountLayout = (RelativeLayout)this.findViewById(R.id.rl_changeaccount);

	}

	public void initData() {

		tvTitle.setText("更多");
		backText.setVisibility(View.VISIBLE);
		
		// Defaults to false when the flag was never stored. The icon chosen for each value is the
		// same one onClick sets after flipping to that value, so the icon and the flag stay in
		// step.
		boolean isOn = AbSharedUtil.getBoolean(this, "isopen", false);
		if (!isOn) {
			noticeIcon.setImageResource(R.mipmap.open);
		}else{
			noticeIcon.setImageResource(R.mipmap.close);
		}
	}

	public void bindClickListeners() {
		tvTitle.setOnClickListener(this);
		backText.setOnClickListener(this);
		exitButton.setOnClickListener(this);
		cleanLayout.setOnClickListener(this);
		alterPasswordLayout.setOnClickListener(this);
		aboutUsLayout.setOnClickListener(this);
		noticeIcon.setOnClickListener(this);
		feedbackLayout.setOnClickListener(this);
		policyLayout.setOnClickListener(this);
		proxyLayout.setOnClickListener(this);
		useHelpLayout.setOnClickListener(this);
		cancelAccountLayout.setOnClickListener(this);
		passwordManagerLayout.setOnClickListener(this);
		contactUsLayout.setOnClickListener(this);
		changeAccountLayout.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// One Intent is built per click; only the branches that open a screen fill it in.
		Intent intent = new Intent();
		switch (v.getId()) {

		case R.id.tv_back_topstyle:
			finish();
			break;
		case R.id.ll_new1_clean:
			clearCache();
			break;
		case R.id.ll_new1_alterpsd:
			intent.setClass(this, AlterTextActivity.class);
			intent.putExtra("what", 4);
			this.startActivity(intent);
			break;
		// 关于我们
		case R.id.ll_new1_aboutus:
			intent.setClass(MoreActivity.this, AboutActivity.class);
			startActivity(intent);
			break;
		case R.id.data_iv_notice:
			// The flag is read again at tap time and then flipped: false becomes true with
			// setPushEnabled(1), and true becomes false with setPushEnabled(0). The new state is
			// stored and shown before the server answers; revertPush restores it if the request
			// does not succeed.
			boolean isOn = AbSharedUtil.getBoolean(this, "isopen", false);
			if (!isOn) {
				noticeIcon.setImageResource(R.mipmap.close);
				AbSharedUtil.putBoolean(this, "isopen", true);
				setPushEnabled(1);
			} else {
				noticeIcon.setImageResource(R.mipmap.open);
				AbSharedUtil.putBoolean(this, "isopen", false);
				setPushEnabled(0);
			}

			break;
		case R.id.ll_new1_policy:
			intent.setClass(MoreActivity.this, PolicyActivity.class);
			startActivity(intent);
			break;
		case R.id.ll_new1_proxy:
			intent.setClass(MoreActivity.this, RegisterProxyActivity.class);
			startActivity(intent);
			break;
		case R.id.ll_new1_feedback:
			intent.setClass(MoreActivity.this, FeedbackActivity.class);
			startActivity(intent);
			break;
		case R.id.ll_new1_usehelp:
			intent.setClass(MoreActivity.this, UseAppHelpActivity.class);
			startActivity(intent);
			break;
		case R.id.ll_new1_passwordmanager:// 密码管理
			intent.setClass(MoreActivity.this, ManagerPassWordActivity.class);
			startActivity(intent);
			break;
		case R.id.ll_new1_connus:// 联系我们
			intent.setClass(MoreActivity.this, ContactActivity.class);
			startActivity(intent);
			break;
		case R.id.rl_cancelationacount:
			// Cancellation asks for confirmation first. Both buttons cancel the dialog, and only
			// the positive one goes on to logoutAccount.
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage("确认注销账户，注销后将无法继续使用本软件！");
			builder.setPositiveButton("确认注销",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.cancel();
							logoutAccount();
						}
					});
			builder.setNegativeButton("取消",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.cancel();
						}
					});
			builder.show();
			break;
			
		case R.id.rl_changeaccount:
			intent.setClass(MoreActivity.this, ChangeAccountActivity.class);
			startActivity(intent);
			// This screen is finished after the account switcher starts, so pressing back there
			// does not return here.
			finish();
			break;
		case R.id.more_bt_exit:// 退出登录

			// Exit runs entirely on the device with no server call: stop push, reset preferences,
			// log out of chat, then show the login screen.
			JPushInterface.stopPush(getApplicationContext());

			AbSharedUtil.putInt(this, "defaultSelectJiazu", 0);

			// commit writes synchronously, so the clear is complete before isFirst is written on
			// the next line, and the clear cannot remove that write.
			AbSharedUtil.getDefaultSharedPreferences(this).edit().clear()
					.commit();
			AbSharedUtil.putBoolean(this, "isFirst", false);

			// The chat logout callbacks are empty, so the flow moves on to the login screen
			// without waiting for or checking the result.
			EMClient.getInstance().logout(true, new EMCallBack() {

				@Override
				public void onSuccess() {
				}

				@Override
				public void onProgress(int progress, String status) {

				}

				@Override
				public void onError(int code, String message) {

				}
			});

			Intent i = new Intent(this, LoginRegisterActivity.class);
			// NEW_TASK together with CLEAR_TASK starts the login screen in a fresh task and
			// removes every existing activity, so back cannot return to the logged-out user's
			// screens.
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(i);
			finish();

			break;
		}
	}

	/**
	 * Posts the stored userId to the cancellation URL. The local logout steps run only when the
	 * response parses to a bean with a true status; a network failure only shows a toast.
	 */
	private void logoutAccount() {

		AbRequestParams params = new AbRequestParams();
		params.put("userId", AbSharedUtil.getInt(this, "userId") + "");

		httpUtil.post(AppConstant.urlUserLogOut, params,
				new AbStringHttpResponseListener() {

					@Override
					public void onStart() {
					}

					@Override
					public void onSuccess(int statusCode, String content) {
						BaseBean bean = (BaseBean) AbJsonUtil.fromJson(content,
								BaseBean.class);
						// A false status does nothing: no toast is shown, and the user stays
						// signed in on this screen.
						if (bean.getStatus()) {
							JPushInterface.stopPush(getApplicationContext());
							AbSharedUtil.putInt(MoreActivity.this,
									"defaultSelectJiazu", 0);

							// "localAccount" is read before the clear and written back after it,
							// so it is the one value kept through cancellation; the exit button
							// does not keep it.
							String account=AbSharedUtil.getString(MoreActivity.this, "localAccount");
							
							AbSharedUtil.getDefaultSharedPreferences(
									MoreActivity.this).edit().clear().commit();
							AbSharedUtil.putString(MoreActivity.this,
									"localAccount",account);
							EMClient.getInstance().logout(true, new EMCallBack() {

								@Override
								public void onSuccess() {
								}

								@Override
								public void onProgress(int progress, String status) {

								}

								@Override
								public void onError(int code, String message) {

								}
							});

							Intent i = new Intent(MoreActivity.this,
									LoginRegisterActivity.class);
							i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
							startActivity(i);
							finish();
						}
					}

					@Override
					public void onFinish() {
					}

					@Override
					public void onFailure(int statusCode, String content,
							Throwable tr) {
						AbToastUtil.showToast(MoreActivity.this, "注销失败，请稍后重试");
					}
				});

	}

	/**
	 * Posts the userId and the requested isPush value (1 for on, 0 for off) to the push-setting
	 * URL. A true status keeps the local change already applied; a false status or a failure
	 * passes requested to revertPush.
	 */
	private void setPushEnabled(int isPush) {
		// A final copy is needed so the anonymous listener can hand the value to revertPush.
		final int requested = isPush;
		AbRequestParams params = new AbRequestParams();
		params.put("userId", AbSharedUtil.getInt(this, "userId") + "");
		params.put("isPush", isPush + "");
		httpUtil.post(AppConstant.urlUpdatePush,
				params, new AbStringHttpResponseListener() {

					@Override
					public void onStart() {
					}

					@Override
					public void onSuccess(int statusCode, String content) {
						BaseBean bean = (BaseBean) AbJsonUtil.fromJson(content,
								BaseBean.class);
						if (!bean.getStatus()) {
							revertPush(requested);
						}
					}

					@Override
					public void onFinish() {

					}

					@Override
					public void onFailure(int statusCode, String content,
							Throwable tr) {
						revertPush(requested);
					}
				});

	}

	private void revertPush(int isPush) {
		// Undoes the flip for the value that was requested. For example, isPush 1 gives wasOn
		// false, so "isopen" goes back to false with its matching icon; isPush 0 gives wasOn true.
		boolean wasOn = isPush == 0;
		AbSharedUtil.putBoolean(this, "isopen", wasOn);
		noticeIcon.setImageResource(wasOn ? R.mipmap.close : R.mipmap.open);
	}

	/**
	 * Shows a dialog with the current cache size and two text buttons. Confirm clears all caches,
	 * dismisses the dialog and toasts the size measured afterwards; cancel only dismisses. Any
	 * exception while building the dialog is printed and the screen carries on.
	 */
	private void clearCache() {
		try {
			 final AlertDialog clearDialog = new AlertDialog.Builder(this,R.style.circle_dialog).create();
			// show comes before setContentView, so the custom layout replaces the content the
			// alert installs when it is first shown.
			clearDialog.show();
			Window window = clearDialog.getWindow();
			window.setContentView(R.layout.activity_clearcache);
			window.setGravity(Gravity.CENTER);
			// Fixed at 600 by 350 pixels, whatever the screen density.
			window.setLayout(600, 350);
			
			TextView tv = (TextView) window.findViewById(R.id.cache_tv_current);
			final String cachesize = CacheCleaner.getTotalCacheSize(this);
			tv.setText("当前缓存："+cachesize);
			
			((TextView) window.findViewById(R.id.go_sure))
					.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// The cache is cleared before the toast measures it again, so the
							// toast reports what remains.
							CacheCleaner.clearAllCache(MoreActivity.this);
							try {
								clearDialog.dismiss();
								AbToastUtil.showToast(
										MoreActivity.this,
										"清除完毕："+
												CacheCleaner
														.getTotalCacheSize(MoreActivity.this));
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					});

			((TextView) window.findViewById(R.id.go_cancle))
					.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							clearDialog.dismiss();
						}
					});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
