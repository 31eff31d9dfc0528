/*
 * Covers production backgrounds: listing background categories, listing backgrounds of one
 * category for a user, and choosing one. Each method fills a new string map with ids as decimal
 * text and gives it with an ApiUrls path to a Retrofit service built in the constructor. It
 * subscribes the caller's observer so the request runs on the io scheduler and results reach the
 * Android main thread. A typeId from the category list is what getOpusBgsByType expects.
 */
package com.jalrevan.wellbeing.newfunction.request;

import com.jalrevan.wellbeing.newfunction.api.OpusBackgroundApi;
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

public class OpusBgApi extends BaseModel {

    /**
     * Not final, though it is written only in the constructor.
     */
    private OpusBackgroundApi opusBgService;

    public OpusBgApi() {
        this.opusBgService = RetrofitClient.getInstance().getRetrofit().create(OpusBackgroundApi.class);
    }

    /**
     * 选择背景
     *
     * @param groundId 背景ID
     * @param userId   用户ID
     * @param observer 观察者
     */
    public void selectBackground(int groundId, int userId, Observer<CommonBean> observer) {
        // The keys "groundId" and "userId" are the same ones OpusBgStoreApi.buyOpusBg sends, but
        // this request goes to the production background path instead of the community one.
        Map<String, String> map = new HashMap<>();
        map.put("groundId", groundId + "");
        map.put("userId", userId + "");
        opusBgService.saveOpusBg(ApiUrls.buyProductionBackGround, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 获取制作体背景列表
     *
     * @param typeId   类型ID
     * @param userId   用户ID
     * @param observer 观察者
     */
    public void getOpusBgsByType(int typeId, int userId, Observer<OpusBgBean> observer) {
        // The category and the user are both sent, for example typeId 2 and userId 42 become "2"
        // and "42".
        Map<String, String> map = new HashMap<>();
        map.put("typeId", typeId + "");
        map.put("userId", userId + "");
        opusBgService.queryOpusBgs(ApiUrls.selectAllProductionBackGroundByUseridAndTypeId, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 获取制作体背景类别
     *
     * @param observer 观察者
     */
    public void getOpusBgTypes(Observer<OpusBgTypeBean> observer) {
        // The map is empty because the category list takes no parameters.
        HashMap<String, String> map = new HashMap<>();
        opusBgService.queryOpusBgTypes(ApiUrls.selectAllProductionBackGroundType, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

}
