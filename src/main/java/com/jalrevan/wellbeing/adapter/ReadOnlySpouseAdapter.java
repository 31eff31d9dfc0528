/*
 * Binds each TreeElement to one layout_peiou row: the name goes in caption1, the delivered and
 * lost labels follow their flags, and the name's background switches between the unconfirmed
 * drawable and the row's own. The list is held by reference from the two-argument constructor. The
 * one-argument form leaves it null, so the adapter stays empty.
 */
package com.jalrevan.wellbeing.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.bean.TreeElement;

import java.util.List;

/**
 * Display-only variant of GcvAdapter over the same layout. It shows the name, the delivered and
 * lost flags and the unconfirmed background, but has no click handling, no sex-based background
 * and no network use.
 */
public class ReadOnlySpouseAdapter extends RecyclerView.Adapter<ReadOnlySpouseAdapter.ViewHolder> {

    private Context context;
    private LayoutInflater mInflater;
    private List<TreeElement> list;

    public ReadOnlySpouseAdapter(Context context, List<TreeElement> data) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        list = data;
    }

    public ReadOnlySpouseAdapter(Context context) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv;
        TextView tv_islost;
        TextView tv_delivered;
        /**
         * The caption's background as inflated, saved so that a recycled row can get it back.
         */
        Drawable tvBackground;
        public ViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = mInflater.inflate(R.layout.layout_peiou, null, false);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.tv = (TextView) view.findViewById(R.id.caption1);
        viewHolder.tv_islost = (TextView) view.findViewById(R.id.tv_islost);
        viewHolder.tv_delivered = (TextView) view.findViewById(R.id.tv_delivered);
        // Captured before any binding, so this is the layout's default and never the unconfirmed
        // drawable.
        viewHolder.tvBackground = viewHolder.tv.getBackground();
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        viewHolder.tv.setText(list.get(i).getUserName());

        // Only a value of exactly 1 shows a label, while 0 or any other value hides it. Both
        // branches set visibility because holders are reused.
        if (list.get(i).getIsLiYi() == 1) {
            viewHolder.tv_delivered.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tv_delivered.setVisibility(View.GONE);
        }

        if (list.get(i).getIsLost() == 1) {
            viewHolder.tv_islost.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tv_islost.setVisibility(View.GONE);
        }
        // isReg 0 marks an unconfirmed member; any other value, such as 1, restores the saved
        // background.
        if (list.get(i).getIsReg() == 0) {
            viewHolder.tv.setBackgroundResource(R.drawable.unconfirm);
        } else {
            viewHolder.tv.setBackgroundDrawable(viewHolder.tvBackground);
        }
    }

    @Override
    public int getItemCount() {
        // Only the two-argument constructor sets list. A missing or empty list
        // yields zero rows.
        if (list == null || list.size() == 0) {
            return 0;
        }
        return list.size();
    }
}
