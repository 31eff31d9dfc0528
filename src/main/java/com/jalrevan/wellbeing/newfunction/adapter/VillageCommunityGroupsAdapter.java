/*
 * Shows one screen as three rows, TOP, CENTER and BOTTOM, which all use one layout. Each row holds
 * a RecyclerView that gets its own nested adapter: the group list, the lead members, or the
 * sectioned members. Binding a row stores that RecyclerView in a field and creates the nested
 * adapter only once, then reuses it on later binds. The host screen pushes data in through
 * setTopGroups, setLeadMembers and setMembers, which replace the nested adapter's list; if no
 * adapter exists yet, the setter creates one and attaches it to the stored RecyclerView. Taps on
 * lead or member entries call back into VillageCommunityGroupsActivity.
 */
package com.jalrevan.wellbeing.newfunction.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.activity.VillageCommunityGroupsActivity;
import com.jalrevan.wellbeing.newfunction.bean.SectionMemberAllBean;
import com.jalrevan.wellbeing.newfunction.bean.VillageCommunityGroupsBean;
import com.jalrevan.wellbeing.newfunction.bean.VillageCommunityGroupsMultiItemBean;
import com.jalrevan.wellbeing.newfunction.bean.VillageCommunityHeadBean;

import java.util.List;

public class VillageCommunityGroupsAdapter extends BaseMultiItemQuickAdapter {
    /**
     * Each RecyclerView field points at the nested list of the last bound row of its type. Each
     * adapter field lives as long as this adapter, so data set earlier is still there when a row
     * is bound again.
     */
    private RecyclerView topRecycler;
    private VillageCommunityGroupsTopAdapter topAdapter;
    private VillageCommunityLeadMemberAdapter leadAdapter;
    private RecyclerView leadRecycler;
    private RecyclerView memberRecycler;
    private SectionMemberAdapter memberAdapter;

    /**
     * All three item types inflate the same layout and differ only in which nested adapter
     * bindItemByType attaches. The items must be VillageCommunityGroupsMultiItemBean, because
     * convert casts each item to that type.
     */
    public VillageCommunityGroupsAdapter(List data) {
        super(data);
        addItemType(VillageCommunityGroupsMultiItemBean.TOP, R.layout.block_villagecommunitygroup);
        addItemType(VillageCommunityGroupsMultiItemBean.CENTER, R.layout.block_villagecommunitygroup);
        addItemType(VillageCommunityGroupsMultiItemBean.BOTTOM, R.layout.block_villagecommunitygroup);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, Object item) {
        bindItemByType(viewHolder, (VillageCommunityGroupsMultiItemBean) item);
    }

    protected void bindItemByType(BaseViewHolder viewHolder, VillageCommunityGroupsMultiItemBean item) {
        // Dispatches on the view type recorded for the holder, not on the item object, and leaves
        // unknown types unbound.
        switch (viewHolder.getItemViewType()) {
            case VillageCommunityGroupsMultiItemBean.TOP:
                initTopView(viewHolder);
                break;
            case VillageCommunityGroupsMultiItemBean.CENTER:
                initLeadView(viewHolder);
                break;
            case VillageCommunityGroupsMultiItemBean.BOTTOM:
                initMemberView(viewHolder);
                break;
            default:
                break;
        }
    }

    private void initMemberView(BaseViewHolder viewHolder) {
        memberRecycler = viewHolder.getView(R.id.rv_village_groups);
        // The first bind creates it with no data; setMembers fills it later.
        if (memberAdapter == null)
            memberAdapter = new SectionMemberAdapter(R.layout.item_villagecommunitymember_thirdlevel, R.layout.item_mail_title, null);
        memberRecycler.setAdapter(memberAdapter);
        // A new LinearLayoutManager is set on every bind, replacing the one from the previous bind
        // of this row.
        memberRecycler.setLayoutManager(new LinearLayoutManager(mContext));
    }

    private void initLeadView(BaseViewHolder viewHolder) {

        leadRecycler = viewHolder.getView(R.id.rv_village_groups);
        leadRecycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        if (leadAdapter == null)
            leadAdapter = new VillageCommunityLeadMemberAdapter(R.layout.item_villagecommunity_lead_member, 1);
        leadRecycler.setAdapter(leadAdapter);
    }

    private void initTopView(BaseViewHolder viewHolder) {
        topRecycler = viewHolder.getView(R.id.rv_village_groups);
        topRecycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        if (topAdapter == null)
            topAdapter = new VillageCommunityGroupsTopAdapter(R.layout.item_village_groups_top);
        topRecycler.setAdapter(topAdapter);
    }

    /**
     * Replaces the group list shown in the TOP row. An empty list leaves that row's list empty.
     */
    public void setTopGroups(List<VillageCommunityGroupsBean.DataBean> groups) {
        if (topAdapter == null) {
            topAdapter = new VillageCommunityGroupsTopAdapter(R.layout.item_village_groups_top);
            topRecycler.setAdapter(topAdapter);
            topAdapter.setNewData(groups);
        } else {
            topAdapter.setNewData(groups);
        }
    }

    public void setLeadMembers(List<VillageCommunityHeadBean.DataBean> members) {
        if (leadAdapter == null) {
            leadAdapter = new VillageCommunityLeadMemberAdapter(R.layout.item_villagecommunity_lead_member, 1);
            leadRecycler.setAdapter(leadAdapter);
            leadAdapter.setNewData(members);
        } else {
            leadAdapter.setNewData(members);
        }
        // A new listener is set on each call and replaces the previous one. A tap passes the lead
        // member's userId as a string to the host, so the host must be a
        // VillageCommunityGroupsActivity or the cast fails.
        leadAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ((VillageCommunityGroupsActivity) mContext).openUserProfile(leadAdapter.getItem(position).userId + "");
            }
        });
    }

    /**
     * Members arrive as a sectioned list, with header entries placed between member entries.
     */
    public void setMembers(List<SectionMemberAllBean> members) {
        if (memberAdapter == null) {
            memberAdapter = new SectionMemberAdapter(R.layout.item_villagecommunitymember_thirdlevel, R.layout.item_mail_title, null);
            memberRecycler.setAdapter(memberAdapter);
            memberAdapter.setNewData(members);
        } else {
            memberAdapter.setNewData(members);
        }
        memberAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Header entries wrap no member, so only non-header taps open a profile, using the
                // userId of the wrapped entry t.
                if (!memberAdapter.getItem(position).isHeader)
                    ((VillageCommunityGroupsActivity) mContext).openUserProfile(memberAdapter.getItem(position).t.getUserId() + "");
            }
        });
    }
}
