/*
 * Shows the users who joined a program. Each item is cast to ProgramDetailInfoBean.Data.JoinUser,
 * and its user name and photo fill the row.
 */
package com.jalrevan.wellbeing.newfunction.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.bean.ProgramDetailInfoBean;
import com.jalrevan.wellbeing.utils.GlideImageLoader;

import java.util.List;

public class JoinUserAdapter extends BaseQuickAdapter {

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        fillJoinUser(helper,(ProgramDetailInfoBean.Data.JoinUser)item);
    }

    /**
     * data is a raw List, so any element that is not a JoinUser makes the cast in convert throw
     * ClassCastException.
     */
    public JoinUserAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    protected void fillJoinUser(BaseViewHolder holder , ProgramDetailInfoBean.Data.JoinUser bean){

        holder.setText(R.id.tv_join_username,bean.userName);
        GlideImageLoader.loadFitXYTransformedImage(mContext,bean.userPhoto,(ImageView) holder.getView(R.id.iv_join_usericon),4);
    }

}
