/*
 * Fetches the users that the given user is allowed to grant authorization to. It sends userId and
 * a fixed type in a string map to a Retrofit service, and delivers a CanGrantUsersBean to the
 * observer on the Android main thread after the request runs on the io scheduler.
 */
package com.jalrevan.wellbeing.newfunction.request;

import com.jalrevan.wellbeing.newfunction.base.core.BaseModel;
import com.jalrevan.wellbeing.newfunction.bean.CanGrantUsersBean;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;

public class CanGrantUsersApi extends BaseModel {

    /**
     * Retrofit implementation of the api-package interface that shares this class's simple name,
     * hence the full package path.
     */
    private com.jalrevan.wellbeing.newfunction.api.CanGrantUsersApi grantService;

    public CanGrantUsersApi() {
        this.grantService = RetrofitClient.getInstance().getRetrofit().create(com.jalrevan.wellbeing.newfunction.api.CanGrantUsersApi.class);
    }

    /**
     * 获取可授权的用户列表
     *
     * @param userId   用户ID
     * @param observer 观察者
     */
    public void getCanGrantUsers(int userId, Observer<CanGrantUsersBean> observer) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId + "");
        // type is always "1" here, and callers have no parameter to choose another value.
        map.put("type", "1");
        grantService.queryCanGrantUsers(ApiUrls.getUserAllowAuthorizationUserList, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
