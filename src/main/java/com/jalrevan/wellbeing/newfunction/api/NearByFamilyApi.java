/*
 * Fetches nearby homes with one form post to the given path. The args map supplies every request
 * field, since none are fixed here.
 */
package com.jalrevan.wellbeing.newfunction.api;

import com.jalrevan.wellbeing.newfunction.bean.NearByFamilyBean;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface NearByFamilyApi {

    // 附近的家
    @POST
    @FormUrlEncoded
    io.reactivex.Observable<NearByFamilyBean> getNearByFamily(@Url() String path, @FieldMap Map<String, String> args);
}
