/*
 * Member-statistics calls for a community, all form-encoded POSTs to urls passed in per call.
 * Three take String-valued maps and one takes Integer values.
 */
package com.jalrevan.wellbeing.newfunction.api;

import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.CommunityStatisticMembersBean;
import com.jalrevan.wellbeing.newfunction.bean.VillageCommunityHeadBean;
import com.jalrevan.wellbeing.newfunction.bean.VillageCommunityMemberBean;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface CommunityMemberStatisticsApi {

    @FormUrlEncoded
    @POST
    Observable<VillageCommunityHeadBean> queryHeadInfo(@Url String url, @FieldMap Map<String,String> params);

    @FormUrlEncoded
    @POST
    Observable<CommonBean> saveMember(@Url String url, @FieldMap Map<String,String> params);

    /**
     * The Integer values are written as text form fields, so {"k": 5} posts k=5. A null value in
     * the map makes Retrofit throw instead of sending.
     */
    @FormUrlEncoded
    @POST
    Observable<CommunityStatisticMembersBean> queryMemberStatistics(@Url String url, @FieldMap Map<String,Integer> params);

    @FormUrlEncoded
    @POST
    Observable<VillageCommunityMemberBean> queryMemberPage(@Url String url, @FieldMap Map<String,String> params);
}
