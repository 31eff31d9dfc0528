/*
 * Binds report-type entries into a BaseQuickAdapter list, showing each type's name and ticking its
 * checkbox from the entry's isSelect flag. Selection state lives in the data items, so changing
 * isSelect and then refreshing the adapter is what updates the checkboxes.
 */
package com.jalrevan.wellbeing.adapter;

import android.support.annotation.Nullable;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.bean.UserReortBean;

import java.util.List;

public class DynaReportTypeAdapter extends BaseQuickAdapter<UserReortBean.DataBean,BaseViewHolder> {

    public DynaReportTypeAdapter(int layoutResId, @Nullable List<UserReortBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserReortBean.DataBean item) {
        // Both states are set explicitly because row views are recycled, and a reused checkbox
        // would otherwise keep its previous tick.
        if(item.isSelect){
            ((CheckBox)helper.getView(R.id.ck_reorttype)).setChecked(true);
        }else{
            ((CheckBox)helper.getView(R.id.ck_reorttype)).setChecked(false);
        }
        helper.setText(R.id.tv_reporttype,item.reportTypeName);
    }
}
