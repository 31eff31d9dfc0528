/*
 * Sends four different requests through one VoteApi proxy: createUserVote wraps a JSON string,
 * finishVote and getVoteHouseMembers send a vote id with a user or house id, and submitVote sends
 * a vote id, JSON and community id. Two calls use literal relative paths and two use ApiUrls
 * constants. Each switches from the io scheduler to the main thread before handing its typed bean
 * to the supplied Observer.
 */
package com.jalrevan.wellbeing.newfunction.communityvotefunction.api;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.jalrevan.wellbeing.newfunction.api.VoteApi;
import com.jalrevan.wellbeing.newfunction.base.core.BaseModel;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.EndVoteBean;
import com.jalrevan.wellbeing.newfunction.bean.VoteHousememberBean;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

public class VoteActionApi extends BaseModel {
    private final VoteApi service = RetrofitClient.getInstance().getRetrofit().create(VoteApi.class);

    public void createUserVote(String beanJson, Observer<CommonBean> observer) {
        Map<String, String> map = new HashMap<>();
        // The JSON goes under communityVotePositionUserRecordJson, not "beanJson" as in
        // submitVote, so callers must pass the whole payload already serialized.
        map.put("communityVotePositionUserRecordJson", beanJson);

        // The path is a literal rather than an ApiUrls constant, so changing this endpoint means
        // editing this string.
        service.startVote("fulu/community/vote/creatUserVote", map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public void finishVote(int voteId, int userId, Observer<EndVoteBean> observer) {
        Map<String, String> map = new HashMap<>();
        map.put("voteId", String.valueOf(voteId));
        map.put("userId", String.valueOf(userId));

        // Same literal-path pattern as createUserVote, but the observer is typed for EndVoteBean
        // instead of CommonBean.
        service.getEndVote("fulu/community/vote/finishCommunityVote", map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public void submitVote(int voteId, String beanJson, int communityId, Observer<CommonBean> observer) {
        Map<String, String> map = new HashMap<>();
        map.put("voteId", String.valueOf(voteId));
        map.put("beanJson", beanJson);
        map.put("communityId", String.valueOf(communityId));

        // This call uses the ApiUrls constant finishCommunityVoteChangeOrganization even though
        // the method that sends to the finishCommunityVote path is finishVote.
        service.submitVote(ApiUrls.finishCommunityVoteChangeOrganization, map).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void getVoteHouseMembers(int voteId, int houseId, Observer<VoteHousememberBean> observer){
        Map<String, String> map = new HashMap<>();
        map.put("voteId", String.valueOf(voteId));
        map.put("houseId", String.valueOf(houseId));

        service.getVoteHousemembers(ApiUrls.getReplaceVoteUser, map).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
