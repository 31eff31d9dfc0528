/*
 * Renders one row of a cascading region picker. The constructor's type code decides which bean
 * class each item is cast to and which name field is shown. Both colors are resolved once at
 * construction and reused on every bind, and the item's isselect flag alone picks between them.
 */
package com.jalrevan.wellbeing.newfunction.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.bean.CunBean;
import com.jalrevan.wellbeing.newfunction.bean.PrivinceBean;
import com.jalrevan.wellbeing.newfunction.bean.QuBean;
import com.jalrevan.wellbeing.newfunction.bean.ShiBean;
import com.jalrevan.wellbeing.newfunction.bean.XiangOrZhenBean;

import java.util.List;

public class AddressAdapter<T> extends BaseQuickAdapter<T,BaseViewHolder> {

    /**
     * Resolved from resources in the constructor and applied to rows whose isselect is false;
     * themeTextColor is the counterpart for selected rows.
     */
    private int grayTextColor;
    private int themeTextColor;

    /**
     * Level code: 1, 2, 3 and 4 map to the province, city, county and town beans, and any other
     * value falls through to the village bean. It must match the element type of the list, because
     * convert casts each item without checking, so a mismatch throws ClassCastException when the
     * row binds.
     */
    private int type;
    public AddressAdapter(Context context, int layoutResId, @Nullable List<T> data,int type) {
        super(layoutResId, data);
        this.type = type;
        grayTextColor = context.getResources().getColor(R.color.black4);
        themeTextColor = context.getResources().getColor(R.color.base_color);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        // The color is set on every bind, in both branches, because a recycled TextView would
        // otherwise keep the previous row's color; the text is the same in both branches of each
        // level.
        TextView content = helper.getView(R.id.addressacontent);
        if(type == 1)//省
        {
            PrivinceBean.DataBean myItem = (PrivinceBean.DataBean) item;
            if(myItem.isselect){
                content.setTextColor(themeTextColor);
                content.setText(myItem.provinceName);
            }else{
                content.setTextColor(grayTextColor);
                content.setText(myItem.provinceName);
            }
        }else if(type==2)//地市
        {
            ShiBean.DataBean myItem = (ShiBean.DataBean) item;
            if(myItem.isselect){
                content.setTextColor(themeTextColor);
                content.setText(myItem.cityName);
            }else{
                content.setTextColor(grayTextColor);
                content.setText(myItem.cityName);
            }

        }else if(type == 3)//区县
        {
            QuBean.DataBean myItem = (QuBean.DataBean) item;
            if(myItem.isselect){
                content.setTextColor(themeTextColor);
                content.setText(myItem.countyName);
            }else{
                content.setTextColor(grayTextColor);
                content.setText(myItem.countyName);
            }

        }else if(type==4)//乡镇
        {
            XiangOrZhenBean.DataBean myItem = (XiangOrZhenBean.DataBean) item;
            if(myItem.isselect){
                content.setTextColor(themeTextColor);
                content.setText(myItem.townName);
            }else{
                content.setTextColor(grayTextColor);
                content.setText(myItem.townName);
            }

        }else{//村
            // Fallback branch: a type of 0 or 5, for example, lands here and casts the item to the
            // village bean.
            CunBean.DataBean myItem = (CunBean.DataBean) item;
            if(myItem.isselect){
                content.setTextColor(themeTextColor);
                content.setText(myItem.villageName);
            }else{
                content.setTextColor(grayTextColor);
                content.setText(myItem.villageName);
            }
        }
    }
}
