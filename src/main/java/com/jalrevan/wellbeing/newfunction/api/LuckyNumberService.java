/*
 * Retrofit calls for the lucky-number feature, each posting a form-encoded field map to a
 * caller-given path and returning an RxJava 2 Observable of the parsed reply. saveLuckyNumber's
 * reply is the shared CommonBean.
 */
package com.jalrevan.wellbeing.newfunction.api;

import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.EveryDayLuckyNumberBean;
import com.jalrevan.wellbeing.newfunction.bean.UserEveryDayLuckyNumberBean;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

/** The lucky-number lottery: a user's number of the day, the day's lucky numbers, claiming. */
public interface LuckyNumberService {

    @POST
    @FormUrlEncoded
    io.reactivex.Observable<UserEveryDayLuckyNumberBean> queryUserLuckyNumber(@Url() String path, @FieldMap Map<String, String> data);

    @POST
    @FormUrlEncoded
    io.reactivex.Observable<EveryDayLuckyNumberBean> queryLuckyNumber(@Url() String path, @FieldMap Map<String, String> data);

    @POST
    @FormUrlEncoded
    io.reactivex.Observable<CommonBean> saveLuckyNumber(@Url() String path, @FieldMap Map<String, String> data);
}
