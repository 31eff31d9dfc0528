/*
 * Loads a community's members that have illegal-record entries, one page at a time, and updates
 * the end time of one record, through a Retrofit service. Both methods fill a string map and pass
 * it with an endpoint constant. Each runs its request on the io scheduler and delivers the parsed
 * bean or CommonBean to the observer on the main thread.
 */
package com.jalrevan.wellbeing.newfunction.request;

import com.jalrevan.wellbeing.newfunction.api.BreakingTheLawApi;
import com.jalrevan.wellbeing.newfunction.base.core.BaseModel;
import com.jalrevan.wellbeing.newfunction.bean.BreakingTheLawMemberBean;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observer;

import static io.reactivex.android.schedulers.AndroidSchedulers.mainThread;
import static io.reactivex.schedulers.Schedulers.io;

public class BreakingLawRequest extends BaseModel {
    private BreakingTheLawApi breakingLawApi = RetrofitClient.getInstance().getRetrofit().create(BreakingTheLawApi.class);

    /**
     * name is sent under the key userName.
     */
    public void getBreakingLawMembers(int communityId, int page, String name, Observer<BreakingTheLawMemberBean> observer) {
        Map<String, String> val = new HashMap<>();
        val.put("communityId", communityId + "");
        // page is sent as plain decimal text with no offset added, so the numbering base is
        // whatever the endpoint expects.
        val.put("page", page + "");
        val.put("userName", name);

        breakingLawApi.queryBreakingTheLawMembers(ApiUrls.getCommunityMemberIllegalRecordByCommunityId, val)
                .subscribeOn(io())
                .observeOn(mainThread())
                .subscribe(observer);
    }

    public void updateBreakingLawTime(int id, String time, Observer<CommonBean> observer) {
        Map<String, String> val = new HashMap<>();
        val.put("recordId", id + "");
        // time is forwarded, under the key etime, as the string the caller formatted; nothing here
        // parses or checks it.
        val.put("etime", time);

        breakingLawApi.submitBreakingTheLawReport(ApiUrls.updateCommunityMemberIllegalRecord, val)
                .subscribeOn(io())
                .observeOn(mainThread())
                .subscribe(observer);
    }
}
