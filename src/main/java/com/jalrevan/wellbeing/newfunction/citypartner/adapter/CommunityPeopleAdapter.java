/*
 * Shows one row per community partner person, with their photo, user name and community name bound
 * from the item into the given layout.
 */
package com.jalrevan.wellbeing.newfunction.citypartner.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.bean.CommunityPartnerPeopleBean;
import com.jalrevan.wellbeing.utils.GlideImageLoader;

import java.util.List;

public class CommunityPeopleAdapter extends BaseQuickAdapter<CommunityPartnerPeopleBean.DataBean, BaseViewHolder> {


    @Override
    protected void convert(BaseViewHolder helper, CommunityPartnerPeopleBean.DataBean item) {
        convertPeople(helper, item);
    }

    /**
     * The layout passed in must contain iv_user_head, tv_user_name and tv_user_community_name,
     * because convertPeople looks the views up by those ids.
     */
    public CommunityPeopleAdapter(int layoutResId, List<CommunityPartnerPeopleBean.DataBean> data) {
        super(layoutResId, data);
    }


    protected void convertPeople(BaseViewHolder helper, CommunityPartnerPeopleBean.DataBean item) {


        GlideImageLoader.loadResourceTransformedImage(mContext, item.getUserPhoto(), helper.getView(R.id.iv_user_head), 4);

        helper.setText(R.id.tv_user_name, item.getUserName());

        helper.setText(R.id.tv_user_community_name, item.getCommunityName());
    }
}
