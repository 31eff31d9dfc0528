package com.jalrevan.wellbeing.newfunction.request;

import b.a.ai;
import b.a.a.b.a_2;
import b.a.m.b_2;
import com.jalrevan.wellbeing.newfunction.api.DynamicApi;
import com.jalrevan.wellbeing.newfunction.base.core.BaseModel;
import com.jalrevan.wellbeing.newfunction.bean.CurrentDynamicBean;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

/**
 * Fetches a community's dynamic feed one page at a time, optionally anchored to a request time.
 */
public class CommunityDynamicRepository extends BaseModel {
    private DynamicApi communityDynamicApi;
    public CommunityDynamicRepository() {
        communityDynamicApi = RetrofitClient.getInstance().getRetrofit().create(DynamicApi.class);
    }

    public void getCommunityDynamic(String communityId,int currentPage,String requestTime,
                                    ai<CurrentDynamicBean> observer) {
        Map<String,String> request = new HashMap<>();
        // Concatenating with "" turns a null communityId into the text "null" instead of failing.
        request.put("communityId",communityId + "");
        request.put("page",currentPage + "");
        // A null requestTime throws here; an empty one leaves createDatetime out of the request
        // entirely.
        if(!requestTime.equals(""))
            request.put("createDatetime",requestTime);
        communityDynamicApi.queryCurrentDynamic(ApiUrls.getUserConnumityDynaList,request)
                .subscribeOn(b_2.aAS()).observeOn(a_2.awn()).subscribe(observer);
    }


}
