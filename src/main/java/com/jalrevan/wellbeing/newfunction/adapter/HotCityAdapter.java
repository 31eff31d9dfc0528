/*
 * Shows hot city entries in a list. For each row, convert writes the city bean's name into
 * tv_hot_city and sets nothing else.
 */
package com.jalrevan.wellbeing.newfunction.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.bean.HotCityBean;

import java.util.List;

public class HotCityAdapter extends BaseQuickAdapter<HotCityBean.DataBean, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, HotCityBean.DataBean item) {
        fillHotCity(helper ,item);
    }

    /**
     * data is a raw List, so each element must be a HotCityBean.DataBean, because convert receives
     * its items typed as that class.
     */
    public HotCityAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }


    protected void fillHotCity(BaseViewHolder holder , HotCityBean.DataBean bean){
        holder.setText(R.id.tv_hot_city,bean.name);
    }

}
