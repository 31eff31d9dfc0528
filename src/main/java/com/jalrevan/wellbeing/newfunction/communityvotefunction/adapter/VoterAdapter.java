/*
 * Binds one candidate row of a position's ballot: the vote count and share as a progress bar and
 * text, plus name, group, avatar and a tick icon. The owner must call setTotalVotes before rows
 * bind. The icon and its visibility follow the bean's isSelect and isShowSelect flags, which
 * VotePositionAdapter sets.
 */
package com.jalrevan.wellbeing.newfunction.communityvotefunction.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.bean.VoteInfoBean;
import com.jalrevan.wellbeing.utils.GlideImageLoader;

import java.util.List;

/**
 * 投票用户列表的adapter
 */

public class VoterAdapter extends BaseQuickAdapter {


    public VoterAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        convertVoter(helper, (VoteInfoBean.DataBean.Position.Position_user) item);
    }

    protected void convertVoter(final BaseViewHolder helper, VoteInfoBean.DataBean.Position.Position_user item){
        ImageView ivImageView=helper.getView(R.id.iv_position_user_state);

        ivImageView.setImageResource(R.mipmap.no_select);
        ivImageView.setImageResource(R.mipmap.select);
        ProgressBar progressBar=helper.getView(R.id.progress_position_percent);
        // A zero total shows 0% and an empty bar instead of dividing by zero. Integer division
        // truncates: 3 votes of 7 give 300 / 7 = 42 for the bar and 3000 / 70 = 42 for the text,
        // so the two agree.
        if (totalVotes!=0) {
            progressBar.setProgress(item.getVoteNum() * 100 / (totalVotes*1));
            helper.setText(R.id.tv_position_vote_percent,item.getVoteNum()+"票   "+item.getVoteNum() * 1000 / (totalVotes*10)+"%");
        }else{
            progressBar.setProgress(0);
            helper.setText(R.id.tv_position_vote_percent,item.getVoteNum()+"票   0%");
        }
        helper.setText(R.id.tv_position_user_name,item.getRealName());
        helper.setText(R.id.tv_position_user_group,item.getGroupNum()+"组");
        // The icon finally shown is decided here by the selection flag.
        if (item.isSelect()){//选中显示小勾
            ((ImageView) helper.getView(R.id.iv_position_user_state)).setImageResource(R.mipmap.select);
        }else{
            ((ImageView) helper.getView(R.id.iv_position_user_state)).setImageResource(R.mipmap.no_select);
        }
        GlideImageLoader.loadResourceTransformedImage(mContext,item.getUserPhoto(),
                (ImageView) helper.getView(R.id.iv_position_user_head),4);
        if (item.isShowSelect()){
            helper.getView(R.id.iv_position_user_state).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_position_user_state).setVisibility(View.GONE);
        }
    }
    /**
     * Stays 0 until set, and then every row shows 0%.
     */
    private int totalVotes;
    public void setTotalVotes(int totalVotes){
        this.totalVotes=totalVotes;
    }
}
