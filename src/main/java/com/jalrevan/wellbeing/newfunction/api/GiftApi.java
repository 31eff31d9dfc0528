/*
 * Gift calls: two queries for gift types and gifts, and save and delete calls that report through
 * CommonBean. Each posts the params map as form fields to the url passed in.
 */
package com.jalrevan.wellbeing.newfunction.api;

import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.GiftBean;
import com.jalrevan.wellbeing.newfunction.bean.GiftTypeBean;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface GiftApi {
    @FormUrlEncoded
    @POST
    Observable<GiftTypeBean> queryGiftTypes(@Url String url, @FieldMap Map<String,String> params);

    @FormUrlEncoded
    @POST
    Observable<GiftBean> queryGifts(@Url String url, @FieldMap Map<String,String> params);

    @FormUrlEncoded
    @POST
    Observable<CommonBean> saveGift(@Url String url,  @FieldMap Map<String,String> params);


    /**
     * Delete uses POST like the rest, and the server receives only the form fields in params, so
     * whatever identifies the gift has to be among them.
     */
    @FormUrlEncoded
    @POST
    Observable<CommonBean> deleteGift(@Url String url,  @FieldMap Map<String,String> params);
}
