/*
 * Declares the four form-encoded POST calls that CoverBgModel makes. Two fetch a background list
 * as a CommunityHistoryBgBean, and two apply a background and answer with a CommonBean. Each takes
 * its endpoint per call through @Url and its form fields from a string map.
 */
package com.jalrevan.wellbeing.newfunction.book;

import io.reactivex.Observable;

import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.CommunityHistoryBgBean;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface CoverBgApi {
    @FormUrlEncoded
    @POST
    Observable<CommunityHistoryBgBean> fetchHistoryBgs(@Url String url, @FieldMap Map<String,String> params);

    @FormUrlEncoded
    @POST
    Observable<CommunityHistoryBgBean> fetchCommunityHistoryBgs(@Url String url, @FieldMap Map<String,String> params);

    @FormUrlEncoded
    @POST
    Observable<CommonBean> setCoverBg(@Url String url, @FieldMap Map<String,String> params);

    @FormUrlEncoded
    @POST
    Observable<CommonBean> setContentBg(@Url String url, @FieldMap Map<String,String> params);
}
