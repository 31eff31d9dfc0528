package com.jalrevan.wellbeing.newfunction.api;

import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * <b>族谱模块 - API 接口</b><p>
 * <b>说明:</b><br>
 * 1、族谱主接口定义<br>
 */
public interface GenealogyApi {

    /**
     * 获取用户族谱人数统计信息
     */
    @FormUrlEncoded
    @Headers("Content-type:application/x-www-form-urlencoded;charset=UTF-8")
    @POST("/fulu/getZuPuInfoMemberNum")
    Call<ResponseBody> getZuPuMemberNum(
            @FieldMap Map<String, String> fields
    );

    /**
     * 获取用户本姓族谱成员列表
     */
    @FormUrlEncoded
    @Headers("Content-type:application/x-www-form-urlencoded;charset=UTF-8")
    @POST("/fulu/getZuPuBenXingMemberInFo")
    Call<ResponseBody> getBenXingMemberInfo(
            @FieldMap Map<String, String> fields
    );

}
