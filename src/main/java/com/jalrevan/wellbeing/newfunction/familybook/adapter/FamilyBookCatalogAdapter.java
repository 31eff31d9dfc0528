/*
 * Fills each row of a catalog list from a CatalogBean: BaseQuickAdapter calls convert with the
 * row's holder and item. The item's exist value picks both the delete icon's visibility and the
 * background of the name.
 */
package com.jalrevan.wellbeing.newfunction.familybook.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.familybook.bean.FamilyBookCatalogAndBgBean;

import java.util.List;

/*
目录 adapter
 */
public class FamilyBookCatalogAdapter extends BaseQuickAdapter<FamilyBookCatalogAndBgBean.DataBean.CatalogBean, BaseViewHolder> {


    public FamilyBookCatalogAdapter(int layoutResId, List<FamilyBookCatalogAndBgBean.DataBean.CatalogBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FamilyBookCatalogAndBgBean.DataBean.CatalogBean item) {
        // Only exist == 0 shows the delete icon on the base-colour background. Any other value,
        // such as 1 or 2, hides the icon and uses the gray background.
        if (item.getExist() == 0) {
            helper.getView(R.id.iv_catalog_delete).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_catalog_name,item.getName());
            helper.getView(R.id.tv_catalog_name).setBackgroundResource(R.drawable.bg_concer_basecolor_4);
        } else {
            helper.getView(R.id.iv_catalog_delete).setVisibility(View.GONE);
            helper.setText(R.id.tv_catalog_name,item.getName());
            helper.getView(R.id.tv_catalog_name).setBackgroundResource(R.drawable.bg_concer_gray_6);
        }
        // The listener is registered on every row, even when the icon is GONE. Its clicks
        // therefore reach the adapter's item-child click listener whenever the icon is visible.
        helper.addOnClickListener(R.id.iv_catalog_delete);
    }

}
