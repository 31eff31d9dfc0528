/*
 * Lists the join applications for a family group one page at a time, and updates the status of one
 * application, through a Retrofit service. Both methods fill a string map and send it with an
 * endpoint constant. Each runs on the io scheduler and hands its bean to the observer on the main
 * thread.
 */
package com.jalrevan.wellbeing.newfunction.request;

import com.jalrevan.wellbeing.newfunction.api.JiaZuApi;
import com.jalrevan.wellbeing.newfunction.base.core.BaseModel;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.FindJoinJiaZuListBean;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observer;

import static io.reactivex.android.schedulers.AndroidSchedulers.mainThread;
import static io.reactivex.schedulers.Schedulers.io;

public class JiaZuJoinRequest extends BaseModel {
    private JiaZuApi jiaZuJoinApi = RetrofitClient.getInstance().getRetrofit().create(JiaZuApi.class);

    public void getJoinJiaZuList(int jiaZuId, int userId, int page, Observer<FindJoinJiaZuListBean> observer) {
        Map<String, String> val = new HashMap<>();
        val.put("jiazuId", jiaZuId + "");
        val.put("userId", userId + "");
        // page is sent as given, so paging starts at whatever number the caller passes.
        val.put("page", page + "");

        jiaZuJoinApi.queryFindJoinJiaZuList(ApiUrls.findJoinJiaZuList, val)
                .subscribeOn(io())
                .observeOn(mainThread())
                .subscribe(observer);
    }

    public void updateJoinStatus(int recordId, int status, Observer<CommonBean> observer) {
        Map<String, String> val = new HashMap<>();
        val.put("recordId", recordId + "");
        // status is an integer code forwarded unchanged; this method does not check its range.
        val.put("status", status + "");

        jiaZuJoinApi.submitJiaZuAction(ApiUrls.joinJiaZuOperator, val)
                .subscribeOn(io())
                .observeOn(mainThread())
                .subscribe(observer);
    }
}
