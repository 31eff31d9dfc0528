/*
 * Declares the red-envelope calls as Retrofit form posts. Each method sends the caller's map as
 * url-encoded fields to the URL it is given and decodes the reply into its own bean. Tapping an
 * envelope, receiving it, listing the history and fetching the history total are four separate
 * posts.
 */
package com.jalrevan.wellbeing.newfunction.api;

import com.jalrevan.wellbeing.newfunction.bean.ClickOpenRedEnvelopeBean;
import com.jalrevan.wellbeing.newfunction.bean.ReceiveOpenRedEnvelopeBean;
import com.jalrevan.wellbeing.newfunction.bean.RedPacketHistortBean;
import com.jalrevan.wellbeing.newfunction.bean.RedPacketHistoryOfTotalBean;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * No method fixes a path, so a relative url is resolved under the base URL, while an absolute one
 * replaces it.
 */
public interface ApiService {

    // 点击拆红包
    @FormUrlEncoded
    @POST
    io.reactivex.Observable<ClickOpenRedEnvelopeBean> clickOpenRedEnvelope(@Url() String url, @FieldMap Map<String, String> args);

    // 领取红包（拆开红包）
    @FormUrlEncoded
    @POST
    io.reactivex.Observable<ReceiveOpenRedEnvelopeBean> receiveOpenRedEnvelope(@Url() String url, @FieldMap Map<String, String> args);

    // 获取我的红包历史（获取我的红包）
    @FormUrlEncoded
    @POST
    io.reactivex.Observable<RedPacketHistortBean> getRedPacketHistory(@Url() String url, @FieldMap Map<String, String> args);

    // 获取我的红包历史（总金额）
    @FormUrlEncoded
    @POST
    io.reactivex.Observable<RedPacketHistoryOfTotalBean> getRedPacketHistoryOfTotal(@Url() String url, @FieldMap Map<String, String> args);
}
