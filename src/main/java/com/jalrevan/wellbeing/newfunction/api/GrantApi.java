package com.jalrevan.wellbeing.newfunction.api;

import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.MyGrantBean;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Grant calls. createCommunityVote takes Map values, and each one is sent as a single field
 * holding that map's string form, not as nested fields.
 */
public interface GrantApi {

    // 获取我已被授权列表
    @POST
    @FormUrlEncoded
    io.reactivex.Observable<MyGrantBean> getMyGrant(@Url() String path, @FieldMap Map<String, String> data);

    // Relieves or deletes grants.
    @POST
    @FormUrlEncoded
    io.reactivex.Observable<CommonBean> cancelGrant(@Url() String path, @FieldMap Map<String, String> data);

    // Creates a community vote.
    @POST
    @FormUrlEncoded
    io.reactivex.Observable<CommonBean> createCommunityVote(@Url() String path, @FieldMap Map<String, Map> data);

}
