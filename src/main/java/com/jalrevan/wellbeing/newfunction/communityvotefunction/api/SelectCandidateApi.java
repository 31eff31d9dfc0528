/*
 * Searches candidate users through CandidateService, sending community id, committee flag, group
 * number and an optional name; the network call runs on the io scheduler and the reply reaches the
 * caller's Observer on the main thread.
 */
package com.jalrevan.wellbeing.newfunction.communityvotefunction.api;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.jalrevan.wellbeing.newfunction.api.CandidateService;
import com.jalrevan.wellbeing.newfunction.base.core.BaseModel;
import com.jalrevan.wellbeing.newfunction.bean.SelectCandidateBean;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

public class SelectCandidateApi extends BaseModel {
    private final CandidateService service = RetrofitClient.getInstance().getRetrofit().create(CandidateService.class);

    public void searchCandidates(int communityId, int groupNum,
                                 int isCommittee, String name, Observer<SelectCandidateBean> observer) {

        Map<String, String> map = new HashMap<>();
        map.put("communityId", String.valueOf(communityId));
        map.put("isCommittee", String.valueOf(isCommittee));
        map.put("groupNum", String.valueOf(groupNum));
        // A null name leaves the "name" key out of the map rather than storing a null value; any
        // non-null name, including an empty string, is sent as given.
        if (name != null)
            map.put("name", "" + name);

        service.getCommunityVoteUser(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
