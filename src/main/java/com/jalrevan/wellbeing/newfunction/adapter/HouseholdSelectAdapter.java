/*
 * Shows each household as a radio button labeled with the real name followed by "户", checked only
 * when that item's isselect flag is true; the adapter keeps no selection state of its own.
 */
package com.jalrevan.wellbeing.newfunction.adapter;

import android.widget.RadioButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.bean.HouseHoldBean;

import java.util.List;

public class HouseholdSelectAdapter extends BaseQuickAdapter<HouseHoldBean.DataBean, BaseViewHolder> {



    @Override
    protected void convert(BaseViewHolder helper, HouseHoldBean.DataBean item) {
        bindHouseholdItem(helper,item);
    }

    public HouseholdSelectAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    protected void bindHouseholdItem(BaseViewHolder helper, HouseHoldBean.DataBean bean){
         // getRealName must not return null here, since concat is called on its result.
         helper.setText(R.id.rb_huosehold_name, bean.getRealName().concat("户"));
         RadioButton rb_huosehold_name = helper.getView(R.id.rb_huosehold_name);
         // The check state is written in both branches so a recycled radio button never carries
         // over another item's state.
         if(bean.isselect){
             rb_huosehold_name.setChecked(true);
         }else {
             rb_huosehold_name.setChecked(false);
         }
    }

}
