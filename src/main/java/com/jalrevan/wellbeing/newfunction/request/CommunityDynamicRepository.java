/*
 * Loads one page of a community's dynamic feed. The constructor creates a DynamicApi proxy once,
 * and each getCommunityDynamic call builds a fresh string map and hands it, with the
 * ApiUrls.getUserConnumityDynaList path, to queryCurrentDynamic.
 */
package com.jalrevan.wellbeing.newfunction.request;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import com.jalrevan.wellbeing.newfunction.api.DynamicApi;
import com.jalrevan.wellbeing.newfunction.base.core.BaseModel;
import com.jalrevan.wellbeing.newfunction.bean.CurrentDynamicBean;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

public class CommunityDynamicRepository extends BaseModel {
    private DynamicApi communityDynamicApi;
    public CommunityDynamicRepository() {
        communityDynamicApi = RetrofitClient.getInstance().getRetrofit().create(DynamicApi.class);
    }

    public void getCommunityDynamic(String communityId,int currentPage,String requestTime,
                                    Observer<CurrentDynamicBean> observer) {
        Map<String,String> request = new HashMap<>();
        request.put("communityId",communityId + "");
        // String concatenation turns the int page into text, so page 2 is sent as "2".
        request.put("page",currentPage + "");
        // requestTime must be non-null because equals is called on it; an empty string leaves
        // createDatetime out of the request, and any other value is sent unchanged.
        if(!requestTime.equals(""))
            request.put("createDatetime",requestTime);
        communityDynamicApi.queryCurrentDynamic(ApiUrls.getUserConnumityDynaList,request)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }


}
