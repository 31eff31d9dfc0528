/*
 * Binds first/second-level post type entries into a BaseQuickAdapter list, showing each name and a
 * checkbox ticked from the item's isSelect flag. Selection is held in the data items, so callers
 * toggle isSelect and refresh the adapter to change what is ticked.
 */
package com.jalrevan.wellbeing.adapter;

import android.support.annotation.Nullable;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.bean.DynaTypeFirstAndSecondBean;

import java.util.List;

public class DynaTypeAdapter  extends BaseQuickAdapter<DynaTypeFirstAndSecondBean.DataBean.TypeData,BaseViewHolder>{

    public DynaTypeAdapter(int layoutResId, @Nullable List<DynaTypeFirstAndSecondBean.DataBean.TypeData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DynaTypeFirstAndSecondBean.DataBean.TypeData item) {
        helper.setText(R.id.tv_dyna_name,item.name);
        // Both branches set the checkbox so that a recycled row view never carries over the tick
        // from the item it showed before.
        if(item.isSelect){
            ((CheckBox)helper.getView(R.id.rb_dyna_select)).setChecked(true);
        }else{
            ((CheckBox)helper.getView(R.id.rb_dyna_select)).setChecked(false);
        }
    }
}
