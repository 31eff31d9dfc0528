/*
 * Lists family entries from RedPointBean, each with an icon, a name and a red-dot marker. Views
 * are reused through a ViewHolder tag. updateList replaces the held list reference and redraws,
 * and a null list counts as empty. The marker shows whenever getRedPoint() is anything but zero.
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

public class FamilyCircleAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private Context context;
	private List<RedPointBean.DataBean.Jiazu> list;
	
	public FamilyCircleAdapter(Context context,List<RedPointBean.DataBean.Jiazu> list ){
		inflater = LayoutInflater.from(context);
		this.context = context;
		this.list = list;
	}
	
	@Override
	public int getCount() {
		if(list == null)
			return 0;
		return list.size();
	}

	/**
	 * The caller's list object is kept as is, so later changes to it appear at the next redraw.
	 */
	public void updateList(List<RedPointBean.DataBean.Jiazu> list){
		this.list = list;
		notifyDataSetChanged();
	}
	@Override
	public Object getItem(int arg0) {
		return list.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {
		ViewHolder holder;
		if(convertView == null){
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.item_family_circle, null);
			holder.tvName = (TextView) convertView.findViewById(R.id.circle_tv_name);
			holder.tvPoint = (TextView) convertView.findViewById(R.id.tv_redpointcircle);
			holder.ivIcon = (ImageView) convertView.findViewById(R.id.circle_iv_icon);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		// Both visibilities are set on every bind because a recycled row may still show the dot
		// from a previous entry.
		if(list.get(position).getRedPoint()==0){
			holder.tvPoint.setVisibility(View.GONE);
		}else{
			holder.tvPoint.setVisibility(View.VISIBLE);
		}
		// The icon is loaded on every bind through the helper's no-cache transformed variant, with
		// 15 as its last argument.
		GlideImageLoader.loadNoCacheTransformedImage(context, list.get(position).getJiazuIcon(), holder.ivIcon, 15);
		holder.tvName.setText(list.get(position).getJiazuName());
		
		return convertView;
	}

	class ViewHolder{
		ImageView ivIcon;
		TextView tvName,tvPoint;
	}
}
