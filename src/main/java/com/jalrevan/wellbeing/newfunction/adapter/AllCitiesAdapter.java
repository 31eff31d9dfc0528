/*
 * Binds a sectioned city list. Header entries show their header text in the title layout, and
 * other entries show the wrapped city's name in the item layout. The base section adapter picks
 * convertHead or convert for each entry, and both simply hand off to a protected bind method that
 * a subclass can override.
 */
package com.jalrevan.wellbeing.newfunction.adapter;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.bean.AllCitysBean;

import java.util.List;

public class AllCitiesAdapter extends BaseSectionQuickAdapter<AllCitysBean, BaseViewHolder> {
    public AllCitiesAdapter(int layoutResId, int sectionHeadResId, List<AllCitysBean> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, AllCitysBean item) {
        bindHeader(helper, item);

    }

    @Override
    protected void convert(BaseViewHolder helper, AllCitysBean item) {
        bindCityItem(helper, item);
    }

    protected void bindCityItem(BaseViewHolder helper, AllCitysBean allCitysBean) {
        // Non-header entries must carry a non-null t, because its city name is read directly with
        // no check.
        helper.setText(R.id.tv_cityname, allCitysBean.t.getCityName());
    }

    protected void bindHeader(BaseViewHolder helper, AllCitysBean allCitysBean) {
        helper.setText(R.id.tv_title_city, allCitysBean.header);
    }


}
