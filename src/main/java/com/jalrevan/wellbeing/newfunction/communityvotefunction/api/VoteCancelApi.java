/*
 * Sends a vote cancellation with a remark, and separately requests VoteToVoidOfResonseBean data
 * with no parameters. Both go through one VoteCancellationApi proxy and report to the caller's
 * Observer on the main thread.
 */
package com.jalrevan.wellbeing.newfunction.communityvotefunction.api;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.jalrevan.wellbeing.newfunction.api.VoteCancellationApi;
import com.jalrevan.wellbeing.newfunction.base.core.BaseModel;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.VoteToVoidOfResonseBean;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

public class VoteCancelApi extends BaseModel {
    private final VoteCancellationApi service = RetrofitClient.getInstance().getRetrofit().create(VoteCancellationApi.class);

    public void cancelVote(int voteId, String remark, Observer<CommonBean> observer) {
        Map<String, String> map = new HashMap<>();
        map.put("voteId", String.valueOf(voteId));
        // remark is stored as passed, so a null remark becomes a null map value rather than being
        // dropped.
        map.put("remark", remark);

        service.postFormToUrl("fulu/community/vote/cancellationCommunityVote", map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public void getVoidReason(Observer<VoteToVoidOfResonseBean> observer){
        // The map stays empty; the request carries no parameters, but the service method still
        // takes a map, so an empty one is passed.
        HashMap<String,String> map = new HashMap<>();
        service.getAllCommunityVoteCancellation(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
