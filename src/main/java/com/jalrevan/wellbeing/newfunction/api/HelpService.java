package com.jalrevan.wellbeing.newfunction.api;

import com.jalrevan.wellbeing.newfunction.bean.HelpBean;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * The help list service: url is the path, params the form body.
 */
public interface HelpService {
    @FormUrlEncoded
    @POST
    Observable<HelpBean> queryHelp(@Url String url, @FieldMap Map<String, String> params);
}
