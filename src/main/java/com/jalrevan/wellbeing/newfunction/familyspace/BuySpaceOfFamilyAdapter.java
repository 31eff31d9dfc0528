/*
 * Renders each family storage package in the purchase grid as a size in G and a price in 福禄币, and
 * highlights the package whose isSelect flag is set. The activity owns the list and flips the
 * isSelect flags. This adapter only reads them when a cell is bound.
 */
package com.jalrevan.wellbeing.newfunction.familyspace;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.bean.RatioSetOfFamilyBean;

import java.util.List;

public class BuySpaceOfFamilyAdapter extends BaseQuickAdapter<RatioSetOfFamilyBean.Data.ListBean, BaseViewHolder> {


    /**
     * Text color for unselected cells, read once from R.color.base_color at construction so that
     * binding a cell needs no resource lookup.
     */
    private int defaulrcolor;

    public BuySpaceOfFamilyAdapter(int layoutResId, @Nullable List<RatioSetOfFamilyBean.Data.ListBean> data, Context context) {
        super(layoutResId, data);
        defaulrcolor = context.getResources().getColor(R.color.base_color);
    }

    @Override
    protected void convert(BaseViewHolder helper, RatioSetOfFamilyBean.Data.ListBean item) {
        helper.setText(R.id.content_1, item.getSpace() + "G");
        helper.setText(R.id.content_2, "兑价：" + item.getFortuneNum()+"福禄币");

        // Both branches set the two text colors and the background, so a recycled cell never keeps
        // the look of the item it showed before.
        if (item.isSelect) {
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
