package com.jalrevan.wellbeing.newfunction.api;

import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.UserProgramBean;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Program read and update. Both are form posts to a path the caller passes each time.
 */
public interface ProgramApi {

    //幸运程序
    @POST
    @FormUrlEncoded
    io.reactivex.Observable<UserProgramBean> getUserProgram(@Url() String path, @FieldMap Map<String, String> data);

    //幸运程序更新
    @POST
    @FormUrlEncoded
    io.reactivex.Observable<CommonBean> updateProgram(@Url() String path, @FieldMap Map<String, String> data);
}
