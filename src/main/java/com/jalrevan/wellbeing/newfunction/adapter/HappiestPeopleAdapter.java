/*
 * Shows a ranking of the happiest users: the rank, name, happiness value and a 30 by 30 avatar are
 * taken from each HappiestPeopleBean.Data.ListData item.
 */
package com.jalrevan.wellbeing.newfunction.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.bean.HappiestPeopleBean;
import com.jalrevan.wellbeing.utils.GlideImageLoader;

import java.util.List;

public class HappiestPeopleAdapter extends BaseQuickAdapter {
    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        bindHappiestPerson(holder, (HappiestPeopleBean.Data.ListData) item);
    }

    public HappiestPeopleAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    /**
     * Not used for the rank shown; the rank comes from the item's position in the data.
     */
    private int rankCounter;
    /**
     * 对创建的ViewHolder进行数据绑定
     *
     * @param holder
     * @param dataBean
     */
    protected void bindHappiestPerson(BaseViewHolder holder, HappiestPeopleBean.Data.ListData dataBean) {
        // The rank is the item's index in getData plus one, found with indexOf, so the first item
        // shows "1". indexOf compares with equals and returns the first match, so equal items
        // would all show the rank of the first one.
        holder.setText(R.id.tv_happiest_people_ranking, String.valueOf(getData().indexOf(dataBean) + 1));
        holder.setText(R.id.tv_happiest_people_name, dataBean.getUserName());
        holder.setText(R.id.tv_happiest_people_happinessvalue, String.valueOf(dataBean.getHappinessNum()));
        GlideImageLoader.loadAvatar(mContext,dataBean.getUserPhoto(), (ImageView) holder.getView(R.id.tv_happiest_people_head),30,30);

    }
}
