/*
 * Shows a grid or list of gifts, each with a price, a name and a picture, and paints the row
 * background by the bean's own isselect flag. Selection is held in the beans, not in the adapter,
 * so the owner flips isselect and rebinds to change the highlight.
 */
package com.jalrevan.wellbeing.newfunction.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.bean.GiftBean;
import com.jalrevan.wellbeing.utils.GlideImageLoader;

import java.util.List;

public class GiftAdapter extends BaseQuickAdapter<GiftBean.DataBean,BaseViewHolder> {



    /**
     * Takes a raw List, so the element type is not checked here; every element must be a
     * GiftBean.DataBean or convert fails.
     */
    public GiftAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftBean.DataBean item) {
        bindItem(helper, item);
    }

    /**
     * 将数据和item绑定
     *  @param helper baseViewHolder
     * @param xiangruiPreviewBean bean
     */
    protected void bindItem(BaseViewHolder helper,GiftBean.DataBean xiangruiPreviewBean) {
        // Adding the empty string turns the numeric price into text, so it is shown as a string
        // value.
        helper.setText(R.id.item_gift_value,  xiangruiPreviewBean.liwuPrice+"");
        helper.setText(R.id.item_gift_name,  xiangruiPreviewBean.liwuName);
        ImageView imageView = (ImageView) helper.getView(R.id.item_gift_pictrue);

        GlideImageLoader.loadImage(mContext, xiangruiPreviewBean.liwuImg, imageView);
        // Both branches set a background, so a reused row never keeps the highlight of the item it
        // showed before.
        if(xiangruiPreviewBean.isselect){
            helper.getView(R.id.item_root).setBackgroundResource(R.drawable.bg_selected);
        }else {
            helper.getView(R.id.item_root).setBackgroundResource(R.drawable.bg_white);
        }
    }
}
