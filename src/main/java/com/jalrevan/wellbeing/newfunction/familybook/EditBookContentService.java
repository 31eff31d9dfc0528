/*
 * Retrofit interface for the edit screen's two form-encoded POST requests. Each takes its relative
 * path through @Url and its form fields from a string map, and emits the reply parsed as a
 * CommonBean.
 */
package com.jalrevan.wellbeing.newfunction.familybook;

import io.reactivex.Observable;

import com.jalrevan.wellbeing.newfunction.bean.CommonBean;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * 修改族谱回忆录的Service
 */

public interface EditBookContentService {

    @FormUrlEncoded
    @POST
    Observable<CommonBean> updateJiazuPedigreeDetails(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<CommonBean> addHistoryDetailsFeaturesOrEventOfFamilyBook(@Url String url, @FieldMap Map<String, String> params);

}
