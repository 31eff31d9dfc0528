/*
 * Lists the likes on a post, one row per PraiseBean, showing who liked it and when. Rows reuse a
 * ViewHolder through the view's tag. There is no image loading and no click handling.
 */
package com.jalrevan.wellbeing.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.bean.PraiseBean;

import java.util.List;

public class PraiseAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private Context context;
	private List<PraiseBean> list;

	public PraiseAdapter(Context context, List<PraiseBean> list) {
		this.inflater = LayoutInflater.from(context);
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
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
			convertView = inflater.inflate(R.layout.item_praise, null);
			holder.tvName = (TextView) convertView.findViewById(R.id.praise_tv_name);// 点赞人
			holder.tvTime = (TextView) convertView.findViewById(R.id.praise_tv_time);// 时间
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// The user's name is followed by a fixed phrase, and the next line shows the bean's create
		// time string unchanged.
		holder.tvName.setText(list.get(position).getUserName() + "点赞了该动态");
		holder.tvTime.setText(list.get(position).getCreateDatetime());
		return convertView;
	}

	class ViewHolder {
		TextView tvName;
		TextView tvTime;
	}

}
