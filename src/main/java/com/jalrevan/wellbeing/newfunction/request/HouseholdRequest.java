/*
 * Wraps five household calls of one Retrofit service: two house lists by group, the community
 * member list, moving a user between houses, and revoking a user's community membership. Each
 * method builds a string map and passes it, with an endpoint constant, to the service. Some
 * methods drop a key when its value is 0 or an empty string. The returned stream runs on the io
 * scheduler, and its result or error reaches the caller's observer on the main thread.
 */
package com.jalrevan.wellbeing.newfunction.request;

import com.jalrevan.wellbeing.newfunction.api.HouseholdApi;
import com.jalrevan.wellbeing.newfunction.base.core.BaseModel;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.HouseHoldBean;
import com.jalrevan.wellbeing.newfunction.bean.VillageCommunityMemberBean;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observer;

import static io.reactivex.android.schedulers.AndroidSchedulers.mainThread;
import static io.reactivex.schedulers.Schedulers.io;

public class HouseholdRequest extends BaseModel {

    /**
     * Built when the object is created, so each instance holds its own service proxy from the
     * singleton client.
     */
    private HouseholdApi householdApi = RetrofitClient.getInstance().getRetrofit().create(HouseholdApi.class);

    /**
     * towernum must not be null, because equals is called on it.
     */
    public void getHouseholds(String towernum, int communityid, int groupNum, int type, Observer<HouseHoldBean> observer) {
        Map<String, String> val = new HashMap<>();
        // An empty tower number drops the key, so the request carries no tower value; e.g. "" with
        // community 7 sends only communityId, groupNum and type.
        if (!towernum.equals("")) {
            val.put("towerNum", towernum);
        }
        // groupNum is always sent here, even when it is 0, unlike in moveHouseUser.
        val.put("communityId", String.valueOf(communityid));
        val.put("groupNum", String.valueOf(groupNum));
        val.put("type", String.valueOf(type));

        householdApi.queryHouseHoldList(ApiUrls.selectHouseByGroupId, val)
                .subscribeOn(io())
                .observeOn(mainThread())
                .subscribe(observer);
    }

    /**
     * Unlike getHouseholds, this method puts towerNum even when it is empty and does not call
     * equals, so a null towernum goes into the map instead of throwing; the request also uses a
     * different endpoint constant.
     */
    public void getHouseholdsByTower(String towernum, int communityid, int groupNum, int type, Observer<HouseHoldBean> observer) {
        Map<String, String> val = new HashMap<>();

        val.put("towerNum", towernum);
        val.put("communityId", String.valueOf(communityid));
        val.put("groupNum", String.valueOf(groupNum));
        val.put("type", String.valueOf(type));

        householdApi.queryHouseHoldDetail(ApiUrls.selectScatteredUserByGroupId, val)
                .subscribeOn(io())
                .observeOn(mainThread())
                .subscribe(observer);
    }

    /**
     * Uses the same endpoint constant as getCommunityMembers in VillageCommunityMemberRequest, but
     * goes through this class's service.
     */
    public void getCommunityMemberList(int communityID, Observer<VillageCommunityMemberBean> observer) {
        Map<String, String> val = new HashMap<>();
        val.put("communityId", String.valueOf(communityID));

        householdApi.queryVillageMemberList(ApiUrls.selectAllCommunityUser, val)
                .subscribeOn(io())
                .observeOn(mainThread())
                .subscribe(observer);
    }

    /**
     * Same key rules as the moveHouseUser in VillageRetailInvestorRequest: a zero groupNum or
     * houseID, or an empty groupTowerNum, leaves that key out.
     */
    public void moveHouseUser(int communityId, int groupNum, int type, int adminid, String groupTowerNum, int houseID, int moveHouseUserID, Observer<CommonBean> observer) {
        Map<String, String> val = new HashMap<>();

        val.put("communityId", String.valueOf(communityId));
        // Example: groupNum 0, houseID 12 and groupTowerNum "" give a map holding communityId,
        // type, houseId, moveHouseUserId and userId only.
        if (groupNum != 0) {
            val.put("groupNum", String.valueOf(groupNum));
        }
        val.put("type", String.valueOf(type));
        if (houseID != 0) {
            val.put("houseId", String.valueOf(houseID));
        }
        val.put("moveHouseUserId", String.valueOf(moveHouseUserID));
        val.put("userId", String.valueOf(adminid));
        // groupTowerNum must be non-null, because equals is called on it.
        if (!groupTowerNum.equals("")) {
            val.put("groupTowerNum", String.valueOf(groupTowerNum));
        }

        householdApi.submitHouseHoldChange(ApiUrls.userOperationCommunity, val)
                .subscribeOn(io())
                .observeOn(mainThread())
                .subscribe(observer);
    }

    public void revokeCommunity(int communityId, int personId, Observer<CommonBean> observer) {
        Map<String, String> val = new HashMap<>();

        // personId is sent under the key userId; no other user key is sent.
        val.put("communityId", communityId + "");
        val.put("userId", personId + "");

        householdApi.submitHouseHoldRemoval(ApiUrls.revocationCommunity, val)
                .subscribeOn(io())
                .observeOn(mainThread())
                .subscribe(observer);
    }
}
