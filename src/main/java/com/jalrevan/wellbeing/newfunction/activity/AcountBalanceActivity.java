/*
 * Shows the account balance and a paged list of income and spending records that can be filtered
 * by type. initView formats the balance passed in the launching intent and wires the
 * swipe-to-refresh and load-more callbacks, and onResume and each filter choice restart paging
 * through initData. Every load calls AccountBalancePresenter.loadRecords with the stored "userId",
 * the current page and recordType. The presenter reports back through showRecords, setRefreshing,
 * updateBalance and openWithdrawal. pageNum, loadingMore and recordType are shared by these
 * callbacks, and loadingMore decides whether a result is appended or replaces the list.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.util.AbSharedUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.adapter.IncomeRecordAdapter;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.UserAmountRecordBean;
import com.jalrevan.wellbeing.newfunction.presenter.AccountBalancePresenter;
import com.jalrevan.wellbeing.newfunction.util.RefreshUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 账户余额
 */
public class AcountBalanceActivity extends BaseActivity implements PopupMenu.OnMenuItemClickListener {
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
    @BindView(R.id.tvright)
    ImageView tvright;
    @BindView(R.id.tvright1)
    ImageView tvright1;
    @BindView(R.id.balance_money)
    TextView balanceMoney;
    @BindView(R.id.balance_incharge)
    LinearLayout balanceIncharge;
    @BindView(R.id.balance_withdrawal)
    LinearLayout balanceWithdrawal;
    @BindView(R.id.balance_exchange)
    LinearLayout balanceExchange;
    @BindView(R.id.inandout_reccyclerview)
    RecyclerView inandoutReccyclerview;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swiperefresh;
    @BindView(R.id.account_selecttype)
    TextView account_selecttype;
    private IncomeRecordAdapter adapter;
    /**
     * Backing list given to the adapter when it is built; later results reach the adapter through
     * setNewData or addData.
     */
    private List<UserAmountRecordBean.Data.DataBean> datas = new ArrayList<>();
    private boolean loadingFlag;
    /**
     * 1-based page index. Refresh, resume and a filter change reset it to 1, and each load-more
     * request increments it before sending.
     */
    private int pageNum = 1;
    /**
     * Set to true by the load-more callback and to false by refresh and initData; showRecords
     * reads it to choose between appending and replacing.
     */
    private boolean loadingMore;
    /**
     * 类型  （全部（默认）-1 / 收入1 / 支出2）
     */
    private int recordType = -1;
    /**
     * Formats to at least one integer digit and exactly two decimals, e.g. 5.5 becomes "5.50" and
     * 12 becomes "12.00".
     */
    DecimalFormat priceFormat = new DecimalFormat("#0.00");

    @Override
    protected ArrayList<Object> cancelNetWork() {
        return null;
    }

    @Override
    protected int setupView() {
        return R.layout.activity_accountbalance;
    }

    @Override
    protected BasePresenter bindPresenter() {
        // The casts of mPresenter to AccountBalancePresenter below depend on the presenter being
        // the type created here.
        return createPresenter();
    }

    @Override
    protected void initView() {
        // Fills every @BindView field and the click wiring, so it must run before any bound view
        // is used.
        ButterKnife.bind(this);
        // An empty "balanceMoney" extra is treated as "0", so the label shows "0.00"; otherwise
        // "12.5" is shown as "12.50".
        balanceMoney.setText(priceFormat.format(Double.parseDouble(getIntent().getStringExtra("balanceMoney").equals("") ? "0" : getIntent().getStringExtra("balanceMoney"))));
        tvBackTopstyle.setVisibility(View.VISIBLE);
        tvTitleTopstyle.setText("账户余额");
        adapter = new IncomeRecordAdapter(R.layout.item_incomedetail, datas, this);
        inandoutReccyclerview.setAdapter(adapter);
        inandoutReccyclerview.setLayoutManager(new LinearLayoutManager(this));
        swiperefresh.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swiperefresh.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary, R.color.colorPrimaryDark);
        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clears loadingMore so the result replaces the list, and turns load-more off
                // while page 1 reloads; showRecords turns it back on when data arrives.
                loadingMore = false;
                adapter.setEnableLoadMore(false);
                pageNum = 1;
                ((AccountBalancePresenter) mPresenter).loadRecords("" + AbSharedUtil.getInt(AcountBalanceActivity.this, "userId"), pageNum, recordType);
            }
        });
        // Asks for the next page when the list is scrolled to within one item of its end.
        adapter.setPreLoadNumber(1);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The pre-increment sends the next page number, e.g. after page 1 this requests
                // page 2.
                loadingMore = true;
                ((AccountBalancePresenter) mPresenter).loadRecords("" + AbSharedUtil.getInt(AcountBalanceActivity.this, "userId"), ++pageNum, recordType);
            }
        }, inandoutReccyclerview);
    }

    protected AccountBalancePresenter createPresenter() {
        return new AccountBalancePresenter();
    }

    /**
     * Withdrawal goes through the presenter rather than opening a screen directly, while exchange
     * passes the balance label's formatted text on.
     */
    @OnClick({R.id.tv_back_topstyle, R.id.balance_incharge, R.id.balance_withdrawal, R.id.balance_exchange, R.id.account_selecttype})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.account_selecttype:
                showTypeMenu(view);
                break;
            case R.id.balance_incharge:
                startActivity(new Intent(AcountBalanceActivity.this, InChargeActivity.class));
                break;
            case R.id.balance_withdrawal:
                ((AccountBalancePresenter) mPresenter).requestBalanceAction();
                break;
            case R.id.balance_exchange:
                Intent intent = new Intent(this, ExChangeActivity.class);
                intent.putExtra("balanceMoney",balanceMoney.getText().toString());
                startActivity(intent);
                break;
            case R.id.tv_back_topstyle:
                finish();
                break;
        }
    }

    /**
     * A null or empty result ends load-more. A non-empty one is appended (and completes load-more)
     * while paging, or otherwise replaces the list; load-more is then re-enabled. For example,
     * page 1 with 10 items replaces the list, page 2 with 10 items is appended, and an empty page
     * 3 ends paging.
     */
    public void showRecords(List<UserAmountRecordBean.Data.DataBean> datas) {
        if (datas == null) {
            adapter.loadMoreEnd();
        } else if (datas.size() > 0) {
            if (loadingMore) {
                adapter.addData(datas);
                adapter.loadMoreComplete();
            } else {
                adapter.setNewData(datas);
            }
            adapter.setEnableLoadMore(true);
        } else {
            adapter.loadMoreEnd();
        }
    }

    public void setRefreshing(boolean isrfresh) {
        // swiperefresh becomes null after the bindings are cleared, so a late presenter callback
        // does nothing then.
        if (swiperefresh != null) {
            if (isrfresh) {
                RefreshUtils.startRefreshAnimation(swiperefresh);
            } else {
                swiperefresh.setRefreshing(false);
            }
        }
    }

    public void updateBalance(String balance) {
        // The value must parse as a double; it is formatted like the initial balance.
        balanceMoney.setText(priceFormat.format(Double.parseDouble(balance)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so coming back from the recharge, withdrawal or exchange
        // screens shows current records.
        initData();
    }

    private void initData() {
        loadingMore = false;
        pageNum = 1;
        // Clears the shown records before page 1 is requested.
        adapter.setNewData(null);
        ((AccountBalancePresenter) mPresenter).loadRecords("" + AbSharedUtil.getInt(AcountBalanceActivity.this, "userId"), pageNum, recordType);
    }

    /**
     * 弹出记录类型选择菜单
     *
     * @param v 菜单锚点
     */
    private void showTypeMenu(View v) {
        PopupMenu popup = new PopupMenu(this, v);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.typeselect, popup.getMenu());
        // The activity is the listener, so choices arrive in onMenuItemClick.
        popup.setOnMenuItemClickListener(this);
        popup.show();
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Each choice sets recordType (-1 all, 1 income, 2 spending), updates the label and
        // reloads from page 1 through initData.
        switch (menuItem.getItemId()) {
            case R.id.all:
                recordType = -1;
                account_selecttype.setText("全部");
                initData();
                break;
            case R.id.income:
                recordType = 1;
                pageNum = 1;
                account_selecttype.setText("收入");
                initData();
                break;
            case R.id.outpay:
                account_selecttype.setText("支出");
                pageNum = 1;
                recordType = 2;
                initData();
                break;
        }
        return false;
    }

    public void openWithdrawal() {
        // Passes the currently displayed, already formatted balance as the "balanceMoney" extra.
        Intent intent = new Intent(this, WithDrawalActivity.class);
        intent.putExtra("balanceMoney",balanceMoney.getText().toString());
        startActivity(intent);
    }
}
