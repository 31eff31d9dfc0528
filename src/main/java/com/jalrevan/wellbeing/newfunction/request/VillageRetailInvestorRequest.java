/*
 * Supports community screens that list scattered users, move a user into a house, and assign
 * users, all through one Retrofit service. The two map-based methods drop keys whose values are 0
 * or an empty string before sending. updateRetailInvestors skips the map and passes its id array
 * straight to the service. The three methods share only the service field.
 */
package com.jalrevan.wellbeing.newfunction.request;

import com.jalrevan.wellbeing.newfunction.api.RetailInvestorsApi;
import com.jalrevan.wellbeing.newfunction.base.core.BaseModel;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.VillageRetailInvestorsMemberBean;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observer;

import static io.reactivex.android.schedulers.AndroidSchedulers.mainThread;
import static io.reactivex.schedulers.Schedulers.io;

/**
 * Request helpers for scattered-user lists and house moves. Each call subscribes on the io
 * scheduler and delivers results to the observer on the main thread.
 */
public class VillageRetailInvestorRequest extends BaseModel {
    private RetailInvestorsApi retailInvestorApi = RetrofitClient.getInstance().getRetrofit().create(RetailInvestorsApi.class);
    public void getRetailInvestorMembers(String towernum, int communityid , int groupNum, int type, Observer<VillageRetailInvestorsMemberBean> observer){
        Map<String,String> val = new HashMap<>();
        // A groupNum of 0 leaves it out of the request entirely.
        if (groupNum!=0){
            val.put("groupNum", String.valueOf(groupNum));
        }
        // towernum must be non-null, because equals is called on it; an empty string drops
        // towerNum.
        if(!towernum.equals("")){
            val.put("towerNum", String.valueOf(towernum));
        }
        // type and communityId are always sent, so groupNum 0 with tower "" sends only these two
        // keys.
        val.put("type", String.valueOf(type));
        val.put("communityId", String.valueOf(communityid));

        // Uses the same endpoint constant as getHouseholdsByTower in HouseholdRequest, but that
        // method always sends towerNum and groupNum.
        retailInvestorApi.queryRetailInvestors(ApiUrls.selectScatteredUserByGroupId, val)
                .subscribeOn(io())
                .observeOn(mainThread())
                .subscribe(observer);
    }

    /**
     * A zero groupNum or houseID, or an empty groupTowerNum, drops that key. adminid is sent as
     * userId.
     */
    public void moveHouseUser(int communityId, int groupNum ,int type, int adminid , String groupTowerNum , int houseID, int moveHouseUserID, Observer<CommonBean> observer){
        Map<String,String> val = new HashMap<>();

        val.put("communityId", String.valueOf(communityId));
        if(groupNum!=0){
            val.put("groupNum", String.valueOf(groupNum));
        }

        val.put("type", String.valueOf(type));
        if(houseID!=0){
            val.put("houseId", String.valueOf(houseID));
        }
        val.put("moveHouseUserId", String.valueOf(moveHouseUserID));
        val.put("userId", String.valueOf(adminid));

        // groupTowerNum must be non-null, since equals is called on it.
        if (!groupTowerNum.equals("")){
            val.put("groupTowerNum", String.valueOf(groupTowerNum));
        }

        // Uses the same endpoint and keys as HouseholdRequest.moveHouseUser; only the service
        // method differs.
        retailInvestorApi.saveRetailInvestor(ApiUrls.userOperationCommunity, val)
                .subscribeOn(io())
                .observeOn(mainThread())
                .subscribe(observer);
    }

    /**
     * identity is passed to the service as an array, so how it is encoded depends on the service
     * method's declaration; nothing here checks it for null or empty.
     */
    public void updateRetailInvestors(int userID,int communityID,int identity[],Observer<CommonBean> observer){
        retailInvestorApi.assignRetailInvestors(ApiUrls.adminCreatHouse , userID, communityID , identity)
                .subscribeOn(io())
                .observeOn(mainThread())
                .subscribe(observer);
    }
}
