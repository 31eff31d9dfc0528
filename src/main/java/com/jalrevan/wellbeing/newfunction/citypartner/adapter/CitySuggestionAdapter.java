/*
 * Lists map search suggestions, writing each suggestion's address into the tv_hot_city text of the
 * row layout it is given.
 */
package com.jalrevan.wellbeing.newfunction.citypartner.adapter;

import android.support.annotation.Nullable;

import com.baidu.mapapi.search.sug.SuggestionResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrevan.wellbeing.R;

import java.util.List;

public class CitySuggestionAdapter extends BaseQuickAdapter<SuggestionResult.SuggestionInfo,BaseViewHolder> {


    @Override
    protected void convert(BaseViewHolder helper, SuggestionResult.SuggestionInfo item) {
        convertSuggestion(helper,item);
    }

    /**
     * The list is untyped, so an element that is not a SuggestionInfo only fails when its row is
     * bound.
     */
    public CitySuggestionAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }


    protected void convertSuggestion(BaseViewHolder helper, SuggestionResult.SuggestionInfo item){
        helper.setText(R.id.tv_hot_city,item.address);

    }
}
