/*
 * Lets the user pick members of a community and returns their ids to the caller. The caller passes
 * the community id, a group number, an isGroup switch and the ids that may not be chosen. The
 * screen asks the presenter for all members on open and on swipe-refresh, and setMembers filters
 * out excluded members before showing the rest. Tapping a row marks it selected, and the set view
 * packs the selected ids into an int array under mMemberId and finishes with RESULT_CODE.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.adapter.MemberAllOfVillageAdapter;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.VillageCommunityMemberAllOfBean;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;
import com.jalrevan.wellbeing.newfunction.presenter.VillageMemberPresenter;
import com.jalrevan.wellbeing.newfunction.util.RefreshUtils;

import java.util.ArrayList;
import java.util.List;

public class MemberAllOfVillageActivity extends BaseActivity {

    @BindView(R.id.tv_back_topstyle)
    TextView tvBackTopstyle;
    @BindView(R.id.tv_title_topstyle)
    TextView tvTitleTopstyle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rv_users)
    RecyclerView rvUsers;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swiperefresh;
    private MemberAllOfVillageAdapter memberAdapter;
    private int communityId;
    private String groupTowerNum;
    private int groupNum;
    /**
     * Filled only when the set view is pressed with at least one row selected.
     */
    private int[] selectedIds;
    /**
     * Result code the screen finishes with when the set view is pressed.
     */
    public static int RESULT_CODE = 1000;
    /**
     * User ids that must not appear in the list. Replaced by the caller's noCanSelectUserIds
     * extra.
     */
    private ArrayList<Integer> noSelectIds = new ArrayList<Integer>();
    /**
     * A value of 1 turns on the group filter in setMembers.
     */
    private int isGroup;
    private int type;


    @Override
    protected BasePresenter bindPresenter() {
        return newPresenter();
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        tvBackTopstyle.setVisibility(View.VISIBLE);
        tvTitleTopstyle.setText("选择成员");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("设置");
        communityId = getIntent().getIntExtra("communityId", 0);
        groupNum = getIntent().getIntExtra("groupNum", 0);
        isGroup = getIntent().getIntExtra("isGroup", 0);
        groupTowerNum = getIntent().getStringExtra("groupTowerNum");
        // The caller is expected to pass this list. Its first id is only logged.
        noSelectIds = getIntent().getIntegerArrayListExtra("noCanSelectUserIds");
        if (noSelectIds.size() != 0) {
            Log.i("noCanSelectUserIds", "" + String.valueOf(noSelectIds.get(0)));
        }


        // Starts with no rows; setMembers supplies them.
        memberAdapter = new MemberAllOfVillageAdapter(R.layout.item_addretailinvestormember, null);
        rvUsers.setAdapter(memberAdapter);
        rvUsers.setLayoutManager(new LinearLayoutManager(this));
        memberAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                VillageCommunityMemberAllOfBean.DataBean dataBean = memberAdapter.getItem(position);
                // Selection only turns on here, so tapping a selected row again leaves it
                // selected.
                dataBean.isselect = true;
                memberAdapter.notifyItemChanged(position);


            }
        });

        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull reloads the whole member list for the same community.
                showDialog();
                ((VillageMemberPresenter) mPresenter).getVillageMembers(communityId);
            }
        });

        showDialog();
        ((VillageMemberPresenter) mPresenter).getVillageMembers(communityId);
    }

    @Override
    protected int setupView() {
        return R.layout.activity_memberallofvillage;
    }

    @Override
    protected ArrayList<Object> cancelNetWork() {
        ArrayList flag = new ArrayList<>();
        flag.add(RequestType.GET_VILLAGE_ALLMEMBERS);

        return flag;
    }

    protected VillageMemberPresenter newPresenter() {
        return new VillageMemberPresenter();
    }


    @OnClick({R.id.tv_back_topstyle, R.id.tv_right})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_back_topstyle:
                finish();
                break;
            case R.id.tv_right:
                // Two passes: the first counts selected rows to size the array, the second copies
                // their ids in list order. If only the second and third rows are selected, count
                // is 2 and selectedIds holds those two ids.
                int count = 0, j = 0;
                for (VillageCommunityMemberAllOfBean.DataBean dataBean : memberAdapter.getData()) {
                    if (dataBean.isselect) {
                        count++;
                    }
                }

                if (count > 0) {
                    selectedIds = new int[count];
                    for (VillageCommunityMemberAllOfBean.DataBean dataBean : memberAdapter.getData()) {

                        if (dataBean.isselect) {
                            selectedIds[j] = dataBean.id;
                            j++;
                        }
                    }
                } else {
                    // With nothing selected, the screen stays open and sets no result.
                    showToast("未选择成员!");
                    return;
                }

                if (selectedIds != null) {
                    Intent intent = new Intent();
                    intent.putExtra("mMemberId", selectedIds);
                    setResult(RESULT_CODE, intent);
                    finish();
                } else {
                    setResult(RESULT_CODE);
                    finish();
                }
                break;
        }
    }

    public void setMembers(List<VillageCommunityMemberAllOfBean.DataBean> data) {

        // Collects the rows to hide, then removes them from the given list itself, so the caller's
        // list is changed.
        List<VillageCommunityMemberAllOfBean.DataBean> show = new ArrayList<>();
        for (VillageCommunityMemberAllOfBean.DataBean dataBean : data) {
            // With isGroup 1, members of any other group are hidden.
            if (isGroup == 1) {
                if (dataBean.groupNum != groupNum) {
                    show.add(dataBean);
                }
            }

        }
        for (VillageCommunityMemberAllOfBean.DataBean dataBean : data) {
            // Members whose userId appears in noSelectIds are hidden too. A row matched by both
            // rules is collected twice, which removeAll handles.
            for (Integer ids : noSelectIds) {
                if (dataBean.userId == ids) {
                    show.add(dataBean);
                }
            }

        }

        // Example: with groupNum 2 and isGroup 1, take rows in groups 2, 3 and 2, where the first
        // row's userId is excluded. The second row goes by group and the first by id, so only the
        // third row is shown.
        data.removeAll(show);

        memberAdapter.setNewData(data);
        memberAdapter.notifyDataSetChanged();
    }


    /**
     * The null check covers calls that arrive after the views are unbound. true starts the refresh
     * animation and false stops it.
     */
    public void setRefreshing(boolean refresh) {
        if (swiperefresh != null) {
            if (refresh) {
                RefreshUtils.startRefreshAnimation(swiperefresh);
            } else {
                swiperefresh.setRefreshing(false);
            }
        }
    }
}
