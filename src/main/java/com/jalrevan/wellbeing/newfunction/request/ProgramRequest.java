/*
 * Loads activities, either as a paged list or as the newest ones, and fetches a city partner
 * account summary for one user in one activity. Each call goes through the ProgramApi proxy
 * created in the constructor and runs on the RxJava io scheduler. Its bean is delivered to the
 * caller's Observer on the Android main thread.
 */
package com.jalrevan.wellbeing.newfunction.request;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observer;

import com.jalrevan.wellbeing.newfunction.api.ProgramApi;
import com.jalrevan.wellbeing.newfunction.base.core.BaseModel;
import com.jalrevan.wellbeing.newfunction.bean.CityPartnerAccountInfoBean;
import com.jalrevan.wellbeing.newfunction.bean.ProgramBean;
import com.jalrevan.wellbeing.newfunction.bean.ProgramNewBean;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

public class ProgramRequest extends BaseModel {
    private final ProgramApi programApi;

    public ProgramRequest() {
        programApi = RetrofitClient.getInstance().getRetrofit().create(ProgramApi.class);
    }


    public void getProgramList(String page, Observer<ProgramBean> programBeanObserver) {
        Map<String, String> maps = new HashMap<>();
        // page is already text and is sent unchanged; the endpoint path below is a literal, not an
        // ApiUrls constant.
        maps.put("page", page);
        programApi.getProgram("fulu/getActivityList", maps)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(programBeanObserver);
    }

    public void getProgramNewList(Observer<ProgramNewBean> responseObserver) {
        // No fields are added, so the request posts an empty map.
        Map<String, String> maps = new HashMap<>();
        programApi.getProgramNew(ApiUrls.selectAllNewActivity, maps)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseObserver);
    }

    public void getCityPartnerAccountInfo(int activityId, int userId, Observer<CityPartnerAccountInfoBean> responseObservable) {
        Map<String, String> maps = new HashMap<>();
        maps.put("activityId", String.valueOf(activityId));
        maps.put("userId", String.valueOf(userId));
        // No path is passed here, so the endpoint is fixed by the ProgramApi method itself. Both
        // ids become decimal text, so activityId 9 becomes "9".
        programApi.getCityPartnerDetails(maps)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseObservable);
    }
}
