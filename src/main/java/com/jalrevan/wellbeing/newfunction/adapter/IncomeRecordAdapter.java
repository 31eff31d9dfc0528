/*
 * Renders money ledger rows: a type label, a signed and coloured amount in yuan, the creation time
 * and the running balance. The tint colours are read once in the constructor. The amount view's
 * original text colours are stored on a view tag so that a recycled row can be reset when a record
 * with no sign is bound. The structure matches the fortune-coin record adapter, using amount and
 * balanceAmount instead of coin fields.
 */
package com.jalrevan.wellbeing.newfunction.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.bean.UserAmountRecordBean;

import java.util.List;

public class IncomeRecordAdapter extends BaseQuickAdapter<UserAmountRecordBean.Data.DataBean,BaseViewHolder> {
    private int baseColor;
    private int labelBgColor;
    public IncomeRecordAdapter(int layoutResId, @Nullable List<UserAmountRecordBean.Data.DataBean> data,Context context) {
        super(layoutResId, data);
        baseColor=context.getResources().getColor(R.color.base_color);
        labelBgColor=context.getResources().getColor(R.color.label_bg);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserAmountRecordBean.Data.DataBean item) {
        bindIncomeRecord(helper,item);
    }

    protected void bindIncomeRecord(BaseViewHolder helper, UserAmountRecordBean.Data.DataBean item) {
        // recordType values 1 to 7 map to fixed labels, and anything else, including 0 or negative
        // values, gets the final label.
        if(item.recordType==1){
            helper.setText(R.id.incometypename,"充值");
        }else if(item.recordType==2){
            helper.setText(R.id.incometypename,"提现");
        }else if(item.recordType==3){
            helper.setText(R.id.incometypename,"兑换福禄币");
        }else if(item.recordType==4){
            helper.setText(R.id.incometypename,"提现审核未通过");
        }else if(item.recordType==5){
            helper.setText(R.id.incometypename,"新人红包");
        }else if(item.recordType==6){
            helper.setText(R.id.incometypename,"活动红包");
        }else if(item.recordType==7){
            helper.setText(R.id.incometypename,"支付宝提现");
        }else{
            helper.setText(R.id.incometypename, "提现手续费");
        }
        // This runs after the recordType branch and overwrites its label, so recordName is what
        // the row actually shows.
        helper.setText(R.id.incometypename,item.recordName);
        TextView amountView=helper.getView(R.id.incometype_number);
        // Saved only on a view's first bind, while the view still has its layout colours and no
        // tint from an earlier item.
        if(amountView.getTag(R.id.incometype_number)==null){
            amountView.setTag(R.id.incometype_number,amountView.getTextColors());
        }
        // With amount 12.5 and symbol 1 the text is "+12.5元" in the label colour. Symbol 2 gives
        // "-12.5元" in the base colour.
        if(item.recordSymbol==1){
            TextView exchange_number=helper.getView(R.id.incometype_number);
            exchange_number.setTextColor(labelBgColor);
            exchange_number.setText("+"+item.amount+"元");
        }else if(item.recordSymbol==2){
            TextView exchange_number=helper.getView(R.id.incometype_number);
            exchange_number.setTextColor(baseColor);
            helper.setText(R.id.incometype_number,"-"+item.amount+"元");
        }else{
            // Any symbol other than 1 or 2 restores the saved layout colours and shows the amount
            // with no sign.
            amountView.setTextColor((ColorStateList)amountView.getTag(R.id.incometype_number));
            helper.setText(R.id.incometype_number,item.amount+"元");
        }

        // An empty-string append turns createTime into text; a null value shows as "null".
        helper.setText(R.id.incometype_timer,item.createTime+"");
        // Shows the balance label prefix followed by balanceAmount and the yuan unit.
        helper.setText(R.id.incometype_balance,"余额："+item.balanceAmount+"元");

    }

}
