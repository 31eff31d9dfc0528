/*
 * Development-history calls at two levels, community and family, each a query paired with a save,
 * plus a media upload. All are form-encoded POSTs to caller-supplied urls, with params sent as
 * form fields.
 */
package com.jalrevan.wellbeing.newfunction.api;

import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.FamilyDevelopHistoryBean;
import com.jalrevan.wellbeing.newfunction.bean.VillageCommunityDevelopHistoryBean;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface DevelopHistoryApi {
    @FormUrlEncoded
    @POST
    Observable<VillageCommunityDevelopHistoryBean> queryDevelopHistory(@Url String url, @FieldMap Map<String,String> params);

    @FormUrlEncoded
    @POST
    Observable<CommonBean> saveDevelopHistory(@Url String url, @FieldMap Map<String,String> params);

    /**
     * The family query parses into FamilyDevelopHistoryBean, a separate type from the
     * community-level VillageCommunityDevelopHistoryBean.
     */
    @FormUrlEncoded
    @POST
    Observable<FamilyDevelopHistoryBean> queryFamilyDevelopHistory(@Url String url, @FieldMap Map<String,String> params);


    @FormUrlEncoded
    @POST
    Observable<CommonBean> saveFamilyDevelopHistory(@Url String url, @FieldMap Map<String,String> params);


    /**
     * Being form-encoded, this carries no multipart file part, and every value in params travels
     * as url-encoded text. VillageVideoApi declares the same signature.
     */
    @FormUrlEncoded
    @POST
    Observable<CommonBean> uploadMediaFile(@Url String url, @FieldMap Map<String,String> params);
}
