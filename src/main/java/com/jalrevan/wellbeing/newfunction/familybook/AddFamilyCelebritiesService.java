/*
 * Declares three form-encoded POST calls of the same shape: the full path comes in per call
 * through @Url and each map entry becomes one form field. Only the reply type differs, with add
 * parsed as AddCelebritiesBean and upload and update parsed as CommonBean.
 */
package com.jalrevan.wellbeing.newfunction.familybook;

import io.reactivex.Observable;

import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.familybook.bean.AddCelebritiesBean;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface AddFamilyCelebritiesService {
    @FormUrlEncoded
    @POST
    Observable<CommonBean> uploadMediaFile(@Url String url, @FieldMap Map<String, String> params);
    @FormUrlEncoded
    @POST
    Observable<AddCelebritiesBean> addFamilyCelebritie(@Url String url, @FieldMap Map<String, String> params);
    @FormUrlEncoded
    @POST
    Observable<CommonBean> updateFamilyCelebritie(@Url String url, @FieldMap Map<String, String> params);

}
