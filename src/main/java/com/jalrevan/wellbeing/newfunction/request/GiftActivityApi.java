package com.jalrevan.wellbeing.newfunction.request;

import com.jalrevan.wellbeing.newfunction.api.ActivityGiftService;
import com.jalrevan.wellbeing.newfunction.base.core.BaseModel;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.GiftBean;
import com.jalrevan.wellbeing.newfunction.bean.GiftTypeBean;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;

/**
 * <pre>
 *     desc   : 家族版-礼物
 * </pre>
 */
public class GiftActivityApi extends BaseModel {

    private final ActivityGiftService activityGiftService;

    public GiftActivityApi() {
        this.activityGiftService = RetrofitClient.getInstance().getRetrofit().create(ActivityGiftService.class);
    }

    /**
     * 获取该家族礼物
     *
     * @param typeId   类型ID
     * @param observer 观察者
     */
    public void getActivityGifts(int typeId, Observer<GiftBean> observer) {
        Map<String, String> map = new HashMap<>();
        // The key here is the all lower-case "typeid", unlike "typeId" in GiftApi; the server
        // receives exactly this spelling.
        map.put("typeid", typeId + "");
        activityGiftService.queryGifts(ApiUrls.selectAllJiazuActivityGiftByTypeId, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 赠送礼物
     *
     * @param userId      用户ID
     * @param actId       活动ID
     * @param actUserId   赠送礼物用户ID
     * @param jiazuId     家族ID
     * @param giftId      礼物ID
     * @param observer    观察者
     */
    public void sendActivityGift(int giftId, int userId, String actId, int actUserId, String jiazuId, Observer<CommonBean> observer) {
        // giftId is the first parameter, ahead of userId, though the doc lists it last, so callers
        // must follow the signature order. actId and jiazuId are put as given.
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId + "");
        map.put("actId", actId);
        map.put("jiazuId", jiazuId);
        map.put("giftId", giftId + "");
        map.put("actUserId", actUserId + "");
        activityGiftService.saveGift(ApiUrls.sendGiftForJiaZuActivity, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 获取礼物类型
     *
     * @param observer 观察者
     */
    public void getActivityGiftTypes(Observer<GiftTypeBean> observer) {
        HashMap<String, String> map = new HashMap<>();
        // No parameters are needed, but the service call still takes a map, so an empty one is
        // passed.
        activityGiftService.queryGiftTypes(ApiUrls.selectAllJiazuActivityGiftType, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Joins the family activity described by gsonStr.
     *
     * @param gsonStr gsonStr
     * @param observer 观察者
     */
    public void joinActivity(String gsonStr, Observer<CommonBean> observer) {
        Map<String, String> map = new HashMap<>();
        map.put("gsonStr", gsonStr);
        // The JSON text goes under the single key "gsonStr" and is posted to
        // ApiUrls.joinJiazuActivityByUser.
        activityGiftService.joinActivity(ApiUrls.joinJiazuActivityByUser, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
