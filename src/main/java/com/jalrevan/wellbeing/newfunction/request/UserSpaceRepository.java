package com.jalrevan.wellbeing.newfunction.request;

import b.a.ai;
import b.a.a.b.a_2;
import b.a.m.b_2;
import com.jalrevan.wellbeing.newfunction.api.UserCenterApi;
import com.jalrevan.wellbeing.newfunction.base.core.BaseModel;
import com.jalrevan.wellbeing.newfunction.bean.AcountInfoBean;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.UserSpaceBean;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ad;
import okhttp3.x;

public class UserSpaceRepository extends BaseModel {
    private final UserCenterApi userSpaceApi;

    private ad createTextBody(String string){
        return ad.create(x.kU("text/plain"), string);
    }

    public UserSpaceRepository() {
        userSpaceApi = RetrofitClient.getInstance().getRetrofit().create(UserCenterApi.class);
    }

    /**
     * Same request as FuluCoinRepository.getAccountInfo, userId sent to getUserAccount, but made
     * through UserCenterApi.
     */
    public void getAccountInfo(String userId,
                               ai<AcountInfoBean> observer) {
        Map<String,String> requestData = new HashMap<>();
        requestData.put("userId",userId);
        userSpaceApi.getAccountInfo(ApiUrls.getUserAccount,requestData)
                .subscribeOn(b_2.aAS()).observeOn(a_2.awn()).subscribe(observer);
    }


    public void getUserSpace(String userId,
                             ai<UserSpaceBean> observer) {
        Map<String,String> requestData = new HashMap<>();
        requestData.put("userId",userId);
        // The path is a literal, not an ApiUrls constant.
        userSpaceApi.getUserSpace("fulu/spaceHomePage",requestData)
                .subscribeOn(b_2.aAS()).observeOn(a_2.awn()).subscribe(observer);
    }


    /**
     * userId and fileInfo are sent as given; fileType goes as decimal text, so 3 becomes "3".
     */
    public void uploadUserRecord(String userId,String fileInfo,int fileType,ai<CommonBean> observer){
        Map<String, String> requestData  = new HashMap<>();
        requestData.put("userId",userId);
        requestData.put("fileInfo",fileInfo);
        requestData.put("fileType",fileType + "");
        userSpaceApi.submitUserAction("fulu/userUploadRecord",requestData)
                .subscribeOn(b_2.aAS()).observeOn(a_2.awn()).subscribe(observer);
    }

}
