/*
 * Retrofit service for agent orders; each method posts a form to whatever URL the caller passes
 * and emits the decoded response.
 */
package com.jalrevan.wellbeing.newfunction.api;

import io.reactivex.Observable;

import com.jalrevan.wellbeing.newfunction.bean.AgentOrderBean;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface AgentOrderApi {

    @FormUrlEncoded
    @POST
    Observable<AgentOrderBean> queryAgentOrderList(@Url String action, @FieldMap Map<String, String> map);

    /**
     * Same request shape as the list query; only the decoded response type, CommonBean, differs.
     */
    @FormUrlEncoded
    @POST
    Observable<CommonBean> submitAgentOrderAction(@Url String action, @FieldMap Map<String, String> map);
}
