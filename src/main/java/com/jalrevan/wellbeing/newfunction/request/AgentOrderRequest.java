/*
 * Wraps two upgrade-record calls of a Retrofit service: one fetches a record and one confirms its
 * upgrade. Each method puts the record id into a string map and hands it, with an endpoint
 * constant, to the service. The returned stream runs on the io scheduler, and the result reaches
 * the caller's observer on the Android main thread. The two methods share only the service field.
 */
package com.jalrevan.wellbeing.newfunction.request;

import com.jalrevan.wellbeing.newfunction.api.AgentOrderApi;
import com.jalrevan.wellbeing.newfunction.base.core.BaseModel;
import com.jalrevan.wellbeing.newfunction.bean.AgentOrderBean;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observer;

import static io.reactivex.android.schedulers.AndroidSchedulers.mainThread;
import static io.reactivex.schedulers.Schedulers.io;

public class AgentOrderRequest extends BaseModel {
    /**
     * Created once per instance from the singleton Retrofit client; the interface type decides
     * which calls this class can make.
     */
    private AgentOrderApi agentOrderApi = RetrofitClient.getInstance().getRetrofit().create(AgentOrderApi.class);

    public void getUpgradeRecord(int recordId, Observer<AgentOrderBean> observer) {
        Map<String, String> val = new HashMap<>();
        // The id is sent as its decimal text, e.g. 42 becomes "42", under the same key that
        // confirmUpgrade uses.
        val.put("userSpaceReplaceUpgradeRecordId", String.valueOf(recordId));

        // Nothing is returned here; the result and any error reach only the observer, whose
        // callbacks run on the main thread.
        agentOrderApi.queryAgentOrderList(ApiUrls.getUserSpaceReplaceUpgradeRecordById, val)
                .subscribeOn(io())
                .observeOn(mainThread())
                .subscribe(observer);
    }

    public void confirmUpgrade(int recordId, Observer<CommonBean> observer) {
        Map<String, String> val = new HashMap<>();
        val.put("userSpaceReplaceUpgradeRecordId", String.valueOf(recordId));
        // Same key and value as getUpgradeRecord, but sent to the upgrade endpoint, and the reply
        // is a CommonBean.
        agentOrderApi.submitAgentOrderAction(ApiUrls.userSpaceReplaceUpgrade, val)
                .subscribeOn(io())
                .observeOn(mainThread())
                .subscribe(observer);
    }
}
