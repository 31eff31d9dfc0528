/*
 * Wraps five NoticeApi calls: two paged dynamic-list queries, a banner list, family notices and
 * public notices. Each method builds a new string map, names a fulu/ path, and subscribes the
 * caller's observer with IO-thread execution and main-thread delivery. The proxy is final and
 * created once in the constructor, so one instance can issue any number of these calls.
 */
package com.jalrevan.wellbeing.newfunction.request;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import com.jalrevan.wellbeing.newfunction.api.NoticeApi;
import com.jalrevan.wellbeing.newfunction.base.core.BaseModel;
import com.jalrevan.wellbeing.newfunction.bean.BannerBean;
import com.jalrevan.wellbeing.newfunction.bean.CurrentDynamicBean;
import com.jalrevan.wellbeing.newfunction.bean.NoticesBean;
import com.jalrevan.wellbeing.newfunction.bean.PublicNoticesBean;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

public class DynaRepository extends BaseModel {

    private final NoticeApi dynaApi;

    public DynaRepository() {
        dynaApi = RetrofitClient.getInstance().getRetrofit().create(NoticeApi.class);
    }

    /**
     * The map holds releaseType, the page as text and a fixed limit of "10", asking for ten items
     * per page; for currentPage 3 it is releaseType, page "3", limit "10".
     */
    public void getDynaList(String userId,String releaseType,int currentPage, Observer<CurrentDynamicBean> observer) {
        Map<String,String> params = new HashMap<>();
        params.put("releaseType",releaseType);
        params.put("page",currentPage + "");
        params.put("limit","10");
        dynaApi.getCurrentDynamics("fulu/getNewUserDynaList",params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Builds the same map and path as getDynaList; the difference is that it calls
     * getCurrentDynamicList instead of getCurrentDynamics on the API.
     */
    public void getDynaListSorted(String userId,String releaseType,int currentPage, Observer<CurrentDynamicBean> observer) {
        Map<String,String> params = new HashMap<>();
        params.put("releaseType",releaseType);
        params.put("page",currentPage + "");
        params.put("limit","10");
        dynaApi.getCurrentDynamicList("fulu/getNewUserDynaList",params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * The map passed here is empty, so the request carries nothing beyond the path.
     */
    public void getBannerList(Observer<BannerBean> observer){
        HashMap<String, String> params = new HashMap<>();
        dynaApi.getBanners("fulu/getShowPicList",params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Sends only jiazuId, the same request NoticeRepository.getFamilyNotices makes through
     * FamilyNoticeApi.
     */
    public void getDynaFamilyNotices(int page, int familyId, Observer<NoticesBean> observer){
        Map<String,String> params = new HashMap<>();
        params.put("jiazuId",familyId + "");
        dynaApi.getNotices("fulu/getJiaZuMsg",params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void getDynaPublicNotices(Observer<PublicNoticesBean> observer){
        // As with the banner list, an empty map is passed; NoticeRepository.getPublicNotices uses
        // the same path.
        HashMap<String, String> params = new HashMap<>();
        dynaApi.getPublicNotices("fulu/getNoticeInfoList",params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

}
