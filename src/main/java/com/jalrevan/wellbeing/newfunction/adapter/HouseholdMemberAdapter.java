/*
 * Lists the members of a household with their selection state, status icons and an optional edit
 * entry. convert passes each HouseHoldBean.DataBean to fillHouseholdMember, which sets the name,
 * radio button, remove and cancel icons, the illegal, head-of-household and death markers, and the
 * avatar. The editable flag, changed through setEditable, controls whether the radio button shows
 * and whether tapping the avatar opens UpdateUserInfoActivity for that member. Every bind also
 * passes the member's house number to the hosting activity.
 */
package com.jalrevan.wellbeing.newfunction.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.activity.UpdateUserInfoActivity;
import com.jalrevan.wellbeing.newfunction.activity.HouseHoldManagerActivity;
import com.jalrevan.wellbeing.newfunction.bean.HouseHoldBean;
import com.jalrevan.wellbeing.utils.GlideImageLoader;

import java.util.List;

public class HouseholdMemberAdapter extends BaseQuickAdapter<HouseHoldBean.DataBean, BaseViewHolder> {

    private boolean editable = true;

    @Override
    protected void convert(BaseViewHolder helper, HouseHoldBean.DataBean item) {
        fillHouseholdMember(helper ,item);
    }

    public HouseholdMemberAdapter(int layoutResId, List data) {
        super(layoutResId, data);

    }

    /**
     * The adapter's context must be a HouseHoldManagerActivity, because every bind casts it to
     * call setHouseNumber. The last row bound sets the number that is shown.
     */
    protected void fillHouseholdMember(BaseViewHolder holder , final HouseHoldBean.DataBean bean){
        holder.setText(R.id.rb_retialinvetor_member_name,bean.getRealName());
        // The checked state follows bean.isselect on each bind, so a reused row never keeps the
        // previous member's check.
        RadioButton rbMember = (RadioButton) holder.getView(R.id.rb_retialinvetor_member);
        if(bean.isselect){
            rbMember.setChecked(true);
        }else{
            rbMember.setChecked(false);
        }

        // isRemove values: 1 shows remove only and hides the radio button; 2 shows cancel; 3 shows
        // both; anything else shows neither remove nor cancel, and shows the radio button.
        if(bean.isRemove == 1){
            holder.getView(R.id.iv_remove_out).setVisibility(View.VISIBLE);
            holder.getView(R.id.iv_cancel_out).setVisibility(View.GONE);
            rbMember.setVisibility(View.GONE);
        }else if (bean.isRemove == 2){
            holder.getView(R.id.iv_remove_out).setVisibility(View.GONE);
            holder.getView(R.id.iv_cancel_out).setVisibility(View.VISIBLE);
        }else if(bean.isRemove == 3){
            holder.getView(R.id.iv_remove_out).setVisibility(View.VISIBLE);
            holder.getView(R.id.iv_cancel_out).setVisibility(View.VISIBLE);
        }else { // 0 默认的
            holder.getView(R.id.iv_remove_out).setVisibility(View.GONE);
            holder.getView(R.id.iv_cancel_out).setVisibility(View.GONE);
            rbMember.setVisibility(View.VISIBLE);
        }

        //是否违法
        if(bean.getIsIllegal() == 0){
            holder.getView(R.id.iv_break_law).setVisibility(View.GONE);
        }else {
            holder.getView(R.id.iv_break_law).setVisibility(View.VISIBLE);
        }

        // Runs after the isRemove branch and sets the radio button's final visibility, so with
        // editable true the button shows even when isRemove is 1.
        if (editable){
            rbMember.setVisibility(View.VISIBLE);
        }else {
            rbMember.setVisibility(View.GONE);
        }

        if(bean.ishouse == 1) {
            holder.getView(R.id.rb_retialinvetor_member_ishuosehold).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.rb_retialinvetor_member_ishuosehold).setVisibility(View.GONE);
        }

        ((HouseHoldManagerActivity)mContext).setHouseNumber(bean.getHouseNum());

        // Loads the avatar from bean.userPhoto into the head view; when the adapter is editable,
        // the same view becomes the edit entry below.
        GlideImageLoader.loadResourceTransformedImage(mContext,bean.userPhoto,(ImageView) holder.getView(R.id.rb_retialinvetor_member_head),6);

        if (bean.isdie == 1){
            holder.getView(R.id.iv_death_flag).setVisibility(View.VISIBLE);
        }else {
            holder.getView(R.id.iv_death_flag).setVisibility(View.GONE);
        }

        // Editable rows open UpdateUserInfoActivity with the member's userId as the "userId"
        // extra. Otherwise the avatar is only marked as not clickable.
        if (editable){
            holder.getView(R.id.rb_retialinvetor_member_head).setClickable(true);
            holder.getView(R.id.rb_retialinvetor_member_head).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, UpdateUserInfoActivity.class);
                    intent.putExtra("userId",bean.getUserId());
                    mContext.startActivity(intent);
                }
            });
        }else {
            holder.getView(R.id.rb_retialinvetor_member_head).setClickable(false);
        }
    }

    /**
     * Takes effect when rows are bound again; existing rows keep their look until the adapter is
     * refreshed.
     */
    public void setEditable(boolean editable){
        this.editable = editable;
    }

    public boolean getEditable(){
        return editable;
    }
}
