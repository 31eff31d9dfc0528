/*
 * Lists remark reasons as checkboxes labelled with each item's remark, with the check state
 * following the item's isSelect().
 */
package com.jalrevan.wellbeing.newfunction.communityvotefunction.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.bean.VoteToVoidOfResonseBean;

import java.util.List;

public class VoteRemarkAdapter extends BaseQuickAdapter<VoteToVoidOfResonseBean.DataBean, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, VoteToVoidOfResonseBean.DataBean item) {

        bindRemarkItem(helper, item);
    }

    public VoteRemarkAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    /**
     * The checked state is set in both branches, so a recycled CheckBox shows this item's flag.
     * Nothing in this method writes a user's tap back to the item.
     */
    protected void bindRemarkItem(BaseViewHolder helper, VoteToVoidOfResonseBean.DataBean item) {
        //绑定数据
        CheckBox ckVoid = helper.getView(R.id.ck_void_label);
        ckVoid.setText(item.getRemark());
        //设置选中状态
        if (item.isSelect()) {
            ckVoid.setChecked(true);
        } else {
            ckVoid.setChecked(false);
        }
    }
}
