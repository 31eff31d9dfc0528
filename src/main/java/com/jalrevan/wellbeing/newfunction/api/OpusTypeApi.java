/*
 * Work category calls as Retrofit form posts to caller paths. First-level and second-level
 * categories can be read separately or together in one call, each reply shape with its own bean.
 * saveOpusType returns only a CommonBean.
 */
package com.jalrevan.wellbeing.newfunction.api;

import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.OpusTypeFirstAndSecondBean;
import com.jalrevan.wellbeing.newfunction.bean.OpusTypeFirstBean;
import com.jalrevan.wellbeing.newfunction.bean.OpusTypeSecondBean;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * No method fixes a field name, so every field the server expects must be put in the map by the
 * caller.
 */
public interface OpusTypeApi {

    // 获取作品一级分类
    @POST
    @FormUrlEncoded
    io.reactivex.Observable<OpusTypeFirstBean> getOpusTypeFirst(@Url() String path, @FieldMap Map<String, String> data);

    // 获取作品二级分类
    @POST
    @FormUrlEncoded
    io.reactivex.Observable<OpusTypeSecondBean> getOpusTypeSecond(@Url() String path, @FieldMap Map<String, String> data);


    // 获取作品一级以及二级分类
    @POST
    @FormUrlEncoded
    io.reactivex.Observable<OpusTypeFirstAndSecondBean> getOpusTypeFirstAndSecond(@Url() String path, @FieldMap Map<String, String> data);

    // 保存作品分类
    @POST
    @FormUrlEncoded
    io.reactivex.Observable<CommonBean> saveOpusType(@Url() String path, @FieldMap Map<String, String> data);

}
