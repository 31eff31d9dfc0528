/*
 * Issues four community-admin requests through a CommunityAdminSpaceApi proxy built from the
 * shared RetrofitClient. Each method packs its int arguments into a map of decimal strings,
 * subscribes on the io scheduler and observes on the Android main thread, so the given Observer's
 * callbacks run there. The class keeps no state between calls apart from the API proxy field, and
 * it does not extend BaseModel.
 */
package com.jalrevan.wellbeing.newfunction.request;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.jalrevan.wellbeing.newfunction.api.CommunityAdminSpaceApi;
import com.jalrevan.wellbeing.newfunction.bean.AdminBeanBean;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.TatolAndRemindSpaceOfCommunityBean;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

public class CommunityAdminRepository {
    private CommunityAdminSpaceApi communityAdminApi = RetrofitClient
        .getInstance().getRetrofit().create(CommunityAdminSpaceApi.class);
    /**
     * Sends only communityId to ApiUrls.selectCommunitySpaceint.
     * CommunityVideoRepository.getCommunitySpaceInfo uses the same constant, but through a
     * different API interface and result type.
     */
    public void getCommunitySpace(int communityId, Observer<TatolAndRemindSpaceOfCommunityBean> observer) {

        Map params = new HashMap<>();
        params.put("communityId", communityId+"");

        communityAdminApi.queryCommunitySpace(ApiUrls.selectCommunitySpaceint, params).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * The type is fixed at "6", so callers cannot choose it. For userId 12 and communityId 3 the
     * map holds userId="12", communityId="3" and type="6".
     */
    public void addTimePointRecord(int userId, int communityId,Observer<CommonBean> observer) {
        Map params = new HashMap<>();
        params.put("userId", userId+"");
        params.put("communityId", communityId+"");
        params.put("type", "6");

        communityAdminApi.addTimePointRecord(ApiUrls.addUserCtimepointRecord, params).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);

    }

    /**
     * Posts to ApiUrls.redPoint like CommunityAccountRepository.getRedPoint. Only the type
     * value, "3" here and "4" there, tells the two requests apart.
     */
    public void getRedPoint(int userId, int communityId,Observer<CommonBean> observer) {
        Map params = new HashMap<>();
        params.put("userId", userId+"");
        params.put("type", "3");
        params.put("communityId", communityId+"");

        communityAdminApi.getRedPoint(ApiUrls.redPoint, params).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * No URL constant is passed here, so communityId is the only value that travels, in the map
     * given to getAllAdminUserIds.
     */
    public void getAdminList(int communityId,Observer<AdminBeanBean> observer) {
        Map params = new HashMap<>();
        params.put("communityId", communityId+"");

        communityAdminApi.getAllAdminUserIds( params).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }
}
