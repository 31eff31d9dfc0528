/*
 * Binds a list of purchasable backgrounds, each row showing its image, a price label and a
 * selection frame. The adapter only reads the bean's isselect flag, so selecting an item means
 * changing the beans and refreshing the adapter from outside.
 */
package com.jalrevan.wellbeing.newfunction.adapter;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.bean.OpusBgBean;
import com.jalrevan.wellbeing.utils.GlideImageLoader;

import java.util.List;

public class OpusBgAdapter extends BaseQuickAdapter<OpusBgBean.DataBean, BaseViewHolder> {
    public OpusBgAdapter( int layoutResId,  @NonNull List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OpusBgBean.DataBean item) {
        bindItem(helper,item);
    }

    protected void bindItem(BaseViewHolder holder,OpusBgBean.DataBean data) {
        // An isFree value of 1 shows the free label. Otherwise the price is shown, with a bought
        // suffix only when isbuy is 1, e.g. price 5 with isbuy 1 becomes "5(已购)".
        if (data.isFree == 1) {
            holder.setText(R.id.opusitembg_pricestate,"免费");
        }else {
            if (data.isbuy == 1) {
                holder.setText(R.id.opusitembg_pricestate,data.backGroundPrice+"(已购)");
            }else {
                holder.setText(R.id.opusitembg_pricestate,data.backGroundPrice+"");
            }
        }
        ImageView imageView = holder.getView(R.id.opusitembg_pictrue);
        GlideImageLoader.loadFitXYTransformedImage(mContext,data.backGroundImg,imageView,6);
        // Both branches set the background and the check mark, so a reused row never keeps the
        // previous item's highlight.
        if (data.isselect) {
            holder.getView(R.id.opusitembg_bg).setBackgroundResource(R.drawable.incharge_bg);
            holder.getView(R.id.opusitembg_select).setVisibility(View.VISIBLE);
        }else {
            holder.getView(R.id.opusitembg_bg).setBackgroundResource(R.drawable.bg_white);
            holder.getView(R.id.opusitembg_select).setVisibility(View.GONE);
        }
    }
}
