/*
 * Lists a user's productions page by page and toggles two per-user relations: collecting a
 * production and following another user. Each method posts a string map through the OpusApi proxy
 * built in the constructor. Results reach the caller's Observer on the Android main thread once
 * the call has run on the RxJava io scheduler.
 */
package com.jalrevan.wellbeing.newfunction.request;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observer;

import com.jalrevan.wellbeing.newfunction.api.OpusApi;
import com.jalrevan.wellbeing.newfunction.base.core.BaseModel;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.OpusDynaBean;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

public class OpusRequest extends BaseModel {
    private OpusApi opusApi;

    public OpusRequest() {
        opusApi = RetrofitClient.getInstance().getRetrofit().create(OpusApi.class);
    }

    public void getOpusList(int userId, int oneId, int page, int state, Observer<OpusDynaBean> opusDynaBeanObserver) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", "" + userId);
        // type is fixed at "4" for every list request. Only userId, oneId, page and state vary,
        // each sent as decimal text, so page 2 becomes "2".
        map.put("type", "4");
        map.put("oneId", "" + oneId);
        map.put("page", "" + page);
        map.put("state", "" + state);

        opusApi.getOpusDyna(ApiUrls.selectMyProductionOrCollectOrAttention, map)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(opusDynaBeanObserver);
    }

    public void favoriteOpus(int userId, int type, String productionId, Observer<CommonBean> responseObserver) {
        // Declared as a raw Map; every key and value put into it is a String.
        Map fields = new HashMap();
        fields.put("userId", "" + userId);
        fields.put("type", "" + type);
        fields.put("productionId", productionId);

        opusApi.favoriteOpus(ApiUrls.addOrDelCollect, fields)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseObserver);
    }

    /**
     * attentionId identifies the other user and is converted to text like the other ints, so 305
     * becomes "305".
     */
    public void followUser(int userId, int type, int attentionId, Observer<CommonBean> responseObserver) {
        Map fields = new HashMap();
        fields.put("userId", "" + userId);
        fields.put("type", "" + type);
        fields.put("attentionId", "" + attentionId);

        opusApi.followUser(ApiUrls.addOrDelAttention, fields)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseObserver);
    }
}
