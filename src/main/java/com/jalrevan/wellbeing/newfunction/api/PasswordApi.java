/*
 * Password verification and change, both form posts to caller paths. Each returns only a
 * CommonBean, and transport errors arrive through the Observable's error path.
 */
package com.jalrevan.wellbeing.newfunction.api;

import com.jalrevan.wellbeing.newfunction.bean.CommonBean;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface PasswordApi {

    // 验证密码
    @POST
    @FormUrlEncoded
    io.reactivex.Observable<CommonBean> verifyPassword(@Url() String path, @FieldMap Map<String, String> data);

    // 修改密码
    @POST
    @FormUrlEncoded
    io.reactivex.Observable<CommonBean> submitPassword(@Url() String path, @FieldMap Map<String, String> data);
}
