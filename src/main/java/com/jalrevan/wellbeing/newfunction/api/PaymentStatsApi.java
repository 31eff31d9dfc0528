package com.jalrevan.wellbeing.newfunction.api;

import com.jalrevan.wellbeing.newfunction.bean.AcountInfoBean;
import com.jalrevan.wellbeing.newfunction.bean.AlipayBean;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.GroupPeopleNumberBean;
import com.jalrevan.wellbeing.newfunction.bean.PurchaseRatioBean;
import com.jalrevan.wellbeing.newfunction.bean.VillageContributionBean;
import com.jalrevan.wellbeing.newfunction.bean.WechatPayBean;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * <b>支付与统计 - API 接口</b><p>
 * <b>说明:</b><br>
 * 1、支付与统计接口定义<br>
 */
public interface PaymentStatsApi {
        
    /**
     * 获取账户信息
     */
    @FormUrlEncoded
    @POST
    io.reactivex.Observable<AcountInfoBean> getAccountInfo(@Url String url, @FieldMap Map<String, String> parms);

    /**
     * 获取购买比例
     */
    @FormUrlEncoded
    @POST
    io.reactivex.Observable<PurchaseRatioBean> getPurchaseRatio(@Url String url, @FieldMap Map<String, String> parms);

    /**
     * 创建支付宝充值订单
     */
    @FormUrlEncoded
    @POST
    io.reactivex.Observable<AlipayBean> createAlipayPayment(@Url String url, @FieldMap Map<String, String> parms);

    /**
     * 创建微信充值订单
     */
    @FormUrlEncoded
    @POST
    io.reactivex.Observable<WechatPayBean> createWechatPayment(@Url String url, @FieldMap Map<String, String> parms);

    /**
     * Buys group seats (buyGroupUserNum).
     */
    @FormUrlEncoded
    @POST
    io.reactivex.Observable<CommonBean> buyGroupUserNum(@Url String url, @FieldMap Map<String, String> parms);

    /**
     * 获取全村功德
     */
    @FormUrlEncoded
    @POST
    io.reactivex.Observable<VillageContributionBean> getVillageContribution(@Url String url, @FieldMap Map<String, String> parms);

    /**
     * 获取用户小组人数
     */
    @FormUrlEncoded
    @POST
    io.reactivex.Observable<GroupPeopleNumberBean> getGroupPeopleNumber(@Url String url, @FieldMap Map<String, String> parms);
}
