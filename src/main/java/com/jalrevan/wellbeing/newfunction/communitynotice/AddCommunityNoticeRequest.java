/*
 * Model that turns add-notice arguments into form fields and posts them through a Retrofit service
 * built from the shared client. Each call converts its numbers to decimal strings and runs the
 * request on the io scheduler. The reply reaches the given observer on the Android main thread, so
 * callbacks may touch views directly.
 */
package com.jalrevan.wellbeing.newfunction.communitynotice;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.jalrevan.wellbeing.newfunction.base.core.BaseModel;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

public class AddCommunityNoticeRequest extends BaseModel {

    private AddCommunityNoticeService service;

    public AddCommunityNoticeRequest() {
        service = RetrofitClient.getInstance().getRetrofit().create(AddCommunityNoticeService.class);
    }

    public void uploadMediaFile(String vedioAddress, int communityId,
                                int type, long size, int userId, Observer<CommonBean> subscriber) {
        Map<String, String> params = new HashMap<>();
        // The server field key is videoAddress. Numbers are sent as decimal strings, so
        // communityId 12 goes out as "12" and a size of 2048 as "2048".
        params.put("videoAddress", vedioAddress);
        params.put("communityId", "" + communityId);
        params.put("type", "" + type);
        params.put("size", "" + size);
        params.put("userId", "" + userId);
        // Subscribing starts the request at once. Without observeOn, the observer would be called
        // on an io thread rather than the main thread.
        service.uploadMediaFile(ApiUrls.addCommunityVideo, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void addNotice(int adminUserId, String img, int communityId, String text, int level, Observer<CommonBean> subscriber) {
        Map<String, String> params = new HashMap<>();
        params.put("text", text);
        params.put("communityId", "" + communityId);
        params.put("level", "" + level);
        params.put("adminUserId", "" + adminUserId);
        params.put("img", img);
        // The notice is posted to the creatCommunityNotification address with five fields; level
        // is sent as its number string, for example "2".
        service.addNotice(ApiUrls.creatCommunityNotification, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
