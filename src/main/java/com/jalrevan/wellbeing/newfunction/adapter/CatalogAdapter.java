/*
 * Binds catalog entries to labelled chips. Entries with getExist() == 0 show a delete icon and a
 * base-colour background. Every other value hides the icon and uses a gray background. convert
 * casts each item to CatalogBean, so the list must hold only that type.
 */
package com.jalrevan.wellbeing.newfunction.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.bean.CommunityHistoryCatalogAndBgBean;

import java.util.List;

public class CatalogAdapter extends BaseQuickAdapter {

    public CatalogAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindCatalogItem(helper, (CommunityHistoryCatalogAndBgBean.DataBean.CatalogBean) item);
    }

    protected void bindCatalogItem(BaseViewHolder helper, CommunityHistoryCatalogAndBgBean.DataBean.CatalogBean bean) {
        if (bean.getExist() == 0) {
            helper.getView(R.id.iv_catalog_delete).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_catalog_name, bean.getName());
            helper.getView(R.id.tv_catalog_name).setBackgroundResource(R.drawable.bg_concer_basecolor_4);
        } else {
            helper.getView(R.id.iv_catalog_delete).setVisibility(View.GONE);
            helper.setText(R.id.tv_catalog_name, bean.getName());

            helper.getView(R.id.tv_catalog_name).setBackgroundResource(R.drawable.bg_concer_gray_6);
        }
        // The icon is registered on every row, visible or not, so the host's item-child click
        // handler receives delete taps. When the icon is GONE it is not laid out and gets no taps.
        helper.addOnClickListener(R.id.iv_catalog_delete);
    }
}
