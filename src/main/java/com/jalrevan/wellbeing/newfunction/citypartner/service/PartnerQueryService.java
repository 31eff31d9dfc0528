/*
 * Fetches a city partner's invitation records one page at a time, and the partner's account
 * details. Each call runs as an RxJava request on the io scheduler and reports to the given
 * Observer on the Android main thread.
 */
package com.jalrevan.wellbeing.newfunction.citypartner.service;

import io.reactivex.Observer;

import com.jalrevan.wellbeing.newfunction.api.CityPartnerApi;
import com.jalrevan.wellbeing.newfunction.bean.CityPartnerAccountInfoBean;
import com.jalrevan.wellbeing.newfunction.bean.InvitationPartnerBean;
import com.jalrevan.wellbeing.newfunction.base.core.BaseModel;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

public class PartnerQueryService extends BaseModel {
    private final CityPartnerApi partnerApi = RetrofitClient.getInstance()
            .getRetrofit()
            .create(CityPartnerApi.class);

    public void getInvitationRecords(int partnerUserId, int page, Observer<InvitationPartnerBean> observer) {
        Map<String, String> map = new HashMap<>();
        map.put("partnerUserId", String.valueOf(partnerUserId));
        // The page number is passed through unchecked, so the caller has to track which page to
        // ask for next.
        map.put("page", String.valueOf(page));
        partnerApi.queryInvitationRecord(map)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Takes activityId before userId, while PartnerWithdrawService.getWithdrawSettings takes
     * userId first, so callers must watch the argument order.
     */
    public void getAccountInfo(int activityId, int userId, Observer<CityPartnerAccountInfoBean> observer) {
        Map<String, String> map = new HashMap<>();
        map.put("activityId", String.valueOf(activityId));
        map.put("userId", String.valueOf(userId));

        partnerApi.getCityPartnerDetails(map)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

}
