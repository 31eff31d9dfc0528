/*
 * Binds one row per predicted joining user, showing the user's name and photo.
 */
package com.jalrevan.wellbeing.newfunction.communitypartner.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.bean.PredictJoinPeopleBean;
import com.jalrevan.wellbeing.utils.GlideImageLoader;

import java.util.List;

public class PredictJoinPeopleAdapter extends BaseQuickAdapter<PredictJoinPeopleBean.DataBean,BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, PredictJoinPeopleBean.DataBean item) {
        convertPredictPeople(helper,item);
    }

    public PredictJoinPeopleAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    /**
     * Only name and photo are shown; every other field of the bean is left unused.
     */
    protected void convertPredictPeople(BaseViewHolder helper, PredictJoinPeopleBean.DataBean bean){
        helper.setText(R.id.tv_user_name,bean.getUserName());
        GlideImageLoader.loadResourceTransformedImage(mContext,bean.getUserPhoto(),(ImageView) helper.getView(R.id.iv_user_head),4);
    }
}
