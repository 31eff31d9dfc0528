/*
 * Binds lead-member rows: the name, a 40 by 40 avatar, a section title shown only on the first
 * row, and a nested horizontal list of that member's positions. The type given at construction
 * picks the mode. With type 2, each row also shows either an admin marker or a set-admin button,
 * and the button hands the member to VillageCommunityManagerMembersActivity.
 */
package com.jalrevan.wellbeing.newfunction.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.activity.VillageCommunityManagerMembersActivity;
import com.jalrevan.wellbeing.newfunction.bean.VillageCommunityHeadBean;
import com.jalrevan.wellbeing.utils.GlideImageLoader;

public class VillageCommunityLeadMemberAdapter extends BaseQuickAdapter<VillageCommunityHeadBean.DataBean, BaseViewHolder> {
    private int mType;

    public VillageCommunityLeadMemberAdapter(int layoutResId, int type) {
        super(layoutResId);
        mType = type;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, VillageCommunityHeadBean.DataBean item) {
        bindMember(viewHolder, item);
    }

    protected void bindMember(BaseViewHolder viewHolder, final VillageCommunityHeadBean.DataBean member) {
        viewHolder.setText(R.id.iv_members_name, member.getRealName());
        GlideImageLoader.loadAvatar(mContext, member.userPhoto, viewHolder.getView(R.id.iv_members_head),
                40, 40);
        // Only layout position 0 shows the title. Every other row hides it explicitly, because a
        // recycled view may still have it visible.
        if (viewHolder.getLayoutPosition() == 0) {
            viewHolder.getView(R.id.tv_contenttitle).setVisibility(View.VISIBLE);
            viewHolder.setText(R.id.tv_contenttitle, "村社干部");
        } else {
            viewHolder.getView(R.id.tv_contenttitle).setVisibility(View.GONE);
        }
        if (mType == 2) {
            // An administration value of 0 shows the set-admin button and hides the marker; any
            // nonzero value does the reverse.
            if (member.administration == 0) {
                viewHolder.getView(R.id.iv_members_manager).setVisibility(View.GONE);
                viewHolder.getView(R.id.iv_members_setmanager).setVisibility(View.VISIBLE);
            } else {
                viewHolder.getView(R.id.iv_members_manager).setVisibility(View.VISIBLE);
                viewHolder.getView(R.id.iv_members_setmanager).setVisibility(View.GONE);
            }
            viewHolder.getView(R.id.iv_members_setmanager).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((VillageCommunityManagerMembersActivity) mContext).confirmAddAdminFromHead(member);
                }
            });
        }
        RecyclerView positions = viewHolder.getView(R.id.rv_jobs);
        // A new PositionAdapter is built on every bind from this member's positions, so the nested
        // list always matches the current row's member.
        PositionAdapter adapter=new PositionAdapter(R.layout.item_lead_info,member.positions);
        positions.setAdapter(adapter);
        positions.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
    }
}
