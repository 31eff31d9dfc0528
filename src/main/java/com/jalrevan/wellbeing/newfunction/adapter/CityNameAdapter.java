/*
 * Shows a list of city names, setting each string as the text of the row's tv_cityname view.
 */
package com.jalrevan.wellbeing.newfunction.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrevan.wellbeing.R;

import java.util.List;

public class CityNameAdapter extends BaseQuickAdapter<String,BaseViewHolder> {



    public CityNameAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        bindItem(helper, item);
    }

    /**
     * 将数据和item绑定
     */
    protected void bindItem(BaseViewHolder helper, String cityName) {
        // The string is set as given, so a null or empty name leaves the label blank.
        helper.setText(R.id.tv_cityname,cityName);
    }
}
