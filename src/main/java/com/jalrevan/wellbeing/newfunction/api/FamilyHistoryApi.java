/*
 * Retrofit form POST whose URL is passed per call: a relative URL is resolved against the base
 * URL, an absolute one replaces it, and the reply becomes HistoryDetailsByCatalogOfFamilyBean.
 */
package com.jalrevan.wellbeing.newfunction.api;

import io.reactivex.Observable;

import com.jalrevan.wellbeing.newfunction.bean.HistoryDetailsByCatalogOfFamilyBean;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface FamilyHistoryApi {

    @FormUrlEncoded
    @POST
    Observable<HistoryDetailsByCatalogOfFamilyBean> queryFamilyHistoryByCatalog(
            @Url String url,
            @FieldMap Map<String, String> pageMap);
}
