/*
 * ListView adapter for praise records: each row shows the user name followed by a fixed "praised
 * this work" phrase, plus the record time. Row views are looked up once when inflated and cached
 * in the view's tag, then reused on later calls.
 */
package com.jalrevan.wellbeing.newfunction.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.bean.OpusPraiseBean;

import java.util.List;

/**
 * 点赞记录
 */

public class OpusPraiseAdapter extends BaseAdapter {
    private List<OpusPraiseBean> list;
    private LayoutInflater inflater;
    private Context context;

    public OpusPraiseAdapter(Context context, List<OpusPraiseBean> list) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView asks for no rows at all.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Row ids are just positions, so ids shift whenever the list changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        PraiseHolder holder;
        // A recycled row already carries its holder in the tag, so findViewById runs only for
        // newly inflated rows.
        if (view == null) {
            holder = new PraiseHolder();
            // Inflating with a null parent means the root layout parameters from item_praise are
            // not applied to the row.
            view = inflater.inflate(R.layout.item_praise, null);
            holder.tvName = view.findViewById(R.id.praise_tv_name);
            holder.tvTime = view.findViewById(R.id.praise_tv_time);
            view.setTag(holder);
        } else {
            holder = (PraiseHolder) view.getTag();
        }
        holder.tvName.setText(list.get(i).getUserName()+"点赞了该作品");
        holder.tvTime.setText(list.get(i).getCtime());
        return view;
    }

    class PraiseHolder {
        TextView tvName, tvTime;

    }
}
