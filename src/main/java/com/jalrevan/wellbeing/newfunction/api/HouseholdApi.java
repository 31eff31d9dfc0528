package com.jalrevan.wellbeing.newfunction.api;

import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.HouseHoldBean;
import com.jalrevan.wellbeing.newfunction.bean.VillageCommunityMemberBean;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * <b>户口 - API 接口</b><p>
 * <b>说明:</b><br>
 * 1、户口接口定义<br>
 */
public interface HouseholdApi {
    
    /**
     * 绑定用户与户口
     */
    @FormUrlEncoded
    @POST
    io.reactivex.Observable<CommonBean> bindHousehold(@Url String url, @FieldMap Map<String, String> parms);
    
    /**
     * 获取用户户口
     */
    @FormUrlEncoded
    @POST
    io.reactivex.Observable<HouseHoldBean> getHouseHold(@Url String url, @FieldMap Map<String, String> parms);

    /**
     * 解绑用户户口
     */
    @FormUrlEncoded
    @POST
    io.reactivex.Observable<CommonBean> removeHousehold(@Url String url, @FieldMap Map<String, String> parms);

    /**
     * Every call takes its endpoint from url and sends pageMap as a form body; Retrofit rejects a null
     * map or any null key or value before sending.
     */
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
