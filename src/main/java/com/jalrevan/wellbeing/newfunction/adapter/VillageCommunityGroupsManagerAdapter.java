/*
 * Binds a list of village community groups for RecyclerView display, one row per
 * VillageCommunityGroupsBean.DataBean item. convert passes every item to bindGroupsItem, which a
 * subclass can override to fill more of the row.
 */
package com.jalrevan.wellbeing.newfunction.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.bean.VillageCommunityGroupsBean;

import java.util.List;

public class VillageCommunityGroupsManagerAdapter extends BaseQuickAdapter<VillageCommunityGroupsBean.DataBean, BaseViewHolder> {

    /**
     * Use this constructor when the items are supplied later.
     */
    public VillageCommunityGroupsManagerAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * The raw List is not type-checked, yet convert receives each element as a DataBean, so every
     * element must be one or binding throws ClassCastException.
     */
    public VillageCommunityGroupsManagerAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VillageCommunityGroupsBean.DataBean item) {
        bindGroupsItem(helper, item);
    }

    protected void bindGroupsItem(BaseViewHolder helper, VillageCommunityGroupsBean.DataBean bean) {
        // Only the group name is bound, read from the public field.
        helper.setText(R.id.tv_content_name, bean.name);
    }
}
