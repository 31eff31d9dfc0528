/*
 * Group-related queries for members, head info and groups. Each is a form-encoded POST to a
 * caller-supplied url with its own response bean.
 */
package com.jalrevan.wellbeing.newfunction.api;

import com.jalrevan.wellbeing.newfunction.bean.VillageCommunityGroupsBean;
import com.jalrevan.wellbeing.newfunction.bean.VillageCommunityHeadBean;
import com.jalrevan.wellbeing.newfunction.bean.VillageCommunityMemberAllOfBean;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface VillageGroupApi {
    @FormUrlEncoded
    @POST
    Observable<VillageCommunityMemberAllOfBean> queryMemberAllOf(@Url String url, @FieldMap Map<String,String> params);


    /**
     * The reply parses into VillageCommunityHeadBean, the same type that
     * CommunityMemberStatisticsApi.queryHeadInfo returns.
     */
    @FormUrlEncoded
    @POST
    Observable<VillageCommunityHeadBean> queryHead(@Url String url, @FieldMap Map<String,String> params);

    @FormUrlEncoded
    @POST
    Observable<VillageCommunityGroupsBean>queryGroups(@Url String url, @FieldMap Map<String,String> params);
}
