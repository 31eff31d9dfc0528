/*
 * Shows red envelope amount options: each row shows the price with a yuan suffix and a background
 * that marks whether the bean's isSelect flag is set.
 */
package com.jalrevan.wellbeing.newfunction.adapter;

import android.support.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.bean.RewardRedBagMidBean;

import java.util.List;

public class RedBagAdapter extends BaseQuickAdapter<RewardRedBagMidBean, BaseViewHolder> {
    private List<Boolean> selectedFlags;

    @Override
    protected void convert(BaseViewHolder helper, RewardRedBagMidBean item) {
        bindItem(helper, item);
    }

    public RedBagAdapter( int layoutResId,  @NonNull List data) {
        super(layoutResId, data);
    }

    /**
     * For example, a price of 10 renders as "10元". A selected item gets bg_selected and every
     * other item gets incharge_bg.
     */
    protected void bindItem(BaseViewHolder holder, RewardRedBagMidBean data) {
        holder.setText(R.id.tv_redbag_money, data.price + "元");
        if(data.isSelect)
            holder.getView(R.id.item).setBackgroundResource(R.drawable.bg_selected);
        else
            holder.getView(R.id.item).setBackgroundResource(R.drawable.incharge_bg);
    }
}
