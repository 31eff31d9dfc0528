/*
 * Sends two create requests to a Retrofit media service. One registers an uploaded video by its
 * address, and the other adds a celebrity entry built from a parameter bean. Each method copies
 * its inputs into a string map, turning numbers into text by concatenation, and passes the map
 * with an endpoint constant. The stream runs on the io scheduler, and the CommonBean reply reaches
 * the observer on the main thread.
 */
package com.jalrevan.wellbeing.newfunction.request;

import com.jalrevan.wellbeing.newfunction.api.MediaUploadApi;
import com.jalrevan.wellbeing.newfunction.base.core.BaseModel;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.parambean.CreateCelebritiesBean;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observer;

import static io.reactivex.android.schedulers.AndroidSchedulers.mainThread;
import static io.reactivex.schedulers.Schedulers.io;

public class CelebrityRequest extends BaseModel {
    private MediaUploadApi celebrityApi = RetrofitClient.getInstance().getRetrofit().create(MediaUploadApi.class);

    public void uploadVideo(String videoAddress, int communityId, int type, long size, int userId, Observer<CommonBean> observer) {
        Map<String, String> val = new HashMap<>();
        val.put("videoAddress", videoAddress);
        val.put("communityId", communityId + "");
        val.put("type", type + "");
        // size is a long, so values beyond the int range are sent whole, e.g. 3000000000 becomes
        // "3000000000".
        val.put("size", size + "");
        val.put("userId", userId + "");

        celebrityApi.uploadMediaFile(ApiUrls.addCommunityVideo, val)
                .subscribeOn(io())
                .observeOn(mainThread())
                .subscribe(observer);
    }

    public void createCelebrity(CreateCelebritiesBean bean, Observer<CommonBean> observer) {
        Map<String, String> val = new HashMap<>();
        // The bean's fields are read directly, so a null bean throws a NullPointerException here,
        // before any request starts.
        val.put("name", bean.name);
        val.put("img", bean.img);
        val.put("communityId", bean.communityId + "");
        val.put("birth", bean.birth);
        val.put("die", bean.die);
        val.put("introductory", bean.introductory);
        // The two flags are sent as the text of whatever type the bean declares, so their format
        // follows that type.
        val.put("isdie", bean.isdie + "");
        val.put("isshow", bean.isshow + "");

        celebrityApi.submitMediaRecord(ApiUrls.addCommunityCelebrity, val)
                .subscribeOn(io())
                .observeOn(mainThread())
                .subscribe(observer);
    }
}
