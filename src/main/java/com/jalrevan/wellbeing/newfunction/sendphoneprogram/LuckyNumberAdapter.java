/*
 * Shows a list of strings in a RecyclerView so that it seems to repeat without end. getItemCount
 * reports a fixed 20000 rows whenever any data exists, and bindItemHolder maps each row back onto
 * the real list by taking the position modulo its size. Each row inflates item_lucknumber and
 * writes one string into its tv_number text view.
 */
package com.jalrevan.wellbeing.newfunction.sendphoneprogram;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalrevan.wellbeing.R;

import java.util.ArrayList;
import java.util.List;

public class LuckyNumberAdapter extends RecyclerView.Adapter {

    private List<String> datas = new ArrayList<>();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemHolder((LuckyNumberHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    /**
     * Appends items to the data list.
     *
     * @param items
     */
    public void addItems(List<String> items) {
        // Items go after the existing ones in their given order, and duplicates are kept.
        this.datas.addAll(items);
    }

    public List<String> getItems() {
        return datas;
    }

    public LuckyNumberHolder createItemHolder(ViewGroup parent, int type) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lucknumber, parent, false);
        LuckyNumberHolder blankViewHolder = new LuckyNumberHolder(view);
        return blankViewHolder;
    }

    /**
     * Positions wrap around the data list so it repeats.
     */
    public void bindItemHolder(LuckyNumberHolder holder, int position) {
        // Example: with three items, position 7 gives 7 % 3 = 1, so the second string shows. This
        // relies on getItemCount returning 0 for an empty list, because a modulo by zero would
        // throw.
        holder.tv.setText(datas.get(position%datas.size()));
    }

    /**
     * Returns a large fixed count so the list appears to loop; 0 when there is no data.
     */
    @Override
    public int getItemCount() {
        return datas.size() == 0 ? 0 : 20000;
    }

    class LuckyNumberHolder extends RecyclerView.ViewHolder {

        TextView tv;

        public LuckyNumberHolder(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.tv_number);
        }


    }
}
