/*
 * Lists village community members as household labels, with each row showing the member's real
 * name followed by the household suffix.
 */
package com.jalrevan.wellbeing.newfunction.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.bean.VillageCommunityMemberBean;

import java.util.List;

public class VillageMemberAdapter extends BaseQuickAdapter<VillageCommunityMemberBean.DataBean.MemberData,BaseViewHolder> {
    public VillageMemberAdapter(int layoutResId, List<VillageCommunityMemberBean.DataBean.MemberData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VillageCommunityMemberBean.DataBean.MemberData item) {
        bindMember(helper,item);
    }

    protected void bindMember(BaseViewHolder helper, VillageCommunityMemberBean.DataBean.MemberData item) {
        // concat is called on the value getRealName returns, so a null real name throws
        // NullPointerException here. For example, "Wang" is shown as "Wang户".
        helper.setText(R.id.rb_huosehold_name,item.getRealName().concat("户"));
    }

}
