/*
 * Member operation calls: an admin removal and a member query. Both are form-encoded POSTs that
 * take the url per call and send each params entry as a form field. A null key or value in params
 * makes Retrofit throw before any request is made.
 */
package com.jalrevan.wellbeing.newfunction.api;

import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.VillageCommunityMemberBean;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface VillageMemberOperationApi {

    /**
     * removeCommunityAdmin returns CommonBean, while the query returns the member bean shared with
     * VillageMemberApi.
     */
    @FormUrlEncoded
    @POST
    Observable<CommonBean> removeCommunityAdmin(@Url String url, @FieldMap Map<String,String> params);

    @FormUrlEncoded
    @POST
    Observable<VillageCommunityMemberBean> queryVillageMember(@Url String url, @FieldMap Map<String,String> params);
}
