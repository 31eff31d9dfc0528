package com.jalrevan.wellbeing.newfunction.request;

import b.a.a.b.a_2;
import b.a.ai;

import com.jalrevan.wellbeing.newfunction.api.PrizeApi2;
import com.jalrevan.wellbeing.newfunction.base.core.BaseModel;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.PrizeDayUserByIsLuckyBean;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

/**
 * The list call and the two claim calls. Both claim calls post name, phone and address together.
 */
public class PrizeRequest extends BaseModel {

    private final PrizeApi2 prizeApi;

    public PrizeRequest() {
        prizeApi = RetrofitClient.getInstance().getRetrofit().create(PrizeApi2.class);
    }

    public void getPrizeDayUsers(String page, int activityId, int currentMonthId, ai<PrizeDayUserByIsLuckyBean> responseObservable) {
        Map<String, String> maps = new HashMap<>();
        maps.put("day", page);
        maps.put("activityId", activityId + "");
        maps.put("page", currentMonthId + "");
        prizeApi.get(ApiUrls.selectEveryMonthGetPrizeUser, maps)
                .subscribeOn(b.a.m.b_2.aAS())
                .observeOn(a_2.awn())
                .subscribe(responseObservable);
    }

    /**
     * contactInfo goes out under the key phone. The ints are turned into text with String.valueOf.
     */
    public void claimPrize(int userId, int activityId, int monthId, String name, String address, String contactInfo, ai<CommonBean> responseObservable) {
        Map<String, String> maps = new HashMap<>();
        maps.put("name", name);
        maps.put("phone", contactInfo);
        maps.put("address", address);
        maps.put("userLuckyNumberId", String.valueOf(monthId));
        maps.put("activityId", String.valueOf(activityId));
        maps.put("userId", String.valueOf(userId));
        prizeApi.post(ApiUrls.userGetPrizeAddAddressByHundredDaySendPhone, maps)
                .subscribeOn(b.a.m.b_2.aAS())
                .observeOn(a_2.awn())
                .subscribe(responseObservable);
    }

    /**
     * The path is a literal rather than an ApiUrls constant. prizeDayId travels under the key
     * prizeId.
     */
    public void receivePrize(int prizeDayId, String name, String address, String phone, ai<CommonBean> responseObserver) {
        Map<String, String> maps = new HashMap<>();
        maps.put("name", name);
        maps.put("phone", phone);
        maps.put("address", address);
        maps.put("prizeId", String.valueOf(prizeDayId));
        prizeApi.postReceive("fulu/activity/HappinessUserGetPrize", maps)
                .subscribeOn(b.a.m.b_2.aAS())
                .observeOn(a_2.awn())
                .subscribe(responseObserver);
    }
}
