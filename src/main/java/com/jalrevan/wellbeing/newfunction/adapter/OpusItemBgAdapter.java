/*
 * Binds background choices to image tiles, each labelled free, and highlights the selected tile
 * with a framed background and a check mark. This adapter is typed by generics, so convert
 * receives a DataBean directly with no cast. The constructor's list parameter is raw, so its
 * elements must still be DataBean.
 */
package com.jalrevan.wellbeing.newfunction.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.bean.CommunityHistoryBgBean;
import com.jalrevan.wellbeing.utils.GlideImageLoader;

import java.util.List;

public class OpusItemBgAdapter extends BaseQuickAdapter<CommunityHistoryBgBean.DataBean, BaseViewHolder> {

    public OpusItemBgAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityHistoryBgBean.DataBean item) {
        bindOpusItem(helper, item);
    }


    protected void bindOpusItem(BaseViewHolder helper, CommunityHistoryBgBean.DataBean bean) {

        // The price label is the same fixed text for every item. No field of the bean is read for
        // it.
        helper.setText(R.id.opusitembg_pricestate, "免费");
        ImageView img = helper.getView(R.id.opusitembg_pictrue);
        GlideImageLoader.loadFitXYTransformedImage(mContext, bean.img, img, 6);
        // Both branches set the background and the mark's visibility, so recycled tiles follow the
        // current item's isselect flag.
        if (bean.isselect) {
            helper.getView(R.id.opusitembg_bg).setBackgroundResource(R.drawable.incharge_bg);
            helper.getView(R.id.opusitembg_select).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.opusitembg_bg).setBackgroundResource(R.drawable.bg_white);
            helper.getView(R.id.opusitembg_select).setVisibility(View.GONE);

        }

    }
}
