/*
 * Community calls as Retrofit form posts to caller paths. They fetch one community, join it, quit
 * it, and list communities grouped two ways: by location and by building number. Join and quit
 * return only a CommonBean.
 */
package com.jalrevan.wellbeing.newfunction.api;

import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.VillageCommunityBean;
import com.jalrevan.wellbeing.newfunction.bean.VillageCommunityGroupOfTowerNumBean;
import com.jalrevan.wellbeing.newfunction.bean.VillageCommunityOfLatLngBean;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * The two grouped lookups take Double and Integer maps. Retrofit writes each value in its string
 * form, so a latitude of 30.5 goes out as the field text 30.5. A null value throws before the
 * request is sent.
 */
public interface CommunityApi {

    // 获取单个小区实例
    @POST
    @FormUrlEncoded
    io.reactivex.Observable<VillageCommunityBean> getCommunity(@Url() String path, @FieldMap Map<String, String> data);

    // 加入小区
    @POST
    @FormUrlEncoded
    io.reactivex.Observable<CommonBean> joinCommunity(@Url() String path, @FieldMap Map<String, String> data);


    // 退出小区
    @POST
    @FormUrlEncoded
    io.reactivex.Observable<CommonBean> quitCommunity(@Url() String path, @FieldMap Map<String, String> data);

    //查找用户的小区(分组字段为地址)，根据经纬度查找小区
    @POST
    @FormUrlEncoded
    io.reactivex.Observable<VillageCommunityOfLatLngBean> getCommunityByLatLng(@Url() String path, @FieldMap Map<String, Double> data);

    // 获取小区(分组字段为楼栋号)
    @POST
    @FormUrlEncoded
    io.reactivex.Observable<VillageCommunityGroupOfTowerNumBean> getCommunityGroupByTowerNum(@Url() String path, @FieldMap Map<String, Integer> data);
}
