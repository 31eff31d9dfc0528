/*
 * Binds the top level of the member list. Each group row shows a group or building label and its
 * household and member counts. It also builds a fresh VillageHouseholdAdapter for its nested list
 * from the group's householders, followed by one synthetic row for scattered users. The class
 * holds the static menberType and communityState that both nested adapters read while binding and
 * on clicks, so setType and setCommunityState must be called before rows bind. Because they are
 * static, the last value set applies to every instance.
 */
package com.jalrevan.wellbeing.newfunction.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.bean.VillageCommunityMemberBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Top level of a three-level member list. Each row is a group or building with a nested list from
 * VillageHouseholdAdapter, and those rows nest VillageHouseholdMemberAdapter.
 */
public class VillageMemberGroupAdapter extends BaseQuickAdapter {

    /**
     * Default 1. The nested adapters choose different button and badge behaviour for 1, 2 and 3.
     */
    public static int menberType = 1;
    /**
     * Per-instance label mode: 1 and 2 label rows as groups, and any other value labels them as
     * buildings.
     */
    public int mType;//楼栋的类型

    public VillageMemberGroupAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    public VillageMemberGroupAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        bindGroup(holder, (VillageCommunityMemberBean.DataBean) item);
    }


    public void setType(int type) {
        // Writes the shared static, so rows already bound keep the old mode until they are
        // rebound.
        menberType = type;
    }

    /**
     * Default 0 as a static int. Only the value 5 blocks navigation from the household buttons.
     */
    public static int communityState;//村社状态，5 表示已撤并

    public void setCommunityState(int communityState) {
        VillageMemberGroupAdapter.communityState = communityState;
    }

    public void setmType(int mType) {
        this.mType = mType;
    }

    /**
     * 第一级
     *
     * @param holder
     * @param item
     */
    protected void bindGroup(final BaseViewHolder holder, final VillageCommunityMemberBean.DataBean item) {
        // Example: groupNum 3 gives "3组" for mType 1 or 2, and "3号楼" for any other mType.
        if (mType == 1){
            holder.setText(R.id.tv_member_firstlevel_labelfloor, String.valueOf(item.getGroupNum() + "组"));
        }else if (mType == 2){
            holder.setText(R.id.tv_member_firstlevel_labelfloor, String.valueOf(item.getGroupNum() + "组"));
        }else {
            holder.setText(R.id.tv_member_firstlevel_labelfloor, String.valueOf(item.getGroupNum() + "号楼"));
        }
        // Example: 12 households and 30 people give "12户30人".
        holder.setText(R.id.tv_member_firstlevel_household, String.valueOf(item.getHouseNum() + "户" + item.getUserNum() + "人"));

        final RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.rv_secondlevel);
        holder.getView(R.id.tv_member_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int visivity = recyclerView.getVisibility();
                if (visivity == View.VISIBLE) {
                    recyclerView.setVisibility(View.GONE);
                    holder.getView(R.id.tv_member_next).setRotation(90);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    holder.getView(R.id.tv_member_next).setRotation(-90);
                }
                // Every path below sets an adapter on this list during bind, so getAdapter() is
                // set by the time the toggle is clicked.
                recyclerView.getAdapter().notifyDataSetChanged();
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(linearLayoutManager);
        List<VillageCommunityMemberBean.DataBean.MemberData> datas = new ArrayList<>();
        // Householders come first and the scattered row, if any, comes last. Example: 2
        // householders plus a scattered list give 3 rows, the third flagged isScatteredUser so its
        // title is hidden.
        if (item.getHouseUsers().size() > 0) {
            datas.addAll(item.getHouseUsers());
            if (item.getScatteredUser() != null) {
                // The synthetic row carries only the flag and the scattered members as its house
                // members.
                VillageCommunityMemberBean.DataBean.MemberData memberData = new VillageCommunityMemberBean.DataBean.MemberData();
                memberData.isScatteredUser = true;
                memberData.setHouseMember(item.getScatteredUser());
                datas.add(memberData);
            }
            // The group and tower numbers are passed down so the household buttons can forward
            // them as intent extras.
            VillageHouseholdAdapter  villageHouseholdAdapter = new VillageHouseholdAdapter(R.layout.item_villagecommunitymember_secondlevel, datas,item.getGroupNum(),item.getTowerNum());
            recyclerView.setAdapter(villageHouseholdAdapter);
        } else {
            if (item.getScatteredUser() != null) {
                VillageCommunityMemberBean.DataBean.MemberData memberData = new VillageCommunityMemberBean.DataBean.MemberData();
                memberData.isScatteredUser = true;
                memberData.setHouseMember(item.getScatteredUser());
                datas.add(memberData);
                VillageHouseholdAdapter  villageHouseholdAdapter = new VillageHouseholdAdapter(R.layout.item_villagecommunitymember_secondlevel, datas,item.getGroupNum(),item.getTowerNum());
                recyclerView.setAdapter(villageHouseholdAdapter);
            } else {
                // With neither householders nor scattered users, the nested adapter gets null
                // data.
                VillageHouseholdAdapter  villageHouseholdAdapter =  new VillageHouseholdAdapter(R.layout.item_villagecommunitymember_secondlevel, null,item.getGroupNum(),item.getTowerNum());
                recyclerView.setAdapter(villageHouseholdAdapter);
            }

        }

    }


}
