/*
 * Binds community storage-ratio options to rows showing the size in G and the price in coins. The
 * entry whose isSelect flag is set gets white text and a selected background. The unselected text
 * colour is resolved once from the constructor's Context. convert casts each item to
 * RatioSetOfCommunityBean.Data.ListBean, so the list must hold only that type.
 */
package com.jalrevan.wellbeing.newfunction.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.bean.RatioSetOfCommunityBean;

import java.util.List;

public class RatioSetOfCommunityAdapter extends BaseQuickAdapter {

    private int defaulrcolor;

    public RatioSetOfCommunityAdapter(int layoutResId, @Nullable List<RatioSetOfCommunityBean.Data.ListBean> data, Context mContext) {
        super(layoutResId, data);
        defaulrcolor = mContext.getResources().getColor(R.color.base_color);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindRatioSetItem(helper, (RatioSetOfCommunityBean.Data.ListBean) item);
    }

    protected void bindRatioSetItem(BaseViewHolder helper, RatioSetOfCommunityBean.Data.ListBean bean) {

        // The price is appended exactly as getFortuneNum() returns it, with no trimming of a
        // trailing decimal part.
        helper
                .setText(R.id.content_1, bean.getSpace() + "G")
                .setText(R.id.content_2, "兑价：" + bean.getFortuneNum() + "福禄币");
        // Each branch sets both colours and the background, so recycled rows always take the look
        // of their current item.
        if (bean.isSelect) {
            ((TextView) helper.getView(R.id.content_1)).setTextColor(Color.WHITE);
            ((TextView) helper.getView(R.id.content_2)).setTextColor(Color.WHITE);
            helper.getView(R.id.item_bg).setBackgroundResource(R.drawable.incharge_select_bg);
        } else {
            ((TextView) helper.getView(R.id.content_1)).setTextColor(defaulrcolor);
            ((TextView) helper.getView(R.id.content_2)).setTextColor(defaulrcolor);
            helper.getView(R.id.item_bg).setBackgroundResource(R.drawable.incharge_bg);
        }

    }
}
