/*
 * Loads the head, the group list and the full member list of one village community through a
 * VillageGroupApi proxy from the shared RetrofitClient. Each method sends villageCommunityId under
 * the key communityId, runs the request on the io scheduler and hands the parsed bean to the
 * caller's Observer on the Android main thread. Only the group query also sends a userId.
 */
package com.jalrevan.wellbeing.newfunction.request;

import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.jalrevan.wellbeing.newfunction.api.VillageGroupApi;
import com.jalrevan.wellbeing.newfunction.base.core.BaseModel;
import com.jalrevan.wellbeing.newfunction.bean.VillageCommunityGroupsBean;
import com.jalrevan.wellbeing.newfunction.bean.VillageCommunityHeadBean;
import com.jalrevan.wellbeing.newfunction.bean.VillageCommunityMemberAllOfBean;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

public class VillageCommunityRepository extends BaseModel {
    private VillageGroupApi villageCommunityApi = RetrofitClient.getInstance()
        .getRetrofit().create(VillageGroupApi.class);

    public void getVillageCommunityHead(int villageCommunityId,Observer<VillageCommunityHeadBean> observer) {

        Map params = new HashMap<>();
        params.put("communityId", villageCommunityId+"");

        villageCommunityApi.queryHead(ApiUrls.selectCommunityLead, params).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public void getVillageCommunityGroups(int villageCommunityId, int userId,Observer<VillageCommunityGroupsBean> observer) {
        // Writes an info-level line to the Android log on each call, before any parameters are
        // built.
        Log.i("TagGepo","goload");
        Map params = new HashMap<>();
        params.put("communityId", villageCommunityId+"");
        params.put("userId", userId+"");

        // For (2, 40) the map holds communityId="2" and userId="40", posted to
        // ApiUrls.selectUserAddAllCommunityGroup.
        villageCommunityApi.queryGroups(ApiUrls.selectUserAddAllCommunityGroup, params).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);

    }

    public void getVillageCommunityMembers(int villageCommunityId,Observer<VillageCommunityMemberAllOfBean> observer) {
        Map params = new HashMap<>();
        params.put("communityId", villageCommunityId+"");

        // Only communityId is sent, and the reply is parsed as VillageCommunityMemberAllOfBean.
        villageCommunityApi.queryMemberAllOf(ApiUrls.selectAllCommunityUserByCommunityId, params).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }
}
