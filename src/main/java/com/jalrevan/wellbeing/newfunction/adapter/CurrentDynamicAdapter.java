/*
 * Shows each dynamic entry as a list row: BaseQuickAdapter hands every item to convert, which
 * casts it to CurrentDynamicBean.DataBean and passes it to bindDynamic to fill the content text,
 * the time and the avatar.
 */
package com.jalrevan.wellbeing.newfunction.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.global.AppConstant;
import com.jalrevan.wellbeing.newfunction.bean.CurrentDynamicBean;
import com.jalrevan.wellbeing.newfunction.util.DateUtil;
import com.jalrevan.wellbeing.utils.GlideImageLoader;

import java.util.List;

public class CurrentDynamicAdapter extends BaseQuickAdapter {
    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        // Items must be CurrentDynamicBean.DataBean; any other type fails this cast with a
        // ClassCastException.
        bindDynamic(holder, (CurrentDynamicBean.DataBean) item);
    }

    public CurrentDynamicAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }
    protected void bindDynamic(BaseViewHolder holder, CurrentDynamicBean.DataBean dataBean){
        holder.setText(R.id.homedya_content,dataBean.dynaContext);
        // createDatetime is shown through DateUtil.formatTime.
        holder.setText(R.id.homedya_time, DateUtil.formatTime(dataBean.createDatetime));
        // userPhoto is a path that gets AppConstant.httpsHost prepended to form the avatar
        // address, which is loaded at 46 by 46.
        GlideImageLoader.loadRawAvatar(mContext, AppConstant.httpsHost+ dataBean.userPhoto, (ImageView) holder.getView(R.id.homedya_image),46,46);

    }
}
