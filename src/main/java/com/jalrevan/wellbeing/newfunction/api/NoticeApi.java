package com.jalrevan.wellbeing.newfunction.api;

import com.jalrevan.wellbeing.newfunction.bean.BannerBean;
import com.jalrevan.wellbeing.newfunction.bean.CurrentDynamicBean;
import com.jalrevan.wellbeing.newfunction.bean.HomeBannerImgBean;
import com.jalrevan.wellbeing.newfunction.bean.HomeNoticeBean;
import com.jalrevan.wellbeing.newfunction.bean.NoticesBean;
import com.jalrevan.wellbeing.newfunction.bean.PublicNoticesBean;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * 通知 - 网络请求接口
 */
public interface NoticeApi {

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
     * 获取首页横幅图片数据
     */
    @FormUrlEncoded
    @POST
    io.reactivex.Observable<HomeBannerImgBean> getHomeBannerImgs(@Url String url, @FieldMap Map<String, String> parms);
    
    /**
     * 获取首页通知数据
     */
    @FormUrlEncoded
    @POST
    io.reactivex.Observable<HomeNoticeBean> getHomeNotices(@Url String url, @FieldMap Map<String, String> parms);

    /**
     * 获取最近动态数据
     */
    @FormUrlEncoded
    @POST
    io.reactivex.Observable<CurrentDynamicBean> getCurrentDynamics(@Url String url, @FieldMap Map<String, String> parms);

    /**
     * 获取最近动态列表数据
     */
    @FormUrlEncoded
    @POST
    io.reactivex.Observable<CurrentDynamicBean> getCurrentDynamicList(@Url String url, @FieldMap Map<String, String> parms);

    /**
     * 获取首页轮播图数据
     */
    @FormUrlEncoded
    @POST
    io.reactivex.Observable<BannerBean> getBanners(@Url String url, @FieldMap Map<String, String> parms);
}
