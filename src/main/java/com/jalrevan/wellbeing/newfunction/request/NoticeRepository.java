/*
 * Loads family notices and public notices. The constructor builds a final FamilyNoticeApi proxy;
 * getFamilyNotices sends familyId as jiazuId to fulu/getJiaZuMsg, and getPublicNotices sends an
 * empty map to fulu/getNoticeInfoList. Results reach the observer on the Android main thread.
 */
package com.jalrevan.wellbeing.newfunction.request;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import com.jalrevan.wellbeing.newfunction.api.FamilyNoticeApi;
import com.jalrevan.wellbeing.newfunction.base.core.BaseModel;
import com.jalrevan.wellbeing.newfunction.bean.NoticesBean;
import com.jalrevan.wellbeing.newfunction.bean.PublicNoticesBean;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

/**
 * Uses FamilyNoticeApi; DynaRepository sends the same two paths through NoticeApi.
 */
public class NoticeRepository extends BaseModel {
    private final FamilyNoticeApi noticeApi;
    public NoticeRepository() {
        noticeApi = RetrofitClient.getInstance().getRetrofit().create(FamilyNoticeApi.class);
    }

    public void getFamilyNotices(int userId, int familyId, Observer<NoticesBean> observer){
        Map<String,String> request = new HashMap<>();
        // familyId is turned into text, so 3 is sent as "3".
        request.put("jiazuId",familyId + "");
        noticeApi.getNotices("fulu/getJiaZuMsg",request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void getPublicNotices(Observer<PublicNoticesBean> observer){
        // An empty HashMap is passed, so the path is all that identifies this request.
        HashMap<String, String> request = new HashMap<>();
        noticeApi.getPublicNotices("fulu/getNoticeInfoList",request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }



}
