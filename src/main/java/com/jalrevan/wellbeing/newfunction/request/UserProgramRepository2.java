package com.jalrevan.wellbeing.newfunction.request;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import com.jalrevan.wellbeing.newfunction.api.ProgramApi;
import com.jalrevan.wellbeing.newfunction.base.core.BaseModel;
import com.jalrevan.wellbeing.newfunction.bean.UserProgramBean;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

public class UserProgramRepository2 extends BaseModel {

    private final ProgramApi userProgramApi;

    public UserProgramRepository2() {
        userProgramApi = RetrofitClient.getInstance().getRetrofit().create(ProgramApi.class);
    }

    /**
     * Lists the activities a user created in one family. All three values go as decimal text,
     * familyId under the key jiazuId, and type is passed through unchanged.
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
