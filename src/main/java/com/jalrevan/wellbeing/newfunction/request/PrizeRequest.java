/*
 * Lists the users who won on a given day of an activity, page by page, and sends a recipient's
 * name, phone and address to claim or receive a prize. Each method fills a string map and posts it
 * through the PrizeApi proxy built in the constructor. The call runs on the RxJava io scheduler,
 * and the bean returns to the caller's Observer on the Android main thread. claimPrize identifies
 * the win by user, activity and lucky-number ids, while receivePrize uses a single prize id.
 */
package com.jalrevan.wellbeing.newfunction.request;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observer;

import com.jalrevan.wellbeing.newfunction.api.PrizeApi;
import com.jalrevan.wellbeing.newfunction.base.core.BaseModel;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.PrizeDayUserByIsLuckyBean;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

public class PrizeRequest extends BaseModel {

    private final PrizeApi prizeApi;

    public PrizeRequest() {
        prizeApi = RetrofitClient.getInstance().getRetrofit().create(PrizeApi.class);
    }

    public void getPrizeDayUsers(String day, int activityId, int page, Observer<PrizeDayUserByIsLuckyBean> responseObservable) {
        // day is sent exactly as given. activityId and page become decimal text, so page 1 becomes
        // "1".
        Map<String, String> maps = new HashMap<>();
        maps.put("day", day);
        maps.put("activityId", activityId + "");
        maps.put("page", page + "");
        prizeApi.getPrizeDayUserByIsLucky(ApiUrls.selectEveryMonthGetPrizeUser, maps)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseObservable);
    }

    /**
     * The ints are turned into text with String.valueOf.
     */
    public void claimPrize(int userId, int activityId, int userLuckyNumberId, String name, String address, String phone, Observer<CommonBean> responseObservable) {
        // The contact details go out unchanged and no key is ever skipped, so all six fields are
        // always present.
        Map<String, String> maps = new HashMap<>();
        maps.put("name", name);
        maps.put("phone", phone);
        maps.put("address", address);
        maps.put("userLuckyNumberId", String.valueOf(userLuckyNumberId));
        maps.put("activityId", String.valueOf(activityId));
        maps.put("userId", String.valueOf(userId));
        prizeApi.confirmPrize(ApiUrls.userGetPrizeAddAddressByHundredDaySendPhone, maps)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseObservable);
    }

    public void receivePrize(int prizeDayId, String name, String address, String phone, Observer<CommonBean> responseObserver) {
        Map<String, String> maps = new HashMap<>();
        maps.put("name", name);
        maps.put("phone", phone);
        maps.put("address", address);
        // prizeDayId is sent under the key "prizeId", so 15 becomes "15".
        maps.put("prizeId", String.valueOf(prizeDayId));
        // The path is a literal rather than an ApiUrls constant, so any change to this endpoint
        // has to be made here.
        prizeApi.drawPrize("fulu/activity/HappinessUserGetPrize", maps)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseObserver);
    }
}
