/*
 * Handles red envelopes for an activity: listing a user's opened envelopes, opening one, receiving
 * one by its record id, and fetching the total opened in an activity. All four methods post string
 * maps through an ApiService proxy made in the constructor. Each call runs on the RxJava io
 * scheduler and delivers its bean to the caller's Observer on the Android main thread.
 * receiveRedEnvelope takes a recordId instead of user and activity ids, so the caller must supply
 * that id.
 */
package com.jalrevan.wellbeing.newfunction.request;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observer;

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

public class RedEnvelopeRequest extends BaseModel {

    /**
     * Typed as the general ApiService; only its red envelope methods are called here.
     */
    private ApiService redEnvelopeApi;

    public RedEnvelopeRequest() {
        redEnvelopeApi = RetrofitClient.getInstance().getRetrofit().create(ApiService.class);
    }

    public void getRedPacketHistory(String userId, String activityId, Observer<RedPacketHistortBean> redPacketHistortBeanObserver) {
        Map<String, String> map = new HashMap<>();
        // Both ids are already text and are sent unchanged. The path is a literal, as in the next
        // two methods.
        map.put("userId", userId);
        map.put("activityId", activityId);

        redEnvelopeApi.getRedPacketHistory("fulu/getOpenRedEnvelope", map)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(redPacketHistortBeanObserver);
    }

    public void openRedEnvelope(String userId, String activityId, Observer<ClickOpenRedEnvelopeBean> mClickOpenRedEnvelopeBeanObserver) {
        // Uses the same userId and activityId keys as the history call, but posts to a different
        // path.
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("activityId", activityId);

        redEnvelopeApi.clickOpenRedEnvelope("fulu/clickOpenRedEnvelope", map)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mClickOpenRedEnvelopeBeanObserver);
    }

    public void receiveRedEnvelope(String recordId, Observer<ReceiveOpenRedEnvelopeBean> mReceiveOpenRedEnvelopeBeanObserver) {
        Map<String, String> map = new HashMap<>();
        // Only recordId is sent; no user or activity id is added to this request.
        map.put("recordId", recordId);

        redEnvelopeApi.receiveOpenRedEnvelope("fulu/receiveOpenRedEnvelope", map)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mReceiveOpenRedEnvelopeBeanObserver);
    }

    public void getRedPacketTotal(int activityId, Observer<RedPacketHistoryOfTotalBean> responseObservable) {
        Map<String, String> map = new HashMap<>();
        // The only method here that takes an int id and uses an ApiUrls endpoint. activityId
        // becomes decimal text, so 5 becomes "5".
        map.put("activityId", String.valueOf(activityId));

        redEnvelopeApi.getRedPacketHistoryOfTotal(ApiUrls.selectUserOpenRedEnvelopeSumMoney, map)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseObservable);
    }
}
