/*
 * Serves community lookups: finding communities by address page by page, listing hot cities,
 * reading the tower numbers of a group, and joining or moving within a community. Each method
 * builds a fresh map, hands it with an ApiUrls path to a Retrofit CommunityService made in the
 * constructor, and subscribes the caller's observer. The request runs on the io scheduler and the
 * result arrives on the Android main thread.
 */
package com.jalrevan.wellbeing.newfunction.request;

import com.jalrevan.wellbeing.newfunction.api.CommunityService;
import com.jalrevan.wellbeing.newfunction.base.core.BaseModel;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.FindCommunityBean;
import com.jalrevan.wellbeing.newfunction.bean.HotCityBean;
import com.jalrevan.wellbeing.newfunction.bean.VillageCommunityGroupOfTowerNumBean;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;

/**
 * <pre>
 *     desc   : 村务( 寻社区 )
 * </pre>
 */
public class SearchCommunityApi extends BaseModel {

    /**
     * Set only in the constructor; every method depends on it being non-null.
     */
    private CommunityService communityService;

    public SearchCommunityApi() {
        this.communityService = RetrofitClient.getInstance().getRetrofit().create(CommunityService.class);
    }

    /**
     * 寻找社区
     *
     * @param address  社区范围
     * @param page     下载的页数
     * @param observer 观察者
     */
    public void findCommunities(String address, int page, Observer<FindCommunityBean> observer) {

        // address goes in as given, and page is turned into decimal text, so page 3 becomes "3".
        Map<String, String> map = new HashMap<>();
        map.put("address", address);
        map.put("page", String.valueOf(page));

        communityService.findCommunity(ApiUrls.selectCommunityByAddress, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 获取热门城市列表
     *
     * @param observer 观察者
     */
    public void getHotCities(Observer<HotCityBean> observer) {
        // The hot city list takes no arguments, so the map is empty.
        HashMap<String, String> map = new HashMap<>();
        communityService.getHotCity(ApiUrls.getCommunityHotCity, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 获取小区分组塔号
     *
     * @param communityId 小区ID
     * @param groupNum    分组ID
     * @param observer    观察者
     */
    public void getGroupTowerNums(int communityId, int groupNum, Observer<VillageCommunityGroupOfTowerNumBean> observer) {
        // Unlike the other methods, this map holds Integer values rather than strings, so turning
        // them into request text is left to the service method.
        Map<String, Integer> map = new HashMap<>();
        map.put("communityId", communityId);
        map.put("groupNum", groupNum);
        communityService.getCommunityGroupByTowerNum(ApiUrls.selectCommunityTowerNum, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 保存小区
     *
     * @param communityId     小区ID
     * @param groupNum        分组
     * @param type            分类
     * @param userId          用户ID
     * @param groupTowerNum   塔号
     * @param houseId         宫舍ID
     * @param moveHouseUserId 移宫用户ID
     * @param observer        观察者
     */
    public void saveCommunityHouse(int communityId, int groupNum, int type, int userId, String groupTowerNum, int houseId,
                                   int moveHouseUserId, Observer<CommonBean> observer) {
        // Only communityId, type and userId are always sent, and the other keys are added only
        // when they carry a value. For example, communityId 12, groupNum 0, type 1, userId 7,
        // groupTowerNum "", houseId 0 and moveHouseUserId 0 send just {communityId "12", type "1",
        // userId "7"}.
        Map<String, String> map = new HashMap<>();
        map.put("communityId", String.valueOf(communityId));
        // A zero is treated as "no value", so a real group, house or mover id of 0 can never be
        // sent.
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
        // groupTowerNum is dereferenced here, so a null value throws NullPointerException before
        // any request is made. An empty string leaves the key out.
        if (!groupTowerNum.equals("")) {
            map.put("groupTowerNum", String.valueOf(groupTowerNum));
        }

        communityService.joinCommunity(ApiUrls.userOperationCommunity, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
