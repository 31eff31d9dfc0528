/*
 * Partner-account calls: a form-encoded POST to a caller-supplied url, and a GET to a fixed
 * relative path whose params go into the query string.
 */
package com.jalrevan.wellbeing.newfunction.api;

import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.PartnerAccountInfoBean;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface PartnerAccountApi {
    @FormUrlEncoded
    @POST
    Observable<CommonBean> getRedPoint(@Url String url, @FieldMap Map<String,String> params);

    /**
     * With no leading slash, this path is appended to the path of the base url Retrofit was built
     * with, not substituted for it.
     */
    @GET("fulu/community/partner/getCommunityPartnerDetail")
    Observable<PartnerAccountInfoBean> getPartnerAccountDetail(@QueryMap Map<String, String> params);
}
