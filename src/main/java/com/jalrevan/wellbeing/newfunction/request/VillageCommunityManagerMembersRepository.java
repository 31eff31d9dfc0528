/*
 * Sends member requests for one community: head info, the member list, a member update and member
 * counts. Each method puts the community id into a parameter map, plus the member id and type for
 * the update. It passes the map with a URL from ApiUrls to the API interface, subscribes on the io
 * scheduler and delivers the response or error to the caller's observer on the main thread.
 * Nothing is cached, so every call makes a new request.
 */
package com.jalrevan.wellbeing.newfunction.request;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.jalrevan.wellbeing.newfunction.api.CommunityMemberStatisticsApi;
import com.jalrevan.wellbeing.newfunction.base.core.BaseModel;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.CommunityStatisticMembersBean;
import com.jalrevan.wellbeing.newfunction.bean.VillageCommunityHeadBean;
import com.jalrevan.wellbeing.newfunction.bean.VillageCommunityMemberBean;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

/**
 * Member reads and writes for one community, including head info and member counts.
 */
public class VillageCommunityManagerMembersRepository extends BaseModel {
    /**
     * Created once per repository from RetrofitClient's Retrofit at that moment, so a base URL
     * changed later does not reach an existing instance.
     */
    private CommunityMemberStatisticsApi communityMemberApi = RetrofitClient.getInstance()
        .getRetrofit().create(CommunityMemberStatisticsApi.class);
    public void getCommunityHead(int communityId,Observer<VillageCommunityHeadBean> observer) {
        // Raw map with string values, so communityId 12 is sent as "12".
        Map params = new HashMap<>();
        params.put("communityId", communityId+"");

        // This uses the same URL as VillageCommunityRepository.getVillageCommunityHead and parses
        // the response into the same bean.
        communityMemberApi.queryHeadInfo(ApiUrls.selectCommunityLead, params).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);

    }

    public void getCommunityMembers(int communityId,Observer<VillageCommunityMemberBean> observer) {
        Map params = new HashMap<>();
        params.put("communityId", communityId+"");

        // The response arrives on the main thread, so the observer may touch views directly.
        communityMemberApi.queryMemberPage(ApiUrls.selectAllCommunityUser, params).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * The userId argument is sent under the key memberId, not userId.
     */
    public void updateCommunityMember(int communityId, int userId, int type,Observer<CommonBean> observer) {
        final Map<String, String> fields = new HashMap<>();
        fields.put("communityId", String.valueOf(communityId));
        fields.put("memberId", String.valueOf(userId));
        fields.put("type", String.valueOf(type));
        // All three values are sent as strings, and type is passed through without any check.
        communityMemberApi.saveMember(ApiUrls.setCommunityAdmin, fields).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public void getCommunityStatisticMembers(int communityId,Observer<CommunityStatisticMembersBean> observer) {
        // This map holds Integers, so communityId is passed as a number rather than converted to a
        // string first.
        final Map<String, Integer> fields = new HashMap<>();
        fields.put("communityId", communityId);

        // Same threading as the other calls: the request runs on io and the callback runs on the
        // main thread.
        communityMemberApi.queryMemberStatistics(ApiUrls.countCommunityUserNum, fields).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

}
