/*
 * Screen where a user views another user's space-upgrade order and pays it on their behalf.
 * initView reads the order id from the intent and asks the presenter to load the order. showOrder
 * fills the views and sets mType from the order's status, its designated payer and its age. The
 * pay button then branches on mType: 0 opens a confirmation dialog that starts payment through the
 * presenter, and every other value only shows a toast. onPaySuccess closes the screen after a
 * success toast.
 */
package com.jalrevan.wellbeing.newfunction.agentbuyspace;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.bean.AgentOrderBean;
import com.jalrevan.wellbeing.newfunction.presenter.AgentByPeoplePresenter;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.utils.GlideImageLoader;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class AgentByPeopleActivity extends BaseActivity {

    @BindView(R.id.tv_back_topstyle)
    TextView tvBackTopstyle;
    @BindView(R.id.tv_title_topstyle)
    TextView tvTitleTopstyle;
    @BindView(R.id.iv_share_userHead)
    ImageView ivShareUserHead;
    @BindView(R.id.iv_share_userName)
    TextView ivShareUserName;
    @BindView(R.id.iv_share_label)
    TextView ivShareLabel;
    @BindView(R.id.tv_space_size)
    TextView tvSpaceSize;
    @BindView(R.id.tv_space_money)
    TextView tvSpaceMoney;
    @BindView(R.id.tv_confirm_pay)
    TextView tvConfirmPay;
    private int orderId;
    /**
     * Pay-button state: 0 payable by this user, 1 already paid by this user, 2 past the payment
     * window, 3 waiting for the designated friend, 4 completed with another payer. Any other value
     * also reads as ended. It stays 0 until showOrder runs, so a tap before the order loads opens
     * the payment dialog.
     */
    private int mType = 0;

    @Override
    protected BasePresenter bindPresenter() {
        // Supplies the presenter. Later code casts mPresenter to AgentByPeoplePresenter, which
        // relies on it being the object created here.
        return createPresenter();
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        tvBackTopstyle.setVisibility(View.VISIBLE);
        tvTitleTopstyle.setText("代付付款");
        // The extra must be a decimal integer string. A missing or non-numeric orderId throws
        // NumberFormatException here, before any request is made.
        orderId = Integer.parseInt(getIntent().getStringExtra("orderId"));
        ((AgentByPeoplePresenter) mPresenter).loadAgentOrderInfo(orderId);
    }

    @Override
    protected ArrayList<Object> cancelNetWork() {
        return null;
    }

    @Override
    protected int setupView() {
        return R.layout.activity_agentby_people;
    }

    protected AgentByPeoplePresenter createPresenter() {
        return new AgentByPeoplePresenter();

    }

    @OnClick({R.id.tv_back_topstyle, R.id.tv_confirm_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back_topstyle:
                finish();
                break;
            case R.id.tv_confirm_pay:
                // Only state 0 reaches the confirmation dialog; the other states explain by toast
                // why payment is not offered.
                if (mType == 0) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(AgentByPeopleActivity.this);
                    builder.setMessage("您确认帮助该用户代升空间吗？点击‘确定’将从你的账户扣除所需费用！");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int i) {
                            dialog.dismiss();
                            // Payment is requested only after the user confirms; the negative
                            // button just closes the dialog.
                            showDialog();
                            ((AgentByPeoplePresenter) mPresenter).payAgentOrder(orderId);
                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int i) {
                            dialog.dismiss();
                        }
                    });
                    builder.show();
                } else if (mType == 1) {
                    showToast("您已支付过了!");
                } else if (mType == 2) {
                    showToast("支付已超时!");
                } else if (mType == 3) {
                    showToast("等待你的好友支付中....");
                } else {
                    showToast("该订单已结束!");
                }

                break;
        }
    }

    /**
     * Decides mType in this order. A status of 1 is checked first and split by whether this user
     * is the designated payer. Otherwise ctime, in yyyy-MM-dd HH:mm:ss form, is checked against a
     * 24-hour window. The button text is set for every state except 0, which keeps the layout's
     * text.
     */
    public void showOrder(AgentOrderBean.DataBean dataBean) {

        GlideImageLoader.loadResourceTransformedImage(this, dataBean.getUserPhoto(), ivShareUserHead, 4);
        ivShareUserName.setText(dataBean.getUserName());
        tvSpaceSize.setText(dataBean.getSpace() + "G存储空间");
        tvSpaceMoney.setText(dataBean.getMoney() + "");
        if (dataBean.getStatus() == 1&&dataBean.getToUserId()==getID()) {
            mType = 1;
            tvConfirmPay.setText("您已支付过了");
        } else if (dataBean.getStatus() == 1&&dataBean.getToUserId()!=getID()) {
            mType = 4;
            tvConfirmPay.setText("该订单已结束");
        } else {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                Date date = sdf.parse(dataBean.getCtime());
                // the order can be paid within one day of its creation
                if (date.getTime() + 24 * 60 * 60 * 1000 < System.currentTimeMillis()) {
                    mType = 2;
                    tvConfirmPay.setText("支付已超时");
                } else {
                    if (dataBean.getToUserId()==getID()){
                        mType = 0;
                    }else {
                        mType = 3;
                        tvConfirmPay.setText("等待您的好友支付中...");
                    }
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Closes the screen after showing a success toast.
     */
    public void onPaySuccess() {
        showToast("支付成功!");
        finish();

    }

    public void onPayCancelled() {

    }
}
