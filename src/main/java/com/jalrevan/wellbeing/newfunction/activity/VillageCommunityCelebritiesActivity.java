/*
 * Shows a community's notable people in a paged list with pull-to-refresh and an add button. The
 * community id, check status and admin level come from the launching Intent. A presenter fetches
 * pages by community id and page number and answers through setRefreshing and showCelebrities.
 * pageNumber and loadingMore are shared across these paths: refresh and the EventBus reload reset
 * them to page 1, while load-more advances the page and makes showCelebrities append. The EventBus
 * subscription lasts from onStart to onPause, so reload events arrive only while the screen is in
 * the foreground.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.adapter.VillageCommunityCelebritiesAdapter;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.VillageCommunityCelebritiesBean;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;
import com.jalrevan.wellbeing.newfunction.presenter.VillageCommunityCelebritiesPresenter;
import com.jalrevan.wellbeing.newfunction.util.RefreshUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class VillageCommunityCelebritiesActivity extends BaseActivity {
    @BindView(R.id.tv_back_topstyle)
    TextView tvBackTopstyle;
    @BindView(R.id.tv_title_topstyle)
    TextView tvTitleTopstyle;
    @BindView(R.id.tvright)
    ImageView tvright;
    @BindView(R.id.rv_village_celebrities)
    RecyclerView rvVillageCelebrities;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swiperefresh;

    private VillageCommunityCelebritiesAdapter celebritiesAdapter;
    /**
     * Read from the Intent, with 0 when absent. checkStatus 5 combined with isAdmin 3 or 4 is the
     * only status-5 case allowed to add.
     */
    private int checkStatus;
    private int isAdmin;
    private int pageNumber = 1;
    /**
     * True only while the last request was a load-more, which makes showCelebrities append instead
     * of replace.
     */
    private boolean loadingMore;
    private int communityId;

    @Override
    protected BasePresenter bindPresenter() {
        return createPresenter();
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        tvBackTopstyle.setVisibility(View.VISIBLE);
        tvTitleTopstyle.setText("村社名人");
        // The add icon shows when the "edit" extra is true or absent.
        if (getIntent().getBooleanExtra("edit", true)) {
            tvright.setVisibility(View.VISIBLE);
            tvright.setImageResource(R.drawable.em_add);
        }
        checkStatus = getIntent().getIntExtra("checkStatus", 0);
        isAdmin = getIntent().getIntExtra("isAdmin", 0);
        communityId = getIntent().getIntExtra("communityId", 0);
        // Starts with no data. The first page is requested at the end of initView.
        celebritiesAdapter = new VillageCommunityCelebritiesAdapter(R.layout.item_famouspeople, null);
        rvVillageCelebrities.setAdapter(celebritiesAdapter);
        rvVillageCelebrities.setLayoutManager(new LinearLayoutManager(this));
        celebritiesAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, View view, int position) {

            }
        });
        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clears the list and turns load-more off so it cannot fire during the refresh.
                // showCelebrities turns it back on once a non-empty page arrives.
                celebritiesAdapter.setNewData(null);
                loadingMore = false;
                celebritiesAdapter.setEnableLoadMore(false);
                pageNumber = 1;
                ((VillageCommunityCelebritiesPresenter) mPresenter).loadCelebrities(communityId, pageNumber);
            }
        });
        celebritiesAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The pre-increment requests the next page, so after page 1 the first load-more
                // asks for page 2.
                loadingMore = true;
                ((VillageCommunityCelebritiesPresenter) mPresenter).loadCelebrities(communityId, ++pageNumber);
            }
        }, rvVillageCelebrities);
        ((VillageCommunityCelebritiesPresenter) mPresenter).loadCelebrities(communityId, pageNumber);

    }

    @Override
    protected ArrayList<Object> cancelNetWork() {
        ArrayList<Object> tags = new ArrayList<>();
        // Returns the one request tag listed for cancellation.
        tags.add(RequestType.GET_VILLAGE_CELEBRETIES);
        return tags;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // isRegistered prevents a second registration when onStart runs again, which EventBus
        // would reject.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Integer params) {
        celebritiesAdapter.setNewData(null);
        loadingMore = false;
        pageNumber = 1;
        ((VillageCommunityCelebritiesPresenter) mPresenter).loadCelebrities(communityId, pageNumber);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    protected VillageCommunityCelebritiesPresenter createPresenter() {
        return new VillageCommunityCelebritiesPresenter();
    }

    @Override
    protected int setupView() {
        return R.layout.activity_villagecommunity_celebrities;
    }

    @OnClick({R.id.tv_back_topstyle, R.id.tvright})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back_topstyle:
                finish();
                break;
            case R.id.tvright:
                // Example: checkStatus 5 with isAdmin 4 opens the add screen, while checkStatus 5
                // with isAdmin 1 only shows a toast. Any other checkStatus always opens it.
                if (checkStatus == 5) {
                    if (checkStatus == 5 && (isAdmin == 4 || isAdmin == 3)) {
                        Intent intent = new Intent(this, AddVillageCelebritiesActivity.class);
                        intent.putExtra("communityId", communityId);
                        startActivity(intent);
                    } else {
                        showToast("此村社已撤并！不可修改信息");
                    }
                } else {
                    Intent intent = new Intent(this, AddVillageCelebritiesActivity.class);
                    intent.putExtra("communityId", communityId);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Starting uses the RefreshUtils animation, and stopping sets the state directly. Nothing
     * happens once swiperefresh is null.
     */
    public void setRefreshing(boolean refreshing) {
        if (swiperefresh != null) {
            if (refreshing) {
                RefreshUtils.startRefreshAnimation(swiperefresh);
            } else {
                swiperefresh.setRefreshing(false);
            }
        }
    }

    /**
     * A null list and an empty page both call loadMoreEnd, so the list stops asking for pages.
     * Example: if page 3 returns 0 items while loadingMore is true, the list is marked ended and
     * pageNumber stays 3.
     */
    public void showCelebrities(List<VillageCommunityCelebritiesBean.DataBean> dataBeans) {
        if (dataBeans == null) {
            celebritiesAdapter.loadMoreEnd();
            return;
        }
        int size = dataBeans.size();
        if (size > 0) {
            if (loadingMore) {
                celebritiesAdapter.addData(dataBeans);
                celebritiesAdapter.loadMoreComplete();
            } else {
                // A first page or a refresh replaces the list without calling loadMoreComplete.
                celebritiesAdapter.setNewData(dataBeans);
            }
            celebritiesAdapter.setEnableLoadMore(true);
        } else {
            celebritiesAdapter.loadMoreEnd();
        }
    }
}
