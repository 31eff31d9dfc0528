/*
 * Lets the user pick members from a loaded list, then either submits each pick as an add-member
 * request or creates a household from the picks. initView reads the launch extras, asks the
 * presenter for the list, and in type 2 swaps the top-right button for tv_creathuose.
 * setMemberList fills the adapter, and row taps flip each item's isselect. A button click gathers
 * the selected user ids, except houseUserId, into selectedUserIds, which onAddMemberSubmitted
 * later checks against its running count. Every presenter call casts mPresenter to
 * VillageRetailInvestorsPresenter.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.adapter.RetailInvestorMemberAdapter;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.VillageRetailInvestorsMemberBean;
import com.jalrevan.wellbeing.newfunction.presenter.VillageRetailInvestorsPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists members of a community group for the user to pick from. With type 1, the default, the
 * picks are passed one by one to addMember. With type 2 the title changes, tv_right is hidden, and
 * tv_creathuose sends the picks to createHouseWithMembers.
 */
public class VillageRetailInvestorsActivity extends BaseActivity {

    @BindView(R.id.tv_back_topstyle)
    TextView tvBackTopstyle;
    @BindView(R.id.tv_title_topstyle)
    TextView tvTitleTopstyle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rv_village_retail_investors)
    RecyclerView rvVillageRetailInvestors;
    @BindView(R.id.tv_creathuose)
    TextView tvCreathuose;
    /**
     * Starts with no rows. setMemberList supplies them, and each button click walks its getData()
     * to find the picks.
     */
    private RetailInvestorMemberAdapter memberAdapter;
    private int groupNum;
    /**
     * Defaults to the empty string so that the equals test in initView works when the extra is
     * missing.
     */
    private String groupTowerNum = "";
    /**
     * Rebuilt on every button click, and onAddMemberSubmitted reads its length, so it must be set
     * before that method is called.
     */
    private int[] selectedUserIds;
    /**
     * Counts add-member results. It is never cleared, and finishing requires it to equal
     * selectedUserIds.length exactly.
     */
    private int addedCount;
    /**
     * Is 1 unless the type extra says otherwise, and only the value 2 changes behavior anywhere in
     * this class.
     */
    private int mType;
    /**
     * This user id is left out of every collected pick list, and in type 2 it is also removed from
     * the loaded rows.
     */
    private int houseUserId;
    /**
     * Set from the communityId extra, then overwritten in type 1 by each tapped row's communityId.
     */
    private int communityId;
    private int houseId;

    /**
     * bindPresenter returns this object, and the mPresenter casts below assume this type.
     */
    protected VillageRetailInvestorsPresenter createPresenter() {
        return new VillageRetailInvestorsPresenter();
    }

    @Override
    protected int setupView() {
        return R.layout.activity_villageretailinvestors;
    }

    @Override
    protected ArrayList<Object> cancelNetWork() {
        return null;
    }

    @Override
    protected BasePresenter bindPresenter() {
        return createPresenter();
    }

    @Override
    protected void initView() {
        // Must run before any bound field is used below, or those fields are still null.
        ButterKnife.bind(this);
        tvBackTopstyle.setVisibility(View.VISIBLE);
        tvTitleTopstyle.setText("添加成员");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("添加");
        // Created with no rows, so the list appears only once setMemberList supplies data.
        memberAdapter = new RetailInvestorMemberAdapter(R.layout.item_addretailinvestormember, null);
        rvVillageRetailInvestors.setAdapter(memberAdapter);
        rvVillageRetailInvestors.setLayoutManager(new LinearLayoutManager(this));
        // Both modes flip isselect on the tapped row. They differ only in what they redraw, and in
        // type 1 overwriting communityId.
        memberAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mType == 2) {
                    VillageRetailInvestorsMemberBean.DataBean item = memberAdapter.getItem(position);
                    if (item.isselect) {
                        item.isselect = false;
                    } else {
                        item.isselect = true;
                    }
                    // In type 2, only the tapped row is redrawn.
                    memberAdapter.notifyItemChanged(position);
                } else {
                    VillageRetailInvestorsMemberBean.DataBean item = memberAdapter.getItem(position);
                    if (item.isselect) {
                        item.isselect = false;
                    } else {
                        item.isselect = true;
                    }
                    // Type 1 redraws the whole list and copies the tapped row's communityId. A
                    // later addMember call therefore uses the last tapped row's community, even if
                    // that row was deselected afterwards.
                    memberAdapter.notifyDataSetChanged();
                    communityId = item.communityId;
                }
            }
        });

        // Every extra defaults to 0, except type, which defaults to 1.
        communityId = getIntent().getIntExtra("communityId", 0);
        mType = getIntent().getIntExtra("type", 1);
        groupNum = getIntent().getIntExtra("groupNum", 0);
        houseId = getIntent().getIntExtra("houseId", 0);
        houseUserId = getIntent().getIntExtra("houseUserId", 0);
        String towerExtra = getIntent().getStringExtra("groupTowerNum");
        if (towerExtra != null) {
            groupTowerNum = towerExtra;
        }
        // An empty tower string loads in mode 1 with "", and any other string loads in mode 2 with
        // that string.
        if (groupTowerNum.equals("")) {
            ((VillageRetailInvestorsPresenter) mPresenter).loadInvestorMembers("", communityId, groupNum, 1);
        } else {
            // Re-reads the same extra, which is non-null here because groupTowerNum was replaced
            // by it above.
            groupTowerNum = getIntent().getStringExtra("groupTowerNum");
            ((VillageRetailInvestorsPresenter) mPresenter).loadInvestorMembers(groupTowerNum, communityId, groupNum, 2);
        }
        // Runs after the earlier setup, so type 2 overrides the title and right-button visibility
        // that were set at the top.
        if (mType==2){
            tvTitleTopstyle.setText("选择户成员");
            tvRight.setVisibility(View.GONE);
            tvCreathuose.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.tv_back_topstyle, R.id.tv_right,R.id.tv_creathuose})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back_topstyle:
                finish();
                break;
            case R.id.tv_creathuose:
                if (mType==2){
                    // Works in two passes: the first counts qualifying picks so the array can be
                    // sized exactly, and the second fills it. Example: users 5 and 7 selected,
                    // user 9 not, and houseUserId 7 give selectedCount 1 and selectedUserIds {5}.
                    int index = 0;
                    int selectedCount = 0;
                    for (VillageRetailInvestorsMemberBean.DataBean data : memberAdapter.getData()) {
                        if (data.isselect) {
                            if(houseUserId!=data.userId){
                                selectedCount++;
                            }
                        }
                    }
                    selectedUserIds = new int[selectedCount];
                    if (selectedCount > 0) {
                        for (VillageRetailInvestorsMemberBean.DataBean data : memberAdapter.getData()) {
                            if (data.isselect) {
                                if(houseUserId!=data.userId){
                                    selectedUserIds[index] = data.userId;
                                    index++;
                                }
                            }
                        }
                    }
                    // An empty array means nothing besides the house user was picked, so no
                    // request is sent.
                    if (selectedUserIds == null || selectedUserIds.length == 0) {
                        showToast("未选择成员！");
                    } else {
                        // The loading dialog goes up before the single create request.
                        // onCreateHouseSuccess finishes the activity, while onCreateHouseFailed
                        // does not.
                        showDialog();
                        ((VillageRetailInvestorsPresenter) mPresenter).createHouseWithMembers(houseUserId,communityId,selectedUserIds);

                    }
                }
                break;
            case R.id.tv_right:
                // Uses the same two-pass collection as tv_creathuose, but this branch runs in
                // either type.
                int index = 0;
                int selectedCount = 0;
                for (VillageRetailInvestorsMemberBean.DataBean data : memberAdapter.getData()) {
                    if (data.isselect) {
                        if(houseUserId!=data.userId){
                            selectedCount++;
                        }
                    }
                }
                selectedUserIds = new int[selectedCount];
                if (selectedCount > 0) {
                    for (VillageRetailInvestorsMemberBean.DataBean data : memberAdapter.getData()) {
                        if (data.isselect) {
                            if(houseUserId!=data.userId){
                                selectedUserIds[index] = data.userId;
                                index++;
                            }
                        }
                    }
                }
                if (selectedUserIds == null || selectedUserIds.length == 0) {
                    showToast("未选择成员！");
                } else {
                    // The loading dialog is shown before the confirmation prompt appears.
                    showDialog();

                    AlertDialog.Builder builder=new AlertDialog.Builder(this);
                    builder.setMessage("邀请这些用户加入你的户吗？");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            showDialog();
                            // Sends one addMember request per picked user. Each call carries the
                            // same community, group, tower and house values and differs only in
                            // the user id. onAddMemberSubmitted counts calls, not users.
                            for (int i = 0; i < selectedUserIds.length; i++) {
                                ((VillageRetailInvestorsPresenter) mPresenter).addMember(communityId, groupNum, 6, getID(), groupTowerNum, houseId, selectedUserIds[i]);
                            }
                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Uses cancel rather than dismiss so that the cancel listener below
                            // runs.
                            dialog.cancel();
                        }
                    });
                    // Declining the prompt, by 取消 or by back, takes down the loading dialog shown before it.
                    builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            dismissDialog();
                        }
                    });
                    builder.show();
                }
                break;
        }
    }

    /**
     * In type 2 the list passed in is changed in place, so it must be modifiable. Only the first
     * row whose userId matches houseUserId is removed.
     */
    public void setMemberList(List<VillageRetailInvestorsMemberBean.DataBean> data) {
        if (mType==2){
            // the house owner is not offered as a selectable member
            int index=-1;
            for (int i = 0; i < data.size(); i++) { 
                if(data.get(i).userId==houseUserId){
                    index=i;
                    break;
                }
            }
            if (index != -1) {
                data.remove(index);
            }
        }
        memberAdapter.setNewData(data);
        memberAdapter.notifyDataSetChanged();
    }

    /**
     * Finishes on the call that brings the count to selectedUserIds.length. Example: with three
     * picks, the third call shows the success toast and closes the activity. The method reads
     * selectedUserIds, so it needs a button click to have set it first.
     */
    public void onAddMemberSubmitted() {
        addedCount++;
        if (selectedUserIds.length == addedCount) {
            showToast("添加成员申请提交成功！");
            finish();
        }
    }

    /**
     * Shows a toast only, and the activity stays open with its selections intact.
     */
    public void onCreateHouseFailed() {
        showToast("创建户失败！");
    }

    public void onCreateHouseSuccess() {
        showToast("创建户成功！");
        finish();
    }
}
