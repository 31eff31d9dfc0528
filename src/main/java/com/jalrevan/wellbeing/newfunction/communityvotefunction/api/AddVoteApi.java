/*
 * Builds string parameter maps for creating or updating a community vote and sends them through
 * one CommunityActionApi proxy. addVote and modifyVote share ten keys; addVote adds "type",
 * modifyVote adds "id" in its place, and each posts to a different ApiUrls endpoint. The caller's
 * Observer receives the CommonBean reply, and nothing is returned or cached here.
 */
package com.jalrevan.wellbeing.newfunction.communityvotefunction.api;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.jalrevan.wellbeing.newfunction.api.CommunityActionApi;
import com.jalrevan.wellbeing.newfunction.base.core.BaseModel;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

/**
 * Wraps the community vote create and update endpoints. Each call subscribes on Schedulers.io()
 * and delivers results on the Android main thread, so observers may touch views directly.
 */
public class AddVoteApi extends BaseModel {
    /**
     * Retrofit proxy created when each AddVoteApi is constructed, from the Retrofit returned by
     * RetrofitClient.getInstance(); both requests in this class go through it.
     */
    private final CommunityActionApi service = RetrofitClient.getInstance().getRetrofit().create(CommunityActionApi.class);

    public void addVote(int userId, String stime, String etime, String beanJson,
                        int isCommittee, int isGroupLeader, int upRoundNumId,
                        int roundNum, int communityId, int positionId, int type, Observer<CommonBean> observer) {
        // Every value is a string because the map is Map<String, String>; ints go through
        // String.valueOf, so userId 42 becomes "42" and -1 becomes "-1". String arguments are
        // stored exactly as passed.
        Map<String, String> map = new HashMap<>();
        map.put("userId", String.valueOf(userId));
        map.put("stime", stime);
        map.put("etime", etime);
        map.put("beanJson", beanJson);
        map.put("isCommittee", String.valueOf(isCommittee));
        map.put("isGroupLeader", String.valueOf(isGroupLeader));
        map.put("upRoundNumId", String.valueOf(upRoundNumId));
        map.put("roundNum", String.valueOf(roundNum));
        map.put("communityId", String.valueOf(communityId));
        map.put("positionId", String.valueOf(positionId));
        // "type" is sent only on creation; modifyVote puts "id" in this slot instead.
        map.put("type", String.valueOf(type));

        // Subscribing here starts the request at once; with no return value, the Disposable passed
        // to the observer's onSubscribe is the only handle on the request.
        service.submitCommunityAction(ApiUrls.creatCommunityVote, map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }

    public void modifyVote(int userId, String stime, String etime, String beanJson,
                           int isCommittee, int isGroupLeader, int upRoundNumId,
                           int roundNum, int communityId, int positionId, int id, Observer<CommonBean> observer) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", String.valueOf(userId));
        map.put("stime", stime);
        map.put("etime", etime);
        map.put("beanJson", beanJson);
        map.put("isCommittee", String.valueOf(isCommittee));
        map.put("isGroupLeader", String.valueOf(isGroupLeader));
        map.put("upRoundNumId", String.valueOf(upRoundNumId));
        map.put("roundNum", String.valueOf(roundNum));
        map.put("communityId", String.valueOf(communityId));
        map.put("positionId", String.valueOf(positionId));
        // Replaces "type" from addVote; every other key matches the create request key for key.
        map.put("id", String.valueOf(id));

        service.submitCommunityAction(ApiUrls.updateCommunityVote, map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }
}
