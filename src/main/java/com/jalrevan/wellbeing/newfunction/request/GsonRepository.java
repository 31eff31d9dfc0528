/*
 * Sends a caller-built string under the key gsonStr to the ApiUrls.creatJiazuActivity path. The
 * constructor creates a MiscApi proxy, and each method builds a one-entry map and subscribes the
 * observer, running the call on the IO scheduler and delivering the CommonBean result on the main
 * thread.
 */
package com.jalrevan.wellbeing.newfunction.request;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import com.jalrevan.wellbeing.newfunction.api.MiscApi;
import com.jalrevan.wellbeing.newfunction.base.core.BaseModel;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

public class GsonRepository extends BaseModel {
    private MiscApi gsonApi;
    public GsonRepository() {
        gsonApi = RetrofitClient.getInstance().getRetrofit().create(MiscApi.class);
    }

    /**
     * Both methods send one gsonStr field to the creatJiazuActivity endpoint. They differ only in
     * which MiscApi method builds the call: submitGenericRequestA here, submitGenericRequestB
     * below.
     */
    public void getGsonData(String gsonInfo, Observer<CommonBean> observer) {
        Map<String,String> request = new HashMap<>();
        // gsonInfo goes into the map exactly as given; nothing here checks its format.
        request.put("gsonStr",gsonInfo);
        gsonApi.submitGenericRequestA(ApiUrls.creatJiazuActivity,request)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public void postGsonData(String gsonInfo, Observer<CommonBean> observer) {
        Map<String,String> request = new HashMap<>();
        request.put("gsonStr",gsonInfo);
        gsonApi.submitGenericRequestB(ApiUrls.creatJiazuActivity,request)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }


}
