/*
 * Lists a user's works by type with paging and deletes a work, through the OpusApi proxy built in
 * the constructor. Both methods send all values as strings. Each request runs on the io scheduler,
 * and the result goes to the caller's Observer on the main thread.
 */
package com.jalrevan.wellbeing.newfunction.request;

import com.jalrevan.wellbeing.newfunction.api.OpusApi;
import com.jalrevan.wellbeing.newfunction.base.core.BaseModel;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.OpusDynaBean;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class OpusRepository extends BaseModel {

    private OpusApi opusApi;

    public OpusRepository() {
        opusApi = RetrofitClient.getInstance().getRetrofit().create(OpusApi.class);
    }

    public void loadOpus(int userId, int type, int page, Observer<OpusDynaBean> subscriber) {


        Map<String, String> map = new HashMap<>();

        map.put("userId", "" + userId);

        // type and page go through unchecked, and any int is sent as its decimal string.
        map.put("type", "" + type);

        map.put("page", "" + page);

        opusApi.getOpusDyna(ApiUrls.selectMyProductionOrCollectOrAttention, map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void deleteProduction(int userId, String productionId, Observer<CommonBean> subscriber) {

        Map<String, String> map = new HashMap<>();

        map.put("userId", "" + userId);

        // productionId is already text and goes in unchanged, while userId is converted from int.
        map.put("productionId", productionId);

        opusApi.deleteOpus(ApiUrls.delMyProduction, map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
