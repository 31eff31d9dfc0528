/*
 * Reads a program's detail and joins a program through two form posts to caller paths. The detail
 * decodes into ProgramDetailInfoBean, which ProgramApi.queryProgramDetail also uses, while joining
 * returns a CommonBean.
 */
package com.jalrevan.wellbeing.newfunction.api;

import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.ProgramDetailInfoBean;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface ProgramDetailApi {

    //幸运程序明细
    @POST
    @FormUrlEncoded
    io.reactivex.Observable<ProgramDetailInfoBean> getProgramDetail(@Url() String path, @FieldMap Map<String, String> data);

    //参与程序
    @POST
    @FormUrlEncoded
    io.reactivex.Observable<CommonBean> joinProgram(@Url() String path, @FieldMap Map<String, String> data);
}
