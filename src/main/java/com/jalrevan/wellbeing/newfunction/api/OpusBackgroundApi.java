/*
 * Background calls: list types, list backgrounds and save one. The queries parse into
 * OpusBgTypeBean and OpusBgBean and the save into CommonBean, each posting params to a
 * caller-supplied url.
 */
package com.jalrevan.wellbeing.newfunction.api;

import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.OpusBgBean;
import com.jalrevan.wellbeing.newfunction.bean.OpusBgTypeBean;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface OpusBackgroundApi {
    @FormUrlEncoded
    @POST
    Observable<OpusBgTypeBean> queryOpusBgTypes(@Url String url, @FieldMap Map<String,String> params);

    @FormUrlEncoded
    @POST
    Observable<OpusBgBean> queryOpusBgs(@Url String url, @FieldMap Map<String,String> params);

    @FormUrlEncoded
    @POST
    Observable<CommonBean> saveOpusBg(@Url String url, @FieldMap Map<String,String> params);


}
