/*
 * Shows the user's families, each with an icon, a name, a relation label and a mark for the family
 * saved as the default selection in shared preferences. Views are reused through a ViewHolder tag.
 * Each bind attaches a click listener to the row's container. The listener hands the family's
 * member list, the clicked view and the row position to whatever was set with
 * setAfterSwitchClickListener.
 */
package com.jalrevan.wellbeing.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ab.util.AbSharedUtil;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.bean.FamilyBean;
import com.jalrevan.wellbeing.bean.FriendBean;
import com.jalrevan.wellbeing.utils.GlideImageLoader;

import java.util.List;

public class FamilyGroupAdapter extends BaseAdapter {

	/**
	 * This field is null until setAfterSwitchClickListener is called, and clicks made before then
	 * do nothing.
	 */
	AfterSwitchClickListener onItemSwitchClick;
	private LayoutInflater inflater;
	private Context context;
	private List<FamilyBean> list;
	
	public FamilyGroupAdapter(Context context,List<FamilyBean> list){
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

	@Override
	public Object getItem(int arg0) {
		return list.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if(convertView == null){
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.item_family_group, null);
			holder.tvName = (CheckedTextView) convertView.findViewById(R.id.family_group_tv_name);
			holder.tvFamilyName = (TextView) convertView.findViewById(R.id.tv_family_name);
			holder.tvZhuxian = (TextView) convertView.findViewById(R.id.tv_zhuxian_label);
			holder.ivIcon = (ImageView) convertView.findViewById(R.id.family_group_iv_icon);
			holder.ll_familyitem = (LinearLayout) convertView.findViewById(R.id.ll_family_item);
			holder.tvRelative = (TextView) convertView.findViewById(R.id.tv_family_relative);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		GlideImageLoader.loadNoCacheTransformedImage(context, list.get(position).getJiazuIcon(), holder.ivIcon, 15);
		// The row whose jiazuId equals AbSharedUtil.getInt(context, "defaultSelectJiazu") gets the select mark
		// and a visible tvZhuxian. All other rows get no_select with tvZhuxian hidden.
		if (AbSharedUtil.getInt(context, "defaultSelectJiazu") == list.get(position).getJiazuId()){
			holder.tvName.setCheckMarkDrawable(R.mipmap.select);
			// Both branches rebind the container's click listener, so a recycled row always
			// reports its current position and member list.
			switchFamilyList(holder.ll_familyitem,list.get(position).getUserData(),position);
			holder.tvFamilyName.setText(list.get(position).getName());
			holder.tvZhuxian.setVisibility(View.VISIBLE);
		} else{
			holder.tvName.setCheckMarkDrawable(R.mipmap.no_select);
			switchFamilyList(holder.ll_familyitem,list.get(position).getUserData(),position);
			holder.tvFamilyName.setText(list.get(position).getName());
			holder.tvZhuxian.setVisibility(View.GONE);
		}
		// The label is made visible first and hidden only for states outside 1 to 4. This way a
		// row recycled from a hidden label shows again, for example for state 2.
		holder.tvRelative.setVisibility(View.VISIBLE);
		if(list.get(position).getState() == 1){
			holder.tvRelative.setText("父系");
		}else if(list.get(position).getState() == 2){
			holder.tvRelative.setText("母系");
		}else if(list.get(position).getState() == 3){
			holder.tvRelative.setText("妻系");
		}else if(list.get(position).getState() == 4){
			holder.tvRelative.setText("夫系");
		}else{
			holder.tvRelative.setVisibility(View.GONE);
		}
		return convertView;
	}

	/**
	 * This runs on every bind, and setOnClickListener replaces the previous listener, so the most
	 * recent bind decides what a click reports. The listener field is read at click time, so a
	 * listener set after the rows are shown still receives clicks.
	 */
	private void switchFamilyList(View view,final List<FriendBean> list,final int position){
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(onItemSwitchClick != null){
					onItemSwitchClick.onItemClick(list,view,position);
				}
			}
		});
	}
	
	public void setAfterSwitchClickListener(AfterSwitchClickListener onItemSwitchClick){
		this.onItemSwitchClick = onItemSwitchClick;
	}

	public void setCheckedAtPosition(int checkPosition) {
		
	}
	
	/**
	 * This interface receives the tapped family's member list, the row container view and the row
	 * position.
	 */
	public interface AfterSwitchClickListener{
		void onItemClick(List<FriendBean> list, View view, int position);
	}
	class ViewHolder{
		ImageView ivIcon,ivSelectPic;
		CheckedTextView tvName;
		TextView tvFamilyName,tvZhuxian,tvRelative;
		LinearLayout ll_familyitem;
	}

}
