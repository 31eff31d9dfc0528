/*
 * Sends authorization requests: one grants a list of users an authorization type until an end
 * time, and the other moves an existing authorization's end time. Each method turns its arguments
 * into text in a string map. It passes the map with an ApiUrls path to a Retrofit service built in
 * the constructor. It then subscribes the caller's observer, so the call runs on the RxJava io
 * scheduler and the CommonBean result or error reaches the observer on the Android main thread.
 */
package com.jalrevan.wellbeing.newfunction.request;

import com.jalrevan.wellbeing.newfunction.base.core.BaseModel;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;

public class AuthorizationApi extends BaseModel {

    /**
     * Retrofit implementation of the api-package interface with the same simple name; the fully
     * qualified name is needed because this class shadows it.
     */
    private com.jalrevan.wellbeing.newfunction.api.AuthorizationApi authorizationService;

    public AuthorizationApi() {
        this.authorizationService = RetrofitClient.getInstance().getRetrofit().create(com.jalrevan.wellbeing.newfunction.api.AuthorizationApi.class);
    }

    /**
     * 给可以授权的列表授权
     *
     * @param userId   用户ID
     * @param etime    授权截止时间
     * @param type     授权类型
     * @param ids      用户列表IDs
     * @param observer 观察者
     */
    public void authorizeUsers(int userId, int type, String etime, int[] ids, Observer<CommonBean> observer) {
        // Callers pass type before etime, which is not the order the doc comment lists. The ids
        // array is not put in the map but handed to the service as its own argument, so how it is
        // encoded depends on the service interface.
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId + "");
        map.put("type", type + "");
        // Concatenating with "" turns a null etime into the four-letter text "null" rather than
        // leaving the key out.
        map.put("etime", etime + "");
        authorizationService.grantAuthorization(ApiUrls.creatUserAuthorization, map, ids)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 更新授权截止日期
     *
     * @param etime               授权截止时间
     * @param userAuthorizationId 授权ID
     * @param observer            观察者
     */
    public void updateAuthorizationTime(String etime, int userAuthorizationId, Observer<CommonBean> observer) {
        Map<String, String> map = new HashMap<>();
        // Only the authorization id and the new end time are sent; no userId goes with this
        // request.
        map.put("userAuthorizationId", userAuthorizationId + "");
        map.put("etime", etime + "");
        authorizationService.submitUserForm(ApiUrls.updateUserAuthorization, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
