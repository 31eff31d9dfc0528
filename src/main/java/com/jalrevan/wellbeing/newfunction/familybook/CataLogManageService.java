/*
 * Declares the single form-encoded POST used to save catalogs. The caller passes the path through
 * @Url, and each map entry becomes one form field.
 */
package com.jalrevan.wellbeing.newfunction.familybook;

import io.reactivex.Observable;

import com.jalrevan.wellbeing.newfunction.bean.CommonBean;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface CataLogManageService {
    @FormUrlEncoded
    @POST
    Observable<CommonBean> updateJiazuPedigree(@Url String url, @FieldMap Map<String, String> params);
}
