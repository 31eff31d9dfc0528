/*
 * Lays out member names and avatars in a grid. When isShow is true it adds one blank trailing
 * cell. Rows past the end of the list clear their name and image, so a recycled view does not keep
 * an earlier member's data.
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
import com.jalrevan.wellbeing.bean.FriendBean;
import com.jalrevan.wellbeing.utils.GlideImageLoader;

import java.util.List;

public class MemberAdapter extends BaseAdapter {


    private LayoutInflater inflater;
    private Context context;
    private List<FriendBean> lsit;
    /**
     * When true, getCount reports one more cell than the list holds.
     */
    private boolean isShow;

    public MemberAdapter(Context context, List<FriendBean> lsit, boolean isShow) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.lsit = lsit;
        this.isShow = isShow;
    }

    public int getCount() {
        if (lsit == null) {
            return 0;
        } else {
            if (isShow) {
                // Example: 4 members with isShow true gives 5 cells, and index 4 is the blank
                // cell.
                return lsit.size() + 1;
            } else {
                return lsit.size();
            }
        }
    }

    public Object getItem(int position) {
        return lsit.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_grid_member, null);
            holder.ivIcon = (ImageView) convertView.findViewById(R.id.member_iv_icon);// 头像
            holder.tvName = (TextView) convertView.findViewById(R.id.member_tv_name);// 姓名
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Handles the blank trailing cell. Returning early skips the list lookup, which would be
        // past the end of the list.
        if (position >= lsit.size()) {
            holder.tvName.setText("");
            holder.ivIcon.setImageDrawable(null);
            return convertView;
        }
        System.out.println(">>>>>>>>>>>>>>>" + position + ":" + lsit.get(position).toString());
        holder.tvName.setText(lsit.get(position).getUserName());
        GlideImageLoader.loadResourceTransformedImage(context, lsit.get(position).getUserPhoto(), holder.ivIcon, 15);
        return convertView;
    }

    class ViewHolder {
        TextView tvName;
        ImageView ivIcon;
    }

}
