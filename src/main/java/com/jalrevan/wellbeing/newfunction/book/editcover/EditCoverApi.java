/*
 * Declares one form-encoded POST; each call supplies the full URL, the map is sent as form fields,
 * and the reply is parsed into a CommonBean.
 */
package com.jalrevan.wellbeing.newfunction.book.editcover;

import io.reactivex.Observable;

import com.jalrevan.wellbeing.newfunction.bean.CommonBean;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface EditCoverApi {
    @FormUrlEncoded
    @POST
    Observable<CommonBean> postForm(@Url String url, @FieldMap Map<String, String> map);
}
