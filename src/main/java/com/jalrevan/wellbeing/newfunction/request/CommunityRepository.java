/*
 * Wraps the community endpoints of CommunityApi: loading a user's communities, finding communities
 * inside a longitude/latitude box, listing the tower numbers of a group, and posting join or
 * house-change operations. Each method fills a fresh parameter map and passes it, with an ApiUrls
 * path, to the proxy created once in the constructor. The request runs on the io scheduler, and
 * the result reaches the given Observer on the main thread. Nothing is cached between calls, so
 * every call subscribes anew and issues its own request.
 */
package com.jalrevan.wellbeing.newfunction.request;

import com.jalrevan.wellbeing.newfunction.api.CommunityApi;
import com.jalrevan.wellbeing.newfunction.base.core.BaseModel;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.VillageCommunityBean;
import com.jalrevan.wellbeing.newfunction.bean.VillageCommunityGroupOfTowerNumBean;
import com.jalrevan.wellbeing.newfunction.bean.VillageCommunityOfLatLngBean;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CommunityRepository extends BaseModel {

    private CommunityApi communityApi;

    public CommunityRepository() {
        communityApi = RetrofitClient.getInstance().getRetrofit().create(CommunityApi.class);
    }

    public void loadCommunity(int userId, Observer<VillageCommunityBean> subscriber) {

        Map<String, String> map = new HashMap<>();
        map.put("userId", String.valueOf(userId));

        communityApi.getCommunity(ApiUrls.selectMyAllCommunity, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void loadCommunitiesByLatLng(double maxLongitude, double minLongitude, double maxLatitude, double minLatitude, Observer<VillageCommunityOfLatLngBean> subscriber) {

        // The four bounds stay Double values in the map, so this map type has to match what
        // getCommunityByLatLng declares.
        Map<String, Double> map = new HashMap<>();
        map.put("maxLongitude", maxLongitude);
        map.put("minLongitude", minLongitude);
        map.put("maxLatitude", maxLatitude);
        map.put("minLatitude", minLatitude);

        communityApi.getCommunityByLatLng(ApiUrls.selectNearCommunityByLongitudeAndLatitude, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void loadGroupTowers(int communityId, int groupNum, Observer<VillageCommunityGroupOfTowerNumBean> subscriber) {

        // groupNum is sent even when it is zero, unlike in submitHouseChange.
        Map<String, Integer> map = new HashMap<>();
        map.put("communityId", communityId);

        map.put("groupNum", groupNum);

        communityApi.getCommunityGroupByTowerNum(ApiUrls.selectCommunityTowerNum, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);

    }

    /**
     * communityId, type and userId are always sent, while groupNum, houseId and moveHouseUserId
     * are left out when zero, and groupTowerNum when empty. For example, groupNum 0, houseId 7,
     * moveHouseUserId 0 and groupTowerNum "" send only communityId, type, houseId and userId.
     * groupTowerNum must be non-null because equals is called on it.
     */
    public void submitHouseChange(int communityId, int groupNum, int type, int userId, String groupTowerNum, int houseId, int moveHouseUserId, Observer<CommonBean> subscriber) {
        Map<String, String> map = new HashMap<>();
        map.put("communityId", String.valueOf(communityId));

        if (groupNum != 0) {
            map.put("groupNum", String.valueOf(groupNum));
        }

        map.put("type", String.valueOf(type));

        if (houseId != 0) {
            map.put("houseId", String.valueOf(houseId));
        }

        if (moveHouseUserId != 0) {
            map.put("moveHouseUserId", String.valueOf(moveHouseUserId));
        }

        map.put("userId", String.valueOf(userId));

        if (!groupTowerNum.equals("")) {
            map.put("groupTowerNum", String.valueOf(groupTowerNum));
        }

        // joinCommunity is shared with loginCommunity and only the ApiUrls path differs, so both
        // results arrive as CommonBean.
        communityApi.joinCommunity(ApiUrls.userOperationCommunity, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Sends only communityId and userId as decimal strings, through the same proxy method as
     * submitHouseChange but to the addUserLoginCommunity path.
     */
    public void loginCommunity(int communityId,int userId,Observer<CommonBean> subscriber){
        Map<String, String> map = new HashMap<>();
        map.put("communityId", String.valueOf(communityId));
        map.put("userId", String.valueOf(userId));

        communityApi.joinCommunity(ApiUrls.addUserLoginCommunity, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

}
