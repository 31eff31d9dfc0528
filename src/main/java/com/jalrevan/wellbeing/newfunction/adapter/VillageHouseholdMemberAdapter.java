/*
 * Binds one member row of the innermost list level: name and avatar, a householder badge, a role
 * badge, one action button, and icons for removal state, illegal conduct and death. The static
 * menberType from VillageMemberGroupAdapter picks the mode. Type 2 shows admin management, whose
 * label and click depend on the viewer's VillageCommunityManagerActivity.currentIsAdmin and on the
 * row's administration role. Type 3 offers a move action, and other types hide the button. Clicks
 * call into the hosting screen by casting mContext, so type 2 needs a
 * VillageCommunityManagerMembersActivity and type 3 a VillageCommunityMembersActivity as context.
 * In types 1 and 3, binding the logged-in user's row also toggles that screen's add buttons.
 */
package com.jalrevan.wellbeing.newfunction.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.activity.VillageCommunityManagerActivity;
import com.jalrevan.wellbeing.newfunction.activity.VillageCommunityManagerMembersActivity;
import com.jalrevan.wellbeing.newfunction.activity.VillageCommunityMembersActivity;
import com.jalrevan.wellbeing.newfunction.bean.VillageCommunityMemberBean;
import com.jalrevan.wellbeing.utils.GlideImageLoader;

import java.util.List;

public class VillageHouseholdMemberAdapter extends BaseQuickAdapter {

    /**
     * Items are expected to be MemberData, since convert casts each one.
     */
    public VillageHouseholdMemberAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Each raw item is cast here, and an element that is not a MemberData throws a
        // ClassCastException.
        bindMember(helper, (VillageCommunityMemberBean.DataBean.MemberData) item);
    }

    /**
     * 第三级
     *
     * @param holder
     * @param item
     */
    protected void bindMember(final BaseViewHolder holder, final VillageCommunityMemberBean.DataBean.MemberData item) {
            holder.setText(R.id.iv_members_name, item.getRealName());
            // The avatar is requested at 40 by 40 from the row's photo value.
            GlideImageLoader.loadAvatar(mContext, item.getUserPhoto(), (ImageView) holder.getView(R.id.iv_members_head), 40, 40);



        // Only ishouse equal to 1 shows the householder badge, and any other value hides it.
        if (item.getIshouse() == 1){  //是户主
            holder.getView(R.id.iv_members_job).setVisibility(View.VISIBLE);
            holder.setText(R.id.iv_members_job,"户主");
        }else {
            holder.getView(R.id.iv_members_job).setVisibility(View.GONE);
        }


        if (VillageMemberGroupAdapter.menberType == 2){ //可以设置管理员
            // The listener is set once per bind but reads the row's role and the static
            // currentIsAdmin when clicked, so a change to currentIsAdmin after binding alters the
            // action without changing the label.
            holder.getView(R.id.iv_members_setmanager).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                        // The action depends on the target's role. Role 0 asks to add an admin.
                        // For any other role, a viewer whose currentIsAdmin is 2 or 3 transfers
                        // authority on a row matching the stored "userId" and removes the admin
                        // otherwise. Every other viewer, including 4, transfers authority.
                        if (item.getAdministration() == 0){
                            ((VillageCommunityManagerMembersActivity) mContext).confirmAddAdmin(item);
                        }else {
                            if (VillageCommunityManagerActivity.currentIsAdmin == 2 || VillageCommunityManagerActivity.currentIsAdmin == 3){ //超级管理员
                                if ( item.getUserId() == com.ab.util.AbSharedUtil.getInt(mContext, "userId")) { //转让的是自己
                                    ((VillageCommunityManagerMembersActivity) mContext).openTransferAuthority(item);
                                }else {
                                    ((VillageCommunityManagerMembersActivity) mContext).confirmRemoveAdmin(item);
                                }

                            }else {
                                ((VillageCommunityManagerMembersActivity) mContext).openTransferAuthority(item);
                            }

                        }

                }
            });


            //当前账号是创建者
            if (VillageCommunityManagerActivity.currentIsAdmin == 4) {
                // For a creator viewer (4), admin roles 1 to 3 get the transfer label, matching
                // the click, which opens the transfer for any non-zero role.
                if (item.getAdministration() == 1 || item.getAdministration() == 2 || item.getAdministration() == 3 ) {
                    TextView  tv =  holder.getView(R.id.iv_members_setmanager);
                    tv.setVisibility(View.VISIBLE);
                    tv.setTextColor(mContext.getResources().getColor(R.color.village_color));
                    tv.setText("转移权限");

                } else { //普通会员
                    // Role 0 and any other value, including 4, get the set-admin label and lose
                    // the role badge. Example: for viewer 4 and row 4, the label is set here, then
                    // the final block shows the creator badge and hides this button.
                    TextView tv =  holder.getView(R.id.iv_members_setmanager);
                    tv.setVisibility(View.VISIBLE);
                    tv.setTextColor(mContext.getResources().getColor(R.color.base_color));
                    tv.setText("设为管理员");
                    holder.getView(R.id.iv_members_manager).setVisibility(View.GONE);
                }

            }else{  //当前账号不是创建者
                if (VillageCommunityManagerActivity.currentIsAdmin == 2 || VillageCommunityManagerActivity.currentIsAdmin == 3){ //超级管理员
                    // For viewers 2 and 3, a role 1 row gets the cancel label. Its click removes
                    // the admin unless the row is the logged-in user, in which case it opens the
                    // transfer.
                    if (item.getAdministration() == 1 ) {  //管理员
                        TextView tv =  holder.getView(R.id.iv_members_setmanager);
                        tv.setVisibility(View.VISIBLE);
                        tv.setTextColor(mContext.getResources().getColor(R.color.village_color));
                        tv.setText("取消权限");

                    } else if (item.getAdministration() == 2 || item.getAdministration() == 3 ) { //超级管理员
                        // Roles 2 and 3 get the transfer label.
                        TextView tv =  holder.getView(R.id.iv_members_setmanager);
                        tv.setVisibility(View.VISIBLE);
                        tv.setTextColor(mContext.getResources().getColor(R.color.village_color));
                        tv.setText("转移权限");
                    }else {  //普通会员
                        // Role 0 and any other value, including 4, get the set-admin label and
                        // lose the badge until the final block below.
                        TextView tv =  holder.getView(R.id.iv_members_setmanager);
                        tv.setVisibility(View.VISIBLE);
                        tv.setTextColor(mContext.getResources().getColor(R.color.base_color));
                        tv.setText("设为管理员");
                        holder.getView(R.id.iv_members_manager).setVisibility(View.GONE);
                    }
                }else{//不是创建者或超级管理员
                    // Only an admin row matching the stored "userId" offers a transfer.
                    // Non-matching admin rows, roles 2 to 4 and any other value hide the button.
                    if (item.getAdministration() == 1 && item.getUserId() == com.ab.util.AbSharedUtil.getInt(mContext,"userId") ){  //管理员
                        holder.getView(R.id.iv_members_manager).setVisibility(View.VISIBLE);
                        holder.setText(R.id.iv_members_manager,"管理员");
                        TextView tv =  holder.getView(R.id.iv_members_setmanager);
                        tv.setVisibility(View.VISIBLE);
                        tv.setTextColor(mContext.getResources().getColor(R.color.village_color));
                        tv.setText("转移权限");
                    }else if (item.getAdministration() == 0){ //普通会员
                        // A role 0 row seen by any other viewer gets the set-admin label with its
                        // badge hidden.
                        holder.getView(R.id.iv_members_manager).setVisibility(View.GONE);
                        TextView tv =  holder.getView(R.id.iv_members_setmanager);
                        tv.setVisibility(View.VISIBLE);
                        tv.setTextColor(mContext.getResources().getColor(R.color.base_color));
                        tv.setText("设为管理员");
                    }else{ //其他管理员,和创建者不能转移权限
                        // The badge text here is always the plain admin label, and the final block
                        // replaces it for roles 2, 3 and 4. Example: for viewer 1 and row 3, "管理员"
                        // is set here, then "超级管理员" below.
                        holder.getView(R.id.iv_members_manager).setVisibility(View.VISIBLE);
                        holder.setText(R.id.iv_members_manager,"管理员");
                        ((TextView)holder.getView(R.id.iv_members_setmanager)).setVisibility(View.GONE);
                    }
                }

            }

            // 如果是创建者，显示，创建者，不显示转移权限
            if (item.getAdministration() == 4) {
                // This role block runs after the viewer-specific one and has the last word on the
                // badge, so it must stay below it. Roles 2 and 3 share one label, and a role 0 row
                // keeps whatever the branches above left.
                holder.getView(R.id.iv_members_manager).setVisibility(View.VISIBLE);
                holder.setText(R.id.iv_members_manager, "创建者");
                ((TextView)holder.getView(R.id.iv_members_manager)).setTextColor(mContext.getResources().getColor(R.color.village_color));
                ((TextView)holder.getView(R.id.iv_members_setmanager)).setVisibility(View.GONE);
            } else if (item.getAdministration() == 3) {
                holder.getView(R.id.iv_members_manager).setVisibility(View.VISIBLE);
                holder.setText(R.id.iv_members_manager, "超级管理员");
                ((TextView)holder.getView(R.id.iv_members_manager)).setTextColor(mContext.getResources().getColor(R.color.village_color));
            } else if (item.getAdministration() == 2) {
                holder.getView(R.id.iv_members_manager).setVisibility(View.VISIBLE);
                holder.setText(R.id.iv_members_manager, "超级管理员");
                ((TextView)holder.getView(R.id.iv_members_manager)).setTextColor(mContext.getResources().getColor(R.color.village_color));
            } else if (item.getAdministration() == 1) {
                holder.getView(R.id.iv_members_manager).setVisibility(View.VISIBLE);
                holder.setText(R.id.iv_members_manager, "管理员");
                ((TextView)holder.getView(R.id.iv_members_manager)).setTextColor(mContext.getResources().getColor(R.color.village_color));
            }

        }else if(VillageMemberGroupAdapter.menberType == 3) { //第三个地方的成员界面
            // Type 3 hides the role badge for everyone and turns the button into a move action.
            // Only a creator row shows a badge, and it loses the button.
            holder.getView(R.id.iv_members_manager).setVisibility(View.GONE);
            holder.getView(R.id.iv_members_setmanager).setVisibility(View.VISIBLE);
            holder.setText(R.id.iv_members_setmanager,"移动");
            // The click hands this row to the host's removeMember.
            holder.getView(R.id.iv_members_setmanager).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((VillageCommunityMembersActivity) mContext).removeMember(item);
                }
            });
            if (item.getAdministration() == 4) {
                holder.getView(R.id.iv_members_manager).setVisibility(View.VISIBLE);
                holder.setText(R.id.iv_members_manager, "创建者");
                ((TextView)holder.getView(R.id.iv_members_manager)).setTextColor(mContext.getResources().getColor(R.color.village_color));
                ((TextView)holder.getView(R.id.iv_members_setmanager)).setVisibility(View.GONE);
            }
        } else {
            // Any type other than 2 and 3, such as the default 1, hides the action button.
            holder.getView(R.id.iv_members_setmanager).setVisibility(View.GONE);
        }

        // isRemove codes: 1 shows the remove-out icon, 2 the cancel-out icon, 3 both, and any
        // other value neither, so a rebound row never keeps a stale icon.
        if (item.getIsRemove() == 1){ //移出
            holder.getView(R.id.iv_remove_out).setVisibility(View.VISIBLE);
            holder.getView(R.id.iv_cancel_out).setVisibility(View.GONE);
        }else if (item.getIsRemove() == 2){//迁出
            holder.getView(R.id.iv_remove_out).setVisibility(View.GONE);
            holder.getView(R.id.iv_cancel_out).setVisibility(View.VISIBLE);
        }else if (item.getIsRemove() == 3){//两者都是
            holder.getView(R.id.iv_remove_out).setVisibility(View.VISIBLE);
            holder.getView(R.id.iv_cancel_out).setVisibility(View.VISIBLE);
        }else {
            holder.getView(R.id.iv_remove_out).setVisibility(View.GONE);
            holder.getView(R.id.iv_cancel_out).setVisibility(View.GONE);
        }

        // Only 0 hides the illegal-conduct icon, and any other value shows it.
        if (item.getIsIllegal() == 0 ){//无违法行为
            holder.getView(R.id.iv_break_law).setVisibility(View.GONE);
        }else {
            holder.getView(R.id.iv_break_law).setVisibility(View.VISIBLE);
        }

        // This binding changes the hosting screen through the static setAddButtonsVisible, but
        // only when a row matching the stored "userId" is bound. A houseId above 0 hides the
        // add buttons, and 0 or below shows them.
        if (VillageMemberGroupAdapter.menberType == 1 || VillageMemberGroupAdapter.menberType == 3){
            if (item.getUserId() == com.ab.util.AbSharedUtil.getInt(mContext, "userId")) { //是当前登录用户
                if (item.getHouseId() > 0) {
                    VillageCommunityMembersActivity.setAddButtonsVisible(false);
                } else { //没有户
                    VillageCommunityMembersActivity.setAddButtonsVisible(true);
                }
            }
        }

        // Only isdie equal to 1 shows the death flag, and any other value hides it.
        if (item.getIsdie() == 1){
            holder.getView(R.id.iv_death_flag).setVisibility(View.VISIBLE);
        }else {
            holder.getView(R.id.iv_death_flag).setVisibility(View.GONE);
        }

    }
}
