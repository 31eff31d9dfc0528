/*
 * Shows a paged list of the muted members of a group, with pull-to-refresh, load-more and unmuting
 * from each row. Views are bound with ButterKnife, and the list is a BaseQuickAdapter-based
 * BannedPeopleAdapter on a RecyclerView. The page and isLoadingMore fields are shared by the
 * refresh handler, the load-more handler, onResume and the response callback: the flag decides
 * whether a reply replaces or extends the list and whether a failure rolls the page back. Unmuting
 * is allowed only when the stored user id appears in GroupDetailsActivity.adminUserIds, and a row
 * is removed only after the server confirms.
 */
package com.jalrevan.wellbeing.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbJsonUtil;
import com.ab.util.AbSharedUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.bean.BaseBean;
import com.jalrevan.wellbeing.chatui.ui.GroupDetailsActivity;
import com.jalrevan.wellbeing.global.AppConstant;
import com.jalrevan.wellbeing.newfunction.adapter.BannedPeopleAdapter;
import com.jalrevan.wellbeing.newfunction.bean.GroupBanPeople;
import com.jalrevan.wellbeing.newfunction.util.RefreshUtils;

import java.util.ArrayList;

public class QunzuBanPeopleActivity extends Activity{
    /**
     * Public and static; each onCreate replaces it with the list from the launching intent.
     */
    public static ArrayList<String> superAdminUserIds = new ArrayList<>();

    private AbHttpUtil httpUtil;
    private BannedPeopleAdapter adapter;
    /**
     * isLoadingMore marks the request in flight as a load-more rather than a first page.
     * hasPermission is only ever set to true, so once granted it holds for the rest of this
     * activity's life.
     */
    private boolean isLoadingMore, hasPermission;
    @BindView(R.id.rv_ban_people)
    RecyclerView rvBanPeople;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swiperefresh;
    @BindView(R.id.tv_back_topstyle)
    TextView tvBackTopstyle;
    @BindView(R.id.tv_title_topstyle)
    TextView tvTitleTopstyle;
    //data
    private String groupId = "", groupName = "";
    /**
     * page starts at 1; load-more increments it before requesting, and a failed load-more
     * decrements it back.
     */
    private int mType = 1, page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qunzu_banpeople);
        // Binding must happen before any bound view is touched, e.g. the visibility call on the
        // next line.
        ButterKnife.bind(this);
        tvBackTopstyle.setVisibility(View.VISIBLE);
        httpUtil = AbHttpUtil.getInstance(this);
        httpUtil.setTimeout(10 * 1000);

        Bundle extras = getIntent().getExtras();
        groupId = extras.getString("GroupId");
        groupName = extras.getString("groupName");
        superAdminUserIds = extras.getStringArrayList("superAdminUserId");
        mType = extras.getInt("type", 1);
        tvTitleTopstyle.setText(groupName);

        // The adapter starts with no data; loadBannedPeople fills it once a reply arrives.
        adapter = new BannedPeopleAdapter(R.layout.item_ban_people, null);
        rvBanPeople.setAdapter(adapter);
        rvBanPeople.setLayoutManager(new LinearLayoutManager(this));
        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing the rows, resetting to page 1 and turning load-more off before
                // reloading means no load-more can fire while the first page is fetched; a
                // non-empty reply turns load-more back on.
                adapter.setNewData(null);
                page = 1;
                adapter.setEnableLoadMore(false);
                isLoadingMore = false;
                loadBannedPeople(groupId, page);
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                isLoadingMore = true;
                // Pre-increment: from page 1 this requests page 2, and a failure returns page to
                // 1.
                loadBannedPeople(groupId, ++page);
            }
        }, rvBanPeople);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_baned_is_ban:
                        // Each admin id string is parsed with Integer.parseInt and compared with
                        // the stored int "userId"; a non-numeric entry would throw
                        // NumberFormatException here.
                        for (String adminUserId : GroupDetailsActivity.adminUserIds) {
                            if (AbSharedUtil.getInt(QunzuBanPeopleActivity.this, "userId")
                                    == Integer.parseInt(adminUserId)) {
                                hasPermission = true;
                                break;
                            }
                        }
                        if (hasPermission) {
                            // The row's record id is sent as a string; the success handler later
                            // finds the row again by this id.
                            unmutePerson(QunzuBanPeopleActivity.this.adapter
                                    .getItem(position).getId() + "", position);

                        } else {
                            Toast.makeText(QunzuBanPeopleActivity.this, "您没有权限！", Toast.LENGTH_SHORT).show();
                        }
                        break;
                }
            }
        });
    }

    public void loadBannedPeople(String groupId, int page) {
        AbRequestParams params = new AbRequestParams();
        params.put("page", "" + page);
        params.put("groupId", groupId);
        // Fetched with GET, sending the page number and group id as query parameters.
        httpUtil.get(AppConstant.urlGetGroupUserMuteRecord, params, new AbStringHttpResponseListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(int i, String s) {
                GroupBanPeople bean = AbJsonUtil.fromJson(s, GroupBanPeople.class);
                if (bean.isStatus()) {
                    // An empty page marks the end of the list.
                    if (bean.getData().size() > 0) {
                        // Trace: after a refresh or onResume isLoadingMore is false, so the page
                        // replaces the list; after a load-more it is true, so rows are appended
                        // and the load-more footer is completed.
                        if (isLoadingMore) {
                            adapter.addData(bean.getData());
                            adapter.loadMoreComplete();
                        } else {
                            adapter.setNewData(bean.getData());
                        }
                        // Re-enabled after every non-empty page, including the first page after a
                        // refresh had disabled it.
                        adapter.setEnableLoadMore(true);
                    } else {
                        // An empty page ends loading more, whether it answered a load-more or a
                        // first-page request.
                        adapter.loadMoreEnd();
                    }
                    // The spinner stops on any response or on failure.
                    setRefreshing(false);
                } else {
                    // Only a load-more rolls its page number back, so retrying the load-more asks
                    // for the same page again.
                    if (isLoadingMore) {
                        QunzuBanPeopleActivity.this.page--;
                        adapter.loadMoreFail();
                    }
                    setRefreshing(false);
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onFailure(int i, String s, Throwable throwable) {
                if (isLoadingMore) {
                    QunzuBanPeopleActivity.this.page--;
                    adapter.loadMoreFail();
                }
                setRefreshing(false);
            }
        });
    }

    public void setRefreshing(boolean isRefreshing) {
        // The null check covers calls made when the view is not bound.
        if (swiperefresh != null) {
            if (isRefreshing) {
                // Starting goes through RefreshUtils, while stopping calls setRefreshing(false)
                // directly.
                RefreshUtils.startRefreshAnimation(swiperefresh);
            } else {
                swiperefresh.setRefreshing(false);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first display and on each return to the screen, restarting from page 1 with an
        // emptied list.
        adapter.setNewData(null);
        page = 1;
        isLoadingMore = false;
        loadBannedPeople(groupId, page);
    }

    public void unmutePerson(final String groupUserMuteId, final int position) {
        AbRequestParams params = new AbRequestParams();
        params.put("groupUserMuteId", groupUserMuteId);
        httpUtil.post(AppConstant.urlRemoveGroupUserMute, params, new AbStringHttpResponseListener() {
            @Override public void onStart() {

            }

            // The row with the matching id is removed only after the server confirms the
            // unmute.
            @Override public void onSuccess(int statusCode, String content) {
                BaseBean basebean = AbJsonUtil.fromJson(content, BaseBean.class);
                if (basebean.getStatus()) {
                    // Matching by id rather than the tapped position removes the right row even if
                    // the list changed while the request was in flight.
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        if (groupUserMuteId.equals(adapter.getData().get(i).getId() + "")) {
                            adapter.remove(i);
                            break;
                        }
                    }
                }
            }

            @Override public void onFailure(int statusCode, String content, Throwable error) {

            }

            @Override public void onFinish() {

            }
        });
    }

    /**
     * Posts the user id, group id and timestamp to the mute-record URL; isAdmin is not sent, and a
     * true status leads to no further action.
     */
    public void postGroupTimestamp(String groupId, String userId, String isAdmin, long timestamp) {
        AbRequestParams params = new AbRequestParams();
        params.put("userId", userId);
        params.put("groupId", groupId);
        params.put("timestamp", timestamp + "");
        httpUtil.post(AppConstant.urlCreatGroupUserMuteRecord, params, new AbStringHttpResponseListener() {
            @Override public void onStart() {

            }

            @Override public void onSuccess(int statusCode, String content) {
                BaseBean basebean = AbJsonUtil.fromJson(content, BaseBean.class);
                if (basebean.getStatus()) {

                }
            }

            @Override public void onFailure(int statusCode, String content, Throwable error) {

            }

            @Override public void onFinish() {

            }
        });
    }

    /**
     * ButterKnife wires this method to the back label, so tapping it closes the screen.
     */
    @OnClick(R.id.tv_back_topstyle)
    public void onViewClicked() {
        finish();
    }
}
