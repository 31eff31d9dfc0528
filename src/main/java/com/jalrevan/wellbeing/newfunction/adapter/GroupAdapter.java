/*
 * Binds GroupBean users to rows with a name, a head image and a check box, and always hides the
 * rv_canlook_more view. The check box mirrors isShowChild, not a selection flag. Both states are
 * set so that recycled rows do not keep a previous check.
 */
package com.jalrevan.wellbeing.newfunction.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.bean.GroupBean;
import com.jalrevan.wellbeing.utils.GlideImageLoader;

import java.util.List;

public class GroupAdapter extends BaseQuickAdapter {

    public GroupAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindGroupItem(helper, (GroupBean) item);
    }

    protected void bindGroupItem(BaseViewHolder helper, GroupBean bean) {
        helper.setText(R.id.tv_canlookpeople_name, bean.getUserName());
        // Hidden on every bind, and no code in this adapter shows it.
        helper.getView(R.id.rv_canlook_more).setVisibility(View.GONE);
        ImageView img = helper.getView(R.id.iv_canlookpeople_icon);
        GlideImageLoader.loadResourceTransformedImage(mContext, bean.getUserPhoto(), img, 4);
        if (bean.isShowChild) {
            ((CheckBox) helper.getView(R.id.rb_canlook_select)).setChecked(true);
        } else {
            ((CheckBox) helper.getView(R.id.rb_canlook_select)).setChecked(false);
        }
    }
}
