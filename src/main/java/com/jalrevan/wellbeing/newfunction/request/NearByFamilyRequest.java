/*
 * Loads a list from the selectAllJiaZuInfo endpoint with an empty parameter map. The call itself
 * runs on the RxJava io scheduler, and the NearByFamilyBean is delivered to the supplied Observer
 * on the Android main thread.
 */
package com.jalrevan.wellbeing.newfunction.request;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observer;

import com.jalrevan.wellbeing.newfunction.api.NearByFamilyApi;
import com.jalrevan.wellbeing.newfunction.base.core.BaseModel;
import com.jalrevan.wellbeing.newfunction.bean.NearByFamilyBean;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

public class NearByFamilyRequest extends BaseModel {

    private NearByFamilyApi nearByFamilyApi;

    public NearByFamilyRequest() {
        nearByFamilyApi = RetrofitClient.getInstance().getRetrofit().create(NearByFamilyApi.class);
    }

    public void getNearByFamily(Observer<NearByFamilyBean> studioChattingBeanObserver) {
        // No filter fields are added, so every call sends an identical request.
        Map<String, String> maps = new HashMap<>();
        nearByFamilyApi.getNearByFamily(ApiUrls.selectAllJiaZuInfo, maps)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(studioChattingBeanObserver);
    }
}
