/*
 * Requests a user's activity list for one jiazuId and type from the same ProgramApi endpoint that
 * ProgramRepository uses. Both methods build identical string maps, one of them from familyId, and
 * send them to the proxy created in the constructor. The request runs on the io scheduler, and the
 * UserProgramBean is delivered on the main thread.
 */
package com.jalrevan.wellbeing.newfunction.request;

import com.jalrevan.wellbeing.newfunction.api.ProgramApi;
import com.jalrevan.wellbeing.newfunction.base.core.BaseModel;
import com.jalrevan.wellbeing.newfunction.bean.UserProgramBean;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class UserProgramRepository extends BaseModel {

    private final ProgramApi userProgramApi;

    public UserProgramRepository() {
        userProgramApi = RetrofitClient.getInstance().getRetrofit().create(ProgramApi.class);
    }

    public void loadUserPrograms(int userId, int jiazuId, int type, Observer<UserProgramBean> subscriber) {

        Map<String, String> map = new HashMap<>();

        map.put("jiazuId", "" + jiazuId);

        map.put("userId", "" + userId);

        map.put("type", "" + type);

        userProgramApi.getUserProgram(ApiUrls.selectMyCreatAllJiaZuActivity, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);

    }

    /**
     * Sends the same three keys as loadUserPrograms, with familyId going under "jiazuId". For
     * example, userId 5, familyId 9 and type 1 give jiazuId "9", userId "5" and type "1".
     */
    public void getUserProgram(int userId,int familyId,int type,Observer<UserProgramBean> observer) {
        Map<String,String> params = new HashMap<>();
        params.put("jiazuId",familyId + "");
        params.put("userId",userId + "");
        params.put("type",type + "");
        userProgramApi.getUserProgram(ApiUrls.selectMyCreatAllJiaZuActivity,params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
