/*
 * Retrieves HistoryDetailsByCatalogOfFamilyBean data for one community. The constructor creates a
 * FamilyHistoryApi proxy, and getFamilyHistory sends villageId under the key communityId to the
 * ApiUrls.selectCommunityJiazuDetails path, handing the parsed result to the observer on the main
 * thread.
 */
package com.jalrevan.wellbeing.newfunction.request;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import com.jalrevan.wellbeing.newfunction.api.FamilyHistoryApi;
import com.jalrevan.wellbeing.newfunction.base.core.BaseModel;
import com.jalrevan.wellbeing.newfunction.bean.HistoryDetailsByCatalogOfFamilyBean;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

public class FamilyHistoryRepository extends BaseModel {
    private FamilyHistoryApi familyHistoryApi;
    public FamilyHistoryRepository() {
        familyHistoryApi = RetrofitClient.getInstance().getRetrofit().create(FamilyHistoryApi.class);
    }

    public void getFamilyHistory(String villageId, Observer<HistoryDetailsByCatalogOfFamilyBean> observer) {
        Map<String, String> request = new HashMap<>();
        // villageId is already a String, so it goes into the map unchanged.
        request.put("communityId",villageId);
        familyHistoryApi.queryFamilyHistoryByCatalog(ApiUrls.selectCommunityJiazuDetails,request)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);

    }


}
