/*
 * Shows a list of CommentBean items as comment rows, reusing each inflated row through a
 * ViewHolder kept in the view's tag. The owner supplies the list at construction and can swap it
 * with updateList, which also redraws; getCount reports zero while the list is null. Each row uses
 * the same four text views and arranges them one of three ways, chosen by comparing the
 * commenter's name with the reply target's name.
 */
package com.jalrevan.wellbeing.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.bean.CommentBean;

import java.util.List;

public class CommentAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private Context context;
	private List<CommentBean> list;
	
	public CommentAdapter(Context context,List<CommentBean> list){
		inflater = LayoutInflater.from(context);
		this.context = context;
		this.list = list;
	}
	
	/**
	 * Keeps the caller's list object itself, so later edits to that list appear at the next
	 * redraw.
	 */
	public void updateList(List<CommentBean> list){
		this.list = list;
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		if(list==null) return 0;
		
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
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.item_comment, null);
			holder.tvFromReply = (TextView) convertView.findViewById(R.id.comment_tv_fromReply);
			holder.tvToReply = (TextView) convertView.findViewById(R.id.comment_tv_toReply);
			holder.tvContent = (TextView) convertView.findViewById(R.id.comment_tv_content);
			holder.tvHuifu = (TextView) convertView.findViewById(R.id.comment_tv_show);
			// The holder is stored as the tag so recycled rows skip the findViewById lookups in
			// the else branch.
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		
		
		// A null target name marks a plain comment. The reply label is hidden and the target text
		// is cleared, because a recycled row may still hold them from an earlier reply row.
		if(list.get(position).getToUserName() == null){
			holder.tvHuifu.setVisibility(View.GONE);
			holder.tvToReply.setText("");
			holder.tvFromReply.setText(list.get(position).getUserName()+":");
			holder.tvContent.setText(list.get(position).getCommentContent());
		}else{
			// A reply to oneself is shown like a plain comment, except that the colon moves from
			// after the name to the start of the content text.
			if(list.get(position).getUserName().equals(list.get(position).getToUserName())){
				holder.tvHuifu.setVisibility(View.GONE);
				holder.tvToReply.setText("");
				holder.tvFromReply.setText(list.get(position).getUserName());
				holder.tvContent.setText(":"+list.get(position).getCommentContent());
			}else{
				// A reply to someone else shows the fixed reply label between the two names, with
				// the colon placed after the target name.
				holder.tvHuifu.setText("回复");
				holder.tvHuifu.setVisibility(View.VISIBLE);
				holder.tvFromReply.setText(list.get(position).getUserName());
				holder.tvToReply.setText(list.get(position).getToUserName()+":");
				holder.tvContent.setText(list.get(position).getCommentContent());
			}
				
		}
		return convertView;
	}
	
	class ViewHolder {
		TextView tvFromReply,tvToReply,tvContent,tvHuifu;
	}

}
