/*
 * Shows same-surname members grouped by generation: each SameSurNameMembersBean.MapBean row gets a
 * generation label, the boy, girl and total counts, and a nested five-column grid of that
 * generation's members.
 */
package com.jalrevan.wellbeing.newfunction.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.bean.SameSurNameMembersBean;

import java.util.List;

public class SurnameGenerationAdapter extends BaseQuickAdapter {
    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        bindGeneration(holder, (SameSurNameMembersBean.MapBean) item);
    }

    public SurnameGenerationAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    protected void bindGeneration(BaseViewHolder holder, SameSurNameMembersBean.MapBean beanData) {
        holder.setText(R.id.tv_statistics_gena, "第" + beanData.genM + "代");
        // The expression is evaluated left to right, so numeric boys and girls are added before
        // "人" is appended: 3 and 2 give "5人".
        holder.setText(R.id.tv_statistics_totalcount, beanData.boys+ beanData.girls + "人");
        holder.setText(R.id.tv_statistics_boycount, beanData.boys + "人");
        holder.setText(R.id.tv_statistics_grilcount, beanData.girls + "人");

        RecyclerView memberView=(RecyclerView) holder.getView(R.id.rv_genarate_members);
        // A new member adapter and grid layout manager are created on every bind, replacing
        // whatever the recycled inner RecyclerView showed before.
        SameSurNameMemberAdapter adapter=new SameSurNameMemberAdapter(R.layout.item_samesurname_member,beanData.info);
        memberView.setAdapter(adapter);
        memberView.setLayoutManager(new GridLayoutManager(mContext,5));
    }
}
