/*
 * Handles a user's daily lucky number for an activity: it creates the user's number, reads the
 * day's winning numbers, and claims the reward for a user number. Each method writes its ids as
 * decimal text into a fresh string map, for example activityId 5 becomes "5". It passes the map
 * with an ApiUrls path to a Retrofit LuckyNumberService created in the constructor. It then
 * subscribes the observer with the request on the io scheduler and the result on the Android main
 * thread.
 */
package com.jalrevan.wellbeing.newfunction.request;

import com.jalrevan.wellbeing.newfunction.api.LuckyNumberService;
import com.jalrevan.wellbeing.newfunction.base.core.BaseModel;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.EveryDayLuckyNumberBean;
import com.jalrevan.wellbeing.newfunction.bean.UserEveryDayLuckyNumberBean;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;

public class LuckyNumberApi extends BaseModel {

    private final LuckyNumberService luckyNumberService;

    public LuckyNumberApi() {
        this.luckyNumberService = RetrofitClient.getInstance().getRetrofit().create(LuckyNumberService.class);
    }

    /**
     * 生成幸运数
     *
     * @param activityId 活动ID
     * @param userId     用户ID
     * @param observer   观察者
     */
    public void getUserLuckyNumber(int activityId, int userId, Observer<UserEveryDayLuckyNumberBean> observer) {
        // Both the activity and the user are sent, and the answer arrives as a
        // UserEveryDayLuckyNumberBean.
        Map<String, String> map = new HashMap<>();
        map.put("activityId", activityId + "");
        map.put("userId", userId + "");
        luckyNumberService.queryUserLuckyNumber(ApiUrls.creatUserEveryDayLuckyNumber, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 获取今日中奖号码
     *
     * @param activityId
     * @param observer
     */
    public void getEveryDayLuckyNumbers(int activityId, Observer<EveryDayLuckyNumberBean> observer) {
        // Only the activity id is sent, so the numbers returned do not depend on any user.
        Map<String, String> map = new HashMap<>();
        map.put("activityId", activityId + "");
        luckyNumberService.queryLuckyNumber(ApiUrls.selectTodayLuckyNum, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 领取幸运数打赏
     *
     * @param userLuckyNumberId 用户生成地幸运数id
     * @param activityId        活动ID
     * @param observer          观察者
     */
    public void receiveLuckyNumberReward(int userLuckyNumberId, int activityId, Observer<CommonBean> observer) {
        // No userId is put in this map. The request carries only the activity and the user lucky
        // number id, which the caller must already hold.
        Map<String, String> map = new HashMap<>();
        map.put("activityId", activityId + "");
        map.put("userLuckyNumberId", userLuckyNumberId + "");
        luckyNumberService.saveLuckyNumber(ApiUrls.userGiveUpGetPrize, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
