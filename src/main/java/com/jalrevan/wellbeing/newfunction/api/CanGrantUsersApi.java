/*
 * One form-encoded POST that sends each entry of the given map as a form field to a
 * caller-supplied url and parses the reply as CanGrantUsersBean.
 */
package com.jalrevan.wellbeing.newfunction.api;

import com.jalrevan.wellbeing.newfunction.bean.CanGrantUsersBean;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface CanGrantUsersApi {
    @FormUrlEncoded
    @POST
    Observable<CanGrantUsersBean> queryCanGrantUsers(@Url String url, @FieldMap Map<String,String> params);
}
