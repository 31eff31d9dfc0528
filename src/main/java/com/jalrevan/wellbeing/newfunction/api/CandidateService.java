/*
 * Fetches a community's vote candidates with a GET on a path relative to the base URL, sending the
 * map as query parameters.
 */
package com.jalrevan.wellbeing.newfunction.api;

import com.jalrevan.wellbeing.newfunction.bean.SelectCandidateBean;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface CandidateService {

    // 获取小区投票候选成员
    @GET("fulu/community/vote/getCommunityVoteUser")
    io.reactivex.Observable<SelectCandidateBean> getCommunityVoteUser(@QueryMap Map<String, String> params);

}
