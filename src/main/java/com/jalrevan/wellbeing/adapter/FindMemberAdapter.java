/*
 * A list adapter for search results whose row kind is picked by `which`: 0 users, 1 families, 2
 * chat groups, 3 users to confirm against a family record. Each row's button starts a different
 * action: a friend-request POST, opening SelectFamilyActivity, joining a group through EMClient on
 * a worker thread, or an identity-confirmation POST. The user rows share one progress dialog and
 * the `asked` set, which remembers successful requests so recycled rows keep their state. The
 * callbacks cast `context` to Activity, so the adapter must be built with an Activity.
 */
package com.jalrevan.wellbeing.adapter;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbJsonUtil;
import com.ab.util.AbSharedUtil;
import com.ab.util.AbToastUtil;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.bean.BaseBean;
import com.jalrevan.wellbeing.bean.FamilyBean;
import com.jalrevan.wellbeing.bean.GroupBean;
import com.jalrevan.wellbeing.bean.SearchUserBean;
import com.jalrevan.wellbeing.bean.UserBean;
import com.jalrevan.wellbeing.global.AppConstant;
import com.jalrevan.wellbeing.newfunction.activity.SelectFamilyActivity;
import com.jalrevan.wellbeing.utils.GlideImageLoader;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FindMemberAdapter<T> extends BaseAdapter {
	private List<T> list;
	private Context context;
	private LayoutInflater inflater;
	private ProgressDialog progressDialog;
	private AbHttpUtil abHttpUtil;
	/**
	 * Selects the row kind, and with it the class every list element must have. A mismatch makes
	 * the cast in getView throw ClassCastException. Any value other than 0 to 3 binds nothing, so
	 * rows keep their layout defaults or a recycled row's content.
	 */
	private int which;
	/**
	 * User ids whose friend request succeeded through this adapter. getView reads it, and
	 * updateList does not clear it.
	 */
	private Set<Integer> asked = new HashSet<>();

	public FindMemberAdapter(Context context, List<T> list, int which) {
		// Shared HTTP client; the 10000 ms timeout is set on that shared instance.
		abHttpUtil = AbHttpUtil.getInstance(context);
		abHttpUtil.setTimeout(10000);
		// One dialog for all user rows: the click handler shows it, and requestFriend and
		// requestJoin dismiss it.
		progressDialog = new ProgressDialog(context);
		this.inflater = LayoutInflater.from(context);
		this.context = context;
		this.list = list;
		this.which = which;
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows, so the list renders empty.
		if (list == null) {
			return 0;
		} else {
			return list.size();
		}
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so ids shift when updateList changes the order.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		View eachView = null;
		// Standard holder pattern: inflate and look up the views once, then reuse them through the
		// tag on recycled rows.
		if (convertView == null) {
			holder = new ViewHolder();
			eachView = inflater.inflate(R.layout.item_find_result, null);
			holder.tvName = (TextView) eachView.findViewById(R.id.guest_tv_tel);
			holder.ivIcon = (ImageView) eachView.findViewById(R.id.guest_iv_icon);
			holder.btAdd = (Button) eachView.findViewById(R.id.guest_bt_add);
			eachView.setTag(holder);
		} else {
			eachView = convertView;
			holder = (ViewHolder) eachView.getTag();
		}


		// Each branch sets the click listener again, because a recycled button still holds the
		// previous row's listener. A user row's button shows 申请中 for users asked from this list.
		if (which == 0) {
			final UserBean bean = (UserBean) list.get(position);
			holder.tvName.setText(bean.getUserTel());
			// Text and enabled state are both set on every bind, so a recycled button never keeps
			// another user's state. If user 42 is in `asked`, the button reads 申请中 and is
			// disabled; otherwise it reads 添加 and is enabled.
			holder.btAdd.setText(asked.contains(bean.getUserId()) ? "申请中" : "添加");
			holder.btAdd.setEnabled(!asked.contains(bean.getUserId()));
			GlideImageLoader.loadAvatar(context, bean.getUserPhoto(), holder.ivIcon, 60, 60);
			holder.btAdd.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					String sendRequest = context.getResources().getString(R.string.Is_sending_a_request);
					progressDialog.setMessage(sendRequest);
					progressDialog.setCanceledOnTouchOutside(false);
					progressDialog.show();
					// The button is passed so the success callback can mark this row's button
					// directly.
					requestFriend(holder.btAdd, bean.getUserId());

				}
			});

		} else if (which == 1) {
			final FamilyBean bean = (FamilyBean) list.get(position);
			holder.tvName.setText(bean.getJiazuName());
			GlideImageLoader.loadResourceTransformedImage(context, bean.getJiazuIcon(), holder.ivIcon, 15);
			holder.btAdd.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					// The family id and its group id go to SelectFamilyActivity as the extras
					// "jiazuId" and "groupId".
					Intent selectFamily = new Intent(context, SelectFamilyActivity.class);
					selectFamily.putExtra("jiazuId", bean.getJiazuId());
					selectFamily.putExtra("groupId",bean.getGroupId());
					context.startActivity(selectFamily);
				}
			});

		} else if (which == 2) {
			final GroupBean bean = (GroupBean) list.get(position);
			holder.tvName.setText(bean.getName());
			// Re-enabled on each bind because addToGroup disables the button after a successful
			// join.
			holder.btAdd.setEnabled(true);
			GlideImageLoader.loadResourceTransformedImage(context, bean.getImage(), holder.ivIcon, 15);
			holder.btAdd.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					addToGroup(holder.btAdd ,bean.getGroupId());

				}
			});
		} else if (which == 3) {
			// Matching uses the public fields `id` and `confirmName`, which the caller sets before
			// these rows are clicked.
			final SearchUserBean.UserData bean = (SearchUserBean.UserData) list.get(position);
			holder.tvName.setText(bean.userName);
			GlideImageLoader.loadResourceTransformedImage(context, bean.userPhoto, holder.ivIcon, 15);
			holder.btAdd.setText("确定");

			holder.btAdd.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
				// 要认证的用户姓名与族谱中保存的姓名进行比对
					if(bean.userName.equals(confirmName) ){
						// A name that matches exactly confirms at once. Any mismatch, including a
						// null confirmName, asks the user before confirming.
						confirmIdentity(id,bean.userId);
					}else {
						AlertDialog.Builder builder = new AlertDialog.Builder(context);
						builder.setMessage("要确认的用户姓名与族谱不一致，是否继续确认？");
						builder.setPositiveButton("确认",new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								confirmIdentity(id,bean.userId);
							}
						});
						builder.setNegativeButton("取消",new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.cancel();
							}
						});
						builder.show();

					}

				}
			});
		}

		return eachView;
	}

	class ViewHolder {
		TextView tvName;
		ImageView ivIcon;
		Button btAdd;
	}

	/**
	 * Swaps in the given list reference and redraws; `asked` is kept across swaps.
	 */
	public void updateList(List<T> list) {
		this.list = list;
		notifyDataSetChanged();

	}

	/**
	 * 添加好友
	 * @param v
	 * @param userId
	 */
	private void requestFriend(final View v,int userId) {
		// Rejects the stored own user id before sending. Otherwise it POSTs friendUserId, userId
		// and status "1"; on success it records the id in `asked` and marks the button.
		AbRequestParams params = new AbRequestParams();
		// The click handler has already shown the dialog, so this early return must dismiss it.
		if (userId == AbSharedUtil.getInt(context, "userId")) {
			progressDialog.dismiss();
			AbToastUtil.showToast(context, R.string.not_add_myself);
			return;
		}
		params.put("friendUserId", "" + userId);
		params.put("userId", "" + AbSharedUtil.getInt(context, "userId"));
		params.put("status", "1");
		abHttpUtil.post(AppConstant.urlFriendRequest, params, new AbStringHttpResponseListener() {
			@Override
			public void onStart() {
			}

			@Override
			public void onSuccess(int arg0, String arg1) {
				progressDialog.dismiss();
				BaseBean baseBean = AbJsonUtil.fromJson(arg1, BaseBean.class);
				// The server's BaseBean status decides the outcome. On false, its info text is
				// shown.
				if (baseBean.getStatus()) {
					((Activity) context).runOnUiThread(new Runnable() {
						@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
						@Override
						public void run() {
							String successful = context.getResources().getString(R.string.send_successful);
							// Adding the id here lets later binds of this user's row show 申请中
							// after recycling.
							asked.add(userId);
							((Button) v).setText("申请中");
							v.setEnabled(false);
							AbToastUtil.showToast(context, successful);
						}
					});
				} else {
					AbToastUtil.showToast(context, baseBean.getInfo());
				}
			}

			@Override
			public void onFinish() {
				// Dismisses the dialog if it is still showing, since onFailure does not dismiss
				// it.
				if (progressDialog.isShowing()) {
					progressDialog.dismiss();
				}
			}

			@Override
			public void onFailure(int arg0, String arg1, Throwable arg2) {
				AbToastUtil.showToast(context, arg2.getMessage());
			}
		});
	}

	/**
	 * Sends a prebuilt JSON string as the single "gsonStr" parameter. Unlike requestFriend, it
	 * does not record anything in `asked`.
	 */
	private void requestJoin(final View v,String gsonStr) {
		AbRequestParams params = new AbRequestParams();
		params.put("gsonStr", gsonStr);
		abHttpUtil.post(AppConstant.urlAddGroupRequest, params, new AbStringHttpResponseListener() {
			@Override
			public void onStart() {
			}

			@Override
			public void onSuccess(int arg0, String arg1) {
				progressDialog.dismiss();
				BaseBean baseBean = AbJsonUtil.fromJson(arg1, BaseBean.class);
				if (baseBean.getStatus()) {
					((Activity) context).runOnUiThread(new Runnable() {
						@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
						@Override
						public void run() {
							String successful = context.getResources().getString(R.string.send_successful);
							((Button) v).setText("申请中");
							v.setEnabled(false);
							AbToastUtil.showToast(context, successful);
						}
					});
				} else {
					AbToastUtil.showToast(context, baseBean.getInfo());
				}
			}

			@Override
			public void onFinish() {
				if (progressDialog.isShowing()) {
					progressDialog.dismiss();
				}
			}

			@Override
			public void onFailure(int arg0, String arg1, Throwable arg2) {
				AbToastUtil.showToast(context, arg2.getMessage());
			}
		});
	}
	/**
	 * joinGroup blocks, so it runs on a new thread and posts both outcomes back to the UI thread.
	 * This method uses its own dialog rather than the shared one.
	 */
	public void addToGroup(final View v,final String groupId){
		String requestMessage = context.getResources().getString(R.string.Is_sending_a_request);
		String joinSuccess = context.getResources().getString(R.string.Join_the_group_chat);
		String joinFail = context.getResources().getString(R.string.Failed_to_join_the_group_chat);
		final ProgressDialog dialog = new ProgressDialog(context);
		dialog.setMessage(requestMessage);
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// Success disables the button. A HyphenateException shows the failure text
					// with the exception message appended.
					EMClient.getInstance().groupManager().joinGroup(groupId);
					((Activity) context).runOnUiThread(new Runnable() {
						@Override
						public void run() {
							dialog.dismiss();
							AbToastUtil.showToast(context, joinSuccess);
							v.setEnabled(false);
						}
					});
				} catch (HyphenateException e) {
					e.printStackTrace();
					((Activity) context).runOnUiThread(new Runnable() {
						@Override
						public void run() {
							dialog.dismiss();
							AbToastUtil.showToast(context, joinFail + e.getMessage());
						}
					});
				}
			}
		}).start();
	}

	/**
	 * On success the hosting Activity is closed. A failed request shows the error in a toast. A null id is sent
	 * as the text "null".
	 */
	private void confirmIdentity(String id ,int userId){
		// Both values are sent as strings; the server's BaseBean status picks between finishing
		// the Activity and showing its info text.
		AbRequestParams params = new AbRequestParams();
		params.put("id", "" + id);
		params.put("userId", "" + userId);
		abHttpUtil.post(AppConstant.urlConfirmIdentity, params, new AbStringHttpResponseListener() {

			@Override
			public void onStart() {

			}

			@Override
			public void onSuccess(int statusCode, String content) {
				BaseBean baseBean = AbJsonUtil.fromJson(content, BaseBean.class);
				if (baseBean.getStatus()) {
					((Activity) context).finish();
					Toast.makeText(context,"身份确认完成",Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(context,baseBean.getInfo(),Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onFailure(int statusCode, String content, Throwable error) {
				AbToastUtil.showToast(context, error.getMessage());
			}

			@Override
			public void onFinish() {

			}
		});
	}

	/**
	 * Sent as "id" when a row-kind-3 user is confirmed.
	 */
	public String id;    //认证的族谱id
	/**
	 * Compared with each candidate's userName before confirming.
	 */
	public String confirmName; //要认证的用户姓名

}
