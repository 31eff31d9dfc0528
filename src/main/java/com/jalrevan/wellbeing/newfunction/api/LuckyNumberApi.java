/*
 * Lucky-number calls: a query for the user's number, a query for the daily numbers, and a save.
 * All are form-encoded POSTs to urls given per call.
 */
package com.jalrevan.wellbeing.newfunction.api;

import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.EveryDayLuckyNumberBean;
import com.jalrevan.wellbeing.newfunction.bean.UserEveryDayLuckyNumberBean;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface LuckyNumberApi {
    @FormUrlEncoded
    @POST
    Observable<UserEveryDayLuckyNumberBean> queryUserLuckyNumber(@Url String url, @FieldMap Map<String,String> params);

    @FormUrlEncoded
    @POST
    Observable<EveryDayLuckyNumberBean> queryLuckyNumber(@Url String url, @FieldMap Map<String,String> params);

    /**
     * The reply parses as CommonBean, and a null key or value in params makes Retrofit throw
     * before any request is sent.
     */
    @FormUrlEncoded
    @POST
    Observable<CommonBean> saveLuckyNumber(@Url String url, @FieldMap Map<String,String> params);


}
