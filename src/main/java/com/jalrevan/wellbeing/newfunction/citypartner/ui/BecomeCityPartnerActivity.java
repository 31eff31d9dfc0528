/*
 * Lets a user sign up as a city partner, or renew as one, and pay for it. initView reads the
 * intent extras and the stored user name and phone, and fills parallel province and city lists
 * from an asset JSON for the city picker. Tapping the submit view sends the form to the
 * presenter's createCityPartner. selectPartnerUser records a partner id and opens the payment
 * popup; in renewal mode (type 2) the popup also opens by itself on the first window focus change.
 * Confirming in the popup sends a WeChat or Alipay pay request through the presenter.
 * payWithWechat and payWithAlipay take order data and start the matching SDK off the main thread,
 * and only the Alipay result comes back here, through mHandler.
 */
package com.jalrevan.wellbeing.newfunction.citypartner.ui;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.global.MyApplication;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.CityPartnerInfoBean;
import com.jalrevan.wellbeing.newfunction.bean.ShengBean;
import com.jalrevan.wellbeing.newfunction.bean.WechatPayBean;
import com.jalrevan.wellbeing.newfunction.citypartner.presenter.BecomeCityPartnerPresenter;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;
import com.jalrevan.wellbeing.newfunction.util.AssetReader;
import com.jalrevan.wellbeing.newfunction.util.PayResult;
import com.jalrevan.wellbeing.wxapi.WxPayConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Description: 成为城市合伙人，需要传递参数
 */



public class BecomeCityPartnerActivity extends BaseActivity {


    @BindView(R.id.tv_back_topstyle)
    TextView tvBackTopstyle;
    @BindView(R.id.tv_title_topstyle)
    TextView tvTitleTopstyle;

    @BindView(R.id.tv_city_partner_username)
    TextView tvCityPartnerUsername;

    @BindView(R.id.tv_city_partner_user_tel)
    TextView tvCityPartnerUserTel;

    @BindView(R.id.tv_city_partner_where_city)
    TextView tvCityPartnerWhereCity;

    @BindView(R.id.tv_become_partner)
    TextView tvBecomePartner;


    /**
     * Static, so it is shared by all instances. Each initView overwrites it from the "activityId"
     * extra, defaulting to 0. It is passed to createCityPartner and forwarded to
     * CityPartnerActivity after a successful payment.
     */
    public static int activityId;
    private Drawable unselectedIcon, selectedIcon;
    /**
     * 1 selects WeChat and 2 selects Alipay, so WeChat is the default method. The popup's two
     * labels switch it, and confirm_buy dispatches on it.
     */
    private int payType = 1;
    /**
     * Set once in onWindowFocusChanged and never reset, so the automatic renewal popup appears at
     * most once per instance. selectPartnerUser does not check this flag.
     */
    private boolean popupShown;//防止popupwindow多次show

    /**
     * Replaced by the parsed list in loadProvinceData. Index p here lines up with index p of
     * cityNames and areaNames.
     */
    private List<ShengBean> provinces = new ArrayList<>();

    /**
     * cityNames.get(p).get(c) is the name of city c in province p, which the picker shows as its
     * second column.
     */
    private ArrayList<ArrayList<String>> cityNames = new ArrayList<>();
    /**
     * areaNames.get(p).get(c) holds the districts of that city. A city with no districts gets a
     * single empty string.
     */
    private ArrayList<ArrayList<ArrayList<String>>> areaNames = new ArrayList<>();//三维数组存储区县信息

    private int mType;//1代表首次支付  2代表续费
    private double payMoney;// 支付金额
    /**
     * Stays 0 for a first payment unless selectPartnerUser sets it. Both pay requests send it as
     * their first argument.
     */
    private int partnerUserId;//如果mtype=2，需要传递合伙人的userId

    /**
     * 支付结果的标志
     */
    private  static  final  int MSG_PAY_RESULT = 1;

    /**
     * Created with the activity on the main thread, so Alipay results posted from the worker
     * thread are handled on the UI thread, where toasts and startActivity can run.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {

        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case MSG_PAY_RESULT:
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // Only status "9000" takes the success path. That path opens
                    // CityPartnerActivity with the same activityId and finishes this screen, so
                    // back does not return to the form.
                    if (android.text.TextUtils.equals(resultStatus, "9000")) {

                        showToast("支付" + "成功" + ": ");

                        Intent intent = new Intent(BecomeCityPartnerActivity.this,CityPartnerActivity.class);
                        intent.putExtra("activityId",activityId);
                        startActivity(intent);
                        BecomeCityPartnerActivity.this.finish();


                    } else {
                        // Every other status counts as a failure. A result text containing "6001"
                        // gets the cancellation toast instead of the generic failure toast.
                        if ( resultInfo.contains("6001")){
                            showToast("取消了支付！");

                        }else {
                            showToast("支付失败！");
                        }

                    }
                    break;
                default:
                    break;
            }
        }

    };

    @OnClick({R.id.tv_back_topstyle, R.id.tv_city_partner_where_city, R.id.tv_become_partner})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back_topstyle:
                finish();
                break;
            case R.id.tv_city_partner_where_city:
                showCityPicker();
                break;

            case R.id.tv_become_partner:
                // The text is trimmed first, so a field holding only spaces also blocks
                // submission. Only when a city is present is createCityPartner called, with the
                // user id, the displayed name and phone, activityId and the city text.
                if (tvCityPartnerWhereCity.getText().toString().trim().equals("")){
                    showToast("请选择所在城市！");
                    return;
                }
                ((BecomeCityPartnerPresenter) mPresenter).createCityPartner(getID(),tvCityPartnerUsername.getText().toString(),tvCityPartnerUserTel.getText().toString(),activityId,tvCityPartnerWhereCity.getText().toString());
                break;


        }

    }

    /**
     * The views are bound first because every later step writes to them. Name and phone come from
     * shared preferences under "userName" and "userTel".
     */
    @Override
    protected void initView() {
        ButterKnife.bind(this);

        tvBackTopstyle.setVisibility(View.VISIBLE);
        tvTitleTopstyle.setText("城市合伙人");
        activityId = getIntent().getIntExtra("activityId", 0);
        unselectedIcon = getResources().getDrawable(R.mipmap.no_select);
        selectedIcon = getResources().getDrawable(R.mipmap.select);
        // When the extras are absent, type defaults to 1 (first payment) and payMoney to 0.
        mType = getIntent().getIntExtra("type", 1);
        payMoney = getIntent().getDoubleExtra("payMoney", 0);
        tvCityPartnerUserTel.setText(com.ab.util.AbSharedUtil.getString(this, "userTel"));
        tvCityPartnerUsername.setText(com.ab.util.AbSharedUtil.getString(this, "userName"));

        loadProvinceData();

        // partnerUserId is read from the intent only in renewal mode. For a first payment it stays
        // 0 until selectPartnerUser runs.
        if (mType == 2) {
            partnerUserId = getIntent().getIntExtra("partnerUserId", 0);
        }

    }


    @Override
    protected int setupView() {
        return R.layout.activity_become_city_partner;


    }


    @Override
    protected BasePresenter bindPresenter() {
        return newPresenter();
    }

    /**
     * Returns the tags of the three requests this screen starts: WeChat pay, Alipay pay and create
     * partner.
     */
    @Override
    protected ArrayList<Object> cancelNetWork() {
        ArrayList<Object> okGoTags = new ArrayList<>();
        okGoTags.add(RequestType.PAY_OF_WECHAT);
        okGoTags.add(RequestType.PAY_OF_ALIPAY);
        okGoTags.add(RequestType.CREATE_CITY_PARTNER);
        return okGoTags;
    }


    /**
     * Protected, so a subclass can supply another BecomeCityPartnerPresenter. mPresenter is cast
     * to that type at every use.
     */
    protected BecomeCityPartnerPresenter newPresenter() {
        return new BecomeCityPartnerPresenter();
    }


    // 记录合伙人id并弹出支付窗口
    public void selectPartnerUser(CityPartnerInfoBean.CommunityPartnerUser cpuser) {
        // Stores the partner record's id so the next pay request from the popup carries it. It
        // then opens the popup with the amount taken from the intent.
        partnerUserId= cpuser.getId();
        showPaymentPopup(payMoney);

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Focus changes many times, for example for dialogs, the popup itself or returning from
        // other screens. popupShown limits the automatic popup to the first change in renewal
        // mode. Opening it here rather than in initView means the anchor view is already attached
        // to a window when showAtLocation runs.
        if (!popupShown && mType == 2) {
            popupShown = true;
            showPaymentPopup(payMoney);
        }
        super.onWindowFocusChanged(hasFocus);
    }

    public void payWithWechat(WechatPayBean.DataBean data){
        // Registration and the WxPayConfig.mType assignment both run on the caller's thread before
        // the worker starts, so both are done before sendReq.
        MyApplication.getInstance().registerWeChat(data.appid);
        WxPayConfig.mType = 3;

        Runnable runnable=new Runnable() {
            @Override
            public void run() {

                // Each field is copied from the server's prepay data, except packageValue, which
                // is the fixed "Sign=WXPay" value of a WeChat app-pay request. No result from this
                // call is posted to mHandler.
                PayReq req = new PayReq();
                req.appId=data.appid;
                req.partnerId=data.partnerid;
                req.prepayId=data.prepayid;
                req.packageValue = "Sign=WXPay";
                req.nonceStr= data.noncestr;
                req.timeStamp= data.timestamp;

                req.sign= data.sign;
                MyApplication.getInstance().wxApi.sendReq(req);

            }
        };
        // sendReq runs on a new thread so the UI thread is not held while the request is handed to
        // WeChat.
        new Thread(runnable).start();


    }

    /**
     * orderInfo is the order string built by the server. payV2 blocks until the Alipay flow ends,
     * so it runs on a worker thread. Its true argument asks the SDK to show its loading view.
     */
    public void payWithAlipay(final String orderInfo){

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(BecomeCityPartnerActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);

                Message msg = new Message();
                // The message is tagged MSG_PAY_RESULT so handleMessage routes it to the result
                // branch.
                msg.what = MSG_PAY_RESULT;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }


    /*支付弹窗*/
    private void showPaymentPopup(double money) {
        // The popup is anchored to the first child of the content frame, which is this activity's
        // layout. It is sized to the full display, so its translucent background covers the whole
        // screen.
        View parentView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        View popuwindwow_prompt = View.inflate(BecomeCityPartnerActivity.this, R.layout.popwindow_confirmorder_of_partner, null);
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;

        final PopupWindow popWindow = new PopupWindow(popuwindwow_prompt, width, height);
        // Focusable so it receives input, and outside touches do not dismiss it, so the close
        // button is the way out.
        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(false);
        ImageView img_close = (ImageView) popuwindwow_prompt.findViewById(R.id.popwindow_close);
        Button btn_confirmbuy = (Button) popuwindwow_prompt.findViewById(R.id.confirm_buy);
        TextView tv_ordermoney = (TextView) popuwindwow_prompt.findViewById(R.id.popwindow_money);
        // Appending "" prints the double as Java formats it, for example 1000.0 for an amount of
        // 1000.
        tv_ordermoney.setText(money + "");
        final TextView tv_wechat = (TextView) popuwindwow_prompt.findViewById(R.id.popwindow_orderinfo_paytype_of_wechat);
        final TextView tv_alipay = (TextView) popuwindwow_prompt.findViewById(R.id.popwindow_orderinfo_paytype_of_alipay);
        TextView tvLabelTitle = (TextView) popuwindwow_prompt.findViewById(R.id.tv_label_info);
        tvLabelTitle.setText("《城市合伙人协议》");
        LinearLayout proxy = (LinearLayout) popuwindwow_prompt.findViewById(R.id.ll_proxy);
        // One listener serves all five clickable views and dispatches by id. It captures this
        // popup, its two pay-type labels and money, so each popup gets its own listener.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.popwindow_close://点击x按钮
                        // For a first payment the close button only dismisses the popup and leaves
                        // the form open. In renewal mode it asks for confirmation: the positive
                        // button keeps the popup, and the negative button closes both the popup
                        // and the activity.
                        if (mType == 1){
                            popWindow.dismiss();
                        }else {
                            AlertDialog.Builder builderSimple = new AlertDialog.Builder(BecomeCityPartnerActivity.this);
                            builderSimple.setMessage("确定退出续费？");
                            builderSimple.setPositiveButton("继续续费", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();

                                }
                            });
                            builderSimple.setNegativeButton("退出",new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    popWindow.dismiss();
                                    BecomeCityPartnerActivity.this.finish();
                                }
                            });
                            builderSimple.show();

                        }

                        break;
                    case R.id.confirm_buy://点击确认购买按钮
                        // showDialog runs before the request and the popup stays open. payType 1
                        // sends the WeChat request and any other value sends the Alipay one; both
                        // carry partnerUserId, mType, the user id from getID and the shown amount.
                        showDialog();
                        //确认支付
                        if (payType == 1) {
                            ((BecomeCityPartnerPresenter) mPresenter).payByWechat(partnerUserId,mType,getID(),money);


                        } else {
                            //支付宝支付
                            ((BecomeCityPartnerPresenter) mPresenter).payByAlipay(partnerUserId,mType,getID(),money);
                        }
                        break;

                    case R.id.popwindow_orderinfo_paytype_of_wechat:
                        // Tapping the method that is already selected does nothing. Otherwise
                        // payType flips and the two icons swap, which keeps the icons and payType
                        // in step.
                        if (payType == 2) {
                            payType = 1;
                            tv_wechat.setCompoundDrawablesWithIntrinsicBounds(selectedIcon, null, null, null);
                            tv_alipay.setCompoundDrawablesWithIntrinsicBounds(unselectedIcon, null, null, null);
                        }
                        break;
                    case R.id.popwindow_orderinfo_paytype_of_alipay:
                        if (payType == 1) {
                            payType = 2;
                            tv_alipay.setCompoundDrawablesWithIntrinsicBounds(selectedIcon, null, null, null);
                            tv_wechat.setCompoundDrawablesWithIntrinsicBounds(unselectedIcon, null, null, null);
                        }
                        break;
                    case R.id.ll_proxy:
                        // 跳转人员代理说明
                        Intent intent_proxy = new Intent(BecomeCityPartnerActivity.this, CityPartnerProxyActivity.class);
                        startActivity(intent_proxy);
                        break;
                    default:
                        break;
                }
            }
        };
        img_close.setOnClickListener(listener);
        btn_confirmbuy.setOnClickListener(listener);
        tv_alipay.setOnClickListener(listener);
        tv_wechat.setOnClickListener(listener);
        proxy.setOnClickListener(listener);
        // The background must be set before showing. The 0x55 alpha in this ARGB color gives a
        // translucent black overlay.
        popWindow.setBackgroundDrawable(new ColorDrawable(0x55000000));
        // 显示窗口
        popWindow.showAtLocation(parentView, Gravity.CENTER, 0, 0);
    }

    private void showCityPicker() {


        // The picker uses two levels only. options1 indexes provinces and option2 indexes that
        // province's cityNames, so the text is the province name followed directly by the city
        // name with no separator; the third index is ignored.
        com.bigkoo.pickerview.view.OptionsPickerView pvOptions = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(BecomeCityPartnerActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String spinnerText = provinces.get(options1).name +
                        cityNames.get(options1).get(option2);
                tvCityPartnerWhereCity.setText(spinnerText);


            }
        }).setTitleText("城市选择")
                .setDividerColor(0xff000000)
                .setTextColorCenter(0xff000000)
                .setContentTextSize(20)
                .setCancelColor(getResources().getColor(R.color.base_color))
                .setSubmitColor(getResources().getColor(R.color.base_color))
                .build();

        // provinces and cityNames must be index-aligned. loadProvinceData ensures this by
        // appending one city list per province, in order.
        pvOptions.setPicker(provinces, cityNames);
        pvOptions.show();

    }

    /**
     * Reads province.json from assets, parses it with Gson into ShengBean entries, then builds the
     * parallel lists. It is meant to run once from initView, because cityNames and areaNames are
     * appended to and never cleared.
     */
    private void loadProvinceData() {
        AssetReader reader = new AssetReader();
        String response = reader.readAssetFile(BecomeCityPartnerActivity.this, "province.json"); //获取assets目录下的json文件数据
        Gson gson = new Gson();
        List<ShengBean> shengBeen = gson.fromJson(response, new TypeToken<List<ShengBean>>() {
        }.getType());//使用gson解析

        // provinces refers to the parsed list itself, so the JSON order fixes the indices of both
        // other lists.
        provinces = shengBeen;

        //解析数据后进行处理，方便之后展示选择
        for (int i = 0; i < shengBeen.size(); i++) {//遍历省份
            ArrayList<String> cityName = new ArrayList<>(); //该省的城市列表（第二级）
            ArrayList<ArrayList<String>> area_AreaName = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < shengBeen.get(i).city.size(); c++) {//遍历该省份的所有城市
                String cityName1 = shengBeen.get(i).city.get(c).name;
                cityName.add(cityName1);//添加城市
                ArrayList<String> city_AreaName = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据
                if (shengBeen.get(i).city.get(c).area == null
                        || shengBeen.get(i).city.get(c).area.size() == 0) {
                    // This guarantees every city at least one third-level entry. For example, a
                    // city whose area is null or empty yields a list with one "".
                    city_AreaName.add("");
                } else {
                    city_AreaName.addAll(shengBeen.get(i).city.get(c).area);
                }

                area_AreaName.add(city_AreaName);//添加该省所有地区数据
            }
            /**
             * 添加城市数据
             */
            cityNames.add(cityName);

            /**
             * 添加地区数据
             */
            areaNames.add(area_AreaName);

        }

    }


}
