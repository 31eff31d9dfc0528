/*
 * Form that adds either a bank card or an Alipay account for the stored user. The intent extra
 * "type" picks the mode: 1, the default, shows the bank card fields and any other value shows the
 * Alipay fields. On confirm, the visible fields are checked in order, the first failure shows a
 * toast and stops, and otherwise AddBankCardPresenter.addBankCard receives the user id and the
 * field values.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.util.AbSharedUtil;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.presenter.AddBankCardPresenter;
import com.jalrevan.wellbeing.newfunction.util.BankCardUtil;

import java.util.ArrayList;

public class AddBankCardActivity extends BaseActivity {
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
    @BindView(R.id.addbankcard_bankcardnumber)
    EditText addbankcardBankcardnumber;
    @BindView(R.id.addbankcard_address)
    EditText addbankcardAddress;
    @BindView(R.id.addbankcard_name)
    EditText addbankcardName;
    @BindView(R.id.addbankcard_idcard)
    EditText addbankcardIdcard;
    @BindView(R.id.addbankcard_phonenumber)
    EditText addbankcardPhonenumber;
    @BindView(R.id.confirm_addbankcard)
    Button confirm_addbankcard;
    @BindView(R.id.addbank_view)
    LinearLayout addbankView;
    @BindView(R.id.zhifubao_realname)
    EditText zhifubaoRealname;
    @BindView(R.id.zhifubao_number)
    EditText zhifubaoNumber;
    @BindView(R.id.zhifubao_view)
    LinearLayout zhifubaoView;

    @Override
    protected ArrayList<Object> cancelNetWork() {
        return null;
    }

    @Override
    protected int setupView() {
        return R.layout.activity_addbankcard;
    }

    /**
     * Mode flag read in initView; onViewClicked uses it to choose which form to validate and
     * submit.
     */
    private int type = 1;

    @Override
    protected BasePresenter bindPresenter() {
        return createPresenter();
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        tvBackTopstyle.setVisibility(View.VISIBLE);
        // With no "type" extra the screen falls back to bank card mode.
        type = getIntent().getIntExtra("type", 1);
        if (type == 1) {
            tvTitleTopstyle.setText("添加银行卡");
            addbankView.setVisibility(View.VISIBLE);
            zhifubaoView.setVisibility(View.GONE);
        } else {
            tvTitleTopstyle.setText("添加支付宝");
            addbankView.setVisibility(View.GONE);
            zhifubaoView.setVisibility(View.VISIBLE);
            zhifubaoRealname.setEnabled(true);
            zhifubaoNumber.setEnabled(true);
        }
    }

    /**
     * onViewClicked casts mPresenter to AddBankCardPresenter, so it depends on the presenter being
     * the type created here.
     */
    protected AddBankCardPresenter createPresenter() {
        return new AddBankCardPresenter();
    }

    @OnClick({R.id.tv_back_topstyle, R.id.confirm_addbankcard})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back_topstyle:
                finish();
                break;
            case R.id.confirm_addbankcard:

                // Checks stop at the first failure. Only the card number gets a format check
                // through BankCardUtil.checkBankCard; the other fields are only compared to "", so
                // a value of spaces passes. The submit passes 1 and 1 as the last two arguments.
                if (type == 1) {
                    // An empty card number shows a toast, as does every later check.
                    if (addbankcardBankcardnumber.getText().toString().equals("")) {
                        showToast("请输入银行卡号");
                        return;
                    } else if (!BankCardUtil.checkBankCard(addbankcardBankcardnumber.getText().toString())) {
                        showToast("请输入正确的银行卡号");
                        return;
                    } else if (addbankcardName.getText().toString().equals("")) {
                        showToast("请输入持卡人姓名");
                        return;
                    } else if (addbankcardAddress.getText().toString().equals("")) {
                        showToast("请输入开户地址");
                        return;
                    } else if (addbankcardIdcard.getText().toString().equals("")) {
                        showToast("请输入持卡人身份证号");
                        return;
                    } else if (addbankcardPhonenumber.getText().toString().equals("")) {
                        showToast("请输入手机号");
                        return;
                    }
                    ((AddBankCardPresenter) mPresenter).addBankCard(AbSharedUtil.getInt(this, "userId"), addbankcardBankcardnumber.getText().toString(), addbankcardName.getText().toString(), addbankcardAddress.getText().toString(), addbankcardIdcard.getText().toString(), addbankcardPhonenumber.getText().toString(), 1, 1);
                } else {
                    // The Alipay account goes in the card number argument and the real name in the
                    // holder name argument. Address, ID and phone are sent as empty strings, and
                    // the last two arguments are -1 and 2.
                    if (zhifubaoRealname.getText().toString().equals("")) {
                        showToast("请输入支付宝账号真实姓名");
                        return;
                    } else if (zhifubaoNumber.getText().toString().equals("")) {
                        showToast("请输入支付宝账号");
                        return;
                    }
                    ((AddBankCardPresenter) mPresenter).addBankCard(AbSharedUtil.getInt(this, "userId"), zhifubaoNumber.getText().toString(), zhifubaoRealname.getText().toString(), "", "", "", -1, 2);
                }
                break;
            default:
                break;
        }
    }
}
