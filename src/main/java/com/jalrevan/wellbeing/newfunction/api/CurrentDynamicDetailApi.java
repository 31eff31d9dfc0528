package com.jalrevan.wellbeing.newfunction.api;

import com.jalrevan.wellbeing.newfunction.bean.CurrentDynamicBean;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * 最近动态详情 网络接口
 */
public interface CurrentDynamicDetailApi {

    /**
     * 获取最近动态详情
     */
    @FormUrlEncoded
    @POST
    io.reactivex.Observable<CurrentDynamicBean> getCurrentDynamicDetail(@Url String url, @FieldMap Map<String, String> parms);

}
