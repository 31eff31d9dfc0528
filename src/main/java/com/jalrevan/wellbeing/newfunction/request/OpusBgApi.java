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

import b.a.a.b.a_2;
import b.a.ai;
import b.a.m.b_2;

/**
 * Client for production backgrounds: list the types, list one type for a user, and select one.
 */
public class OpusBgApi extends BaseModel {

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
    public void selectBackground(int groundId, int userId, ai<CommonBean> observer) {
        Map<String, String> map = new HashMap<>();
        map.put("groundId", groundId + "");
        map.put("userId", userId + "");
        // Selecting a background is posted through saveOpusBg to ApiUrls.buyProductionBackGround.
        opusBgService.saveOpusBg(ApiUrls.buyProductionBackGround, map)
                .subscribeOn(b_2.aAS())
                .observeOn(a_2.awn())
                .subscribe(observer);
    }

    /**
     * 获取制作体背景列表
     *
     * @param typeId   类型ID
     * @param userId   用户ID
     * @param observer 观察者
     */
    public void getOpusBgsByType(int typeId, int userId, ai<OpusBgBean> observer) {
        Map<String, String> map = new HashMap<>();
        map.put("typeId", typeId + "");
        // Both typeId and userId are always sent as decimal text; for example, typeId 3 becomes
        // "3".
        map.put("userId", userId + "");
        opusBgService.queryOpusBgs(ApiUrls.selectAllProductionBackGroundByUseridAndTypeId, map)
                .subscribeOn(b_2.aAS())
                .observeOn(a_2.awn())
                .subscribe(observer);
    }

    /**
     * 获取制作体背景类别
     *
     * @param observer 观察者
     */
    public void getOpusBgTypes(ai<OpusBgTypeBean> observer) {
        // No parameters are needed, but the service call still takes a map, so an empty one is
        // passed.
        HashMap<String, String> map = new HashMap<>();
        opusBgService.queryOpusBgTypes(ApiUrls.selectAllProductionBackGroundType, map)
                .subscribeOn(b_2.aAS())
                .observeOn(a_2.awn())
                .subscribe(observer);
    }

}
