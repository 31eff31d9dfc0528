/*
 * Lets the user pick a top-up amount from a three-column grid and pay it through Alipay or WeChat
 * Pay. initView wires the grid and the two payment checkboxes and asks the presenter for the
 * amounts, which arrive through setAmountList; a click on an amount stores its parsed value in
 * money. The confirm button sends money and the stored userId to the presenter, which is answered
 * through startAlipay or startWechatPay. Alipay's result comes back from a worker thread through
 * mHandler, which shows a toast and closes the screen on success.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.global.MyApplication;
import com.jalrevan.wellbeing.newfunction.adapter.AmountSelectAdapter;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.WechatPayBean;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;
import com.jalrevan.wellbeing.newfunction.presenter.InChargePresenter;
import com.jalrevan.wellbeing.newfunction.util.PayResult;
import com.jalrevan.wellbeing.wxapi.WxPayConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class InChargeActivity extends BaseActivity {
    @BindView(R.id.tv_back_topstyle)
    TextView tvBackTopstyle;
    @BindView(R.id.tv_title_topstyle)
    TextView tvTitleTopstyle;
    @BindView(R.id.top_tv_me)
    TextView topTvMe;
    @BindView(R.id.top_tv_family)
    TextView topTvFamily;
    @BindView(R.id.tvright)
    ImageView tvright;
    @BindView(R.id.tvright1)
    ImageView tvright1;
    @BindView(R.id.tv_title_topstyle1)
    LinearLayout tvTitleTopstyle1;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.incharger_money_list)
    RecyclerView inchargerMoneyList;
    @BindView(R.id.checkbox_wechatpay)
    CheckBox checkboxWechatpay;
    @BindView(R.id.checkbox_alipay)
    CheckBox checkboxAlipay;
    @BindView(R.id.confirm_incharge)
    Button confirmIncharge;

    /**
     * what code of the Alipay result message posted by startAlipay and read in mHandler.
     */
    private static final int MSG_PAY_RESULT = 1;

    /**
     * Chosen amount; stays 0 until an item is clicked, and confirm refuses any value not above 0.
     */
    private double money = 0;
    /**
     * The adapter holds this same list, so setAmountList edits it in place rather than replacing
     * it.
     */
    private List<String> datas = new ArrayList<>();

    private AmountSelectAdapter amountAdapter;

    @Override
    protected ArrayList<Object> cancelNetWork() {
        // Lists the two payment request types for the base class.
        ArrayList<Object> apis = new ArrayList<Object>();
        apis.add(RequestType.PAY_OF_ALIPAY);
        apis.add(RequestType.PAY_OF_WECHAT);
        return apis;
    }

    @Override
    protected int setupView() {
        return R.layout.activity_incharge;
    }

    @Override
    protected BasePresenter bindPresenter() {
        return createPresenter();
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);

        tvBackTopstyle.setVisibility(View.VISIBLE);
        tvTitleTopstyle.setText("充值");


        checkboxWechatpay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking one method unchecks the other, so at most one is checked; unchecking
                // leaves none, which confirm reports.
                if (isChecked) {
                    checkboxAlipay.setChecked(false);
                }
            }
        });

        checkboxAlipay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    checkboxWechatpay.setChecked(false);
                }
            }
        });

        amountAdapter = new AmountSelectAdapter(R.layout.item_incharge, datas, this);

        inchargerMoneyList.setAdapter(amountAdapter);
        inchargerMoneyList.setLayoutManager(new GridLayoutManager(this, 3));

        ((InChargePresenter) mPresenter).loadChargeData();

        amountAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                amountAdapter.setPosition(position);
                // The item text is parsed, so "50" gives 50.0; text that is not a number throws
                // NumberFormatException.
                money = Double.parseDouble(datas.get(position));
                adapter.notifyDataSetChanged();
            }
        });
    }

    protected InChargePresenter createPresenter() {
        return new InChargePresenter();
    }


    @OnClick({R.id.tv_back_topstyle, R.id.confirm_incharge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back_topstyle:
                finish();
                break;
            case R.id.confirm_incharge:
                // Nothing is sent until an amount above 0 is chosen and one checkbox is checked.
                if (money <= 0) {
                    showToast("请选择充值金额");
                    return;
                }
                if (checkboxAlipay.isChecked()) {
                    showDialog();
                    ((InChargePresenter) mPresenter).payByAlipay(com.ab.util.AbSharedUtil.getInt(this, "userId"), money);
                } else if (checkboxWechatpay.isChecked()) {
                    showDialog();
                    ((InChargePresenter) mPresenter).payByWechat(com.ab.util.AbSharedUtil.getInt(this, "userId"), money);
                } else {
                    showToast("选择支付方式");
                }
                break;
        }
    }

    public void startWechatPay(WechatPayBean.DataBean data) {
        // Registers the app id from the server reply before the request is sent; WxPayConfig.mType
        // is a static set to 1 first as well.
        MyApplication.getInstance().registerWeChat(data.appid);
        WxPayConfig.mType = 1;

        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayReq request = new PayReq();
                request.appId = data.appid;
                request.partnerId = data.partnerid;
                request.prepayId = data.prepayid;
                // Fixed package value; the other fields are copied unchanged from the server
                // reply.
                request.packageValue = "Sign=WXPay";
                request.nonceStr = data.noncestr;
                request.timeStamp = data.timestamp;
                request.sign = data.sign;
                MyApplication.getInstance().wxApi.sendReq(request);
            }
        };

        // The request is sent from a new thread; the reply from the WeChat app is not handled in
        // this class.
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    public void startAlipay(final String orderInfo) {

        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(InChargeActivity.this);
                // payV2 blocks until the Alipay flow ends, which is why it runs off the main
                // thread; its result map travels to mHandler as the message object.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = MSG_PAY_RESULT;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_PAY_RESULT:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 9000: payment succeeded, 6001: cancelled by the user
                    if (TextUtils.equals(resultStatus, "9000")) {
                        showToast("支付成功");
                        // Only success closes the screen; a cancel or failure leaves it open so
                        // the user can try again.
                        finish();
                    } else {
                        if (resultInfo.contains("6001")) {
                            showToast("取消了支付！");
                        } else {
                            showToast("支付失败！");
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    public void setAmountList(List<String> amountList) {
        // A null list is ignored and the current amounts stay; otherwise the contents are swapped
        // in place and the grid redrawn. The adapter's selected position and money are not reset
        // here.
        if (amountList != null) {
            datas.clear();
            datas.addAll(amountList);
            amountAdapter.notifyDataSetChanged();
        }
    }

}
