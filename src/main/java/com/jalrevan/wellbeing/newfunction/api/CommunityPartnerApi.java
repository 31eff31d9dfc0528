package com.jalrevan.wellbeing.newfunction.api;

import b.a.ab;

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

/**
 * Same pattern as CityPartnerApi for community partners: form POSTs take the endpoint from action,
 * GETs use fixed paths.
 */
public interface CommunityPartnerApi {

    @FormUrlEncoded
    @POST
    ab<CreatePartnerBean> createPartner(@Url String action, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST
    ab<CommonBean> submitPartnerAction(@Url String action, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST
    ab<AlipayBean> payByAlipayPartner(@Url String action, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST
    ab<WechatPayBean> payByWechatPartner(@Url String action, @FieldMap Map<String, String> map);

    /**
     * Parses into the same BankCardListBean as PayApi and CityPartnerApi.
     */
    @FormUrlEncoded
    @POST
    ab<BankCardListBean> queryBankCardListPartner(@Url String action, @FieldMap Map<String, String> map);

    /**
     * No leading slash, so these paths append to the base URL's path; the city partner paths start
     * with a slash and resolve from the host root instead.
     */
    @GET("fulu/community/partner/selectCommunityPartnerUserAccountRecord")
    ab<InvitationPartnerBean> queryPartnerInvitationRecord(@QueryMap Map<String, String> pageMap);


    @GET("fulu/community/partner/getCommunityPartnerDetail")
    ab<PartnerAccountInfoBean> getCommunityPartnerDetail(@QueryMap Map<String, String> pageMap);

    @GET("fulu/community/partner/selectCommunityPartnerUserOfPrizeUser")
    ab<PredictJoinPeopleBean> queryPartnerPrizeUsers(@QueryMap Map<String, String> pageMap);

    @GET("fulu/community/partner/selectCommunityPartnerSet")
    ab<WithDrawalPartnerSetBean> getCommunityPartnerSetting(@QueryMap Map<String, String> pageMap);
}
