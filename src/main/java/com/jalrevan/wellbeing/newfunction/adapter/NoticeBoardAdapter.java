/*
 * Feeds a scrolling notice board that looks endless: it reports a huge item count and maps each
 * adapter position back onto the data with a modulo. Two parallel lists hold the items and, at the
 * same index, the view type each item was added with. Type 1 items are cast to public notices and
 * show their title, and all other items are cast to user notices and show user name plus content.
 * Callers fill it with addItems, reset it with clearItems, and one listener receives taps on any
 * row without a position.
 */
package com.jalrevan.wellbeing.newfunction.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.bean.NoticesBean;
import com.jalrevan.wellbeing.newfunction.bean.PublicNoticesBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 公告栏
 */

public class NoticeBoardAdapter<T> extends RecyclerView.Adapter {
    private List<T> datas;
    /**
     * Parallel to datas: entry i is the view type of datas[i], so both lists must always grow and
     * clear together.
     */
    private List<Integer> positions;
    private ItemClickListener clickListener;

    public NoticeBoardAdapter() {
        datas = new ArrayList<>();
        positions = new ArrayList<>();
    }

    /**
     * Every element of the batch gets the same type tag; adding three public notices with position
     * 1 appends three 1s to positions.
     */
    public void addItems(List<T> list, int position) {
        datas.addAll(list);
        for (T t : list) {
            positions.add(position);
        }
    }

    public void clearItems() {
        datas.clear();
        positions.clear();
    }

    public void setClickListener(ItemClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        return createNoticeHolder(parent, viewType);
    }

    public NoticeHolder createNoticeHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notice, parent, false);
        return new NoticeHolder(convertView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        bindNotice((NoticeHolder) holder, position);
    }

    public void bindNotice(NoticeHolder myHolder, int position) {
        if (getItemViewType(position) == 1) {
            // The cast only holds if this item was added with tag 1; a mismatched tag would throw
            // ClassCastException here.
            PublicNoticesBean.DataBean bean = (PublicNoticesBean.DataBean) datas.get(position % datas.size());
            myHolder.tv.setText(bean.noticeTitle);
        } else {
            NoticesBean.DataBean bean = (NoticesBean.DataBean) datas.get(position % datas.size());
            myHolder.tv.setText(bean.userName + bean.content);
        }
        myHolder.tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onClick();
                }
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Folds the virtual position onto real data, e.g. with 5 items position 1999997 maps to
        // 1999997 % 5 = 2.
        position=position%datas.size();
        return positions.get(position);
    }

    @Override
    public int getItemCount() {
        // Returning 0 when empty means the modulo in binding and getItemViewType never runs on a
        // size of zero.
        return datas.size() == 0 ? 0 : 2000000;
    }

    public interface ItemClickListener {
        void onClick();
    }

    class NoticeHolder extends RecyclerView.ViewHolder {
        TextView tv;

        public NoticeHolder(View itemView) {
            super(itemView);
            tv = itemView.findViewById(R.id.tv_notice_content1);
        }
    }
}
