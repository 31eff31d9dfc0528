package com.jalrevan.wellbeing.newfunction.api;

import io.reactivex.Observable;

import com.jalrevan.wellbeing.newfunction.bean.PrizeDayUserByIsLuckyBean;
import com.jalrevan.wellbeing.newfunction.bean.PrizeMonthDayByIsLuckyBean;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Three of the four calls parse into PrizeDayUserByIsLuckyBean, so their replies must share that
 * bean's shape; only the month query uses another type.
 */
public interface PrizeApi3 {

    @FormUrlEncoded
    @POST
    Observable<PrizeDayUserByIsLuckyBean> queryPrizeDayUserByLucky(@Url String url, @FieldMap Map<String, String> pageMap);


    @FormUrlEncoded
    @POST
    Observable<PrizeDayUserByIsLuckyBean> queryPrizeDayUserList(@Url String url, @FieldMap Map<String, String> pageMap);

    @FormUrlEncoded
    @POST
    Observable<PrizeMonthDayByIsLuckyBean> queryPrizeMonthDayByLucky(@Url String url, @FieldMap Map<String, String> pageMap);

    @FormUrlEncoded
    @POST
    Observable<PrizeDayUserByIsLuckyBean> queryPrizeDayUserDetail(@Url String url, @FieldMap Map<String, String> pageMap);
}
