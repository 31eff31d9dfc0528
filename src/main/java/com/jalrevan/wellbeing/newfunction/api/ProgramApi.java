/*
 * Lucky-program calls. They read a user's program and the program home pages, update a program,
 * list types and details, fetch city-partner account details, and submit chat-group users. All but
 * one are form posts to caller URLs.
 */
package com.jalrevan.wellbeing.newfunction.api;

import com.jalrevan.wellbeing.newfunction.bean.CityPartnerAccountInfoBean;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.ProgramBean;
import com.jalrevan.wellbeing.newfunction.bean.ProgramDetailInfoBean;
import com.jalrevan.wellbeing.newfunction.bean.ProgramNewBean;
import com.jalrevan.wellbeing.newfunction.bean.ProgramTypeBean;
import com.jalrevan.wellbeing.newfunction.bean.UserProgramBean;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface ProgramApi {

    //幸运程序
    @POST
    @FormUrlEncoded
    io.reactivex.Observable<UserProgramBean> getUserProgram(@Url() String path, @FieldMap Map<String, String> data);

    //幸运程序更新
    @POST
    @FormUrlEncoded
    io.reactivex.Observable<CommonBean> updateProgram(@Url() String path, @FieldMap Map<String, String> data);

    /**
     * getCityPartnerDetails has a fixed path with a leading slash, so it resolves from the host root
     * and drops any path in the base URL. The other methods take caller paths.
     */
    //幸运程序
    @POST
    @FormUrlEncoded
    io.reactivex.Observable<ProgramBean> getProgram(@Url() String path, @FieldMap Map<String, String> data);

    //新幸运首页
    @POST
    @FormUrlEncoded
    io.reactivex.Observable<ProgramNewBean> getProgramNew(@Url() String path, @FieldMap Map<String, String> data);

    // 获取合伙人账户信息
    @GET("/fulu/cityPartner/getCityPartnerDetails")
    io.reactivex.Observable<CityPartnerAccountInfoBean> getCityPartnerDetails(@QueryMap Map<String, String> args);

    @FormUrlEncoded
    @POST
    Observable<ProgramTypeBean> queryProgramTypes(@Url String url, @FieldMap Map<String, String> pageMap);


    /**
     * Decodes into the same ProgramDetailInfoBean as ProgramDetailApi.getProgramDetail.
     */
    @FormUrlEncoded
    @POST
    Observable<ProgramDetailInfoBean> queryProgramDetail(@Url String url, @FieldMap Map<String, String> pageMap);


    /**
     * Each int in userids and each String in chatgroups is sent as its own repeated field, so
     * userids {3, 7} becomes userids=3&userids=7. An empty array adds no field at all, and the
     * pageMap fields go out beside these.
     */
    @FormUrlEncoded
    @POST
    Observable<CommonBean> submitChatGroupUsers(@Url String url, @FieldMap Map<String,String> pageMap, @Field("userids")int[] userids,@Field("chatgroups")String[] chatgroups);
    
    /**
     * Has the same signature and field encoding as submitChatGroupUsers, so only the url passed
     * separates them.
     */
    @FormUrlEncoded
    @POST
    Observable<CommonBean> submitChatGroupUsersV2(@Url String url, @FieldMap Map<String, String> pageMap, @Field("userids") int[] userids, @Field("chatgroups") String[] chatgroups);
}
