/*
 * Lists activity types, setting each bean's actTypeName as the text of the row's type label.
 */
package com.jalrevan.wellbeing.newfunction.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.bean.ProgramTypeBean;

import java.util.List;

public class ProgramTypeAdapter extends BaseQuickAdapter<ProgramTypeBean.DataBean,BaseViewHolder> {

    public ProgramTypeAdapter(int layoutResId, @Nullable List<ProgramTypeBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProgramTypeBean.DataBean item) {
        bindItem(helper, item);
    }

    /**
     * 将数据和item绑定
     */
    protected void bindItem(BaseViewHolder helper, ProgramTypeBean.DataBean fansBean) {
        // The name field is read directly, with no null check or formatting.
        helper.setText(R.id.item_program_typename, fansBean.actTypeName);
    }

}
