/*
 * Shows a grid or list of dynamic-post images from relative paths, building each full address from
 * the bucket base url and loading it with Glide into the row's image view.
 */
package com.jalrevan.wellbeing.newfunction.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;

import java.util.List;

public class PublicDynamicImageAdapter extends BaseQuickAdapter<String,BaseViewHolder> {


    public PublicDynamicImageAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        bindItem(helper, item);
    }

    /**
     * 将数据和item绑定
     */
    protected void bindItem(BaseViewHolder helper,String dynamicImageUrl) {
        ImageView dynamicImage = (ImageView) helper.getView(R.id.publicdynimage_image);
        // The base address is prefixed to the stored path; fitCenter scales the picture to fit
        // inside the view, and a failed load shows the default_error image.
        Glide.with(mContext).load(ApiUrls.ossBucketBaseUrl+dynamicImageUrl).apply(new RequestOptions().fitCenter().error(R.mipmap.default_error)).into(dynamicImage);
    }
}
