/*
 * Fetches member data for one vote position: getVoteMembers sends only votePositionId, and
 * getVoteMembersByState adds a status filter and page number and expects a different bean type.
 * Both replies are observed on the main thread.
 */
package com.jalrevan.wellbeing.newfunction.communityvotefunction.api;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.jalrevan.wellbeing.newfunction.api.VoteApi;
import com.jalrevan.wellbeing.newfunction.base.core.BaseModel;
import com.jalrevan.wellbeing.newfunction.bean.VoteMembersBean;
import com.jalrevan.wellbeing.newfunction.bean.VoteMembersDetailOfStateBean;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

public class VoteMembersApi extends BaseModel {
    private final VoteApi service = RetrofitClient.getInstance().getRetrofit().create(VoteApi.class);

    public void getVoteMembers(int votePositionId, Observer<VoteMembersBean> observer) {
        Map<String, String> map = new HashMap<>();
        map.put("votePositionId", String.valueOf(votePositionId));

        // votePositionId is the only parameter; the response is parsed into VoteMembersBean.
        service.getCommunityVoteNumDetail(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * Takes the same votePositionId as getVoteMembers plus status and page, each converted with
     * String.valueOf; for example page 3 with status 1 sends "3" and "1".
     */
    public void getVoteMembersByState(int votePositionId, int status, int page, Observer<VoteMembersDetailOfStateBean> observer) {
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("status", String.valueOf(status));
        map.put("votePositionId", String.valueOf(votePositionId));

        service.getCommunityVoteUserList(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
