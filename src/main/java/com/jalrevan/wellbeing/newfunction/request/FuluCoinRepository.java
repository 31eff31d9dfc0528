/*
 * Handles coin exchange: reading the exchange options and ratio settings, submitting an exchange,
 * and reading a user's account. All four methods share one final ExchangeApi proxy built in the
 * constructor, build a string map, and run the call on the IO scheduler with results delivered on
 * the main thread.
 */
package com.jalrevan.wellbeing.newfunction.request;

import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import com.jalrevan.wellbeing.newfunction.api.ExchangeApi;
import com.jalrevan.wellbeing.newfunction.base.core.BaseModel;
import com.jalrevan.wellbeing.newfunction.bean.AcountInfoBean;
import com.jalrevan.wellbeing.newfunction.bean.ExChangeBean;
import com.jalrevan.wellbeing.newfunction.bean.ExChangeSuccessBean;
import com.jalrevan.wellbeing.newfunction.bean.RatioSetBean;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

public class FuluCoinRepository extends BaseModel {

    private final ExchangeApi fuluCoinApi;

    public FuluCoinRepository() {
        fuluCoinApi = RetrofitClient.getInstance().getRetrofit().create(ExchangeApi.class);
    }

    /**
     * getExchangeList and getRatioSet take no input and pass empty maps to their ApiUrls paths.
     */
    public void getExchangeList(Observer<ExChangeBean> observer) {
        HashMap<String, String> params = new HashMap<>();
        fuluCoinApi.getExchangeInfo(ApiUrls.getFortuneSet,params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void getRatioSet(Observer<RatioSetBean> observer) {
        HashMap<String, String> params = new HashMap<>();
        fuluCoinApi.getRatioSet(ApiUrls.getRatioSet,params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * exchangeId and coinNum use -1 to mean absent: fortuneSetId and userFortune are added only
     * for other values. For userId 8, exchangeId 5, coinNum -1 and typeStatus 1, the map holds
     * userId "8", typeStatus "1" and fortuneSetId "5".
     */
    public void exchangeMoney(int userId,int exchangeId,int coinNum,int typeStatus,Observer<ExChangeSuccessBean> observer){
        Map<String,String> requestData = new HashMap<>();
        requestData.put("userId",userId + "");
        requestData.put("typeStatus",typeStatus + "");
        if (exchangeId != -1) {
            requestData.put("fortuneSetId",exchangeId + "");
        }
        if(coinNum != -1){
            requestData.put("userFortune",coinNum + "");
        }
        // The four ints are concatenated with no separator, so the example above logs "85-11"
        // under the tag Value.
        Log.i("Value","" + userId + exchangeId + coinNum + typeStatus);
        fuluCoinApi.exchangeSuccess("fulu/moneyExChange",requestData)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public void getAccountInfo(String userId,
                               Observer<AcountInfoBean> observer) {
        // Uses the same ApiUrls.getUserAccount path and userId key as
        // UserSpaceRepository.getAccountInfo, but goes through ExchangeApi.
        Map<String,String> requestData = new HashMap<>();
        requestData.put("userId",userId);
        fuluCoinApi.getAccountInfo(ApiUrls.getUserAccount,requestData)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }
}
