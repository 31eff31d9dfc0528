/*
 * Shows a paged, five-column grid of the people a partner user has invited, fetched with
 * CommunityPartnerApi.queryPartnerPrizeUsers through RxJava. Three paths start a request: onResume
 * and pull-to-refresh reset to page 1, and the adapter's load-more callback moves to the next
 * page. The shared fields page and isLoadMore tell the response handler whether to replace or
 * append items, and whether to step the page back on failure. Each subscription is stored under
 * GET_PREDICT_JOININ_PEOPLE, the same key that cancelNetWork returns.
 */
package com.jalrevan.wellbeing.newfunction.communitypartner.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.TextView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.api.CommunityPartnerApi;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.PredictJoinPeopleBean;
import com.jalrevan.wellbeing.newfunction.common.DisposableManagerImpl;
import com.jalrevan.wellbeing.newfunction.communitypartner.adapter.PredictJoinPeopleAdapter;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;
import com.jalrevan.wellbeing.newfunction.util.RefreshUtils;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PredictInvitationPeopleNumberActivity extends BaseActivity {
    @BindView(R.id.tv_back_topstyle)
    TextView tvBackTopstyle;
    @BindView(R.id.tv_title_topstyle)
    TextView tvTitleTopstyle;
    @BindView(R.id.rv_joinin_peoples)
    RecyclerView rvJoininPeoples;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swiperefresh;
    private PredictJoinPeopleAdapter joinPeopleAdapter;

    private CommunityPartnerApi apiService;
    private boolean isLoadMore;
    private int partnerUserId;
    /**
     * Page number sent with each request; onResume and refresh set it to 1.
     */
    private int page;

    @Override
    protected BasePresenter bindPresenter() {
        return null;
    }

    @Override
    protected int setupView() {
        return R.layout.activity_predict_invitation_peoplenumber;
    }

    /**
     * Must run before requestJoinPeople, which calls apiService; initView calls it as its last
     * step.
     */
    public void initApiService() {
        apiService = RetrofitClient.getInstance()
                .getRetrofit()
                .create(CommunityPartnerApi.class);
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        tvBackTopstyle.setVisibility(View.VISIBLE);
        tvTitleTopstyle.setText("已邀请的人");
        partnerUserId = getIntent().getIntExtra("partnerUserId", 0);
        // The adapter starts empty; showJoinPeople fills it from each response.
        joinPeopleAdapter = new PredictJoinPeopleAdapter(R.layout.item_join_people, null);
        rvJoininPeoples.setAdapter(joinPeopleAdapter);
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL);
        rvJoininPeoples.setLayoutManager(manager);
        joinPeopleAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is moved on before the request, and onError or a false status steps it
                // back, so a failed page 3 leaves page at 2 and the next load-more asks for 3
                // again.
                page++;
                isLoadMore = true;
                requestJoinPeople();
            }
        }, rvJoininPeoples);
        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                isLoadMore = false;
                // Load-more is turned off during a refresh so reaching the end of the list cannot
                // start a second request; showJoinPeople turns it back on after a non-empty page.
                joinPeopleAdapter.setEnableLoadMore(false);
                requestJoinPeople();
            }
        });
        initApiService();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume reloads page 1 in replace mode, so coming back to the screen shows the list
        // again from the start.
        page = 1;
        isLoadMore = false;
        requestJoinPeople();
    }

    @Override
    protected ArrayList<Object> cancelNetWork() {
        ArrayList<Object> strings = new ArrayList<>();
        strings.add(RequestType.GET_PREDICT_JOININ_PEOPLE);
        return strings;
    }

    @OnClick(R.id.tv_back_topstyle)
    public void onViewClicked() {
        finish();
    }

    /**
     * A null list or an empty page ends load-more. A non-empty page replaces the items after a
     * refresh or appends after a load-more, then load-more is switched back on; for example 20
     * people on page 1 replace the list, and 0 people on page 2 mark the end.
     */
    public void showJoinPeople(List<PredictJoinPeopleBean.DataBean> data) {
        if (data == null) {
            joinPeopleAdapter.loadMoreEnd();
        } else if (data.size() > 0) {
            if (isLoadMore) {
                joinPeopleAdapter.addData(data);
                joinPeopleAdapter.loadMoreComplete();
            } else {
                joinPeopleAdapter.setNewData(data);
            }
            joinPeopleAdapter.setEnableLoadMore(true);
        } else {
            joinPeopleAdapter.loadMoreEnd();
        }
    }

    public void setRefreshing(boolean refreshing) {
        if (swiperefresh != null) {
            if (refreshing) {
                RefreshUtils.startRefreshAnimation(swiperefresh);
            } else {
                swiperefresh.setRefreshing(false);
            }
        }
    }

    private void requestJoinPeople() {
        Map<String, String> map = new HashMap<>();
        // partnerUserId is 0 when the launching intent had no such extra; both values are sent as
        // strings.
        map.put("communityPartnerUserId", partnerUserId + "");
        map.put("page", "" + page);
        apiService.queryPartnerPrizeUsers(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The disposable is stored under the request key so it can later be found
                        // by that key.
                        DisposableManagerImpl.getInstance().add(RequestType.GET_PREDICT_JOININ_PEOPLE, d);
                    }

                    @Override
                    public void onNext(Object info) {
                        // The raw Observer hands over an Object, so the response is cast to
                        // PredictJoinPeopleBean here.
                        handleResult((PredictJoinPeopleBean) info);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only a load-more steps the page back; a failed refresh keeps page 1.
                        if (isLoadMore) {
                            page--;
                            joinPeopleAdapter.loadMoreFail();
                        }
                        setRefreshing(false);
                        showToast("列表加载失败");
                        dismissDialog();
                    }

                    @Override
                    public void onComplete() {

                    }

                    // A false status is handled like an error for paging and its info text is
                    // shown; on both outcomes the refresh spinner and the dialog are cleared.
                    public void handleResult(PredictJoinPeopleBean resutl) {
                        if (resutl.status) {
                            showJoinPeople(resutl.data);
                        } else {
                            if (isLoadMore) {
                                page--;
                                joinPeopleAdapter.loadMoreFail();
                            }
                            showToast(resutl.info);
                        }
                        setRefreshing(false);
                        dismissDialog();
                    }
                });
    }
}
