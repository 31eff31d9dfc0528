/*
 * Builds the save request for a community's history editor and time, and posts it through
 * EditCoverApi to ApiUrls.setCommunityHistoryEditor.
 */
package com.jalrevan.wellbeing.newfunction.book.editcover;

import io.reactivex.Observer;

import com.jalrevan.wellbeing.newfunction.base.core.BaseModel;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

public class EditCoverModel extends BaseModel {

    private final EditCoverApi apiService;

    public EditCoverModel() {
        // The API proxy is created once per model from the Retrofit object of
        // RetrofitClient.getInstance().
        apiService = RetrofitClient.getInstance().getRetrofit().create(EditCoverApi.class);
    }

    public void saveCover(int communityId,String utime,String historyEditor, Observer<CommonBean> observer) {
        Map<String,String> map = new HashMap<>();
        map.put("utime",utime);
        map.put("historyEditor",historyEditor);
        map.put("communityId",communityId+"");
        // The request runs on the io scheduler and results come back on the main thread, so the
        // observer may touch views directly; communityId is sent as its decimal text.
        apiService.postForm(ApiUrls.setCommunityHistoryEditor, map).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(observer);
    }
}
