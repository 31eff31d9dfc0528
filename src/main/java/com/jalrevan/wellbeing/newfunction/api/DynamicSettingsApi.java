package com.jalrevan.wellbeing.newfunction.api;

import com.jalrevan.wellbeing.bean.DynaBgBean;
import com.jalrevan.wellbeing.bean.DynaMoodBean;
import com.jalrevan.wellbeing.newfunction.bean.BannerBean;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.CurrentDynamicBean;
import com.jalrevan.wellbeing.newfunction.bean.DynaTypeBean;
import com.jalrevan.wellbeing.newfunction.bean.DynaTypeFirstAndSecondBean;
import com.jalrevan.wellbeing.newfunction.bean.NoticesBean;
import com.jalrevan.wellbeing.newfunction.bean.PublicNoticesBean;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * 设置动态主页 网络接口 Api
 */
public interface DynamicSettingsApi {
    
    /**
     * 获取通知框数据
     */
    @FormUrlEncoded
    @POST
    io.reactivex.Observable<NoticesBean> getNotices(@Url String url, @FieldMap Map<String, String> parms);
    
    /**
     * 获取客户端通知框数据
     */
    @FormUrlEncoded
    @POST
    io.reactivex.Observable<PublicNoticesBean> getPublicNotices(@Url String url, @FieldMap Map<String, String> parms);
    
    /**
     * 获取广告栏
     */
    @FormUrlEncoded
    @POST
    io.reactivex.Observable<BannerBean> getBanners(@Url String url, @FieldMap Map<String, String> parms);
    
    /**
     * Asks whether to show the red point (RedPoint).
     */
    @FormUrlEncoded
    @POST
    io.reactivex.Observable<CommonBean> getRedPoint(@Url String url, @FieldMap Map<String, String> parms);
    
    /**
     * Asks whether a campaign is running (getActivityIsExist).
     */
    @FormUrlEncoded
    @POST
    io.reactivex.Observable<CommonBean> getActivityIsExist(@Url String url, @FieldMap Map<String, String> parms);
    
    /**
     * Records when the user looked (addUserCtimepointRecord).
     */
    @FormUrlEncoded
    @POST
    io.reactivex.Observable<CommonBean> addTimePointRecord(@Url String url, @FieldMap Map<String, String> parms);
    
    /**
     * 获取动态背景
     */
    @FormUrlEncoded
    @POST
    io.reactivex.Observable<DynaBgBean> getDynaBg(@Url String url, @FieldMap Map<String, String> parms);
    
    /**
     * 获取动态心情
     */
    @FormUrlEncoded
    @POST
    io.reactivex.Observable<DynaMoodBean> getDynaMood(@Url String url, @FieldMap Map<String, String> parms);
    
    /**
     * 获取动态类型
     */
    @FormUrlEncoded
    @POST
    io.reactivex.Observable<DynaTypeBean> getDynaType(@Url String url, @FieldMap Map<String, String> parms);
    
    /**
     * 获取动态一二级类型列表
     */
    @FormUrlEncoded
    @POST
    io.reactivex.Observable<DynaTypeFirstAndSecondBean> getDynaTypeFirstAndSecond(@Url String url, @FieldMap Map<String, String> parms);
    
    /**
     * 获取最新发表的动态
     */
    @FormUrlEncoded
    @POST
    io.reactivex.Observable<CurrentDynamicBean> getCurrentDynamic(@Url String url, @FieldMap Map<String, String> parms);
}
