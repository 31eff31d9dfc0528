/*
 * Shows one vote passed in through the intent, lets the current user mark candidates for each
 * position and submit ballots, and lets the vote's creator end the vote, start a new round or
 * complete the change of positions. initView reads the serialized vote, trims positions to the
 * user's own group for group leaders, fills the header and the position list, and then calls
 * updateButtonStates. updateButtonStates picks the visible buttons from VoteListActivity.mType and
 * the vote's status or clickType. Button clicks build lists of GotoVoteBean or FinishVoteBean,
 * serialize them with Gson and hand them to GotoVotePresenter; the public methods onVoteSuccess,
 * onChangeSuccess, onDelegeUsersLoaded and refreshVoteInfo handle the results. In proxy mode (type
 * 2) ballots are gathered over several passes of the delegate dialog, held in the gotoVoteBeans
 * field until the last pass, and sent in one request.
 */
package com.jalrevan.wellbeing.newfunction.communityvotefunction.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.activity.VillageCommunityManagerActivity;
import com.jalrevan.wellbeing.newfunction.activity.VillageCommunityOrganizationStructureActivity;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.VoteHousememberBean;
import com.jalrevan.wellbeing.newfunction.bean.VoteInfoBean;
import com.jalrevan.wellbeing.newfunction.bean.parambean.FinishVoteBean;
import com.jalrevan.wellbeing.newfunction.bean.parambean.GotoVoteBean;
import com.jalrevan.wellbeing.newfunction.communityvotefunction.adapter.VoteHouseMemberAdapter;
import com.jalrevan.wellbeing.newfunction.communityvotefunction.adapter.VoteInfoAdapter;
import com.jalrevan.wellbeing.newfunction.communityvotefunction.adapter.VotePositionAdapter;
import com.jalrevan.wellbeing.newfunction.communityvotefunction.presenter.GotoVotePresenter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class GotoVoteActivity extends BaseActivity<GotoVotePresenter> {
    @BindView(R.id.tv_back_topstyle)
    TextView tvBackTopstyle;
    @BindView(R.id.tv_title_topstyle)
    TextView tvTitleTopstyle;
    /**
     * The vote being shown, replaced by refreshVoteInfo. Its position list is changed in place by
     * group trimming, selection flags, status toggles and the next-round filter, so the adapter
     * and later submissions see those changes.
     */
    private VoteInfoBean.DataBean voteInfo;
    @BindView(R.id.tv_create_vote_type)
    TextView tvCreatVoteType;
    @BindView(R.id.tv_vote_rule)
    TextView tvVoteRule;
    @BindView(R.id.tv_goto_vote_start_time)
    TextView tvGotoVoteStartTime;
    @BindView(R.id.tv_goto_vote_end_time)
    TextView tvGotoVoteEndTime;
    @BindView(R.id.tv_goto_vote_can_vote_people)
    TextView tvGotoVoteCanVotePeople;
    @BindView(R.id.tv_goto_vote_voteed_people)
    TextView tvGotoVoteVoteedPeople;
    @BindView(R.id.rv_goto_can_vote_people)
    RecyclerView rvGotoCanVotePeople;
    @BindView(R.id.btn_goto_vote)
    Button btnGotoVote;
    @BindView(R.id.btn_complete_vote)
    Button btnCompleteVote;
    @BindView(R.id.ll_operate)
    LinearLayout llOperate;
    private VotePositionAdapter positionAdapter;
    /**
     * True only when the logged-in id equals the vote's userId. It gates ending the vote and
     * showing the operate row while a vote is unfinished.
     */
    private boolean isCreator = false;
    @BindView(R.id.tv_vote_type)
    TextView tvVoteType;
    /**
     * Written by checkVote as a side effect, so it is only meaningful right after checkVote has
     * run.
     */
    private boolean canVote;
    @BindView(R.id.tv_vote_number_round)
    TextView tvVoteNumberRound;
    @BindView(R.id.btn_start_new_round)
    Button btnStartNewRound;
    @BindView(R.id.tv_goto_vote_delege_name)
    TextView tvGotoVoteDelegeName;
    @BindView(R.id.rl_delege_name)
    RelativeLayout rlDelegeName;
    @BindView(R.id.btn_complete_change_position)
    Button btnCompleteChangePosition;
    @BindView(R.id.tv_goto_vote_tovoid)
    TextView tvGotoVoteToVoid;
    /**
     * Built fresh on each complete-change click, one entry per position, and sent to finishVote as
     * JSON.
     */
    private List<FinishVoteBean> finishVoteBeans;
    /**
     * Kept in a field so the dialog's own click listener can dismiss it after builder.show()
     * returns it.
     */
    private AlertDialog endVoteDialog;

    @Override
    protected int setupView() {
        return R.layout.activity_community_gotovote;
    }

    @Override
    protected GotoVotePresenter bindPresenter() {
        return createPresenter();
    }

    @Override
    protected ArrayList<Object> cancelNetWork() {
        return null;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        tvBackTopstyle.setVisibility(View.VISIBLE);
        tvTitleTopstyle.setText("投票");
        // The "voteInfo" extra is required. If it is missing, voteInfo is null and the next line
        // throws.
        voteInfo = (VoteInfoBean.DataBean) getIntent().getSerializableExtra("voteInfo");
        if (getID() == voteInfo.getUserId()) {
            isCreator = true;
        }
        // This runs before the adapter is built, so the adapter receives the already trimmed
        // position list.
        keepOwnGroupPositions();
        // Static, so the clickType of the vote opened most recently stays readable from other
        // classes after this screen closes.
        currentClickType = voteInfo.getClickType();
        positionAdapter = new VotePositionAdapter(R.layout.item_goto_vote, voteInfo.getPosition());
        positionAdapter.setType(voteInfo.getStatus());
        positionAdapter.setEndTime(voteInfo.getEtime());
        rvGotoCanVotePeople.setAdapter(positionAdapter);
        rvGotoCanVotePeople.setLayoutManager(new LinearLayoutManager(this));
        positionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // tv_give_up toggles a position's status between 0 and 1. Going to 1 clears every
                // candidate and shows their selectors, and going back to 0 clears and hides them.
                // A position left at status 0 with nothing picked still yields a ballot bean with
                // no candidate on submit.
                if (view.getId() == R.id.tv_give_up) {
                    if (positionAdapter.getItem(position).getStatus() == 0) {
                        positionAdapter.getItem(position).setStatus(1);
                        for (VoteInfoBean.DataBean.Position.Position_user position_user : positionAdapter.getItem(position).getPosition_user()) {
                            position_user.setSelect(false);
                            position_user.setShowSelect(true);
                        }
                    } else {
                        positionAdapter.getItem(position).setStatus(0);
                        for (VoteInfoBean.DataBean.Position.Position_user position_user : positionAdapter.getItem(position).getPosition_user()) {
                            position_user.setSelect(false);
                            position_user.setShowSelect(false);
                        }
                    }
                    positionAdapter.notifyItemChanged(position);
                } else if (view.getId() == R.id.tv_cat_info) {
                    Intent intent = new Intent(GotoVoteActivity.this, VoteMembersActivity.class);
                    intent.putExtra("votePositionId", positionAdapter.getItem(position).getId());
                    intent.putExtra("votedPeople", voteInfo.getVoteParticipationUserNumSum());
                    intent.putExtra("votedTypeName", positionAdapter.getItem(position).getName());
                    startActivity(intent);
                }
            }
        });
        tvGotoVoteStartTime.setText("开始时间:" + voteInfo.getStime());
        tvGotoVoteEndTime.setText("结束时间:" + voteInfo.getEtime());
        tvGotoVoteCanVotePeople.setText(voteInfo.getVoteUserNum() + "人可投");
        tvGotoVoteVoteedPeople.setText(voteInfo.getVoteParticipationUserNumSum() + "人已投");
        tvVoteNumberRound.setText(voteInfo.getRoundNum() + "");
        tvVoteType.setText(voteInfo.getName());
        // The delegate row appears only in proxy mode. The name is filled only when an operation
        // user came with the vote.
        if (voteInfo.getType() == 2) {
            rlDelegeName.setVisibility(View.VISIBLE);
            if (voteInfo.getOperationUser() != null)
                tvGotoVoteDelegeName.setText(voteInfo.getOperationUser().getUserName());
        }
        // Any type other than 1 or 2 falls through to the household-head texts.
        if (voteInfo.getType() == 1) {
            tvCreatVoteType.setText("法定模式");
            tvVoteRule.setText("法定模式：18周岁以上依法享有投票权人投票(一人一票)");
        } else if (voteInfo.getType() == 2) {
            tvCreatVoteType.setText("代理模式");
            tvVoteRule.setText("代理模式：户主代理户内依法享有投票权人投票(一人多票)");
        } else {
            tvCreatVoteType.setText("户主模式");
            tvVoteRule.setText("户主模式：户主代表本户依法投票（一户一票）");
        }
        updateButtonStates();
    }

    protected GotoVotePresenter createPresenter() {
        return new GotoVotePresenter();
    }

    /**
     * Ballots saved from earlier delegate passes in proxy mode. The local list of the same name in
     * the vote branch shadows it, so the delegate dialog reaches this field through
     * GotoVoteActivity.this.
     */
    private List<GotoVoteBean> gotoVoteBeans = new ArrayList<>();

    public static int currentClickType;

    @OnClick({R.id.btn_complete_change_position, R.id.btn_complete_vote, R.id.btn_start_new_round, R.id.btn_goto_vote, R.id.tv_back_topstyle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Keeps only the candidates marked for the next round. For example, if position A has
            // u1 selected and u2 not, and position B has no selection, then u2 is dropped from A
            // and B is dropped entirely. The trimmed vote then opens AddVoteActivity with modify 2
            // and this screen finishes. With no selection anywhere, nothing is changed and a toast
            // asks for candidates.
            case R.id.btn_start_new_round:
                // 判断是否有选择下一轮的候选人
                boolean hasSelected = false;
                for (VoteInfoBean.DataBean.Position positon : voteInfo.getPosition()) {
                    for (VoteInfoBean.DataBean.Position.Position_user position_user : positon.getPosition_user()) {
                        if (position_user.isSelect()) {
                            hasSelected = true;
                            break;
                        }
                    }
                }
                //过滤未选择下一轮的候选人
                if (hasSelected) {
                    // Removals are collected first and applied after each loop, because removing
                    // from a list while a for-each loop walks it throws
                    // ConcurrentModificationException.
                    List<VoteInfoBean.DataBean.Position> removePositions = new ArrayList<>();
                    for (VoteInfoBean.DataBean.Position positon : voteInfo.getPosition()) {
                        List<VoteInfoBean.DataBean.Position.Position_user> removeUsers = new ArrayList<>();
                        boolean isHasUser = false;
                        for (VoteInfoBean.DataBean.Position.Position_user position_user : positon.getPosition_user()) {
                            if (!position_user.isSelect()) {
                                removeUsers.add(position_user);
                            }
                            if (position_user.isSelect()) {
                                isHasUser = true;
                            }
                        }
                        if (!isHasUser) {
                            removePositions.add(positon);
                        }
                        positon.getPosition_user().removeAll(removeUsers);
                    }
                    voteInfo.getPosition().removeAll(removePositions);
                }

                if (hasSelected) {
                    Intent intent = new Intent(this, AddVoteActivity.class);
                    // voteInfo arrived through getSerializableExtra, so it can be put back as a
                    // Serializable extra along with the filtered positions.
                    intent.putExtra("voteInfo", voteInfo);
                    intent.putExtra("modify", 2);
                    startActivity(intent);
                    finish();
                } else {
                    showToast("请选择下一轮的候选人！");
                }
                break;
            case R.id.btn_goto_vote:
                // Voting is possible only when VoteListActivity.mType is 0. Otherwise the button's
                // current caption is echoed as a toast.
                if (VoteListActivity.mType == 0) {
                    // checkVote is called before canVote is read because it is the method that
                    // sets canVote.
                    String checkVote = checkVote();
                    if (VoteInfoAdapter.clickTypeVote == voteInfo.getClickType() && canVote) {
                        // 判断每个职务是否有投票选择的人
                        List<GotoVoteBean> gotoVoteBeans = new ArrayList<>();
                        // Checks each position separately. With candidateNum 2, picking exactly 2
                        // adds two beans and picking 1 shows a toast and sends nothing. Picking 0
                        // adds one empty bean if the position's status is 0, and nothing if its
                        // status is 1.
                        for (VoteInfoBean.DataBean.Position positon : voteInfo.getPosition()) {
                            int cou = 0;
                            for (VoteInfoBean.DataBean.Position.Position_user position_user : positon.getPosition_user()) {
                                if (position_user.isSelect()) {
                                    GotoVoteBean gotoVoteBean = new GotoVoteBean();
                                    gotoVoteBean.setStatus(positon.getStatus());
                                    gotoVoteBean.setVoteId(positon.getVoteId());
                                    gotoVoteBean.setVotePositionId(positon.getId());
                                    // Outside proxy mode the ballot carries the current user's id.
                                    // In proxy mode userId is stamped later with the chosen
                                    // household member in the delegate dialog.
                                    if (voteInfo.getType() != 2) {
                                        gotoVoteBean.setPositionUserId(0);
                                        gotoVoteBean.setUserId(getID());
                                    }
                                    gotoVoteBean.setPositionUserId(position_user.getId());
                                    cou++;
                                    gotoVoteBeans.add(gotoVoteBean);
                                }
                            }
                            if (cou == 0) {
                                if (positon.getStatus() == 0) {
                                    GotoVoteBean gotoVoteBean = new GotoVoteBean();
                                    gotoVoteBean.setStatus(positon.getStatus());
                                    gotoVoteBean.setUserId(getID());
                                    gotoVoteBean.setVoteId(positon.getVoteId());
                                    if (voteInfo.getType() != 2) {
                                        gotoVoteBean.setPositionUserId(0);
                                        gotoVoteBean.setUserId(getID());
                                    }
                                    gotoVoteBean.setVotePositionId(positon.getId());
                                    gotoVoteBeans.add(gotoVoteBean);
                                }
                            } else if (cou != positon.getCandidateNum()) {
                                showToast(positon.getName() + "投票人数必须为" + positon.getCandidateNum() + "位");
                                return;
                            }

                        }
                        // 1.法定模式   2.代理模式   其他.户主模式
                        if (gotoVoteBeans.size() == 0) {
                            showToast("请选择投票人！");
                            return;
                        }
                        // Non-proxy ballots go straight to gotoVote. Proxy ballots first need
                        // household members: the first time they are requested from the presenter
                        // with the current ballots, and after that the cached delegeUsers list
                        // opens the dialog directly.
                        if (voteInfo.getType() != 2) {
                            showDialog();
                            mPresenter.gotoVote(new Gson().toJson(gotoVoteBeans));
                        } else {
                            if (!hasDelegeUsers) {
                                showDialog();
                                mPresenter.loadHouseMembers(voteInfo.getId(), voteInfo.getUser().getHouseId(), gotoVoteBeans);
                                return;
                            }
                            showDelegeSelectDialog(delegeUsers, gotoVoteBeans);
                        }
                    } else {
                        // Reached when clickType is not the vote type or checkVote refused. An
                        // ended vote gets its own message, and any other case shows checkVote's
                        // text.
                        if (VoteInfoAdapter.clickTypeEnded == voteInfo.getClickType()) {
                            showToast("此投票已结束");
                            return;
                        }
                        showToast(checkVote);
                    }
                } else {
                    showToast(btnGotoVote.getText().toString());
                }
                break;
            case R.id.tv_back_topstyle:
                finish();
                break;
            case R.id.btn_complete_vote:
                // Only the creator can end the vote, and only after confirming in the dialog.
                if (isCreator) {
                    showEndVoteDialog();
                } else {
                    showToast("你没有操作权限！");
                }
                break;
            case R.id.btn_complete_change_position:
                // Finishing the change of positions is allowed only at status 1. Otherwise the
                // button's caption is shown as a toast.
                if (voteInfo.getStatus() == 1) {
                    finishVoteBeans = new ArrayList<>();
                    for (VoteInfoBean.DataBean.Position position : voteInfo.getPosition()) {
                        int cou = 0;
                        FinishVoteBean finishVoteBean = new FinishVoteBean();
                        // The group number is sent only when the viewer is a group leader,
                        // matching the group trimming done in keepOwnGroupPositions.
                        if (voteInfo.getIsGroupLeader() == 1) {
                            finishVoteBean.setGroupNum(position.getGroupNum() + "");
                        }
                        String userIdStr = "";
                        // Joins the selected user ids with commas. For example, picks 12 and 34
                        // build "12,34," and the trailing comma is cut off below.
                        for (VoteInfoBean.DataBean.Position.Position_user position_user : position.getPosition_user()) {
                            if (position_user.isSelect()) {
                                userIdStr += position_user.getUserId() + ",";
                                cou++;
                            }
                        }
                        // The selection count must equal candidateNum for every position. The
                        // first position that fails stops the whole submission.
                        if (cou != position.getCandidateNum()) {
                            showToast(position.getName() + "换届人数必须为" + position.getCandidateNum() + "位");
                            return;
                        }
                        if (userIdStr.length() > 0)
                            finishVoteBean.setUserIds(userIdStr.substring(0, userIdStr.length() - 1));
                        finishVoteBean.setPositionId(position.getPositionId() + "");
                        finishVoteBeans.add(finishVoteBean);
                    }
                    // finishVote is sent with the vote id, the JSON list and the community id only
                    // after every position has produced a non-empty user id string.
                    boolean isAllSelect = true;
                    for (FinishVoteBean selectPostion : finishVoteBeans) {
                        if (selectPostion.getUserIds().length() == 0) {
                            isAllSelect = false;
                            break;
                        }
                    }
                    if (isAllSelect) {
                        showDialog();
                        mPresenter.finishVote(voteInfo.getId(), new Gson().toJson(finishVoteBeans), voteInfo.getCommunityId());
                    } else {
                        showToast("请选择每个职位的换届领导人！");
                    }
                } else {
                    showToast(btnCompleteChangePosition.getText().toString());
                }
                break;
        }
    }


    /**
     * Returns the text shown for the user's eligibility and sets canVote. Checks run in this
     * order: deceased flag, committee votes (party members only, with no age check), isRemove
     * values 1 and 3, household-head requirement for group leaders, then age. The isRemove and
     * household-head refusals return without touching canVote. On success the text is the
     * already-voted caption, used elsewhere as the button label.
     */
    private String checkVote() {
        if (voteInfo.getUser().getIsdie() == 1) {
            canVote = false;
            return "您已被标识为离世用户，无法投票!";
        } else if (voteInfo.getIsCommittee() == 1) {
            if (voteInfo.getUser().getPoliticsStatus() == 1) {
                canVote = true;
                return "已投!";
            } else {
                canVote = false;
                return "您不是党员，无法投票!";
            }
        } else if (voteInfo.getUser().getIsRemove() == 1) {
            return "您是迁出状态，无法投票!";
        } else if (voteInfo.getUser().getIsRemove() == 3) {
            return "您是违法状态，无法投票!";
        } else if (voteInfo.getIsGroupLeader() == 1) {
            if (voteInfo.getUser().getIshouse() != 1) {
                return "您不是户主，无法投票!";
            }
        }
        // 从身份证号中取出生日期判断是否满18岁
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
        long bornTime;
        try {
            // Characters at indexes 6 through 13 of the identity number are read as a yyyyMMdd
            // birth date. SimpleDateFormat is lenient by default, so out-of-range digits roll over
            // instead of throwing.
            bornTime = dateFormat.parse(voteInfo.getUser().getIdentity().substring(6, 14)).getTime();
            // 18 years are added on the calendar, so leap days are counted and this check passes
            // only after the start of the 18th birthday.
            Calendar adultDate = Calendar.getInstance();
            adultDate.setTimeInMillis(bornTime);
            adultDate.add(Calendar.YEAR, 18);
            if (System.currentTimeMillis() - adultDate.getTimeInMillis() > 0) {
                canVote = true;
                return "已投!";
            } else {
                canVote = false;
                return "您未满18岁，无法投票!";
            }
        } catch (ParseException e) {
            // A parse failure returns the unknown-user text and leaves canVote as it was.
            return "未知用户，无法投票!";
        }
    }

    /**
     * With mType 1, buttons follow the vote's status: 0 means unfinished, 1 allows completing the
     * change, 2 means finished with the change done, 3 means voided with a reason, and other
     * values mean the round ended. In any other mode they follow clickType. Each branch sets all
     * three controls, so a later call fully replaces an earlier state, apart from background and
     * caption changes that some branches do not reset.
     */
    private void updateButtonStates() {
        if (VoteListActivity.mType == 1) {
            if (voteInfo.getStatus() == 0) {
                if (isCreator) {
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    // Both default to 0, so if either time string fails to parse, an end time of 0
                    // is before now and the vote is shown as ended. A start time before now and an
                    // end time after now means the vote is in progress; otherwise it has not
                    // started.
                    long date = 0;
                    long row = 0;
                    try {
                        date = format.parse(voteInfo.getEtime()).getTime();
                        row = format.parse(voteInfo.getStime()).getTime();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    //投票已结束
                    if (date < System.currentTimeMillis()) {
                        btnCompleteChangePosition.setVisibility(View.GONE);
                        llOperate.setVisibility(View.VISIBLE);
                        btnGotoVote.setVisibility(View.GONE);
                    } else if (row < System.currentTimeMillis() && date > System.currentTimeMillis()) {
                        btnCompleteChangePosition.setVisibility(View.GONE);
                        llOperate.setVisibility(View.GONE);
                        btnGotoVote.setVisibility(View.VISIBLE);
                        btnGotoVote.setText("投票正在进行中...");
                    } else {
                        btnCompleteChangePosition.setVisibility(View.GONE);
                        llOperate.setVisibility(View.GONE);
                        btnGotoVote.setVisibility(View.VISIBLE);
                        btnGotoVote.setText("投票未开始");
                    }
                } else {
                    btnCompleteChangePosition.setVisibility(View.GONE);
                    llOperate.setVisibility(View.GONE);
                    btnGotoVote.setVisibility(View.GONE);
                }
            } else if (voteInfo.getStatus() == 1) {
                btnCompleteChangePosition.setVisibility(View.VISIBLE);
                llOperate.setVisibility(View.GONE);
                btnGotoVote.setVisibility(View.GONE);
            } else if (voteInfo.getStatus() == 2) {
                btnCompleteChangePosition.setVisibility(View.VISIBLE);
                btnCompleteChangePosition.setText("本次投票结束,已完成换届");
                btnCompleteChangePosition.setBackgroundResource(R.drawable.bg_concer_gray_6);
                llOperate.setVisibility(View.GONE);
                btnGotoVote.setVisibility(View.GONE);
            } else if (voteInfo.getStatus() == 3) {
                btnCompleteChangePosition.setVisibility(View.VISIBLE);
                btnCompleteChangePosition.setText("此次投票已作废");
                tvGotoVoteToVoid.setText("作废原因:" + voteInfo.getRemark());
                tvGotoVoteToVoid.setVisibility(View.VISIBLE);
                btnCompleteChangePosition.setBackgroundResource(R.drawable.bg_concer_villagecolor);
                llOperate.setVisibility(View.GONE);
                btnGotoVote.setVisibility(View.GONE);
            } else {
                btnCompleteChangePosition.setVisibility(View.VISIBLE);
                btnCompleteChangePosition.setText("本轮投票已结束");
                btnCompleteChangePosition.setBackgroundResource(R.drawable.bg_concer_gray_6);
                llOperate.setVisibility(View.GONE);
                btnGotoVote.setVisibility(View.GONE);
            }
        } else {
            // The vote caption is shown first. A group leader who is not the household head then
            // gets a greyed refusal caption instead, and the method returns early.
            if (voteInfo.getClickType() == VoteInfoAdapter.clickTypeVote) {
                btnCompleteChangePosition.setVisibility(View.GONE);
                llOperate.setVisibility(View.GONE);
                btnGotoVote.setVisibility(View.VISIBLE);
                btnGotoVote.setText("投票");
                if (voteInfo.getIsGroupLeader() == 1) {
                    if (voteInfo.getUser().getIshouse() != 1) {
                        btnCompleteChangePosition.setVisibility(View.GONE);
                        llOperate.setVisibility(View.GONE);
                        btnGotoVote.setVisibility(View.VISIBLE);
                        btnGotoVote.setText("您不是户主，不能投票！");
                        btnGotoVote.setBackgroundResource(R.drawable.bg_concer_gray_6);
                        return;
                    }
                }

            } else if (voteInfo.getClickType() == VoteInfoAdapter.clickTypeEnded) {
                btnCompleteChangePosition.setVisibility(View.GONE);
                llOperate.setVisibility(View.GONE);
                btnGotoVote.setVisibility(View.VISIBLE);
                btnGotoVote.setText("本轮投票结束");
                btnGotoVote.setBackgroundResource(R.drawable.bg_concer_gray_6);
            } else if (voteInfo.getClickType() == VoteInfoAdapter.clickTypeVoted) {
                btnCompleteChangePosition.setVisibility(View.GONE);
                llOperate.setVisibility(View.GONE);
                btnGotoVote.setVisibility(View.VISIBLE);
                btnGotoVote.setText("已投");
                btnGotoVote.setBackgroundResource(R.drawable.bg_concer_gray_6);
            } else if (voteInfo.getClickType() == VoteInfoAdapter.clickTypeNotStarted) {
                btnCompleteChangePosition.setVisibility(View.GONE);
                llOperate.setVisibility(View.GONE);
                btnGotoVote.setVisibility(View.VISIBLE);
                btnGotoVote.setText("投票未开始");
                btnGotoVote.setBackgroundResource(R.drawable.bg_concer_gray_6);
            } else if (voteInfo.getClickType() == VoteInfoAdapter.clickTypeModify) {
                btnCompleteChangePosition.setVisibility(View.GONE);
                llOperate.setVisibility(View.GONE);
                btnGotoVote.setVisibility(View.VISIBLE);
                btnGotoVote.setText("投票已作废");
                tvGotoVoteToVoid.setVisibility(View.VISIBLE);
                tvGotoVoteToVoid.setText("作废原因:" + voteInfo.getRemark());
                btnGotoVote.setBackgroundResource(R.drawable.bg_concer_villagecolor);
            } else if (voteInfo.getClickType() == VoteInfoAdapter.clickTypeNextRound) {
                btnCompleteChangePosition.setVisibility(View.GONE);
                llOperate.setVisibility(View.GONE);
                btnGotoVote.setVisibility(View.VISIBLE);
                btnGotoVote.setText("本轮投票结束");
            } else if (voteInfo.getClickType() == VoteInfoAdapter.clickTypeFinished) {
                btnCompleteChangePosition.setVisibility(View.GONE);
                llOperate.setVisibility(View.GONE);
                btnGotoVote.setVisibility(View.VISIBLE);
                btnGotoVote.setText("本次投票结束");
                btnGotoVote.setBackgroundResource(R.drawable.bg_concer_gray_6);
            } else if (voteInfo.getClickType() == VoteInfoAdapter.clickTypeNoPermission) {
                btnCompleteChangePosition.setVisibility(View.GONE);
                llOperate.setVisibility(View.GONE);
                btnGotoVote.setVisibility(View.VISIBLE);
                btnGotoVote.setText(checkVote());
                btnGotoVote.setBackgroundResource(R.drawable.bg_concer_gray_6);
            } else {
                btnCompleteChangePosition.setVisibility(View.GONE);
                llOperate.setVisibility(View.GONE);
                btnGotoVote.setVisibility(View.VISIBLE);
                btnGotoVote.setText("本轮投票结束");
                btnGotoVote.setBackgroundResource(R.drawable.bg_concer_gray_6);
            }
        }
    }

    /**
     * The delegate dialog exists only in proxy mode, hence the null check before dismissing it.
     * The screen then closes.
     */
    public void onVoteSuccess() {
        if (null != delegeDialog)
            delegeDialog.dismiss();
        showToast("投票成功");
        finish();
    }


    /**
     * Removes positions whose group number differs from the user's own, directly from voteInfo's
     * list. It is skipped when mType is 1 and is run again whenever new vote data arrives.
     */
    private void keepOwnGroupPositions() {
        // 如果是组长并且不是全部投票，只显示自己组内的职务
        if (voteInfo.getIsGroupLeader() == 1 && (VoteListActivity.mType != 1)) {
            List<VoteInfoBean.DataBean.Position> removePosition = new ArrayList<>();
            for (VoteInfoBean.DataBean.Position position : voteInfo.getPosition()) {
                if (position.getGroupNum() != voteInfo.getUser().getGroupNum()) {
                    removePosition.add(position);
                }
            }
            voteInfo.getPosition().removeAll(removePosition);
        }
    }

    /**
     * Only the position list, adapter status, times, counts and buttons are refreshed. Mode texts,
     * the round number, the delegate name and isCreator keep the values set in initView.
     */
    public void refreshVoteInfo(VoteInfoBean.DataBean dataBean) {
        voteInfo = dataBean;
        keepOwnGroupPositions();
        positionAdapter.setNewData(voteInfo.getPosition());
        positionAdapter.setType(voteInfo.getStatus());
        positionAdapter.setEndTime(voteInfo.getEtime());
        tvGotoVoteStartTime.setText("开始时间:" + voteInfo.getStime());
        tvGotoVoteEndTime.setText("结束时间:" + voteInfo.getEtime());
        tvGotoVoteCanVotePeople.setText(voteInfo.getVoteUserNum() + "人可投");
        tvGotoVoteVoteedPeople.setText(voteInfo.getVoteParticipationUserNumSum() + "人已投");
        updateButtonStates();
    }

    /**
     * Confirming dismisses the dialog, shows the progress dialog and asks the presenter to end the
     * vote for this vote id and the current user id. Cancelling only dismisses it.
     */
    private void showEndVoteDialog() {
        View root = View.inflate(this, R.layout.dialog_end_vote, null);
        TextView tvDialogConfirm = root.findViewById(R.id.tv_dialog_confirm_end);
        TextView tvDialogCancel = root.findViewById(R.id.tv_dialog_cancel_vote);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_dialog_confirm_end:
                        endVoteDialog.dismiss();
                        showDialog();
                        mPresenter.endVote(voteInfo.getId(),getID());
                        break;
                    case R.id.tv_dialog_cancel_vote:
                        endVoteDialog.dismiss();
                        break;
                }

            }
        };
        tvDialogConfirm.setOnClickListener(listener);
        tvDialogCancel.setOnClickListener(listener);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(root);
        endVoteDialog = builder.show();
    }

    /**
     * Reads the static currentVillageData of VillageCommunityManagerActivity, which must already
     * be set, to open the organization structure screen for the same community.
     */
    public void onChangeSuccess() {
        showToast("完成换届！");
        Intent intent = new Intent(this, VillageCommunityOrganizationStructureActivity.class);
        intent.putExtra("communityId", VillageCommunityManagerActivity.currentVillageData.getId());
        intent.putExtra("communityName", VillageCommunityManagerActivity.currentVillageData.getCommunityName());
        intent.putExtra("type", VillageCommunityManagerActivity.currentVillageData.getType());
        startActivity(intent);
        finish();
    }

    /**
     * Set only once a non-empty member list arrives, so an empty or null response makes the next
     * vote click request the members again.
     */
    private boolean hasDelegeUsers = false;
    private List<VoteHousememberBean.DataBean> delegeUsers = new ArrayList<>();

    /**
     * A null or empty member list does nothing, so no delegate dialog appears and the progress
     * dialog shown before the request is not dismissed here.
     */
    public void onDelegeUsersLoaded(List<VoteHousememberBean.DataBean> houseMembers, List<GotoVoteBean> gotoVoteBeans) {
        if (null != houseMembers && houseMembers.size() > 0) {
            hasDelegeUsers = true;
            delegeUsers.clear();
            delegeUsers.addAll(houseMembers);
            showDelegeSelectDialog(delegeUsers, gotoVoteBeans);
        }
    }

    /**
     * Number of delegate passes already saved. It is compared with the user's getIsVote() value,
     * and onBackPressed asks for confirmation when it is above zero.
     */
    private int delegeRoundCount = 0;


    private VoteHousememberBean.DataBean selectedDelegeUser;
    private int delegeUserId;
    private AlertDialog delegeDialog;

    /**
     * The chosen delegate is reset each time the dialog opens, so a choice from a previous pass
     * cannot be reused by accident.
     */
    private void showDelegeSelectDialog(List<VoteHousememberBean.DataBean> houseMembers, List<GotoVoteBean> gotoVoteBeans) {
        delegeUserId = 0;
        View root = View.inflate(this, R.layout.dialog_vote_select_delege_user, null);
        TextView tvGotoVote = root.findViewById(R.id.tv_goto_vote);
        RecyclerView rvPeople = root.findViewById(R.id.rv_delege_users);
        VoteHouseMemberAdapter houseMemberAdapter = new VoteHouseMemberAdapter(R.layout.item_select_position_vote_people, houseMembers, this);
        rvPeople.setAdapter(houseMemberAdapter);
        rvPeople.setLayoutManager(new LinearLayoutManager(this));
        ImageView ivClose = root.findViewById(R.id.iv_close);
        // Single choice: every member is cleared before the tapped one is marked, and its userId
        // becomes the delegate.
        houseMemberAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (VoteHousememberBean.DataBean data : houseMemberAdapter.getData()) {
                    data.isSelect = false;
                }
                selectedDelegeUser = houseMemberAdapter.getItem(position);
                selectedDelegeUser.isSelect = true;
                delegeUserId = selectedDelegeUser.userId;
                houseMemberAdapter.notifyDataSetChanged();
            }
        });
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.iv_close:
                        delegeDialog.dismiss();
                        break;
                    case R.id.tv_goto_vote:
                        // Confirming requires a chosen delegate. Each ballot of this pass is
                        // stamped with the delegate as voter and the current user as operator.
                        if (delegeUserId != 0) {
                            for (GotoVoteBean data : gotoVoteBeans) {
                                    data.setUserId(delegeUserId);
                                    data.setOperationUserId(getID());
                            }
                            // 还有剩余代理次数时，保存本次选择并清空列表，继续下一次投票
                            if(delegeRoundCount < voteInfo.getUser().getIsVote() - 1){
                                delegeRoundCount++;
                                GotoVoteActivity.this.gotoVoteBeans.addAll(gotoVoteBeans);
                                // Every position is reset to status 1 with selectors shown and
                                // cleared, so the next delegate's choices start from scratch.
                                for(VoteInfoBean.DataBean.Position position : positionAdapter.getData()){
                                    position.setStatus(1);
                                    for(VoteInfoBean.DataBean.Position.Position_user positionUser : position.getPosition_user()){
                                        positionUser.setShowSelect(true);
                                        positionUser.setSelect(false);
                                    }
                                }
                                positionAdapter.notifyDataSetChanged();
                                delegeDialog.dismiss();
                                showToast("您还有" + (voteInfo.getUser().getIsVote() - delegeRoundCount) + "次投票，请继续投票！");
                                // The delegate just used is removed from the cached list, so the
                                // next dialog built from delegeUsers no longer offers them.
                                delegeUsers.remove(selectedDelegeUser);
                            }else{
                                // Saved passes and the current one are sent in a single request.
                                // The dialog stays open until onVoteSuccess dismisses it.
                                List<GotoVoteBean> allBeans = new ArrayList<>(GotoVoteActivity.this.gotoVoteBeans);
                                allBeans.addAll(gotoVoteBeans);
                                showDialog();
                                mPresenter.gotoVote(new Gson().toJson(allBeans));
                            }
                        } else {
                            showToast("请选择代理投票用户");
                        }
                        break;
                }

            }
        };
        tvGotoVote.setOnClickListener(listener);
        ivClose.setOnClickListener(listener);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(root);
        delegeDialog = builder.show();
    }

    @Override
    public void onBackPressed() {
        // In proxy mode, once at least one pass is saved, leaving asks for confirmation. The saved
        // ballots exist only in memory and are dropped if the user leaves.
        if (voteInfo.getType() == 2) {
            if (delegeRoundCount != 0) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("您当前的投票未结束！是否退出投票？");
                builder.setPositiveButton("结束投票", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                });
                builder.setNegativeButton("继续投票", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();
            } else {
                finish();
            }
        } else
            finish();
    }
}
