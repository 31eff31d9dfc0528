/*
 * Fetches a community's member list with one form post to the given URL, decoding the reply into
 * VillageCommunityMemberAllOfBean.
 */
package com.jalrevan.wellbeing.newfunction.api;

import com.jalrevan.wellbeing.newfunction.bean.VillageCommunityMemberAllOfBean;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface CommunityMemberApi {

    // 获取小区成员
    @POST
    @FormUrlEncoded
    io.reactivex.Observable<VillageCommunityMemberAllOfBean> getCommunityMembers(@Url String url, @FieldMap Map<String, String> args);
}
