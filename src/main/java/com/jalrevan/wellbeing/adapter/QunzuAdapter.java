/*
 * Lists join requests for one group, each row showing the requester's name, photo, a reason line
 * and a state from getZhuangtai: 1 pending shows both panels, 2 accepted and 3 refused hide
 * llNoSure. Accept and refuse build a GroupRequestAnswer with code 2 or 3 and post it through
 * requestFriend1. The row is changed at once, before any reply. When the server answers with a
 * false status or the call fails, the same bean goes back to state 1 and the list redraws.
 */
package com.jalrevan.wellbeing.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbJsonUtil;
import com.ab.util.AbToastUtil;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.bean.BaseBean;
import com.jalrevan.wellbeing.bean.GroupRequestAnswer;
import com.jalrevan.wellbeing.bean.NewCY;
import com.jalrevan.wellbeing.global.AppConstant;
import com.jalrevan.wellbeing.utils.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

public class QunzuAdapter extends BaseAdapter {

	/**
	 * Holds the group id passed as qunzuId; it goes into every answer sent.
	 */
	private String flag="";
	private LayoutInflater inflater;
	private Context context;
	private List<NewCY> data=new ArrayList<NewCY>();
	private AbHttpUtil abHttpUtil;

	/**
	 * Swaps in the caller's list reference and redraws; the list is not copied.
	 */
	public void updateList(List<NewCY> lists){
		this.data=lists;
		notifyDataSetChanged();
	}
	public QunzuAdapter(Context context, List<NewCY> data,String qunzuId) {
		abHttpUtil = AbHttpUtil.getInstance(context);
		// 创建http对象
		abHttpUtil.setTimeout(10000);// 设置超时时间
		inflater = LayoutInflater.from(context);
		this.context = context;
		this.data = data;
		this.flag=qunzuId;
	}

	@Override
	public int getCount() {
		// A null list shows no rows.
		return data == null ? 0 : data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	class ViewHolder {
		TextView tvAccepter;
		TextView tvRefused;
		LinearLayout llSure;
		LinearLayout llNoSure;
		TextView tvMaybe;
		ImageView ivIcon;
		TextView tvName;
		TextView tvReason;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = inflater.inflate(R.layout.item_friend_request, null);
			viewHolder.tvAccepter = ((TextView) convertView.findViewById(R.id.request_tv_accepter));
			viewHolder.tvRefused = ((TextView) convertView.findViewById(R.id.request_tv_refuse));
			viewHolder.llNoSure = ((LinearLayout) convertView.findViewById(R.id.request_ll_nosure));
			viewHolder.llSure = ((LinearLayout) convertView.findViewById(R.id.request_ll_makesure));
			viewHolder.tvMaybe = ((TextView) convertView.findViewById(R.id.request_tv_maybe));
			// Saves the layout's original text in the tag so a pending row can restore it after a
			// recycled view showed "已同意" or "已拒绝".
			viewHolder.tvMaybe.setTag(viewHolder.tvMaybe.getText());
			viewHolder.ivIcon = ((ImageView) convertView.findViewById(R.id.request_iv_icon));
			viewHolder.tvName = ((TextView) convertView.findViewById(R.id.request_tv_name));
			viewHolder.tvReason = ((TextView) convertView.findViewById(R.id.request_tv_reason));
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		viewHolder.tvName.setText(data.get(position).getUserName());
		GlideImageLoader.loadResourceTransformedImage(context, data.get(position).getUserPhoto(), viewHolder.ivIcon, 15);
		// Reset on every bind because states 2 and 3 overwrite this text.
		viewHolder.tvReason.setText("对方请求入群");
		// Any state other than 1, 2 or 3 leaves the panels and texts as the recycled view last had
		// them.
		if (data.get(position).getZhuangtai() == 1) {
			viewHolder.llSure.setVisibility(View.VISIBLE);
			viewHolder.tvMaybe.setText((CharSequence) viewHolder.tvMaybe.getTag());
			viewHolder.llNoSure.setVisibility(View.VISIBLE);
		} else if (data.get(position).getZhuangtai() == 2) {
			viewHolder.llSure.setVisibility(View.VISIBLE);
			viewHolder.tvReason.setText("已通过");
			viewHolder.tvMaybe.setText("已同意");
			viewHolder.llNoSure.setVisibility(View.GONE);
		} else if (data.get(position).getZhuangtai() == 3) {
			viewHolder.llSure.setVisibility(View.VISIBLE);
			viewHolder.tvReason.setText("已拒绝");
			viewHolder.tvMaybe.setText("已拒绝");
			viewHolder.llNoSure.setVisibility(View.GONE);
		}
		// Listeners are set again on each bind so they capture this row's position and holder.
		viewHolder.tvAccepter.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The request goes out before the local state is set to 2, so the row shows "已同意"
				// without waiting for the reply.
				GroupRequestAnswer info=new GroupRequestAnswer(QunzuAdapter.this.flag, data.get(position).getUserId(), 2);
				String infoStr=AbJsonUtil.toJson(info);
				requestFriend1(infoStr, data.get(position));
				data.get(position).setZhuangtai(2);
				viewHolder.llSure.setVisibility(View.VISIBLE);
				viewHolder.llNoSure.setVisibility(View.GONE);
				viewHolder.tvMaybe.setText("已同意");
			}
		});
		viewHolder.tvRefused.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Code 3 marks a refusal; the row shows "已拒绝" at once.
				GroupRequestAnswer info=new GroupRequestAnswer(QunzuAdapter.this.flag, data.get(position).getUserId(), 3);
				String infoStr=AbJsonUtil.toJson(info);
				requestFriend1(infoStr, data.get(position));
				data.get(position).setZhuangtai(3);
				viewHolder.llSure.setVisibility(View.VISIBLE);
				viewHolder.llNoSure.setVisibility(View.GONE);
				viewHolder.tvMaybe.setText("已拒绝");
			}
		});
		return convertView;
	}

	/**
	 * Posts the request JSON as the "gsonStr" form field. The server's info text, or a network
	 * error, is passed to AbToastUtil.showToast with this adapter's context; a refused or failed
	 * request puts the row back to pending.
	 */
	private void requestFriend1(String info, final NewCY request) {
		// 创建请求参数实例
		AbRequestParams params = new AbRequestParams();
		params.put("gsonStr",info);
		abHttpUtil.post(AppConstant.urlAddGroupRequestV2, params, new AbStringHttpResponseListener() {
					@Override
					public void onSuccess(int statusCode, String content) {
						// The reply body is read as a BaseBean whose info text is shown and whose
						// status decides whether to roll back.
						BaseBean info = (BaseBean) AbJsonUtil.fromJson(content, BaseBean.class);
						AbToastUtil.showToast(QunzuAdapter.this.context, info.getInfo());
						if (!info.getStatus()) {
							// The bean captured at click time is reverted, not a position, so the
							// rollback reaches the same request even after updateList swaps the
							// list.
							request.setZhuangtai(1);
							// Redrawing is needed because the click changed the holder directly;
							// getView then sees state 1, shows both panels and restores the saved
							// text.
							notifyDataSetChanged();
						}
					}
					@Override
					public void onFailure(int statusCode, String content,Throwable error) {
						AbToastUtil.showToast(QunzuAdapter.this.context, "网络错误，请稍后重试");
						request.setZhuangtai(1);
						notifyDataSetChanged();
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
