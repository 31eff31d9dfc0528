package com.jalrevan.wellbeing.newfunction.book;

import io.reactivex.Observable;

import com.jalrevan.wellbeing.newfunction.bean.CommonBean;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Declares one form-encoded POST whose target URL is given per call and whose map entries become
 * form fields. The reply is a CommonBean.
 */
public interface BookFormApi {
    @FormUrlEncoded
    @POST
    Observable<CommonBean> postForm(@Url String url, @FieldMap Map<String,String> params);

}
