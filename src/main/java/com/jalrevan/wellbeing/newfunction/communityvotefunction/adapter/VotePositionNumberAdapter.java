/*
 * Lets the user set a count for each position with plus and minus buttons. The count is written
 * straight into each bean through setNumber, so the data list itself carries the chosen values.
 * defaultedItems records which bean instances have already received their starting count, so a
 * rebind after scrolling keeps any change made with the buttons.
 */
package com.jalrevan.wellbeing.newfunction.communityvotefunction.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.bean.VotePositiontTypeBean;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

public class VotePositionNumberAdapter extends BaseQuickAdapter {

    /**
     * This is identity-based, so two equal beans are tracked separately, and a list reloaded with
     * new bean objects gets defaults again. Entries are never removed while the adapter lives.
     */
    private final Set<Object> defaultedItems =
            Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>());

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindNumberItem(helper, (VotePositiontTypeBean.DataBean) item);
    }

    /**
     * The Context parameter is not stored, and the toast further down uses the mContext field
     * inherited from the base class.
     */
    public VotePositionNumberAdapter(int layoutResId, List<VotePositiontTypeBean.DataBean> data, Context mContext) {
        super(layoutResId, data);
    }

    protected void bindNumberItem(BaseViewHolder helper, final VotePositiontTypeBean.DataBean item) {
        //绑定数据
        TextView tvName = helper.getView(R.id.tv_name_label);
        tvName.setText(item.getName());

        final TextView tvNumber = helper.getView(R.id.tv_number);
        // The first bind of an item sets the stored count to a default: 3 when getIsCommissioner()
        // is 1, otherwise 1. Later binds keep any value set by taps.
        if (!defaultedItems.add(item)) {
            tvNumber.setText(String.valueOf(item.getNumber()));
        } else if (item.getIsCommissioner() ==(1)) {
            item.setNumber(3);
            tvNumber.setText(String.valueOf(item.getNumber()));
        } else {
            item.setNumber(1);
            tvNumber.setText(String.valueOf(item.getNumber()));
        }
        // Each bind replaces the listeners with ones that capture this item and this TextView, so
        // a recycled row always changes its current item. Increments have no upper limit.
        helper.getView(R.id.tv_add).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                item.setNumber(item.getNumber() + 1);
                tvNumber.setText(String.valueOf(item.getNumber()));

            }
        });
        helper.getView(R.id.tv_sub).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The count never goes below 1. Starting from 3, taps give 2 and then 1, and a
                // further tap only shows the toast.
                if (item.getNumber() > 1) {
                    item.setNumber(item.getNumber() - 1);
                    tvNumber.setText(String.valueOf(item.getNumber()));
                } else {
                    Toast.makeText(mContext, "数量不能少于1", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
