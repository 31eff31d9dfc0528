/*
 * Queries lucky-draw prize data for one activity through a Retrofit service. It fetches lucky
 * users per day, paged or unpaged, and lucky days per month. Each method sends the given time
 * string under the key day along with the activity id, and only the paged calls add page. Calls
 * run on the io scheduler and deliver beans to the observer on the main thread.
 */
package com.jalrevan.wellbeing.newfunction.request;

import com.jalrevan.wellbeing.newfunction.api.PrizeApi;
import com.jalrevan.wellbeing.newfunction.base.core.BaseModel;
import com.jalrevan.wellbeing.newfunction.bean.PrizeDayUserByIsLuckyBean;
import com.jalrevan.wellbeing.newfunction.bean.PrizeMonthDayByIsLuckyBean;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observer;

import static io.reactivex.android.schedulers.AndroidSchedulers.mainThread;
import static io.reactivex.schedulers.Schedulers.io;

public class PrizeLuckyRequest extends BaseModel {
    private PrizeApi prizeApi = RetrofitClient.getInstance().getRetrofit().create(PrizeApi.class);

    public void getDailyLuckyUsers(String time, int activityId, int page, Observer<PrizeDayUserByIsLuckyBean> observer) {
        Map<String, String> val = new HashMap<>();
        // The time goes under the key day exactly as the caller formatted it; nothing here checks
        // its format.
        val.put("day", time);
        val.put("activityId", activityId + "");
        val.put("page", page + "");

        prizeApi.queryPrizeDayUserByLucky(ApiUrls.selectEveryDayRepetitionLuckyNum, val)
                .subscribeOn(io())
                .observeOn(mainThread())
                .subscribe(observer);
    }

    /**
     * Sends the same three keys as getDailyLuckyUsers, but calls a different service method and
     * endpoint constant, and returns the same bean type.
     */
    public void getDailyLuckyUsersByPage(String time, int activityId, int page, Observer<PrizeDayUserByIsLuckyBean> observer) {
        Map<String, String> val = new HashMap<>();
        val.put("day", time);
        val.put("activityId", activityId + "");
        val.put("page", page + "");

        prizeApi.queryPrizeDayUserList(ApiUrls.selectEveryMonthGetPrizeUser, val)
                .subscribeOn(io())
                .observeOn(mainThread())
                .subscribe(observer);
    }

    /**
     * No page key is put, so the request carries no paging parameter.
     */
    public void getDailyLuckyUserList(String time, int activityId, Observer<PrizeDayUserByIsLuckyBean> observer) {
        Map<String, String> val = new HashMap<>();
        val.put("day", time);
        val.put("activityId", activityId + "");

        prizeApi.queryPrizeDayUserDetail(ApiUrls.selectGetPrizeDayUserByIsLucky, val)
                .subscribeOn(io())
                .observeOn(mainThread())
                .subscribe(observer);
    }

    /**
     * The time is again sent under the key day, even though this call returns data by month.
     */
    public void getMonthlyLuckyDays(String time, int activityId, Observer<PrizeMonthDayByIsLuckyBean> observer) {
        Map<String, String> val = new HashMap<>();
        val.put("day", time);
        val.put("activityId", activityId + "");

        prizeApi.queryPrizeMonthDayByLucky(ApiUrls.selectGetPrizeMonthDayByIsLucky, val)
                .subscribeOn(io())
                .observeOn(mainThread())
                .subscribe(observer);
    }
}
