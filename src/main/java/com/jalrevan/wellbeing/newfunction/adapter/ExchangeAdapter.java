/*
 * Renders each exchange offer row in a BaseQuickAdapter list: convert hands every item to
 * bindExchangeItem, which writes the coin count and a whole-number price and then styles the row
 * by the item's isselect flag. Selected rows get white text, the selected background and the
 * white-style unit icon; other rows get the base color read once in the constructor.
 */
package com.jalrevan.wellbeing.newfunction.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.bean.ExChangeBean;

import java.text.DecimalFormat;
import java.util.List;

public class ExchangeAdapter extends BaseQuickAdapter<ExChangeBean.DataBean, BaseViewHolder> {
    /**
     * Pattern "#0" prints at least one integer digit and no fraction, and DecimalFormat rounds
     * half-even by default, so 12.5 shows as 12 and 13.5 as 14.
     */
    DecimalFormat priceFormat = new DecimalFormat("#0");
    private int textColor;
    public ExchangeAdapter(int layoutResId, @Nullable List<ExChangeBean.DataBean> data, Context context) {
        super(layoutResId, data);
        // Resolved once here so each bind reuses the same color value.
        textColor = context.getResources().getColor(R.color.base_color);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExChangeBean.DataBean item) {
        bindExchangeItem(helper,item);
    }

    protected void bindExchangeItem(BaseViewHolder helper, ExChangeBean.DataBean bean){
        helper.setText(R.id.content_1,bean.fortuneNum+"币").
                setText(R.id.content_2,"兑价: ¥"+priceFormat.format(bean.amount)+"元");
        helper.getView(R.id.fulubi_unit).setVisibility(View.VISIBLE);
        // Both branches set the same two text colors and two backgrounds, so a recycled row never
        // keeps the previous item's selection look.
        if(bean.isselect){
            ((TextView)helper.getView(R.id.content_1)).setTextColor(Color.WHITE);
            ((TextView)helper.getView(R.id.content_2)).setTextColor(Color.WHITE);
            helper.getView(R.id.item_bg).setBackgroundResource(R.drawable.incharge_select_bg);
            helper.getView(R.id.fulubi_unit).setBackgroundResource(R.mipmap.fulubi_icon);
        }else {
            ((TextView)helper.getView(R.id.content_1)).setTextColor(textColor);
            ((TextView)helper.getView(R.id.content_2)).setTextColor(textColor);
            helper.getView(R.id.item_bg).setBackgroundResource(R.drawable.incharge_bg);
            helper.getView(R.id.fulubi_unit).setBackgroundResource(R.mipmap.fulubi_redicon);


        }
    }
}
