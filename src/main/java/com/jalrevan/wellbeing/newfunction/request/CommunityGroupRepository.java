/*
 * Wraps the community group and tower calls of a CommunityTowerApi proxy built from the shared
 * RetrofitClient. Every method turns its arguments into a field map, names the endpoint with an
 * ApiUrls constant, runs the request on the io scheduler and hands the result to the caller's
 * Observer on the Android main thread. Two methods send Integer-valued maps and leave their
 * encoding to the API interface, while the rest convert each value to a String first.
 * addGroupMember and setTowerNum leave optional fields out instead of sending placeholder values.
 */
package com.jalrevan.wellbeing.newfunction.request;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.jalrevan.wellbeing.newfunction.api.CommunityTowerApi;
import com.jalrevan.wellbeing.newfunction.base.core.BaseModel;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.CommunityStatisticMembersBean;
import com.jalrevan.wellbeing.newfunction.bean.VillageCommunityGroupOfTowerNumBean;
import com.jalrevan.wellbeing.newfunction.bean.VillageCommunityMemberBean;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

public class CommunityGroupRepository extends BaseModel {
    private CommunityTowerApi communityGroupApi = RetrofitClient
        .getInstance().getRetrofit().create(CommunityTowerApi.class);

    /**
     * Sends only communityId, as a decimal string, to ApiUrls.selectAllCommunityUser.
     */
    public void getGroupMembers(int communityId, Observer<VillageCommunityMemberBean> observer) {
        Map params = new HashMap<>();
        params.put("communityId", communityId+"");

        communityGroupApi.queryTowerMembers(ApiUrls.selectAllCommunityUser, params).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * Zero and "" mean "not given": groupNum, houseId and moveHouseUserId are left out when 0, and
     * groupTowerNum when empty. groupTowerNum must be non-null because equals is called on it. For
     * example, (5, 0, 2, 9, "", 0, 0) sends only communityId=5, type=2 and userId=9.
     */
    public void addGroupMember(int communityId, int groupNum, int type, int userId, String groupTowerNum, int houseId, int moveHouseUserId,Observer<CommonBean> observer) {
        final Map<String, String> fields = new HashMap<>();
        fields.put("communityId", String.valueOf(communityId));
        if (groupNum != 0) {
            fields.put("groupNum", String.valueOf(groupNum));
        }
        fields.put("type", String.valueOf(type));
        if (houseId != 0) {
            fields.put("houseId", String.valueOf(houseId));
        }
        if (moveHouseUserId != 0) {
            fields.put("moveHouseUserId", String.valueOf(moveHouseUserId));
        }
        fields.put("userId", String.valueOf(userId));
        if (!groupTowerNum.equals("")){
            fields.put("groupTowerNum", String.valueOf(groupTowerNum));
        }
        // Unlike the optional fields above, type and userId are always sent, even when they are
        // zero.
        communityGroupApi.updateTower(ApiUrls.userOperationCommunity, fields).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * The values stay Integer rather than String, so queryTowerNumGroups decides how communityId
     * and groupNum are encoded. groupNum is sent even when it is zero.
     */
    public void getGroupOfTowerNum(int communityId, int groupNum,Observer<VillageCommunityGroupOfTowerNumBean> observer) {
        final Map<String, Integer> fields = new HashMap<>();
        fields.put("communityId", communityId);
        fields.put("groupNum", groupNum);

        communityGroupApi.queryTowerNumGroups(ApiUrls.selectCommunityTowerNum, fields).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public void setTowerNum(int communityId, int groupNum, String towerNum, int userId,Observer<CommonBean> observer) {
        final Map<String, String> fields = new HashMap<>();
        fields.put("communityId", String.valueOf(communityId));
        fields.put("groupNum", String.valueOf(groupNum));
        // A null or empty towerNum is left out, while communityId, groupNum and userId are always
        // sent. For example, (7, 2, null, 4) sends communityId=7, groupNum=2 and userId=4.
        if (towerNum != null && ! towerNum.equals("")) {
            fields.put("towerNum", towerNum);
        }
        fields.put("userId", String.valueOf(userId));

        communityGroupApi.saveTowerGroup(ApiUrls.removeCommmunityMemberGroupNumOrTowerNum, fields).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public void getGroupStatisticMembers(int communityId,Observer<CommunityStatisticMembersBean> observer) {
        // This shares ApiUrls.countCommunityUserNum and the Integer map with
        // VillageCommunityManagerMembersRepository.getCommunityStatisticMembers.
        final Map<String, Integer> fields = new HashMap<>();
        fields.put("communityId", communityId);

        communityGroupApi.queryStatisticMembers(ApiUrls.countCommunityUserNum, fields).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }
}
