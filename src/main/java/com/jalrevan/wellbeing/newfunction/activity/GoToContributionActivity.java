/*
 * Lets the user contribute to a community with either fortune coins or cash. They pick one preset
 * amount from one of two grids, confirm it in a dialog, and then the presenter submits it.
 * initView builds the grids and asks the presenter for the account balances and the preset
 * amounts, which come back through showAccountInfo and showContributionConfig. The two selections
 * shut each other out, and -1 marks that nothing is chosen. At confirm time, a chosen amount
 * larger than the stored balance opens an offer to exchange coins or top up instead of submitting.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.adapter.ValueSelectAdapter;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.AcountInfoBean;
import com.jalrevan.wellbeing.newfunction.bean.ContributionConfigBean;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;
import com.jalrevan.wellbeing.newfunction.presenter.GoToContributionPresenter;

import java.util.ArrayList;

public class GoToContributionActivity extends BaseActivity {

    @BindView(R.id.tv_back_topstyle)
    TextView tvBackTopstyle;
    @BindView(R.id.tv_title_topstyle)
    TextView tvTitleTopstyle;
    @BindView(R.id.tv_balance_contribution_fortune)
    TextView tvBalanceContributionFortune;
    @BindView(R.id.rv_contribution_fortune_list)
    RecyclerView rvContributionFortuneList;
    @BindView(R.id.tv_balance_contribution_money)
    TextView tvBalanceContributionMoney;
    @BindView(R.id.rv_contribution_money_list)
    RecyclerView rvContributionMoneyList;
    @BindView(R.id.btn_confirm_contribution)
    Button btnConfirmContribution;
    private ValueSelectAdapter fortuneAdapter;
    private ValueSelectAdapter moneyAdapter;

    /**
     * Taken from the "communityId" intent extra, falling back to 0 when the extra is absent. It is
     * sent with every purchase request.
     */
    private int communityId;
    /**
     * -1 means no fortune amount is chosen. A tap in the money grid resets this to -1, so at most
     * one of the two selections is positive.
     */
    private double selectedFortune=-1.0;
    private double selectedMoney=-1.0;
    /**
     * Both balances stay 0 until showAccountInfo runs. Until then, any positive selection goes to
     * the "balance too low" dialog.
     */
    private double moneyBalance;
    private double fortuneBalance;
    private boolean fortunePending;
    private boolean moneyPending;

    @Override
    protected BasePresenter bindPresenter() {
        return newPresenter();
    }

    /**
     * A separate factory lets a subclass supply a different presenter. bindPresenter returns
     * whatever this method creates.
     */
    protected GoToContributionPresenter newPresenter() {
        return new GoToContributionPresenter();
    }

    @Override
    protected int setupView() {
        return R.layout.activity_gotocontribution;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        tvBackTopstyle.setVisibility(View.VISIBLE);
        tvTitleTopstyle.setText("贡献");
        communityId = getIntent().getIntExtra("communityId", 0);
        // The grids and adapters are built before any data is requested, because
        // showContributionConfig writes into both adapters.
        setupRecyclerViews();
        ((GoToContributionPresenter) mPresenter).loadAccountInfo(getID());
        ((GoToContributionPresenter) mPresenter).loadContributionConfig();

    }

    private void setupRecyclerViews() {
        GridLayoutManager moneyGridLayoutManager = new GridLayoutManager(this, 3);
        // The adapter starts with no data. Its items are filled later by showContributionConfig.
        moneyAdapter = new ValueSelectAdapter(R.layout.item_contribution_config, null, this, 2);
        rvContributionMoneyList.setAdapter(moneyAdapter);
        rvContributionMoneyList.setLayoutManager(moneyGridLayoutManager);
        moneyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is cast to Double, so the config's money list must hold Double values.
                // For example, tapping an item of 50.0 sets selectedMoney to 50.0 and clears the
                // fortune choice to -1.
                selectedMoney = (Double) moneyAdapter.getData().get(position);
                moneyAdapter.setPosition(position);
                moneyAdapter.notifyDataSetChanged();
                selectedFortune=-1;
                // fortuneAdapter is created further down in this method. That is fine here,
                // because this listener only runs on a tap, after setup has finished.
                fortuneAdapter.setPosition(-1);
                fortuneAdapter.notifyDataSetChanged();

            }
        });
        GridLayoutManager fortuneGridLayoutManager = new GridLayoutManager(this, 3);
        fortuneAdapter = new ValueSelectAdapter(R.layout.item_contribution_config, null, this, 1);
        rvContributionFortuneList.setAdapter(fortuneAdapter);
        rvContributionFortuneList.setLayoutManager(fortuneGridLayoutManager);
        fortuneAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectedFortune = (Double) fortuneAdapter.getData().get(position);
                fortuneAdapter.setPosition(position);
                fortuneAdapter.notifyDataSetChanged();
                selectedMoney=-1;
                moneyAdapter.setPosition(-1);
                moneyAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected ArrayList<Object> cancelNetWork() {
        // Hands back the request types of both contribution calls, one for coins and one for cash.
        ArrayList<Object> list = new ArrayList<>();
        list.add(RequestType.CONTRIBUTION_FORTUNE);
        list.add(RequestType.CONTRIBUTION_MONEY);
        return list;
    }

    @OnClick({R.id.tv_back_topstyle, R.id.btn_confirm_contribution})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back_topstyle:
                finish();
                break;
            case R.id.btn_confirm_contribution:
                // Both branches are tested in turn, but the grid listeners keep at most one
                // selection positive, so at most one dialog opens.
                if (selectedFortune > 0) {
                    // Example: with selectedFortune 20.0 and fortuneBalance 15.0, this test fails
                    // and the exchange offer is shown instead of a submission.
                    if (selectedFortune <= fortuneBalance) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setMessage("确定贡献" + selectedFortune + "福禄币？");
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The pending flag is set before the request goes out. The later
                                // result handlers read this flag.
                                fortunePending=true;
                                showDialog();
                                ((GoToContributionPresenter)mPresenter).purchaseFortune(getID(),communityId,selectedFortune);
                            }
                        });
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.show();
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setMessage("福禄币余额不足，去兑换？");
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                Intent intent = new Intent(GoToContributionActivity.this, ExChangeActivity.class);
                                // The cash balance is passed as a string built from the double,
                                // for example "100.0".
                                intent.putExtra("balanceMoney", "" + moneyBalance);
                                startActivity(intent);
                            }
                        });
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.show();
                    }
                }
                if (selectedMoney>0){
                    if (selectedMoney <= moneyBalance) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setMessage("确定贡献" + selectedMoney + "元？");
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                moneyPending=true;
                                showDialog();
                                ((GoToContributionPresenter)mPresenter).purchaseMoney(getID(),communityId,selectedMoney);
                            }
                        });
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.show();
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setMessage("现金余额不足，去充值？");
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                startActivity(new Intent(GoToContributionActivity.this, InChargeActivity.class));
                            }
                        });
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.show();
                    }

                }
                // The reminder is shown only when neither grid has a selection. A chosen amount of
                // exactly 0 passes no branch and shows nothing.
                if(selectedMoney==-1&&selectedFortune==-1){
                    showToast("请选择要贡献的福禄币或金钱");
                }

                break;
        }
    }
    public void showContributionConfig(ContributionConfigBean.DataBean config1){
        // Replaces the items in both grids with the config's money and fortune lists. The two
        // lists are read as fields of the config bean.
        moneyAdapter.setNewData(config1.money);
        moneyAdapter.notifyDataSetChanged();
        fortuneAdapter.setNewData(config1.fortune);
        fortuneAdapter.notifyDataSetChanged();
    }
    public void showAccountInfo(AcountInfoBean.DataBean data) {
        // These stored balances are what the confirm handler compares selections against. The
        // labels show the raw double values, for example 12.5.
        fortuneBalance = data.fortuneCoin;
        moneyBalance = data.totalMoney;
        tvBalanceContributionFortune.setText("当前账户余额" + data.fortuneCoin + "福禄币");
        tvBalanceContributionMoney.setText("当前账户余额" + data.totalMoney + "元");
    }

    public void markFortuneSubmitted() {
        fortunePending=true;
    }
    public void markMoneySubmitted() {
        moneyPending=true;
    }

    public void onMoneyDonated(){
        fortunePending=false;
        if(!moneyPending){
            showToast("贡献成功");
            finish();
        }else{
            showToast("金钱贡献失败");
        }
    }

    public void onFortuneDonated(){
        moneyPending=false;
        if(!fortunePending){
            showToast("贡献成功");
            finish();
        }else{
            showToast("福禄币贡献失败");
        }
    }
}
