/*
 * Manages authorization records: listing a user's records with an optional name filter, cancelling
 * one or several, and posting a community vote. Each method builds a parameter map and hands it,
 * with an endpoint path, to the GrantApi proxy built in the constructor. The request runs on the
 * io scheduler, and the result reaches the caller's Observer on the main thread. cancelGrant and
 * cancelGrants share one proxy method and differ only in path and key.
 */
package com.jalrevan.wellbeing.newfunction.request;

import com.jalrevan.wellbeing.newfunction.api.GrantApi;
import com.jalrevan.wellbeing.newfunction.base.core.BaseModel;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.MyGrantBean;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class GrantRepository extends BaseModel {

    private GrantApi grantApi;

    public GrantRepository() {
        grantApi = RetrofitClient.getInstance().getRetrofit().create(GrantApi.class);
    }

    public void loadGrants(int userId, int page, String name, Observer<MyGrantBean> subscriber) {

        Map<String, String> map = new HashMap<>();
        map.put("userId", String.valueOf(userId));
        map.put("page", String.valueOf(page));
        // type is always "1" here, and callers cannot choose it.
        map.put("type", "1");

        // An empty name leaves the filter out, and name must be non-null because equals is called
        // on it.
        if (!name.equals("")){
            map.put("name",name);
        }
        grantApi.getMyGrant(ApiUrls.getUserAllAuthorizationRecord, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void cancelGrant(int userAuthorizationId, Observer<CommonBean> subscriber) {
        Map<String, String> map = new HashMap<>();
        map.put("userAuthorizationId", String.valueOf(userAuthorizationId));

        grantApi.cancelGrant(ApiUrls.relieveUserAuthorization, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * The ids arrive as one preformatted string and go to the server unchanged, so the caller
     * decides their separator.
     */
    public void cancelGrants(String userAuthorizationIds, Observer<CommonBean> subscriber) {

        Map<String, String> map = new HashMap<>();
        map.put("userAuthorizationIds", userAuthorizationIds);

        grantApi.cancelGrant(ApiUrls.delUserAuthorization, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    // Sends a vote with fixed sample options
    public void createCommunityVote(Observer<CommonBean> subscriber){

        // The outer map holds one raw nested HashMap under "map". That inner map is keyed by the
        // Integers 1 and 2, and each key maps to a one-element list of strings.
        Map<String, Map> map = new HashMap<>();

        HashMap hashMap=new HashMap();

        List<String> list1=new ArrayList<>();

        list1.add("qqqq");


        hashMap.put(1,list1);

        List<String> list2=new ArrayList<>();

        list2.add("wwwww");

        hashMap.put(2,list2);

        map.put("map",hashMap);

        grantApi.createCommunityVote("/fulu/community/vote/creatCommunityVote", map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);

    }



}
