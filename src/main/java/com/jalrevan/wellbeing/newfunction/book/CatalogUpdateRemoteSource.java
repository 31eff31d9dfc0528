/*
 * Sends the full catalog list of one community in a single form post. The list is serialised to
 * JSON with Gson and sent as the json field next to communityId. As with the other book requests,
 * the call runs on the io scheduler and its result reaches the observer on the main thread.
 */
package com.jalrevan.wellbeing.newfunction.book;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;

import com.google.gson.Gson;
import com.jalrevan.wellbeing.newfunction.base.core.BaseModel;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.parambean.UpdateCommunityHistoryCatalogBean;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CatalogUpdateRemoteSource extends BaseModel {

    private final BookFormApi api;

    public CatalogUpdateRemoteSource() {
        api = RetrofitClient.getInstance().getRetrofit().create(BookFormApi.class);
    }

    public void updateCatalogs(List<UpdateCommunityHistoryCatalogBean> list, int communityId, Observer<CommonBean> observer) {
        Map<String, String> map = new HashMap<>();
        // The whole list is sent in one string. An empty list becomes "[]", and a null list
        // becomes "null".
        map.put("json", new Gson().toJson(list));
        map.put("communityId", communityId + "");
        api.postForm(ApiUrls.updateHistoryCatalog, map)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

}
