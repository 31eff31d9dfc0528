/*
 * Transfers into an account with one form post to the given path, decoding the reply into
 * CommonBean.
 */
package com.jalrevan.wellbeing.newfunction.api;

import com.jalrevan.wellbeing.newfunction.bean.CommonBean;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface TransferService {

    // 转入账户
    @POST
    @FormUrlEncoded
    io.reactivex.Observable<CommonBean> transfer(@Url() String path, @FieldMap Map<String, String> data);

}
