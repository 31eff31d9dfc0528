/*
 * Retrofit service whose two methods both post form fields to a caller-supplied URL; an upload
 * here carries only string fields, not a multipart file body.
 */
package com.jalrevan.wellbeing.newfunction.api;

import io.reactivex.Observable;

import com.jalrevan.wellbeing.newfunction.bean.CommonBean;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface MediaUploadApi {

    @FormUrlEncoded
    @POST
    Observable<CommonBean> uploadMediaFile(@Url String url, @FieldMap Map<String, String> pageMap);

    @FormUrlEncoded
    @POST
    Observable<CommonBean> submitMediaRecord(@Url String url, @FieldMap Map<String, String> pageMap);
}
