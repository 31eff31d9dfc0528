/*
 * Binds each TempCandidateBean to a row showing its name, avatar, group number with a 组 suffix and
 * an optional delete icon. The editable flag decides whether that icon is shown. Taps on the icon
 * reach the adapter's child-click listener, not its item listener.
 */
package com.jalrevan.wellbeing.newfunction.communityvotefunction.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.bean.parambean.TempCandidateBean;
import com.jalrevan.wellbeing.utils.GlideImageLoader;

import java.util.List;

/**
 * 候选人列表的adapter
 */

public class CandidateAdapter extends BaseQuickAdapter<TempCandidateBean, BaseViewHolder> {

    /**
     * Read while binding, so after setEditable, rows already on screen change only when they are
     * rebound.
     */
    private boolean editable;


    public CandidateAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TempCandidateBean item) {
        convertCandidate(helper, item);
    }

    public void setEditable(boolean editable){
        this.editable=editable;
    }
    protected void convertCandidate(BaseViewHolder helper,TempCandidateBean bean){
        helper.setText(R.id.iv_temp_candidate_name,bean.getUsername());
        GlideImageLoader.loadResourceTransformedImage(mContext,bean.getUserPhoto(),
                ((ImageView)helper.getView(R.id.iv_temp_candidate_head)),4);
        if (editable){
            helper.getView(R.id.iv_delete_gray).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.iv_delete_gray).setVisibility(View.GONE);
        }
        helper.setText(R.id.iv_temp_candidate_group,bean.getGroupNum()+"组");
        // Registers the delete icon so its taps go to the OnItemChildClickListener set on this
        // adapter, along with the row position.
        helper.addOnClickListener(R.id.iv_delete_gray);
    }
}
