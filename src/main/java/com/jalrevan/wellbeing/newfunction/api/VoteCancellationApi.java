/*
 * Retrofit service that pairs a generic form POST, which returns CommonBean for any URL given,
 * with a fixed GET that lists community vote cancellations.
 */
package com.jalrevan.wellbeing.newfunction.api;

import io.reactivex.Observable;

import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.VoteToVoidOfResonseBean;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface VoteCancellationApi {


    @POST
    @FormUrlEncoded
    Observable<CommonBean> postFormToUrl(@Url String url,@FieldMap Map<String, String> pageMap);

    @GET("fulu/community/vote/getAllCommunityVoteCancellation")
    Observable<VoteToVoidOfResonseBean> getAllCommunityVoteCancellation(@QueryMap Map<String, String> pageMap);
}
