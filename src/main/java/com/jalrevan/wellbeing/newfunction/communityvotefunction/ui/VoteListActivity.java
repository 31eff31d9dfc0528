/*
 * Shows a paged, pull-to-refresh list of community votes and runs the dialog chain that starts a
 * new vote. initView reads the launch extras and wires the list; every onResume and every pull
 * reloads page 1, while scrolling to the end asks for the next page through the same presenter
 * call, and showVoteList decides whether a page replaces or extends the rows. When type is 1, the
 * right header button requests position types. The wheel dialog's confirm requests them again for
 * the chosen position, then a multi-select group dialog, a position dialog and a people-number
 * dialog lead to AddVoteActivity. positionId, isGroupLeader, isCommittee and allSelected are
 * fields the dialogs share, so each step reads what the previous step set.
 */
package com.jalrevan.wellbeing.newfunction.communityvotefunction.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.activity.VillageCommunityManagerActivity;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.VoteInfoBean;
import com.jalrevan.wellbeing.newfunction.bean.VotePositiontTypeBean;
import com.jalrevan.wellbeing.newfunction.communityvotefunction.adapter.VoteInfoAdapter;
import com.jalrevan.wellbeing.newfunction.communityvotefunction.adapter.VotePositionNumberAdapter;
import com.jalrevan.wellbeing.newfunction.communityvotefunction.adapter.VotePositionTypeAdapter;
import com.jalrevan.wellbeing.newfunction.communityvotefunction.presenter.VoteListPresenter;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;
import com.jalrevan.wellbeing.newfunction.customview.wheelview.WheelView;
import com.jalrevan.wellbeing.newfunction.util.RefreshUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 村社选举投票列表
 */

public class VoteListActivity extends BaseActivity {

    /**
     * Bound by VoteListActivity_ViewBinding, which also sends clicks on this view and on tv_right
     * to onViewClicked.
     */
    @BindView(R.id.tv_back_topstyle)
    TextView tvBackTopstyle;
    @BindView(R.id.tv_title_topstyle)
    TextView tvTitleTopstyle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rv_vote_list)
    RecyclerView rvVoteList;

    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swiperefresh;
    /**
     * Placeholder for an empty list; initView shows it before any data arrives and showVoteList
     * toggles it after each result.
     */
    @BindView(R.id.rl_no_data)
    RelativeLayout rl_no_data;
    /**
     * True after a load-more request and false after a reload; showVoteList uses it to choose
     * between appending a page and replacing the rows.
     */
    private boolean isLoadingMore;

    private VoteInfoAdapter voteListAdapter;

    private int communityId;
    private int myGrant;
    /**
     * 1-based page counter: reloads set it to 1 and load-more pre-increments it, so the first
     * load-more after a reload asks for page 2.
     */
    private int pageNum;
    private int pageSize = 5;
    /**
     * A value of 5 blocks the right header button from starting the vote creation flow.
     */
    private int checkStatus;
    /**
     * Static, so every instance shares it and each initView overwrites it; 1 turns the right
     * button into "添加" and the creation flow, any other value into the rules screen.
     */
    public static int mType;
    /**
     * When it is 3, the per-group positions built in showPositionVoteDialog are labelled with "楼"
     * instead of "组".
     */
    public static int communityType;
    /**
     * Number of groups; each group-leader position is copied once per group, so 0 yields no
     * entries at all.
     */
    private int groupNum = 0;
    private AlertDialog positionTypeDialog;
    /**
     * Chosen in the wheel dialog and later passed to AddVoteActivity along with isGroupLeader and
     * isCommittee.
     */
    private int positionId;
    private AlertDialog positionTypeGroupDialog;
    private AlertDialog positionVoteDialog;
    private int isGroupLeader;
    private AlertDialog peopleNumberDialog;
    private int selectedPositionIndex;
    /**
     * Whether select-all is on in the open multi-select dialog; it also decides which icon
     * tv_select_all shows.
     */
    private boolean allSelected;
    private int isCommittee;

    @Override
    protected int setupView() {
        return R.layout.activity_community_votelist;
    }

    @Override
    protected BasePresenter bindPresenter() {
        return createPresenter();
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        tvBackTopstyle.setVisibility(View.VISIBLE);
        tvTitleTopstyle.setText("投票");
        rl_no_data.setVisibility(View.VISIBLE);
        // Missing extras fall back to 0, so without checkStatus or type the screen shows the rules
        // button and allows creation.
        communityId = getIntent().getIntExtra("communityId", 0);
        groupNum = getIntent().getIntExtra("groupNum", 0);
        myGrant = getIntent().getIntExtra("myGrant", 0);
        mType = getIntent().getIntExtra("type", 0);
        communityType = getIntent().getIntExtra("communityType", 0);
        checkStatus = getIntent().getIntExtra("checkStatus", 0);
        tvRight.setVisibility(View.VISIBLE);
        if (mType == 1) {
            tvRight.setText("添加");
        } else {
            tvRight.setText("投票规则");
        }
        // The adapter starts with no data; rows appear only after the first showVoteList call.
        voteListAdapter = new VoteInfoAdapter(R.layout.item_vote, null, VoteListActivity.this);
        rvVoteList.setAdapter(voteListAdapter);
        rvVoteList.setLayoutManager(new LinearLayoutManager(this));
        //下拉刷新
        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Load-more is turned off and the mode is set to replace, so a scroll-triggered
                // page can't append while page 1 reloads. The old rows are cleared first.
                voteListAdapter.setNewData(null);
                isLoadingMore = false;
                voteListAdapter.setEnableLoadMore(false);
                pageNum = 1;
                ((VoteListPresenter) mPresenter).loadVoteList(communityId, myGrant, pageNum, getID());
            }
        });
        //上拉加载下一页
        voteListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // pageNum is incremented before the call, so after page 1 this requests page 2,
                // then page 3, and so on.
                isLoadingMore = true;
                ((VoteListPresenter) mPresenter).loadVoteList(communityId, myGrant, ++pageNum, getID());

            }
        }, rvVoteList);
        voteListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_goto_vote:
                        // The item's clickType picks the target: the void-vote screen,
                        // AddVoteActivity with modify set to 1, or GotoVoteActivity for any other
                        // value.
                        if (voteListAdapter.getItem(position).getClickType() == VoteInfoAdapter.clickTypeVoidVote) {
                            Intent intent = new Intent(VoteListActivity.this, VoteToVoidActivity.class);
                            intent.putExtra("voteId", voteListAdapter.getItem(position).getId());
                            intent.putExtra("communityId", communityId);
                            startActivity(intent);
                        } else if (voteListAdapter.getItem(position).getClickType() == VoteInfoAdapter.clickTypeModify) {
                            Intent intent = new Intent(VoteListActivity.this, AddVoteActivity.class);
                            intent.putExtra("voteInfo", voteListAdapter.getItem(position));
                            intent.putExtra("communityId", communityId);
                            intent.putExtra("modify", 1);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(VoteListActivity.this, GotoVoteActivity.class);
                            intent.putExtra("voteInfo", voteListAdapter.getItem(position));
                            intent.putExtra("communityId", communityId);
                            startActivity(intent);
                        }
                        break;
                }

            }
        });
        // Tapping the row body always opens GotoVoteActivity and passes only voteInfo.
        voteListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(VoteListActivity.this, GotoVoteActivity.class);
                intent.putExtra("voteInfo", voteListAdapter.getItem(position));
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to this screen reloads from page 1. This drops any appended pages and shows
        // changes made in the screens launched from here. The old rows are cleared first, so an
        // empty first page leaves none.
        voteListAdapter.setNewData(null);
        isLoadingMore = false;
        voteListAdapter.setEnableLoadMore(false);
        pageNum = 1;
        ((VoteListPresenter) mPresenter).loadVoteList(communityId, myGrant, pageNum, getID());
    }

    /**
     * Returns the request types this screen hands to the base class; only the vote-list request
     * appears, not the position-type requests.
     */
    @Override
    protected ArrayList<Object> cancelNetWork() {
        ArrayList<Object> arrayList = new ArrayList<>();
        arrayList.add(RequestType.GET_COMMUNITY_VOTELIST);
        return arrayList;
    }

    /**
     * bindPresenter returns this object, and every call site casts mPresenter back to
     * VoteListPresenter, so an override must return that type.
     */
    protected VoteListPresenter createPresenter() {
        return new VoteListPresenter();
    }

    /**
     * A null or empty page ends paging and leaves the current rows untouched; a reload has
     * already cleared them. A non-empty page is appended when it came from load-more, and
     * otherwise replaces the list.
     */
    public void showVoteList(List<VoteInfoBean.DataBean> voteInfoBeans) {
        if (voteInfoBeans == null) {
            voteListAdapter.loadMoreEnd();
        } else {
            if (voteInfoBeans.size() > 0) {
                if (isLoadingMore) {
                    voteListAdapter.addData(voteInfoBeans);
                    voteListAdapter.loadMoreComplete();
                } else {
                    voteListAdapter.setNewData(voteInfoBeans);
                }

                // Load-more is turned back on only after a non-empty page. If a reload returns 3
                // rows, they replace the list and load-more is enabled; if the next page is empty,
                // loadMoreEnd runs and the 3 rows stay.
                voteListAdapter.setEnableLoadMore(true);
            } else {
                voteListAdapter.loadMoreEnd();
            }
        }
        // The placeholder is hidden while rows are shown and shown again when the list is empty.
        if (voteListAdapter.getData().size() > 0) {
            rl_no_data.setVisibility(View.GONE);
        } else {
            rl_no_data.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.tv_back_topstyle, R.id.tv_right})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_right) {//新增投票/投票规则
            // checkStatus 5 blocks both branches, including the rules screen, and shows a toast
            // instead.
            if (checkStatus != 5) {
                if (mType == 1) {//发起投票
                    ((VoteListPresenter) mPresenter).loadVotePositionTypes(VillageCommunityManagerActivity.currentVillageData.getType(),0,0);
                } else {//查看投票规则
                    startActivity(new Intent(VoteListActivity.this, CommunityVoteRuleActivity.class));
                }
            } else {
                showToast("此村社已撤并！不能创建投票！");
            }
        } else {
            this.finish();
        }
    }

    /**
     * The names are added in the same order as list, so a wheel position maps straight back to a
     * list entry.
     */
    private void showPositionTypeDialog(final List<VotePositiontTypeBean.DataBean> list) {
        View view = View.inflate(this, R.layout.dialog_select_positiontype, null);
        TextView tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
        ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
        List<String> positionTypeList = new ArrayList<>();
        for (VotePositiontTypeBean.DataBean bean : list) {
            positionTypeList.add(bean.getName());
        }
        WheelView wv_position_list = (WheelView) view.findViewById(R.id.wv_position_type_list);
        wv_position_list.setItems(positionTypeList);
        wv_position_list.setSeletion(0);
        selectedPositionIndex = 0;
        // With an empty list the wheel has nothing to pick, and positionId, isGroupLeader and
        // isCommittee keep their earlier values.
        if (!list.isEmpty()) {
            positionId = list.get(0).getId();
            isGroupLeader = list.get(0).getIsGroupLeader();
            isCommittee = list.get(0).getIsCommittee();
        }
        wv_position_list.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                super.onSelected(selectedIndex, item);
                // The code treats the listener's index as one higher than the list index, so wheel
                // index 1 maps to list entry 0.
                selectedPositionIndex = selectedIndex - 1;
                // positionId, isGroupLeader and isCommittee start from the first entry when the
                // dialog is built and follow the wheel in this callback.
                positionId = list.get(selectedPositionIndex).getId();
                isGroupLeader = list.get(selectedPositionIndex).getIsGroupLeader();
                isCommittee = list.get(selectedPositionIndex).getIsCommittee();
            }
        });
        View.OnClickListener onclick = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.tv_confirm:
                        //按所选职位重新请求职位类型
                        showDialog();
                        ((VoteListPresenter) mPresenter).loadVotePositionTypes(VillageCommunityManagerActivity.currentVillageData.getType(), positionId, isGroupLeader);
                        // The dialog is closed only after the request is sent; positionTypeDialog
                        // is reassigned each time the dialog is built.
                        positionTypeDialog.dismiss();
                        break;
                    case R.id.iv_close:
                        positionTypeDialog.dismiss();
                        break;
                }
            }
        };
        tv_confirm.setOnClickListener(onclick);
        iv_close.setOnClickListener(onclick);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(view);
        positionTypeDialog = builder.show();
    }

    /**
     * Shows the given types in a 3-column grid for multiple selection. Choices are stored in each
     * bean's select flag, so they live on the list passed in. allSelected is reset on every open.
     */
    public void showPositionTypeGroupDialog(List<VotePositiontTypeBean.DataBean> list) {
        View view = View.inflate(this, R.layout.dialog_select_positiontypegroup, null);
        allSelected = false;
        TextView tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
        TextView tv_select_all = (TextView) view.findViewById(R.id.tv_select_all);
        RecyclerView rv_position_group_type = (RecyclerView) view.findViewById(R.id.rv_positiongouptype_all);
        VotePositionTypeAdapter positionAdapter = new VotePositionTypeAdapter(R.layout.item_select_position_vote_people, list, this);
        rv_position_group_type.setAdapter(positionAdapter);
        rv_position_group_type.setLayoutManager(new GridLayoutManager(this, 3));
        positionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clearing any row while select-all is on switches select-all off and resets its
                // icon; selecting rows one by one never switches it on.
                if (positionAdapter.getItem(position).isSelect()) {
                    if (allSelected) {
                        allSelected = false;
                        Drawable drawable = getResources().getDrawable(R.mipmap.no_select);
                        tv_select_all.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    }
                    positionAdapter.getItem(position).setSelect(false);
                } else {
                    positionAdapter.getItem(position).setSelect(true);
                }
                positionAdapter.notifyItemChanged(position);
            }
        });
        ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
        View.OnClickListener onclick = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.tv_confirm:
                        // The selected beans are collected in list order; at least one is required
                        // before the position dialog opens.
                        ArrayList<VotePositiontTypeBean.DataBean> dataBeans = new ArrayList<>();
                        for (VotePositiontTypeBean.DataBean bean : positionAdapter.getData()) {
                            if (bean.isSelect()) {
                                dataBeans.add(bean);
                            }
                        }
                        if (dataBeans.size() > 0) {
                            positionTypeGroupDialog.dismiss();
                            showPositionVoteDialog(dataBeans);
                        } else {
                            showToast("请选择要选举的职位类型!");
                        }
                        break;
                    case R.id.iv_close:
                        positionTypeGroupDialog.dismiss();
                        break;
                    case R.id.tv_select_all:
                        // The toggle sets every bean to the same state, then redraws the whole
                        // grid because every row may have changed.
                        if (allSelected) {
                            for (VotePositiontTypeBean.DataBean bean : positionAdapter.getData()) {
                                bean.setSelect(false);
                            }
                            allSelected = false;
                            Drawable drawable = getResources().getDrawable(R.mipmap.no_select);
                            tv_select_all.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

                        } else {
                            for (VotePositiontTypeBean.DataBean bean : positionAdapter.getData()) {
                                bean.setSelect(true);
                            }
                            allSelected = true;
                            Drawable drawable = getResources().getDrawable(R.mipmap.select);
                            tv_select_all.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                        }
                        positionAdapter.notifyDataSetChanged();
                        break;
                }
            }
        };
        tv_confirm.setOnClickListener(onclick);
        iv_close.setOnClickListener(onclick);
        tv_select_all.setOnClickListener(onclick);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(view);
        positionTypeGroupDialog = builder.show();
    }

    /**
     * Shows positions for multiple selection; when the type chosen in the wheel dialog is a group
     * leader, each position is first expanded into one entry per group.
     */
    public void showPositionVoteDialog(List<VotePositiontTypeBean.DataBean> list) {
        View view = View.inflate(this, R.layout.dialog_select_position_vote_people, null);
        allSelected = false;
        TextView tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
        TextView tv_select_all = (TextView) view.findViewById(R.id.tv_select_all);
        RecyclerView rv_position_people = (RecyclerView) view.findViewById(R.id.rv_position_all);
        if (isGroupLeader == 1) {//组长：每个组(楼)生成一个职位
            ArrayList<VotePositiontTypeBean.DataBean> leaders = new ArrayList<>();
            // Each copy keeps the position's id and gets group number i. With 2 positions and
            // groupNum 3 this yields 6 entries: "1组A", "2组A", "3组A", "1组B", "2组B", "3组B".
            for (VotePositiontTypeBean.DataBean leader : list) {
                int id = leader.getId();
                for (int i = 1; i <= groupNum; i++) {
                    VotePositiontTypeBean.DataBean leaderGroup = new VotePositiontTypeBean.DataBean();
                    leaderGroup.setGroupNum(i);
                    if (communityType == 3) {
                        leaderGroup.setName(i + "楼" + leader.getName());
                    } else {
                        leaderGroup.setName(i + "组" + leader.getName());
                    }
                    leaderGroup.setIsGroupLeader(1);
                    leaderGroup.setId(id);
                    leaders.add(leaderGroup);
                }
            }
            // The list is replaced in place, so the caller's list object now holds the per-group
            // entries.
            list.clear();
            list.addAll(leaders);
        }
        VotePositionTypeAdapter positionAdapter = new VotePositionTypeAdapter(R.layout.item_select_position_vote_people, list, this);
        rv_position_people.setAdapter(positionAdapter);
        rv_position_people.setLayoutManager(new GridLayoutManager(this, 3));
        positionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // allSelected is shared with the group dialog and is reset when this dialog
                // opens, so the first select-all tap here selects every entry.
                if (positionAdapter.getItem(position).isSelect()) {
                    if (allSelected) {
                        allSelected = false;
                        Drawable drawable = getResources().getDrawable(R.mipmap.no_select);
                        tv_select_all.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    }
                    positionAdapter.getItem(position).setSelect(false);
                } else {
                    positionAdapter.getItem(position).setSelect(true);
                }
                positionAdapter.notifyItemChanged(position);
            }
        });
        ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
        View.OnClickListener onclick = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.tv_confirm:
                        ArrayList<VotePositiontTypeBean.DataBean> dataBeans = new ArrayList<>();
                        for (VotePositiontTypeBean.DataBean bean : positionAdapter.getData()) {
                            if (bean.isSelect()) {
                                dataBeans.add(bean);
                            }
                        }
                        // Only the selected entries go on to the people-number dialog; selecting
                        // none shows a toast and keeps this dialog open.
                        if (dataBeans.size() > 0) {
                            positionVoteDialog.dismiss();
                            showPeopleNumberDialog(dataBeans);
                        } else {
                            showToast("请选择要选举的职位!");
                        }
                        break;
                    case R.id.iv_close:
                        positionVoteDialog.dismiss();
                        break;
                    case R.id.tv_select_all:
                        if (allSelected) {
                            for (VotePositiontTypeBean.DataBean bean : positionAdapter.getData()) {
                                bean.setSelect(false);
                            }
                            allSelected = false;
                            Drawable drawable = getResources().getDrawable(R.mipmap.no_select);
                            tv_select_all.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

                        } else {
                            for (VotePositiontTypeBean.DataBean bean : positionAdapter.getData()) {
                                bean.setSelect(true);
                            }
                            allSelected = true;
                            Drawable drawable = getResources().getDrawable(R.mipmap.select);
                            tv_select_all.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                        }
                        positionAdapter.notifyDataSetChanged();
                        break;
                }
            }
        };
        tv_confirm.setOnClickListener(onclick);
        iv_close.setOnClickListener(onclick);
        tv_select_all.setOnClickListener(onclick);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(view);
        positionVoteDialog = builder.show();
    }

    /**
     * Guarded because the bound view may be null; starting goes through RefreshUtils, while
     * stopping calls setRefreshing(false) directly.
     */
    public void setRefreshing(boolean b) {
        if (swiperefresh != null) {
            if (b) {
                RefreshUtils.startRefreshAnimation(swiperefresh);
            } else {
                swiperefresh.setRefreshing(false);
            }
        }
    }

    /**
     * Public entry point that opens the wheel dialog for the given position types.
     */
    public void showPositionTypeChoices(List<VotePositiontTypeBean.DataBean> list) {
        showPositionTypeDialog(list);
    }

    /**
     * Lists the chosen positions, one row each, and on confirm opens AddVoteActivity. The same
     * list object is the adapter's data and the intent extra, so any changes made to these beans
     * while the dialog is open are carried over.
     */
    private void showPeopleNumberDialog(final ArrayList<VotePositiontTypeBean.DataBean> positions) {
        View view = View.inflate(this, R.layout.dialog_select_position_people_number, null);
        TextView tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
        RecyclerView rv_position_people_number = (RecyclerView) view.findViewById(R.id.rv_people_number_all);
        VotePositionNumberAdapter numberAdapter = new VotePositionNumberAdapter(R.layout.item_select_position_people_number, positions, this);
        rv_position_people_number.setAdapter(numberAdapter);
        rv_position_people_number.setLayoutManager(new LinearLayoutManager(this));
        ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
        View.OnClickListener onclick = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.tv_confirm:
                        peopleNumberDialog.dismiss();
                        Intent intent = new Intent(VoteListActivity.this, AddVoteActivity.class);
                        // The parameter is declared as ArrayList so it can be put as a
                        // Serializable extra.
                        intent.putExtra("votePositions", positions);
                        intent.putExtra("communityId", communityId);
                        intent.putExtra("positionId", positionId);
                        intent.putExtra("isGroupLeader", isGroupLeader);
                        intent.putExtra("isCommittee", isCommittee);
                        startActivity(intent);
                        break;
                    case R.id.iv_close:
                        peopleNumberDialog.dismiss();
                        break;
                }
            }
        };
        tv_confirm.setOnClickListener(onclick);
        iv_close.setOnClickListener(onclick);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(view);
        peopleNumberDialog = builder.show();
    }
}
