/*
 * Reads account info and the fortune-coin record through two Retrofit form posts to caller-given
 * paths, each decoding into its own bean.
 */
package com.jalrevan.wellbeing.newfunction.api;

import com.jalrevan.wellbeing.newfunction.bean.AcountInfoBean;
import com.jalrevan.wellbeing.newfunction.bean.UserFortuneCoinRecordBean;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * The request runs only once the returned Observable is subscribed.
 */
public interface FortuneCoinApi {

    // 获取账号信息
    @POST
    @FormUrlEncoded
    io.reactivex.Observable<AcountInfoBean> getAccountInfo(@Url() String path, @FieldMap Map<String, String> data);

    // 获取福币记录
    @POST
    @FormUrlEncoded
    io.reactivex.Observable<UserFortuneCoinRecordBean> getFortuneCoinRecord(@Url() String path, @FieldMap Map<String, String> data);
}
