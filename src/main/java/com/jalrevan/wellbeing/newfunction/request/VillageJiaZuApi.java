/*
 * Fetches the family list of a village through a Retrofit service, sending the village id as
 * given. The VillageJiaZuListBean is delivered to the observer on the Android main thread after
 * the request runs on the io scheduler.
 */
package com.jalrevan.wellbeing.newfunction.request;

import com.jalrevan.wellbeing.newfunction.api.VillageJiaZuListApi;
import com.jalrevan.wellbeing.newfunction.base.core.BaseModel;
import com.jalrevan.wellbeing.newfunction.bean.VillageJiaZuListBean;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;

public class VillageJiaZuApi extends BaseModel {

    private VillageJiaZuListApi jiaZuService;

    public VillageJiaZuApi() {
        this.jiaZuService = RetrofitClient.getInstance().getRetrofit().create(VillageJiaZuListApi.class);
    }

    /**
     * 获取小区家族列表
     *
     * @param villageId 小区ID
     * @param observer  观察者
     */
    public void getJiaZuList(String villageId, Observer<VillageJiaZuListBean> observer) {
        Map<String, String> map = new HashMap<>();
        // villageId is already a String and is stored without conversion, unlike the int ids in
        // the sibling classes.
        map.put("villageId", villageId);
        // The path is written inline instead of coming from ApiUrls.
        jiaZuService.queryJiaZuList("fulu/findVillageJiaZuList", map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
