/*
 * Binds each publish-type entry to a row holding its name and an icon. convert only forwards to
 * bindItem, which is protected so a subclass can change binding without touching convert. The icon
 * comes either from a local resource or from a URL, depending on the entry's id.
 */
package com.jalrevan.wellbeing.newfunction.fragment.home;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.bean.DynaTypeBean;
import com.jalrevan.wellbeing.utils.GlideImageLoader;

import java.util.List;

public class HomePublishDynaTypeAdapter extends BaseQuickAdapter<DynaTypeBean.DataBean, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, DynaTypeBean.DataBean item) {
        bindItem(helper, item);
    }


    /**
     * The layout resource must contain the pop_dyna_name and pop_dyna_img views that bindItem
     * looks up.
     */
    public HomePublishDynaTypeAdapter(int layoutResId, @Nullable List<DynaTypeBean.DataBean> data) {
        super(layoutResId, data);
    }

    /**
     * An item with id 999 uses the local resource imgbeforeId as the icon's background. Every
     * other item loads its imgbefore URL into the image.
     */
    protected void bindItem(BaseViewHolder viewHolder, DynaTypeBean.DataBean item) {
        viewHolder.setText(R.id.pop_dyna_name,item.name);
        if (item.id == 999) {
            // Clearing Glide's request on this recycled view cancels any load started for an
            // earlier row, so that image cannot arrive later and hide the background set next.
            Glide.with(mContext).clear(viewHolder.<ImageView>getView(R.id.pop_dyna_img));
            viewHolder.getView(R.id.pop_dyna_img).setBackgroundResource(item.imgbeforeId);
        } else {
            ImageView imageView = viewHolder.getView(R.id.pop_dyna_img);
            // Rows take this branch for every id except 999.
            GlideImageLoader.loadOverriddenImage(mContext,item.imgbefore,imageView);
        }
    }
}
