/*
 * Declares the two form-encoded POST calls that BookContentModel makes. The endpoint comes in per
 * call through @Url, and each map entry becomes one form field.
 */
package com.jalrevan.wellbeing.newfunction.book;

import io.reactivex.Observable;

import com.jalrevan.wellbeing.newfunction.bean.CommonBean;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface BookEditApi {
    @FormUrlEncoded
    @POST
    Observable<CommonBean> postBookText(@Url String url, @FieldMap Map<String,String> params);

    @FormUrlEncoded
    @POST
    Observable<CommonBean> postBookContent(@Url String url, @FieldMap Map<String,String> params);
}
