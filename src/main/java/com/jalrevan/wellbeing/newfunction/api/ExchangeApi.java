/*
 * Retrofit interface for point exchange and account data. Each method POSTs the map's entries as
 * form fields to the full URL the caller passes in, and returns an RxJava Observable that emits
 * the reply parsed into the matching bean.
 */
package com.jalrevan.wellbeing.newfunction.api;

import com.jalrevan.wellbeing.newfunction.bean.AcountInfoBean;
import com.jalrevan.wellbeing.newfunction.bean.ExChangeBean;
import com.jalrevan.wellbeing.newfunction.bean.ExChangeSuccessBean;
import com.jalrevan.wellbeing.newfunction.bean.RatioSetBean;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface ExchangeApi {

    // 积分兑换信息
    @FormUrlEncoded
    @POST
    Observable<ExChangeBean> getExchangeInfo(@Url String url,
                                 @FieldMap Map<String, String> map);
    // 积分兑换
    @FormUrlEncoded
    @POST
    Observable<ExChangeSuccessBean> exchangeSuccess(@Url String url,
                                            @FieldMap Map<String, String> map);


    /**
     * Posts to the given URL and emits the reply parsed as a RatioSetBean.
     */
    @FormUrlEncoded
    @POST
    Observable<RatioSetBean> getRatioSet(@Url String url, @FieldMap Map<String, String> map);

    //账户信息

    @FormUrlEncoded
    @POST
    Observable<AcountInfoBean> getAccountInfo(@Url String url, @FieldMap Map<String, String> map);

}
