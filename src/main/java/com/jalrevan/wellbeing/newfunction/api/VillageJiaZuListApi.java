/*
 * One form-encoded POST that sends params as form fields to a url given per call and parses the
 * reply as VillageJiaZuListBean.
 */
package com.jalrevan.wellbeing.newfunction.api;

import com.jalrevan.wellbeing.newfunction.bean.VillageJiaZuListBean;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface VillageJiaZuListApi {
    @FormUrlEncoded
    @POST
    Observable<VillageJiaZuListBean> queryJiaZuList(@Url String url, @FieldMap Map<String,String> params);
}
