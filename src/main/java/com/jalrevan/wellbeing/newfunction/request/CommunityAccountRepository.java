/*
 * Sends two community account requests through a PartnerAccountApi proxy built from the shared
 * RetrofitClient instance. Each method puts its ids into a map as decimal strings, starts the
 * request on the RxJava io scheduler and hands the result to the caller's Observer on the Android
 * main thread, so the Observer may update views directly.
 */
package com.jalrevan.wellbeing.newfunction.request;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.jalrevan.wellbeing.newfunction.api.PartnerAccountApi;
import com.jalrevan.wellbeing.newfunction.base.core.BaseModel;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.PartnerAccountInfoBean;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

public class CommunityAccountRepository extends BaseModel {
    /**
     * Created when the repository is constructed, from the Retrofit object that RetrofitClient
     * holds, and reused by both methods.
     */
    private PartnerAccountApi communityUserApi = RetrofitClient.getInstance()
        .getRetrofit().create(PartnerAccountApi.class);
    /**
     * The ids go out as decimal strings with the fixed type "4". Only that type value separates
     * this request from CommunityAdminRepository.getRedPoint on the same URL.
     */
    public void getRedPoint(int userId, int communityId,Observer<CommonBean> observer) {

        Map params = new HashMap<>();
        params.put("userId", userId+"");
        params.put("type", "4");
        params.put("communityId", communityId+"");

        communityUserApi.getRedPoint(ApiUrls.redPoint, params).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * Unlike getRedPoint, no ApiUrls constant is passed here; only communityId goes into the map
     * handed to getPartnerAccountDetail.
     */
    public void getPartnerAccountInfo(int communityId, Observer<PartnerAccountInfoBean> observer) {

        final Map<String, String> fields = new HashMap<>();
        fields.put("communityId", String.valueOf(communityId));

        communityUserApi.getPartnerAccountDetail(fields)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer);

    }
}
