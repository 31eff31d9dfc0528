package com.jalrevan.wellbeing.newfunction.api;

import com.jalrevan.wellbeing.newfunction.bean.AlipayBean;
import com.jalrevan.wellbeing.newfunction.bean.ChargeBean;
import com.jalrevan.wellbeing.newfunction.bean.WechatPayBean;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * <b>支付 相关接口 - API 接口</b><p>
 * <b>说明:</b><br>
 * 1、目前支付有包括：微信支付，支付宝<br>
 */
public interface PaymentApi {
    /**
     * 创建支付宝支付
     */
    @FormUrlEncoded
    @POST
    io.reactivex.Observable<AlipayBean> createAlipayPayment(@Url String url, @FieldMap Map<String, String> parms);
    
    /**
     * 创建微信支付
     */
    @FormUrlEncoded
    @POST
    io.reactivex.Observable<WechatPayBean> createWechatPayment(@Url String url, @FieldMap Map<String, String> parms);
    
    /**
     * 获取充值数据
     */
    @FormUrlEncoded
    @POST
    io.reactivex.Observable<ChargeBean> getCharge(@Url String url, @FieldMap Map<String, String> parms);
    
}
