/*
 * Shows vote positions as text rows, each with a left icon chosen by the item's isSelect(). The
 * selected and unselected drawables are loaded once from the constructor's Context and shared by
 * every row.
 */
package com.jalrevan.wellbeing.newfunction.communityvotefunction.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.bean.VotePositiontTypeBean;

import java.util.List;

public class VotePositionTypeAdapter extends BaseQuickAdapter<VotePositiontTypeBean.DataBean, BaseViewHolder> {
    /**
     * Both drawables are fetched once in the constructor, and the same instances are reused for
     * every row bound afterwards.
     */
    private Drawable noSelectDrawable, selectDrawable;

    @Override
    protected void convert(BaseViewHolder helper, VotePositiontTypeBean.DataBean item) {
        bindPositionItem(helper, item);
    }

    public VotePositionTypeAdapter(int layoutResId, List<VotePositiontTypeBean.DataBean> data, Context mContext) {
        super(layoutResId, data);
        noSelectDrawable = mContext.getResources().getDrawable(R.mipmap.no_select);
        selectDrawable = mContext.getResources().getDrawable(R.mipmap.select);
    }

    /**
     * A drawable is set in both branches, so a recycled row shows this item's state and not the
     * previous one's. A changed isSelect value shows only after a rebind.
     */
    protected void bindPositionItem(BaseViewHolder helper, VotePositiontTypeBean.DataBean item) {
        //绑定数据并设置相关状态
        TextView tvPositionName = (TextView) helper.getView(R.id.tv_vote_position_name);
        //刷新选中状态
        if (item.isSelect()) {
            tvPositionName.setCompoundDrawablesWithIntrinsicBounds(selectDrawable, null, null, null);
        } else {
            tvPositionName.setCompoundDrawablesWithIntrinsicBounds(noSelectDrawable, null, null, null);
        }
        tvPositionName.setText(item.getName());
    }
}
