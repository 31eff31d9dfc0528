/*
 * Shows a paged list of one village community's party members and lets the user open an add screen
 * or pick a date to change a member's status. initView wires pull-to-refresh, load-more and item
 * child clicks, and onResume, the refresh paths and load-more ask the presenter for a page. The
 * presenter's results come back through showPartyMembers and setRefreshing. pageNum, isLoadingMore
 * and the adapter's load-more flag are shared by these paths. A child click stores the row
 * position and the member's join time, then opens a date picker whose callback checks the date and
 * sends the change for that stored row.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.adapter.PartyMemberAdapter;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.PartyMemberBean;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;
import com.jalrevan.wellbeing.newfunction.presenter.VillageCommunityPartyMemberPresenter;
import com.jalrevan.wellbeing.newfunction.util.RefreshUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Describe: 村社组织 - 党员管理
 */
public class VillageCommunityPartyMemberActivity extends BaseActivity {

    @BindView(R.id.tv_back_topstyle)
    TextView tvBackTopstyle;
    @BindView(R.id.tv_title_topstyle)
    TextView tvTitleTopstyle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rv_party_member_list)
    RecyclerView rvPartyMemberList;

    private PartyMemberAdapter partyMemberAdapter;
    /**
     * communityId and checkStatus come from the launching Intent and are 0 when absent; pageNum is
     * the page last requested, counted from 1.
     */
    private int communityId, pageNum = 1, checkStatus;
    /**
     * True while a load-more request is pending, so showPartyMembers appends rather than replaces.
     */
    private boolean isLoadingMore;
    private TimePickerView timePickerView;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swiperefresh;
    /**
     * Row of the last child click; the picker callback reads the member's user id from this
     * position.
     */
    private int mSelectPosition;

    /**
     * Parses member join times, which must hold both date and time in this pattern.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Lower bound for the picked date; it keeps its previous value (0 at first) when parsing the
     * join time fails.
     */
    private long joinPartyTimeMillis;

    @Override
    protected BasePresenter bindPresenter() {
        return createPresenter();
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        tvBackTopstyle.setVisibility(View.VISIBLE);
        tvTitleTopstyle.setText("党员管理");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("添加");

        communityId = getIntent().getIntExtra("communityId", 0);
        checkStatus = getIntent().getIntExtra("checkStatus", 0);
        partyMemberAdapter = new PartyMemberAdapter(R.layout.item_party_member, null);
        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Emptying the list and disabling load more before fetching page 1 keeps the empty
                // list from triggering a load-more request meanwhile.
                partyMemberAdapter.setNewData(null);
                isLoadingMore = false;
                partyMemberAdapter.setEnableLoadMore(false);
                pageNum = 1;
                ((VillageCommunityPartyMemberPresenter) mPresenter).loadPartyMembers(communityId, pageNum);
            }
        });
        partyMemberAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The flag must be set before the request so the reply is appended; ++pageNum
                // raises the page first, so after page 1 the request is for page 2.
                isLoadingMore = true;
                ((VillageCommunityPartyMemberPresenter) mPresenter).loadPartyMembers(communityId, ++pageNum);
            }
        }, rvPartyMemberList);

        partyMemberAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                mSelectPosition = position;

                try {
                    // A join time in any other shape throws ParseException, which is swallowed, so
                    // the bound from the earlier selection stays in place.
                    joinPartyTimeMillis = dateFormat.parse(partyMemberAdapter.getItem(position).getJoinPartyTime()).getTime();
                } catch (ParseException e) {

                }


                //解除党员，转正
                if (view.getId() == R.id.iv_party_member_cancel) {
                    // Type 2 leads to setPartyMemberInfo in the picker callback and type 1 to
                    // setPartyMemberStatus.
                    showTimeSelect(2, "选择解除党员时间");
                } else if (view.getId() == R.id.iv_party_member_regular) {
                    showTimeSelect(1, "选择转正时间");
                }
            }
        });

        rvPartyMemberList.setAdapter(partyMemberAdapter);
        rvPartyMemberList.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected ArrayList<Object> cancelNetWork() {

        ArrayList<Object> objects = new ArrayList<>();
        objects.add(RequestType.GET_VILLAGE_PARTY_MEMBER);
        objects.add(RequestType.UPDATE_PARTY_MEMBER);
        return objects;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first show and on every return to this screen, such as back from the add screen,
        // so the list is fetched again from page 1.
        partyMemberAdapter.setNewData(null);
        isLoadingMore = false;
        partyMemberAdapter.setEnableLoadMore(false);
        pageNum = 1;
        ((VillageCommunityPartyMemberPresenter) mPresenter).loadPartyMembers(communityId, pageNum);
    }

    protected VillageCommunityPartyMemberPresenter createPresenter() {
        return new VillageCommunityPartyMemberPresenter();
    }

    @OnClick({R.id.tv_back_topstyle, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back_topstyle:
                finish();
                break;
            case R.id.tv_right:

                // When checkStatus is 5, a toast refuses the addition instead of opening the add
                // screen.
                if (checkStatus != 5) {
                    Intent intent = new Intent(this, AddVillageCommunityPartyMemberActivity.class);
                    intent.putExtra("communityId", communityId);
                    startActivity(intent);
                } else {
                    showToast("此村社已撤并！不能添加");
                }
                break;
        }
    }

    private void showTimeSelect(final int type, String title) {

        // The picker opens on today; startDate and endDate limit how far it scrolls, and Calendar
        // counts months from 0.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2013, 0, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2029, 11, 28);
        // The callback rejects a date later than now or earlier than the join time with a toast;
        // only a date in between shows the dialog and sends the request with the day from
        // getTimes.
        timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                //选中事件回调

                if (date.getTime() > System.currentTimeMillis()) {
                    showToast("不能超过当前时间！");
                } else if (date.getTime() < joinPartyTimeMillis) {
                    showToast("不能小于入党时间时间！");
                } else {

                    showDialog();
                    if (type == 1) {
                        ((VillageCommunityPartyMemberPresenter) mPresenter).setPartyMemberStatus(2, partyMemberAdapter.getItem(mSelectPosition).getUserId(), getTimes(date));
                    } else {
                        ((VillageCommunityPartyMemberPresenter) mPresenter).setPartyMemberInfo(0, partyMemberAdapter.getItem(mSelectPosition).getUserId(), getTimes(date));
                    }
                }

            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setTitleSize(20)
                .setTitleText(title)//标题
                .setOutSideCancelable(false)
                .isCyclic(true)
                .setTitleColor(getResources().getColor(R.color.black4))
                .setSubmitColor(getResources().getColor(R.color.base_color))
                .setCancelColor(getResources().getColor(R.color.base_color))
                .setTextColorCenter(getResources().getColor(R.color.base_color))
                .setTextColorOut(getResources().getColor(R.color.black4))
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .isDialog(false)
                .build();
        timePickerView.show();
    }




    /**
     * Keeps only the day: a picked date with any time of day becomes a yyyy-MM-dd string.
     */
    private String getTimes(Date date) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    /**
     * Both null and an empty list end paging. A non-empty page is appended during load-more and
     * otherwise replaces the list, and load-more is then enabled again. Example: page 1 replaces
     * the list, scrolling to the end requests page 2, and page 2 is appended.
     */
    public void showPartyMembers(List<PartyMemberBean.DataBean> dataBeans) {
        if (dataBeans == null) {
            partyMemberAdapter.loadMoreEnd();
        } else if (dataBeans.size() > 0) {
            if (isLoadingMore) {
                partyMemberAdapter.addData(dataBeans);
                partyMemberAdapter.loadMoreComplete();
            } else {
                partyMemberAdapter.setNewData(dataBeans);
            }
            partyMemberAdapter.setEnableLoadMore(true);
        } else {
            partyMemberAdapter.loadMoreEnd();
        }
    }

    /**
     * Does nothing when the view is not bound; true starts the animation through RefreshUtils, and
     * false stops it.
     */
    public void setRefreshing(boolean isResresh) {
        if (swiperefresh != null) {
            if (isResresh) {
                RefreshUtils.startRefreshAnimation(swiperefresh);
            } else {
                swiperefresh.setRefreshing(false);
            }
        }
    }

    /**
     * Clears the adapter's list in place and refetches page 1 with load-more off. isLoadingMore is
     * not reset, but appending to the now-empty list yields the same rows as replacing it.
     */
    public void refreshData() {
        partyMemberAdapter.getData().clear();
        partyMemberAdapter.notifyDataSetChanged();
        pageNum = 1;
        partyMemberAdapter.setEnableLoadMore(false);
        ((VillageCommunityPartyMemberPresenter) mPresenter).loadPartyMembers(communityId, pageNum);
    }

    /**
     * Performs the same steps as refreshData.
     */
    public void reloadData() {
        partyMemberAdapter.getData().clear();
        partyMemberAdapter.notifyDataSetChanged();
        pageNum = 1;
        partyMemberAdapter.setEnableLoadMore(false);
        ((VillageCommunityPartyMemberPresenter) mPresenter).loadPartyMembers(communityId, pageNum);
    }

    /**
     * Supplies this screen's layout resource to the base class.
     */
    @Override
    protected int setupView() {

        return R.layout.activity_village_community_party_member;
    }
}
