/*
 * Builds string parameter maps for the partner's invitation record and account detail requests and
 * sends them through CommunityPartnerApi. Each call runs on the RxJava IO scheduler and delivers
 * its result to the caller's observer on the Android main thread.
 */
package com.jalrevan.wellbeing.newfunction.communitypartner.model;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;

import com.jalrevan.wellbeing.newfunction.base.core.BaseModel;
import com.jalrevan.wellbeing.newfunction.bean.InvitationPartnerBean;
import com.jalrevan.wellbeing.newfunction.bean.PartnerAccountInfoBean;
import com.jalrevan.wellbeing.newfunction.api.CommunityPartnerApi;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

public class CommunityPartnerRequest extends BaseModel {
    /**
     * Created once per instance from the shared Retrofit client, and used by both requests.
     */
    private final CommunityPartnerApi service;
    public CommunityPartnerRequest(){
        service = RetrofitClient.getInstance().getRetrofit().create(CommunityPartnerApi.class);
    }

    /**
     * Both id and page go into the map as strings, so page 2 is sent as "2".
     */
    public void getInvitationList(int communityPartnerUserId, int page, Observer<InvitationPartnerBean> observer){
        Map<String,String> requestModel = new HashMap<>();
        requestModel.put("communityPartnerUserId",String.valueOf(communityPartnerUserId));
        requestModel.put("page",String.valueOf(page));
        service.queryPartnerInvitationRecord(requestModel).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * 获取合伙人账户信息
     */
    public void getPartnerAccountInfo(int communityId, Observer<PartnerAccountInfoBean> observer){
        // Only the community id is sent; the partner is found from that id.
        Map<String,String> requstModel = new HashMap<>();
        requstModel.put("communityId",String.valueOf(communityId));
        service.getCommunityPartnerDetail(requstModel).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

}
