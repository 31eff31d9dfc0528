/*
 * Lists a user's activities for a jiazuId and changes an activity's type, via ProgramApi. Both
 * methods convert ints to decimal strings and send the map to the proxy built in the constructor.
 * The request runs on the io scheduler, and the result reaches the caller's Observer on the main
 * thread. The same listing request also exists in UserProgramRepository.
 */
package com.jalrevan.wellbeing.newfunction.request;

import com.jalrevan.wellbeing.newfunction.api.ProgramApi;
import com.jalrevan.wellbeing.newfunction.base.core.BaseModel;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.UserProgramBean;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ProgramRepository extends BaseModel {

    private final ProgramApi programApi;

    public ProgramRepository() {
        programApi = RetrofitClient.getInstance().getRetrofit().create(ProgramApi.class);
    }

    public void loadUserPrograms(int userId, int jiazuId, int type, Observer<UserProgramBean> subscriber) {

        Map<String, String> map = new HashMap<>();

        map.put("jiazuId", "" + jiazuId);

        map.put("userId", "" + userId);

        map.put("type", "" + type);

        // The result arrives as UserProgramBean, the same type UserProgramRepository uses for this
        // path.
        programApi.getUserProgram(ApiUrls.selectMyCreatAllJiaZuActivity, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);

    }

    /**
     * actId is text and goes in unchanged, while type is converted, so 2 becomes "2", and both are
     * sent to the closeJiazuActivity path.
     */
    public void updateActivityType(String actId, int type, Observer<CommonBean> subscriber) {

        Map<String, String> map = new HashMap<>();

        map.put("actId", actId);

        map.put("type", "" + type);

        programApi.updateProgram(ApiUrls.closeJiazuActivity, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
