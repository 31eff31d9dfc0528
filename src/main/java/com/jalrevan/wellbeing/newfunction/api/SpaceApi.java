/*
 * Retrofit service for space purchases and ratio settings: every method is a form POST to a URL
 * the caller gives, and the reply type selects the bean that parses it.
 */
package com.jalrevan.wellbeing.newfunction.api;

import io.reactivex.Observable;

import com.jalrevan.wellbeing.newfunction.bean.BuySpaceBean;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.RatioSetBean;
import com.jalrevan.wellbeing.newfunction.bean.RatioSetOfCommunityBean;
import com.jalrevan.wellbeing.newfunction.bean.TatolAndRemindSpaceOfCommunityBean;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface SpaceApi {

    @FormUrlEncoded
    @POST
    Observable<BuySpaceBean> queryBuySpaceInfo(@Url String action, @FieldMap Map<String, String> map);


    @FormUrlEncoded
    @POST
    Observable<RatioSetOfCommunityBean> queryCommunityRatioSet(@Url String action, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST
    Observable<CommonBean> submitSpaceAction(@Url String action, @FieldMap Map<String, String> map);


    @FormUrlEncoded
    @POST
    Observable<TatolAndRemindSpaceOfCommunityBean> queryCommunitySpaceTotal(@Url String action, @FieldMap Map<String, String> map);

    /**
     * buySpace and submitSpaceAction have identical signatures, so which endpoint runs depends
     * entirely on the URL the caller passes.
     */
    @FormUrlEncoded
    @POST
    Observable<CommonBean> buySpace(@Url String action, @FieldMap Map<String, String> map);

    /**
     * getRatioSet returns RatioSetBean, while queryCommunityRatioSet above returns
     * RatioSetOfCommunityBean; the two types are not interchangeable.
     */
    @FormUrlEncoded
    @POST
    Observable<RatioSetBean> getRatioSet(@Url String action, @FieldMap Map<String, String> map);


}
