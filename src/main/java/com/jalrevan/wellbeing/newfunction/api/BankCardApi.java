package com.jalrevan.wellbeing.newfunction.api;

import com.jalrevan.wellbeing.newfunction.bean.CommonBean;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Bank card list and changes. Each call returns only a CommonBean. A null key or value in the data
 * map makes Retrofit throw before any request is sent.
 */
public interface BankCardApi {

    // 绑定银行卡
    @POST
    @FormUrlEncoded
    io.reactivex.Observable<CommonBean> bindBankCard(@Url() String path, @FieldMap Map<String, String> data);

    // 解绑银行卡
    @POST
    @FormUrlEncoded
    io.reactivex.Observable<CommonBean> unbindBankCard(@Url() String path, @FieldMap Map<String, String> data);

    // 银行卡列表
    @POST
    @FormUrlEncoded
    io.reactivex.Observable<CommonBean> getBankCardList(@Url() String path, @FieldMap Map<String, String> data);

    // 更新银行卡
    @POST
    @FormUrlEncoded
    io.reactivex.Observable<CommonBean> updateBankCard(@Url() String path, @FieldMap Map<String, String> data);

    // 设为默认银行卡
    @POST
    @FormUrlEncoded
    io.reactivex.Observable<CommonBean> setDefaultBankCard(@Url() String path, @FieldMap Map<String, String> data);
}
