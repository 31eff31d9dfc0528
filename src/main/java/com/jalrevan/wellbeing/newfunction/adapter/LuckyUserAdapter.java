/*
 * Lists lucky users, each with a name and an avatar loaded through GlideImageLoader.
 */
package com.jalrevan.wellbeing.newfunction.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.bean.PrizeDayUserByIsLuckyBean;
import com.jalrevan.wellbeing.utils.GlideImageLoader;

import java.util.List;

public class LuckyUserAdapter extends BaseQuickAdapter<PrizeDayUserByIsLuckyBean.DataBean,BaseViewHolder> {



    /**
     * Takes a raw List, so each element must be a PrizeDayUserByIsLuckyBean.DataBean for convert
     * to accept it.
     */
    public LuckyUserAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PrizeDayUserByIsLuckyBean.DataBean item) {
        bindItem(helper, item);
    }

    /**
     * 将数据和item绑定
     */
    protected void bindItem(BaseViewHolder helper,PrizeDayUserByIsLuckyBean.DataBean dataBean) {
        // The name is set as returned by getUserName, without formatting.
        helper.setText(R.id.tv_lucky_user_name,dataBean.getUserName());
        // The photo is requested at a fixed 30 by 30 through GlideImageLoader.
        GlideImageLoader.loadAvatar(mContext, dataBean.getUserPhoto(), (ImageView) helper.getView(R.id.tv_lucky_user_head),30,30);
    }
}
