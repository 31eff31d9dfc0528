/*
 * Retrofit service with one form POST whose endpoint is supplied per call through @Url and whose
 * reply is decoded as CommonBean.
 */
package com.jalrevan.wellbeing.newfunction.api;

import io.reactivex.Observable;

import com.jalrevan.wellbeing.newfunction.bean.CommonBean;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface ApplyApi {

    @FormUrlEncoded
    @POST
    Observable<CommonBean> submitApplyRecord(@Url String action, @FieldMap Map<String, String> map);
}
