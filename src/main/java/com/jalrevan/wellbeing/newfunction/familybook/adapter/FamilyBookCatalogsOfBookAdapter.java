/*
 * Lists catalog entries as rows that show a name and a page number, binding each
 * FamilyBookCatalogBean.CatalogBean through BaseQuickAdapter's convert.
 */
package com.jalrevan.wellbeing.newfunction.familybook.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.familybook.bean.FamilyBookCatalogBean;

import java.util.List;

/*
家谱记录目录列界面
 */
public class FamilyBookCatalogsOfBookAdapter extends BaseQuickAdapter<FamilyBookCatalogBean.CatalogBean, BaseViewHolder> {


    public FamilyBookCatalogsOfBookAdapter(int layoutResId, List<FamilyBookCatalogBean.CatalogBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, FamilyBookCatalogBean.CatalogBean bean) {
        holder.setText(R.id.tv_calalog_name, bean.catalogName);
        // The page shown is startPosition plus deltaValue, so 4 + 2 gives "6". The empty-string
        // prefix turns the int sum into text.
        holder.setText(R.id.tv_calalog_pages,""+(bean.startPosition+bean.deltaValue));
    }
}
