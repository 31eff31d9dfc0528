/*
 * Reads and saves development-history text for a community and for a jiazu record, and uploads
 * community video, through a DevelopHistoryApi proxy from the shared RetrofitClient. The community
 * and jiazu methods mirror each other: a query sends one id, and an update sends that id, the text
 * under communityDevelop or jiazuDevelop, and a record id. Every call runs on the io scheduler and
 * reports to the caller's Observer on the Android main thread.
 */
package com.jalrevan.wellbeing.newfunction.request;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.jalrevan.wellbeing.newfunction.api.DevelopHistoryApi;
import com.jalrevan.wellbeing.newfunction.base.core.BaseModel;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.FamilyDevelopHistoryBean;
import com.jalrevan.wellbeing.newfunction.bean.VillageCommunityDevelopHistoryBean;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

public class DevelopHistoryRepository extends BaseModel {
    private DevelopHistoryApi developHistoryApi = RetrofitClient.getInstance()
        .getRetrofit().create(DevelopHistoryApi.class);
    public void getVillageCommunityDevelopHistory(int communityId, Observer<VillageCommunityDevelopHistoryBean> observer) {

        Map params = new HashMap<>();
        params.put("communityId", communityId+"");

        developHistoryApi.queryDevelopHistory(ApiUrls.selectCommunityDevelopHistory, params).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * Content is put unchanged, so null text goes into the map as null, and id is sent as a
     * decimal string even when it is 0. For example, (4, "text", 11) sends communityId="4",
     * communityDevelop="text" and id="11".
     */
    public void updateCommunityDevelop(int communityId, String Content, int id,Observer<CommonBean> observer) {

        Map params = new HashMap<>();
        params.put("communityId", communityId+"");
        params.put("communityDevelop", Content);
        params.put("id", id+"");

        developHistoryApi.saveDevelopHistory(ApiUrls.updateCommunityDevelopHistory, params).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * Sends only jiazuId to ApiUrls.selectJiazuDevelopHistory, and the reply is parsed as
     * FamilyDevelopHistoryBean.
     */
    public void getFamilyDevelopHistory(int jiazuId, Observer<FamilyDevelopHistoryBean> observer) {
        Map params = new HashMap<>();
        params.put("jiazuId", jiazuId+"");

        developHistoryApi.queryFamilyDevelopHistory(ApiUrls.selectJiazuDevelopHistory, params).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }
    /**
     * Has the same shape as updateCommunityDevelop, with jiazuId and jiazuDevelop as the keys.
     */
    public void updateFamilyDevelop(int jiazuId, String Content, int id,Observer<CommonBean> observer) {

        Map params = new HashMap<>();
        params.put("jiazuId", jiazuId+"");
        params.put("jiazuDevelop", Content);
        params.put("id", id+"");

        developHistoryApi.saveFamilyDevelopHistory(ApiUrls.updateJiazuDevelopHistory, params).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * Because size is a long, values above the int range survive, e.g. 3000000000 is sent as
     * "3000000000".
     */
    public void uploadVideo(String videoAddress, int communityId, int type, long size, int userId, Observer<CommonBean> observer) {

        Map params = new HashMap<>();
        params.put("videoAddress", videoAddress);
        params.put("communityId", communityId+"");
        params.put("type", type+"");
        params.put("size", size+"");
        params.put("userId", userId+"");

        // Posts to ApiUrls.addCommunityVideo, the endpoint CommunityVideoRepository.uploadVideo
        // also uses, but this version sends no text field.
        developHistoryApi.uploadMediaFile(ApiUrls.addCommunityVideo, params).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }
}
