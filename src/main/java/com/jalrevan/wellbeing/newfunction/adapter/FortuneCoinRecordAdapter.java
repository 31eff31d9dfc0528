/*
 * Renders fortune-coin ledger rows: a source label, a signed and coloured amount, the creation
 * time and the running balance. The two tint colours are read from resources once in the
 * constructor and reused on every bind. The amount view's original text colours are stored on the
 * view itself under a tag. This lets a recycled row that was tinted for a credit or debit get its
 * layout colours back when an item with no sign is bound.
 */
package com.jalrevan.wellbeing.newfunction.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.bean.UserFortuneCoinRecordBean;

import java.util.List;

public class FortuneCoinRecordAdapter extends BaseQuickAdapter<UserFortuneCoinRecordBean.Data.DataBean,BaseViewHolder> {
    private int baseColor;
    private int labelBgColor;
    public FortuneCoinRecordAdapter(int layoutResId, @Nullable List<UserFortuneCoinRecordBean.Data.DataBean> data, Context context) {
        super(layoutResId, data);
        // Looked up once here, so each bind only applies a colour int and never touches resources
        // again.
        baseColor=context.getResources().getColor(R.color.base_color);
        labelBgColor=context.getResources().getColor(R.color.label_bg);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserFortuneCoinRecordBean.Data.DataBean item) {
        bindFortuneRecord(helper,item);
    }

    protected void bindFortuneRecord(BaseViewHolder helper, UserFortuneCoinRecordBean.Data.DataBean item) {
        // sourceId values 1 to 6 map to fixed labels, and any other id, 0 included, falls through
        // to the last label.
        if(item.sourceId==1){
            helper.setText(R.id.incometypename,"注册");
        }else if(item.sourceId==2){
            helper.setText(R.id.incometypename,"签到");
        }else if(item.sourceId==3){
            helper.setText(R.id.incometypename,"连续签到");
        }else if(item.sourceId==4){
            helper.setText(R.id.incometypename,"动态分享");
        }else if(item.sourceId==5){
            helper.setText(R.id.incometypename,"金钱兑换福禄币");
        }else if(item.sourceId==6){
            helper.setText(R.id.incometypename,"福禄币兑换空间");
        }else{
            helper.setText(R.id.incometypename,"活动赠送");
        }
        // This runs after the sourceId branch and replaces whatever label that branch set, so the
        // row ends up showing sourceName.
        helper.setText(R.id.incometypename,item.sourceName);

        TextView amountView=helper.getView(R.id.incometype_number);
        // The tag is written only on a view's first bind, while its colours are still the layout
        // defaults. Saving it on a later bind could store a tint left by an earlier item.
        if(amountView.getTag(R.id.incometype_number)==null){
            amountView.setTag(R.id.incometype_number,amountView.getTextColors());
        }
        // recordSymbol 1 is a credit. With useNum 20 the text is "+20" followed by the coin unit,
        // shown in the label colour. Symbol 2 is a debit shown with "-" in the base colour.
        if(item.recordSymbol==1){
            TextView exchange_number=helper.getView(R.id.incometype_number);
            exchange_number.setTextColor(labelBgColor);
            exchange_number.setText("+"+item.useNum+"福禄币");
        }else if(item.recordSymbol==2){
            TextView exchange_number=helper.getView(R.id.incometype_number);
            exchange_number.setTextColor(baseColor);
            helper.setText(R.id.incometype_number,"-"+item.useNum+"福禄币");
        }else{
            // Any other symbol restores the cached layout colours and shows the amount with no
            // sign.
            amountView.setTextColor((ColorStateList)amountView.getTag(R.id.incometype_number));
            helper.setText(R.id.incometype_number,item.useNum+"福禄币");
        }

        // Appending an empty string turns createTime into text whatever its type; a null value
        // prints as "null".
        helper.setText(R.id.incometype_timer,item.createTime+"");
        helper.setText(R.id.incometype_balance,"余额："+item.balanceNum+"福禄币");

    }

}
