/*
 * Report calls: a query returning UserReortBean, then submit and handle calls that return
 * CommonBean. Each posts the params map as form fields to the url passed in.
 */
package com.jalrevan.wellbeing.newfunction.api;

import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.UserReortBean;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface UserReportApi {
    @FormUrlEncoded
    @POST
    Observable<UserReortBean> queryUserReport(@Url String url, @FieldMap Map<String,String> params);

    @FormUrlEncoded
    @POST
    Observable<CommonBean> submitReport(@Url String url, @FieldMap Map<String,String> params);


    /**
     * handleReport and submitReport share one signature, so the url and params passed in alone
     * decide what the server does.
     */
    @FormUrlEncoded
    @POST
    Observable<CommonBean> handleReport(@Url String url, @FieldMap Map<String,String> params);
}
