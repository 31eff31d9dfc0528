/*
 * Binds each TreeElement to a single text row showing its user name. convert delegates to
 * convertTreeElement, and no nesting, expansion or selection state is handled here.
 */
package com.jalrevan.wellbeing.newfunction.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.bean.TreeElement;

import java.util.List;

public class TreeElementAdapter extends BaseQuickAdapter<TreeElement, BaseViewHolder> {

    public TreeElementAdapter(int layoutResId, @Nullable List<TreeElement> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TreeElement item) {
        convertTreeElement(helper, item);
    }

    /**
     * 树形结构类元素数据绑定
     * */
    protected void convertTreeElement(BaseViewHolder helper, TreeElement data) {
        helper.setText(R.id.tv_hall_name, data.getUserName());
    }
}
