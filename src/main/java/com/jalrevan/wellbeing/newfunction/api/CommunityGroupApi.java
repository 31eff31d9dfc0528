/*
 * Retrofit GET for community groups; the relative path is appended to the base URL's path, and the
 * map becomes query parameters.
 */
package com.jalrevan.wellbeing.newfunction.api;

import io.reactivex.Observable;

import com.jalrevan.wellbeing.newfunction.bean.VillageCommunityGroupsBean;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface CommunityGroupApi {

    @GET("fulu/community/getAllCommunityGroupByCommunityId")
    Observable<VillageCommunityGroupsBean> queryCommunityGroups(@QueryMap Map<String, String> pageMap);
}
