/*
 * Adapts a list of GiftBean.DataBean rows for BaseQuickAdapter. convert casts each untyped item
 * and passes it to convertItem, which has an empty body here, so a row is filled only if a
 * subclass overrides convertItem.
 */
package com.jalrevan.wellbeing.newfunction.fragment.giftstatistics;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrevan.wellbeing.newfunction.bean.GiftBean;

import java.util.List;

public class GiftListAdapter extends BaseQuickAdapter {

    private int type;

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The cast assumes every list item is a GiftBean.DataBean. The constructor accepts only
        // such a list, but any other item type added later throws ClassCastException here.
        convertItem(helper, (GiftBean.DataBean) item);
    }

    public GiftListAdapter(int layoutResId, @Nullable List<GiftBean.DataBean> data, int type) {
        super(layoutResId, data);
        this.type = type;
    }

    protected void convertItem(BaseViewHolder helper, GiftBean.DataBean item) {
    }

}
