/*
 * Fetches every member of a community through a Retrofit service. It sends the community id as
 * decimal text and hands the VillageCommunityMemberBean to the observer on the Android main thread
 * after the request runs on the io scheduler.
 */
package com.jalrevan.wellbeing.newfunction.request;

import com.jalrevan.wellbeing.newfunction.base.core.BaseModel;
import com.jalrevan.wellbeing.newfunction.bean.VillageCommunityMemberBean;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;

public class VillageMemberApi extends BaseModel {

    /**
     * Refers by full name to the api-package interface of the same simple name; it is set only in
     * the constructor.
     */
    private com.jalrevan.wellbeing.newfunction.api.VillageMemberApi memberService;

    public VillageMemberApi() {
        this.memberService = RetrofitClient.getInstance().getRetrofit().create(com.jalrevan.wellbeing.newfunction.api.VillageMemberApi.class);
    }

    /**
     * 获取小区成员列表
     *
     * @param communityId 小区ID
     * @param observer    观察者
     */
    public void getCommunityMembers(int communityId, Observer<VillageCommunityMemberBean> observer) {
        Map<String, String> map = new HashMap<>();
        // communityId is the only parameter, so community 7 sends just {communityId "7"}, and no
        // paging key is added.
        map.put("communityId", communityId + "");
        memberService.queryMemberList(ApiUrls.selectAllCommunityUser, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
