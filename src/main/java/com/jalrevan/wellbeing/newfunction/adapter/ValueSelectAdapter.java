/*
 * Shows preset amounts from a list of Double and highlights the row whose index equals position.
 * type is fixed at construction and decides the unit: 1 shows the unit icon beside the bare
 * number, and other values hide the icon and append 元. The unselected text color comes from
 * R.color.base_color, read once in the constructor.
 */
package com.jalrevan.wellbeing.newfunction.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrevan.wellbeing.R;

import java.text.DecimalFormat;
import java.util.List;

public class ValueSelectAdapter extends BaseQuickAdapter {
    private int baseColor;
    /**
     * -1 matches no row, so nothing is highlighted until setPosition is called.
     */
    private int position=-1;
    /**
     * 1 福禄币
     * 2人民币
     */
    private int type;
    DecimalFormat decimalFormat = new DecimalFormat("#0");
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindValue(helper,(Double)item);
    }

    public ValueSelectAdapter(int layoutResId,@Nullable List<Double> data, Context context,int type) {
        super(layoutResId, data);
        baseColor = context.getResources().getColor(R.color.base_color);
        this.type=type;
    }

    protected void bindValue(BaseViewHolder baseViewHolder, Double aDouble) {
        if (type==1){
            baseViewHolder.getView(R.id.fulubi_unit).setVisibility(View.VISIBLE);
            // Double.toString keeps the fraction, so 50 shows as "50.0"; the other branch shows
            // "50.0元".
            baseViewHolder.setText(R.id.content_1,aDouble.toString());
        }else {
            baseViewHolder.getView(R.id.fulubi_unit).setVisibility(View.GONE);
            baseViewHolder.setText(R.id.content_1,aDouble+"元");
        }

        // The selected row gets the selected background, white text and fulubi_icon. Every other
        // row gets the normal background, the base color and fulubi_redicon, which resets views
        // recycled from a previously selected row.
        if (baseViewHolder.getPosition() == position) {
            baseViewHolder.getView(R.id.item_bg).setBackgroundResource(R.drawable.incharge_select_bg);
            ((TextView) baseViewHolder.getView(R.id.content_1)).setTextColor(0xffffffff);
            baseViewHolder.getView(R.id.fulubi_unit).setBackgroundResource(R.mipmap.fulubi_icon);
        } else {
            baseViewHolder.getView(R.id.item_bg).setBackgroundResource(R.drawable.incharge_bg);
            ((TextView) baseViewHolder.getView(R.id.content_1)).setTextColor(baseColor);
            baseViewHolder.getView(R.id.fulubi_unit).setBackgroundResource(R.mipmap.fulubi_redicon);
        }
    }

    /**
     * Only stores the index; the highlight moves when rows are next rebound.
     */
    public void setPosition(int position) {
        this.position = position;
    }
}
