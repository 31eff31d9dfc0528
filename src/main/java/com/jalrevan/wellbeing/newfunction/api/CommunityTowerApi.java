/*
 * Tower-related calls that post form fields to a url given per call. The update and save calls
 * return CommonBean, while the queries return group, statistic and member beans.
 */
package com.jalrevan.wellbeing.newfunction.api;

import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.CommunityStatisticMembersBean;
import com.jalrevan.wellbeing.newfunction.bean.VillageCommunityGroupOfTowerNumBean;
import com.jalrevan.wellbeing.newfunction.bean.VillageCommunityMemberBean;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface CommunityTowerApi {
    @FormUrlEncoded
    @POST
    Observable<CommonBean> updateTower(@Url String url, @FieldMap Map<String, String> params);

    /**
     * This and queryStatisticMembers take Integer-valued maps, which Retrofit writes in their
     * string form, e.g. 12 is posted as "12".
     */
    @FormUrlEncoded
    @POST
    Observable<VillageCommunityGroupOfTowerNumBean> queryTowerNumGroups(@Url String url, @FieldMap Map<String, Integer> params);

    @FormUrlEncoded
    @POST
    Observable<CommunityStatisticMembersBean> queryStatisticMembers(@Url String url, @FieldMap Map<String, Integer> params);

    @FormUrlEncoded
    @POST
    Observable<CommonBean> saveTowerGroup(@Url String url, @FieldMap Map<String, String> params);

    /**
     * The reply parses as VillageCommunityMemberBean, the same type used by member queries in
     * other interfaces here, so a change to that bean reaches all of them.
     */
    @FormUrlEncoded
    @POST
    Observable<VillageCommunityMemberBean> queryTowerMembers(@Url String url, @FieldMap Map<String, String> params);
}
