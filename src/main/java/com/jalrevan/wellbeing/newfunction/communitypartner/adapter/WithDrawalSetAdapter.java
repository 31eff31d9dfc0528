/*
 * Shows the withdrawal amounts to choose from as tiles and highlights the one at the stored
 * position.
 */
package com.jalrevan.wellbeing.newfunction.communitypartner.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.bean.WithDrawalPartnerSetBean;

import java.util.List;

public class WithDrawalSetAdapter extends BaseQuickAdapter<WithDrawalPartnerSetBean.DataBean, BaseViewHolder> {
    /**
     * -1 means no tile is selected, since layout positions start at 0.
     */
    private int position = -1;
    private int baseColor;
    @Override
    protected void convert(BaseViewHolder helper, WithDrawalPartnerSetBean.DataBean item) {
        convertWithDrawalSet(helper,item);
    }

    public WithDrawalSetAdapter(int layoutResId, @Nullable List<WithDrawalPartnerSetBean.DataBean> data, Context context) {
        super(layoutResId, data);
        // The base color is resolved once here, so each bind reuses it without looking up
        // resources again.
        baseColor = context.getResources().getColor(R.color.base_color);
    }

    protected void convertWithDrawalSet(BaseViewHolder helper, WithDrawalPartnerSetBean.DataBean bean){
        helper.setText(R.id.content_1,bean.getMoneyNum()+"元");
        // The second text is always hidden, though its color is still set below.
        helper.getView(R.id.content_2).setVisibility(View.GONE);

        // Compares the row's layout position, so the value given to setPosition must count
        // positions the same way.
        if (helper.getLayoutPosition() == position){
            helper.getView(R.id.item_bg).setBackgroundResource(R.drawable.incharge_select_bg);
            ((TextView)helper.getView(R.id.content_1)).setTextColor(Color.WHITE);
            ((TextView)helper.getView(R.id.content_2)).setTextColor(Color.WHITE);
        }else {
            helper.getView(R.id.item_bg).setBackgroundResource(R.drawable.incharge_bg);
            ((TextView)helper.getView(R.id.content_1)).setTextColor(baseColor);
            ((TextView)helper.getView(R.id.content_2)).setTextColor(baseColor);
        }
    }

    /**
     * Stores the index only; the caller has to refresh the list before the new highlight shows.
     */
    public void setPosition(int position){
        this.position = position;
    }
}
