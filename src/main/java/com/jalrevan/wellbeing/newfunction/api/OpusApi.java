package com.jalrevan.wellbeing.newfunction.api;

import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.OpusDynaBean;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Work feed, deletion, like and unlike.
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
     * Like and unlike are separate calls to separate paths.
     */
    // 作品点赞
    @POST
    @FormUrlEncoded
    io.reactivex.Observable<CommonBean> likeOpus(@Url() String path, @FieldMap Map<String, String> data);

    // 作品取消点赞
    @POST
    @FormUrlEncoded
    io.reactivex.Observable<CommonBean> unlikeOpus(@Url() String path, @FieldMap Map<String, String> data);
}
