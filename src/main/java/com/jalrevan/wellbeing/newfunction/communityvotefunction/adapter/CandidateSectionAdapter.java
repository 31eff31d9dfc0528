/*
 * Binds a sectioned candidate list, where header rows show a title and other rows show a
 * candidate's name, avatar and selection marker. Both kinds of row arrive as
 * SectionCandidateAllBean. The base class sends head rows to convertHead and all others to
 * convert, and each of those casts the row and forwards it to a protected binder.
 */
package com.jalrevan.wellbeing.newfunction.communityvotefunction.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.bean.SectionCandidateAllBean;
import com.jalrevan.wellbeing.utils.GlideImageLoader;

import java.util.List;

public class CandidateSectionAdapter extends BaseSectionQuickAdapter {
    @Override
    protected void convertHead(BaseViewHolder helper, SectionEntity item) {
        // Every entry in data must be a SectionCandidateAllBean, or this cast throws
        // ClassCastException.
        convertHeader(helper, (SectionCandidateAllBean) item);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        convertCandidate(helper, (SectionCandidateAllBean) item);
    }

    public CandidateSectionAdapter(int layoutResId, int sectionHeadResId,
                                   List data) {
        super(layoutResId, sectionHeadResId, data);
    }

    protected void convertHeader(BaseViewHolder helper,
                                 SectionCandidateAllBean item) {
        helper.setText(R.id.tv_mailtitle, item.header);
    }

    /**
     * Name, photo and state are all read from the wrapped object in item.t. A state of 1 shows the
     * select icon, and any other value, including 0, shows no_select. The icon is set in both
     * branches, so a recycled row never keeps the previous candidate's marker.
     */
    protected void convertCandidate(BaseViewHolder helper,
                                    SectionCandidateAllBean item) {
        //绑定数据
        helper.setText(R.id.tv_candidate_name, item.t.getUserName());
        //加载头像
        GlideImageLoader.loadResourceTransformedImage(mContext,item.t.getUserPhoto(),(ImageView) helper.getView(R.id.iv_candidate_head),4);
        //确认选中状态

        if (item.t.getState()==1) {
            ((ImageView) helper.getView(R.id.iv_candidate_select_state)).setImageResource(R.mipmap.select);

        } else {
            ((ImageView) helper.getView(R.id.iv_candidate_select_state)).setImageResource(R.mipmap.no_select);
        }
    }
}
