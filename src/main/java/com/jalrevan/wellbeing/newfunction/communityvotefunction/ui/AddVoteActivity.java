/*
 * Form screen that builds a vote: one row per position with its chosen candidates, a start and an
 * end time, and a voting method, then submits it through AddVotePresenter. initView reads the mode
 * from the intent extra "modify": mode 0 takes positions and settings straight from extras, while
 * modes 1 and 2 rebuild the positions from a VoteInfoBean. Candidate rows open
 * CatCandidateActivity or SelectCandidateActivity with the row index as request code, and
 * onActivityResult replaces that row's candidates with the returned list. On submit the times are
 * checked, each position with candidates becomes a CreateVoteBean serialized with Gson, and
 * modifyVote or addVote is called.
 */
package com.jalrevan.wellbeing.newfunction.communityvotefunction.ui;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.VoteInfoBean;
import com.jalrevan.wellbeing.newfunction.bean.VotePositiontTypeBean;
import com.jalrevan.wellbeing.newfunction.bean.parambean.CreateVoteBean;
import com.jalrevan.wellbeing.newfunction.bean.parambean.TempCandidateBean;
import com.jalrevan.wellbeing.newfunction.communityvotefunction.adapter.VoteTypeAdapter;
import com.jalrevan.wellbeing.newfunction.communityvotefunction.presenter.AddVotePresenter;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 添加投票, 创建投票
 *
 */

public class AddVoteActivity extends BaseActivity {

    @BindView(R.id.tv_back_topstyle)
    TextView tvBackTopstyle;
    @BindView(R.id.tv_title_topstyle)
    TextView tvTitleTopstyle;
    @BindView(R.id.ll_select_vote_type)
    LinearLayout llSelectVoteType;
    @BindView(R.id.rv_create_vote_people)
    RecyclerView rvCreateVotePeople;
    @BindView(R.id.tv_add_start_time)
    TextView tvAddStartTime;
    @BindView(R.id.iv_add_start_time_more)
    ImageView ivAddStartTimeMore;
    @BindView(R.id.tv_add_end_time)
    TextView tvAddEndTime;
    @BindView(R.id.iv_add_end_time_more)
    ImageView ivAddEndTimeMore;
    @BindView(R.id.btn_add_vote)
    Button btnAddVote;
    @BindView(R.id.rb_method_1)
    RadioButton rbMethod1;
    @BindView(R.id.rb_method_2)
    RadioButton rbMethod2;
    @BindView(R.id.rb_method_3)
    RadioButton rbMethod3;
    // 投票职位
    private ArrayList<VotePositiontTypeBean.DataBean> votePositions;
    // 创建的投票
    private List<CreateVoteBean> createVoteList = new ArrayList<>();
    /**
     * Binds votePositions directly; the adapter position of a row is also used as the request code
     * for the candidate screens it opens.
     */
    private VoteTypeAdapter candidateAdapter;
    private int communityId;
    /**
     * Only the values 1 and 3 are tested here: 1 is forwarded to SelectCandidateActivity, 3 forces
     * voting method 3 and hides the method selector.
     */
    private int isCommittee;
    // 是否是楼栋长投票 0不是 1 是
    private int isGroupLeader;
    //上一轮投票ID
    private int upRoundNumId;
    //第几轮
    private int roundNumber;
    // 投票的职位id
    private int positionId;
    // 是否是修改投票 0 不是 1 是 2开启下一轮投票
    private int modifyMode;
    // 修改数据
    private VoteInfoBean.DataBean voteInfo;
    // 当前职位已选的候选人
    private ArrayList<Integer> selectIds = new ArrayList<>();
    // 所有职位中已有的候选人
    private ArrayList<Integer> canNoSelectIds = new ArrayList<>();
    /**
     * Parses the two time labels on submit; it uses the same pattern as getTimes, so text written
     * by the picker parses back.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Last date confirmed in either picker, start or end; the end picker uses it as its opening
     * and earliest date.
     */
    private Date selectedDate;
    private TimePickerView timePickerView;

    @Override
    protected BasePresenter bindPresenter() {
        // Delegates to createPresenter so mPresenter is an AddVotePresenter, which the submit
        // branch casts it to.
        return createPresenter();
    }

    @Override
    protected ArrayList<Object> cancelNetWork() {
        // Hands BaseActivity a list holding only the request key RequestType.ADD_VOTE; presenters
        // in this package register their subscriptions under such keys.
        ArrayList<Object> arrayList = new ArrayList<>();
        arrayList.add(RequestType.ADD_VOTE);
        return arrayList;
    }

    protected AddVotePresenter createPresenter() {
        return new AddVotePresenter();
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        tvBackTopstyle.setVisibility(View.VISIBLE);
        tvTitleTopstyle.setText("添加投票");
        Intent intent = getIntent();
        //0:添加投票 1:修改投票 2:开启下一轮投票
        modifyMode = intent.getIntExtra("modify", 0);
        // Mode 2 overwrites this value with the community id stored in voteInfo.
        communityId = intent.getIntExtra("communityId", 0);
        // Mode 1 edits an existing vote. roundNumber is stored one lower because submit
        // sends it plus one, so round 3 becomes 2 here and is sent as 3 again.
        if (modifyMode == 1) {
            btnAddVote.setText("确认修改");
            voteInfo = (VoteInfoBean.DataBean) getIntent().getSerializableExtra("voteInfo");
            isCommittee = voteInfo.getIsCommittee();
            isGroupLeader = voteInfo.getIsGroupLeader();
            // Editing keeps the vote's own previous-round id, whereas mode 2 uses the vote's id so
            // the current vote becomes the previous round of the new one.
            upRoundNumId = voteInfo.getUpRoundNumId();
            roundNumber = voteInfo.getRoundNum() - 1;
            positionId = voteInfo.getPositionId();
            votePositions = new ArrayList<>();
            // Converts each stored position into the adapter's row type: positionId becomes id,
            // towerNum becomes groupTowerNum, each position user becomes a TempCandidateBean, and
            // candidateNum becomes the minimum candidate count checked on submit.
            for (VoteInfoBean.DataBean.Position data :
                    voteInfo.getPosition()) {
                VotePositiontTypeBean.DataBean data1 = new VotePositiontTypeBean.DataBean();
                data1.setIsGroupLeader(isGroupLeader);
                data1.setName(data.getName());
                data1.setGroupNum(data.getGroupNum());
                data1.setGroupTowerNum(data.getTowerNum());
                data1.setId(data.getPositionId());
                data1.setIsCommittee(isCommittee);
                List<TempCandidateBean> candidateBeans = new ArrayList<TempCandidateBean>();
                for (VoteInfoBean.DataBean.Position.Position_user data2 :
                        data.getPosition_user()) {
                    TempCandidateBean bean = new TempCandidateBean();
                    bean.setUserId(data2.getUserId());
                    bean.setUserPhoto(data2.getUserPhoto());
                    bean.setUsername(data2.getUserName());
                    bean.setGroupNum(data2.getGroupNum());
                    bean.setGroupTowerNum(data2.getGroupTowerNum());
                    candidateBeans.add(bean);
                }
                data1.addTempCandidates(candidateBeans);
                data1.setNumber(data.getCandidateNum());
                votePositions.add(data1);
            }
        } else if (modifyMode == 2) {
            btnAddVote.setText("开启下一轮投票");
            voteInfo = (VoteInfoBean.DataBean) getIntent().getSerializableExtra("voteInfo");
            isCommittee = voteInfo.getIsCommittee();
            isGroupLeader = voteInfo.getIsGroupLeader();
            upRoundNumId = voteInfo.getId();
            // Kept unchanged so submit's plus one yields the next round: round 2 stays 2 here and
            // is sent as 3.
            roundNumber = voteInfo.getRoundNum();
            positionId = voteInfo.getPositionId();
            communityId = voteInfo.getCommunityId();
            votePositions = new ArrayList<>();
            // Same conversion as in mode 1, so the next round starts with the previous round's
            // positions and candidates.
            for (VoteInfoBean.DataBean.Position data :
                    voteInfo.getPosition()) {
                VotePositiontTypeBean.DataBean data1 = new VotePositiontTypeBean.DataBean();
                data1.setIsGroupLeader(isGroupLeader);
                data1.setName(data.getName());
                data1.setGroupNum(data.getGroupNum());
                data1.setGroupTowerNum(data.getTowerNum());
                data1.setId(data.getPositionId());
                data1.setIsCommittee(isCommittee);
                List<TempCandidateBean> candidateBeans = new ArrayList<TempCandidateBean>();
                for (VoteInfoBean.DataBean.Position.Position_user data2 :
                        data.getPosition_user()) {
                    TempCandidateBean bean = new TempCandidateBean();
                    bean.setUserId(data2.getUserId());
                    bean.setUserPhoto(data2.getUserPhoto());
                    bean.setUsername(data2.getUserName());
                    bean.setGroupNum(data2.getGroupNum());
                    bean.setGroupTowerNum(data2.getGroupTowerNum());
                    candidateBeans.add(bean);
                }
                data1.addTempCandidates(candidateBeans);
                data1.setNumber(data.getCandidateNum());
                votePositions.add(data1);
            }
        } else {
            //0:添加投票
            votePositions = intent.getParcelableArrayListExtra("votePositions");
            isCommittee = intent.getIntExtra("isCommittee", 0);
            isGroupLeader = intent.getIntExtra("isGroupLeader", 0);
            upRoundNumId = intent.getIntExtra("upRoundNumId", 0);
            roundNumber = intent.getIntExtra("roundNumber", 0);
            positionId = intent.getIntExtra("positionId", 0);
        }

        // The adapter works on this same list, so the edits onActivityResult makes through getItem
        // are the data that submit iterates.
        candidateAdapter = new VoteTypeAdapter(R.layout.item_add_candidate, votePositions);
        rvCreateVotePeople.setAdapter(candidateAdapter);
        rvCreateVotePeople.setLayoutManager(new LinearLayoutManager(this));

        candidateAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // In mode 2 both the view and the add icons are ignored, so the next round keeps
                // exactly the candidates it was opened with.
                if (modifyMode == 2) {
                    return;
                }
                if (view.getId() == R.id.iv_candidate_cat) {
                    Intent intent = new Intent(AddVoteActivity.this, CatCandidateActivity.class);
                    VotePositiontTypeBean.DataBean dataBean = candidateAdapter.getItem(position);
                    ArrayList<TempCandidateBean> tempCandidateBeans = dataBean.getTempCandidateBeans();
                    intent.putParcelableArrayListExtra("tempCandidate", tempCandidateBeans);
                    // The row position is the request code; onActivityResult uses it to find which
                    // row to refill.
                    startActivityForResult(intent, position);
                } else if (view.getId() == R.id.iv_candidate_add) {
                    Intent intent = new Intent(AddVoteActivity.this, SelectCandidateActivity.class);
                    intent.putExtra("communityId", communityId);
                    // Group-leader votes forward this row's group and tower numbers as extras to
                    // the candidate picker.
                    if (isGroupLeader == 1) {
                        intent.putExtra("groupNum", candidateAdapter.getItem(position).getGroupNum());
                        intent.putExtra("groupTower", candidateAdapter.getItem(position).getGroupTowerNum());
                    }
                    if (isCommittee == 1) {
                        intent.putExtra("isCommittee", 1);
                    }
                    // canNoSelectIds gathers every user id from every row without duplicates, this
                    // row included, while selectIds holds only this row's ids. With row A {5,7}
                    // and row B {7,9}, opening B sends canNoSelectIds [5,7,9] and selectIds [7,9].
                    canNoSelectIds.clear();
                    for (VotePositiontTypeBean.DataBean dataBean : candidateAdapter.getData()) {
                        if (dataBean.getTempCandidateBeans() != null) {
                            for (TempCandidateBean candidateBean : dataBean.getTempCandidateBeans()) {
                                if (!containsCanNoSelectId(candidateBean.getUserId())) {
                                    canNoSelectIds.add(candidateBean.getUserId());
                                }
                            }
                        }
                    }
                    selectIds.clear();
                    if (candidateAdapter.getItem(position).getTempCandidateBeans() != null) {
                        for (TempCandidateBean candidateBean : candidateAdapter.getItem(position).getTempCandidateBeans()) {
                            if (!containsSelectId(candidateBean.getUserId())) {
                                selectIds.add(candidateBean.getUserId());
                            }
                        }
                    }
                    intent.putIntegerArrayListExtra("canNoSelectIds", canNoSelectIds);
                    intent.putIntegerArrayListExtra("selectIds", selectIds);
                    startActivityForResult(intent, position);
                }
            }
        });
        // A group-leader vote forces method 1 and a committee value of 3 forces method 3, each
        // hiding the selector; group leader is checked first. Otherwise the user picks the method.
        if (isGroupLeader == 1) {
            rbMethod1.setChecked(true);
            llSelectVoteType.setVisibility(View.GONE);
        } else if (isCommittee == 3) {
            rbMethod3.setChecked(true);
            llSelectVoteType.setVisibility(View.GONE);
        }
    }

    /**
     * Linear scan of canNoSelectIds; comparing an Integer with an int unboxes it, so values are
     * compared, not references.
     */
    private boolean containsCanNoSelectId(int userid) {
        boolean falg = false;
        for (Integer integer : canNoSelectIds) {
            if (integer == userid) {
                falg = true;
                break;
            }
        }
        return falg;
    }

    /**
     * Same value scan over selectIds, used to keep that list free of duplicates.
     */
    private boolean containsSelectId(int userid) {
        boolean falg = false;
        for (Integer integer : selectIds) {
            if (integer == userid) {
                falg = true;
                break;
            }
        }
        return falg;
    }

    @Override
    protected int setupView() {
        return R.layout.activity_add_vote;
    }

    /**
     * The creation list is cleared on success. This form finishes back to the vote list, which
     * reloads on resume.
     */
    public void onCreateVoteSuccess() {
        createVoteList.clear();
        showToast("创建成功");
        // 返回投票列表页
        finish();
    }

    @OnClick({R.id.tv_back_topstyle, R.id.iv_add_start_time_more, R.id.iv_add_end_time_more, R.id.tv_add_start_time, R.id.tv_add_end_time, R.id.btn_add_vote})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back_topstyle:
                finish();
                break;
            case R.id.iv_add_start_time_more:
                // The start picker always opens at the current moment, which is also the earliest
                // time it allows.
                showTimePicker("选择开始时间", tvAddStartTime, Calendar.getInstance());
                break;
            case R.id.tv_add_start_time:
                showTimePicker("选择开始时间", tvAddStartTime, Calendar.getInstance());
                break;
            case R.id.iv_add_end_time_more:
                // Once any date has been picked, the end picker opens at that date and allows
                // nothing before it; until then it starts at the current moment.
                Calendar calendar = Calendar.getInstance();
                if (selectedDate != null) {
                    calendar.setTime(selectedDate);
                }
                showTimePicker("选择结束时间", tvAddEndTime, calendar);
                break;
            case R.id.tv_add_end_time:
                Calendar calendar1 = Calendar.getInstance();
                if (selectedDate != null) {
                    calendar1.setTime(selectedDate);
                }
                showTimePicker("选择结束时间", tvAddEndTime, calendar1);
                break;
            case R.id.btn_add_vote:
                // Both labels must be filled before parsing; an empty label stops submission with
                // a toast.
                if (tvAddStartTime.getText().toString().trim().equals("")) {
                    showToast("请选择时间");
                    break;
                } else if (tvAddEndTime.getText().toString().trim().equals("")) {
                    showToast("请选择时间");
                    break;
                }
                try {
                    long start = dateFormat.parse(tvAddStartTime.getText().toString().trim()).getTime();
                    long end = dateFormat.parse(tvAddEndTime.getText().toString().trim()).getTime();
                    // Only a start later than the end is rejected; equal start and end times pass.
                    if (start > end) {
                        showToast("投票开始时间不能大于结束时间！");
                        break;
                    }
                } catch (ParseException e) {
                    showToast("投票时间选择异常！");
                    break;
                }
                // Rebuilt on every press, so nothing from an earlier aborted attempt stays in the
                // list.
                createVoteList.clear();
                for (VotePositiontTypeBean.DataBean positionType :
                        votePositions) {
                    // Any position with fewer candidates than its number aborts the whole submit
                    // with return, not break: a number of 3 with 2 chosen candidates shows the
                    // toast and sends nothing.
                    if (positionType.getTempCandidateBeans().size() < positionType.getNumber()) {
                        showToast(positionType.getName() + "职位候选人不能少于" + positionType.getNumber() + "位");
                        return;
                    }
                    if (positionType.getTempCandidateBeans().size() > 0) {
                        CreateVoteBean createVote = new CreateVoteBean();
                        createVote.setPositionId(positionType.getId());
                        createVote.setCandidateNum(positionType.getNumber());
                        // Joins candidate ids with commas and drops the trailing one: ids 12 and
                        // 15 give "12,15," and then "12,15".
                        String users = "";
                        for (TempCandidateBean candidate :
                                positionType.getTempCandidateBeans()) {
                            users += candidate.getUserId() + ",";
                        }
                        if (users.length() > 1) {
                            users = users.substring(0, users.length() - 1);
                        }
                        // Group and tower numbers are attached only for group-leader votes.
                        if (isGroupLeader == 1) {
                            // 楼栋长
                            createVote.setGroupNum(positionType.getGroupNum());
                            createVote.setTowerNum(positionType.getGroupTowerNum());
                        }
                        createVote.setCommunityVotePositionUsers(users);
                        createVoteList.add(createVote);
                    }
                }
                // Only positions with at least one candidate are sent; when none has any, a toast
                // asks for vote details.
                if (createVoteList.size() > 0) {
                    // Editing calls modifyVote with the vote's id and no method value. Modes 0 and
                    // 2 call addVote with method 1 or 2 from the radio buttons, and 3 when neither
                    // is checked. Both send roundNumber plus one.
                    if (modifyMode == 1) {
                        //修改
                        showDialog();
                        ((AddVotePresenter) mPresenter).modifyVote(getID(), tvAddStartTime.getText().toString().trim(), tvAddEndTime.getText().toString().trim(), new Gson().toJson(createVoteList),
                                isCommittee, isGroupLeader, upRoundNumId, roundNumber + 1, communityId, positionId, voteInfo.getId());
                        break;
                    }
                    //创建
                    showDialog();
                    ((AddVotePresenter) mPresenter).addVote(getID(), tvAddStartTime.getText().toString().trim(), tvAddEndTime.getText().toString().trim(), new Gson().toJson(createVoteList),
                            isCommittee, isGroupLeader, upRoundNumId, roundNumber + 1, communityId, positionId, rbMethod1.isChecked() ? 1 : rbMethod2.isChecked() ? 2 : 3);
                } else {
                    showToast("请填写投票信息");
                }
                break;
            default:
                break;
        }
    }

    /**
     * 选择开始或截止时间
     */
    private void showTimePicker(String title, TextView timeView, Calendar selectCalendar) {
        // The allowed range runs from selectCalendar to the same day ten years later.
        int year = selectCalendar.get(Calendar.YEAR);
        int month = selectCalendar.get(Calendar.MONTH);
        int day = selectCalendar.get(Calendar.DAY_OF_MONTH);
        Calendar endDate = Calendar.getInstance();
        endDate.set(year + 10, month, day);
        // The selected time is written to timeView, the start or the end label, and is also kept
        // as selectedDate.
        timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {
                selectedDate = date;
                timeView.setText(getTimes(date));
            }
        }).setType(new boolean[]{true, true, true, true, true, true,})
                .setCancelText("取消").setSubmitText("确定").setTitleSize(20).setTitleText(title)
                .setOutSideCancelable(false).isCyclic(true)
                .setTitleColor(getResources().getColor(R.color.black4))
                .setSubmitColor(getResources().getColor(R.color.base_color))
                .setCancelColor(getResources().getColor(R.color.base_color))
                .setTextColorCenter(getResources().getColor(R.color.base_color))
                .setTextColorOut(getResources().getColor(R.color.black4))
                .setTitleBgColor(Color.WHITE).setBgColor(Color.WHITE).setDate(selectCalendar)
                .setRangDate(selectCalendar, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false).isDialog(false)
                .build();
        timePickerView.show();
    }

    private String getTimes(Date date) {
        // Produces the same pattern dateFormat parses on submit; a new formatter is made on each
        // call.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no Intent leaves the row unchanged. resultCode is not checked, so any
        // returned Intent refills the row, whether it came from CatCandidateActivity or from
        // SelectCandidateActivity.
        if (data != null) {
            VotePositiontTypeBean.DataBean data1 = candidateAdapter.getItem(requestCode);
            // Clearing first makes the returned list replace the row's candidates instead of
            // adding to them; with request code 2, row 2 is refilled and then redrawn.
            data1.getTempCandidateBeans().clear();
            data1.addTempCandidates(data.getParcelableArrayListExtra("datas"));
            candidateAdapter.notifyItemChanged(requestCode);
        }
    }
}
