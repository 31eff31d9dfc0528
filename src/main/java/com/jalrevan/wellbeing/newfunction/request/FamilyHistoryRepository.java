package com.jalrevan.wellbeing.newfunction.request;

import b.a.ai;
import b.a.a.b.a_2;
import b.a.m.b_2;
import com.jalrevan.wellbeing.newfunction.api.FamilyHistoryApi;
import com.jalrevan.wellbeing.newfunction.base.core.BaseModel;
import com.jalrevan.wellbeing.newfunction.bean.HistoryDetailsByCatalogOfFamilyBean;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads a community's family history details, grouped by catalog.
 */
public class FamilyHistoryRepository extends BaseModel {
    private FamilyHistoryApi familyHistoryApi;
    public FamilyHistoryRepository() {
        familyHistoryApi = RetrofitClient.getInstance().getRetrofit().create(FamilyHistoryApi.class);
    }

    /**
     * The village id is sent under the key communityId; no other key carries it, so the value
     * passed must match what that key expects.
     */
    public void getFamilyHistory(String villageId, ai<HistoryDetailsByCatalogOfFamilyBean> observer) {
        Map<String, String> request = new HashMap<>();
        request.put("communityId",villageId);
        familyHistoryApi.queryFamilyHistoryByCatalog(ApiUrls.selectCommunityJiazuDetails,request)
                .subscribeOn(b_2.aAS()).observeOn(a_2.awn()).subscribe(observer);

    }


}
