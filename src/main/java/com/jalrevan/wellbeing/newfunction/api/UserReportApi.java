package com.jalrevan.wellbeing.newfunction.api;

import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.UserReortBean;

import java.util.Map;

import b.a.ab;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface UserReportApi {
    @FormUrlEncoded
    @POST
    ab<UserReortBean> queryUserReport(@Url String url, @FieldMap Map<String,String> params);

    /**
     * Submitting and handling a report share one request shape. The url alone decides which of the
     * two happens.
     */
    @FormUrlEncoded
    @POST
    ab<CommonBean> submitReport(@Url String url, @FieldMap Map<String,String> params);


    @FormUrlEncoded
    @POST
    ab<CommonBean> handleReport(@Url String url, @FieldMap Map<String,String> params);
}
