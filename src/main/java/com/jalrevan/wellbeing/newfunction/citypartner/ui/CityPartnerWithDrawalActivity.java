/*
 * Runs the city partner's withdrawal screen. It reads the partner and mode from the launching
 * intent, asks the presenter for bank cards and preset withdrawal amounts, and fills the account
 * line and amount grid from the showBankCards and showAmounts callbacks. The chosen account (name,
 * bankCardNumber) comes from the card list or from the card picker's result. The amount comes from
 * a tapped preset or, in type 2, from the text field. Confirming checks both and passes the user
 * id, amount, holder name and card number to the presenter's withdraw call, and onWithdrawSuccess
 * then closes the screen.
 */
package com.jalrevan.wellbeing.newfunction.citypartner.ui;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.activity.SelectBankCardActivity;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.BankCardListBean;
import com.jalrevan.wellbeing.newfunction.bean.WithDrawalPartnerSetBean;
import com.jalrevan.wellbeing.newfunction.citypartner.presenter.CityPartnerWithdrawalPresenter;
import com.jalrevan.wellbeing.newfunction.communitypartner.adapter.WithDrawalSetAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @des  市级合伙人提现界面
 *
 */

public class CityPartnerWithDrawalActivity extends BaseActivity {


    @BindView(R.id.tv_back_topstyle)
    TextView tvBackTopstyle;
    @BindView(R.id.tv_title_topstyle)
    TextView tvTitleTopstyle;
    @BindView(R.id.rv_list_can_withdraw)
    RecyclerView rvListCanWithdraw;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_change_account)
    TextView tvChangeAccount;
    @BindView(R.id.confirm_withdraw)
    Button confirmWithdraw;
    @BindView(R.id.et_partner_withdrawal_inputmoney)
    EditText etPartnerWithdrawalInputmoney;
    @BindView(R.id.tv_partner_withdraw_all)
    TextView tvPartnerWithdrawAll;
    @BindView(R.id.ll_withdrawal_all)
    LinearLayout llWithdrawalAll;
    private WithDrawalSetAdapter amountAdapter;
    /**
     * Request code for the card picker; onActivityResult ignores results that carry any other
     * code.
     */
    private int REQUEST_CODE = 10086;
    /**
     * Amount to withdraw. It starts at 0, and 0 blocks the withdraw request until a preset amount
     * is tapped, or with type 2 until a typed amount is read on confirm.
     */
    private double money = 0.00d;
    /**
     * Sent as the user id of the withdraw request; it defaults to 0 when the intent lacks the
     * extra.
     */
    private int cityPartnerUserId;
    private int partnerId;
    /**
     * Holder name of the selected account; while it is null or empty, confirm stops with the
     * choose-an-account toast.
     */
    private String name;
    private String bankCardNumber;
    private double accountBalance;
    /**
     * 1 shows the preset amount grid; any other value shows the input box prefilled with the
     * balance, but only 2 makes confirm read the typed amount.
     */
    private int mType = 1;

    @Override
    protected int setupView() {
        return R.layout.activity_partner_withdraw;
    }

    @Override
    protected BasePresenter bindPresenter() {
        return createPresenter();
    }

    protected CityPartnerWithdrawalPresenter createPresenter() {
        return new CityPartnerWithdrawalPresenter();
    }

    @Override
    protected void initView() {
        // Must run before any bound view is touched below.
        ButterKnife.bind(this);
        tvBackTopstyle.setVisibility(View.VISIBLE);
        tvTitleTopstyle.setText("提现");
        partnerId = getIntent().getIntExtra("partnerId",0);
        cityPartnerUserId = getIntent().getIntExtra("cityPartnerUserId", 0);
        accountBalance = getIntent().getDoubleExtra("accountBalance",0);
        mType = getIntent().getIntExtra("type",1);
        ((CityPartnerWithdrawalPresenter) mPresenter).loadBankCards(getID());
        ((CityPartnerWithdrawalPresenter) mPresenter).loadWithdrawalSettings(getID(), CityPartnerActivity.activityId);
        // Created with no data; showAmounts later supplies the preset list.
        amountAdapter = new WithDrawalSetAdapter(R.layout.item_incharge, null, this);
        rvListCanWithdraw.setAdapter(amountAdapter);
        rvListCanWithdraw.setLayoutManager(new GridLayoutManager(this, 3));
        amountAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Stores the tapped position in the adapter and redraws every cell so the new
                // choice can be shown.
                amountAdapter.setPosition(i);
                amountAdapter.notifyDataSetChanged();
                money = amountAdapter.getItem(i).getMoneyNum();
            }
        });
        if(mType == 1){
            llWithdrawalAll.setVisibility(View.GONE);
            rvListCanWithdraw.setVisibility(View.VISIBLE);
        }else{
            llWithdrawalAll.setVisibility(View.VISIBLE);
            rvListCanWithdraw.setVisibility(View.GONE);
            // Prefills the full balance as text, e.g. 250.5 becomes "250.5" and 300 becomes
            // "300.0", which confirm then parses back.
            etPartnerWithdrawalInputmoney.setText(""+accountBalance);
        }
    }

    @Override
    protected ArrayList<Object> cancelNetWork() {
        return null;
    }

    @OnClick({R.id.tv_back_topstyle, R.id.tv_change_account, R.id.confirm_withdraw, R.id.tv_partner_withdraw_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back_topstyle:
                finish();
                break;
            case R.id.tv_change_account:
                Intent intent = new Intent(this, SelectBankCardActivity.class);
                // The picker gets type 2, and its reply comes back through onActivityResult.
                intent.putExtra("type",2);
                startActivityForResult(intent, REQUEST_CODE);
                break;
            case R.id.confirm_withdraw:
                // Type 2 takes the amount from the text field at confirm time and overrides any
                // earlier value; empty or non-numeric text such as "" or "12a" throws
                // NumberFormatException and stops here with a toast.
                if(mType == 2){
                    String moneyText = etPartnerWithdrawalInputmoney.getText().toString();
                    try {
                        this.money = Double.parseDouble(moneyText);
                    }catch (NumberFormatException e){
                        showToast("请输入正确的提现金额！");
                        return;
                    }
                }
                // The account is checked before the amount, so with neither set only the account
                // toast shows.
                if (name == null || name.equals("")) {
                    showToast("请选择提现账户！");
                } else if (money == 0.00d) {
                    showToast("提现金额需大于0！");
                } else {
                    // Shows the progress dialog before the request is sent.
                    showDialog();
                    ((CityPartnerWithdrawalPresenter) mPresenter).withdraw(cityPartnerUserId, money, name, bankCardNumber);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            // A cancelled picker (null data) or a result code other than 10001 leaves the current
            // account unchanged.
            if (data != null) {
                switch (resultCode) {
                    case 10001:
                        String bankcardname = data.getStringExtra("bankcardname");
                        String bankcardnunber = data.getStringExtra("bankcardnunber");
                        this.name = bankcardname;
                        this.bankCardNumber = bankcardnunber;
                        tvAccount.setText(bankcardname + " " + bankcardnunber);
                        break;
                }
            }
        }
    }

    /**
     * Picks the account in two passes: first a card with isDefault "1" and cashType 2, and failing
     * that the first card with cashType 2. For example, with cards A (cashType 1, default), B
     * (cashType 2) and C (cashType 2, default), the first pass picks C; without C, the second pass
     * picks B. If neither pass finds one, the line shows the no-account message and name keeps its
     * previous value.
     */
    public void showBankCards(List<BankCardListBean.DataBean> data) {
        if (data.size() > 0) {
            boolean accountFound = false;
            for (BankCardListBean.DataBean bean : data) {
                if (bean.isDefault.equals("1") && bean.cashType == 2) {
                    name = bean.cardHolder;
                    bankCardNumber = bean.bankCardNumber;
                    tvAccount.setText(name + " " + bankCardNumber);
                    accountFound = true;
                    break;
                }
            }
            if(!accountFound){
                for(BankCardListBean.DataBean bean:data){
                    if(bean.cashType == 2){
                        name = bean.cardHolder;
                        bankCardNumber = bean.bankCardNumber;
                        tvAccount.setText(name + " " + bankCardNumber);
                        accountFound = true;
                        break;
                    }
                }
            }
            if(!accountFound)
                tvAccount.setText("您还未添加支付宝账户！");
        } else {
            tvAccount.setText("您还未添加支付宝账户！");
        }
    }

    /**
     * Shows a success toast and closes the screen.
     */
    public void onWithdrawSuccess() {
        showToast("提现成功！请注意查收");
        finish();
    }

    /**
     * Replaces the preset grid's items with the amounts from the presenter.
     */
    public void showAmounts(List<WithDrawalPartnerSetBean.DataBean> data) {
        amountAdapter.setNewData(data);
    }
}
