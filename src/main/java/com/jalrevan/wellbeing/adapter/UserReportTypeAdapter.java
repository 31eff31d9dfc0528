/*
 * Backs a spinner of report reasons. Each row is a platform simple_spinner_item showing one
 * DataBean's reportTypeName, and getItem returns that DataBean.
 */
package com.jalrevan.wellbeing.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalrevan.wellbeing.newfunction.bean.UserReortBean;

import java.util.List;

/**
 * 举报原因下拉框：每行一个举报类型的名称，选中项即该类型。
 */
public class UserReportTypeAdapter extends BaseAdapter {
    private final List<UserReortBean.DataBean> list;
    private final Context context;

    public UserReportTypeAdapter(List<UserReortBean.DataBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list gives an empty spinner rather than an exception.
        return list == null ? 0 : list.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The platform layout's root is itself a TextView, which is why the cast below works
            // without findViewById. Reused rows skip inflating.
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_spinner_item, parent, false);
        }
        ((TextView) convertView).setText(list.get(position).reportTypeName);
        return convertView;
    }
}
