/*
 * Loads the participation details of an activity and submits a user's entry to it, posting string
 * maps through the ProgramDetailApi proxy built in the constructor. Both calls run on the RxJava
 * io scheduler and report back to the caller's Observer on the Android main thread.
 */
package com.jalrevan.wellbeing.newfunction.request;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observer;

import com.jalrevan.wellbeing.newfunction.api.ProgramDetailApi;
import com.jalrevan.wellbeing.newfunction.base.core.BaseModel;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.ProgramDetailInfoBean;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

public class ProgramDetailRequest extends BaseModel {

    private final ProgramDetailApi programDetailApi;

    public ProgramDetailRequest() {
        programDetailApi = RetrofitClient.getInstance().getRetrofit().create(ProgramDetailApi.class);
    }

    public void getProgramDetail(String programId, int type, Observer<ProgramDetailInfoBean> programDetailInfoBeanObserver) {
        Map<String, String> map = new HashMap<>();
        // programId is sent under the key "actId", and type goes out as decimal text, so type 2
        // becomes "2".
        map.put("actId", programId);
        map.put("type", type + "");

        programDetailApi.getProgramDetail(ApiUrls.joinJiazuActivityUserInfo, map)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(programDetailInfoBeanObserver);
    }

    public void submitProgram(String info, Observer<CommonBean> commonBeanObserver) {
        Map<String, String> map = new HashMap<>();
        // The entry is sent as one ready-made text field, gsonStr, and is not checked here.
        map.put("gsonStr", info);

        programDetailApi.joinProgram(ApiUrls.joinJiazuActivityByUser, map)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(commonBeanObserver);
    }
}
