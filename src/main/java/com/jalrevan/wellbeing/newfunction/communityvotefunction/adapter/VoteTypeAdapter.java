/*
 * Binds each election type row: its name, a six-column grid of its temporary candidates and two
 * tappable icons. Each bind creates a new CandidateAdapter, which starts out not editable, so the
 * delete icons in the grid stay hidden.
 */
package com.jalrevan.wellbeing.newfunction.communityvotefunction.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.bean.VotePositiontTypeBean;

import java.util.List;

/**
 * 选举类型的adapter
 */

public class VoteTypeAdapter extends BaseQuickAdapter<VotePositiontTypeBean.DataBean, BaseViewHolder> {
    public VoteTypeAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VotePositiontTypeBean.DataBean item) {
        convertType(helper, item);
    }

    protected void convertType(BaseViewHolder helper,VotePositiontTypeBean.DataBean item){
        helper.setText(R.id.tv_candidate_username,item.getName());
        RecyclerView recyclerView=helper.getView(R.id.rv_add_candidates);
        recyclerView.setAdapter(new CandidateAdapter(R.layout.item_candidate_one,item.getTempCandidateBeans()));
        recyclerView.setLayoutManager(new GridLayoutManager(mContext,6));
        // Taps on the view and add icons reach this adapter's child-click listener, along with the
        // row position.
        helper.addOnClickListener(R.id.iv_candidate_cat);
        helper.addOnClickListener(R.id.iv_candidate_add);
    }
}
