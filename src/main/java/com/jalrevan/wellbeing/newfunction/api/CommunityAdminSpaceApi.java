/*
 * Retrofit declarations for community space and admin calls. Three are form-encoded POSTs that
 * take their url at call time. The fourth is a GET whose path is fixed here.
 */
package com.jalrevan.wellbeing.newfunction.api;

import com.jalrevan.wellbeing.newfunction.bean.AdminBeanBean;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.TatolAndRemindSpaceOfCommunityBean;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface CommunityAdminSpaceApi {
    /**
     * Every entry in params becomes a form field, and the reply parses as
     * TatolAndRemindSpaceOfCommunityBean.
     */
    @FormUrlEncoded
    @POST
    Observable<TatolAndRemindSpaceOfCommunityBean> queryCommunitySpace(@Url String url, @FieldMap Map<String, String> params);

    /**
     * getRedPoint and addTimePointRecord differ only by url, and both report the outcome as a
     * CommonBean.
     */
    @FormUrlEncoded
    @POST
    Observable<CommonBean> getRedPoint(@Url String url,  @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<CommonBean> addTimePointRecord(@Url String url,  @FieldMap Map<String, String> params);

    /**
     * The path is relative, so it resolves against the base url Retrofit was built with. Each
     * params entry becomes a query string pair, so {"a":"1"} appends ?a=1, and a null key or value
     * makes Retrofit throw.
     */
    @GET("fulu/community/getAllCommunityAdminUserId")
    Observable<AdminBeanBean> getAllAdminUserIds(@QueryMap Map<String, String> params);


}
