/*
 * Binds a selectable family list. Each row shows jiazuName, and the item's isselect flag chooses
 * between a base-color background with white text and a white background with black text. The
 * highlight color is resolved from resources once in the constructor, so a Context must be passed
 * at construction.
 */
package com.jalrevan.wellbeing.newfunction.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.bean.VillageJiaZuListBean;

import java.util.List;

public class VillageFamilyListAdapter extends BaseQuickAdapter<VillageJiaZuListBean.DataBean, BaseViewHolder>  {
    /**
     * Resolved once from R.color.base_color, so each bind only applies an int.
     */
    private int selectedColor;

    public VillageFamilyListAdapter(int layoutResId, @Nullable List<VillageJiaZuListBean.DataBean> data, Context context) {
        super(layoutResId, data);
        selectedColor = context.getResources().getColor(R.color.base_color);
    }

    @Override
    protected void convert(BaseViewHolder helper, VillageJiaZuListBean.DataBean item) {
        convertFamilyItem(helper, item);
    }

    /**
     * 家族列表item数据绑定
     * */
    protected void convertFamilyItem(BaseViewHolder helper, VillageJiaZuListBean.DataBean data) {
        TextView familyname = (TextView)(helper.getView(R.id.familyname_content));
        // Both branches set the background, text color and text, so a recycled row never keeps
        // another item's highlight.
        if (data.isselect) {
            helper.getView(R.id.ll_family_item).setBackgroundColor(selectedColor);
            familyname.setTextColor(Color.WHITE);
            familyname.setText(data.jiazuName);
        } else {
            helper.getView(R.id.ll_family_item).setBackgroundColor(Color.WHITE);
            familyname.setTextColor(Color.BLACK);
            familyname.setText(data.jiazuName);
        }
    }

}
