/*
 * Wraps the family-activity endpoints used when creating or editing an activity: create, update,
 * list the activity types and fetch one activity's detail. Each method fills a string map, then
 * calls one ProgramApi method with an ApiUrls path. It runs the request on RxJava's io scheduler
 * and delivers the result on the Android main thread to the caller's observer. That observer
 * receives the subscription, and the class keeps no state beyond the API instance.
 */
package com.jalrevan.wellbeing.newfunction.request;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import com.jalrevan.wellbeing.newfunction.api.ProgramApi;
import com.jalrevan.wellbeing.newfunction.base.core.BaseModel;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.ProgramDetailInfoBean;
import com.jalrevan.wellbeing.newfunction.bean.ProgramTypeBean;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

public class CreateProgramRepository extends BaseModel {
    /**
     * Built once in the constructor from the shared RetrofitClient's Retrofit and reused by every
     * method.
     */
    private ProgramApi programApi;

    public CreateProgramRepository() {
        programApi = RetrofitClient.getInstance().getRetrofit().create(ProgramApi.class);
    }

    /**
     * Creates an activity. gsonStr goes in the map, while userIds and actIds are passed to
     * submitChatGroupUsersV2 as separate arguments, not inside the map.
     */
    public void uploadProgramInfo(String gsonInfo, int[] userIds, String[] actIds, Observer<CommonBean> observer) {
        Map<String,String> request = new HashMap<>();
        request.put("gsonStr",gsonInfo);
        // subscribeOn(io) keeps the network call off the main thread, and observeOn(mainThread)
        // lets the observer update views directly.
        programApi.submitChatGroupUsersV2(ApiUrls.creatJiazuActivity,request,userIds,actIds)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * Same shape as uploadProgramInfo, but it targets updateJiazuActivityInfo through
     * submitChatGroupUsers, the non-V2 method.
     */
    public void updateProgramInfo(String gsonInfo, int[] userIds, String[] actIds, Observer<CommonBean> observer){
        Map<String,String> request = new HashMap<>();
        request.put("gsonStr",gsonInfo);
        // The arrays are passed on as given, so an empty userIds or actIds still reaches the API
        // call.
        programApi.submitChatGroupUsers(ApiUrls.updateJiazuActivityInfo,request,userIds,actIds)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public void getProgramTypes(Observer<ProgramTypeBean> observer) {
        // No parameters; the empty map is still passed.
        HashMap<String,String> request = new HashMap<>();
        programApi.queryProgramTypes(ApiUrls.selectAllJiazuActivityType,request)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * Both values travel as strings in one map. actId is put as given, so a null actId becomes a
     * null map value.
     */
    public void getProgramDetail(String actId, int type, Observer<ProgramDetailInfoBean> observer) {
        Map<String,String> request = new HashMap<>();
        request.put("actId",actId);
        // type is sent as decimal text, so 2 becomes "2".
        request.put("type",type + "");
        // The detail comes from the joinJiazuActivityUserInfo path, so changing that constant also
        // changes this lookup.
        programApi.queryProgramDetail(ApiUrls.joinJiazuActivityUserInfo,request)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }



}
