/*
 * Retrofit service with a single form POST to a caller-supplied URL; its map entries become form
 * fields and the reply is decoded as CommonBean.
 */
package com.jalrevan.wellbeing.newfunction.api;

import io.reactivex.Observable;

import com.jalrevan.wellbeing.newfunction.bean.CommonBean;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface CommunityActionApi {

    @FormUrlEncoded
    @POST
    Observable<CommonBean> submitCommunityAction(@Url String url, @FieldMap Map<String, String> pageMap);
}
