/*
 * Lists upcoming birthdays, showing each friend's name and avatar and a line built from the
 * birthday text plus a fixed reminder phrase. Rows are reused through a ViewHolder stored in the
 * view's tag. The list is held by reference and set only in the constructor, so there is no method
 * here to replace it.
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
import com.jalrevan.wellbeing.bean.Birthday;
import com.jalrevan.wellbeing.utils.GlideImageLoader;

import java.util.List;

public class NoticeAdapter extends BaseAdapter {


    private LayoutInflater inflater;
    private Context context;
    private List<Birthday> list;

    public NoticeAdapter(Context context, List<Birthday> list) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.list = list;
    }

    /**
     * A null list counts as empty.
     */
    public int getCount() {
        if (list == null) {
            return 0;
        } else {
            return list.size();
        }
    }

    public Object getItem(int position) {
        return list.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.adapter_notice, null);
            holder.tvName = (TextView) convertView.findViewById(R.id.bir_tv_name);//姓名
            holder.tvDate = (TextView) convertView.findViewById(R.id.bir_date);//生日
            holder.ivIcon = (ImageView) convertView.findViewById(R.id.bir_iv_icon);//头像
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tvName.setText(list.get(position).getUserName());
        // The birthday value is joined to the phrase as it is, with no date formatting.
        holder.tvDate.setText(list.get(position).getBirthday() + "过生日,快去找他吧");
        GlideImageLoader.loadResourceTransformedImage(context, list.get(position).getUserPhoto(), holder.ivIcon, 15);
        return convertView;
    }

    class ViewHolder {
        TextView tvName;
        TextView tvDate;
        ImageView ivIcon;
    }

}
