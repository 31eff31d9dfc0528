/*
 * Retrofit service for community partners. Form POSTs to a caller-supplied URL cover partner
 * creation, actions, Alipay and WeChat payment, and bank cards. GETs on fixed relative paths read
 * account records, details, prize users and settings from query-map parameters.
 */
package com.jalrevan.wellbeing.newfunction.api;

import io.reactivex.Observable;

import com.jalrevan.wellbeing.newfunction.bean.AlipayBean;
import com.jalrevan.wellbeing.newfunction.bean.BankCardListBean;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.CreatePartnerBean;
import com.jalrevan.wellbeing.newfunction.bean.InvitationPartnerBean;
import com.jalrevan.wellbeing.newfunction.bean.PartnerAccountInfoBean;
import com.jalrevan.wellbeing.newfunction.bean.PredictJoinPeopleBean;
import com.jalrevan.wellbeing.newfunction.bean.WechatPayBean;
import com.jalrevan.wellbeing.newfunction.bean.WithDrawalPartnerSetBean;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface CommunityPartnerApi {

    /**
     * Only this POST decodes into CreatePartnerBean; the other actions share CommonBean.
     */
    @FormUrlEncoded
    @POST
    Observable<CreatePartnerBean> createPartner(@Url String action, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST
    Observable<CommonBean> submitPartnerAction(@Url String action, @FieldMap Map<String, String> map);

    /**
     * Payment fields are whatever the caller's map holds; a null key or value makes Retrofit throw
     * before any request is made.
     */
    @FormUrlEncoded
    @POST
    Observable<AlipayBean> payByAlipayPartner(@Url String action, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST
    Observable<WechatPayBean> payByWechatPartner(@Url String action, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST
    Observable<BankCardListBean> queryBankCardListPartner(@Url String action, @FieldMap Map<String, String> map);

    /**
     * With no leading slash, the path is resolved relative to the base URL's path rather than from
     * the host root.
     */
    @GET("fulu/community/partner/selectCommunityPartnerUserAccountRecord")
    Observable<InvitationPartnerBean> queryPartnerInvitationRecord(@QueryMap Map<String, String> pageMap);


    @GET("fulu/community/partner/getCommunityPartnerDetail")
    Observable<PartnerAccountInfoBean> getCommunityPartnerDetail(@QueryMap Map<String, String> pageMap);

    @GET("fulu/community/partner/selectCommunityPartnerUserOfPrizeUser")
    Observable<PredictJoinPeopleBean> queryPartnerPrizeUsers(@QueryMap Map<String, String> pageMap);

    /**
     * Returns the same WithDrawalPartnerSetBean type as CityPartnerApi.getCityPartnerSetting, so a
     * change to that bean affects both calls.
     */
    @GET("fulu/community/partner/selectCommunityPartnerSet")
    Observable<WithDrawalPartnerSetBean> getCommunityPartnerSetting(@QueryMap Map<String, String> pageMap);
}
