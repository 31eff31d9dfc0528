/*
 * Lists communities from RedPointBean entries, showing each name and an optional red-dot marker.
 * Rows reuse their views through a ViewHolder tag. updateList refills the adapter's own list in
 * place instead of swapping references. Whether a dot shows also depends on the static type field
 * of CommunityDynasActivity, which is read again on every bind, so a change to it takes effect at
 * the next redraw.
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
import com.jalrevan.wellbeing.newfunction.activity.CommunityDynasActivity;

import java.util.ArrayList;
import java.util.List;

public class CommunityListAdapter extends BaseAdapter {
	
	private LayoutInflater inflater;
	private Context context; 
	private List<RedPointBean.DataBean.Community> list;

	public CommunityListAdapter(Context context,List<RedPointBean.DataBean.Community> list){
		inflater = LayoutInflater.from(context);
		this.context = context;
		this.list = list;
	}
	
	/**
	 * The adapter keeps the list instance passed to the constructor, or a new one if that was null. Updates replace its contents,
	 * not the reference, so the caller's new list object is not retained.
	 */
	public void updateList(List<RedPointBean.DataBean.Community> list){
		if(this.list!=null)
			this.list.clear();
		else
			this.list = new ArrayList<RedPointBean.DataBean.Community>();
		// The argument must not be null, because addAll reads its elements directly. If the
		// argument is the very list the adapter holds, the adapter ends up empty, because clear
		// runs before addAll copies from it.
		this.list.addAll(list);
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		if(list == null){
			return 0;
		}else{
			return list.size();
		}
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
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		
		if(convertView == null){
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.item_group, null);
			holder.item = (TextView) convertView.findViewById(R.id.group_tv_item);
			holder.ivIcon = (ImageView) convertView.findViewById(R.id.group_iv_icon);
			holder.tv_redpointcircle=(TextView) convertView.findViewById(R.id.tv_redpointcircle);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		
		holder.item.setText(list.get(position).communityName);
		// The dot shows only when the entry's redPoint is non-zero and the activity's static type
		// is anything but 2. For example, redPoint 3 with type 2 still hides it. Both visibilities
		// are set so that a recycled row does not keep a stale dot.
		if(list.get(position).redPoint !=0&&CommunityDynasActivity.type!=2){
			holder.tv_redpointcircle.setVisibility(View.VISIBLE);
		}else{
			holder.tv_redpointcircle.setVisibility(View.GONE);
		}
		
		return convertView;
	}

	class ViewHolder{
		ImageView ivIcon;
		TextView item,tv_redpointcircle;
	}
}
