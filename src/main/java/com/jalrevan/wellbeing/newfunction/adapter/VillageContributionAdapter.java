/*
 * Binds village contribution ledger rows. convertContributionRecord shows the time and source
 * remark, then picks the unit by type and the sign by consumer. Type 1 records use the 福禄币 unit
 * and all other types use 元. Consumer 1 gets a plus sign and any other value a minus. The balance
 * line uses the same unit as the amount.
 */
package com.jalrevan.wellbeing.newfunction.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.bean.VillageContributionBean;

import java.text.DecimalFormat;
import java.util.List;

public class VillageContributionAdapter extends BaseQuickAdapter<VillageContributionBean.DataBean.ListData, BaseViewHolder> {

    DecimalFormat formatter = new DecimalFormat("#0");

    public VillageContributionAdapter(int layoutResId, @Nullable List<VillageContributionBean.DataBean.ListData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VillageContributionBean.DataBean.ListData item) {
        convertContributionRecord(helper, item);
    }

    /**
     * 乡村贡献收支记录
     */
    protected void convertContributionRecord(BaseViewHolder helper, VillageContributionBean.DataBean.ListData data) {
        helper.setText(R.id.tv_mycontribution_incometype_timer,data.getCtime());
        // Example: type 1, consumer 1, amount 20 and balance 100 show +20福禄币 and 余额:100福禄币. Type
        // 2, consumer 0 with the same numbers show -20元 and 余额:100元.
        if (data.getType() == 1) {
            helper.setText(R.id.tv_mycontribution_incometypename,data.getSourceRemark());
            if (data.getConsumer() == 1) {
                helper.setText(R.id.tv_mycontribution_incometype_number,"+" + data.getContributionNum() + "福禄币");
            } else {
                helper.setText(R.id.tv_mycontribution_incometype_number,"-" + data.getContributionNum() + "福禄币");

            }
            helper.setText(R.id.tv_mycontribution_incometype_balance, "余额:" + data.getBalance() + "福禄币");
        } else {
            // The remark is set the same way in both branches; only the unit differs.
            helper.setText(R.id.tv_mycontribution_incometypename,data.getSourceRemark());
            if (data.getConsumer() == 1) {
                helper.setText(R.id.tv_mycontribution_incometype_number,"+" + data.getContributionNum() + "元");
            } else {
                helper.setText(R.id.tv_mycontribution_incometype_number,"-" + data.getContributionNum() + "元");
            }
            helper.setText(R.id.tv_mycontribution_incometype_balance,"余额:" + data.getBalance() + "元");
        }
    }

}
