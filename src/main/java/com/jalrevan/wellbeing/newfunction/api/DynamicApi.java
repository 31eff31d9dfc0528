/*
 * Retrofit service with one form POST to a caller-supplied URL, decoding the reply as
 * CurrentDynamicBean; nothing is sent until subscription.
 */
package com.jalrevan.wellbeing.newfunction.api;

import io.reactivex.Observable;

import com.jalrevan.wellbeing.newfunction.bean.CurrentDynamicBean;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface DynamicApi {

    @FormUrlEncoded
    @POST
    Observable<CurrentDynamicBean> queryCurrentDynamic(@Url String url, @FieldMap Map<String, String> pageMap);
}
