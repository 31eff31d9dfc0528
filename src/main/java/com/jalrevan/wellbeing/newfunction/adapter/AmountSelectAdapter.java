/*
 * Shows a list of amount options to pick from, each drawn as the amount string followed by the 元
 * unit, with the second text line hidden. The caller stores the chosen row through setPosition. On
 * each bind, the row whose holder position equals that value gets the selected background and
 * white text, and every other row gets the normal background and the base color.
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

import java.util.List;

public class AmountSelectAdapter extends BaseQuickAdapter {

    private int baseColor ;
    /**
     * Index of the selected row. The starting value -1 matches no row, so nothing is highlighted
     * until setPosition is called.
     */
    private int position = -1;

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        fillAmountItem(helper, (String) item);
    }

    public AmountSelectAdapter(int layoutResId, @Nullable List<String> data , Context context) {
        super(layoutResId, data);

        baseColor = context.getResources().getColor(R.color.base_color);
    }

    protected void fillAmountItem(BaseViewHolder holder , String amount){

        holder.setText(R.id.content_1,amount+"元");
        holder.getView(R.id.content_2).setVisibility(View.GONE);

        if(holder.getPosition() == position){
            holder.getView(R.id.item_bg).setBackgroundResource(R.drawable.incharge_select_bg);
            ((TextView)holder.getView(R.id.content_1)).setTextColor(Color.WHITE);
            ((TextView)holder.getView(R.id.content_2)).setTextColor(Color.WHITE);
        }else {
            holder.getView(R.id.item_bg).setBackgroundResource(R.drawable.incharge_bg);
            ((TextView)holder.getView(R.id.content_1)).setTextColor(baseColor);
            ((TextView)holder.getView(R.id.content_2)).setTextColor(baseColor);
        }
    }

    /**
     * Only stores the index. Rows change their look when they are next bound, so the caller has to
     * refresh the adapter after calling this.
     */
    public void setPosition(int position){
        this.position = position;
    }
}
