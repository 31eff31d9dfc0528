/*
 * Fills each row of a one-line list with the remake text of a response bean. convert only hands
 * off to the protected bindMailItem, so a subclass can change the binding.
 */
package com.jalrevan.wellbeing.newfunction.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.bean.BreakingTheLawOfResonseBean;

import java.util.List;

public class MailTitleAdapter extends BaseQuickAdapter<BreakingTheLawOfResonseBean.DataBean,BaseViewHolder> {
    public MailTitleAdapter(int layoutResId, List<BreakingTheLawOfResonseBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BreakingTheLawOfResonseBean.DataBean item) {
        bindMailItem(helper,item);
    }

    protected void bindMailItem(BaseViewHolder helper, BreakingTheLawOfResonseBean.DataBean item) {
        // remake is passed to the view as it is, with no formatting or fallback text.
        helper.setText(R.id.tv_mailtitle,item.remake);

    }

}
