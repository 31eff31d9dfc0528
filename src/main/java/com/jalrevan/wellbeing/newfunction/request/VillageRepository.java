/*
 * Sends one village request through a CommunityCommonApi proxy from the shared RetrofitClient,
 * running it on the io scheduler and reporting to the caller's Observer on the Android main
 * thread.
 */
package com.jalrevan.wellbeing.newfunction.request;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.jalrevan.wellbeing.newfunction.api.CommunityCommonApi;
import com.jalrevan.wellbeing.newfunction.base.core.BaseModel;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

public class VillageRepository extends BaseModel {
    private CommunityCommonApi villageApi = RetrofitClient.getInstance()
        .getRetrofit().create(CommunityCommonApi.class);

    /**
     * villageId is the only field. It is sent as a decimal string to ApiUrls.addBankCardCashRecord
     * through the addBankCardCashRecord API method, and the reply is read as CommonBean.
     */
    public void getVillageDetail(int villageId, Observer<CommonBean> observer){
        Map params = new HashMap<>();
        params.put("villageId", villageId+"");

        villageApi.addBankCardCashRecord(ApiUrls.addBankCardCashRecord, params).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);

    }
}
