/*
 * Loads one page of dynamic posts of a given release type through the CurrentDynamicDetailApi
 * Retrofit service. The request runs on the IO scheduler, and results arrive on the Android main
 * thread.
 */
package com.jalrevan.wellbeing.newfunction.request;

import com.jalrevan.wellbeing.newfunction.api.CurrentDynamicDetailApi;
import com.jalrevan.wellbeing.newfunction.base.core.BaseModel;
import com.jalrevan.wellbeing.newfunction.bean.CurrentDynamicBean;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

public class DynaApi extends BaseModel {
    private CurrentDynamicDetailApi dynaService = RetrofitClient.getInstance().getRetrofit().create(CurrentDynamicDetailApi.class);

    public void getNewUserDynaList(int userId, int releaseType, int page, io.reactivex.Observer<CurrentDynamicBean> observer) {
        Map<String, String> parameter = new HashMap<>();
        parameter.put("releaseType", "" + releaseType);
        parameter.put("page", "" + page);
        // The page size is fixed at 10, so callers choose only releaseType and page.
        parameter.put("limit", "10");
        // The route is a literal path rather than an ApiUrls constant, so a route change must be
        // made here.
        dynaService.getCurrentDynamicDetail("fulu/getNewUserDynaList", parameter)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
