/*
 * Fetches the usage help list through a Retrofit HelpService and delivers a HelpBean to the
 * observer on the Android main thread after the request runs on the io scheduler.
 */
package com.jalrevan.wellbeing.newfunction.request;

import com.jalrevan.wellbeing.newfunction.api.HelpService;
import com.jalrevan.wellbeing.newfunction.base.core.BaseModel;
import com.jalrevan.wellbeing.newfunction.bean.HelpBean;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;

import java.util.HashMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;

public class HelpApi extends BaseModel {

    /**
     * The field is package-visible and not final, so other classes in this package can read or
     * replace it.
     */
    HelpService helpService;

    public HelpApi() {
        this.helpService = RetrofitClient.getInstance().getRetrofit().create(HelpService.class);
    }

    /**
     * 获取帮助列表
     *
     * @param observer 观察者
     */
    public void getUseHelpList(Observer<HelpBean> observer) {
        HashMap<String, String> map = new HashMap<>();
        // The path is written inline rather than taken from ApiUrls, and the map sent is empty.
        helpService.queryHelp("fulu/getUseHelpList", map).subscribeOn(Schedulers.
                io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }
}
