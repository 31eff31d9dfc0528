/*
 * Binds lucky-draw winners to rows showing their number, name, the part of ctime before the first
 * space, and an avatar. convert casts each item to PrizeDayUserByIsLuckyBean.DataBean, so the list
 * must hold only that type.
 */
package com.jalrevan.wellbeing.newfunction.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.bean.PrizeDayUserByIsLuckyBean;
import com.jalrevan.wellbeing.utils.GlideImageLoader;

import java.util.List;

public class PrizeDayUserAdapter extends BaseQuickAdapter {


    public PrizeDayUserAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindPrizeDayUserItem(helper, (PrizeDayUserByIsLuckyBean.DataBean) item);
    }

    protected void bindPrizeDayUserItem(BaseViewHolder helper, PrizeDayUserByIsLuckyBean.DataBean bean) {
        helper.setText(R.id.tv_lucky_user_luckynumber, String.valueOf(bean.getNumber()));
        helper.setText(R.id.tv_lucky_user_name, bean.getUserName());
        // split(" ")[0] keeps the text before the first space, so "A B" shows as "A". A value
        // without a space is shown whole.
        helper.setText(R.id.tv_lucky_user_time, bean.getCtime().split(" ")[0]);
        ImageView img = helper.getView(R.id.tv_lucky_user_head);
        GlideImageLoader.loadAvatar(mContext, bean.getUserPhoto(), img, 40, 40);
    }
}
