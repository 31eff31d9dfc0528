/*
 * Retrofit service for JiaZu: all three methods form-post the caller's map to a URL the caller
 * gives, and differ only in how the reply is decoded.
 */
package com.jalrevan.wellbeing.newfunction.api;

import io.reactivex.Observable;

import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.FindJoinJiaZuListBean;
import com.jalrevan.wellbeing.newfunction.bean.IsHaveUserJoinJiaZuBean;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface JiaZuApi {

    @FormUrlEncoded
    @POST
    Observable<CommonBean> submitJiaZuAction(@Url String action, @FieldMap Map<String, String> map);

    /**
     * Each subscription creates a fresh request, so subscribing twice posts the form twice.
     */
    @FormUrlEncoded
    @POST
    Observable<FindJoinJiaZuListBean> queryFindJoinJiaZuList(@Url String action, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST
    Observable<IsHaveUserJoinJiaZuBean> checkUserJoinJiaZu(@Url String action, @FieldMap Map<String, String> map);
}
