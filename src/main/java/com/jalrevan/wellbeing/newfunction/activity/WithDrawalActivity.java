/*
 * Drives a cash withdrawal form. initView reads the balance passed in the "balanceMoney" extra and
 * asks the presenter for the user's cards. The user then picks either a bank card (type 1) or an
 * Alipay account (type 2) and types an amount. The confirm button checks the chosen account and
 * the amount, stores the amount in withdrawAmount, and asks the presenter about the pay password.
 * showPayPasswordPopup then either collects a six-digit password and submits the withdrawal, or
 * sends the user off to set one. Because the popup listener reads type, bankCardId, alipayId and
 * withdrawAmount, confirm must pass its checks before a password entry can submit the right
 * amount.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.util.AbSharedUtil;
import com.dalimao.corelibrary.VerificationCodeInput;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.BankCardListBean;
import com.jalrevan.wellbeing.newfunction.presenter.WithDrawalPresenter;
import com.jalrevan.wellbeing.newfunction.util.BankCardUtil;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("Registered")
public class WithDrawalActivity extends BaseActivity {

    @BindView(R.id.select1_tip)
    ImageView select1Tip;
    @BindView(R.id.select2_tip)
    ImageView select2Tip;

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
    @BindView(R.id.withdrawal_bankcardimg)
    ImageView withdrawalBankcardimg;
    @BindView(R.id.withdrawal_bankcardname)
    TextView withdrawalBankcardname;
    @BindView(R.id.withdrawal_bankcardnumber)
    TextView withdrawalBankcardnumber;
    @BindView(R.id.withdrawal_inputmoney)
    EditText withdrawalInputmoney;
    @BindView(R.id.withdrawal_ketixianmoney)
    TextView withdrawalKetixianmoney;
    @BindView(R.id.confirm_withdrawal)
    Button confirmWithdrawal;
    @BindView(R.id.withdrawal_bankcard)
    LinearLayout withdrawalBankcard;
    @BindView(R.id.top_bar)
    RelativeLayout topBar;
    @BindView(R.id.withdrawal_alipayname)
    TextView withdrawalAlipayname;
    @BindView(R.id.withdrawal_alipaynumber)
    TextView withdrawalAlipaynumber;
    @BindView(R.id.withdrawal_alipay)
    LinearLayout withdrawalAlipay;
    @BindView(R.id.checkbox_withdrawlbankcard)
    CheckBox checkboxWithdrawlbankcard;
    @BindView(R.id.checkbox_withdrawlalipay)
    CheckBox checkboxWithdrawlalipay;
    @BindView(R.id.select_bankcard)
    ImageView selectBankcard;
    @BindView(R.id.select_alipay)
    ImageView selectAlipay;

    /**
     * Parsed once in initView and used as the upper bound for the withdrawal amount.
     */
    private double balance;
    /**
     * Both picker launches share this request code, so onActivityResult tells bank card and Alipay
     * results apart by result code instead.
     */
    private int REQUEST_CODE = 10086;
    /**
     * Set only when confirm parses the input. The password listener reads it later, so it holds
     * the amount from the most recent confirm attempt.
     */
    private double withdrawAmount;
    /**
     * -1 means nothing is chosen yet. The same holds for alipayId. Confirm refuses to continue
     * while the id for the current type is still -1.
     */
    private int bankCardId=-1;
    private int alipayId=-1;
    /**
     * 1 selects the bank card and 2 selects Alipay. It starts as bank card, and every selection
     * handler keeps it in step with the two checkboxes.
     */
    private int type=1;
    /**
     * Holds the most recently shown password popup so openCompleteActivity can dismiss it before
     * leaving.
     */
    private PopupWindow payPasswordPopup;

    @Override
    protected int setupView() {
        return R.layout.activity_cashwithdrawal;
    }

    @Override
    protected BasePresenter bindPresenter() {
        return newPresenter();
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // The caller must pass "balanceMoney" as a numeric string; Double.parseDouble throws
        // otherwise. For example, "500.0" gives a balance of 500.0.
        balance = Double.parseDouble(getIntent().getStringExtra("balanceMoney"));
        withdrawalKetixianmoney.setText("账户余额：" + balance +"元");
        tvBackTopstyle.setVisibility(View.VISIBLE);
        tvTitleTopstyle.setText("提现");
        //加载银行卡列表
        ((WithDrawalPresenter) mPresenter).loadBankCards(AbSharedUtil.getInt(this,"userId"));
        // The tips start hidden, and each selection handler hides them again.
        select1Tip.setVisibility(View.GONE);
        select2Tip.setVisibility(View.GONE);
        // A plain CheckBox click toggles its state, so a second tap would uncheck it. Forcing this
        // box to true and the other to false keeps exactly one option checked.
        checkboxWithdrawlbankcard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                select1Tip.setVisibility(View.GONE);
                select2Tip.setVisibility(View.GONE);
                checkboxWithdrawlbankcard.setChecked(true);
                checkboxWithdrawlalipay.setChecked(false);
                type=1;
            }
        });

        checkboxWithdrawlalipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                select1Tip.setVisibility(View.GONE);
                select2Tip.setVisibility(View.GONE);
                checkboxWithdrawlbankcard.setChecked(false);
                checkboxWithdrawlalipay.setChecked(true);
                type=2;
            }
        });
    }

    @Override
    protected ArrayList<Object> cancelNetWork() {
        return null;
    }

    protected WithDrawalPresenter newPresenter() {
        return new WithDrawalPresenter();
    }

    /**
     * One handler serves all six views; the binding class routes each click here by view id.
     */
    @OnClick({R.id.confirm_withdrawal, R.id.tv_back_topstyle, R.id.select_bankcard, R.id.select_alipay,R.id.withdrawal_bankcard,R.id.withdrawal_alipay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back_topstyle:
                finish();
                break;
            case R.id.confirm_withdrawal:
                // Only the id for the currently selected option is checked. A chosen Alipay
                // account does not satisfy the check while type is 1.
                if (type==1){
                    if (bankCardId == -1) {
                        showToast("选择提现银行卡");
                        return;
                    }
                }else {
                    if (alipayId == -1) {
                        showToast("选择支付宝账户");
                        return;
                    }
                }
                // Empty or non-numeric text makes parseDouble throw. That is caught here, and the
                // method returns before any further check runs.
                try {
                    withdrawAmount = Double.parseDouble(withdrawalInputmoney.getText().toString());
                }catch (Exception e){
                    showToast("请输入正确的提现金额！");
                    return;
                }

                // This check comes before the sign check. For example, 250 % 100 = 50 is rejected,
                // 300 passes, and 0 passes here but is stopped by the next check.
                if (withdrawAmount%100!=0){
                    showToast("提现金额以百为单位！");
                    break;
                }

                if (withdrawAmount<=0){
                    showToast("请输入正确的提现金额！");
                    break;
                }

                // For example, 300 against a balance of 250 is rejected. The presenter is asked
                // about the pay password only when all three amount checks pass.
                if (withdrawAmount>balance){
                    showToast("账户余额不足！");
                    break;
                }

                ((WithDrawalPresenter) mPresenter).loadPayPassword(getID());

                break;
            // Opens the picker in bank card mode and marks bank card as selected immediately,
            // before any result comes back. If the picker returns nothing, the previous bankCardId
            // stays.
            case R.id.select_bankcard:
                Intent intenbankcard = new Intent(this, SelectBankCardActivity.class);
                intenbankcard.putExtra("type",1);
                startActivityForResult(intenbankcard, REQUEST_CODE);
                checkboxWithdrawlbankcard.setChecked(true);
                checkboxWithdrawlalipay.setChecked(false);
                type=1;
                break;
            case R.id.select_alipay:
                Intent intenalipay = new Intent(this, SelectBankCardActivity.class);
                intenalipay.putExtra("type",2);
                startActivityForResult(intenalipay, REQUEST_CODE);
                checkboxWithdrawlbankcard.setChecked(false);
                checkboxWithdrawlalipay.setChecked(true);
                type=2;
                break;
            // Tapping the row only switches the selected option; it does not open the picker.
            case R.id.withdrawal_bankcard:
                select1Tip.setVisibility(View.GONE);
                select2Tip.setVisibility(View.GONE);
                checkboxWithdrawlbankcard.setChecked(true);
                checkboxWithdrawlalipay.setChecked(false);
                type=1;
                break;
            case R.id.withdrawal_alipay:
                select1Tip.setVisibility(View.GONE);
                select2Tip.setVisibility(View.GONE);
                checkboxWithdrawlbankcard.setChecked(false);
                checkboxWithdrawlalipay.setChecked(true);
                type=2;
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data intent, as when the picker closes without setting a result, leaves the
        // current selection unchanged.
        if (requestCode == REQUEST_CODE && data != null) {
            // Result code 10000 fills the bank card row and 10001 fills the Alipay row, both from
            // the same extra keys. The "bankcardid" extra must be an integer string for parseInt.
            if (resultCode == 10000) {
                withdrawalBankcardname.setText(data.getStringExtra("bankcardname"));
                withdrawalBankcardnumber.setText(data.getStringExtra("bankcardnunber"));
                bankCardId = Integer.parseInt(data.getStringExtra("bankcardid"));
            }
            if (resultCode == 10001) {
                withdrawalAlipayname.setText(data.getStringExtra("bankcardname"));
                withdrawalAlipaynumber.setText(data.getStringExtra("bankcardnunber"));
                alipayId = Integer.parseInt(data.getStringExtra("bankcardid"));
            }
        }

    }

    /**
     * Accepts a card list such as the one requested in initView. Each entry with isDefault "1"
     * fills the bank card row when cashType is 1, or the Alipay row when cashType is 2. A later
     * default of the same cashType overwrites an earlier one. Other entries are skipped. An empty
     * list leaves both ids at -1, so confirm keeps asking for a choice.
     */
    public void setDefaultCards(List<BankCardListBean.DataBean> data) {
        if (data.size()>0){
            for (BankCardListBean.DataBean bean:data){
                if (bean.isDefault.equals("1")&&bean.cashType==1){
                    // The bank name is derived from the card number by BankCardUtil instead of
                    // being read from the entry.
                    withdrawalBankcardname.setText(BankCardUtil.getBankName(bean.bankCardNumber));
                    withdrawalBankcardnumber.setText(bean.bankCardNumber);
                    bankCardId=bean.bankCardId;
                }
                if (bean.isDefault.equals("1")&&bean.cashType==2){
                    withdrawalAlipayname.setText(bean.cardHolder);
                    withdrawalAlipaynumber.setText(bean.bankCardNumber);
                    alipayId=bean.bankCardId;
                }
            }
        }
    }

    /**
     * Dismisses the popup first so its window is not left attached to the finishing activity.
     * finish only schedules the close, so the startActivity that follows still opens the result
     * screen.
     */
    public void openCompleteActivity() {
        if (payPasswordPopup != null && payPasswordPopup.isShowing()) {
            payPasswordPopup.dismiss();
        }
        finish();
        startActivity(new Intent(this, WithDrawalCompleteActivity.class));
    }

    /**
     * Any value other than 1 for hasPayPassword shows the prompt to set a password instead of the
     * input boxes.
     */
    public void showPayPasswordPopup(int hasPayPassword) {

        //支付密码弹出框
        View rootView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        // The popup is sized to the full display so it covers the whole window, behind the
        // translucent background drawable set before showing.
        View view = View.inflate(this, R.layout.pop_paypassword, null);
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;
        PopupWindow popupWindow = new PopupWindow(view, width, height);
        payPasswordPopup = popupWindow;
        // The popup must be focusable so the soft keyboard can type into the password boxes.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);

        LinearLayout llHavePassword = view.findViewById(R.id.ll_have_password);
        LinearLayout llNoHavePassword = view.findViewById(R.id.ll_nohave_password);
        if (hasPayPassword==1){
           llHavePassword.setVisibility(View.VISIBLE);
            llNoHavePassword.setVisibility(View.GONE);

            VerificationCodeInput verificationCodeInput = view.findViewById(R.id.input_paypsw);
            // This loop requires the input widget to have at least six children, each an EditText.
            // Numeric password input shows digits masked and offers a number keypad.
            for (int i=0;i<6;i++){
                EditText editText=(EditText)verificationCodeInput.getChildAt(i);
                editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            }
            // Fires once all boxes are filled. It submits the stored userId, the account id
            // matching the current type, withdrawAmount from the last successful confirm, and the
            // typed password. The popup stays open here; openCompleteActivity is what dismisses
            // it.
            verificationCodeInput.setOnCompleteListener(new VerificationCodeInput.Listener() {
                @Override
                public void onComplete(String content) {
                   if (type==1){
                       ((WithDrawalPresenter) mPresenter).submitWithdrawal(AbSharedUtil.getInt(WithDrawalActivity.this, "userId"), bankCardId, withdrawAmount, content);
                   }else {
                       ((WithDrawalPresenter) mPresenter).submitWithdrawal(AbSharedUtil.getInt(WithDrawalActivity.this, "userId"), alipayId, withdrawAmount, content);
                   }
                }
            });

            ImageView payClose = view.findViewById(R.id.pay_close);
            payClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupWindow.dismiss();
                }
            });
        }else {
            llHavePassword.setVisibility(View.GONE);
            llNoHavePassword.setVisibility(View.VISIBLE);
            // Opens ManagerPassWordActivity with page 2 and closes the popup. After setting a
            // password, the user must press confirm again to get a new popup.
            TextView setPayPassWord = view.findViewById(R.id.set_paypsw);
            setPayPassWord.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(WithDrawalActivity.this, ManagerPassWordActivity.class);
                    intent.putExtra("page",2);
                    startActivity(intent);
                    popupWindow.dismiss();
                }
            });
        }

        popupWindow.setBackgroundDrawable(new ColorDrawable(0x77000000));
        // Anchored to the first child of the content view and centered with no offset.
        popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
    }
}
