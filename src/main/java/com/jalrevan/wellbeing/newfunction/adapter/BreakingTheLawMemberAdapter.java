/*
 * Binds each member record of a list to one row: the name, a political-rights label chosen by
 * getPoliticsPower(), the violation date and matter, a head image, and a cancel view whose text,
 * colour and clickability follow getStatus(). The constructor resolves two colours once from the
 * passed Context, so binding needs no resource lookup. convert casts each item to
 * BreakingTheLawMemberBean.DataBean and hands it to bindBreakingTheLawItem. Taps on the cancel
 * view reach the host through the adapter's item-child click listener.
 */
package com.jalrevan.wellbeing.newfunction.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.bean.BreakingTheLawMemberBean;
import com.jalrevan.wellbeing.utils.GlideImageLoader;

import java.util.List;

public class BreakingTheLawMemberAdapter extends BaseQuickAdapter {

    private int baseColor;

    private int greenColor;

    /**
     * The data list must hold only DataBean items, because convert casts them without checking.
     * The Context is used only here, to read the two colours.
     */
    public BreakingTheLawMemberAdapter(int layoutResId, List<BreakingTheLawMemberBean.DataBean> data, Context mContext) {
        super(layoutResId, data);
        baseColor = mContext.getResources().getColor(R.color.base_color);
        greenColor = mContext.getResources().getColor(R.color.color_green);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindBreakingTheLawItem(helper, (BreakingTheLawMemberBean.DataBean) item);
    }

    protected void bindBreakingTheLawItem(BaseViewHolder helper, BreakingTheLawMemberBean.DataBean bean) {

        helper.setText(R.id.tv_breaking_law_name, bean.getRealName());
        // Only the value 1 gives the "not deprived" label. Zero, negative and every other value
        // fall to the "deprived" label.
        if (bean.getPoliticsPower() == 1) {
            helper.setText(R.id.tv_breaking_law_state, "未剥夺政治权力");
        } else {
            helper.setText(R.id.tv_breaking_law_state, "已剥夺政治权力");
        }
        helper.setText(R.id.tv_breaking_law_break_time, "违法日期：" + bean.getStime());
        helper.setText(R.id.tv_breaking_law_reason, "违法事项：" + bean.getRemake());

        ImageView headImg = helper.getView(R.id.iv_breaking_law_head);
        GlideImageLoader.loadResourceTransformedImage(mContext, bean.getUserPhoto(), headImg, 4);
        TextView cancel = helper.getView(R.id.iv_breaking_law_cancel);

        // status == 1 shows green "lifted" text and clears any child click left by a recycled
        // row. Any other status registers the cancel view, so the host gets an item-child click
        // and can act on it.
        if (bean.getStatus() == 1) {
            cancel.setOnClickListener(null);
            cancel.setClickable(false);
            cancel.setText("违法身份已解除");
            cancel.setTextColor(greenColor);
        } else {
            helper.addOnClickListener(R.id.iv_breaking_law_cancel);
            cancel.setText("违法身份解除");
            cancel.setTextColor(baseColor);
        }
    }
}
