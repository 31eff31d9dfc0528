/*
 * Retrofit interface with one method that posts a form-encoded field map to an address given per
 * call and emits the reply parsed as a CommonBean.
 */
package com.jalrevan.wellbeing.newfunction.communitynotice;

import io.reactivex.Observable;

import com.jalrevan.wellbeing.newfunction.bean.CommonBean;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface NoticeFormService {

    @POST()
    @FormUrlEncoded
    Observable<CommonBean> submitForm(@Url String url, @FieldMap Map<String, String> params);
}
