/*
 * One form-encoded POST that sends params as form fields to a url given per call and parses the
 * reply as HelpBean.
 */
package com.jalrevan.wellbeing.newfunction.api;

import com.jalrevan.wellbeing.newfunction.bean.HelpBean;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface HelpApi {
    @FormUrlEncoded
    @POST
    Observable<HelpBean> queryHelp(@Url String url, @FieldMap Map<String, String> params);
}
