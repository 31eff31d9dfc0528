/*
 * Sends one activity request to the server: the caller's values are copied into a string map and
 * handed to a Retrofit-generated service. The call runs on RxJava's IO scheduler, and the result
 * reaches the given observer on the Android main thread.
 */
package com.jalrevan.wellbeing.newfunction.request;

import com.jalrevan.wellbeing.newfunction.api.FeedbackApi;
import com.jalrevan.wellbeing.newfunction.base.core.BaseModel;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

public class ActivityApi extends BaseModel {
    /**
     * Created once per instance from the shared RetrofitClient, and reused by every call made
     * through this object.
     */
    private FeedbackApi activityService = RetrofitClient.getInstance().getRetrofit().create(FeedbackApi.class);

    public void sendRedBag(int userId, int actUserId, String actId, float num, String jiazuId, io.reactivex.Observer<CommonBean> observer) {
        Map<String, String> parameter = new HashMap<>();
        parameter.put("userId", "" + userId);
        parameter.put("actId", actId);
        parameter.put("jiazuId", jiazuId);
        // Float concatenation uses Float.toString, so 5f is sent as "5.0" and 0.1f as "0.1".
        parameter.put("num", num + "");
        parameter.put("actUserId", actUserId + "");
        activityService.sendRedBag(ApiUrls.sendRedBagForJiaZuActivity, parameter)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
