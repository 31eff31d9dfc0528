/*
 * Shows happiest-people rows together with the gift each user received. It fills the same view ids
 * as HappiestPeopleAdapter from ListOfHappiestPeoplesBean.Data.UserGiftBean items and adds a gift
 * image.
 */
package com.jalrevan.wellbeing.newfunction.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.bean.ListOfHappiestPeoplesBean;
import com.jalrevan.wellbeing.utils.GlideImageLoader;

import java.util.List;

public class HappiestPeopleListAdapter extends BaseQuickAdapter {
    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        bindHappiestGift(holder,( ListOfHappiestPeoplesBean.Data.UserGiftBean) item);
    }

    public HappiestPeopleListAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }
    /**
     * 对创建的ViewHolder进行数据绑定
     *
     * @param holder
     * @param dataBean
     */
    protected void bindHappiestGift(BaseViewHolder holder, ListOfHappiestPeoplesBean.Data.UserGiftBean dataBean) {
        // Unlike the position-based rank in HappiestPeopleAdapter, the rank here is the value
        // carried by the bean, so the order of the list does not change it.
        holder.setText(R.id.tv_happiest_people_ranking, String.valueOf(dataBean.getRanking()));
        holder.setText(R.id.tv_happiest_people_name, dataBean.getUserName());
        holder.setText(R.id.tv_happiest_people_happinessvalue, String.valueOf(dataBean.getHappinessNum()));
        GlideImageLoader.loadAvatar(mContext, dataBean.getUserPhoto(), (ImageView) holder.getView(R.id.tv_happiest_people_head),30,30);
        // The gift image is loaded through loadAvatar at the same 30 by 30 size as the user photo.
        GlideImageLoader.loadAvatar(mContext, dataBean.getGiftImg(), (ImageView) holder.getView(R.id.tv_happiest_people_gift),30,30);
    }
}
