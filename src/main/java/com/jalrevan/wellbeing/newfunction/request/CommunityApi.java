/*
 * Wraps group, payment and community-account requests behind one Retrofit service, built from the
 * PaymentStatsApi interface when the object is created. Every method follows the same path: copy
 * its arguments into a string map, then pass the map and an endpoint path to the service. Each
 * request is subscribed on the IO scheduler and observed on the Android main thread, so the
 * caller's observer can touch views directly. The methods share only the service and may be called
 * in any order. Each call subscribes at once and returns nothing, so the only handle for
 * cancelling is the Disposable the observer receives in onSubscribe.
 */
package com.jalrevan.wellbeing.newfunction.request;

import com.jalrevan.wellbeing.newfunction.base.core.BaseModel;
import com.jalrevan.wellbeing.newfunction.bean.AcountInfoBean;
import com.jalrevan.wellbeing.newfunction.bean.AlipayBean;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.GroupPeopleNumberBean;
import com.jalrevan.wellbeing.newfunction.bean.PurchaseRatioBean;
import com.jalrevan.wellbeing.newfunction.bean.VillageContributionBean;
import com.jalrevan.wellbeing.newfunction.bean.WechatPayBean;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

public class CommunityApi extends BaseModel {
    private com.jalrevan.wellbeing.newfunction.api.PaymentStatsApi communityService = RetrofitClient.getInstance().getRetrofit().create(com.jalrevan.wellbeing.newfunction.api.PaymentStatsApi.class);

    /**
     * 获取购买比例
     */
    public void getPurchaseRatio(io.reactivex.Observer<PurchaseRatioBean> observer) {
        Map<String, String> parameter = new HashMap<>();
        // The map is passed empty, so this request carries no parameters.
        communityService.getPurchaseRatio(ApiUrls.selectGroupUserNum, parameter)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    public void createGroupOrder(String groupId, int groupUserNum, double money, int type, int userId, int groupType, io.reactivex.Observer<CommonBean> observer) {
        Map<String, String> parameter = new HashMap<>();
        // A null groupId is sent as the text "null", because concatenation with "" never yields a
        // null value.
        parameter.put("groupId", "" + groupId);
        parameter.put("groupUserNum", "" + groupUserNum);
        // Double concatenation uses Double.toString, so 19.9 is sent as "19.9", 20 as "20.0" and
        // 10000000 as "1.0E7".
        parameter.put("money", "" + money);
        parameter.put("type", "" + type);
        parameter.put("userId", "" + userId);
        parameter.put("groupType", "" + groupType);
        communityService.buyGroupUserNum(ApiUrls.buyGroupUserNum, parameter)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * The Alipay and WeChat orders here send the same two keys and differ only in service method,
     * endpoint and response bean. Unlike the recharge orders in RechargeApi, which hit the same
     * endpoints, no orderType key is added.
     */
    public void createAlipayOrder(int userId, double orderAmount, io.reactivex.Observer<AlipayBean> observer) {
        Map<String, String> parameter = new HashMap<>();
        parameter.put("userId", "" + userId);
        parameter.put("orderAmount", "" + orderAmount);
        communityService.createAlipayPayment(ApiUrls.ALIPAY, parameter)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void createWechatPayOrder(int userId, double orderAmount, io.reactivex.Observer<WechatPayBean> observer) {
        Map<String, String> parameter = new HashMap<>();
        parameter.put("userId", "" + userId);
        parameter.put("orderAmount", "" + orderAmount);
        communityService.createWechatPayment(ApiUrls.getWxPayOrder, parameter)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void getAccountInfo(String userId, io.reactivex.Observer<AcountInfoBean> observer) {
        Map<String, String> parameter = new HashMap<>();
        // userId is stored as given, so a null String becomes a null map value, unlike the "" +
        // concatenation used by the other methods.
        parameter.put("userId", userId);
        communityService.getAccountInfo(ApiUrls.getUserAccount, parameter)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void getVillageContribution(int communityId, int page, io.reactivex.Observer<VillageContributionBean> observer) {
        Map<String, String> parameter = new HashMap<>();
        parameter.put("communityId", String.valueOf(communityId));
        // page is sent unchanged, so callers move through the list by passing successive values.
        parameter.put("page", String.valueOf(page));
        communityService.getVillageContribution(ApiUrls.selectCommunityAccount, parameter)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void getGroupSurplusNum(String groupId, io.reactivex.Observer<GroupPeopleNumberBean> observer) {
        Map<String, String> parameter = new HashMap<>();
        parameter.put("groupId", groupId);
        // This endpoint is a literal path rather than an ApiUrls constant, so changing the route
        // means editing this string.
        communityService.getGroupPeopleNumber("fulu/group/selectGroupSurplusAddibleUserNum", parameter)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
