/*
 * Fetches two kinds of activity records from the server through one Retrofit service, created when
 * the object is built. Each method puts its integer arguments into a string map and starts the
 * call on the IO scheduler. The parsed bean is handed to the caller's observer on the Android main
 * thread. Nothing is returned or cached here.
 */
package com.jalrevan.wellbeing.newfunction.request;

import com.jalrevan.wellbeing.newfunction.api.HappinessApi;
import com.jalrevan.wellbeing.newfunction.base.core.BaseModel;
import com.jalrevan.wellbeing.newfunction.bean.HappiestPeopleBean;
import com.jalrevan.wellbeing.newfunction.bean.RegisterUserNumReachRecordBean;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

public class ActivityRecordApi extends BaseModel {
    /**
     * Built once per instance; both methods share it and keep no other state, so they can be
     * called in any order.
     */
    private HappinessApi activityRecordService = RetrofitClient.getInstance().getRetrofit().create(HappinessApi.class);


    public void getHappiestPeople(int userId, int activityId, io.reactivex.Observer<HappiestPeopleBean> observer) {
        Map<String, String> parameter = new HashMap<>();
        parameter.put("userId", String.valueOf(userId));
        parameter.put("activityId", String.valueOf(activityId));
        activityRecordService.getHappiestPeople(ApiUrls.selectHappinessUserRanking, parameter)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void getRegisterUserNumRecord(int activityId, io.reactivex.Observer<RegisterUserNumReachRecordBean> observer) {
        Map<String, String> parameter = new HashMap<>();
        // Only activityId is sent; String.valueOf(7) gives "7", with no padding or formatting.
        parameter.put("activityId", String.valueOf(activityId));
        activityRecordService.getRegisterUserNumRecords(ApiUrls.registerUserNumReachRecord, parameter)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
