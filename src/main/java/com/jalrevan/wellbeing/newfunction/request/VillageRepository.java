package com.jalrevan.wellbeing.newfunction.request;

import b.a.ai;
import b.a.a.b.a_2;
import b.a.m.b_2;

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
     * The id is sent under the key villageId, and the reply is parsed as a plain CommonBean.
     */
    public void getVillageDetail(int villageId, ai<CommonBean> observer){
        Map params = new HashMap<>();
        params.put("villageId", villageId+"");

        villageApi.queryCommonInfo(ApiUrls.addBankCardCashRecord, params).subscribeOn(b_2.aAS())
            .observeOn(a_2.awn()).subscribe(observer);

    }
}
