/*
 * Lists, deletes and marks as default the bank cards bound to a user. Each method puts the ids
 * into a string map as decimal text, for example userId 42 becomes "42". It gives the map and an
 * ApiUrls path to a Retrofit BankCardService created once per instance. It subscribes the caller's
 * observer with work on the io scheduler and delivery on the Android main thread. The list call
 * yields a BankCardListBean; the two changes yield a CommonBean.
 */
package com.jalrevan.wellbeing.newfunction.request;

import com.jalrevan.wellbeing.newfunction.api.BankCardService;
import com.jalrevan.wellbeing.newfunction.base.core.BaseModel;
import com.jalrevan.wellbeing.newfunction.bean.BankCardListBean;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;

public class BankCardApi extends BaseModel {

    /**
     * Built once in the constructor and final, so every call on one BankCardApi goes through the
     * same service object.
     */
    private final BankCardService bankCardService;

    public BankCardApi() {
        this.bankCardService = RetrofitClient.getInstance().getRetrofit().create(BankCardService.class);
    }

    /**
     * 获取绑定的银行卡列表
     *
     * @param userId
     * @param observer
     */
    public void getBankCards(int userId, Observer<BankCardListBean> observer) {
        // A fresh map is built on each call, so concurrent requests never share parameters.
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId + "");
        bankCardService.getBankCardList(ApiUrls.getUserBankCardList, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 删除绑定的银行卡
     *
     * @param userId
     * @param bankCardId 银行卡ID
     * @param observer
     */
    public void deleteBankCard(int userId, int bankCardId, Observer<CommonBean> observer) {
        // The key names "userId" and "bankCardId" here match those in setDefaultBankCard; only the
        // service method and path differ.
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId + "");
        map.put("bankCardId", bankCardId + "");
        bankCardService.removeBankCard(ApiUrls.deleteBankCard, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 设置默认银行卡
     *
     * @param userId
     * @param bankCardId
     * @param observer
     */
    public void setDefaultBankCard(int userId, int bankCardId, Observer<CommonBean> observer) {
        // Only the request is sent here. Any list already on screen is not refreshed until
        // getBankCards is called again and its observer reports.
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId + "");
        map.put("bankCardId", bankCardId + "");
        bankCardService.setDefaultBankCard(ApiUrls.setDefaultBankCard, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
