/*
 * Lists community groups by name, and a tap on a name opens the chat screen for that group.
 * convert only delegates to bindGroup, which sets the text and attaches the click handler.
 */
package com.jalrevan.wellbeing.newfunction.adapter;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.activity.ChatActivity;
import com.jalrevan.wellbeing.newfunction.bean.VillageCommunityGroupsBean;

public class VillageCommunityGroupsTopAdapter extends BaseQuickAdapter<VillageCommunityGroupsBean.DataBean, BaseViewHolder> {

    public VillageCommunityGroupsTopAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, VillageCommunityGroupsBean.DataBean item) {
        bindGroup(viewHolder, item);

    }

    protected void bindGroup(BaseViewHolder viewHolder, final VillageCommunityGroupsBean.DataBean group) {
        viewHolder.setText(R.id.tv_content_name, group.name);
        viewHolder.getView(R.id.tv_content_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets the isCommunity shared flag before launching. It passes the group's id
                // under userId and its name under userName, with chatType and type both set to 2.
                com.ab.util.AbSharedUtil.putBoolean(mContext, "isCommunity", true);
                Intent i = new Intent(mContext, ChatActivity.class);
                i.putExtra("chatType", 2);
                i.putExtra("userId", group.groupId);
                i.putExtra("userName",group.name);
                i.putExtra("type", 2);
                mContext.startActivity(i);
            }
        });
    }
}
