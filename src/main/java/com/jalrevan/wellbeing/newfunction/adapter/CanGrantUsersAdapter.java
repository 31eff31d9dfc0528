/*
 * Binds grantable users to rows with a radio button, a name and a head image. convert casts each
 * item to CanGrantUsersBean.DataBean before bindCanGrantUserItem fills the row. The radio button
 * only mirrors the bean's isselect flag, so single choice depends on whatever code sets those
 * flags.
 */
package com.jalrevan.wellbeing.newfunction.adapter;

import android.widget.ImageView;
import android.widget.RadioButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.bean.CanGrantUsersBean;
import com.jalrevan.wellbeing.utils.GlideImageLoader;

import java.util.List;

public class CanGrantUsersAdapter extends BaseQuickAdapter {

    public CanGrantUsersAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindCanGrantUserItem(helper, (CanGrantUsersBean.DataBean) item);
    }

    protected void bindCanGrantUserItem(BaseViewHolder helper, CanGrantUsersBean.DataBean bean) {

        RadioButton rb = helper.getView(R.id.rb_grant_select);
        // Both states are set explicitly because rows are recycled and would otherwise keep the
        // previous user's check mark.
        if (bean.isselect) {
            rb.setChecked(true);
        } else {
            rb.setChecked(false);
        }
        helper.setText(R.id.rb_grant_user_name, bean.getUserName());
        ImageView heading = helper.getView(R.id.rb_grant_user_head);
        GlideImageLoader.loadResourceTransformedImage(mContext, bean.getUserPhoto(), heading, 4);
    }
}
