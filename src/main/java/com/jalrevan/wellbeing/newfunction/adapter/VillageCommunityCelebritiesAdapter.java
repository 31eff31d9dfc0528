/*
 * Binds each celebrity entry to one list row, filling the name, birth and introduction texts and
 * loading the entry's image into the picture view through GlideImageLoader. convert only hands
 * each row to bindCelebrity, and both methods are protected, so a subclass can override either
 * one.
 */
package com.jalrevan.wellbeing.newfunction.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.bean.VillageCommunityCelebritiesBean;
import com.jalrevan.wellbeing.utils.GlideImageLoader;

import java.util.List;

/**
 * 名人精神
 */

public class VillageCommunityCelebritiesAdapter extends BaseQuickAdapter<VillageCommunityCelebritiesBean.DataBean, BaseViewHolder> {
    public VillageCommunityCelebritiesAdapter(int layoutResId, @Nullable List<VillageCommunityCelebritiesBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, VillageCommunityCelebritiesBean.DataBean item) {
            bindCelebrity(viewHolder, item);
    }

    /**
     * All values come from the item's getters. The image call passes the item's image address, the
     * target view and the constant 6 to GlideImageLoader.
     */
    protected void bindCelebrity(BaseViewHolder viewHolder, VillageCommunityCelebritiesBean.DataBean item) {
        viewHolder.setText(R.id.tv_famous_people_name, item.getName());
        viewHolder.setText(R.id.tv_famous_people_birthday, item.getBirth());
        viewHolder.setText(R.id.tv_famous_people_detialinfo, item.getIntroductory());
        GlideImageLoader.loadFitXYTransformedImage(mContext, item.getImg(),
                viewHolder.getView(R.id.iv_famous_pictrue), 6);
    }
}
