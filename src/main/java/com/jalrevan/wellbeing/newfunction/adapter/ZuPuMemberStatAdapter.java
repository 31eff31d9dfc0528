package com.jalrevan.wellbeing.newfunction.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.bean.ZuPuInfoMemberNumBean;

import java.util.List;

public class ZuPuMemberStatAdapter extends BaseQuickAdapter<ZuPuInfoMemberNumBean.MapBean, BaseViewHolder> {
    public ZuPuMemberStatAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, ZuPuInfoMemberNumBean.MapBean item) {
        bindGenerationItem(helper,item);
    }

    /**
     * A genM of "-1" marks the total row, which shows boys and grils directly. Every other row
     * shows "第N代" and takes its counts from info.
     */
    protected void bindGenerationItem(BaseViewHolder helper, ZuPuInfoMemberNumBean.MapBean bean){
        if(bean.genM.equals("-1")){
            helper.setText(R.id.tv_family_tatistics_genarate, "总人数");
            helper.setText(R.id.tv_family_tatistics_malenumber, bean.boys + "人");
            helper.setText(R.id.tv_family_tatistics_femalenumber, bean.grils + "人");

        }else {
            helper.setText(R.id.tv_family_tatistics_genarate, "第"+bean.genM+"代");
            helper.setText(R.id.tv_family_tatistics_malenumber, "0人");
            helper.setText(R.id.tv_family_tatistics_femalenumber, "0人");

            // Sex 1 fills the female label and sex 2 fills the male label, and other values are
            // ignored. A later entry for the same sex overwrites an earlier one. A sex absent from
            // info leaves that label showing zero.
            for (ZuPuInfoMemberNumBean.MapBean.DataBean bean1 :bean.info){
                if(bean1.userSex == 1){
                    helper.setText(R.id.tv_family_tatistics_femalenumber, bean1.num + "人");
                }if(bean1.userSex == 2){
                    helper.setText(R.id.tv_family_tatistics_malenumber, bean1.num + "人");
                }
            }
        }

    }

}
