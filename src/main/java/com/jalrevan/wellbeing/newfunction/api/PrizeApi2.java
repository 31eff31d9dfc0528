package com.jalrevan.wellbeing.newfunction.api;

import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.PrizeDayUserByIsLuckyBean;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Daily prize calls. Drawing and confirming are separate posts that each return only a CommonBean,
 * and the user list has its own bean.
 */
public interface PrizeApi2 {

    // 获取天天用户
    @POST
    @FormUrlEncoded
    io.reactivex.Observable<PrizeDayUserByIsLuckyBean> getPrizeDayUserByIsLucky(@Url() String path, @FieldMap Map<String, String> data);

    // 抽取天天奖品
    @POST
    @FormUrlEncoded
    io.reactivex.Observable<CommonBean> drawPrize(@Url() String path, @FieldMap Map<String, String> data);

    // 确认领取天天奖品
    @POST
    @FormUrlEncoded
    io.reactivex.Observable<CommonBean> confirmPrize(@Url() String path, @FieldMap Map<String, String> data);

}
