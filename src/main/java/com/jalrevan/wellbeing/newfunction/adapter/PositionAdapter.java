/*
 * Lists position names from PositionData items, one name per row in tv_members_job. convert casts
 * each untyped item to PositionData, so a list holding any other element type fails with
 * ClassCastException when bound.
 */
package com.jalrevan.wellbeing.newfunction.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.bean.VillageCommunityHeadBean;

import java.util.List;

public class PositionAdapter extends BaseQuickAdapter {
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindPosition(helper, (VillageCommunityHeadBean.DataBean.PositionData) item);
    }

    public PositionAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    protected void bindPosition(BaseViewHolder baseViewHolder, VillageCommunityHeadBean.DataBean.PositionData positionData) {
        baseViewHolder.setText(R.id.tv_members_job, positionData.name);
    }
}
