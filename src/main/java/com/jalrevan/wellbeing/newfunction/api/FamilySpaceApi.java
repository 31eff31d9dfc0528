/*
 * Retrofit interface with one form-encoded POST that sends the map's entries as form fields to the
 * given URL and emits the reply parsed as a TatolAndRemindSpaceOfFamilyBean.
 */
package com.jalrevan.wellbeing.newfunction.api;

import com.jalrevan.wellbeing.newfunction.bean.TatolAndRemindSpaceOfFamilyBean;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface FamilySpaceApi {
    // 获取家庭空间信息
    @FormUrlEncoded
    @POST
    Observable<TatolAndRemindSpaceOfFamilyBean> selectFamilySpaceint(@Url String url,
                                                             @FieldMap Map<String, String> map);


}
