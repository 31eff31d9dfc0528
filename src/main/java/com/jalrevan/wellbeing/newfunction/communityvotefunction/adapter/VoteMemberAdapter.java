/*
 * Lists voters, each with a name, an avatar and the date part of a creation time. Items are
 * raw-typed and cast to VoteUser in convert.
 */
package com.jalrevan.wellbeing.newfunction.communityvotefunction.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.bean.VoteMembersBean;
import com.jalrevan.wellbeing.utils.GlideImageLoader;

import java.util.List;

public class VoteMemberAdapter extends BaseQuickAdapter {

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindVoteMember(helper, (VoteMembersBean.DataBean.VoteUser) item);
    }

    public VoteMemberAdapter(int layoutResId, List data) {
        super(layoutResId, data);

    }

    protected void bindVoteMember(BaseViewHolder helper, VoteMembersBean.DataBean.VoteUser item) {
        //绑定数据并设置相关状态
        helper.setText(R.id.tv_vote_member_name, item.getUserName());

       GlideImageLoader.loadResourceTransformedImage(mContext,item.getUserPhoto(),(ImageView) helper.getView(R.id.iv_vote_member_head),4);
        // This keeps only the text before the first space, so a "date time" string shows just the
        // date. A string with no space is shown in full, and a null ctime throws.
        helper.setText(R.id.tv_vote_member_time, item.getCtime().split(" ")[0]);
    }
}
