package com.jalrevan.wellbeing.newfunction.request;

import b.a.a.b.a_2;
import b.a.ai;

import com.jalrevan.wellbeing.newfunction.api.ApiService;
import com.jalrevan.wellbeing.newfunction.base.core.BaseModel;
import com.jalrevan.wellbeing.newfunction.bean.ClickOpenRedEnvelopeBean;
import com.jalrevan.wellbeing.newfunction.bean.ReceiveOpenRedEnvelopeBean;
import com.jalrevan.wellbeing.newfunction.bean.RedPacketHistortBean;
import com.jalrevan.wellbeing.newfunction.bean.RedPacketHistoryOfTotalBean;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

/**
 * Red envelope calls. Three use literal paths and one uses an ApiUrls constant, so moving an
 * endpoint may mean editing both places.
 */
public class RedEnvelopeRequest extends BaseModel {

    private ApiService redEnvelopeApi;

    public RedEnvelopeRequest() {
        redEnvelopeApi = RetrofitClient.getInstance().getRetrofit().create(ApiService.class);
    }

    /**
     * Both ids are passed as strings without parsing, so whatever format the caller gives is sent
     * as is.
     */
    public void getRedPacketHistory(String userId, String activityId, b.a.ai<RedPacketHistortBean> redPacketHistortBeanObserver) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("activityId", activityId);

        redEnvelopeApi.get("fulu/getOpenRedEnvelope", map)
                .subscribeOn(b.a.m.b_2.aAS())
                .observeOn(a_2.awn())
                .subscribe(redPacketHistortBeanObserver);
    }

    /**
     * Same keys as the history call, but posted. Each method call subscribes once, so calling it
     * twice posts twice.
     */
    public void openRedEnvelope(String userId, String activityId, b.a.ai<ClickOpenRedEnvelopeBean> mClickOpenRedEnvelopeBeanObserver) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("activityId", activityId);

        redEnvelopeApi.post("fulu/clickOpenRedEnvelope", map)
                .subscribeOn(b.a.m.b_2.aAS())
                .observeOn(a_2.awn())
                .subscribe(mClickOpenRedEnvelopeBeanObserver);
    }

    /**
     * Only recordId is sent.
     */
    public void receiveRedEnvelope(String recordId, b.a.ai<ReceiveOpenRedEnvelopeBean> mReceiveOpenRedEnvelopeBeanObserver) {
        Map<String, String> map = new HashMap<>();
        map.put("recordId", recordId);

        redEnvelopeApi.postReceive("fulu/receiveOpenRedEnvelope", map)
                .subscribeOn(b.a.m.b_2.aAS())
                .observeOn(a_2.awn())
                .subscribe(mReceiveOpenRedEnvelopeBeanObserver);
    }

    /**
     * activityId is converted with String.valueOf. No user id is sent.
     */
    public void getRedPacketTotal(int activityId, ai<RedPacketHistoryOfTotalBean> responseObservable) {
        Map<String, String> map = new HashMap<>();
        map.put("activityId", String.valueOf(activityId));

        redEnvelopeApi.getTotal(ApiUrls.selectUserOpenRedEnvelopeSumMoney, map)
                .subscribeOn(b.a.m.b_2.aAS())
                .observeOn(a_2.awn())
                .subscribe(responseObservable);
    }
}
