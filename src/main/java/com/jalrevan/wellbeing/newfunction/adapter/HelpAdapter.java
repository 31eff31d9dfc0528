/*
 * Lists help topics by title and highlights each item whose isselect flag is set. A selected row
 * gets the base colour with white text, and any other row is white with black text. The selection
 * lives on the data beans, so changing the flag and refreshing the adapter is what moves the
 * highlight.
 */
package com.jalrevan.wellbeing.newfunction.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.bean.HelpBean;

import java.util.List;

public class HelpAdapter extends BaseQuickAdapter<HelpBean.DataBean,BaseViewHolder> {
    private int baseColor;
    public HelpAdapter(int layoutResId, @Nullable List<HelpBean.DataBean> data, Context context) {
        super(layoutResId, data);
        // Resolved once here and reused for every highlighted row.
        baseColor=context.getResources().getColor(R.color.base_color);
    }

    @Override
    protected void convert(BaseViewHolder helper, HelpBean.DataBean item) {
        bindHelp(helper,item);
    }

    protected void bindHelp(BaseViewHolder helper, HelpBean.DataBean item) {
        helper.setText(R.id.help_content,item.useHelpTitle);
        TextView textView=helper.getView(R.id.help_content);
        LinearLayout help_item=helper.getView(R.id.help_item);
        // Both branches set both the background and the text colour, so a recycled row never
        // carries over a previous item's highlight.
        if(item.isselect){
            help_item.setBackgroundColor(baseColor);
            textView.setTextColor(Color.WHITE);
        }else{
            help_item.setBackgroundColor(Color.WHITE);
            textView.setTextColor(Color.BLACK);
        }

    }

}
