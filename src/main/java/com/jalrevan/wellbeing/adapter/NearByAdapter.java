/*
 * Lists nearby users with name, signature, distance and avatar. updateDta swaps in a new list and
 * redraws it. Each row's views are found once and cached in a ViewHolder on the view's tag.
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
import com.jalrevan.wellbeing.bean.FriendListBean;
import com.jalrevan.wellbeing.utils.GlideImageLoader;

import java.util.List;

public class NearByAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;

    private List<FriendListBean> list;

    public NearByAdapter(Context context, List<FriendListBean> list) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.list = list;
    }


    @Override
    public int getCount() {
        if (list == null) {
            return 0;
        }
        return list.size();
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
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_nearby, null);
            holder.tvName = (TextView) convertView.findViewById(R.id.nearby_tv_name);//姓名
            holder.tvSign = (TextView) convertView.findViewById(R.id.nearby_tv_sign);//签名
            holder.tvDistance = (TextView) convertView.findViewById(R.id.nearby_tv_distance);//距离
            holder.ivIcon = (ImageView) convertView.findViewById(R.id.nearby_iv_icon);//头像
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvName.setText(list.get(position).getUserName());
        holder.tvSign.setText(list.get(position).getSign());
        // Distances under 1000 are shown with the 米 suffix. Larger ones are divided by 1000 and
        // shown with 公里, so 850 stays in 米 while 3000 becomes 3 in 公里.
        if (list.get(position).getJuli() < 1000) {
            holder.tvDistance.setText(list.get(position).getJuli() + "米");
        } else {
            holder.tvDistance.setText(list.get(position).getJuli() / 1000 + "公里");
        }
        GlideImageLoader.loadResourceTransformedImage(context, list.get(position).getUserPhoto(), holder.ivIcon, 15);
        return convertView;
    }

    /**
     * Keeps the given list by reference and redraws; a null list shows as empty through getCount.
     */
    public void updateDta(List<FriendListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    class ViewHolder {
        TextView tvName;
        TextView tvSign;
        TextView tvDistance;
        ImageView ivIcon;
    }

}
