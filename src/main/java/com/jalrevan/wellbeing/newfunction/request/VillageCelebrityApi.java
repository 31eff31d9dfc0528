/*
 * Loads one page of the hall of fame for a community through a Retrofit service. It sends
 * communityId and page as decimal text and delivers a VillageCommunityCelebritiesBean to the
 * observer on the Android main thread after the request runs on the io scheduler.
 */
package com.jalrevan.wellbeing.newfunction.request;

import com.jalrevan.wellbeing.newfunction.api.VillageCelebritiesApi;
import com.jalrevan.wellbeing.newfunction.base.core.BaseModel;
import com.jalrevan.wellbeing.newfunction.bean.VillageCommunityCelebritiesBean;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;

public class VillageCelebrityApi extends BaseModel {

    private VillageCelebritiesApi celebrityService;

    public VillageCelebrityApi() {
        this.celebrityService = RetrofitClient.getInstance().getRetrofit().create(VillageCelebritiesApi.class);
    }

    /**
     * 获取名人堂列表
     *
     * @param communityId 小区ID
     * @param page        页码
     * @param observer    观察者
     */
    public void getCelebrities(int communityId, int page, Observer<VillageCommunityCelebritiesBean> observer) {
        // A new map is built per call, so page 2 for community 7 sends "7" and "2". The caller
        // keeps track of which page comes next.
        Map<String, String> map = new HashMap<>();
        map.put("communityId", communityId + "");
        map.put("page", page + "");
        celebrityService.queryCelebrities(ApiUrls.selectAllCelebrityByCommunityId, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
