/*
 * Sends the community video requests (paged listing, view counting, space info, upload and delete)
 * through a VillageVideoApi proxy from the shared RetrofitClient. Each method builds a fresh map
 * of string fields, names its endpoint with an ApiUrls constant, subscribes on the io scheduler
 * and observes on the Android main thread, so the caller's Observer runs on the UI thread. The
 * methods hold no state between calls, so the caller has to keep any page number or video id
 * itself.
 */
package com.jalrevan.wellbeing.newfunction.request;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.jalrevan.wellbeing.newfunction.api.VillageVideoApi;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.CommunitySpaceintBean;
import com.jalrevan.wellbeing.newfunction.bean.VillageCommunityVideosBean;
import com.jalrevan.wellbeing.newfunction.base.core.BaseModel;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

public class CommunityVideoRepository extends BaseModel {
    private VillageVideoApi communityVideoApi = RetrofitClient.getInstance()
        .getRetrofit().create(VillageVideoApi.class);

    /**
     * villageCommunityId goes out under the key communityId, and page is passed on without a
     * bounds check. For example, (8, 2) sends communityId="8" and page="2".
     */
    public void getCommunityVideos(int villageCommunityId, int page, Observer<VillageCommunityVideosBean> observer) {

        Map params = new HashMap<>();
        params.put("communityId", villageCommunityId+"");
        params.put("page", page+"");

        communityVideoApi.queryVideos(ApiUrls.selectCommunityVideo, params).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * Only communityVideoId is sent. Nothing here stops repeated calls, so each call is sent as a
     * separate request.
     */
    public void addVideoLookCount(int communityVideoId, Observer<CommonBean> observer) {
        Map params = new HashMap<>();
        params.put("communityVideoId", communityVideoId+"");

        communityVideoApi.addLookCount(ApiUrls.communitySumLookNum, params).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * Uses the same ApiUrls.selectCommunitySpaceint constant as
     * CommunityAdminRepository.getCommunitySpace, but the reply is parsed as
     * CommunitySpaceintBean.
     */
    public void getCommunitySpaceInfo(int villageCommunityId, Observer<CommunitySpaceintBean> observer) {

        Map params = new HashMap<>();
        params.put("communityId", villageCommunityId+"");

        communityVideoApi.queryCommunitySpaceInfo(ApiUrls.selectCommunitySpaceint, params).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * The fields match DevelopHistoryRepository.uploadVideo plus text. content is put unchanged,
     * so null stays null.
     */
    public void uploadVideo(String videoAddress, int communityId, int type, long size, int userId, String content, Observer<CommonBean> observer) {

        Map params = new HashMap<>();
        params.put("videoAddress", videoAddress);
        params.put("communityId", communityId+"");
        params.put("type", type+"");
        params.put("size", size+"");
        params.put("userId", userId+"");
        params.put("text", content);

        communityVideoApi.uploadMediaFile(ApiUrls.addCommunityVideo, params).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * Deletion is keyed only by communityVideoId; no user id is sent from here.
     */
    public void deleteVideo(int communityVideoId, Observer<CommonBean> observer) {

        Map params = new HashMap<>();
        params.put("communityVideoId",communityVideoId+"");

        communityVideoApi.deleteVideo(ApiUrls.delCommunityVideo, params).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }
}
