/*
 * Gathers the home screen's server reads, plus one write, behind the DynamicSettingsApi Retrofit
 * service created per instance. These cover banners, notices, the activity flag, red-point state,
 * time-point recording and the dynamic type lists. Each method fills a string map, picks an
 * endpoint (either an ApiUrls constant or a literal path) and subscribes the caller's observer.
 * The work runs on the IO scheduler, and callbacks arrive on the Android main thread. No state is
 * shared between methods, so they may be called in any order.
 */
package com.jalrevan.wellbeing.newfunction.request;

import com.jalrevan.wellbeing.newfunction.api.DynamicSettingsApi;
import com.jalrevan.wellbeing.newfunction.base.core.BaseModel;
import com.jalrevan.wellbeing.newfunction.bean.BannerBean;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.DynaTypeBean;
import com.jalrevan.wellbeing.newfunction.bean.DynaTypeFirstAndSecondBean;
import com.jalrevan.wellbeing.newfunction.bean.NoticesBean;
import com.jalrevan.wellbeing.newfunction.bean.PublicNoticesBean;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

public class HomeContentApi extends BaseModel {
    private DynamicSettingsApi homeContentService = RetrofitClient.getInstance().getRetrofit().create(DynamicSettingsApi.class);

    public void getBannerList(io.reactivex.Observer<BannerBean> observer) {
        Map<String, String> parameter = new HashMap<>();
        // Banner, notice and public-notice requests use literal paths instead of ApiUrls
        // constants, so a route change must be edited in these strings.
        homeContentService.getBanners("fulu/getShowPicList", parameter)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void getJiaZuNotices(int userId, int jiazuId, io.reactivex.Observer<NoticesBean> observer) {
        Map<String, String> parameter = new HashMap<>();
        // jiazuId is converted with "" +, so 12 is sent as "12".
        parameter.put("jiazuId", "" + jiazuId);
        homeContentService.getNotices("fulu/getJiaZuMsg", parameter)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    public void getActivityIsExist(io.reactivex.Observer<CommonBean> observer) {
        Map<String, String> parameter = new HashMap<>();
        // Sent with an empty map; the answer is parsed as a CommonBean.
        homeContentService.getActivityIsExist(ApiUrls.getActivityIsExist, parameter)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void addUserCtimepointRecord(int userId, io.reactivex.Observer<CommonBean> observer) {
        Map<String, String> parameter = new HashMap<>();
        parameter.put("userId", "" + userId);
        // type is always the constant "1" here, the same value getRedPoint sends.
        parameter.put("type", "1");
        homeContentService.addTimePointRecord(ApiUrls.addUserCtimepointRecord, parameter)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void getRedPoint(int userId, io.reactivex.Observer<CommonBean> observer) {
        Map<String, String> parameter = new HashMap<>();
        parameter.put("userId", "" + userId);
        parameter.put("type", "1");
        // Same two keys as addUserCtimepointRecord, with the same fixed type; only the service
        // method and endpoint differ.
        homeContentService.getRedPoint(ApiUrls.redPoint, parameter)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void getPublicNotices(io.reactivex.Observer<PublicNoticesBean> observer) {
        Map<String, String> parameter = new HashMap<>();
        // Takes no arguments and sends an empty map to a literal path.
        homeContentService.getPublicNotices("fulu/getNoticeInfoList", parameter)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void getDynaTypeOptions(io.reactivex.Observer<DynaTypeBean> observer) {
        Map<String, String> parameter = new HashMap<>();
        // getDynaTypeOptions and getDynaTypeTree call the same service method and parse the same
        // DynaTypeBean; only the endpoint differs. Both responses must therefore fit that bean's
        // shape.
        homeContentService.getDynaType(ApiUrls.selectAllDynaTypeSecond, parameter)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void getDynaTypeTree(io.reactivex.Observer<DynaTypeBean> observer) {
        Map<String, String> parameter = new HashMap<>();
        homeContentService.getDynaType(ApiUrls.selectDynaTypeAndPhoto, parameter)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void getDynaTypeFirstAndSecond(io.reactivex.Observer<DynaTypeFirstAndSecondBean> observer) {
        Map<String, String> parameter = new HashMap<>();
        // The combined first- and second-level types use their own service method and their own
        // bean, DynaTypeFirstAndSecondBean.
        homeContentService.getDynaTypeFirstAndSecond(ApiUrls.selectDynaTypeNew, parameter)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
