/*
 * Reads a user's amount records page by page and queries cash status through the AmountRecordApi
 * Retrofit service. Both calls run on the IO scheduler and report to the observer on the Android
 * main thread.
 */
package com.jalrevan.wellbeing.newfunction.request;

import com.jalrevan.wellbeing.newfunction.api.AmountRecordApi;
import com.jalrevan.wellbeing.newfunction.base.core.BaseModel;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.UserAmountRecordBean;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

public class UserAmountApi extends BaseModel {
    private final AmountRecordApi userAmountService = RetrofitClient.getInstance().getRetrofit().create(AmountRecordApi.class);

    public void getUserAmountRecord(String userId, int page, int recordSymbol, io.reactivex.Observer<UserAmountRecordBean> observer) {
        Map<String, String> parameter = new HashMap<>();
        // A null userId is sent as the text "null", because of the "" + concatenation.
        parameter.put("userId", "" + userId);
        parameter.put("page", "" + page);
        // -1 means no record symbol filter
        if (recordSymbol != -1) {
            // Example: recordSymbol 1 adds recordSymbol="1". Any value other than -1, including 0,
            // is sent.
            parameter.put("recordSymbol", "" + recordSymbol);
        }
        userAmountService.getAmountRecords("fulu/getUserAmountRecord", parameter)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public void queryCashStatus(io.reactivex.Observer<CommonBean> observer) {
        Map<String, String> parameter = new HashMap<>();
        // Sends an empty map through the service's getAmountRecordSummary method to the literal
        // isCash path, and parses the answer as a CommonBean.
        userAmountService.getAmountRecordSummary("fulu/isCash", parameter)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
