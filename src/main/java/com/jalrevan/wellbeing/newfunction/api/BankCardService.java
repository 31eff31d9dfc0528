/*
 * Bank card calls as Retrofit form posts to caller-given paths. The list decodes into
 * BankCardListBean, while add, remove and set-default each return a CommonBean.
 */
package com.jalrevan.wellbeing.newfunction.api;

import com.jalrevan.wellbeing.newfunction.bean.BankCardListBean;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Each map entry becomes one form field. A null key or value makes Retrofit throw before any
 * request is sent.
 */
public interface BankCardService {


    // 获取银行卡列表
    @POST
    @FormUrlEncoded
    io.reactivex.Observable<BankCardListBean> getBankCardList(@Url() String path, @FieldMap Map<String, String> data);

    // 添加银行卡
    @POST
    @FormUrlEncoded
    io.reactivex.Observable<CommonBean> addBankCard(@Url() String path, @FieldMap Map<String, String> data);

    // 移除银行卡
    @POST
    @FormUrlEncoded
    io.reactivex.Observable<CommonBean> removeBankCard(@Url() String path, @FieldMap Map<String, String> data);

    // 设为默认银行卡
    @POST
    @FormUrlEncoded
    io.reactivex.Observable<CommonBean> setDefaultBankCard(@Url() String path, @FieldMap Map<String, String> data);
}
