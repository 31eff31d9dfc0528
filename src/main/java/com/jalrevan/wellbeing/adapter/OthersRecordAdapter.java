/*
 * Binds a list of DynamicBean day entries to item_record rows, each showing a date label above a
 * nested ListView fed by EverydayRecordAdapter. getCount reports one row when the list is empty,
 * and that row skips the date and the nested list. Tapping an entry in a nested list opens
 * RecordDetailActivity with that day's bean and the tapped index. At every position the header
 * panel (llshow) and the pen image (tvRecord) are set to GONE.
 */
package com.jalrevan.wellbeing.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.activity.PublishDynamicActivity;
import com.jalrevan.wellbeing.activity.RecordDetailActivity;
import com.jalrevan.wellbeing.bean.DynamicBean;
import com.jalrevan.wellbeing.utils.InputUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class OthersRecordAdapter<T> extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	/**
	 * Parses stored dates in yyyy-MM-dd form; formats then renders them as day/month plus 月, so
	 * month 3 day 9 becomes "09/3月".
	 */
	private SimpleDateFormat format;
	private SimpleDateFormat formats;
	List<DynamicBean> list;
	public OthersRecordAdapter(Context context, List<DynamicBean> list) {
		inflater = LayoutInflater.from(context);
		this.context=context;
		this.list=list;
		this.formats=new SimpleDateFormat("dd/M月");
		this.format=new SimpleDateFormat("yyyy-MM-dd");
	}
	@Override
	public int getCount() {
		// A null or empty list still reports one row, so getView is called for position 0 with
		// nothing to bind.
		if(list == null || list.size()==0){
			return 1;
		}else{
			return list.size();
		}
	}

	@Override
	public Object getItem(int position) {
		// Indexes list directly, so callers must not request the single row reported for an empty
		// list.
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position,View convertView,ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView=inflater.inflate(R.layout.item_record,null);
			holder.everyday=(ListView)convertView.findViewById(R.id.item_list_everyday);
			holder.llshow=(LinearLayout)convertView.findViewById(R.id.item_ll_show);
			holder.date=(TextView)convertView.findViewById(R.id.item_tv_date);
			// Keeps the layout's own size in pixels so a recycled row that last showed "今天" at
			// size 30 can be put back to normal.
			holder.dateSize=holder.date.getTextSize();
			holder.tvRecord=(ImageView)convertView.findViewById(R.id.item_tv_record);
			holder.view=convertView.findViewById(R.id.view_for_k);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		try {
			// The first row gets 15dp bottom padding and hides the view_for_k view, while other
			// rows show it; padding is set even though llshow is GONE either way.
			if(position==0){
				holder.llshow.setVisibility(View.GONE);
				holder.llshow.setPadding(0, 0, 0, InputUtils.dip2px(context, 15));
				holder.view.setVisibility(View.GONE);
			}else{
				holder.llshow.setVisibility(View.GONE);
				holder.llshow.setPadding(0, 0, 0, 0);
				holder.view.setVisibility(View.VISIBLE);
			}
			// With no data, the date text and nested adapter keep whatever the inflated or
			// recycled view already held.
			if(list.size()!=0){
				if(InputUtils.isToday(list.get(position).getDate())){
					holder.date.setText("今天");
					holder.date.setTextSize(30);
				}else{
					holder.date.setText(formats.format(format.parse(list.get(position).getDate())));
					// getTextSize returned pixels, so the size is restored in COMPLEX_UNIT_PX, not
					// in the default unit used for "今天".
					holder.date.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.dateSize);
				}
				// A new nested adapter is created on every bind, so a recycled row never keeps
				// another day's entries.
				holder.everyday.setAdapter(new EverydayRecordAdapter(context, list.get(position).getInfo()));
			}
			// The image is hidden, yet it still gets its icon and click listener.
			holder.tvRecord.setVisibility(View.GONE);
			holder.tvRecord.setImageResource(R.mipmap.maobi);
			holder.tvRecord.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					//跳转到笔记本页面
					Intent intent=new Intent(context,PublishDynamicActivity.class);
					intent.putExtra("type", "book");
					context.startActivity(intent);
				}
			});
			// The listener captures this bind's outer position, so "info" carries the whole day
			// bean and "position" the tapped index inside it.
			holder.everyday.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1, int clickPositon,
						long arg3) {
					Intent intent=new Intent(context,RecordDetailActivity.class);
					intent.putExtra("info", list.get(position));
					intent.putExtra("position", clickPositon);
					intent.putExtra("from", 0);
					context.startActivity(intent);
				}
			});
		} catch (ParseException e) {
			// A date that fails to parse skips every later step, so that row keeps listeners from
			// its previous binding, or none.
			e.printStackTrace();
		}
		
		return convertView;
	}

	
	private static class ViewHolder{
		ListView everyday;
		LinearLayout llshow;
		TextView date;
		float dateSize;
		ImageView tvRecord;
		View view;
	}
}
