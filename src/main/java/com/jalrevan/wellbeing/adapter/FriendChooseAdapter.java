/*
 * A list adapter that shows friends with a name, a photo and a checkbox that only mirrors each
 * FriendListBean's isCheck flag. The adapter never changes that flag, so whatever toggles
 * selection must update the bean and then call updateList or notifyDataSetChanged to redraw.
 */
package com.jalrevan.wellbeing.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ab.http.AbHttpUtil;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.bean.FriendListBean;
import com.jalrevan.wellbeing.utils.GlideImageLoader;

import java.util.List;

public class FriendChooseAdapter extends BaseAdapter{
	private Context context;
	private List<FriendListBean> list;
	private LayoutInflater inflater;
	private AbHttpUtil abHttpUtil;

	public FriendChooseAdapter(Context context,List<FriendListBean> list) {
		abHttpUtil = AbHttpUtil.getInstance(context);
		abHttpUtil.setTimeout(10000);
		inflater = LayoutInflater.from(context);
		this.context = context;
		this.list = list;
	}

	/**
	 * Replaces the list reference and redraws every visible row.
	 */
	public void updateList(List<FriendListBean> list){
		this.list=list;
		notifyDataSetChanged();
	}
	@Override
	public int getCount() {
		// A null list counts as zero rows.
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		View eachView = null;
		if (convertView == null) {
			holder = new ViewHolder();
			// Inflates once per new row; recycled rows reuse their views through the tag.
			eachView = inflater.inflate(R.layout.adapter_choose, null);
			holder.tvName = (TextView) eachView.findViewById(R.id.cf_tv_name);
			holder.ivPhoto = (ImageView) eachView.findViewById(R.id.cf_iv_icon);
			holder.check = (CheckBox) eachView.findViewById(R.id.ck_cf);
			holder.layout = (LinearLayout)eachView.findViewById(R.id.ll_layour_cf);
			eachView.setTag(holder);
		} else {
			eachView = convertView;
			holder = (ViewHolder) eachView.getTag();
		}
		holder.tvName.setText(list.get(position).getUserName());
		GlideImageLoader.loadResourceTransformedImage(context,list.get(position).getUserPhoto(),holder.ivPhoto,4);
		// Both states are set explicitly because a recycled checkbox would otherwise keep the
		// previous row's state.
		if(!list.get(position).isCheck()){
			holder.check.setChecked(false);
		}else {
			holder.check.setChecked(true);
		}

		return eachView;
	}

	class ViewHolder {
		LinearLayout layout ;
		TextView tvName;
		ImageView ivPhoto;
		CheckBox check;
	}
}
