/*
 * Sends partner payment and application requests through CityPartnerApi. Each method packs its
 * arguments into a string map, posts it to a URL from ApiUrls, and passes the response to the
 * caller's Observer. Requests run on the RxJava io scheduler and results arrive on the Android
 * main thread, so observers can update views directly. Each call makes a fresh request as soon as
 * it subscribes.
 */
package com.jalrevan.wellbeing.newfunction.citypartner.service;

import io.reactivex.Observer;

import com.jalrevan.wellbeing.newfunction.api.CityPartnerApi;
import com.jalrevan.wellbeing.newfunction.bean.AlipayBean;
import com.jalrevan.wellbeing.newfunction.bean.CityPartnerInfoBean;
import com.jalrevan.wellbeing.newfunction.bean.WechatPayBean;
import com.jalrevan.wellbeing.newfunction.base.core.BaseModel;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

public class PartnerPayService extends BaseModel {

    /**
     * Created once per service instance from the shared Retrofit client.
     */
    private final CityPartnerApi partnerApi = RetrofitClient.getInstance()
            .getRetrofit()
            .create(CityPartnerApi.class);

    //支付
    public void payByAlipay(int communityPartnerUserId,int type,
                            int userId, double orderAmount,
                            Observer<AlipayBean> observer) {
        // All values are sent as strings because the map is Map<String, String>; the ints and the
        // double are turned into text by concatenation.
        Map<String, String> TestMapss = new HashMap<>();
        TestMapss.put("communityPartnerUserId", communityPartnerUserId + "");
        // A type of 1 sends order type 4, and any other type, including 0, sends 5. payByWechat
        // uses the same rule, so the two methods must change together.
        if(type==1){
            TestMapss.put("orderType", "4");
        }else{
            TestMapss.put("orderType", "5");
        }

        TestMapss.put("userId", userId + "");
        // A double is written in Java's default form, so an amount of 99 is sent as "99.0".
        TestMapss.put("orderAmount", orderAmount + "");

        // subscribe starts the request immediately, and observeOn delivers onNext and onError on
        // the main thread.
        partnerApi.payByAlipay(ApiUrls.ALIPAY, TestMapss)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void payByWechat(int communityPartnerUserId,int type,
                            int userId, double orderAmount,
                            Observer<WechatPayBean> observer) {
        Map<String, String> TestMapss = new HashMap<>();
        TestMapss.put("communityPartnerUserId", communityPartnerUserId + "");
        if(type==1){
            TestMapss.put("orderType", "4");
        }else{
            TestMapss.put("orderType", "5");
        }

        TestMapss.put("userId", userId + "");
        TestMapss.put("orderAmount", orderAmount + "");

        // Builds the same map as payByAlipay; only the endpoint URL and the response type differ.
        partnerApi.payByWechat(ApiUrls.getWxPayOrder, TestMapss)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    //申请成为城市合伙人
    public void applyPartner(int userId, String name, String mobile,int activityId,String adress, Observer<CityPartnerInfoBean> observer) {

        Map<String, String> TestMaps = new HashMap<>();
        TestMaps.put("userId", String.valueOf(userId));
        TestMaps.put("userName", name);
        TestMaps.put("userTel", mobile);
        TestMaps.put("activityId",activityId+"");
        TestMaps.put("address",adress);
        // The application goes through the queryCityPartnerInfo call with the
        // creatCityPartnerByUserId URL, and the response is read as CityPartnerInfoBean.
        partnerApi.queryCityPartnerInfo(ApiUrls.creatCityPartnerByUserId, TestMaps)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }



}
