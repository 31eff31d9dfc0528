/*
 * Binds catalog rows for a BaseQuickAdapter list: convert casts each raw item to
 * PageCatalogBean.CatalogBean, and convertCatalog writes that item's name and page count into the
 * row layout.
 */
package com.jalrevan.wellbeing.newfunction.book.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.bean.book.PageCatalogBean;

import java.util.List;

public class CatalogAdapter extends BaseQuickAdapter {
    public CatalogAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Every item in data must be a CatalogBean, or this cast throws ClassCastException.
        convertCatalog(helper, (PageCatalogBean.CatalogBean) item);
    }

    protected void convertCatalog(BaseViewHolder helper, PageCatalogBean.CatalogBean myDaily) {
        helper.setText(R.id.tv_calalog_name, myDaily.catalogName);
        helper.setText(R.id.tv_calalog_pages, myDaily.pages + "");
    }
}
