/*
 * Fetches the member list of one community over HTTP and hands the parsed bean to a caller's
 * Observer. The constructor builds a CommunityMemberApi proxy from the shared RetrofitClient
 * singleton. loadCommunityMembers sends one request per call, runs it on RxJava's io scheduler and
 * delivers the result on the Android main thread.
 */
package com.jalrevan.wellbeing.newfunction.request;

import com.jalrevan.wellbeing.newfunction.api.CommunityMemberApi;
import com.jalrevan.wellbeing.newfunction.base.core.BaseModel;
import com.jalrevan.wellbeing.newfunction.bean.VillageCommunityMemberAllOfBean;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CommunityMemberRepository extends BaseModel {

    private CommunityMemberApi communityMemberApi;

    public CommunityMemberRepository() {
        communityMemberApi = RetrofitClient.getInstance().getRetrofit().create(CommunityMemberApi.class);
    }

    public void loadCommunityMembers(int communityId, Observer<VillageCommunityMemberAllOfBean> subscriber) {

        Map<String, String> map = new HashMap<>();
        // The id goes as its decimal string under "communityId", so 42 becomes "42".
        map.put("communityId", "" + communityId);

        communityMemberApi.getCommunityMembers(ApiUrls.selectAllCommunityUserByCommunityId, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
