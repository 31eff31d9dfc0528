package com.jalrevan.wellbeing.newfunction.api;

import io.reactivex.Observable;

import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.HouseHoldBean;
import com.jalrevan.wellbeing.newfunction.bean.VillageCommunityMemberBean;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Every call takes its endpoint from url and sends pageMap as a form body; Retrofit rejects a null
 * map or any null key or value before sending.
 */
public interface HouseholdApi2 {

    @FormUrlEncoded
    @POST
    Observable<HouseHoldBean> queryHouseHoldList(@Url String url, @FieldMap Map<String, String> pageMap);

    @FormUrlEncoded
    @POST
    Observable<HouseHoldBean> queryHouseHoldDetail(@Url String url, @FieldMap Map<String, String> pageMap);

    @FormUrlEncoded
    @POST
    Observable<VillageCommunityMemberBean> queryVillageMemberList(@Url String url, @FieldMap Map<String, String> pageMap);

    @FormUrlEncoded
    @POST
    Observable<CommonBean> submitHouseHoldChange(@Url String url, @FieldMap Map<String, String> pageMap);

    @FormUrlEncoded
    @POST
    Observable<CommonBean> submitHouseHoldRemoval(@Url String url, @FieldMap Map<String, String> pageMap);
}
