package com.jalrevan.wellbeing.newfunction.api;

import com.jalrevan.wellbeing.newfunction.bean.FuluCoinHistoryBean;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * 福禄币历史 API 接口类
 */
public interface FuluCoinHistoryApi {

    /**
     * 获取福禄币历史数据
     */
    @FormUrlEncoded
    @POST
    io.reactivex.Observable<FuluCoinHistoryBean> getCoinHistory(@Url String url, @FieldMap Map<String, String> parms);


    /**
     * 获取福禄币历史分页数据
     */
    @FormUrlEncoded
    @POST
    io.reactivex.Observable<FuluCoinHistoryBean> getCoinHistoryPage(@Url String url, @FieldMap Map<String, String> parms);
}
