package com.jalrevan.wellbeing.newfunction.api;

import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.UserAmountRecordBean;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * <b>金额记录 - API 接口</b><p>
 * <b>说明:</b><br>
 * 1、金额记录接口定义<br>
 */
public interface AmountRecordApi {
    /**
     * 获取用户金额记录
     */
    @FormUrlEncoded
    @POST
    io.reactivex.Observable<UserAmountRecordBean> getAmountRecords(@Url String url, @FieldMap Map<String, String> parms);
    
    /**
     * 获取用户金额记录汇总
     */
    @FormUrlEncoded
    @POST
    io.reactivex.Observable<CommonBean> getAmountRecordSummary(@Url String url, @FieldMap Map<String, String> parms);
}
