/*
 * Lets a user buy extra member capacity for a group and pay for it from an account balance, Alipay
 * or WeChat Pay. initView reads the upgrade type and groupId from the intent and asks the
 * presenter for the balance, the group's size figures and the purchase ratio. The presenter
 * answers through showPersonalBalance or showVillageBalance, showGroupInfo and setPurchaseRatio,
 * which fill balance, maxUpgradeNumber and pricePerPerson. Pressing btn_add_group_people checks
 * the requested count and opens the pay panel, and btn_confirm_buy then submits the upgrade at
 * once (balance) or asks for a payment order. An Alipay success status or an activity result of
 * 1000 later sends submitUpgrade with the peopleNumber and money stored at the add step, and
 * onUpgradeSuccess closes the screen.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.global.MyApplication;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.AcountInfoBean;
import com.jalrevan.wellbeing.newfunction.bean.GroupPeopleNumberBean;
import com.jalrevan.wellbeing.newfunction.bean.PurchaseRatioBean;
import com.jalrevan.wellbeing.newfunction.bean.VillageContributionBean;
import com.jalrevan.wellbeing.newfunction.bean.WechatPayBean;
import com.jalrevan.wellbeing.newfunction.presenter.GroupPeopleUpgradePresenter;
import com.jalrevan.wellbeing.newfunction.util.PayResult;

import java.util.ArrayList;
import java.util.Map;

public class GroupPeopleUpgradeActivity extends BaseActivity {

    @BindView(R.id.tv_back_topstyle)
    TextView tvBackTopstyle;
    @BindView(R.id.tv_title_topstyle)
    TextView tvTitleTopstyle;
    @BindView(R.id.btn_add_group_people)
    Button btnAddGroupPeople;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.popwindow_orderinfo_fuhao)
    TextView popwindowOrderinfoFuhao;
    @BindView(R.id.popwindow_orderinfo_detail)
    TextView popwindowOrderinfoDetail;
    @BindView(R.id.checkbox_banlance)
    CheckBox checkboxBanlance;
    @BindView(R.id.checkbox_alipay)
    CheckBox checkboxAlipay;
    @BindView(R.id.checkbox_wechat)
    CheckBox checkboxWechat;
    @BindView(R.id.btn_confirm_buy)
    Button btnConfirmBuy;
    @BindView(R.id.rl_topay)
    RelativeLayout rlTopay;
    @BindView(R.id.tv_current_groupnumber)
    TextView tvCurrentGroupnumber;
    @BindView(R.id.tv_current_group_capacity)
    TextView tvCurrentGroupCapacity;
    @BindView(R.id.tv_balance_number)
    TextView tvBalanceNumber;
    @BindView(R.id.rl_alipay)
    LinearLayout rlAlipay;
    @BindView(R.id.rl_wechat)
    LinearLayout rlWechat;
    @BindView(R.id.et_peoplenumber)
    EditText etPeoplenumber;

    /**
     * Set only by setPurchaseRatio; until that response arrives it stays 0.0, so every computed
     * money value is 0.
     */
    private double pricePerPerson;
    /**
     * peopleNumber and money are captured when the add button is pressed and reused unchanged by
     * every submitUpgrade call, including the ones fired later from mHandler and onActivityResult.
     */
    private int peopleNumber;
    private double money;

    /**
     * Filled by showGroupInfo; it is 0 before the group info arrives, so every positive entry is
     * rejected with the limit toast until then.
     */
    private int maxUpgradeNumber; //可升级人数

    /**
     * Holds either the personal or the community balance, whichever of the two show methods the
     * presenter called last.
     */
    private double balance;//余额

    /**
     * Defaults to 1 when the intent carries no "type"; it is passed through as the last argument
     * of submitUpgrade.
     */
    private int type;//升级类型，3为村社申请

    private int communityId;//村社id

    // 手机APP调到支付宝的标志
    private static final int SDK_PAY_FLAG = 1;

    private String groupId;

    @Override
    protected BasePresenter bindPresenter() {
        return createPresenter();
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        tvBackTopstyle.setVisibility(View.VISIBLE);
        tvTitleTopstyle.setText("升级群");

        type = getIntent().getIntExtra("type", 1);

        groupId = getIntent().getStringExtra("groupId");

        // These three listeners make the checkboxes behave like a radio group: checking one
        // unchecks the other two, while unchecking leaves none selected, which the confirm button
        // reports with a toast.
        checkboxBanlance.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    checkboxAlipay.setChecked(false);
                    checkboxWechat.setChecked(false);
                }
            }
        });

        checkboxWechat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    checkboxAlipay.setChecked(false);
                    checkboxBanlance.setChecked(false);
                }
            }
        });

        checkboxAlipay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    checkboxBanlance.setChecked(false);
                    checkboxWechat.setChecked(false);
                }
            }
        });

        // For type 3 only the balance option stays visible and the balance shown is the
        // community's; every other type loads the personal account instead.
        if (type == 3){
            communityId = getIntent().getIntExtra("communityId", 0);
            rlAlipay.setVisibility(View.GONE);
            rlWechat.setVisibility(View.GONE);
            ((GroupPeopleUpgradePresenter)mPresenter).loadVillageContribution(communityId, 1);
        }else {
            ((GroupPeopleUpgradePresenter)mPresenter).loadAccountInfo(getID());
        }

        ((GroupPeopleUpgradePresenter)mPresenter).loadGroupPeopleNumber(groupId);

        ((GroupPeopleUpgradePresenter)mPresenter).loadPurchaseRatio();
    }

    @Override
    protected ArrayList<Object> cancelNetWork() {
        return null;
    }

    protected GroupPeopleUpgradePresenter createPresenter() {
        return new GroupPeopleUpgradePresenter();
    }

    @Override
    protected int setupView() {
        return R.layout.activity_grouppeopleupgrade;
    }

    @OnClick({R.id.tv_back_topstyle, R.id.btn_add_group_people, R.id.iv_close, R.id.btn_confirm_buy, R.id.checkbox_banlance, R.id.checkbox_wechat, R.id.checkbox_alipay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back_topstyle:
                finish();
                break;
            case R.id.btn_add_group_people:
                // An empty field becomes 0, which then fails the multiple-of-100 check. Example:
                // "300" with pricePerPerson 0.5 gives money 150.0.
                peopleNumber = Integer.parseInt(etPeoplenumber.getText().toString().trim().equals("") ?
                        "0" : etPeoplenumber.getText().toString().trim());
                money = peopleNumber * pricePerPerson;
                // Only positive multiples of 100 pass: 200 is accepted, while 0, 150 and negatives
                // show the toast.
                if (peopleNumber>0&&peopleNumber%100==0){
                    if (peopleNumber > maxUpgradeNumber){
                        showToast("可升级人数不能大于" + maxUpgradeNumber + "人");
                    }else {
                        // With balance selected and balance below money, the balance row is
                        // greyed, marked and its checkbox disabled; disabling does not uncheck it,
                        // and the pay panel still opens below.
                        if (checkboxBanlance.isChecked() && balance < money){
                            tvBalanceNumber.setEnabled(false);
                            tvBalanceNumber.setTextColor(getResources().getColor(R.color.color_b7));
                            tvBalanceNumber.setText(tvBalanceNumber.getText().toString().concat("  余额不足"));
                            checkboxBanlance.setEnabled(false);
                        }
                        rlTopay.setVisibility(View.VISIBLE);
                        // Shown with String.valueOf on the double, so 150 yuan appears as "150.0".
                        tvMoney.setText(String.valueOf(money));
                    }
                }else {
                    showToast("请输入100的整数倍");
                }
                break;
            case R.id.iv_close:
                rlTopay.setVisibility(View.GONE);
                break;
            case R.id.btn_confirm_buy:
                // Balance pays at once with submitUpgrade (payment flag 1); the Alipay and WeChat
                // branches only create an order through the presenter. The listeners in initView
                // keep at most one box checked.
                if (checkboxBanlance.isChecked()){
                    showDialog();
                    ((GroupPeopleUpgradePresenter)mPresenter).submitUpgrade(groupId, peopleNumber
                            , money, 1, getID(), type);
                }else if (checkboxAlipay.isChecked()){
                    showDialog();
                    ((GroupPeopleUpgradePresenter)mPresenter).createAlipayOrder(getID(), money);
                }else if (checkboxWechat.isChecked()){
                    showDialog();
                    ((GroupPeopleUpgradePresenter)mPresenter).createWechatOrder(getID(), money);
                }else {
                    showToast("请选择支付方式");
                }
                break;
        }
    }

    /**
     * Registers the app id from the order, then builds the payment request from the server's
     * fields on a new thread and sends it through the shared wxApi; no result of that request is
     * handled in this class.
     */
    public void payWithWechat(final WechatPayBean.DataBean payInfo){

        MyApplication.getInstance().registerWeChat(payInfo.appid);

        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayReq payReq = new PayReq();
                payReq.appId = payInfo.appid;
                payReq.partnerId = payInfo.partnerid;
                payReq.prepayId = payInfo.prepayid;
                payReq.packageValue = "Sign=WXPay";
                payReq.nonceStr = payInfo.noncestr;
                payReq.timeStamp = payInfo.timestamp;
                payReq.sign = payInfo.sign;
                MyApplication.getInstance().wxApi.sendReq(payReq);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * payV2 blocks until the payment UI finishes, so it runs on a worker thread; the result map is
     * posted to mHandler so the toast and submit happen on the thread that created the handler.
     */
    public void payWithAlipay(final String orderInfo){

        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(GroupPeopleUpgradeActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 支付宝付款
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        // mHandler is created with the activity, so it runs on the main thread's looper and can
        // touch views and the presenter.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ((GroupPeopleUpgradePresenter)mPresenter).submitUpgrade(groupId, peopleNumber
                                , money, 1, getID(), type);
                    } else {
                        showToast("充值失败: " + payResult);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code is accepted; only resultCode 1000 triggers the submit, using the
        // peopleNumber and money stored when the pay panel was opened.
        if (resultCode == 1000){
            ((GroupPeopleUpgradePresenter)mPresenter).submitUpgrade(groupId, peopleNumber
                    , money, 1, getID(), type);
        }
    }

    /**
     * The result string is not used; the panel is hidden and the screen closed.
     */
    public void onUpgradeSuccess(String result){
        showToast("群升级成功！");
        rlTopay.setVisibility(View.GONE);
        finish();
    }

    public void showPersonalBalance(AcountInfoBean.DataBean dataBean){
        balance = dataBean.totalMoney;
        tvBalanceNumber.setText("个人余额支付(" + String.valueOf(balance) + ")元");
    }

    public void showVillageBalance(VillageContributionBean.DataBean dataBean){
        balance = dataBean.totalMoney;
        tvBalanceNumber.setText("村社余额支付(" + String.valueOf(dataBean.totalMoney) + ")元");
    }

    public void showGroupInfo(GroupPeopleNumberBean.DataBean dataBean){
        tvCurrentGroupnumber.setText("当前群内人数:" + dataBean.getNowUserNum() + "人");
        tvCurrentGroupCapacity.setText("可容纳人数:" + dataBean.getSumUserNum() + "人");
        // Upgrade room is the maximum addable count minus the current capacity, e.g. 500 − 300
        // gives 200, and the input hint shows it.
        maxUpgradeNumber = dataBean.getMaxAddUserNum() - dataBean.getSumUserNum();
        etPeoplenumber.setHint("最大升级人数为" + maxUpgradeNumber + "人");
    }

    public void setPurchaseRatio(PurchaseRatioBean.DataBean dataBean){
        // Price per person is the bundle price over its user count, e.g. 200 for 100 users gives 2
        // per person.
        pricePerPerson = dataBean.getMoney() / dataBean.getUserNum();
    }

}
