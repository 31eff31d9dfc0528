/*
 * Retrofit form POST whose field values are Integers; each is sent as its decimal text, so
 * {page=2, size=10} becomes page=2&size=10.
 */
package com.jalrevan.wellbeing.newfunction.api;

import io.reactivex.Observable;

import com.jalrevan.wellbeing.newfunction.bean.CutriButionRankBean;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface ContributionRankApi {

    @FormUrlEncoded
    @POST
    Observable<CutriButionRankBean> queryContributionRank(@Url String url, @FieldMap Map<String, Integer> pageMap);
}
