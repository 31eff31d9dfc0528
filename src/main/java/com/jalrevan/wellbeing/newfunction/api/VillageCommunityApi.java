package com.jalrevan.wellbeing.newfunction.api;

import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.VillageCommunityMemberBean;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * <b>村落社区 - API 接口</b><p>
 * <b>说明:</b><br>
 * 1、村落社区接口定义<br>
 */
public interface VillageCommunityApi {
    
    /**
     * 加入村落社区
     */
    @FormUrlEncoded
    @POST
    io.reactivex.Observable<CommonBean> joinCommunity(@Url String url, @FieldMap Map<String, String> parms);
    
    /**
     * 获取村落社区成员
     */
    @FormUrlEncoded
    @POST
    io.reactivex.Observable<VillageCommunityMemberBean> getCommunityMembers(@Url String url, @FieldMap Map<String, String> parms);
}
