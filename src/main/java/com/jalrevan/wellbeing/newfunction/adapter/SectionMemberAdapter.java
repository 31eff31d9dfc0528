/*
 * Binds a sectioned member list. BaseSectionQuickAdapter routes header items to convertHead and
 * member items to convert, and each one delegates to a binder here. Header rows show only their
 * header text. Member rows read the wrapped member t for the name and a 40 by 40 avatar, and hide
 * the job field.
 */
package com.jalrevan.wellbeing.newfunction.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.bean.SectionMemberAllBean;
import com.jalrevan.wellbeing.utils.GlideImageLoader;

import java.util.List;

public class SectionMemberAdapter extends BaseSectionQuickAdapter<SectionMemberAllBean,BaseViewHolder> {
    /**
     * layoutResId is inflated for member rows and sectionHeadResId for header rows.
     */
    public SectionMemberAdapter(int layoutResId, int sectionHeadResId, List<SectionMemberAllBean> data){
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, SectionMemberAllBean item) {
        convertSectionHeader(helper, item);
    }

    @Override
    protected void convert(BaseViewHolder helper, SectionMemberAllBean item) {
        convertSectionMember(helper, item);
    }

    /**
     * 分段头数据绑定
     * */
    protected void convertSectionHeader(BaseViewHolder helper, SectionMemberAllBean data) {
        // Only the header string is used for header rows.
        helper.setText(R.id.tv_mailtitle, data.header);
    }

    /**
     * 分段成员数据绑定
     * */
    protected void convertSectionMember(BaseViewHolder helper, SectionMemberAllBean data) {
        //名字
        helper.setText(R.id.iv_members_name, data.t.getUserName());
        //头像
        GlideImageLoader.loadAvatar(mContext, data.t.getUserPhoto(), (ImageView) (helper.getView(R.id.iv_members_head)), 40, 40);
        //职务
        helper.getView(R.id.iv_members_job).setVisibility(View.INVISIBLE);
    }
}
