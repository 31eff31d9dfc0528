/*
 * Shows a four-column grid of the community partners invited by the city partner whose id arrives
 * in the launching intent, and opens a detail screen for a tapped partner. initView binds the
 * views and wires the listeners, then calls initApi and loadPartners. Each request sends
 * cityPartnerId and pageNo, and its reply goes through handleResult to showPartners. The shared
 * fields pageNo and loadingMore decide whether a page replaces or extends the list, and whether a
 * failed request steps the page number back. Swipe-to-refresh starts again from page 1, and
 * scrolling to the end asks for the next page.
 */
package com.jalrevan.wellbeing.newfunction.citypartner.ui;

import android.content.Intent;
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
import com.jalrevan.wellbeing.newfunction.api.CityPartnerApi;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.CommunityPartnerPeopleBean;
import com.jalrevan.wellbeing.newfunction.citypartner.adapter.CommunityPeopleAdapter;
import com.jalrevan.wellbeing.newfunction.common.DisposableManagerImpl;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;
import com.jalrevan.wellbeing.newfunction.util.RefreshUtils;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommunityPartnersListAvtivity extends BaseActivity {

    @BindView(R.id.tv_back_topstyle)
    TextView tvBackTopstyle;
    @BindView(R.id.tv_title_topstyle)
    TextView tvTitleTopstyle;
    @BindView(R.id.rv_partners_list)
    RecyclerView rvPartnersList;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swiperefresh;
    /**
     * Read from the "cityPartnerUserId" extra, which defaults to 0 when absent, and sent with
     * every page request.
     */
    private int cityPartnerId;
    private CityPartnerApi apiService;
    private CommunityPeopleAdapter adapter;
    /**
     * Page number sent to the server, starting at 1. A load-more raises it before the request and
     * a failed request lowers it again, so page 2 failing leaves 1 and the next load-more asks for
     * 2 again.
     */
    private int pageNo=1;
    /**
     * Set by load-more and cleared only by refresh, so once the user has paged, later results are
     * appended and a later failure still rolls pageNo back.
     */
    private boolean loadingMore;

    @Override
    protected int setupView() {
        return R.layout.activity_community_partners_list;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        tvBackTopstyle.setVisibility(View.VISIBLE);
        tvTitleTopstyle.setText("已成为村社合伙人");
        cityPartnerId = getIntent().getIntExtra("cityPartnerUserId", 0);
        // The adapter starts with no data; showPartners fills it once the first page arrives.
        adapter = new CommunityPeopleAdapter(R.layout.item_community_partner, null);
        rvPartnersList.setAdapter(adapter);
        rvPartnersList.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(CommunityPartnersListAvtivity.this, CommunityPartnerInfoActivity.class);
                intent.putExtra("communityPartnerUserId",CommunityPartnersListAvtivity.this.adapter.getItem(position).getId());
                // Passes both the id and the whole item, which requires the adapter's item type to
                // be Serializable or this cast throws.
                intent.putExtra("communityPartnerInfo", (Serializable) CommunityPartnersListAvtivity.this.adapter.getItem(position));
                startActivity(intent);
            }
        });
        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clears the list and restarts at page 1. Load-more stays off so reaching the end
                // of the emptied list fires no request while page 1 loads; showPartners turns it
                // back on after a non-empty page.
                adapter.setNewData(null);
                pageNo = 1;
                loadingMore=false;
                adapter.setEnableLoadMore(false);
                loadPartners();
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadingMore=true;
                pageNo++;
                loadPartners();
            }
        },rvPartnersList);
        // apiService must exist before loadPartners, which uses it directly.
        initApi();
        loadPartners();
    }


    @Override
    protected BasePresenter bindPresenter() {
        return null;
    }

    @Override
    protected ArrayList<Object> cancelNetWork() {
        return null;
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    public void initApi() {
        apiService = RetrofitClient.getInstance().getRetrofit().create(CityPartnerApi.class);
    }

    private void loadPartners() {
        Map<String, String> map = new HashMap<>();
        // Parameters go as strings, so id 0 and page 1 become "0" and "1".
        map.put("cityPartnerId", cityPartnerId + "");
        map.put("page", pageNo+"");
        // The request runs on the io scheduler and its callbacks run on the main thread, because
        // they update the adapter and views.
        apiService.queryCityPartnerInvitedCommunity(map).
                subscribeOn(io.reactivex.schedulers.Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<CommunityPartnerPeopleBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registers the subscription with the shared disposable manager under a
                        // request-type key.
                        DisposableManagerImpl.getInstance().add(RequestType.GET_PREDICT_JOININ_PEOPLE, d);
                    }

                    @Override
                    public void onNext(CommunityPartnerPeopleBean listdata) {
                        handleResult(listdata);
                    }

                    public void handleResult(CommunityPartnerPeopleBean listdata) {
                        // On status false the server's info text is shown, and a failed load-more
                        // rolls pageNo back and marks the footer failed.
                        if (listdata.status) {
                            showPartners(listdata.data);
                        } else {
                            showToast(listdata.info);
                            if (loadingMore) {
                                pageNo--;
                                adapter.loadMoreFail();
                            }
                        }
                        // The spinner and dialog are dismissed in both branches, so success and
                        // server-side failure end the same way.
                        setRefreshing(false);
                        dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport or parse error takes the same rollback as a false status,
                        // but shows a fixed message instead of server text.
                        setRefreshing(false);
                        showToast("列表加载失败");
                        if (loadingMore) {
                            pageNo--;
                            adapter.loadMoreFail();
                        }
                        dismissDialog();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @OnClick(R.id.tv_back_topstyle)
    public void onViewClicked() {
        // The back view is bound to this method through the generated binding.
        finish();
    }

    /**
     * A null or empty page means there is nothing more to load; a refresh has already cleared the
     * list. A non-empty page is appended while loading more and replaces the list otherwise.
     */
    public void showPartners(List<CommunityPartnerPeopleBean.DataBean> datas) {
        if (datas==null){
            adapter.loadMoreEnd();
        } else if (datas.size() > 0) {
            if (loadingMore){
                adapter.addData(datas);
                adapter.loadMoreComplete();
            }else {
                adapter.setNewData(datas);
            }
            // Re-enabled after every non-empty page, which undoes the disable done by refresh.
            adapter.setEnableLoadMore(true);
        }else {
            adapter.loadMoreEnd();
        }
    }

    public void setRefreshing(boolean isLoading) {
        // Checks for null because the binding's unbind sets this field to null.
        if (swiperefresh != null) {
            if (isLoading) {
                RefreshUtils.startRefreshAnimation(swiperefresh);
            } else {
                swiperefresh.setRefreshing(false);
            }
        }
    }


}
