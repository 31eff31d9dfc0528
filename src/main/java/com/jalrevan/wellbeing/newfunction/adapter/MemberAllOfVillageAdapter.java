/*
 * Binds member rows for a village community list, showing the member's real name, a radio button
 * checked from the item's isselect, and a photo loaded with fixed sizing arguments.
 */
package com.jalrevan.wellbeing.newfunction.adapter;

import android.widget.ImageView;
import android.widget.RadioButton;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.bean.VillageCommunityMemberAllOfBean;
import com.jalrevan.wellbeing.utils.GlideImageLoader;

import java.util.List;

public class MemberAllOfVillageAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<VillageCommunityMemberAllOfBean.DataBean, BaseViewHolder> {


    public MemberAllOfVillageAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VillageCommunityMemberAllOfBean.DataBean item) {
        bindMemberItem(helper, item);
    }

    protected void bindMemberItem(BaseViewHolder helper, VillageCommunityMemberAllOfBean.DataBean item) {
        helper.setText(R.id.rb_retialinvetor_member_name, item.getRealName());
        RadioButton rb = (RadioButton) helper.getView(R.id.rb_retialinvetor_member);
        // The radio button is set on every bind from isselect alone, so only the data decides
        // which rows appear checked after recycling.
        if (item.isselect) {
            rb.setChecked(true);
        } else {
            rb.setChecked(false);
        }
        GlideImageLoader.loadSizedTransformedImage(mContext, item.userPhoto, ((ImageView) helper.getView(R.id.rb_retialinvetor_member_head)), 6, 40, 40);
    }
}
