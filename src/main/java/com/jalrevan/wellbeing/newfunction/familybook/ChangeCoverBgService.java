package com.jalrevan.wellbeing.newfunction.familybook;

import io.reactivex.Observable;

import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.CommunityHistoryBgBean;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * 描述: ChangeCoverBgService
 */

public interface ChangeCoverBgService {

    /**
     * 获取家族族谱内容背景
     */
    @FormUrlEncoded
    @POST
    Observable<CommunityHistoryBgBean> selectAllJiazuPedigreeContentBackground(@Url String url, @FieldMap Map<String,String> map);

    /**
     * 获取家族族谱封面背景
     */
    @FormUrlEncoded
    @POST
    Observable<CommunityHistoryBgBean> selectAllJiazuPedigreeCoverBackground(@Url String url, @FieldMap Map<String,String> map);

    /**
     * 设置家族族谱内容背景
     */
    @FormUrlEncoded
    @POST
    Observable<CommonBean> setJiazuPedigreeContentBackGround(@Url String url, @FieldMap Map<String,String> map);

    /**
     * 设置家族族谱封面背景
     */
    @FormUrlEncoded
    @POST
    Observable<CommonBean> setJiazuPedigreeCoverBackGround(@Url String url, @FieldMap Map<String,String> map);


}
