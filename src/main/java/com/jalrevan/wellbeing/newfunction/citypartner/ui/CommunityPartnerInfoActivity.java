/*
 * Shows one community partner's details, taken from a serialized intent extra, above a five-column
 * list of the people they promoted. It pages through that list itself with a Retrofit service and
 * RxJava. Every load goes through requestPeopleList using the shared currentPage and isLoadingMore
 * fields. Resume and pull-to-refresh clear the list and ask for page 1, while scrolling to the end
 * asks for the next page. Replies arrive on the main thread and pass through handleResult to
 * showJoinPeople, and a failed load-more steps currentPage back. Each subscription is registered
 * under the same request tag that cancelNetWork returns.
 */
package com.jalrevan.wellbeing.newfunction.citypartner.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.TextView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.api.CommunityPartnerApi;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.CommunityPartnerPeopleBean;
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

/**
 * @des 社区合伙人信息
 *
 */

public class CommunityPartnerInfoActivity extends BaseActivity {


    @BindView(R.id.tv_back_topstyle)
    TextView tvBackTopstyle;
    @BindView(R.id.tv_title_topstyle)
    TextView tvTitleTopstyle;
    @BindView(R.id.tv_community_partner_info_name)
    TextView tvCommunityPartnerInfoName;
    @BindView(R.id.tv_community_partner_info_username)
    TextView tvCommunityPartnerInfoUsername;
    @BindView(R.id.tv_community_partner_info_user_phone)
    TextView tvCommunityPartnerInfoUserPhone;
    @BindView(R.id.tv_community_partner_info_extension_people_number)
    TextView tvCommunityPartnerInfoExtensionPeopleNumber;
    @BindView(R.id.rv_extension_people_list)
    RecyclerView rvExtensionPeopleList;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swiperefresh;
    private CommunityPartnerPeopleBean.DataBean partnerInfo;
    private PredictJoinPeopleAdapter peopleAdapter;
    /**
     * 1-based page number sent with each request. It is reset to 1 on refresh and on resume,
     * raised by one on each load-more, and lowered again when that load-more fails.
     */
    private int currentPage;
    /**
     * Sent as communityPartnerUserId on every page request; it is 0 if the extra is missing.
     */
    private int communityPartnerUserId;
    private CommunityPartnerApi apiService;
    /**
     * True while the latest request is a load-more; it decides whether a reply is appended and
     * whether a failure rolls back currentPage.
     */
    private boolean isLoadingMore;


    @Override
    protected int setupView() {
        return R.layout.activity_community_partner_info;
    }

    @Override
    protected BasePresenter bindPresenter() {
        // No presenter is bound; this screen makes its requests itself.
        return null;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        tvBackTopstyle.setVisibility(View.VISIBLE);
        tvTitleTopstyle.setText("推广人数");
        communityPartnerUserId = getIntent().getIntExtra("communityPartnerUserId", 0);
        // The extra must be present: a null here makes the next line throw NullPointerException.
        partnerInfo = (CommunityPartnerPeopleBean.DataBean) getIntent().getSerializableExtra("communityPartnerInfo");
        tvCommunityPartnerInfoExtensionPeopleNumber.setText(partnerInfo.getAddUserNum() + "人");
        tvCommunityPartnerInfoName.setText(partnerInfo.getCommunityName());
        tvCommunityPartnerInfoUsername.setText(partnerInfo.getUserName());
        tvCommunityPartnerInfoUserPhone.setText(partnerInfo.getUserTel());
        peopleAdapter = new PredictJoinPeopleAdapter(R.layout.item_join_people, null);
        rvExtensionPeopleList.setAdapter(peopleAdapter);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL);
        rvExtensionPeopleList.setLayoutManager(layoutManager);
        // Passing the RecyclerView lets the adapter call this listener when the list scrolls to
        // its end.
        peopleAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is raised before the request and lowered again on failure, e.g. page 2
                // failing returns to 1, so the next attempt asks for 2 again.
                currentPage += 1;
                isLoadingMore = true;
                requestPeopleList();
            }
        }, rvExtensionPeopleList);

        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clears the list and turns load-more off so it cannot fire during the reload; a
                // non-empty page turns it back on in showJoinPeople.
                peopleAdapter.setNewData(null);
                currentPage = 1;
                isLoadingMore = false;
                peopleAdapter.setEnableLoadMore(false);
                requestPeopleList();
            }
        });
        // requestPeopleList uses apiService, so this must run before the first request.
        initService();
    }

    public void initService() {
        apiService = RetrofitClient.getInstance().getRetrofit().create(CommunityPartnerApi.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 each time the screen resumes, discarding pages loaded earlier;
        // unlike refresh, it leaves load-more as it was.
        peopleAdapter.setNewData(null);
        currentPage = 1;
        isLoadingMore = false;
        requestPeopleList();
    }

    @SuppressWarnings("unchecked")
    @Override
    protected ArrayList<Object> cancelNetWork() {
        // The tag matches the one each request registers in onSubscribe.
        ArrayList list = new ArrayList();
        list.add(RequestType.GET_PREDICT_JOININ_PEOPLE);
        return list;
    }


    @OnClick(R.id.tv_back_topstyle)
    public void onViewClicked() {
        finish();
    }

    /**
     * A null or empty page only ends load-more; a reload has already cleared the list. A
     * non-empty page is appended during load-more, otherwise it replaces the list.
     * Load-more is then re-enabled.
     */
    public void showJoinPeople(List<PredictJoinPeopleBean.DataBean> data) {
        if (data == null) {
            peopleAdapter.loadMoreEnd();
        } else {
            if (data.size() > 0) {
                if (isLoadingMore) {
                    peopleAdapter.addData(data);
                    peopleAdapter.loadMoreComplete();
                } else {
                    peopleAdapter.setNewData(data);
                }
                // Undoes the disable done on pull-to-refresh.
                peopleAdapter.setEnableLoadMore(true);
            } else {
                peopleAdapter.loadMoreEnd();
            }
        }
    }

    /**
     * Does nothing when the view is null; true starts the animation through RefreshUtils, and
     * false stops it directly.
     */
    public void setRefreshing(boolean refreshing) {
        if (swiperefresh != null) {
            if (refreshing) {
                RefreshUtils.startRefreshAnimation(swiperefresh);
            } else {
                swiperefresh.setRefreshing(refreshing);
            }
        }
    }

    private void requestPeopleList() {
        // Values are sent as strings, e.g. user 57 on page 3 gives communityPartnerUserId "57" and
        // page "3".
        Map<String, String> params = new HashMap<>();
        params.put("communityPartnerUserId", communityPartnerUserId + "");
        params.put("page", currentPage + "");
        // Network work runs on the io scheduler and callbacks on the main thread, so the callbacks
        // can update views directly.
        apiService.queryPartnerPrizeUsers(params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PredictJoinPeopleBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Each new request adds its disposable under this same tag.
                        DisposableManagerImpl.getInstance().add(RequestType.GET_PREDICT_JOININ_PEOPLE, disposable);
                    }

                    @Override
                    public void onNext(PredictJoinPeopleBean bean) {
                        handleResult(bean);
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only a load-more is rolled back; after a failed reload the list stays
                        // empty and the spinner is stopped.
                        if (isLoadingMore) {
                            currentPage -= 1;
                            peopleAdapter.loadMoreFail();
                        }
                        setRefreshing(false);
                        showToast("列表加载失败");
                        dismissDialog();
                    }

                    // A reply with status false is handled like an error: its info text is shown
                    // and a load-more is rolled back. Both paths then stop the spinner and dismiss
                    // the dialog.
                    public void handleResult(PredictJoinPeopleBean bean) {
                        if (bean.status) {
                            showJoinPeople(bean.data);
                        } else {
                            showToast(bean.info);
                            if (isLoadingMore) {
                                currentPage -= 1;
                                peopleAdapter.loadMoreFail();
                            }
                        }
                        setRefreshing(false);
                        dismissDialog();
                    }
                });
    }
}
