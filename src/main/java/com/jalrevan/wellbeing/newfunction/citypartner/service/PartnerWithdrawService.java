/*
 * Handles partner withdrawals: it reads the withdrawal settings and the user's bank cards, and
 * submits a withdrawal of an amount to a named account. Each method builds a string map, starts
 * its request on the RxJava io scheduler and reports to the caller's Observer on the Android main
 * thread.
 */
package com.jalrevan.wellbeing.newfunction.citypartner.service;

import io.reactivex.Observer;

import com.jalrevan.wellbeing.newfunction.api.CityPartnerApi;
import com.jalrevan.wellbeing.newfunction.bean.BankCardListBean;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.WithDrawalPartnerSetBean;
import com.jalrevan.wellbeing.newfunction.base.core.BaseModel;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

public class PartnerWithdrawService extends BaseModel {

    private CityPartnerApi partnerApi = RetrofitClient.getInstance()
            .getRetrofit()
            .create(CityPartnerApi.class);

    public void withdraw(int partnerUserId, double money, String name, String account, Observer<CommonBean> observer) {
        Map<String, String> reqMap = new HashMap<>();
        reqMap.put("partnerUserId", String.valueOf(partnerUserId));
        // String.valueOf on a double gives Java's default text, so 50 is sent as "50.0", and
        // amounts below 0.001 use exponent form, such as "1.0E-4".
        reqMap.put("money", String.valueOf(money));
        // Name and account go in exactly as given; a null argument is stored in the map as a null
        // value.
        reqMap.put("name", name);
        reqMap.put("account", account);

        partnerApi.submitCityPartnerAction(ApiUrls.creatCityPartnerUserAccountWithdrawRecord, reqMap)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void getWithdrawSettings(int userId, int activityId, Observer<WithDrawalPartnerSetBean> observer) {
        Map<String, String> map = new HashMap<>();
        map.put("activityId", String.valueOf(activityId));
        map.put("userId", String.valueOf(userId));
        // Unlike withdraw and getBankCards, this call passes no ApiUrls value, so its endpoint
        // comes from the CityPartnerApi method it calls.
        partnerApi.getCityPartnerSetting(map)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void getBankCards(int userId, Observer<BankCardListBean> observer) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", String.valueOf(userId));
        partnerApi.queryBankCardList(ApiUrls.getUserBankCardList, map)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
