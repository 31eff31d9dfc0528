/*
 * Sends the family-space requests to the server. The constructor builds a
 * BuyStorageSpaceOfFamilyService from the shared Retrofit client. Each method packs its arguments
 * as string form fields, posts them to an ApiUrls address and hands the parsed reply to the
 * caller's observer. Requests run on the IO scheduler and replies arrive on the Android main
 * thread, so observers may touch views directly.
 */
package com.jalrevan.wellbeing.newfunction.familyspace;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.jalrevan.wellbeing.newfunction.base.core.BaseModel;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.RatioSetOfFamilyBean;
import com.jalrevan.wellbeing.newfunction.bean.TatolAndRemindSpaceOfFamilyBean;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

public class BuyStorageSpaceOfFamilyModel extends BaseModel {

    private final BuyStorageSpaceOfFamilyService service;

    public BuyStorageSpaceOfFamilyModel() {
        service = RetrofitClient.getInstance().getRetrofit().create(BuyStorageSpaceOfFamilyService.class);
    }

    public void getRatioSet(Observer<RatioSetOfFamilyBean> observer) {
        Map<String, String> map = new HashMap<>();
        // The package list takes no parameters, so an empty field map is posted.
        service.getRatioSet(ApiUrls.selectJiazuSpaceSetList,
                map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void buySpace(int jiazuId, int space,double fortuneNum, int userId, Observer<CommonBean> observer) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId + "");
        map.put("space", space + "");
        map.put("jiazuId", jiazuId + "");
        // The coin amount is sent as Java's text for a double, e.g. 500 becomes "500.0".
        map.put("fortuneNum", fortuneNum + "");
        service.buySpace(ApiUrls.buyJiazuSpace,
                map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Fetches usage and total space for one family id; the presenter passes the reply to
     * refreshRatio.
     */
    public void selectFamilySpaceint(int jiazuId, Observer<TatolAndRemindSpaceOfFamilyBean> observer) {
        Map<String, String> map = new HashMap<>();
        map.put("jiazuId", jiazuId + "");
        service.selectFamilySpaceint(ApiUrls.getJiazuSpace,
                map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
