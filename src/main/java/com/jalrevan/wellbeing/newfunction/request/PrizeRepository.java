/*
 * Loads the prize records of one user through PrizeApi, whose proxy is created once in the
 * constructor. The request runs on the io scheduler and the UserPrizeBean reaches the caller's
 * Observer on the main thread, so the Observer can touch views directly.
 */
package com.jalrevan.wellbeing.newfunction.request;

import com.jalrevan.wellbeing.newfunction.api.PrizeApi;
import com.jalrevan.wellbeing.newfunction.base.core.BaseModel;
import com.jalrevan.wellbeing.newfunction.bean.UserPrizeBean;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PrizeRepository extends BaseModel {

    private final PrizeApi prizeApi;

    public PrizeRepository() {
        prizeApi = RetrofitClient.getInstance().getRetrofit().create(PrizeApi.class);
    }

    public void loadUserPrizes(String userId,Observer<UserPrizeBean> subscriber) {

        Map<String, String> map = new HashMap<>();
        // userId arrives as a String and is put in the map unchanged.
        map.put("userId", userId);

        prizeApi.getUserPrize(ApiUrls.selectUserGetPrizeRecord, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);

    }
}
