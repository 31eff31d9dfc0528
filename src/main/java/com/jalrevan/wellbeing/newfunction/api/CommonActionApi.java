package com.jalrevan.wellbeing.newfunction.api;

import com.jalrevan.wellbeing.newfunction.bean.CommonBean;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * <b>通用操作 - API 接口</b><p>
 * <b>说明:</b><br>
 * 1、通用操作接口定义<br>
 */
public interface CommonActionApi {
    
    /**
     * 提交分享记录
     */
    @FormUrlEncoded
    @POST
    io.reactivex.Observable<CommonBean> submitShareRecord(@Url String url, @FieldMap Map<String, String> parms);
    
}
