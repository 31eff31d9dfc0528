/*
 * Retrofit service for city partners that mixes two call styles: form POSTs whose endpoint the
 * caller passes through @Url, and GETs with fixed paths whose parameters come from a query map.
 * Payment methods return their own beans (AlipayBean, WechatPayBean), while plain actions return
 * CommonBean. Nothing is sent until the returned Observable is subscribed.
 */
package com.jalrevan.wellbeing.newfunction.api;

import io.reactivex.Observable;

import com.jalrevan.wellbeing.newfunction.bean.AlipayBean;
import com.jalrevan.wellbeing.newfunction.bean.BankCardListBean;
import com.jalrevan.wellbeing.newfunction.bean.BookedSuccessBean;
import com.jalrevan.wellbeing.newfunction.bean.CityPartnerAccountInfoBean;
import com.jalrevan.wellbeing.newfunction.bean.CityPartnerInfoBean;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.CommunityPartnerPeopleBean;
import com.jalrevan.wellbeing.newfunction.bean.InvitationPartnerBean;
import com.jalrevan.wellbeing.newfunction.bean.NearByCommunityBean;
import com.jalrevan.wellbeing.newfunction.bean.WechatPayBean;
import com.jalrevan.wellbeing.newfunction.bean.WithDrawalPartnerSetBean;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface CityPartnerApi {

    @FormUrlEncoded
    @POST
    Observable<CityPartnerInfoBean> queryCityPartnerInfo(@Url String action, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST
    Observable<AlipayBean> payByAlipay(@Url String action, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST
    Observable<WechatPayBean> payByWechat(@Url String action, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST
    Observable<BankCardListBean> queryBankCardList(@Url String action, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST
    Observable<CommonBean> submitCityPartnerAction(@Url String action, @FieldMap Map<String, String> map);

    /**
     * Map values are Object, so each is turned into text through its string form; for example, a
     * Double 120.5 is sent as 120.5.
     */
    @FormUrlEncoded
    @POST
    Observable<NearByCommunityBean> queryNearByCommunity(@Url String action, @FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST
    Observable<BookedSuccessBean> submitBookedSuccess(@Url String action, @FieldMap Map<String, Object> map);

    /**
     * The leading slash makes Retrofit resolve this path from the host root and drop any path the
     * base URL carries, whereas the fulu/ paths in the other API files are resolved relative to
     * it.
     */
    @GET("/fulu/cityPartner/selectCityPartnerUserAccountRecord")
    Observable<InvitationPartnerBean> queryInvitationRecord(@QueryMap Map<String, String> pageMap);


    /**
     * Query map entries are appended as URL parameters, so {page=1} yields ?page=1 on this path.
     */
    @GET("/fulu/cityPartner/getCityPartnerDetails")
    Observable<CityPartnerAccountInfoBean> getCityPartnerDetails(@QueryMap Map<String, String> pageMap);

    @GET("/fulu/cityPartner/selectCityPartnerInviteCommunityPartner")
    Observable<CommunityPartnerPeopleBean> queryCityPartnerInvitedCommunity(@QueryMap Map<String, String> pageMap);

    @GET("/fulu/cityPartner/selectCityPartnerSet")
    Observable<WithDrawalPartnerSetBean> getCityPartnerSetting(@QueryMap Map<String, String> pageMap);

}
