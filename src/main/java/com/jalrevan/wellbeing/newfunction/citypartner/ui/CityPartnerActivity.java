/*
 * Runs the city-partner screen: a multi-type list that shows the partner's account details and
 * then a paged list of invited partners, with data requested through CityPartnerPresenter. Each
 * onResume asks for the account info. showAccountInfo stores the account's partner user id and
 * money values and turns on pull-to-refresh, so list requests made after that use the account's
 * id. Refresh and reloadIfEmpty restart paging at page 1, load-more moves to the next page, and
 * onInvitationListLoaded uses loadingMore to decide whether a page replaces or extends the list.
 * activityId and cityPartnerUserId are static, so the newest instance's values are the ones any
 * class reads.
 */
package com.jalrevan.wellbeing.newfunction.citypartner.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.bean.ConnUsInfo;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.CityPartnerAccountInfoBean;
import com.jalrevan.wellbeing.newfunction.bean.InvitationPartnerBean;
import com.jalrevan.wellbeing.newfunction.bean.VillageCommunityPartnerMultiItemBean;
import com.jalrevan.wellbeing.newfunction.citypartner.adapter.CityPartnerMultiAdapter;
import com.jalrevan.wellbeing.newfunction.citypartner.presenter.CityPartnerPresenter;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;
import com.jalrevan.wellbeing.newfunction.util.RefreshUtils;

import java.util.ArrayList;
import java.util.List;

public class CityPartnerActivity extends BaseActivity {

    @BindView(R.id.tv_back_topstyle)
    TextView tvBackTopstyle;
    @BindView(R.id.tv_title_topstyle)
    TextView tvTitleTopstyle;
    @BindView(R.id.tvright)
    ImageView ivRight;
    @BindView(R.id.rv_info_all)
    RecyclerView rvInfoAll;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swiperefresh;

    /**
     * Holds both the account rows and the invitation rows, so account callbacks and list callbacks
     * both update this one adapter.
     */
    private CityPartnerMultiAdapter adapter;
    //获取活动Id
    public static int activityId;
    /**
     * Set from the intent in initView, replaced by the account's user id in showAccountInfo, sent
     * with every invitation-list request and forwarded to the screens opened from here.
     */
    public static int cityPartnerUserId;

    /**
     * One-based page number of the invitation list. It starts at 0, so a load-more fired before
     * any reset asks for page 1; after a reset to 1, the next load-more asks for page 2.
     */
    private int pageIndex;

    /**
     * Tells onInvitationListLoaded to append rather than replace. Only refresh and reloadIfEmpty
     * set it back to false; a finished load does not.
     */
    private boolean loadingMore;

    private int cityPartnerId;

    /**
     * Filled by showAccountInfo. accountBalance goes out with startActivityWithPartnerInfo, and
     * contractPayMoney becomes the "payMoney" extra of startBecomeCityPartner.
     */
    private double accountBalance;
    private double contractPayMoney;
    private double payMoney;

    @Override
    protected int setupView() {
        return R.layout.activity_city_partner;
    }

    /**
     * Every cast of mPresenter to CityPartnerPresenter in this class depends on the presenter
     * being the one created here.
     */
    @Override
    protected BasePresenter bindPresenter() {
        return createPresenter();
    }

    @Override
    protected void initView() {
        // Has to run before the next lines, because the bound view fields stay null until it does.
        ButterKnife.bind(this);
        tvBackTopstyle.setVisibility(View.VISIBLE);
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.drawable.location_white);
        tvTitleTopstyle.setText("城市合伙人");
        // Both ids default to 0 when the caller omits the extra; showAccountInfo takes the
        // partner's id from the account.
        activityId = getIntent().getIntExtra("activityId", 0);
        cityPartnerUserId = getIntent().getIntExtra("cityPartnerUserId", 0);
        setupAdapter();

        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //附近合伙人
                Intent intent = new Intent(CityPartnerActivity.this, NearByCommunityPartnerActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Seeds the adapter with one item of type 1 and one of type 2, so its rows exist before any
     * data arrives. Also connects pull-to-refresh and load-more to the presenter.
     */
    private void setupAdapter() {
        List<VillageCommunityPartnerMultiItemBean> list = new ArrayList<>();
        list.add(new VillageCommunityPartnerMultiItemBean(1));
        list.add(new VillageCommunityPartnerMultiItemBean(2));
        adapter = new CityPartnerMultiAdapter(list);
        rvInfoAll.setAdapter(adapter);
        rvInfoAll.setLayoutManager(new LinearLayoutManager(this));
        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh starts again from page 1 and turns load-more off, so a scroll during the
                // request can't fire a second page request; onInvitationListLoaded turns it back
                // on once a non-empty page arrives.
                pageIndex = 1;
                loadingMore = false;
                adapter.setEnableLoadMore(false);
                ((CityPartnerPresenter) mPresenter).getInvitationPartnerList(cityPartnerUserId, pageIndex);
            }
        });
        // The pre-increment makes each load-more ask for the page after the last one requested,
        // for example page 2 right after a refresh.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadingMore = true;
                ((CityPartnerPresenter) mPresenter).getInvitationPartnerList(cityPartnerUserId, ++pageIndex);
            }
        }, rvInfoAll);
        // Stays off until showAccountInfo has set the account's partner user id.
        swiperefresh.setEnabled(false);
    }

    /**
     * Runs on every return to the foreground, so account data is fetched again after the user
     * comes back from any screen opened here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ((CityPartnerPresenter) mPresenter).getCityPartnerAccountInfo(activityId, getID());
    }

    /**
     * Names both kinds of request this screen makes: the account info from onResume, and the
     * invitation list from refresh, load-more and reloadIfEmpty.
     */
    @Override
    protected ArrayList<Object> cancelNetWork() {
        ArrayList<Object> objects = new ArrayList<>();
        objects.add(RequestType.GET_PARTNER_INFO);
        objects.add(RequestType.GET_INVITATION_PARTNER_LIST);
        return objects;
    }

    protected CityPartnerPresenter createPresenter() {
        return new CityPartnerPresenter();
    }


    @OnClick(R.id.tv_back_topstyle)
    public void onViewClicked() {
        finish();
    }

    /**
     * Does not load the list itself. Status 1 or 2 hides the reset/renewal control and status 4
     * shows it; any other status leaves its visibility unchanged.
     */
    public void showAccountInfo(CityPartnerAccountInfoBean.Data data) {
        swiperefresh.setEnabled(true);
        cityPartnerId = data.getCityPartnerDetails().getId();
        cityPartnerUserId = data.getCityPartnerUser().getId();
        accountBalance = data.getCityPartnerUser().getUserBalance();
        adapter.showPartnerInfo(data.getCityPartnerUser());
        if (data.getCityPartnerUser().getStatus() == 1 || data.getCityPartnerUser().getStatus() == 2) {
            adapter.setResetRenewalVisible(false);
        } else if (data.getCityPartnerUser().getStatus() == 4) {
            adapter.setResetRenewalVisible(true);
        }
        payMoney = data.getCityPartnerDetails().getPayMoney();
        contractPayMoney = data.getCityPartnerDetails().getContractPayMoney();
    }

    /**
     * Asks for page 1 only when the adapter holds no invitations (null or empty). A list that
     * already has rows, including pages added by load-more, is kept as it is.
     */
    public void reloadIfEmpty() {
        if (adapter.getInvitationData() == null || adapter.getInvitationData().size() == 0) {
            pageIndex = 1;
            loadingMore = false;
            adapter.setEnableLoadMore(false);
            ((CityPartnerPresenter) mPresenter).getInvitationPartnerList(cityPartnerUserId, pageIndex);
        }
    }

    /**
     * A null or empty page ends load-more. A non-empty page is appended after a load-more and
     * replaces the list after a refresh, and in both cases load-more is turned on again. Example:
     * a refresh returns 10 rows and they replace the list; a later load-more gets an empty page 2,
     * which calls loadMoreEnd.
     */
    public void onInvitationListLoaded(List<InvitationPartnerBean.DataBean> data) {
        if (data == null) {
            adapter.loadMoreEnd();
        } else if (data.size() > 0) {
            if (loadingMore) {
                adapter.appendInvitationData(data);
                adapter.loadMoreComplete();
            } else {
                adapter.setInvitationData(data);
            }
            adapter.setEnableLoadMore(true);
        } else {
            adapter.loadMoreEnd();
        }
    }

    //携带合伙人信息跳转
    public void startActivityWithPartnerInfo(Class<?> clz) {
        // The extras go under the same keys initView reads, so a CityPartnerActivity opened this
        // way starts with this one's ids.
        Intent intent = new Intent(this, clz);
        intent.putExtra("activityId", activityId);
        intent.putExtra("accountBalance", accountBalance);
        intent.putExtra("cityPartnerUserId", cityPartnerUserId);
        startActivity(intent);
    }

    //携带分享码跳转
    public void startActivityWithShareCode(Class<?> clz) {
        Intent intent = new Intent(this, clz);
        intent.putExtra("shareCode", "00000");
        startActivity(intent);
    }

    public void setRefreshing(boolean isRefresh) {
        // swiperefresh is null once the bindings have been cleared by unbind.
        if (swiperefresh != null) {
            if (isRefresh) {
                RefreshUtils.startRefreshAnimation(swiperefresh);
            } else {
                swiperefresh.setRefreshing(false);
            }
        }
    }

    /**
     * Sends contractPayMoney under "payMoney", together with type 2 and the partner user id.
     * CityPartnerRuleActivity opens the same screen with activityId and its own payMoney instead.
     */
    public void startBecomeCityPartner() {
        Intent intent = new Intent(this, BecomeCityPartnerActivity.class);
        intent.putExtra("payMoney", contractPayMoney);
        intent.putExtra("type", 2);
        intent.putExtra("partnerUserId", cityPartnerUserId);
        startActivity(intent);
    }

    public void callServicePhone() {
        Uri uri = Uri.parse("tel:" + ConnUsInfo.getConnectPhone());
        // ACTION_CALL needs the CALL_PHONE permission. Without it the method shows a toast, opens
        // the system settings and returns before any call intent is built.
        if (ActivityCompat.checkSelfPermission(this, "android.permission.CALL_PHONE")
                != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(this, "请到设置中打开电话权限", Toast.LENGTH_SHORT).show();
            startActivity(new Intent(android.provider.Settings.ACTION_SETTINGS));
            return;
        }
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(uri);
        startActivity(intent);
    }
}
