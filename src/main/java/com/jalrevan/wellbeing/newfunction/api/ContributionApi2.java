package com.jalrevan.wellbeing.newfunction.api;

import com.jalrevan.wellbeing.newfunction.bean.ContributionBean;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Ranking calls take Integer values. Each value goes out in its string form, so 7 is sent as "7".
 */
public interface ContributionApi2 {

    // 获取贡献值排行（首页）
    @POST
    @FormUrlEncoded
    io.reactivex.Observable<ContributionBean> getContributionList(@Url() String path, @FieldMap Map<String, Integer> args);

    // 获取贡献值排行（时刻、周、月、总）
    @POST
    @FormUrlEncoded
    io.reactivex.Observable<ContributionBean> getContribution(@Url() String path, @FieldMap Map<String, Integer> args);

}
