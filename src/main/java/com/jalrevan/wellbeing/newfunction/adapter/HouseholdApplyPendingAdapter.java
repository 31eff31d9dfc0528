/*
 * Lists household join and move requests along with their handling state. Each row shows the
 * applicant's real name with the remark and the creation time formatted by DateUtil. It then shows
 * either the agree and refuse buttons or a result label, chosen by the isdispose code. Taps on the
 * two buttons are reported through the adapter's item-child click listener, so the hosting screen
 * decides what agreeing or refusing does.
 */
package com.jalrevan.wellbeing.newfunction.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.bean.HouseHoldApplyPendingBean;
import com.jalrevan.wellbeing.newfunction.util.DateUtil;

import java.util.List;

public class HouseholdApplyPendingAdapter extends BaseQuickAdapter{
    public HouseholdApplyPendingAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {

        fillApplyPending(helper,(HouseHoldApplyPendingBean.DataBean)item);
    }

    protected void fillApplyPending(BaseViewHolder holder , HouseHoldApplyPendingBean.DataBean bean){

        holder.setText(R.id.tv_householdapplypending_applytype,bean.getRealName()+" "+bean.getRemark());
        // This is the default content text. Rows with a nonzero houseId overwrite it further down
        // with the user name, the remark and the moved user's name.
        holder.setText(R.id.tv_householdapplypending_applycontent,bean.getRealName()+bean.getRemark());
        holder.setText(R.id.tv_householdapplypending_apply_time, DateUtil.formatPreTime(bean.getCtime()));

        // isdispose 1 shows the agreed label, 0 shows the two action buttons, and any other value
        // shows the refused label. Both buttons are hidden whenever a result label is shown.
        if(bean.getIsdispose() == 1){
            holder.getView(R.id.tv_householdapplypending_applyRefuse).setVisibility(View.GONE);
            holder.getView(R.id.tv_householdapplypending_applyagree).setVisibility(View.GONE);
            holder.getView(R.id.tv_householdapplypending_applyresultstate).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_householdapplypending_applyresultstate,"已同意");
        }else if(bean.getIsdispose() == 0){
            holder.getView(R.id.tv_householdapplypending_applyRefuse).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_householdapplypending_applyagree).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_householdapplypending_applyresultstate).setVisibility(View.GONE);
        }else{
            holder.getView(R.id.tv_householdapplypending_applyRefuse).setVisibility(View.GONE);
            holder.getView(R.id.tv_householdapplypending_applyagree).setVisibility(View.GONE);
            holder.getView(R.id.tv_householdapplypending_applyresultstate).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_householdapplypending_applyresultstate,"已拒绝");
        }

        holder.addOnClickListener(R.id.tv_householdapplypending_applyagree);
        holder.addOnClickListener(R.id.tv_householdapplypending_applyRefuse);
        // A houseId of 0 gets the 村 label and keeps the default content text; any other id gets
        // the 户 label.
        if(bean.getHouseId() == 0 ) {
            holder.setText(R.id.tv_householdapplypending_type, "村");
        }else {
            holder.setText(R.id.tv_householdapplypending_type, "户");
            holder.setText(R.id.tv_householdapplypending_applycontent,bean.getUserName()+bean.getRemark()+bean.getMoveUserName());
        }
    }
}
