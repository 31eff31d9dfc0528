/*
 * Shows a grid of picked images in which the literal item "default" stands for the add-image cell.
 * Real paths show a delete badge and load through the GlideImageLoader helper. Both child views
 * register click listeners, so the hosting screen can tell add, preview and delete taps apart by
 * view id.
 */
package com.jalrevan.wellbeing.newfunction.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.utils.GlideImageLoader;

import java.util.List;

public class SelectImageAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    public SelectImageAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        bindImage(helper,item);
    }

    protected void bindImage(BaseViewHolder helper, String item) {
        ImageView imageView=helper.getView(R.id.selectimg_iv_icon);
        // equals is called on item itself, so the list must not contain null. The match is exact
        // and case-sensitive.
        if(!item.equals("default")){
            helper.getView(R.id.delete_selectimg_iv).setVisibility(View.VISIBLE);
            GlideImageLoader.loadFitXYTransformedImage(mContext,item,imageView, 4);
        }else{
            helper.getView(R.id.delete_selectimg_iv).setVisibility(View.GONE);
            imageView.setImageResource(R.mipmap.add);
        }
        // Both cells are registered on every bind. The delete view is hidden on the placeholder,
        // so it receives no taps there.
        helper.addOnClickListener(R.id.selectimg_iv_icon);
        helper.addOnClickListener(R.id.delete_selectimg_iv);
    }

}
