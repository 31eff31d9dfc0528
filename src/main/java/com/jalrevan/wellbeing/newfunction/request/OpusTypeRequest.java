/*
 * Reads the production category tree in three ways: both levels together, the first level alone,
 * or the second level under one first-level id. It also saves a new production described by a
 * caller-built string. Every method posts a string map to its ApiUrls endpoint through the
 * OpusTypeApi proxy created in the constructor. The call runs on the RxJava io scheduler, and the
 * typed bean is delivered to the caller on the Android main thread.
 */
package com.jalrevan.wellbeing.newfunction.request;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observer;

import com.jalrevan.wellbeing.newfunction.api.OpusTypeApi;
import com.jalrevan.wellbeing.newfunction.base.core.BaseModel;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.OpusTypeFirstAndSecondBean;
import com.jalrevan.wellbeing.newfunction.bean.OpusTypeFirstBean;
import com.jalrevan.wellbeing.newfunction.bean.OpusTypeSecondBean;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

public class OpusTypeRequest extends BaseModel {

    private OpusTypeApi opusTypeApi;

    public OpusTypeRequest() {
        opusTypeApi = RetrofitClient.getInstance().getRetrofit().create(OpusTypeApi.class);
    }

    public void getOpusTypesFirstAndSecond(Observer<OpusTypeFirstAndSecondBean> opusTypeFirstAndSecondBeanObserver) {
        // Empty map: the combined tree is requested without any fields.
        Map<String, String> map = new HashMap<>();
        opusTypeApi.getOpusTypeFirstAndSecond(ApiUrls.selectProductionType, map)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(opusTypeFirstAndSecondBeanObserver);

    }

    public void getOpusTypesFirst(Observer<OpusTypeFirstBean> opusTypeFirstBeanObserver) {
        // No fields are sent; only the first level is requested.
        Map<String, String> map = new HashMap<>();
        opusTypeApi.getOpusTypeFirst(ApiUrls.selectProductionOneType, map)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(opusTypeFirstBeanObserver);
    }

    public void getOpusTypesSecond(int pId, Observer<OpusTypeSecondBean> opusTypeSecondBeanObserver) {
        Map<String, String> map = new HashMap<>();
        // pId is sent under the key "oneId" as text, so pId 3 becomes "3".
        map.put("oneId", "" + pId);
        opusTypeApi.getOpusTypeSecond(ApiUrls.selectProductionTwoTypeByOneId, map)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(opusTypeSecondBeanObserver);
    }

    /**
     * The whole payload travels as one text field named gsonStr and is posted to the
     * creatProduction endpoint. This method neither builds nor checks it, so the caller must pass
     * the finished string.
     */
    public void saveOpusTypes(String gsonStr, Observer<CommonBean> commonBeanObservable) {
        Map<String, String> maps = new HashMap<>();
        maps.put("gsonStr", gsonStr);

        opusTypeApi.saveOpusType(ApiUrls.creatProduction, maps)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(commonBeanObservable);
    }
}
