/*
 * Wraps the gift calls for productions: listing gift types and the gifts of one type, listing
 * default red bags, paying money to a production and sending it a gift. Every method builds a new
 * string map, hands it with an ApiUrls path to a GiftService made by Retrofit in the constructor,
 * and subscribes the given observer. The request runs on the io scheduler and the bean or error
 * arrives on the Android main thread. Type ids from getGiftTypes are what callers pass to
 * getGiftsByType.
 */
package com.jalrevan.wellbeing.newfunction.request;

import com.jalrevan.wellbeing.newfunction.api.GiftService;
import com.jalrevan.wellbeing.newfunction.base.core.BaseModel;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.GiftBean;
import com.jalrevan.wellbeing.newfunction.bean.GiftTypeBean;
import com.jalrevan.wellbeing.newfunction.bean.RewardRedBagBean;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;

public class GiftApi extends BaseModel {

    /**
     * Assigned only in the constructor; each method reads it without a null check, so it must be
     * set before any call.
     */
    private GiftService giftService;

    public GiftApi() {
        this.giftService = RetrofitClient.getInstance().getRetrofit().create(GiftService.class);
    }

    /**
     * 根据礼物类型ID获取礼物列表
     *
     * @param typeId   礼物类型ID
     * @param observer 观察者
     */
    public void getGiftsByType(int typeId, Observer<GiftBean> observer) {
        // Integer ids go over as decimal text, for example typeId 3 becomes "3".
        Map<String, String> map = new HashMap<>();
        map.put("typeId", typeId + "");
        giftService.getGift(ApiUrls.selectAllProductionGiftByTypeId, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 获取制作体礼物类别
     *
     * @param observer 观察者
     */
    public void getGiftTypes(Observer<GiftTypeBean> observer) {
        // The two list calls that take no arguments still send a map, but an empty one, so the
        // service signature stays uniform with the others.
        HashMap<String, String> map = new HashMap<>();
        giftService.getGiftType(ApiUrls.selectAllProductionGiftType, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 获取制作体默认红包列表
     *
     * @param observer 观察者
     */
    public void getRewardRedBags(Observer<RewardRedBagBean> observer) {
        // The list comes back as a RewardRedBagBean, and its contents are not filtered here.
        HashMap<String, String> map = new HashMap<>();
        giftService.getRewardRedBag(ApiUrls.getProductionRedBagList, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 购买制作体
     *
     * @param productionId 制作体ID
     * @param userId       用户ID
     * @param money        金额
     * @param observer     观察者
     */
    public void purchaseProduction(String productionId, int userId, float money, Observer<CommonBean> observer) {
        // productionId is stored as given, without conversion, while userId and money become text.
        Map<String, String> map = new HashMap<>();
        map.put("productionId", productionId);
        map.put("userId", userId + "");
        // Float concatenation uses Java's float text, so 8.8f becomes "8.8" and 10f becomes
        // "10.0".
        map.put("money", money + "");
        giftService.sendRedBag(ApiUrls.sendRedBagForProduction, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 赠送制作体礼物
     *
     * @param productionId 制作体ID
     * @param userId       用户ID
     * @param giftId       礼物ID
     * @param observer     观察者
     */
    public void sendGift(String productionId, int userId, int giftId, Observer<CommonBean> observer) {
        // The map holds the production, the sender and the gift, and nothing else is added.
        Map<String, String> map = new HashMap<>();
        map.put("productionId", productionId);
        map.put("userId", userId + "");
        map.put("giftId", giftId + "");
        giftService.sendGift(ApiUrls.sendGiftForProduction, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
