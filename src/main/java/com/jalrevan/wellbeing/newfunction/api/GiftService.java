/*
 * Gift and red-bag calls as Retrofit form posts to caller paths. Sending a gift and sending a red
 * bag return only a CommonBean, while the three lookups decode into GiftTypeBean, GiftBean and
 * RewardRedBagBean.
 */
package com.jalrevan.wellbeing.newfunction.api;

import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.GiftBean;
import com.jalrevan.wellbeing.newfunction.bean.GiftTypeBean;
import com.jalrevan.wellbeing.newfunction.bean.RewardRedBagBean;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface GiftService {

    // 送礼物
    @POST
    @FormUrlEncoded
    io.reactivex.Observable<CommonBean> sendGift(@Url() String path, @FieldMap Map<String, String> data);

    // 发红包
    @POST
    @FormUrlEncoded
    io.reactivex.Observable<CommonBean> sendRedBag(@Url() String path, @FieldMap Map<String, String> data);

    // 获取礼物类型
    @POST
    @FormUrlEncoded
    io.reactivex.Observable<GiftTypeBean> getGiftType(@Url() String path, @FieldMap Map<String, String> data);

    // 获取礼物
    @POST
    @FormUrlEncoded
    io.reactivex.Observable<GiftBean> getGift(@Url() String path, @FieldMap Map<String, String> data);

    // 获取打赏红包
    @POST
    @FormUrlEncoded
    io.reactivex.Observable<RewardRedBagBean> getRewardRedBag(@Url() String path, @FieldMap Map<String, String> data);
}
