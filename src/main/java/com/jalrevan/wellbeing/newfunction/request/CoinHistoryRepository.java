package com.jalrevan.wellbeing.newfunction.request;

import b.a.ai;
import b.a.a.b.a_2;
import b.a.m.b_2;
import com.jalrevan.wellbeing.newfunction.api.FuluCoinHistoryApi;
import com.jalrevan.wellbeing.newfunction.base.core.BaseModel;
import com.jalrevan.wellbeing.newfunction.bean.FuluCoinHistoryBean;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

public class CoinHistoryRepository extends BaseModel {
    private FuluCoinHistoryApi coinHistoryApi;

    public CoinHistoryRepository(){
        coinHistoryApi = RetrofitClient.getInstance().getRetrofit().create(FuluCoinHistoryApi.class);
    }

    /**
     * Both ids are sent exactly as given, with no conversion. The parameter named observable is
     * passed to subscribe just as observer is elsewhere.
     */
    public void getCoinHistory(String userId,
                               String activityId,
                               ai<FuluCoinHistoryBean> observable) {
        Map<String,String> request = new HashMap<>();
        request.put("userId",userId);
        request.put("activityId",activityId);
        coinHistoryApi.getCoinHistory("fulu/getGiveCoin",request)
                .subscribeOn(b_2.aAS())
                .observeOn(a_2.awn())
                .subscribe(observable);
    }

}
