/*
 * Fills leaderboard rows from UserData: rank, name, point total, fortune total, money total and an
 * avatar loaded through GlideImageLoader. convert casts each untyped item to UserData before
 * bindUserRank runs, so the list must hold only that type.
 */
package com.jalrevan.wellbeing.newfunction.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.bean.CutriButionRankBean;
import com.jalrevan.wellbeing.utils.GlideImageLoader;

import java.util.List;

public class ContributionRankAdapter extends BaseQuickAdapter {
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindUserRank(helper,(CutriButionRankBean.Data.UserData)item);
    }

    public ContributionRankAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    protected void bindUserRank(BaseViewHolder baseViewHolder, CutriButionRankBean.Data.UserData userData) {
        // The rank is the row's layout position plus one, so list order alone decides it and the
        // first row shows 1.
        baseViewHolder.setText(R.id.tv_rank,String.valueOf(baseViewHolder.getLayoutPosition()+1));
        baseViewHolder.setText(R.id.tv_name,userData.getUserName());
        // Casting to int drops the fraction, so 12.9 shows as "12" and -0.5 as "0". The same
        // truncation applies to fortune and money, and money also gets a ￥ prefix.
        baseViewHolder.setText(R.id.tv_contribution_total,String.valueOf((int) userData.getContributionPoint()));
        baseViewHolder.setText(R.id.tv_contribution_forune,String.valueOf((int) userData.getSumFortune()));
        baseViewHolder.setText(R.id.tv_contribution_money,"￥"+String.valueOf((int) userData.getSumMoney()));
        GlideImageLoader.loadResourceTransformedImage(mContext,userData.getUserPhoto(), baseViewHolder.getView(R.id.iv_head), 4);

    }
}
