/*
 * Binds string items without touching any view, so each row shows its layout as inflated, which
 * serves to fill a list with blank rows.
 */
package com.jalrevan.wellbeing.newfunction.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 占位
 */

public class PlaceholderStringAdapter extends BaseQuickAdapter<String,BaseViewHolder> {


    public PlaceholderStringAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // bindItem has an empty body; subclasses may override it to fill the row.
        bindItem(helper, item);
    }

    /**
     * 将数据和item绑定
     */
    protected void bindItem(BaseViewHolder helper,String friend) {

    }
}
