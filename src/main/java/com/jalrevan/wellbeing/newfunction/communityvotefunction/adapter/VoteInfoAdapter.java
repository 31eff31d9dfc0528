/*
 * Binds vote cards that show the creator, end time, type, round number and a joined list of
 * positions, plus a state label and an action button. The button's text, background and visibility
 * depend on the vote status, its start and end times, and the viewer's role. bindVoteInfo also
 * stores a click code in each item through setClickType, so code handling taps on tv_goto_vote can
 * read the decision from the item instead of working it out again. The viewer's role (mType) and
 * the community type are read from static fields of VoteListActivity when each row binds.
 */
package com.jalrevan.wellbeing.newfunction.communityvotefunction.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.bean.VoteInfoBean;
import com.jalrevan.wellbeing.newfunction.communityvotefunction.ui.VoteListActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class VoteInfoAdapter extends BaseQuickAdapter<VoteInfoBean.DataBean, BaseViewHolder> {
    //状态为0时按开始、结束时间判断，其余情况按照状态来修改ui
    public static int clickTypeVote = 1;                 //我要投票
    public static int clickTypeVoted = 2;               //已投票
    public static int clickTypeEnded = 3;               //已结束
    public static int clickTypeNotStarted = 4;          //未开始

    public static int clickTypeModify = 5;              //修改
    public static int clickTypeNoPermission = 6;        //无权投票
    public static int clickTypeVoidVote = 7;            //作废，仅委员可操作
    public static int clickTypeNextRound = 8;           //已开启下一轮
    /**
     * This one has no initializer, so it holds the int default 0, apart from the other codes,
     * which run from 1 to 9.
     */
    public static int clickTypeCancelled;               //已作废
    public static int clickTypeFinished = 9;            //已完成换届或已结束
    private Context mContext;
    private SimpleDateFormat dateFormat;
    private int villageColor,baseColor,grayColor;

    @Override
    protected void convert(BaseViewHolder helper, VoteInfoBean.DataBean item) {
        bindVoteInfo(helper, item);
    }

    public VoteInfoAdapter(int layoutResId, List<VoteInfoBean.DataBean> data, Context context) {
        super(layoutResId, data);
        this.mContext = context;
        // Both getStime and getEtime strings must match this pattern. A string that doesn't match
        // throws ParseException, which is handled during binding.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        villageColor = mContext.getResources().getColor(R.color.village_color);
        baseColor = mContext.getResources().getColor(R.color.base_color);
        grayColor = mContext.getResources().getColor(R.color.color_b7);
    }

    protected void bindVoteInfo(BaseViewHolder helper, VoteInfoBean.DataBean item) {
        //绑定数据并设置相关状态
        helper.setText(R.id.tv_vote_create_people, item.getUserName());
        // The end time is shown here as the raw string, and the same string is parsed further down
        // for the state check.
        helper.setText(R.id.tv_vote_end_time, item.getEtime());
        helper.setText(R.id.tv_vote_type, item.getName());
        helper.setText(R.id.tv_vote_number_round, String.valueOf(item.getRoundNum()));
        String postionStr = "";
        // With isGroupLeader 0, the names are joined with two spaces. Otherwise each name gets a
        // 1-based index followed by 楼 when communityType is 3, or 组 otherwise. For example,
        // positions A and B with communityType 3 give "1楼A  2楼B  ", trailing spaces included.
        if (item.getIsGroupLeader() == 0) {
            for (VoteInfoBean.DataBean.Position position : item.getPosition()) {
                postionStr = postionStr + position.getName() + "  ";
            }
        } else {
            int i = 1;
            for (VoteInfoBean.DataBean.Position position : item.getPosition()) {
                if (VoteListActivity.communityType == 3) {
                    postionStr = postionStr + i + "楼" + position.getName() + "  ";
                } else {
                    postionStr = postionStr + i + "组" + position.getName() + "  ";

                }
                i++;
            }
        }
        helper.setText(R.id.tv_vote_postion, postionStr);
        // Sends taps on the button to the adapter's item-child click listener instead of a
        // listener of its own.
        helper.addOnClickListener(R.id.tv_goto_vote);

        TextView tvVoteState = (TextView) helper.getView(R.id.tv_vote_state);
        TextView tvVote = (TextView) helper.getView(R.id.tv_goto_vote);
        //结束时间
        long etime = 0;
        //开始时间
        long stime = 0;
        // etime is parsed first. If it fails, stime is never parsed and both stay 0. With etime at
        // 0, a status-0 vote falls into the ended branch, since 0 is less than now. If only stime
        // fails, stime stays 0 and a future end time gives 投票中.
        try {
            etime = dateFormat.parse(item.getEtime()).getTime();
            stime = dateFormat.parse(item.getStime()).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Every branch below sets the label color, the button's visibility and a click code, so a
        // recycled row never keeps the previous item's state.
        if (item.getStatus() == 0) {                     //状态为0时按时间判断
            if (etime < System.currentTimeMillis()) {                //判断当前时间与结束时间
                tvVoteState.setTextColor(villageColor);               //投票状态字体颜色
                tvVoteState.setText("已结束");
                tvVote.setBackgroundResource(R.drawable.bg_concer_villagecolor);     //按钮背景
                tvVote.setText("已结束");                             //按钮字体
                tvVote.setVisibility(View.GONE);
                item.setClickType(clickTypeEnded);
            } else {    //当前时间在结束时间之前，判断开始时间
                // This is reached only when etime is at or after now, so in practice it holds when
                // the start time has not come yet, or when etime equals now exactly.
                if (stime>=System.currentTimeMillis()||etime<=System.currentTimeMillis()){   //当前时间若不在开始时间与结束时间之间，则一律显示未开始
                    tvVoteState.setTextColor(villageColor);
                    tvVoteState.setText("未开始");
                    if (VoteListActivity.mType==1){     //仅委员显示修改按钮
                        tvVote.setBackgroundResource(R.drawable.bg_concer_villagecolor);
                        tvVote.setText("修改");
                        tvVote.setVisibility(View.VISIBLE);
                        item.setClickType(clickTypeModify);
                    }else{        //非委员不显示按钮
                        tvVote.setVisibility(View.GONE);
                        item.setClickType(clickTypeNotStarted);

                    }
                }else {  //当前时间在开始时间和结束时间之间，显示投票中，按钮可见
                    tvVote.setVisibility(View.VISIBLE);
                    tvVoteState.setTextColor(baseColor);
                    tvVoteState.setText("投票中");
                    tvVote.setBackgroundResource(R.drawable.bg_concer_basecolor);
                    if (VoteListActivity.mType==1){   //委员显示作废按钮
                        tvVote.setText("作废");
                        item.setClickType(clickTypeVoidVote);
                    }else{                            //非委员显示投票相关按钮
                        // isVote -1 swaps in the grey background. For 0 and any other value, the
                        // base-color background set just above stays in place.
                        if (item.getUser().getIsVote() == (-1)) {
                            tvVote.setBackgroundResource(R.drawable.bg_concer_gray_6);       //置灰按钮背景色
                            tvVote.setText("已投");
                            item.setClickType(clickTypeVoted);
                        } else if (item.getUser().getIsVote() == (0)) {
                            tvVote.setText("无权投票");
                            item.setClickType(clickTypeNoPermission);
                        } else {
                            tvVote.setText("我要投票");
                            item.setClickType(clickTypeVote);               //投票
                        }
                    }
                }
            }
        } else if (item.getStatus() == (2)) {
            tvVoteState.setTextColor(villageColor);
            tvVoteState.setText("已完成换届");
            tvVote.setBackgroundResource(R.drawable.bg_concer_villagecolor);
            tvVote.setVisibility(View.GONE);
            item.setClickType(clickTypeFinished);
        } else if (item.getStatus() == (3)) {
            tvVoteState.setTextColor(villageColor);
            tvVoteState.setText("已作废");
            // A committee member gets clickTypeModify again. Everyone else gets
            // clickTypeCancelled, which is 0.
            if (VoteListActivity.mType==1) {          //作废状态下，仅委员可修改
                tvVote.setVisibility(View.VISIBLE);
                tvVote.setBackgroundResource(R.drawable.bg_concer_villagecolor);
                tvVote.setText("修改");
                tvVote.setVisibility(View.VISIBLE);
                item.setClickType(clickTypeModify);
            }else{                                          //其余情况，修改按钮不可见
                tvVote.setVisibility(View.GONE);
                item.setClickType(clickTypeCancelled);
            }

        } else if (item.getStatus() == (4)) {
            tvVoteState.setTextColor(villageColor);
            tvVoteState.setText("已开启下一轮");
            tvVote.setBackgroundResource(R.drawable.bg_concer_villagecolor);
            tvVote.setVisibility(View.GONE);
            item.setClickType(clickTypeNextRound);
        } else {
            tvVoteState.setTextColor(villageColor);
            tvVoteState.setText("已结束");
            tvVote.setBackgroundResource(R.drawable.bg_concer_villagecolor);
            tvVote.setVisibility(View.GONE);
            item.setClickType(clickTypeFinished);
        }
    }
}
