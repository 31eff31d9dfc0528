package com.jalrevan.wellbeing.newfunction.api;

import com.jalrevan.wellbeing.newfunction.bean.ListOfHappiestPeoplesBean;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * <b>幸福帮主页 - API 接口</b><p>
 * <b>说明:</b><br>
 * 最幸福的人列表接口<br>
 */
public interface HappiestPeopleApi {


    /**
     * 获取最幸福的人列表
     */
    @FormUrlEncoded
    @POST
    io.reactivex.Observable<ListOfHappiestPeoplesBean> getListOfHappiestPeoples(@Url String url, @FieldMap Map<String, String> parms);

}
