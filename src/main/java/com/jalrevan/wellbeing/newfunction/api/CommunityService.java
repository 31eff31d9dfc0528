/*
 * Community search, hot-city list, building-number grouping and joining, each a Retrofit form post
 * to a caller path. The grouping and join methods match CommunityApi's in signature and bean, so
 * either interface can serve them.
 */
package com.jalrevan.wellbeing.newfunction.api;

import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.FindCommunityBean;
import com.jalrevan.wellbeing.newfunction.bean.HotCityBean;
import com.jalrevan.wellbeing.newfunction.bean.VillageCommunityGroupOfTowerNumBean;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * getCommunityGroupByTowerNum takes Integer values, which Retrofit sends as decimal text, for
 * example 12 as the field text 12.
 */
public interface CommunityService {

    // 查找小区
    @POST
    @FormUrlEncoded
    io.reactivex.Observable<FindCommunityBean> findCommunity(@Url() String path, @FieldMap Map<String, String> data);

    // 热门城市列表
    @POST
    @FormUrlEncoded
    io.reactivex.Observable<HotCityBean> getHotCity(@Url() String path, @FieldMap Map<String, String> data);

    // 获取小区(分组字段为楼栋号)
    @POST
    @FormUrlEncoded
    io.reactivex.Observable<VillageCommunityGroupOfTowerNumBean> getCommunityGroupByTowerNum(@Url() String path, @FieldMap Map<String, Integer> data);

    // 加入小区
    @POST
    @FormUrlEncoded
    io.reactivex.Observable<CommonBean> joinCommunity(@Url() String path, @FieldMap Map<String, String> data);

}
