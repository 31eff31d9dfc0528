/*
 * Lets a community partner request a payout to an Alipay-type account (cashType 2) through
 * CommunityPartnerWithdrawalPresenter. initView reads the partner ids, balance and mode from the
 * intent and asks the presenter for the user's accounts and the preset withdrawal amounts;
 * setDefaultBankCard and showWithdrawSets take those lists. In mode 1 the user taps a preset
 * amount in a three-column grid; in any other mode the amount is typed, prefilled with the
 * balance. The chosen account is held in name and bankCardNumber, can be replaced from the account
 * picker through onActivityResult, and is checked together with the amount before withdraw is
 * sent.
 */
package com.jalrevan.wellbeing.newfunction.communitypartner.ui;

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
import com.jalrevan.wellbeing.newfunction.activity.VillageCommunityDetailActivity;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.BankCardListBean;
import com.jalrevan.wellbeing.newfunction.bean.WithDrawalPartnerSetBean;
import com.jalrevan.wellbeing.newfunction.communitypartner.adapter.WithDrawalSetAdapter;
import com.jalrevan.wellbeing.newfunction.communitypartner.presenter.CommunityPartnerWithdrawalPresenter;

import java.util.ArrayList;
import java.util.List;

public class CommunityPartnerWithDrawalActivity extends BaseActivity {
    @BindView(R.id.tv_back_topstyle)
    TextView tvBackTopstyle;
    @BindView(R.id.tv_title_topstyle)
    TextView tvTitleTopstyle;
    @BindView(R.id.rv_list_can_withdraw)
    RecyclerView rvListCanWithdraw;         //可提现的列表

    @BindView(R.id.tv_account)
    TextView tvAccount;                     //显示的支付宝账户
    @BindView(R.id.tv_change_account)
    TextView tvChangeAccount;               //跳转到列表的textview

    private WithDrawalSetAdapter withdrawalAdapter;

    /**
     * Request code for the account picker; onActivityResult ignores results that carry any other
     * code.
     */
    private int REQUEST_CODE = 10086;
    private double money = 0; //为了判断提交前按钮是否选择了
    private String name;
    private String bankCardNumber;
    private int mType = 1;  //类型1:可切换提现方式 2：只能手动输入提现金额
    /**
     * Only shown in the typed-amount mode, as the prefilled value of the input field.
     */
    private double accountBalance;
    private int partnerId;      //理事id
    private int partnerUserId;  //理事人id

    @BindView(R.id.confirm_withdraw)
    Button confirmWithdraw;     //提现按钮
    @BindView(R.id.et_partner_withdrawal_inputmoney)
    EditText etPartnerWithdrawalInputmoney; //输入提现金额输入框
    @BindView(R.id.tv_partner_withdraw_all)
    TextView tvPartnerWithdrawAll;      //提现金额
    @BindView(R.id.ll_withdrawal_all)
    LinearLayout llWithdrawalAll;   //可全部提现的ui

    @Override
    protected BasePresenter bindPresenter() {
        return createPresenter();
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        tvBackTopstyle.setVisibility(View.VISIBLE);
        tvTitleTopstyle.setText("提现");
        partnerId = getIntent().getIntExtra("partnerId", 0);
        partnerUserId = getIntent().getIntExtra("partnerUserId", 0);
        accountBalance = getIntent().getDoubleExtra("accountBalance", 0);
        mType = getIntent().getIntExtra("type", 1);     //默认是可手动切换提现账户的
        ((CommunityPartnerWithdrawalPresenter) mPresenter).loadBankCards(getID());
        ((CommunityPartnerWithdrawalPresenter) mPresenter).loadWithdrawalSettings(getID(), VillageCommunityDetailActivity.currentCommunityId, partnerId);
        //初始化RecclerView
        withdrawalAdapter = new WithDrawalSetAdapter(R.layout.item_incharge, null,this);
        // The adapter starts with no items; showWithdrawSets fills it once the preset amounts
        // arrive.
        rvListCanWithdraw.setAdapter(withdrawalAdapter);
        rvListCanWithdraw.setLayoutManager(new GridLayoutManager(this, 3));
        withdrawalAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter is told the tapped position and fully redrawn, and the tapped
                // preset's amount becomes the value submitted on confirm.
                withdrawalAdapter.setPosition(position);
                withdrawalAdapter.notifyDataSetChanged();
                money = withdrawalAdapter.getItem(position).getMoneyNum();
            }
        });
        // Mode 1 shows only the preset grid; every other type value shows only the typed-amount
        // row, prefilled with the balance, so a balance of 120.5 appears as "120.5".
        if (mType == 1) {
            llWithdrawalAll.setVisibility(View.GONE);
            rvListCanWithdraw.setVisibility(View.VISIBLE);
        } else {
            llWithdrawalAll.setVisibility(View.VISIBLE);
            rvListCanWithdraw.setVisibility(View.GONE);
            etPartnerWithdrawalInputmoney.setText(accountBalance + "");
        }
    }

    @OnClick({R.id.tv_back_topstyle, R.id.tv_change_account, R.id.confirm_withdraw, R.id.tv_partner_withdraw_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back_topstyle:
                finish();
                break;
            case R.id.tv_change_account:
                Intent intent = new Intent(CommunityPartnerWithDrawalActivity.this,
                        SelectBankCardActivity.class);
                intent.putExtra("type", 2);
                // The picker is opened with type 2, and its choice comes back in onActivityResult
                // under REQUEST_CODE.
                startActivityForResult(intent, REQUEST_CODE);
                break;
            case R.id.confirm_withdraw:
                //提现
                if (mType == 2) {
                    // In typed mode the field text overrides any preset amount; text that is not a
                    // number, including an empty field, stops the submit with a toast.
                    try {
                        money = Double.parseDouble(etPartnerWithdrawalInputmoney.getText().toString());
                    } catch (NumberFormatException e) {
                        showToast("请输入正确的提现金额！");
                        return;
                    }
                }
                // The account check runs before the amount check, so when neither is set only the
                // account message appears.
                if (name == null || name.equals("")) {
                    showToast("请选择提现账户！");
                    return;
                }
                // money is exactly 0 until a preset is tapped, or when 0 is typed, so an exact
                // comparison is enough here.
                if (money == 0) {
                    showToast("提现金额需大于0！");
                    return;
                }
                // Shows a dialog, then sends the request with the selected account's holder name
                // and number.
                showDialog();
                ((CommunityPartnerWithdrawalPresenter) mPresenter).withdraw(partnerUserId, money,
                        name, bankCardNumber);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result intent, or a result code other than 10001, leaves the current account
        // unchanged.
        if (requestCode == REQUEST_CODE && data != null) {
            //requestCode:为了保证和其它请求不冲突的唯一码；resultCode：返回码
            if (resultCode == 10001) {
                name = data.getStringExtra("bankcardname");
                bankCardNumber = data.getStringExtra("bankcardnunber");
                tvAccount.setText(name + " " + bankCardNumber);
            }
        }
    }

    /**
     * Picks the account to show: first one marked default (isDefault "1") with cashType 2,
     * otherwise the first cashType 2 account in list order. If none qualifies, or the list is
     * empty, only the not-added message is shown and name keeps its previous value.
     */
    public void setDefaultBankCard(List<BankCardListBean.DataBean> dataBeans) {
        if (dataBeans.size() > 0) {
            boolean hasDefault = false;
            //先遍历是否有默认的
            for (BankCardListBean.DataBean bankCard : dataBeans) {
                if (bankCard.isDefault.equals("1") && bankCard.cashType == 2) { //类型2：支付宝
                    name = bankCard.cardHolder;
                    bankCardNumber = bankCard.bankCardNumber;
                    tvAccount.setText(name + " " + bankCardNumber);
                    hasDefault = true;
                    break;
                }
            }
            // A default account of another cashType is skipped; for example [default with cashType
            // 1, non-default with cashType 2] selects the second entry here.
            if (!hasDefault) {  //如果没有默认的，就设置遍历到的第一个支付宝账号
                for (BankCardListBean.DataBean bankCard : dataBeans) {
                    if (bankCard.cashType == 2) {
                        name = bankCard.cardHolder;
                        bankCardNumber = bankCard.bankCardNumber;
                        tvAccount.setText(name + " " + bankCardNumber);
                        hasDefault = true;
                        break;
                    }
                }
            }
            if (!hasDefault) {
                tvAccount.setText("您还未添加支付宝账户！");
            }
        } else {
            tvAccount.setText("您还未添加支付宝账户！");
        }
    }

    public void onWithdrawSuccess() {
        showToast("提现成功！请注意查收");
        finish();
    }

    /**
     * money is not reset here, so an amount tapped earlier stays the one that will be submitted.
     */
    public void showWithdrawSets(List<WithDrawalPartnerSetBean.DataBean> dataBeans) {
        withdrawalAdapter.setNewData(dataBeans);
    }

    @Override
    protected int setupView() {
        return R.layout.activity_partner_withdraw;
    }

    @Override
    protected ArrayList<Object> cancelNetWork() {
        return null;
    }

    /**
     * Supplies the presenter returned by bindPresenter; initView and onViewClicked cast mPresenter
     * to this type.
     */
    protected CommunityPartnerWithdrawalPresenter createPresenter() {
        return new CommunityPartnerWithdrawalPresenter();
    }
}
