/*
 * Renders one row per election position with its name, a nested candidate list and two action
 * texts, and governs how taps pick candidates. Each bind builds a fresh VoterAdapter over the
 * position's Position_user list. Selection is stored on those bean objects, so it survives
 * rebinding. Behaviour depends on the type from setType, the end time from setEndTime, and the
 * static VoteListActivity.mType and GotoVoteActivity.currentClickType, which are read at bind and
 * tap time.
 */
package com.jalrevan.wellbeing.newfunction.communityvotefunction.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.bean.VoteInfoBean;
import com.jalrevan.wellbeing.newfunction.communityvotefunction.ui.GotoVoteActivity;
import com.jalrevan.wellbeing.newfunction.communityvotefunction.ui.VoteListActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 投票职位的adapter
 */

public class VotePositionAdapter extends BaseQuickAdapter<VoteInfoBean.DataBean.Position, BaseViewHolder> {

    /**
     * Parses setEndTime text in the device's default time zone.
     */
    private  SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Milliseconds since the epoch. It stays 0 until setEndTime succeeds, and 0 sends every mode 0
     * tap into the ended branch.
     */
    private long endTime;
    public VotePositionAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VoteInfoBean.DataBean.Position item) {
        convertPosition(helper, item);
    }
    protected void convertPosition(final BaseViewHolder helper, final VoteInfoBean.DataBean.Position item){
        helper.setText(R.id.tv_position_name,item.getName());
        RecyclerView recyclerView=helper.getView(R.id.rv_vote_candidates);
        final VoterAdapter adapter = new VoterAdapter(R.layout.item_goto_vote_member, item.getPosition_user());
        // The position's total vote count lets VoterAdapter turn each candidate's votes into a
        // percentage.
        adapter.setTotalVotes(item.getAllVoteUserNum());

        // The listener closes over item and helper, so each nested list enforces the cap of its
        // own position.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter _adapter, View view, int position) {
                // Mode 0 first splits on whether the current time is still before endTime.
                if (type==0) {
                    if (endTime>System.currentTimeMillis()) {//投票未结束
                        if (GotoVoteActivity.currentClickType== VoteInfoAdapter.clickTypeVoted) {//已投票
                            Toast.makeText(mContext, "已投", Toast.LENGTH_SHORT).show();

                        } else {
                            if (VoteListActivity.mType == 0) {
                                // The count is taken before the tap is applied. A selected
                                // candidate is always deselected, and an unselected one is
                                // selected only while the count is below getCandidateNum. With a
                                // cap of 2 and two picks, a third tap shows a toast and changes
                                // nothing.
                                int selectTotal = 0;
                                List<VoteInfoBean.DataBean.Position.Position_user> data = adapter.getData();
                                for (VoteInfoBean.DataBean.Position.Position_user datum : data) {
                                    if (datum.isSelect()) selectTotal++;
                                }
                                if (((VoteInfoBean.DataBean.Position.Position_user) adapter.getItem(position)).isSelect()) {
                                    ((VoteInfoBean.DataBean.Position.Position_user) adapter.getItem(position)).setSelect(false);
                                    adapter.notifyItemChanged(position);
                                } else {
                                    if (selectTotal < item.getCandidateNum()) {//该职位只能选择指定人数
                                        ((VoteInfoBean.DataBean.Position.Position_user) adapter.getItem(position)).setSelect(true);
                                        adapter.notifyItemChanged(position);
                                    } else {
                                        Toast.makeText(mContext, item.getName() + "人数不能超过" + item.getCandidateNum() + "位", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            } else {
                                Toast.makeText(mContext, "此轮投票正在进行中。。！", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }else {//投票已经结束
                        // This hides the give-up text of the row that holds the tapped list.
                        helper.getView(R.id.tv_give_up).setVisibility(View.GONE);//弃权不显示
                        // After the end time, only mType 1 lets taps toggle, and it applies no
                        // cap.
                        if (VoteListActivity.mType == 1) {

                            if (((VoteInfoBean.DataBean.Position.Position_user) adapter.getItem(position)).isSelect()){
                                ((VoteInfoBean.DataBean.Position.Position_user) adapter.getItem(position)).setSelect(false);
                            }else {
                                ((VoteInfoBean.DataBean.Position.Position_user) adapter.getItem(position)).setSelect(true);
                            }
                            adapter.notifyItemChanged(position);
                        }

                    }
                }else if (type==1) {
                    // Mode 1 applies the same capped toggle as mode 0 but skips the time and
                    // status checks, and its toast text differs.
                    int selectTotal = 0;
                    List<VoteInfoBean.DataBean.Position.Position_user> data = adapter.getData();
                    for (VoteInfoBean.DataBean.Position.Position_user datum : data) {
                        if (datum.isSelect()) selectTotal++;
                    }
                    if (((VoteInfoBean.DataBean.Position.Position_user) adapter.getItem(position)).isSelect()) {
                        ((VoteInfoBean.DataBean.Position.Position_user) adapter.getItem(position)).setSelect(false);
                        adapter.notifyItemChanged(position);
                    } else {
                        if (selectTotal < item.getCandidateNum()) {//该职位只能选择指定人数
                            ((VoteInfoBean.DataBean.Position.Position_user) adapter.getItem(position)).setSelect(true);
                            adapter.notifyItemChanged(position);
                        } else {
                            Toast.makeText(mContext, item.getName() + "换届人数不能超过" + item.getCandidateNum() + "位", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else if (type==2){
                    // Mode 2 toggles with no cap. Any other type value leaves taps without effect.
                    if (((VoteInfoBean.DataBean.Position.Position_user) adapter.getItem(position)).isSelect()){
                        ((VoteInfoBean.DataBean.Position.Position_user) adapter.getItem(position)).setSelect(false);
                    }else {
                        ((VoteInfoBean.DataBean.Position.Position_user) adapter.getItem(position)).setSelect(true);
                    }
                    adapter.notifyItemChanged(position);
                }
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Taps on the give-up and info texts go to this adapter's child-click listener, not to the
        // candidate listener above.
        helper.addOnClickListener(R.id.tv_give_up);
        helper.addOnClickListener(R.id.tv_cat_info);
        if (VoteListActivity.mType==1) {
            helper.getView(R.id.tv_give_up).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_give_up).setVisibility(View.VISIBLE);
        }
        // Status 0 shows the cancel label; any other status shows the plain give-up label.
        if (item.getStatus()==0){
            helper.setText(R.id.tv_give_up,"取消弃权");
        }else {
            helper.setText(R.id.tv_give_up,"弃权");
        }
        // From here the checks run in order, and each may override earlier visibility. Not started
        // hides both texts, and ended hides give-up.
        if (GotoVoteActivity.currentClickType== VoteInfoAdapter.clickTypeNotStarted){
            helper.getView(R.id.tv_cat_info).setVisibility(View.GONE);
            helper.getView(R.id.tv_give_up).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.tv_cat_info).setVisibility(View.VISIBLE);
        }
        if (GotoVoteActivity.currentClickType== VoteInfoAdapter.clickTypeEnded){
            helper.getView(R.id.tv_give_up).setVisibility(View.GONE);
        }
        // For mType 0 with clickTypeVoted, a first returned id of 0 marks the position as given
        // up. The give-up text then shows a fixed label and stops taking clicks.
        if (VoteListActivity.mType==0&&GotoVoteActivity.currentClickType== VoteInfoAdapter.clickTypeVoted){
            if (item.getByVotePositionUserId()!=null&&item.getByVotePositionUserId().size()>0){
                if (item.getByVotePositionUserId().get(0).getPositionUserId()==0){ // 已弃权
                    helper.getView(R.id.tv_give_up).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_give_up,"已弃权");
                    helper.getView(R.id.tv_give_up).setClickable(false);
                }else {
                    helper.getView(R.id.tv_give_up).setVisibility(View.GONE);
                    // Otherwise every candidate shows its tick icon, and those whose id appears
                    // among the returned ids are also marked selected. With returned ids 5 and 9,
                    // candidates 5 and 9 show as picked.
                    for (VoteInfoBean.DataBean.Position.Position_user datum : (List<VoteInfoBean.DataBean.Position.Position_user>) adapter.getData()) {
                        boolean flag=false;
                        for (VoteInfoBean.DataBean.Position.ByVotePositionUserId byVotePositionUserId : item.getByVotePositionUserId()) {
                            if (datum.getId()==byVotePositionUserId.getPositionUserId()) flag=true;//判断是否包含在返回列表中,有的显示√
                        }
                        if (flag) {
                            datum.setShowSelect(true);
                            datum.setSelect(true);
                        }else{
                            datum.setShowSelect(true);
                        }
                    }
                    // A full refresh is used because any row of the nested list may have changed.
                    adapter.notifyDataSetChanged();//显示选择的小勾（所有）
                }
            }
        }
        // For mType 0 once voting has ended or finished, tick icons are hidden for all candidates
        // and give-up stays hidden, which overrides the voted branch above.
        if (VoteListActivity.mType==0&&(GotoVoteActivity.currentClickType== VoteInfoAdapter.clickTypeEnded||GotoVoteActivity.currentClickType==VoteInfoAdapter.clickTypeFinished)){
            for (VoteInfoBean.DataBean.Position.Position_user datum : item.getPosition_user()) {
                datum.setShowSelect(false);
                helper.getView(R.id.tv_give_up).setVisibility(View.GONE);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Read at tap time, so calling setType after binding still changes how later taps behave.
     */
    private int type;
    public void setType(int type){
        this.type=type;
    }
    public void setEndTime(String endTime) {
        try {
            // On a ParseException the stack trace is printed and endTime keeps its previous value.
            this.endTime = dateFormat.parse(endTime).getTime();
        } catch (ParseException p) {
            p.printStackTrace();
        }
    }
}
