/*
 * Fetches the family numbers for a user within a family through a Retrofit service. It sends both
 * ids as decimal text and delivers a ShareFamilyBean to the observer on the Android main thread
 * after the request runs on the io scheduler.
 */
package com.jalrevan.wellbeing.newfunction.request;

import com.jalrevan.wellbeing.newfunction.base.core.BaseModel;
import com.jalrevan.wellbeing.newfunction.bean.ShareFamilyBean;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;

public class ShareFamilyApi  extends BaseModel {
    
    /**
     * Fully qualified because the api-package interface has the same simple name as this class; it
     * is final and set once in the constructor.
     */
    private final com.jalrevan.wellbeing.newfunction.api.ShareFamilyApi familyService;

    public ShareFamilyApi() {
        this.familyService = RetrofitClient.getInstance().getRetrofit().create(com.jalrevan.wellbeing.newfunction.api.ShareFamilyApi.class);
    }

    /**
     * 获取家庭number列表
     *
     * @param userId   用户ID
     * @param jiaZuId  家族ID
     * @param observer 观察者
     */
    public void getShareFamily(int userId, int jiaZuId, Observer<ShareFamilyBean> observer) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", String.valueOf(userId));
        map.put("jiaZuId", String.valueOf(jiaZuId));
        // The path is an inline literal rather than an ApiUrls constant, so changing the endpoint
        // means editing this line.
        familyService.queryShareFamily("fulu/getFamilyNumberNew", map).subscribeOn(Schedulers
                .io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }
}
