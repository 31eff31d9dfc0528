/*
 * Loads a page of a group's dynamic posts through the DynamicFeedApi Retrofit service. The request
 * runs on the IO scheduler, and the observer is called on the Android main thread.
 */
package com.jalrevan.wellbeing.newfunction.request;

import com.jalrevan.wellbeing.newfunction.api.DynamicFeedApi;
import com.jalrevan.wellbeing.newfunction.base.core.BaseModel;
import com.jalrevan.wellbeing.newfunction.bean.CurrentDynamicBean;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

public class GroupDynamicApi extends BaseModel {
    private DynamicFeedApi groupDynamicService = RetrofitClient.getInstance().getRetrofit().create(DynamicFeedApi.class);

    public void getGroupDynamicList(String groupId, int page, String createDatetime, io.reactivex.Observer<CurrentDynamicBean> observer) {
        Map<String, String> parameter = new HashMap<>();
        // A null groupId is sent as the text "null", because of the "" + concatenation.
        parameter.put("groupId", "" + groupId);
        parameter.put("page", "" + page);
        // createDatetime must not be null, because equals is called on it. An empty string leaves
        // the key out of the map; any other value is sent unchanged.
        if (!createDatetime.equals("")) {
            parameter.put("createDatetime", createDatetime);
        }

        groupDynamicService.getDynamicFeed(ApiUrls.getUserGroupDynaList, parameter)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
