/*
 * Declares a single form-encoded POST whose url is given per call, with every entry of params sent
 * as a form field.
 */
package com.jalrevan.wellbeing.newfunction.api;

import com.jalrevan.wellbeing.newfunction.bean.CommonBean;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface CommunityCommonApi {
    /**
     * The response parses as a CommonBean.
     */
    @FormUrlEncoded
    @POST
    Observable<CommonBean> addBankCardCashRecord(@Url String url, @FieldMap Map<String,String> params);
}
