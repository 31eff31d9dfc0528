/*
 * Shows the user's wallet: the account and fortune-coin balances, the coin income and spend
 * totals, and a paged list of coin records with pull-to-refresh and load-more. The activity
 * supplies its layout, binds the views in initView, and asks MyWalletPresenter for the account
 * info and coin records. The public methods showAccountInfo, showFortuneRecords and setRefreshing
 * apply fetched data to the screen. The refresh, load-more and onResume paths share currentPage
 * and isLoadingMore, and these decide whether an incoming page replaces the list or is appended to
 * it.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.util.AbSharedUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.adapter.FortuneCoinRecordAdapter;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.AcountInfoBean;
import com.jalrevan.wellbeing.newfunction.bean.UserFortuneCoinRecordBean;
import com.jalrevan.wellbeing.newfunction.presenter.MyWalletPresenter;
import com.jalrevan.wellbeing.newfunction.util.RefreshUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的钱包
 */

public class MyWalletActivity extends BaseActivity {

    TextView fulubiIncomeText;
    TextView fulubiOutText;
    @BindView(R.id.tv_back_topstyle)
    TextView tvBackTopstyle;
    @BindView(R.id.tv_title_topstyle)
    TextView tvTitleTopstyle;
    @BindView(R.id.top_tv_me)
    TextView topTvMe;
    @BindView(R.id.top_tv_family)
    TextView topTvFamily;
    @BindView(R.id.tv_title_topstyle1)
    LinearLayout tvTitleTopstyle1;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tvright1)
    ImageView tvright1;
    @BindView(R.id.tvright)
    ImageView tvright;
    @BindView(R.id.wallet_account_yue)
    TextView walletAccountYue;
    @BindView(R.id.wallet_fulubi_yue)
    TextView walletFulubiYue;
    @BindView(R.id.detailed_income_list)
    RecyclerView detailedIncomeList;
    @BindView(R.id.mywallet_exchange)
    TextView mywallet_exchange;
    @BindView(R.id.mywallet_balance)
    LinearLayout mywalletBalance;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swiperefresh;

    private FortuneCoinRecordAdapter incomeAdapter;
    /**
     * The adapter is built on this list, so addData and setNewData change what the adapter shows.
     */
    private List<UserFortuneCoinRecordBean.Data.DataBean> datas = new ArrayList<>();
    /**
     * Number of the last requested record page. Refresh and resume reset it to 1, and each
     * load-more request raises it by one first.
     */
    private int currentPage = 1;
    /**
     * True when the latest record request is a load-more. showFortuneRecords then appends the
     * result and does not replace the list.
     */
    private boolean isLoadingMore;

    @Override
    protected BasePresenter bindPresenter() {
        return createPresenter();
    }

    @Override
    protected int setupView() {
        return R.layout.activity_mywallet;
    }

    @Override
    protected void initView() {
        // ButterKnife.bind fills the @BindView fields and attaches the @OnClick handler, so it
        // must run before any of those fields are used below.
        ButterKnife.bind(this);
        fulubiIncomeText = (TextView) findViewById(R.id.fulubi_income);
        fulubiOutText = (TextView) findViewById(R.id.fulubi_out);
        tvTitleTopstyle.setText("福禄钱袋");
        tvBackTopstyle.setVisibility(View.VISIBLE);
        incomeAdapter = new FortuneCoinRecordAdapter(R.layout.item_incomedetail, datas,this);
        detailedIncomeList.setAdapter(incomeAdapter);
        detailedIncomeList.setLayoutManager(new LinearLayoutManager(this));
        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1 and turns load-more off so that no page-2 request can
                // mix into the reload. showFortuneRecords turns it back on when the new page has
                // rows.
                currentPage = 1;
                isLoadingMore = false;
                incomeAdapter.setEnableLoadMore(false);
                ((MyWalletPresenter)mPresenter).loadCoinRecords(AbSharedUtil.getInt(MyWalletActivity.this, "userId"),1,-1);
            }
        });
        incomeAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The pre-increment sends the next page number. After page 1 the first load-more
                // asks for page 2, and currentPage stays at 2 afterwards.
                isLoadingMore = true;
                ((MyWalletPresenter)mPresenter).loadCoinRecords(AbSharedUtil.getInt(MyWalletActivity.this, "userId"),++currentPage,-1);
            }
        },detailedIncomeList);
    }

    @Override
    protected ArrayList<Object> cancelNetWork() {
        return null;
    }

    protected MyWalletPresenter createPresenter() {
        return new MyWalletPresenter();
    }

    @OnClick({R.id.tv_back_topstyle, R.id.mywallet_exchange, R.id.mywallet_balance})
    public void onViewClicked(View view) {
        Intent intent;
        // The balance row and the exchange text both open a screen and pass the balance currently
        // shown as the "balanceMoney" extra. This extra is the formatted text, such as "12.50",
        // not a number. The back text finishes the activity.
        switch (view.getId()) {
            case R.id.mywallet_balance:
                intent = new Intent(this, AcountBalanceActivity.class);
                intent.putExtra("balanceMoney", walletAccountYue.getText().toString());
                startActivity(intent);
                break;
            case R.id.mywallet_exchange:
                intent = new Intent(this, ExChangeActivity.class);
                intent.putExtra("balanceMoney", walletAccountYue.getText().toString());
                startActivity(intent);
                break;
            case R.id.tv_back_topstyle:
                finish();
                break;
            default:break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        ((MyWalletPresenter)mPresenter).loadAccountInfo(AbSharedUtil.getInt(this, "userId"));
        // Resetting the paging here makes the incoming page-1 result replace the list, even if a
        // load-more was in progress.
        isLoadingMore = false;
        currentPage = 1;
        ((MyWalletPresenter)mPresenter).loadCoinRecords(AbSharedUtil.getInt(this, "userId"),1,0);
    }

    public void showAccountInfo(AcountInfoBean.DataBean data){
        // The pattern "#0.00" always gives two decimals and at least one integer digit, with no
        // grouping. For example, 3.5 gives "3.50", 0.456 gives "0.46" and 1234.5 gives "1234.50".
        DecimalFormat decimalFormat = new DecimalFormat("#0.00");
        walletAccountYue.setText(decimalFormat.format(data.totalMoney));
        walletFulubiYue.setText(decimalFormat.format(data.fortuneCoin));
    }

    public void showFortuneRecords(UserFortuneCoinRecordBean.Data data){
        fulubiIncomeText.setText(data.inFortuneCoin+"");
        fulubiOutText.setText(data.outFortuneCoin+"");
        // A null or empty record list means no more pages, so loadMoreEnd stops further load-more
        // requests.
        if (data.recordList == null){
            incomeAdapter.loadMoreEnd();
        }else{
            if (data.recordList.size() > 0) {
                // A load-more page is appended and its loading footer is finished. A page-1 result
                // from refresh or resume replaces all rows.
                if (isLoadingMore) {
                    incomeAdapter.addData(data.recordList);
                    incomeAdapter.loadMoreComplete();
                } else {
                    incomeAdapter.setNewData(data.recordList);
                }
                // Turns load-more back on after refresh turned it off, now that a non-empty page
                // has arrived.
                incomeAdapter.setEnableLoadMore(true);
            } else {
                incomeAdapter.loadMoreEnd();
            }
        }
    }

    /**
     * 设置刷新
     */
    public void setRefreshing(boolean refresh) {
        // The field is null once the view binding has been cleared, so a call that arrives later
        // does nothing.
        if (swiperefresh != null) {
            if (refresh) {
                // Starting the animation goes through RefreshUtils, while stopping calls
                // setRefreshing(false) directly.
                RefreshUtils.startRefreshAnimation(swiperefresh);
            } else {
                swiperefresh.setRefreshing(false);
            }
        }
    }
}
