/*
 * Builds string parameter maps for the partner withdrawal requests and sends them through
 * CommunityPartnerApi. Each call is subscribed on the RxJava IO scheduler and delivers its result
 * to the caller's observer on the Android main thread. applyWithdrawal posts a withdrawal,
 * getWithdrawalSettings loads the amount choices, and getBankCardList loads the user's cards.
 */
package com.jalrevan.wellbeing.newfunction.communitypartner.model;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;

import com.jalrevan.wellbeing.newfunction.base.core.BaseModel;
import com.jalrevan.wellbeing.newfunction.bean.BankCardListBean;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.WithDrawalPartnerSetBean;
import com.jalrevan.wellbeing.newfunction.api.CommunityPartnerApi;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

public class WithDrawalRequest extends BaseModel {
    private CommunityPartnerApi service;
    public WithDrawalRequest(){
        service = RetrofitClient.getInstance().getRetrofit().create(CommunityPartnerApi.class);
    }

    /**
     * Name and account go into the map as given, so they reach the request unchanged.
     */
    public void applyWithdrawal(int partnerUserId , double money, String name, String account, Observer<CommonBean> observer){
        Map<String,String> requestModel = new HashMap<>();
        requestModel.put("partnerUserId",String.valueOf(partnerUserId));
        // String.valueOf on a double always keeps a decimal part, so 100 is sent as "100.0".
        requestModel.put("money",String.valueOf(money));
        requestModel.put("name",name);
        requestModel.put("account",account);
        // The endpoint is passed in as an ApiUrls constant to a generic submit call, rather than
        // bound to a dedicated method like the settings request.
        service.submitPartnerAction(ApiUrls.creatCommunityPartnerUserAccountWithdrawRecord,requestModel).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * Sends three ids together; the map keys set the parameter names, so the order of the
     * arguments doesn't matter.
     */
    public void getWithdrawalSettings(int userId, int communityId, int partnerId, Observer<WithDrawalPartnerSetBean> observer){
        Map<String,String> requestModel = new HashMap<>();
        requestModel.put("partnerId",String.valueOf(partnerId));
        requestModel.put("userId",String.valueOf(userId));
        requestModel.put("communityId",String.valueOf(communityId));
        service.getCommunityPartnerSetting(requestModel).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public void getBankCardList(int userId, Observer<BankCardListBean> observer){
        Map<String,String> requestModel = new HashMap<>();
        requestModel.put("userId",String.valueOf(userId));
        // The card list endpoint is also passed in from ApiUrls, with the user id as the only
        // parameter.
        service.queryBankCardListPartner(ApiUrls.getUserBankCardList,requestModel).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }
}
