/*
 * Fills message rows from a list of CommentPraiseBean, where each row shows either a comment or a
 * like on a post. Rows are inflated once and reused through a ViewHolder tag. updateList swaps the
 * held list reference and requests a redraw, and a null list counts as empty. Each bind makes two
 * independent choices. The comment id decides between comment text and a like icon, and the image
 * count decides between a post thumbnail and the post text.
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
import com.jalrevan.wellbeing.bean.CommentPraiseBean;
import com.jalrevan.wellbeing.utils.GlideImageLoader;

import java.util.List;

public class CommentPraiseAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private Context context;
	private List<CommentPraiseBean> list;

	public CommentPraiseAdapter(Context context,
			List<CommentPraiseBean> list) {
		inflater = LayoutInflater.from(context);
		this.context = context;
		this.list = list;
	}

	public void updateList(List<CommentPraiseBean> list) {
		this.list = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		if (list == null)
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
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.item_message, null);
			holder.tvName = (TextView) convertView
					.findViewById(R.id.message_tv_name);
			holder.tvContent = (TextView) convertView
					.findViewById(R.id.message_tv_msg);
			holder.tvDynaContent = (TextView) convertView
					.findViewById(R.id.message_tv_dynaContent);
			holder.tvTime = (TextView) convertView
					.findViewById(R.id.message_tv_time);
			holder.ivIcon = (ImageView) convertView
					.findViewById(R.id.message_iv_icon);
			holder.ivDynaIcon = (ImageView) convertView
					.findViewById(R.id.message_iv_dynaIcon);
			holder.ivFavour = (ImageView) convertView
					.findViewById(R.id.message_iv_favour);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.tvName.setText(list.get(position).getUserName());
		// The sender's photo goes through the project's Glide helper, with 15 passed as its last
		// argument.
		GlideImageLoader.loadResourceTransformedImage(context, list.get(position)
				.getUserPhoto(), holder.ivIcon, 15);
		// A non-zero comment id marks a comment, which shows its text and comment time and hides
		// the like icon. Zero marks a like, which shows the icon and uses the creation time
		// instead. The comment text view is hidden in that case but not cleared.
		if (list.get(position).getCommentId() !=0) {
			holder.tvContent.setVisibility(View.VISIBLE);
			holder.ivFavour.setVisibility(View.GONE);
			holder.tvContent.setText(list.get(position).getCommentContent());
			holder.tvTime.setText(list.get(position).getCommentTime());
		} else {
			holder.tvContent.setVisibility(View.GONE);
			holder.ivFavour.setVisibility(View.VISIBLE);
			holder.tvTime.setText(list.get(position).getCreateDatetime());
		}
		
		// getImage() must not be null, since size() is called on it directly. A post with no
		// images shows its text. Otherwise only the first image is loaded as the thumbnail and the
		// text view is hidden.
		if(list.get(position).getImage().size()==0){
			holder.tvDynaContent.setVisibility(View.VISIBLE);
			holder.ivDynaIcon.setVisibility(View.GONE);
			holder.tvDynaContent.setText(list.get(position).getDynaContext());
		}else{
			holder.ivDynaIcon.setVisibility(View.VISIBLE);
			holder.tvDynaContent.setVisibility(View.GONE);
			GlideImageLoader.loadOverriddenImage(context, list.get(position).getImage().get(0),holder.ivDynaIcon);
		}
		
		return convertView;
	}

	class ViewHolder {
		ImageView ivIcon, ivFavour,ivDynaIcon;
		TextView tvName, tvContent,tvTime,tvDynaContent;
	}

}
