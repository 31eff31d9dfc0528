/*
 * Reads a house's members and sends household bind and removal requests through the api-package
 * HouseholdApi Retrofit service. That interface is named in full because it shares this class's
 * simple name. The two write methods treat 0 and the empty string as not set and drop those keys
 * from the map; every other argument is always sent. Each call runs on the IO scheduler, and its
 * result reaches the observer on the Android main thread.
 */
package com.jalrevan.wellbeing.newfunction.request;

import com.jalrevan.wellbeing.newfunction.base.core.BaseModel;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.HouseHoldBean;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

public class HouseholdApi extends BaseModel {
    private com.jalrevan.wellbeing.newfunction.api.HouseholdApi householdService = RetrofitClient.getInstance().getRetrofit().create(com.jalrevan.wellbeing.newfunction.api.HouseholdApi.class);

    public void getHouseDetail(int houseId, io.reactivex.Observer<HouseHoldBean> observer) {
        Map<String, String> parameter = new HashMap<>();
        // houseId is always sent here, with no zero check, unlike in the write methods below.
        parameter.put("houseId", "" + houseId);
        householdService.getHouseHold(ApiUrls.selectAllHouseMemberByHouseId, parameter)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * groupNum and houseId are only sent when non-zero, groupTowerNum only when non-empty.
     */
    public void addHouseholdMember(int communityId, int groupNum, int type, int userId, String groupTowerNum, int houseId, int moveHouseUserId, io.reactivex.Observer<CommonBean> observer) {
        Map<String, String> parameter = new HashMap<>();
        parameter.put("communityId", String.valueOf(communityId));
        // Example: addHouseholdMember(5, 0, 1, 9, "", 3, 0, obs) sends communityId=5, type=1,
        // houseId=3, moveHouseUserId=0 and userId=9, with no groupNum or groupTowerNum.
        if (groupNum != 0)
            parameter.put("groupNum", String.valueOf(groupNum));
        parameter.put("type", String.valueOf(type));
        if (houseId != 0)
            parameter.put("houseId", String.valueOf(houseId));
        // moveHouseUserId has no zero check, so 0 is sent as "0".
        parameter.put("moveHouseUserId", String.valueOf(moveHouseUserId));
        parameter.put("userId", String.valueOf(userId));
        // groupTowerNum must not be null, because equals is called on it.
        if (!groupTowerNum.equals(""))
            parameter.put("groupTowerNum", String.valueOf(groupTowerNum));
        householdService.bindHousehold(ApiUrls.userOperationCommunity, parameter)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * houseId is only sent when non-zero, houseUserId only when non-empty.
     */
    public void updateHouseholdMember(int communityId, int userId, int houseId, int type, String houseUserId, io.reactivex.Observer<CommonBean> observer) {
        Map<String, String> parameter = new HashMap<>();
        parameter.put("communityId", String.valueOf(communityId));
        if (houseId != 0)
            parameter.put("houseId", String.valueOf(houseId));
        parameter.put("userId", String.valueOf(userId));
        parameter.put("type", String.valueOf(type));
        // houseUserId must not be null for the same reason; it is passed through as a string, not
        // parsed.
        if (!houseUserId.equals(""))
            parameter.put("houseUserId", houseUserId);
        // Example: updateHouseholdMember(5, 9, 0, 2, "", obs) sends only communityId=5, userId=9
        // and type=2.
        householdService.removeHousehold(ApiUrls.adminDissolveHouse, parameter)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


}
