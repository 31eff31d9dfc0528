/*
 * Backs a grid of group member avatars, followed by zero, one or two button cells chosen by mType.
 * getCount adds the button cells past the member list, and getView decides what to draw by
 * comparing the position with data.size(). Each add or remove button opens FriendChooseActivity
 * with the group id and a type extra. With mType 1, a button opens it only when the stored userId
 * matches the last member's userId; otherwise it shows a no-permission toast.
 */
package com.jalrevan.wellbeing.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.Toast;

import com.ab.http.AbHttpUtil;
import com.ab.util.AbSharedUtil;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.activity.FriendChooseActivity;
import com.jalrevan.wellbeing.bean.GroupBean;
import com.jalrevan.wellbeing.chatui.ui.GroupDetailsActivity;
import com.jalrevan.wellbeing.utils.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

public class GridViewAdapter extends BaseAdapter {
	private List<GroupBean> data = new ArrayList<GroupBean>();
	private LayoutInflater inflater;
	private Context context;
	private AbHttpUtil abHttpUtil = null;

	private String groupId = "";

	// 1：显示添加和删除按钮，2：不显示按钮，其他：只显示删除按钮
	private int mType = 1;

	public GridViewAdapter(Context context, List<GroupBean> data,
			String groupId) {
		super();
		abHttpUtil = AbHttpUtil.getInstance(context);
		abHttpUtil.setTimeout(10000);
		this.inflater = LayoutInflater.from(context);
		this.context = context;
		this.data = data;
		this.groupId = groupId;
	}

	/**
	 * Example with 5 members: mType 1 gives 7 cells (add at index 5, remove at 6), mType 2 gives
	 * 5, and any other value gives 6, with a remove button at index 5.
	 */
	public int getCount() {
		if (data == null) {
			return 0;
		} else {
			if (mType == 1) {
				return data.size() + 2;
			} else if (mType == 2) {
				return data.size();
			} else {
				return data.size() + 1;
			}
		}
	}

	public void setmType(int mType) {
		this.mType = mType;
	}

	/**
	 * Positions at or past data.size() are button cells and have no entry in data.
	 */
	public Object getItem(int position) {
		return data.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.adapter_gvcy, null);
			holder.ivIcon = (ImageView) convertView
					.findViewById(R.id.iv_cy_icon);// 头像
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// A member cell clears any listener left by a recycled button cell, so tapping an avatar
		// does nothing.
		if (position < data.size()) {

			GlideImageLoader.loadResourceTransformedImage(context, data.get(position)
					.getUserPhoto(), holder.ivIcon, 4);
			holder.ivIcon.setOnClickListener(null);
			holder.ivIcon.setClickable(false);

		} else if (position == data.size()) {

			if (mType == 1) {
				holder.ivIcon.setImageResource(R.drawable.em_smiley_add_btn);
				holder.ivIcon.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The permission check passes only when the stored userId equals the
						// userId of the last entry in data.
						if (AbSharedUtil.getInt(context, "userId") == data.get(data
								.size() - 1).getUserId()) {
							Intent i = new Intent(context,
									FriendChooseActivity.class);
							i.putExtra("GroupId", groupId);
							i.putExtra("type", "add");
							context.startActivity(i);
						} else {
							Toast.makeText(context, "您沒有权限", Toast.LENGTH_SHORT)
									.show();
						}
					}
				});
			} else if (mType == 2) {
			} else {
				// For any mType other than 1 or 2, this is the only button cell. It opens the
				// remove flow with no permission check and passes the admin ids held by
				// GroupDetailsActivity.
				holder.ivIcon.setImageResource(R.drawable.em_smiley_minus_btn);
				holder.ivIcon.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						Intent i = new Intent(context,
								FriendChooseActivity.class);
						i.putExtra("GroupId", groupId);
						i.putExtra("type", "delete");
						i.putExtra("admins", GroupDetailsActivity.adminUserIds);
						context.startActivity(i);

					}
				});
			}

		} else if (position == data.size() + 1) {
			// This cell is reached only with mType 1, where getCount adds a second button cell.
			holder.ivIcon.setImageResource(R.drawable.em_smiley_minus_btn);
			holder.ivIcon.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					if (AbSharedUtil.getInt(context, "userId") == data.get(data
							.size() - 1).getUserId()) {
						Intent i = new Intent(context,
								FriendChooseActivity.class);
						i.putExtra("GroupId", groupId);
						i.putExtra("type", "delete");
						context.startActivity(i);
					} else {
						Toast.makeText(context, "您沒有权限", Toast.LENGTH_SHORT)
								.show();
					}

				}
			});

		}

		return convertView;
	}

	class ViewHolder {
		ImageView ivIcon;
	}

}
