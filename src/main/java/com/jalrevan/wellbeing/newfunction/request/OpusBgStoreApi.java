/*
 * Covers the community background store: listing background categories, listing the backgrounds of
 * a category for a user, buying one, and binding a bought background to a community. Every method
 * writes its int ids as decimal text into a new string map and passes it with an ApiUrls community
 * path to a Retrofit OpusBackgroundManageApi service made in the constructor. It then subscribes
 * the observer, with work on the io scheduler and delivery on the Android main thread. Purchase
 * and binding are separate requests, so a caller binds only after the purchase observer reports.
 */
package com.jalrevan.wellbeing.newfunction.request;

import com.jalrevan.wellbeing.newfunction.api.OpusBackgroundManageApi;
import com.jalrevan.wellbeing.newfunction.base.core.BaseModel;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.OpusBgBean;
import com.jalrevan.wellbeing.newfunction.bean.OpusBgTypeBean;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;

public class OpusBgStoreApi extends BaseModel {

    /**
     * Created once per instance in the constructor and shared by all four methods.
     */
    private OpusBackgroundManageApi opusBgStoreService;

    public OpusBgStoreApi() {
        this.opusBgStoreService = RetrofitClient.getInstance().getRetrofit().create(OpusBackgroundManageApi.class);
    }

    /**
     * 购买背景
     *
     * @param groundId 背景ID
     * @param userId   用户ID
     * @param observer 观察者
     */
    public void buyOpusBg(int groundId, int userId, Observer<CommonBean> observer) {
        // The key set matches OpusBgApi.selectBackground, and only the endpoint differs.
        Map<String, String> map = new HashMap<>();
        map.put("groundId", groundId + "");
        map.put("userId", userId + "");
        // Buying is posted to ApiUrls.buyCommunityBackGround.
        opusBgStoreService.buyCommunityBg(ApiUrls.buyCommunityBackGround, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 获取商店里的制作体背景列表
     *
     * @param typeId   类型ID
     * @param userId   用户ID
     * @param observer 观察者
     */
    public void getStoreOpusBgs(int typeId, int userId, Observer<OpusBgBean> observer) {
        // This builds the same typeId and userId map as OpusBgApi.getOpusBgsByType, but it queries
        // the community list path and yields an OpusBgBean.
        Map<String, String> map = new HashMap<>();
        map.put("typeId", typeId + "");
        map.put("userId", userId + "");
        opusBgStoreService.queryOpusBgList(ApiUrls.selectAllCommunityBackGroundByUserIdAndTypeId, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 获取商店里制作体背景的类别
     *
     * @param observer 观察者
     */
    public void getStoreOpusBgTypes(Observer<OpusBgTypeBean> observer) {
        // No parameters are needed for the category list, so an empty map is sent.
        HashMap<String, String> map = new HashMap<>();
        opusBgStoreService.queryOpusBgTypeList(ApiUrls.selectAllCommunityBackGroundType, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 将制作体背景与社区绑定
     *
     * @param groundId    背景ID
     * @param userId      用户ID
     * @param communityId 社区ID
     * @param observer    观察者
     */
    public void bindOpusBgToCommunity(int groundId, int userId, int communityId, Observer<CommonBean> observer) {
        // For example groundId 9, userId 42 and communityId 7 are sent as "9", "42" and "7".
        Map<String, String> map = new HashMap<>();
        map.put("groundId", groundId + "");
        map.put("userId", userId + "");
        map.put("communityId", communityId + "");
        // Binding is posted to ApiUrls.setCommunityBackGroup. groundId, userId and communityId
        // are always sent.
        opusBgStoreService.setCommunityBg(ApiUrls.setCommunityBackGroup, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
