/*
 * Requests one page of the dynamic feed for a jiazuId, filtered by release type and optionally by
 * creation time. The request runs on the io scheduler, and the CurrentDynamicBean reaches the
 * Observer on the main thread. The path is a literal string rather than an ApiUrls constant.
 */
package com.jalrevan.wellbeing.newfunction.request;

import com.jalrevan.wellbeing.newfunction.api.CurrentDynamicApi;
import com.jalrevan.wellbeing.newfunction.base.core.BaseModel;
import com.jalrevan.wellbeing.newfunction.bean.CurrentDynamicBean;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FamilyDynamicRepository extends BaseModel {

    private CurrentDynamicApi familyCloudApi;

    public FamilyDynamicRepository() {
        familyCloudApi = RetrofitClient.getInstance().getRetrofit().create(CurrentDynamicApi.class);
    }

    public void loadFamilyDynamics(String jiazuId, String createDatetime, int releaseType, int page, Observer<CurrentDynamicBean> subscriber) {

        Map<String, String> map = new HashMap<>();

        map.put("jiazuId", "" + jiazuId);
        map.put("page", "" + page);

        // createDatetime is sent only when non-empty, and it must be non-null because equals is
        // called on it.
        if (!createDatetime.equals("")) {

            map.put("createDatetime", createDatetime);
        }

        map.put("releaseType", "" + releaseType);


        familyCloudApi.getCurrentDynamicByType("fulu/getFamilyCloudDynaList", map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
