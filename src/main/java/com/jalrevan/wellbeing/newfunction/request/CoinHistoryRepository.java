/*
 * Fetches a user's coin-giving history for one activity: the constructor builds a
 * FuluCoinHistoryApi proxy from the Retrofit instance that RetrofitClient supplies, and
 * getCoinHistory puts both ids into a string map and passes it with the fulu/getGiveCoin path.
 */
package com.jalrevan.wellbeing.newfunction.request;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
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

    public void getCoinHistory(String userId,
                               String activityId,
                               Observer<FuluCoinHistoryBean> observable) {
        Map<String,String> request = new HashMap<>();
        request.put("userId",userId);
        request.put("activityId",activityId);
        // Subscribing starts the call: the network work runs on the Rx IO scheduler and the
        // observer's callbacks arrive on the Android main thread, so the observer may update views
        // directly.
        coinHistoryApi.getCoinHistory("fulu/getGiveCoin",request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observable);
    }

}
