/*
 * Shows first-level type names, each with a checkbox. The box is checked when the item's own
 * isSelect flag is set or its id equals the adapter's selectedId.
 */
package com.jalrevan.wellbeing.newfunction.adapter;

import android.support.annotation.Nullable;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.bean.DynaTypeFirstAndSecondBean;

import java.util.List;

public class DynaFirstTypeAdapter extends BaseQuickAdapter<DynaTypeFirstAndSecondBean.DataBean.TypeData, BaseViewHolder> {
    /**
     * Starts at 0, so before setSelectedId is called, a type whose id is 0 is shown checked.
     */
    private int selectedId=0;
    public DynaFirstTypeAdapter(int layoutResId,  @Nullable List<DynaTypeFirstAndSecondBean.DataBean.TypeData> data) {
        super(layoutResId, data);
    }

    /**
     * Only stores the id; rows reflect it when they are next bound.
     */
    public void setSelectedId(int selectedId) {
        this.selectedId = selectedId;
    }

    @Override
    protected void convert(BaseViewHolder helper, DynaTypeFirstAndSecondBean.DataBean.TypeData item) {
        helper.setText(R.id.tv_opustype_first_typename, item.name);
        // Both branches set the checkbox explicitly, because a recycled row view keeps the checked
        // state of the item it showed before.
        if (item.isSelect||item.id==selectedId) {
            ((CheckBox) helper.getView(R.id.rb_opustype_first_select)).setChecked(true);
        } else {
            ((CheckBox) helper.getView(R.id.rb_opustype_first_select)).setChecked(false);
        }
    }
}
