/*
 * Handles contact-list traffic: uploading local contacts as JSON, loading a user's stored list,
 * inviting a phone number and sending a friend request. sendLocalMails and loadMail pass userId
 * directly rather than in a map. sendFriendRequest takes its path from AppConstant instead of
 * ApiUrls. Every call uses the MailApi proxy built in the constructor, runs on the io scheduler
 * and reports to its Observer on the main thread.
 */
package com.jalrevan.wellbeing.newfunction.request;

import com.google.gson.Gson;
import com.jalrevan.wellbeing.global.AppConstant;
import com.jalrevan.wellbeing.newfunction.api.MailApi;
import com.jalrevan.wellbeing.newfunction.base.core.BaseModel;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.LocalMailBean;
import com.jalrevan.wellbeing.newfunction.bean.MailBean;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MailRepository extends BaseModel {

    private MailApi mailApi;

    public MailRepository() {
        mailApi = RetrofitClient.getInstance().getRetrofit().create(MailApi.class);
    }

    public void sendLocalMails(int userId, List<LocalMailBean> localMailBeans, Observer<MailBean> subscriber) {

        // Gson serializes the whole list into one JSON string that travels as a single parameter.
        // A fresh Gson is made on each call, and an empty list serializes to [].
        mailApi.sendMail(ApiUrls.addUserAddressList, userId, new Gson().toJson(localMailBeans))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void loadMail(int userId, Observer<MailBean> subscriber) {

        // This returns the same MailBean type as sendLocalMails, so one Observer type can serve
        // both.
        mailApi.getMailByUserId(ApiUrls.selectAddressListByUserId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void inviteContact(int userId, String tel, Observer<CommonBean> subscriber) {

        Map<String, String> map = new HashMap<>();

        map.put("userId", "" + userId);

        // tel is sent exactly as given, with no formatting applied here.
        map.put("tel", tel);

        mailApi.inviteFriend(ApiUrls.inviteAddressListFriend, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * userId asks friendUserId (status 1), all as decimal strings, as PersonalInfoActivity's friend request.
     */
    public void sendFriendRequest(int userId, int friendUserId, Observer<CommonBean> subscriber){
        Map<String, String> map = new HashMap<>();
        map.put("userId", "" + userId);
        map.put("friendUserId", "" + friendUserId);
        map.put("status", "1");

        mailApi.sendFriendRequest(AppConstant.urlFriendRequest, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
