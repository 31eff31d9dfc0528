package com.jalrevan.wellbeing.newfunction.api;

import com.jalrevan.wellbeing.newfunction.bean.UserPrizeBean;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Prize list. The path comes from the caller, not from an annotation.
 */
public interface PrizeApi {

    //我的奖品
    @POST
    @FormUrlEncoded
    io.reactivex.Observable<UserPrizeBean> getUserPrize(@Url() String path, @FieldMap Map<String, String> data);
}
