/*
 * Screen where a user applies to become a community partner or renews a partnership, then pays the
 * fee through WeChat or Alipay. Intent extras supply the village, the amount, the partner id and
 * the type. In the application flow, tapping the join button checks the resident count and posts
 * the form, and the record id in the response feeds the payment order. In the renewal flow, that
 * id comes from the intent and the payment popup opens once the window gains focus. The popup
 * selects the payment method, requests a server order and hands it to the matching SDK. Alipay's
 * result comes back through a Handler on the main thread.
 */
package com.jalrevan.wellbeing.newfunction.communitypartner.ui;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.global.MyApplication;
import com.jalrevan.wellbeing.newfunction.api.CommunityPartnerApi;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.AlipayBean;
import com.jalrevan.wellbeing.newfunction.bean.CreatePartnerBean;
import com.jalrevan.wellbeing.newfunction.bean.VillageCommunityBean;
import com.jalrevan.wellbeing.newfunction.bean.WechatPayBean;
import com.jalrevan.wellbeing.newfunction.common.DisposableManagerImpl;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;
import com.jalrevan.wellbeing.newfunction.util.PayResult;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;
import com.jalrevan.wellbeing.wxapi.WxPayConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BecomingPartnerActivity extends BaseActivity {
    @BindView(R.id.tv_back_topstyle)
    TextView tvBackTopstyle;
    @BindView(R.id.tv_title_topstyle)
    TextView tvTitleTopstyle;
    @BindView(R.id.tv_partner_community_name)
    TextView tvPartnerCommunityName;
    @BindView(R.id.tv_partner_username)
    TextView tvPartnerUsername;
    @BindView(R.id.tv_partner_user_tel)
    TextView tvPartnerUserTel;
    @BindView(R.id.tv_invitation_code)
    TextView tvInvitationCode;
    @BindView(R.id.tv_partner_community_predict_people_number)
    TextView tvPartnerCommunityPredictPeopleNumber;
    @BindView(R.id.tv_become_partner)
    TextView tvBecomePartner;
    /**
     * Read from the villageData extra in initView and used immediately for the community name. The
     * launching screen must therefore supply it.
     */
    private VillageCommunityBean.DataBean.VillageDataBean village;
    /**
     * Retrofit service built in createApi as the last step of initView. Every request method below
     * relies on it being set.
     */
    private CommunityPartnerApi api;

    // 入驻需要获取的ID
    private int partnerUserId;
    // 需要支付的金额
    private double payMoney;
    /**
     * Sent with the application form. It is read from the partnerId extra and defaults to 0 when
     * the extra is absent.
     */
    private int partnerId;


    // 类型  1:申请 , 2:续费
    private int mType;
    /**
     * Makes sure the renewal popup opens only once, even though window focus changes many times,
     * for example after a dialog closes.
     */
    private boolean popupShown;

    @Override
    protected int setupView() {
        return R.layout.activity_become_partner;
    }

    /**
     * Request-type keys handed to the base activity. Only the partner-creation key is listed; the
     * payment requests store theirs under PAY_OF_ALIPAY and PAY_OF_WECHAT.
     */
    @Override
    protected ArrayList<Object> cancelNetWork() {
        ArrayList<Object> requestType = new ArrayList<>();
        requestType.add(RequestType.CREATE_PARTNER);
        return requestType;
    }

    /**
     * Returns no presenter, because this screen calls CommunityPartnerApi directly.
     */
    @Override
    protected BasePresenter bindPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        tvBackTopstyle.setVisibility(View.VISIBLE);
        tvTitleTopstyle.setText("成为合伙人");
        village = (VillageCommunityBean.DataBean.VillageDataBean) getIntent().getSerializableExtra("villageData");
        payMoney = getIntent().getDoubleExtra("payMoney", 0);
        partnerId = getIntent().getIntExtra("partnerId", 0);
        // A missing type extra defaults to 1, the application flow. Only 2 switches the screen to
        // renewal.
        mType = getIntent().getIntExtra("type", 1);

        tvPartnerCommunityName.setText(village.getCommunityName());
        // Phone and name come from stored preferences. submitPartnerApplication later reads them
        // back from these views, trimmed.
        tvPartnerUserTel.setText(com.ab.util.AbSharedUtil.getString(this, "userTel"));
        tvPartnerUsername.setText(com.ab.util.AbSharedUtil.getString(this, "userName"));

        partnerId = getIntent().getIntExtra("partnerId", 0);
        // Both icons must be loaded before the popup opens, because its payment-method handler
        // swaps them.
        unselectedIcon = getResources().getDrawable(R.mipmap.no_select);
        selectedIcon = getResources().getDrawable(R.mipmap.select);

        // A renewal has no creation step, so the partner record id comes straight from the intent.
        // An application gets it from the createPartner response instead.
        if (mType == 2) {
            partnerUserId = getIntent().getIntExtra("partnerUserId", 0);
        }
        createApi();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // The popup is anchored to the activity's root view, so it is opened from the focus
        // callback rather than from initView. The flag is set before showing so a second focus
        // event cannot open another popup.
        if (mType == 2 && !popupShown){
            popupShown = true;
            showPayPopup(payMoney + "");
        }
        super.onWindowFocusChanged(hasFocus);
    }


    public void createApi() {
        api = RetrofitClient.getInstance().getRetrofit().create(CommunityPartnerApi.class);
    }



    /**
     * Builds the form as string pairs: the ids go through String.valueOf, and the text fields are
     * trimmed view contents.
     */
    private void submitPartnerApplication() {
        Map<String, String> params = new HashMap<>();
        params.put("userId", String.valueOf(getID())); //用户id
        params.put("communityId", String.valueOf(village.getId())); //所在小区id
        params.put("userName", tvPartnerUsername.getText().toString().trim()); //用户姓名
        params.put("userTel", tvPartnerUserTel.getText().toString().trim()); //- 用户手机号
        params.put("partnerId", partnerId+"");
        params.put("invitationCode", tvInvitationCode.getText().toString().trim()); //- 邀请码
        // The resident count is sent as typed, not as the number parsed in onViewClicked. For
        // example, "120" is sent as "120", while "1.5e2" passes the check as 150 but is still sent
        // as "1.5e2".
        params.put("predictUserNum", tvPartnerCommunityPredictPeopleNumber.getText().toString().trim()); //- 所在小区人数

        api.createPartner(ApiUrls.creatCommunityPartnerUser, params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CreatePartnerBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        DisposableManagerImpl.getInstance().add(RequestType.CREATE_PARTNER, d);
                    }

                    @Override
                    public void onNext(CreatePartnerBean bean) {
                        onCreated(bean);
                    }

                    private void onCreated(CreatePartnerBean bean) {
                        if (bean.status) {
                            partnerUserId = bean.data.getId();
                            // The record id was stored just above, so the order request has it.
                            // payMoney is a double turned into text, so 99 shows as "99.0".
                            showPayPopup(payMoney + "");

                        } else {
                            showToast(bean.info);
                        }
                        // The dialog opened in onViewClicked is closed on both branches.
                        // onComplete closes it again after onNext.
                        dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        showToast("加入合伙人失败!");
                        dismissDialog();
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }
                });
    }


    /**
     * Order parameters are the partner record id, the user id, the amount, and an orderType that
     * depends on mType: "2" when mType is 1 and "3" for any other value. partnerUserId must
     * already be set, otherwise 0 is sent.
     */
    private void requestAlipayOrder() {
        Map<String, String> params = new HashMap<>();
        params.put("communityPartnerUserId", partnerUserId + "");
        if (mType == 1) {
            params.put("orderType", "2");
        }else {
            params.put("orderType", "3");
        }
        params.put("userId", getID()+"");
        params.put("orderAmount", payMoney + "");
        api.payByAlipayPartner(ApiUrls.ALIPAY, params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AlipayBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        DisposableManagerImpl.getInstance().add(RequestType.PAY_OF_ALIPAY, d);
                    }

                    @Override
                    public void onNext(AlipayBean alipayBean) {
                        onAlipayOrder(alipayBean);
                    }

                    private void onAlipayOrder(AlipayBean bean) {
                        if (bean.status) {
                            // On success bean.data is the order string handed to the Alipay SDK.
                            // The dialog below is dismissed at once, before the SDK reports any
                            // result.
                            startAlipayPay(bean.data);
                        } else {
                            showToast(bean.info);
                        }
                        dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        showToast("支付失败");
                        dismissDialog();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Mirrors requestAlipayOrder with the same parameters. Only the endpoint, the disposable key
     * and the response type differ; this response's data carries the fields for a WeChat PayReq.
     */
    private void requestWechatOrder() {
        Map<String, String> params = new HashMap<>();
        params.put("communityPartnerUserId", partnerUserId + "");
        if (mType == 1) {
            params.put("orderType", "2");
        }else {
            params.put("orderType", "3");
        }
        params.put("userId", getID()+"");
        params.put("orderAmount", payMoney + "");
        api.payByWechatPartner(ApiUrls.WECHAT_PAY, params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WechatPayBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        DisposableManagerImpl.getInstance().add(RequestType.PAY_OF_WECHAT, d);
                    }

                    @Override
                    public void onNext(WechatPayBean wechatPayBean) {
                        onWechatOrder(wechatPayBean);
                    }

                    private void onWechatOrder(WechatPayBean bean) {
                        if (bean.status) {
                            startWechatPay(bean.data);
                        } else {
                            showToast(bean.info);
                        }
                        dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        showToast("支付失败");
                        dismissDialog();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @OnClick({R.id.tv_back_topstyle, R.id.tv_become_partner})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back_topstyle:
                finish();
                break;
            case R.id.tv_become_partner:
                try {
                    // Double.parseDouble accepts decimals, so "2.5" passes. Empty text or letters
                    // throw NumberFormatException and land in the catch, while "0" or "-3" reach
                    // the first toast.
                    if (Double.parseDouble(tvPartnerCommunityPredictPeopleNumber.getText().toString()) <= 0) {
                        showToast("请输入本村村民人数");
                        return;
                    }
                } catch (Exception e) {
                    showToast("请输入正确的本村村民人数");
                    return;
                }
                // The dialog opened here is closed by the createPartner observer on every outcome.
                showDialog();
                submitPartnerApplication();
                break;
        }
    }

    /**
     * Builds a focusable popup with the amount, two payment-method rows, a proxy link and confirm
     * and close controls. A single listener handles all five clickable views by id.
     */
    private void showPayPopup(String moneyText) {
        // 首先找到activity的根view
        final View parent = ((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0);
        View popview = View.inflate(BecomingPartnerActivity.this, R.layout.popwindow_confirmorder_of_partner, null);
        int w = BecomingPartnerActivity.this.getResources().getDisplayMetrics().widthPixels;
        int h = BecomingPartnerActivity.this.getResources().getDisplayMetrics().heightPixels;
        // The popup is sized to the display's full pixel width and height, so it covers the
        // screen.
        final PopupWindow popWindow = new PopupWindow(popview, w, h);
        popWindow.setFocusable(true);
        // Touches outside the popup are set not to dismiss it, so it is normally closed through
        // the close icon.
        popWindow.setOutsideTouchable(false);
        ImageView close = (ImageView) popview.findViewById(R.id.popwindow_close);
        Button confim = (Button) popview.findViewById(R.id.confirm_buy);
        TextView moneyView = (TextView) popview.findViewById(R.id.popwindow_money);
        moneyView.setText(moneyText);

        //选择支付方式
        final TextView wechatTypeView = (TextView) popview.findViewById(R.id.popwindow_orderinfo_paytype_of_wechat);
        final TextView alipayTypeView = (TextView) popview.findViewById(R.id.popwindow_orderinfo_paytype_of_alipay);
        LinearLayout proxy = (LinearLayout) popview.findViewById(R.id.ll_proxy);

        //监听
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.confirm_buy: //点击确认支付
                        // payType starts at 1, so WeChat is used unless the Alipay row was tapped
                        // first.
                        showDialog();
                        if (payType == 1)//微信
                        {
                            requestWechatOrder();
                        } else //支付宝
                        {
                            requestAlipayOrder();
                        }
                        break;
                    case R.id.popwindow_close: //点击关闭popwindow

                        // For an application the popup simply closes and the form stays on screen.
                        // For a renewal, closing means leaving, so a confirmation appears. Only
                        // its negative button dismisses the popup and finishes the activity.
                        if (mType == 1) { // 申请合伙人
                            popWindow.dismiss();
                        }else {
                            AlertDialog.Builder builder = new AlertDialog.Builder(BecomingPartnerActivity.this);
                            builder.setMessage("确定退出续费？");
                            builder.setPositiveButton("继续续费", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            builder.setNegativeButton("退出", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    popWindow.dismiss();
                                    finish();
                                }
                            });
                            builder.show();
                        }


                        break;
                    case R.id.popwindow_orderinfo_paytype_of_alipay:
                        // Each row acts only when the other method is currently selected, so
                        // tapping the row already chosen changes nothing. When it does act, the
                        // two icons swap.
                        if (payType == 1) {
                            payType = 2;
                            alipayTypeView.setCompoundDrawablesWithIntrinsicBounds(selectedIcon, null, null, null);
                            wechatTypeView.setCompoundDrawablesWithIntrinsicBounds(unselectedIcon, null, null, null);
                        }
                        break;
                    case R.id.popwindow_orderinfo_paytype_of_wechat:
                        if (payType == 2) {
                            payType = 1;
                            wechatTypeView.setCompoundDrawablesWithIntrinsicBounds(selectedIcon, null, null, null);
                            alipayTypeView.setCompoundDrawablesWithIntrinsicBounds(unselectedIcon, null, null, null);
                        }
                        break;
                    case R.id.ll_proxy:
                        Intent intent1 = new Intent(BecomingPartnerActivity.this, CommunityPartnerProxyActivity.class);
                        startActivity(intent1);
                        break;
                }
            }

        };

        close.setOnClickListener(clickListener);
        confim.setOnClickListener(clickListener);
        alipayTypeView.setOnClickListener(clickListener);
        wechatTypeView.setOnClickListener(clickListener);
        proxy.setOnClickListener(clickListener);
        // The translucent background is set before showAtLocation, so it dims the activity as soon
        // as the popup appears.
        popWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#55000000")));
        popWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }


    /**
     * Registers the app id from the order and sets WxPayConfig.mType to 2, then sends the request
     * on a new thread. sendReq returns no payment result, and nothing here waits for one.
     */
    public void startWechatPay(final WechatPayBean.DataBean payData) {
        MyApplication.getInstance().registerWeChat(payData.appid);
        WxPayConfig.mType = 2;
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayReq request = new PayReq();
                request.appId = payData.appid;
                request.partnerId = payData.partnerid;
                request.prepayId = payData.prepayid;
                // packageValue is a fixed literal. Every other field is copied unchanged from the
                // server's order data.
                request.packageValue = "Sign=WXPay";
                request.nonceStr = payData.noncestr;
                request.timeStamp = payData.timestamp;
                request.sign = payData.sign;
                MyApplication.getInstance().wxApi.sendReq(request);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    private static final int DEFAULT_PAY_TYPE = 1;
    /**
     * 1 selects WeChat and 2 selects Alipay, matching the checks in the popup listener.
     */
    private int payType = DEFAULT_PAY_TYPE; // 默认微信支付
    private Drawable selectedIcon;
    private Drawable unselectedIcon;

    /**
     * Created on the main thread while the activity is constructed. Messages posted from the
     * Alipay worker thread are therefore handled on the UI thread, where toasts and navigation can
     * run.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: // 支付结果回调，更新UI
                    // msg.obj is the map returned by payV2, and PayResult reads the status and the
                    // result text from it.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);

                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();

                    // 判断resultStatus 为“9000”则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        showToast("支付成功!");
                        // On success the partner screen opens and this one finishes, so the back
                        // button does not return to the payment form.
                        Intent intent = new Intent(BecomingPartnerActivity.this, CommunityPartnerActivity.class);
                        startActivity(intent);
                        finish();

                    } else if (resultInfo.contains("6001")) {
                        showToast("取消了支付！");
                        // 该笔订单可能被用户撤销
                    } else {
                        // 其他值就可以判断为支付失败
                        showToast("支付失败！");

                    }
                    break;
            }
        }
    };

    /**
     * payV2 blocks until the user finishes in the Alipay flow, so it runs on a new thread. The
     * result map is then posted to mHandler as message 1.
     */
    public void startAlipayPay(final String payInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(BecomingPartnerActivity.this);
                // 调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(payInfo, true);

                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }

        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

}
