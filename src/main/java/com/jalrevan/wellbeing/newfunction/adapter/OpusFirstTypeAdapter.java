/*
 * Lists first-level opus categories, showing each category's nameOne and setting a checkbox from
 * the bean's isSelect flag. The checkbox only mirrors the bean; selection changes must be made to
 * the data and the adapter refreshed.
 */
package com.jalrevan.wellbeing.newfunction.adapter;

import android.support.annotation.NonNull;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.bean.OpusTypeFirstAndSecondBean;

import java.util.List;

public class OpusFirstTypeAdapter extends BaseQuickAdapter<OpusTypeFirstAndSecondBean.DataBean.TypeData, BaseViewHolder> {
    /**
     *  @param layoutResId The layout resource id of each item.
     */
    public OpusFirstTypeAdapter( int layoutResId,  @NonNull List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OpusTypeFirstAndSecondBean.DataBean.TypeData item) {
        bindItem(helper,item);
    }

    /**
     * The checked state is written on every bind in both branches, so a reused row never keeps the
     * previous item's tick.
     */
    protected void bindItem(BaseViewHolder holder, OpusTypeFirstAndSecondBean.DataBean.TypeData typeData) {
        holder.setText(R.id.tv_opustype_first_typename,typeData.nameOne);
        if (typeData.isSelect) {
            ((CheckBox)holder.getView(R.id.rb_opustype_first_select)).setChecked(true);
        }else {
            ((CheckBox)holder.getView(R.id.rb_opustype_first_select)).setChecked(false);
        }
    }
}
