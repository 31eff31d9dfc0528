/*
 * Declares three generic form posts to caller URLs, all decoding into CommonBean.
 */
package com.jalrevan.wellbeing.newfunction.api;

import com.jalrevan.wellbeing.newfunction.bean.CommonBean;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface MiscApi {

    // 杂项请求
    @POST
    @FormUrlEncoded
    io.reactivex.Observable<CommonBean> postMisc(@Url() String path, @FieldMap Map<String, String> data);

    /**
     * Has the same shape as postMisc: the url is resolved against the base URL and pageMap becomes
     * form fields.
     */
    @FormUrlEncoded
    @POST
    Observable<CommonBean> submitGenericRequestA(@Url String url, @FieldMap Map<String, String> pageMap);

    /**
     * Has the same signature again, so only the URL passed picks the server action.
     */
    @FormUrlEncoded
    @POST
    Observable<CommonBean> submitGenericRequestB(@Url String url, @FieldMap Map<String, String> pageMap);
}
