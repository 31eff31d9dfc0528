/*
 * Reads a user's account and space page and submits upload records through one final UserCenterApi
 * proxy built in the constructor. Each public method builds a string map keyed by userId plus any
 * extra fields, names a path, and subscribes the caller's observer, running the call on the IO
 * scheduler with callbacks on the main thread.
 */
package com.jalrevan.wellbeing.newfunction.request;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import com.jalrevan.wellbeing.newfunction.api.UserCenterApi;
import com.jalrevan.wellbeing.newfunction.base.core.BaseModel;
import com.jalrevan.wellbeing.newfunction.bean.AcountInfoBean;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.UserSpaceBean;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.MediaType;

public class UserSpaceRepository extends BaseModel {
    private final UserCenterApi userSpaceApi;

    /**
     * Wraps a string as an OkHttp RequestBody with media type text/plain.
     */
    private RequestBody createTextBody(String string){
        return RequestBody.create(MediaType.parse("text/plain"), string);
    }

    public UserSpaceRepository() {
        userSpaceApi = RetrofitClient.getInstance().getRetrofit().create(UserCenterApi.class);
    }

    /**
     * Same path and key as FuluCoinRepository.getAccountInfo, issued through UserCenterApi.
     */
    public void getAccountInfo(String userId,
                               Observer<AcountInfoBean> observer) {
        Map<String,String> requestData = new HashMap<>();
        requestData.put("userId",userId);
        userSpaceApi.getAccountInfo(ApiUrls.getUserAccount,requestData)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }


    public void getUserSpace(String userId,
                             Observer<UserSpaceBean> observer) {
        Map<String,String> requestData = new HashMap<>();
        requestData.put("userId",userId);
        // The space page is requested from fulu/spaceHomePage with userId as the only key.
        userSpaceApi.getUserSpace("fulu/spaceHomePage",requestData)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }


    /**
     * fileInfo is sent as given and fileType as text, so type 2 becomes "2"; together with userId,
     * these three keys go to fulu/userUploadRecord through submitUserAction.
     */
    public void uploadUserRecord(String userId,String fileInfo,int fileType,Observer<CommonBean> observer){
        Map<String, String> requestData  = new HashMap<>();
        requestData.put("userId",userId);
        requestData.put("fileInfo",fileInfo);
        requestData.put("fileType",fileType + "");
        userSpaceApi.submitUserAction("fulu/userUploadRecord",requestData)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

}
