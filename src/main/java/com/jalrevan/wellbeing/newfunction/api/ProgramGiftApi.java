package com.jalrevan.wellbeing.newfunction.api;

import com.jalrevan.wellbeing.newfunction.bean.UserProgramGiftBean;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * <b>节目模块 - API 接口</b><p>
 * <b>说明:</b><br>
 * 1、节目接口定义<br>
 */
public interface ProgramGiftApi {
    /**
    * 获取用户节目礼物
    */
    @FormUrlEncoded
    @POST
    io.reactivex.Observable<UserProgramGiftBean> getUserProgramGifts(@Url String url, @FieldMap Map<String, String> parms);
}
