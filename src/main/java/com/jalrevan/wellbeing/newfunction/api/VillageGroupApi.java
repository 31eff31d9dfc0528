package com.jalrevan.wellbeing.newfunction.api;

import com.jalrevan.wellbeing.newfunction.bean.VillageCommunityGroupsBean;
import com.jalrevan.wellbeing.newfunction.bean.VillageCommunityHeadBean;
import com.jalrevan.wellbeing.newfunction.bean.VillageCommunityMemberAllOfBean;

import java.util.Map;

import b.a.ab;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface VillageGroupApi {
    /**
     * Three queries of one shape. The chosen url must return a body matching each declared bean.
     */
    @FormUrlEncoded
    @POST
    ab<VillageCommunityMemberAllOfBean> queryMemberAllOf(@Url String url, @FieldMap Map<String,String> params);


    /**
     * Returns VillageCommunityHeadBean, the same type as
     * CommunityMemberStatisticsApi.queryHeadInfo.
     */
    @FormUrlEncoded
    @POST
    ab<VillageCommunityHeadBean> queryHead(@Url String url, @FieldMap Map<String,String> params);

    @FormUrlEncoded
    @POST
    ab<VillageCommunityGroupsBean>queryGroups(@Url String url, @FieldMap Map<String,String> params);
}
