package com.jalrevan.wellbeing.newfunction.api;

import com.jalrevan.wellbeing.newfunction.bean.CommonBean;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * 意见反馈模块 - API 接口
 */
public interface FeedbackApi {
    /** 提交意见反馈 */
    @FormUrlEncoded
    @POST
    io.reactivex.Observable<CommonBean> submitFeedback(@Url String url, @FieldMap Map<String, String> parms);
}
