/*
 * One form-encoded POST that sends params as form fields to a caller-supplied url and parses the
 * reply as ShareFamilyBean.
 */
package com.jalrevan.wellbeing.newfunction.api;

import com.jalrevan.wellbeing.newfunction.bean.ShareFamilyBean;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface ShareFamilyApi {
    @FormUrlEncoded
    @POST
    Observable<ShareFamilyBean> queryShareFamily(@Url String url, @FieldMap Map<String,String> params);
}
