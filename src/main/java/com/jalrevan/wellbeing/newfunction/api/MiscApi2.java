package com.jalrevan.wellbeing.newfunction.api;

import io.reactivex.Observable;

import com.jalrevan.wellbeing.newfunction.bean.CommonBean;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface MiscApi2 {

    /**
     * A and B have identical signatures; only the url passed in separates their requests.
     */
    @FormUrlEncoded
    @POST
    Observable<CommonBean> submitGenericRequestA(@Url String url, @FieldMap Map<String, String> pageMap);

    @FormUrlEncoded
    @POST
    Observable<CommonBean> submitGenericRequestB(@Url String url, @FieldMap Map<String, String> pageMap);
}
