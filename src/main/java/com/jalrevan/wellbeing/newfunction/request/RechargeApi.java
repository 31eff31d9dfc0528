/*
 * Lists recharge amounts and creates Alipay or WeChat recharge orders through the PaymentApi
 * Retrofit service, held in a final field. The two order methods build the same three keys and
 * differ only in service method, endpoint and response bean. Every request runs on the IO
 * scheduler, and its result is delivered on the Android main thread.
 */
package com.jalrevan.wellbeing.newfunction.request;

import com.jalrevan.wellbeing.newfunction.api.PaymentApi;
import com.jalrevan.wellbeing.newfunction.base.core.BaseModel;
import com.jalrevan.wellbeing.newfunction.bean.AlipayBean;
import com.jalrevan.wellbeing.newfunction.bean.ChargeBean;
import com.jalrevan.wellbeing.newfunction.bean.WechatPayBean;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

public class RechargeApi extends BaseModel {
    private final PaymentApi rechargeService = RetrofitClient.getInstance().getRetrofit().create(PaymentApi.class);

    public void getRechargeList(io.reactivex.Observer<ChargeBean> observer) {
        Map<String, String> parameter = new HashMap<>();
        // No parameters; the amount list comes from a literal path rather than an ApiUrls
        // constant.
        rechargeService.getCharge("fulu/getAmountRechargeList", parameter)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void createAlipayRecharge(int userId, double orderAmount, io.reactivex.Observer<AlipayBean> observer) {
        Map<String, String> parameter = new HashMap<>();
        parameter.put("userId", "" + userId);
        // orderAmount uses Double.toString, so 30 is sent as "30.0".
        parameter.put("orderAmount", "" + orderAmount);
        // The fixed orderType "1" is the only key that sets these orders apart from CommunityApi's
        // payment orders. Those use the same ALIPAY and getWxPayOrder endpoints without it.
        parameter.put("orderType", "1");
        rechargeService.createAlipayPayment(ApiUrls.ALIPAY, parameter)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void createWechatRecharge(int userId, double orderAmount, io.reactivex.Observer<WechatPayBean> observer) {
        Map<String, String> parameter = new HashMap<>();
        parameter.put("userId", "" + userId);
        parameter.put("orderAmount", "" + orderAmount);
        // Same fixed orderType as the Alipay recharge, so both payment routes receive identical
        // maps.
        parameter.put("orderType", "1");
        rechargeService.createWechatPayment(ApiUrls.getWxPayOrder, parameter)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
