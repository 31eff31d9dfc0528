/*
 * Fetches the authorizations recorded for a user by posting userId together with a fixed type of
 * "1" to the authorization endpoint. The call runs on the RxJava io scheduler, and the
 * GrantedUserBean is delivered to the caller's Observer on the Android main thread.
 */
package com.jalrevan.wellbeing.newfunction.request;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observer;

import com.jalrevan.wellbeing.newfunction.api.GrantedUserApi;
import com.jalrevan.wellbeing.newfunction.base.core.BaseModel;
import com.jalrevan.wellbeing.newfunction.bean.GrantedUserBean;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

public class GrantedUserRequest extends BaseModel {

    private GrantedUserApi grantedUserApi;

    public GrantedUserRequest() {
        grantedUserApi = RetrofitClient.getInstance().getRetrofit().create(GrantedUserApi.class);
    }

    public void getGrantedUsers(String userId, Observer<GrantedUserBean> grantedUserBeanObserver) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        // type is hard-coded, so callers cannot ask for any other kind of list through this
        // method.
        map.put("type", "1");
        grantedUserApi.getGrantedUsers(ApiUrls.getAuthorizationByUserId, map)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(grantedUserBeanObserver);
    }
}
