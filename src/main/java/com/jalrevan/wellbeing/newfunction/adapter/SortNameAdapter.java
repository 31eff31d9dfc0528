/*
 * Shows each string of the list as it is, one text view per row. convert only hands off to the
 * overridable bindSortName.
 */
package com.jalrevan.wellbeing.newfunction.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrevan.wellbeing.R;

import java.util.List;

public class SortNameAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    public SortNameAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper,String item) {
        bindSortName(helper,item);
    }

    protected void bindSortName(BaseViewHolder helper, String item) {
        // The string is used directly as the row text, with no trimming or formatting.
        helper.setText(R.id.tv_sort_name,item);

    }

}
