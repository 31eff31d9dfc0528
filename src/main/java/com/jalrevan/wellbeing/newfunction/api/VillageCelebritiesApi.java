/*
 * One form-encoded POST that sends each params entry as a form field to a url given per call and
 * parses the reply as VillageCommunityCelebritiesBean.
 */
package com.jalrevan.wellbeing.newfunction.api;

import com.jalrevan.wellbeing.newfunction.bean.VillageCommunityCelebritiesBean;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface VillageCelebritiesApi {
    @FormUrlEncoded
    @POST
    Observable<VillageCommunityCelebritiesBean> queryCelebrities(@Url String url, @FieldMap Map<String,String> params);
}
