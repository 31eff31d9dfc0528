package com.jalrevan.wellbeing.newfunction.api;

import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.OpusDynaBean;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Work feed, deletion, collecting a work and following its author.
 */
public interface OpusApi {

    // 获取作品动态
    @POST
    @FormUrlEncoded
    io.reactivex.Observable<OpusDynaBean> getOpusDyna(@Url() String path, @FieldMap Map<String, String> data);

    // 删除作品
    @POST
    @FormUrlEncoded
    io.reactivex.Observable<CommonBean> deleteOpus(@Url() String path, @FieldMap Map<String, String> data);

    /**
     * Collecting and following are separate calls to separate paths.
     */
    // 收藏作品
    @POST
    @FormUrlEncoded
    io.reactivex.Observable<CommonBean> favoriteOpus(@Url() String path, @FieldMap Map<String, String> data);

    // 关注作者
    @POST
    @FormUrlEncoded
    io.reactivex.Observable<CommonBean> followUser(@Url() String path, @FieldMap Map<String, String> data);
}
