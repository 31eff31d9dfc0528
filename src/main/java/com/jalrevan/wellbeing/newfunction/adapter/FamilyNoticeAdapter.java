/*
 * Lists family and public notices in one RecyclerView with a single row layout. Callers fill it
 * through addDatas, which appends items to datas and their view type to viewTypes, so the two
 * lists keep the same length and stay aligned index by index. RecyclerView asks getItemViewType
 * for a position, and bindNotice uses that type to choose which bean class the item is cast to.
 */
package com.jalrevan.wellbeing.newfunction.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.bean.NoticesBean;
import com.jalrevan.wellbeing.newfunction.bean.PublicNoticesBean;
import com.jalrevan.wellbeing.newfunction.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class FamilyNoticeAdapter<T> extends RecyclerView.Adapter {
    /**
     * Parallel to viewTypes: the item at index i has the view type stored at index i of viewTypes.
     */
    private List<T> datas = new ArrayList<>();
    private List<Integer> viewTypes = new ArrayList<>();

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindNotice((NoticeViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createNoticeViewHolder(parent, viewType);
    }

    class NoticeViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView detailView;
        TextView timeView;

        public NoticeViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_familynotice_content1);
            detailView = (TextView) itemView.findViewById(R.id.tv_familynotice_content2);
            timeView = (TextView) itemView.findViewById(R.id.tv_familynotice_time);
        }
    }

    /**
     * 添加数据加，同时必须传入该数据类型
     *
     * @param datas
     * @param viewType
     */
    public void addDatas(List<T> datas,int viewType) {
        // Adds without notifying the RecyclerView, so the caller must call a notify method
        // afterwards for new rows to show. Example: addDatas(twoPublic, 1) then
        // addDatas(threeFamily, 2) gives viewTypes [1,1,2,2,2].
        this.datas.addAll(datas);
        for (T data:datas){
            this.viewTypes.add(viewType);
        }
    }

    /**
     * 清空数据
     */
    public void clearData() {
        this.datas.clear();
        this.viewTypes.clear();
    }


    /**
     * 创建ViewHolder并返回
     *
     * @param parent
     * @param viewType
     * @return
     */
    public NoticeViewHolder createNoticeViewHolder(ViewGroup parent, int viewType) {
        // Every view type inflates the same item_familynotice layout; the types differ only in how
        // bindNotice fills it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_familynotice, parent, false);
        return new NoticeViewHolder(view);
    }

    /**
     * The type argument is the adapter position, and it indexes both viewTypes (through
     * getItemViewType) and datas. Type 1 items are treated as PublicNoticesBean.DataBean and every
     * other type as NoticesBean.DataBean, so an item added under the wrong type fails the cast.
     */
    public void bindNotice(@NonNull NoticeViewHolder holder, int type) {
        if (getItemViewType(type)==1){
            PublicNoticesBean.DataBean dataBean= (PublicNoticesBean.DataBean) datas.get(type);
            holder.titleView.setText(dataBean.noticeTitle);
            holder.detailView.setText(dataBean.noticeDetail);
            holder.timeView.setText(DateUtil.formatTime(dataBean.createTime));
        }else {
            NoticesBean.DataBean dataBean1= (NoticesBean.DataBean) datas.get(type);
            holder.titleView.setText(dataBean1.content);
            // Family notices use content as the title and repeat it after userName in the detail
            // line.
            holder.detailView.setText(dataBean1.userName+" "+dataBean1.content);
            holder.timeView.setText(DateUtil.formatTime(dataBean1.createTime));
        }
    }

    @Override
    public int getItemViewType(int position) {
        return viewTypes.get(position);
    }

    @Override
    public int getItemCount() {
        return datas.size() == 0 ? 0 : datas.size();
    }
}
