package com.jalrevan.wellbeing.newfunction.request;

import com.jalrevan.wellbeing.newfunction.api.MediaUploadApi;
import com.jalrevan.wellbeing.newfunction.base.core.BaseModel;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.parambean.CreateCelebritiesBean;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

import b.a.ai;

import static b.a.a.b.a_2.awn;
import static b.a.m.b_2.aAS;

public class CelebrityRequest extends BaseModel {
    private MediaUploadApi celebrityApi = RetrofitClient.getInstance().getRetrofit().create(MediaUploadApi.class);

    /**
     * size is a long, so it turns into plain digits with no exponent: 5242880 becomes "5242880".
     */
    public void uploadVideo(String videoAddress, int communityId, int type, long size, int userId, ai<CommonBean> observer) {
        Map<String, String> val = new HashMap<>();
        // videoAddress is stored unchanged.
        val.put("videoAddress", videoAddress);
        val.put("communityId", communityId + "");
        val.put("type", type + "");
        val.put("size", size + "");
        val.put("userId", userId + "");

        celebrityApi.uploadMediaFile(ApiUrls.addCommunityVideo, val)
                .subscribeOn(aAS())
                .observeOn(awn())
                .subscribe(observer);
    }

    /**
     * bean must not be null. Its text fields are copied as they are, while communityId, isdie and
     * isshow are turned into text with + "".
     */
    public void createCelebrity(CreateCelebritiesBean bean, ai<CommonBean> observer) {
        Map<String, String> val = new HashMap<>();
        val.put("name", bean.name);
        val.put("img", bean.img);
        val.put("communityId", bean.communityId + "");
        val.put("birth", bean.birth);
        val.put("die", bean.die);
        val.put("introductory", bean.introductory);
        val.put("isdie", bean.isdie + "");
        val.put("isshow", bean.isshow + "");

        celebrityApi.submitMediaRecord(ApiUrls.addCommunityCelebrity, val)
                .subscribeOn(aAS())
                .observeOn(awn())
                .subscribe(observer);
    }
}
