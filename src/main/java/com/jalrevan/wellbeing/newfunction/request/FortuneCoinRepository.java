/*
 * Reads a user's account info and pages through their coin records via FortuneCoinApi. Both
 * methods send string parameters through the proxy created once in the constructor. The request
 * runs on the io scheduler, and the result goes to the given Observer on the main thread.
 */
package com.jalrevan.wellbeing.newfunction.request;

import com.jalrevan.wellbeing.newfunction.api.FortuneCoinApi;
import com.jalrevan.wellbeing.newfunction.base.core.BaseModel;
import com.jalrevan.wellbeing.newfunction.bean.AcountInfoBean;
import com.jalrevan.wellbeing.newfunction.bean.UserFortuneCoinRecordBean;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FortuneCoinRepository extends BaseModel {

    private final FortuneCoinApi fortuneCoinApi;

    public FortuneCoinRepository() {
        fortuneCoinApi = RetrofitClient.getInstance().getRetrofit().create(FortuneCoinApi.class);
    }

    public void loadAccountInfo(String userId, Observer<AcountInfoBean> subscriber) {

        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);

        // userId goes into the map unchanged, so the caller passes it already as text.
        fortuneCoinApi.getAccountInfo(ApiUrls.getUserAccount, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * For recordSymbol 2 and page 1 the map holds userId, page "1", limit "10" and recordSymbol
     * "2"; with recordSymbol -1 it holds only the first three.
     */
    public void loadFortuneCoinRecords(String userId, int page, int recordSymbol, Observer<UserFortuneCoinRecordBean> subscriber) {

        Map<String, String> map = new HashMap<>();

        map.put("userId", "" + userId);

        map.put("page", "" + page);

        // The page size is fixed at 10 records per request, and callers cannot change it.
        map.put("limit", "10");

        // -1 leaves out the record filter
        if (recordSymbol != -1) {

            map.put("recordSymbol", "" + recordSymbol);

        }

        // Unlike loadAccountInfo, this uses a literal path string rather than an ApiUrls constant.
        fortuneCoinApi.getFortuneCoinRecord("fulu/getUserFortuneCoinRecord", map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


}
