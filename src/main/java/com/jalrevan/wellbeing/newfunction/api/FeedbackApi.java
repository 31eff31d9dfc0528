package com.jalrevan.wellbeing.newfunction.api;

import com.jalrevan.wellbeing.newfunction.bean.CommonBean;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Sends a red bag in a family activity.
 */
public interface FeedbackApi {
    /** Posts to sendRedBagForJiaZuActivity. */
    @FormUrlEncoded
    @POST
    io.reactivex.Observable<CommonBean> sendRedBag(@Url String url, @FieldMap Map<String, String> parms);
}
