package com.jalrevan.wellbeing.newfunction.api;

import io.reactivex.Observable;

import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.ProgramDetailInfoBean;
import com.jalrevan.wellbeing.newfunction.bean.ProgramTypeBean;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface ProgramApi3 {

    @FormUrlEncoded
    @POST
    Observable<ProgramTypeBean> queryProgramTypes(@Url String url, @FieldMap Map<String, String> pageMap);


    @FormUrlEncoded
    @POST
    Observable<ProgramDetailInfoBean> queryProgramDetail(@Url String url, @FieldMap Map<String, String> pageMap);


    /**
     * Each array element is sent as its own repeated userids or chatgroups field; a same-named key
     * in pageMap adds another entry.
     */
    @FormUrlEncoded
    @POST
    Observable<CommonBean> submitChatGroupUsers(@Url String url, @FieldMap Map<String,String> pageMap, @Field("userids")int[] userids,@Field("chatgroups")String[] chatgroups);
    
    /**
     * Same request shape as submitChatGroupUsers; only the url the caller passes differs.
     */
    @FormUrlEncoded
    @POST
    Observable<CommonBean> submitChatGroupUsersV2(@Url String url, @FieldMap Map<String, String> pageMap, @Field("userids") int[] userids, @Field("chatgroups") String[] chatgroups);
}
