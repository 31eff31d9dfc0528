/*
 * Prize calls as Retrofit form posts to caller URLs. They cover the user's prizes, daily-prize
 * user lists and detail, drawing and confirming, and a monthly lookup. Several query methods share
 * PrizeDayUserByIsLuckyBean, so that bean must fit the replies of all of them.
 */
package com.jalrevan.wellbeing.newfunction.api;

import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.PrizeDayUserByIsLuckyBean;
import com.jalrevan.wellbeing.newfunction.bean.PrizeMonthDayByIsLuckyBean;
import com.jalrevan.wellbeing.newfunction.bean.UserPrizeBean;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface PrizeApi {

    //我的奖品
    @POST
    @FormUrlEncoded
    io.reactivex.Observable<UserPrizeBean> getUserPrize(@Url() String path, @FieldMap Map<String, String> data);

    /**
     * Daily prize calls. Drawing and confirming are separate posts that each return only a CommonBean,
     * and the user list has its own bean.
     */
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

    /**
     * Decodes into the same bean as getPrizeDayUserByIsLucky and differs from it only in parameter
     * names, so the url passed decides which server action runs.
     */
    @FormUrlEncoded
    @POST
    Observable<PrizeDayUserByIsLuckyBean> queryPrizeDayUserByLucky(@Url String url, @FieldMap Map<String, String> pageMap);


    @FormUrlEncoded
    @POST
    Observable<PrizeDayUserByIsLuckyBean> queryPrizeDayUserList(@Url String url, @FieldMap Map<String, String> pageMap);

    /**
     * The only monthly query, decoding into its own PrizeMonthDayByIsLuckyBean.
     */
    @FormUrlEncoded
    @POST
    Observable<PrizeMonthDayByIsLuckyBean> queryPrizeMonthDayByLucky(@Url String url, @FieldMap Map<String, String> pageMap);

    /**
     * The detail reply also decodes into PrizeDayUserByIsLuckyBean.
     */
    @FormUrlEncoded
    @POST
    Observable<PrizeDayUserByIsLuckyBean> queryPrizeDayUserDetail(@Url String url, @FieldMap Map<String, String> pageMap);
}
