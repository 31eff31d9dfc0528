package com.jalrevan.wellbeing.newfunction.api;

import com.jalrevan.wellbeing.newfunction.bean.AcountInfoBean;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.ContributionBean;
import com.jalrevan.wellbeing.newfunction.bean.ContributionConfigBean;
import com.jalrevan.wellbeing.newfunction.bean.VillageContributionBean;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * 功德捐赠接口
 */
public interface ContributionApi {

    /**
     * 获取账户信息
     */
    @FormUrlEncoded
    @POST
    io.reactivex.Observable<AcountInfoBean> getAccountInfo(@Url String url, @FieldMap Map<String, String> parms);

    /**
     * 提交功德捐赠数据
     */
    @FormUrlEncoded
    @POST
    io.reactivex.Observable<CommonBean> submitContribution (@Url String url, @FieldMap Map<String, String> parms);

    /**
     * 修改当前功德捐赠数据
     */
    @FormUrlEncoded
    @POST
    io.reactivex.Observable<CommonBean> updateContribution (@Url String url, @FieldMap Map<String, String> parms);

    /**
     * 获取功德捐赠配置信息
     */
    @FormUrlEncoded
    @POST
    io.reactivex.Observable<ContributionConfigBean> getContributionConfig (@Url String url, @FieldMap Map<String, String> parms);

    /**
     * 删除功德捐赠
     */
    @FormUrlEncoded
    @POST
    io.reactivex.Observable<CommonBean> deleteContribution (@Url String url, @FieldMap Map<String, String> parms);

    /**
     * Ranking calls take Integer values. Each value goes out in its string form, so 7 is sent as "7".
     */
    // 获取贡献值排行（首页）
    @POST
    @FormUrlEncoded
    io.reactivex.Observable<ContributionBean> getContributionList(@Url() String path, @FieldMap Map<String, Integer> args);

    // 获取贡献值排行（时刻、周、月、总）
    @POST
    @FormUrlEncoded
    io.reactivex.Observable<ContributionBean> getContribution(@Url() String path, @FieldMap Map<String, Integer> args);

    /**
     * Form-encoded POST. url picks the endpoint, and params is the whole body.
     */
    @FormUrlEncoded
    @POST
    Observable<VillageContributionBean> queryContribution(@Url String url, @FieldMap Map<String,String> params);
}
