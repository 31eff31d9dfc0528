/*
 * Retrofit interface with two form-encoded POST calls. Each sends the params map as form fields to
 * the URL passed in, and returns an Observable of the parsed reply: a NoticesBean or a
 * PublicNoticesBean.
 */
package com.jalrevan.wellbeing.newfunction.api;

import com.jalrevan.wellbeing.newfunction.bean.NoticesBean;
import com.jalrevan.wellbeing.newfunction.bean.PublicNoticesBean;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface FamilyNoticeApi {

    //查看通知
    @FormUrlEncoded
    @POST
    Observable<NoticesBean> getNotices(@Url String url,
                               @FieldMap Map<String, String> params);

    //查看村通知
    @FormUrlEncoded
    @POST
    Observable<PublicNoticesBean> getPublicNotices(@Url String url,
                               @FieldMap Map<String, String> params);

}
