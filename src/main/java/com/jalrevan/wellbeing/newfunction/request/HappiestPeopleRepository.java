/*
 * Fetches the prize results of an activity, optionally for one period, through the
 * HappiestPeopleApi proxy created once in the constructor. The request runs on the io scheduler,
 * and the ListOfHappiestPeoplesBean reaches the Observer on the main thread.
 */
package com.jalrevan.wellbeing.newfunction.request;

import com.jalrevan.wellbeing.newfunction.api.HappiestPeopleApi;
import com.jalrevan.wellbeing.newfunction.base.core.BaseModel;
import com.jalrevan.wellbeing.newfunction.bean.ListOfHappiestPeoplesBean;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class HappiestPeopleRepository extends BaseModel {

    private HappiestPeopleApi happiestPeopleApi;

    public HappiestPeopleRepository() {
        happiestPeopleApi = RetrofitClient.getInstance().getRetrofit().create(HappiestPeopleApi.class);
    }

    public void loadHappiestPeoples(String periods, int activityId, Observer<ListOfHappiestPeoplesBean> subscriber) {

        Map<String, String> map = new HashMap<>();

        // An empty periods string sends only activityId, so periods "" with activityId 3 gives
        // {activityId: "3"}. periods must not be null, because equals is called on it.
        if (!periods.equals("")) {
            map.put("periods", periods);
        }

        map.put("activityId", String.valueOf(activityId));

        happiestPeopleApi.getListOfHappiestPeoples(ApiUrls.selectHappinessActivityPeriodsNumOpenPrizeResult, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }
}
