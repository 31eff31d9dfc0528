package com.jalrevan.wellbeing.newfunction.api;

import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.CommunitySpaceintBean;
import com.jalrevan.wellbeing.newfunction.bean.CreateVillageCommunityBean;
import com.jalrevan.wellbeing.newfunction.bean.VillageCommunityMemberBean;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Field;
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

    /**
     * Each call posts form-encoded fields to the address in url, which Retrofit resolves against the
     * base URL when it is relative.
     */
    //修改村社基本信息
    @FormUrlEncoded
    @POST
    Observable<CreateVillageCommunityBean> editVillageCommunity(@Url String url,
                                                        @Field("community") String community);
    //创建村社
    @FormUrlEncoded
    @POST
    Observable<CreateVillageCommunityBean> createVillageCommunity(@Url String url,
                                                          @Field("community") String community);
    //更新村社位置信息
    @FormUrlEncoded
    @POST
    Observable<CommonBean> updateCommunityAddress(@Url String url,
                                          @Field("address") String address);
    /**
     * Every map entry becomes one form field, and Retrofit rejects a null key or value.
     */
    @FormUrlEncoded
    @POST
    Observable<CommonBean> uploadMediaFile(@Url String url,
                                   @FieldMap Map<String,String> map);
    // 获取村社空间信息
    @FormUrlEncoded
    @POST
    Observable<CommunitySpaceintBean> getCommunitySpace(@Url String url,
                                           @Field("communityId") int communityId);
}
