/*
 * Retrofit service for the breaking-the-law feature: one member lookup, two submissions and one
 * response query, all form POSTs to a URL the caller gives.
 */
package com.jalrevan.wellbeing.newfunction.api;

import io.reactivex.Observable;

import com.jalrevan.wellbeing.newfunction.bean.BreakingTheLawMemberBean;
import com.jalrevan.wellbeing.newfunction.bean.BreakingTheLawOfResonseBean;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface BreakingTheLawApi {

    /**
     * Each map entry becomes one form field; Retrofit rejects a null key or value with
     * IllegalArgumentException before sending.
     */
    @FormUrlEncoded
    @POST
    Observable<BreakingTheLawMemberBean> queryBreakingTheLawMembers(@Url String action, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST
    Observable<CommonBean> submitBreakingTheLawReport(@Url String action, @FieldMap Map<String, String> map);

    /**
     * Handling replies decode only as CommonBean, the same type as the report submission.
     */
    @FormUrlEncoded
    @POST
    Observable<CommonBean> submitBreakingTheLawHandling(@Url String action, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST
    Observable<BreakingTheLawOfResonseBean> queryBreakingTheLawResponse(@Url String action, @FieldMap Map<String, String> map);

}
