/*
 * Binds a sectioned contact list, with header rows that show a title and item rows that show a
 * user's name, avatar and relationship state. The base section adapter chooses between convert and
 * convertHead for each row. Both methods cast the row to ServerMailBean: header rows read its
 * header text, and item rows read the wrapped entry in t. The state code picks which of an invite
 * button, an add button or a status label is visible.
 */
package com.jalrevan.wellbeing.newfunction.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.bean.ServerMailBean;
import com.jalrevan.wellbeing.utils.GlideImageLoader;

import java.util.List;

public class MailAdapter extends com.chad.library.adapter.base.BaseSectionQuickAdapter {


    public MailAdapter(int layoutResId, int sectionHeadResId, List data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Every row in the data list must be a ServerMailBean, or this cast throws when the row is
        // bound.
        bindMailItem(helper, (ServerMailBean) item);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, com.chad.library.adapter.base.entity.SectionEntity item) {
        //绑定header数据
        bindMailHeader(helper, (ServerMailBean) item);
    }

    protected void bindMailItem(BaseViewHolder helper, ServerMailBean item) {
        helper.setText(R.id.mail_tv_name, item.t.getUserName());
        // Each branch sets all three of the invite button, add button and status label, so a
        // recycled row never keeps visibility left over from a different state. State 1 shows only
        // the invite button, state 3 shows only the add button, and the remaining states show the
        // label.
        if (item.t.getState() == 1) {
            helper.getView(R.id.mail_bt_invation).setVisibility(View.VISIBLE);
            helper.getView(R.id.mail_bt_add).setVisibility(View.GONE);
            helper.getView(R.id.mail_tv_state).setVisibility(View.GONE);
        } else if (item.t.getState() == 2) {
            helper.getView(R.id.mail_bt_invation).setVisibility(View.GONE);
            helper.getView(R.id.mail_bt_add).setVisibility(View.GONE);
            helper.getView(R.id.mail_tv_state).setVisibility(View.VISIBLE);
            // States 2 and 6 show the same label text.
            helper.setText(R.id.mail_tv_state, "已邀请");
        } else if (item.t.getState() == 3) {
            helper.getView(R.id.mail_bt_invation).setVisibility(View.GONE);
            helper.getView(R.id.mail_bt_add).setVisibility(View.VISIBLE);
            helper.getView(R.id.mail_tv_state).setVisibility(View.GONE);
        } else if (item.t.getState() == 4) {
            helper.getView(R.id.mail_bt_invation).setVisibility(View.GONE);
            helper.getView(R.id.mail_bt_add).setVisibility(View.GONE);
            helper.getView(R.id.mail_tv_state).setVisibility(View.VISIBLE);
            helper.setText(R.id.mail_tv_state, "已添加");
        } else if (item.t.getState() == 5) {
            helper.getView(R.id.mail_bt_invation).setVisibility(View.GONE);
            helper.getView(R.id.mail_bt_add).setVisibility(View.GONE);
            helper.getView(R.id.mail_tv_state).setVisibility(View.VISIBLE);
            helper.setText(R.id.mail_tv_state, "已拒绝");
        } else if (item.t.getState() == 6) {
            helper.getView(R.id.mail_bt_invation).setVisibility(View.GONE);
            helper.getView(R.id.mail_bt_add).setVisibility(View.GONE);
            helper.getView(R.id.mail_tv_state).setVisibility(View.VISIBLE);
            helper.setText(R.id.mail_tv_state, "已邀请");
        } else {
            // Any state not matched above, including 0 or a negative code, falls through to this
            // label.
            helper.getView(R.id.mail_bt_invation).setVisibility(View.GONE);
            helper.getView(R.id.mail_bt_add).setVisibility(View.GONE);
            helper.getView(R.id.mail_tv_state).setVisibility(View.VISIBLE);
            helper.setText(R.id.mail_tv_state, "申请中");
        }

        // Both buttons are registered as child clicks, so the caller's handler tells them apart by
        // view id.
        helper.addOnClickListener(R.id.mail_bt_add);
        helper.addOnClickListener(R.id.mail_bt_invation);
        // The avatar is loaded from the value returned by getUserPhone, used as the image source
        // exactly as it stands.
        GlideImageLoader.loadDefaultErrorImage(mContext, item.t.getUserPhone(), (ImageView) helper.getView(R.id.mail_iv_icon));

    }

    protected void bindMailHeader(BaseViewHolder helper, ServerMailBean item) {
        helper.setText(R.id.tv_mailtitle, item.header);
    }

    /**
     * The override narrows the return type, so callers such as click handlers get a ServerMailBean
     * without casting it themselves.
     */
    @Override
    public ServerMailBean getItem(int position) {
        return (ServerMailBean) super.getItem(position);
    }
}
