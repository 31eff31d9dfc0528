/*
 * Shows users as selectable rows: each GrantedUserBean.DataBean gets a radio button checked from
 * its isselect flag, the user name and a transformed avatar. getData returns the same list typed
 * as DataBean, so callers can read the isselect flags without casting.
 */
package com.jalrevan.wellbeing.newfunction.adapter;

import android.widget.ImageView;
import android.widget.RadioButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.bean.GrantedUserBean;
import com.jalrevan.wellbeing.utils.GlideImageLoader;

import java.util.List;

public class GrantedUserAdapter  extends BaseQuickAdapter {
    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        bindGrantedUser(holder, (GrantedUserBean.DataBean) item);
    }

    public GrantedUserAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @SuppressWarnings("unchecked")
    @Override
    public List<GrantedUserBean.DataBean> getData() {
        return super.getData();
    }
    /**
     * 对创建的ViewHolder进行数据绑定
     *
     * @param holder
     * @param dataBean
     */
    protected void bindGrantedUser(BaseViewHolder holder, GrantedUserBean.DataBean dataBean) {
        RadioButton radioButton= (RadioButton) holder.getView(R.id.rb_grant_select);
        // Both states are set explicitly because a recycled holder keeps the checked state of the
        // row it showed before.
        if (dataBean.isselect){
            radioButton.setChecked(true);
        }else {
            radioButton.setChecked(false);
        }
        holder.setText(R.id.rb_grant_user_name,dataBean.userName);
        GlideImageLoader.loadResourceTransformedImage(mContext,dataBean.userPhoto, (ImageView) holder.getView(R.id.rb_grant_user_head),4);


    }
}
