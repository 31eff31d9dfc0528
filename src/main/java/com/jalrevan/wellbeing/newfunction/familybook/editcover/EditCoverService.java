/*
 * Declares one form-encoded POST whose URL is passed per call, with every map entry sent as a
 * field and the reply parsed into a CommonBean.
 */
package com.jalrevan.wellbeing.newfunction.familybook.editcover;

import io.reactivex.Observable;

import com.jalrevan.wellbeing.newfunction.bean.CommonBean;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface EditCoverService {
    @POST
    @FormUrlEncoded
    Observable<CommonBean> setJiazuPedigreeEditor(@Url String url, @FieldMap Map<String, String> map);
}
