package com.jalrevan.wellbeing.newfunction.api;

import com.jalrevan.wellbeing.newfunction.bean.HappiestPeopleBean;
import com.jalrevan.wellbeing.newfunction.bean.RegisterUserNumReachRecordBean;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * <b>幸福帮主页 - API 接口</b><p>
 * <b>说明:</b><br>
 * 最幸福的人接口<br>
 */
public interface HappinessApi {


    /**
     * 获取最幸福的人
     */
    @FormUrlEncoded
    @POST
    io.reactivex.Observable<HappiestPeopleBean> getHappiestPeople(@Url String url, @FieldMap Map<String, String> parms);


    /**
     * 获取注册用户数达标记录
     */
    @FormUrlEncoded
    @POST
    io.reactivex.Observable<RegisterUserNumReachRecordBean> getRegisterUserNumRecords(@Url String url, @FieldMap Map<String, String> parms);



}
