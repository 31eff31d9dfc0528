/*
 * Fetches the share record with one form post to the given path, decoding the reply into
 * InvitationBean.
 */
package com.jalrevan.wellbeing.newfunction.api;

import com.jalrevan.wellbeing.newfunction.bean.InvitationBean;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface ShareRecordApi {

    //分享记录
    @POST
    @FormUrlEncoded
    io.reactivex.Observable<InvitationBean> getShareRecord(@Url() String path, @FieldMap Map<String, String> data);
}
