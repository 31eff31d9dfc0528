/*
 * Wraps the community endpoints for creating and editing a community, recording an uploaded video,
 * checking whether a community exists and reading a community's space. Each method passes its
 * inputs to one VillageCommunityApi method with a path from ApiUrls. It subscribes on RxJava's io
 * scheduler and observes on the Android main thread, so the caller's observer runs on the UI
 * thread. Create and update take the whole payload as one prepared string, while the video record
 * is sent as a map of strings.
 */
package com.jalrevan.wellbeing.newfunction.request;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import com.jalrevan.wellbeing.newfunction.api.VillageCommunityApi;
import com.jalrevan.wellbeing.newfunction.base.core.BaseModel;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.CommunitySpaceintBean;
import com.jalrevan.wellbeing.newfunction.bean.CreateVillageCommunityBean;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

public class CreateVillageCommunityRepository extends BaseModel {
    /**
     * Created once in the constructor and shared by every method.
     */
    private VillageCommunityApi villageCommunityApi;

    public CreateVillageCommunityRepository() {
        villageCommunityApi = RetrofitClient.getInstance().getRetrofit().create(VillageCommunityApi.class);
    }

    /**
     * dataInfo is handed over as one string, not split into fields; its format is whatever the
     * caller built.
     */
    public void createVillageCommunity(String dataInfo, Observer<CreateVillageCommunityBean> observer) {
        // Create and update differ only in path and API method, and both answer with
        // CreateVillageCommunityBean.
        villageCommunityApi.createVillageCommunity(ApiUrls.creatCommunity,dataInfo)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public void updateVillageCommunity(String dataInfo, Observer<CreateVillageCommunityBean> observer) {
        villageCommunityApi.editVillageCommunity(ApiUrls.updateCommunity,dataInfo)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * Every number is sent as decimal text, so a videoSize of 1048576 becomes "1048576".
     */
    public void uploadVideoFile(String videoPath, int communityId, int type, long videoSize, int userId,
                                Observer<CommonBean> observer) {
        Map<String,String> params = new HashMap<>();
        // Only the path text goes into this map, not the file's bytes.
        params.put("videoAddress",videoPath);
        params.put("communityId",communityId + "");
        params.put("type",type + "");
        // videoSize is a long, so a size beyond the int range, such as 3000000000, still arrives
        // intact as "3000000000".
        params.put("size",videoSize + "");
        params.put("userId",userId + "");
        // All five keys are always present; no value is left out for being zero.
        villageCommunityApi.uploadMediaFile(ApiUrls.addCommunityVideo,params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public void getVillageCommunityInfo(String dataInfo, Observer<CommonBean> observer){
        // Posts dataInfo unchanged to the isExistCommunity endpoint through
        // updateCommunityAddress.
        villageCommunityApi.updateCommunityAddress(ApiUrls.isExistCommunity,dataInfo)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public void getCommunitySpace(int communityId, Observer<CommunitySpaceintBean> observer) {
        // communityId is passed directly as an int instead of through a map.
        villageCommunityApi.getCommunitySpace(ApiUrls.selectCommunitySpaceint,communityId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }



}
