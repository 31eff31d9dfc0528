package com.jalrevan.wellbeing.newfunction.api;

import io.reactivex.Observable;

import com.jalrevan.wellbeing.newfunction.bean.VoteMembersBean;
import com.jalrevan.wellbeing.newfunction.bean.VoteMembersDetailOfStateBean;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * Paths have no leading slash, so Retrofit appends them to the base URL's own path.
 */
public interface VoteApi3 {

    @GET("fulu/community/vote/getCommunityVoteUserList")
    Observable<VoteMembersDetailOfStateBean> getCommunityVoteUserList(@QueryMap Map<String, String> pageMap);

    @GET("fulu/community/vote/getCommunityVoteNumDetail")
    Observable<VoteMembersBean> getCommunityVoteNumDetail(@QueryMap Map<String, String> pageMap);
}
