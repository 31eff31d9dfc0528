/*
 * Shows a list of groups, each with a name, an avatar and a red-dot badge. updateList swaps in a
 * new list and redraws it, and getView reuses rows through a ViewHolder kept in the view's tag.
 */
package com.jalrevan.wellbeing.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.bean.RedPointBean;
import com.jalrevan.wellbeing.utils.GlideImageLoader;

import java.util.List;

public class GroupListAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private Context context;
	private List<RedPointBean.DataBean.Group> list;

	public GroupListAdapter(Context context, List<RedPointBean.DataBean.Group> list) {
		this.inflater = LayoutInflater.from(context);
		this.context = context;
		this.list = list;
	}

	/**
	 * Keeps the passed list by reference, so later changes to that list appear on the next redraw.
	 */
	public void updateList(List<RedPointBean.DataBean.Group> list) {
		this.list = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {

		// A null list counts as empty, so the list view asks for no rows.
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.item_group, null);
			holder.item = (TextView) convertView.findViewById(R.id.group_tv_item);// 名称
			holder.ivIcon = (ImageView) convertView.findViewById(R.id.group_iv_icon);
			holder.tv_redpointcircle = (TextView) convertView.findViewById(R.id.tv_redpointcircle);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.item.setText(list.get(position).getName());
		GlideImageLoader.loadResourceTransformedImage(context, list.get(position).getImage(), holder.ivIcon, 15);
		// The badge shows for any nonzero redPoint value. A value of 0 hides it with GONE, so it
		// takes no space in the row.
		if (list.get(position).getRedPoint() == 0) {
			holder.tv_redpointcircle.setVisibility(View.GONE);
		} else {
			holder.tv_redpointcircle.setVisibility(View.VISIBLE);
		}
		return convertView;
	}

	class ViewHolder {
		ImageView ivIcon;
		TextView item;
		TextView tv_redpointcircle;
	}

}
