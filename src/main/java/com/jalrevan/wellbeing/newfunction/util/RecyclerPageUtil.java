package com.jalrevan.wellbeing.newfunction.util;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 书本导出PDF时，列表还没有排版的页面
 */
public class RecyclerPageUtil {
    /** A page that the list has not laid out, bound and laid out at the list's size. */
    @SuppressWarnings("unchecked")
    public static View layoutPage(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        View view = holder.itemView;
        view.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        return view;
    }
}
