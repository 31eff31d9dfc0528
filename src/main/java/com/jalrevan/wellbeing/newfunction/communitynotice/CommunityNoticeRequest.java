/*
 * Model for the notice list that builds form fields and posts them through a Retrofit service
 * created once from the shared client. Each request runs on the io scheduler, and its reply
 * reaches the caller's observer on the Android main thread.
 */
package com.jalrevan.wellbeing.newfunction.communitynotice;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.jalrevan.wellbeing.newfunction.base.core.BaseModel;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.CommunityNoticeBean;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

public class CommunityNoticeRequest extends BaseModel {

    private CommunityNoticeListService service;

    public CommunityNoticeRequest() {
        service = RetrofitClient.getInstance().getRetrofit().create(CommunityNoticeListService.class);
    }

    public void getNoticeList(int communityId, int userId, int page, Observer<CommunityNoticeBean> subscriber) {
        Map<String, String> params = new HashMap<>();
        // All three fields go out as decimal strings, so page 2 of community 7 sends communityId
        // "7" and page "2" along with the userId.
        params.put("communityId", "" + communityId);
        params.put("userId", "" + userId);
        params.put("page", "" + page);
        service.getNoticeList(ApiUrls.getCommunityNotificationList, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void markNoticeRead(int communityNotificationId, Observer<CommonBean> subscriber) {
        Map<String, String> params = new HashMap<>();
        // The read mark carries only the notice id, not the user.
        params.put("communityNotificationId", "" + communityNotificationId);
        service.markNoticeRead(ApiUrls.addLookNum, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
