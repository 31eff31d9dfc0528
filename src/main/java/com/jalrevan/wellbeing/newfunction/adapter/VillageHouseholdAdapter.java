/*
 * Binds one household row of the second list level: the householder's name and house number, the
 * add and manage buttons, and a collapsible nested list of that household's members through
 * VillageHouseholdMemberAdapter. Which buttons show depends on the static menberType and on
 * whether the householder matches the int stored under "userId". Both buttons are blocked by the
 * static communityState from VillageMemberGroupAdapter. The group and tower numbers given by the
 * parent row travel into the intents that open VillageRetailInvestorsActivity and
 * HouseHoldManagerActivity.
 */
package com.jalrevan.wellbeing.newfunction.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.activity.HouseHoldManagerActivity;
import com.jalrevan.wellbeing.newfunction.activity.VillageRetailInvestorsActivity;
import com.jalrevan.wellbeing.newfunction.bean.VillageCommunityMemberBean;

import java.util.List;

public class VillageHouseholdAdapter extends BaseQuickAdapter {
    /**
     * Tower number of the parent group row, sent as the "groupTowerNum" extra by both buttons.
     */
    private String towerNum;
    /**
     * Group number of the parent group row, sent as the "groupNum" extra by both buttons.
     */
    private int groupNum;

    /**
     * Data may be null, because VillageMemberGroupAdapter passes null when a group has neither
     * householders nor scattered members.
     */
    public VillageHouseholdAdapter(int layoutResId, @Nullable List<VillageCommunityMemberBean.DataBean.MemberData> data,int groupNum,String towerNum) {
        super(layoutResId, data);
        this.groupNum = groupNum;
        this.towerNum = towerNum;
    }


    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        // The adapter is raw, so each item is cast here, and any element that is not a MemberData
        // fails with a ClassCastException.
        bindHousehold(holder, (VillageCommunityMemberBean.DataBean.MemberData) item);
    }

    protected void bindHousehold(final BaseViewHolder holder, final VillageCommunityMemberBean.DataBean.MemberData item) {
        // Rows with isScatteredUser set are the synthetic rows VillageMemberGroupAdapter appends
        // to hold members outside any household, so their title bar is hidden and only their
        // nested member list is used.
        if(item.isScatteredUser){
            holder.getView(R.id.rl_title).setVisibility(View.GONE);
        }else{
            holder.getView(R.id.rl_title).setVisibility(View.VISIBLE);
        }

        // The nested list's adapter is set at the end of this method, so it already exists by the
        // time the toggle below can be clicked.
        final RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.rv_trird_level);
        holder.getView(R.id.tv_member_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A visible list collapses and its arrow turns to 90 degrees, while a hidden list
                // expands and its arrow turns to -90.
                int visivity = recyclerView.getVisibility();
                if (visivity == View.VISIBLE) {
                    recyclerView.setVisibility(View.GONE);
                    holder.getView(R.id.tv_member_next).setRotation(90);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    holder.getView(R.id.tv_member_next).setRotation(-90);
                }
                // Refreshes the nested adapter so the members are bound again after the list is
                // shown or hidden.
                recyclerView.getAdapter().notifyDataSetChanged();
            }
        });

        // Button visibility is written several times below, and the last write wins. This hide is
        // undone by the householder block when the householder is the logged-in user.
        // Type 2 hides both buttons at the end regardless.
        if (VillageMemberGroupAdapter.menberType == 1) {
            holder.getView(R.id.tv_member_add).setVisibility(View.GONE);
            holder.getView(R.id.tv_member_tomanager).setVisibility(View.GONE);
        }

        // For type 3, every householder gets the add and manage buttons, not only the logged-in
        // user.
        if (VillageMemberGroupAdapter.menberType == 3) {
            // Householder rows get the name with the household suffix and both buttons. When the
            // householder is also the logged-in user, the block below replaces these listeners
            // with identical ones.
            if (item.getIshouse() == 1) {
                holder.setText(R.id.tv_member_secondlevel_name, item.getRealName() + "户");
                holder.getView(R.id.tv_member_add).setVisibility(View.VISIBLE);
                holder.getView(R.id.tv_member_add).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A communityState of 5 stops the navigation and shows a short toast
                        // instead, and any other value, including the static default 0, lets it
                        // through.
                        if (VillageMemberGroupAdapter.communityState != 5) {
                            Intent intent = new Intent(mContext, VillageRetailInvestorsActivity.class);
                            intent.putExtra("communityId", item.getCommunityId());
                            intent.putExtra("groupNum", groupNum);
                            intent.putExtra("groupTowerNum", towerNum);
                            // houseId is this householder row's own id, which the next screen
                            // receives as the household.
                            intent.putExtra("houseId", item.getId());
                            mContext.startActivity(intent);
                        } else {
                            Toast.makeText(mContext, "此村社已撤并！不可操作", Toast.LENGTH_SHORT).show();
                        }

                    }
                });

                holder.getView(R.id.tv_member_tomanager).setVisibility(View.VISIBLE);
                holder.getView(R.id.tv_member_tomanager).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (VillageMemberGroupAdapter.communityState != 5) {
                            Intent intent = new Intent(mContext, HouseHoldManagerActivity.class);
                            intent.putExtra("communityId", item.getCommunityId());
                            intent.putExtra("groupNum", groupNum);
                            intent.putExtra("groupTowerNum", towerNum);
                            // The manager screen also receives the householder's user id and a
                            // fixed type of 1.
                            intent.putExtra("houseUserId", item.getUserId());
                            intent.putExtra("houseId", item.getId());
                            intent.putExtra("type", 1);
                            mContext.startActivity(intent);
                        } else {
                            Toast.makeText(mContext, "此村社已撤并！不可操作", Toast.LENGTH_SHORT).show();
                        }

                    }
                });
            } else {
                // Non-householder rows lose both buttons and show the plain name without the
                // suffix.
                holder.getView(R.id.tv_member_add).setVisibility(View.GONE);
                holder.getView(R.id.tv_member_tomanager).setVisibility(View.GONE);
                holder.setText(R.id.tv_member_secondlevel_name, item.getRealName());
            }
        }

        // For any menberType, a householder row matching the stored userId turns both buttons on,
        // while a non-matching householder row leaves their visibility as the blocks above set it.
        // Example: with menberType 1, householder userId 7 and stored userId 7, the buttons are
        // hidden above and shown again here.
        if (item.getIshouse() == 1) { //是户主
            holder.setText(R.id.tv_member_secondlevel_name, item.getRealName() + "户");
            // Compares the row's user id with the int saved under the key "userId" through
            // AbSharedUtil.
            if (item.getUserId() == com.ab.util.AbSharedUtil.getInt(mContext, "userId")) { //户主是当前登录用户
                holder.getView(R.id.tv_member_add).setVisibility(View.VISIBLE);
                holder.getView(R.id.tv_member_add).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (VillageMemberGroupAdapter.communityState != 5) {
                            Intent intent = new Intent(mContext, VillageRetailInvestorsActivity.class);
                            intent.putExtra("communityId", item.getCommunityId());
                            intent.putExtra("groupNum", groupNum);
                            intent.putExtra("groupTowerNum", towerNum);
                            intent.putExtra("houseId", item.getId());
                            mContext.startActivity(intent);
                        } else {
                            Toast.makeText(mContext, "此村社已撤并！不可操作", Toast.LENGTH_SHORT).show();
                        }

                    }
                });

                holder.getView(R.id.tv_member_tomanager).setVisibility(View.VISIBLE);
                holder.getView(R.id.tv_member_tomanager).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (VillageMemberGroupAdapter.communityState != 5) {
                            Intent intent = new Intent(mContext, HouseHoldManagerActivity.class);
                            intent.putExtra("communityId", item.getCommunityId());
                            intent.putExtra("groupNum", groupNum);
                            intent.putExtra("groupTowerNum", towerNum);
                            intent.putExtra("houseUserId", item.getUserId());
                            intent.putExtra("houseId", item.getId());
                            intent.putExtra("type", 1);
                            mContext.startActivity(intent);
                        } else {
                            Toast.makeText(mContext, "此村社已撤并！不可操作", Toast.LENGTH_SHORT).show();
                        }

                    }
                });
            }
        } else {
            // Any non-householder row hides both buttons here, whatever menberType is.
            holder.getView(R.id.tv_member_add).setVisibility(View.GONE);
            holder.getView(R.id.tv_member_tomanager).setVisibility(View.GONE);
            holder.setText(R.id.tv_member_secondlevel_name, item.getRealName());
        }
        if (VillageMemberGroupAdapter.menberType == 2) {
            holder.getView(R.id.tv_member_add).setVisibility(View.GONE);
            holder.getView(R.id.tv_member_tomanager).setVisibility(View.GONE);
        }


        // The house number label shows only for a non-null, non-empty value and collapses
        // otherwise, so a rebound row does not keep an earlier number.
        if (item.getHouseNum() != null && !item.getHouseNum().equals("")) {
            holder.getView(R.id.tv_member_secondlevel_huose_number).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_member_secondlevel_huose_number, item.getHouseNum());
        } else {
            holder.getView(R.id.tv_member_secondlevel_huose_number).setVisibility(View.GONE);
        }

        // A new member adapter and layout manager are made on every bind from this row's house
        // members. For a scattered row, that list is the group's scattered users.
        VillageHouseholdMemberAdapter villageHouseholdMemberAdapter = new VillageHouseholdMemberAdapter(R.layout.item_villagecommunitymember_thirdlevel, item.getHouseMember());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(villageHouseholdMemberAdapter);
    }
}
