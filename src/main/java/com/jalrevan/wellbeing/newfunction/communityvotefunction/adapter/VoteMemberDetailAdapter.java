/*
 * Lists member details, each with the real name, the avatar and the date part of the creation
 * time. It binds typed DataBean items, though the constructor accepts a raw List.
 */
package com.jalrevan.wellbeing.newfunction.communityvotefunction.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.bean.VoteMembersDetailOfStateBean;
import com.jalrevan.wellbeing.utils.GlideImageLoader;

import java.util.List;

public class VoteMemberDetailAdapter extends BaseQuickAdapter<VoteMembersDetailOfStateBean.DataBean, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, VoteMembersDetailOfStateBean.DataBean item) {
        bindMemberDetail(helper, item);
    }

    public VoteMemberDetailAdapter(int layoutResId, List data) {
        super(layoutResId, data);

    }

    protected void bindMemberDetail(BaseViewHolder helper, VoteMembersDetailOfStateBean.DataBean item) {
        //绑定数据并设置相关状态
        helper.setText(R.id.tv_vote_member_name, item.getRealName());

        GlideImageLoader.loadResourceTransformedImage(mContext,item.getUserPhoto(),(ImageView) helper.getView(R.id.iv_vote_member_head),4);

        // The text is cut at the first space, so a "date time" value shows only its date. A value
        // with no space shows in full, and null throws NullPointerException.
        helper.setText(R.id.tv_vote_member_time, item.getCtime().split(" ")[0]);
    }
}
