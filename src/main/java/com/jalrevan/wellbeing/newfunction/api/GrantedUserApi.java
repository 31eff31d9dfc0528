/*
 * Lists users who can be granted, using one Retrofit form post whose map entries become
 * url-encoded fields.
 */
package com.jalrevan.wellbeing.newfunction.api;

import com.jalrevan.wellbeing.newfunction.bean.GrantedUserBean;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface GrantedUserApi {

    // 获取可授权用户
    @POST
    @FormUrlEncoded
    io.reactivex.Observable<GrantedUserBean> getGrantedUsers(@Url() String path, @FieldMap Map<String, String> data);

}
