/*
 * Binds each contribution record to a list row. convert casts the untyped item to ListData and
 * hands it to bindContribution. Type 1 records are labelled in 福禄币 and every other type in 元. The
 * timestamp and contribution-point text are built the same way for both.
 */
package com.jalrevan.wellbeing.newfunction.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.bean.ContributionBean;

import java.text.DecimalFormat;
import java.util.List;

public class ContributionAdapter extends BaseQuickAdapter {
    DecimalFormat decimalFormat = new DecimalFormat("#0");
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindContribution(helper,(ContributionBean.DataBean.ListData)item);
    }

    public ContributionAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    /**
     * Getter values are joined into the text as they are. A type-1 record with a contribution of 5
     * and a balance of 20, both as plain integers, reads "贡献5福禄币" and "余额:20福禄币". Any other type
     * shows "贡献5元" and "余额:20元" instead.
     */
    protected void bindContribution(BaseViewHolder baseViewHolder, ContributionBean.DataBean.ListData listData) {
        baseViewHolder.setText(R.id.tv_mycontribution_incometype_timer, listData.getCtime());
        if (listData.getType()==1){
            baseViewHolder.setText(R.id.tv_mycontribution_incometypename,"贡献"+listData.getContributionNum()+"福禄币");
            baseViewHolder.setText(R.id.tv_mycontribution_incometype_number,"贡献值+"+listData.getContributionPoint());
            baseViewHolder.setText(R.id.tv_mycontribution_incometype_balance, "余额:"+listData.getBalance()+"福禄币");
        }else {
            baseViewHolder.setText(R.id.tv_mycontribution_incometypename,"贡献"+listData.getContributionNum()+"元");
            baseViewHolder.setText(R.id.tv_mycontribution_incometype_number,"贡献值+"+listData.getContributionPoint());
            baseViewHolder.setText(R.id.tv_mycontribution_incometype_balance, "余额:"+listData.getBalance()+"元");
        }


    }
}
