/*
 * Posts an empty field map to one fixed ApiUrls endpoint and passes the CommonBean response to the
 * caller's Observer on the Android main thread. The network work runs on the RxJava io scheduler.
 */
package com.jalrevan.wellbeing.newfunction.request;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observer;

import com.jalrevan.wellbeing.newfunction.api.MiscApi;
import com.jalrevan.wellbeing.newfunction.base.core.BaseModel;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

public class MiscRequest extends BaseModel {

    private MiscApi miscApi;

    public MiscRequest() {
        miscApi = RetrofitClient.getInstance().getRetrofit().create(MiscApi.class);
    }

    public void getCommonData(Observer<CommonBean> responseObserver) {
        // No fields are added, so every call posts the same empty form.
        Map<String, String> map = new HashMap<>();
        miscApi.postMisc(ApiUrls.baiduToken, map)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseObserver);
    }
}
