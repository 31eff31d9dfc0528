/*
 * Binds comment rows either as "name: content" or, for a reply, as name, label, target name and
 * content. bindCommentOpusItem chooses the plain form when getToUserName() is null or empty,
 * equals the commenter's name, or when the target id matches the logged-in id. Otherwise it shows
 * the label and the target name. Name views are registered for item-child clicks so the host can
 * react to taps on them.
 */
package com.jalrevan.wellbeing.newfunction.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.bean.CommentOpusBean;

import java.util.List;

public class CommentOpusAdapter extends BaseQuickAdapter {

    public CommentOpusAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindCommentOpusItem(helper, (CommentOpusBean.DataBean) item);
    }

    protected void bindCommentOpusItem(BaseViewHolder helper, CommentOpusBean.DataBean bean) {
        helper.setText(R.id.tv_commentopus_name, bean.getUserName());
        helper.addOnClickListener(R.id.tv_commentopus_name);
        // The null check comes first so that equals is never called on null.
        if (bean.getToUserName() == null || bean.getToUserName().equals("")) {
            helper.getView(R.id.tv_commentopus_label).setVisibility(View.GONE);
            helper.getView(R.id.tv_commentopus_toname).setVisibility(View.GONE);
            helper.setText(R.id.tv_commentopus_content, ":" + bean.getCommentContent());
        } else {
            // Names are compared as text. The id is compared against AbSharedUtil.getInt(mContext,
            // "userId").
            if (bean.getToUserName().equals(bean.getUserName()) || bean.getToUserId()==com.ab.util.AbSharedUtil.getInt(mContext,"userId")) {
                helper.getView(R.id.tv_commentopus_label).setVisibility(View.GONE);
                helper.getView(R.id.tv_commentopus_toname).setVisibility(View.GONE);
                helper.setText(R.id.tv_commentopus_content, ":" + bean.getCommentContent());
            } else {
                // Here the content is shown without the colon prefix used by the two plain-form
                // branches.
                helper.getView(R.id.tv_commentopus_label).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_commentopus_toname).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_commentopus_toname, bean.getToUserName());
                helper.setText(R.id.tv_commentopus_content, bean.getCommentContent());
                // Only this branch registers the target name for clicks. In the other cases that
                // view is hidden.
                helper.addOnClickListener(R.id.tv_commentopus_toname);
            }
        }
    }
}
