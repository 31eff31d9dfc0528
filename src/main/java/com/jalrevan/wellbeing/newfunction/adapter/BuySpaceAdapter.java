/*
 * Binds purchasable storage options to rows that show the size in G and the price in coins, and
 * marks the chosen option by changing text colour and background. Selection is read from each
 * DataBean's isselect flag. Whatever sets that flag must refresh the row for the new look to
 * appear, since binding only reads it.
 */
package com.jalrevan.wellbeing.newfunction.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.bean.BuySpaceBean;

import java.util.List;

public class BuySpaceAdapter extends BaseQuickAdapter {

    /**
     * Text colour for unselected rows, resolved once from the constructor's Context.
     */
    private int defaulrcolor;

    public BuySpaceAdapter(int layoutResId, @Nullable List<BuySpaceBean.DataBean> data, Context mContext) {
        super(layoutResId, data);
        defaulrcolor = mContext.getResources().getColor(R.color.base_color);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindBuySpaceItem(helper, (BuySpaceBean.DataBean) item);
    }

    protected void bindBuySpaceItem(BaseViewHolder helper, BuySpaceBean.DataBean bean) {

        // fortuneCoin must be non-null. replaceAll("\\.0+$", "") removes an all-zero decimal
        // part such as "100.0", which displays as "100".
        helper
                .setText(R.id.content_1, bean.userSpace + "G")
                .setText(R.id.content_2, "兑价：" + bean.fortuneCoin.replaceAll("\\.0+$", "") + "福禄币");
        // Both branches set both colours and the background, so a recycled row that was selected
        // is fully reset when its new item is not. A price like "12.50" keeps its decimals,
        // because the pattern matches only zeros directly after the point.
        if (bean.isselect) {
            ((TextView) helper.getView(R.id.content_1)).setTextColor(Color.WHITE);
            ((TextView) helper.getView(R.id.content_2)).setTextColor(Color.WHITE);
            helper.getView(R.id.item_bg).setBackgroundResource(R.drawable.incharge_select_bg);
        } else {
            ((TextView) helper.getView(R.id.content_1)).setTextColor(defaulrcolor);
            ((TextView) helper.getView(R.id.content_2)).setTextColor(defaulrcolor);
            helper.getView(R.id.item_bg).setBackgroundResource(R.drawable.incharge_bg);
        }

    }
}
