/*
 * Lists a community's party members page by page and sends party-membership status changes,
 * through a PartyMemberApi proxy from the shared RetrofitClient. The add and update methods build
 * identical status, userId and joinPartyTime maps, and differ only in API method and endpoint:
 * ApiUrls.updateUserStatus for add and ApiUrls.updateUserStatusAlt for update. Each request runs
 * on the io scheduler and reports to the caller's Observer on the Android main thread.
 */
package com.jalrevan.wellbeing.newfunction.request;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.jalrevan.wellbeing.newfunction.api.PartyMemberApi;
import com.jalrevan.wellbeing.newfunction.base.core.BaseModel;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.PartyMemberBean;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

public class PartyMemberRepository extends BaseModel {
    private PartyMemberApi partyMemberApi = RetrofitClient
        .getInstance().getRetrofit().create(PartyMemberApi.class);
    /**
     * villageCommunityId goes out under the key communityId, and page is sent without a check. For
     * example, (6, 1) gives communityId="6" and page="1".
     */
    public void getPartyMembers(int villageCommunityId, int page, Observer<PartyMemberBean> observer) {

        Map params = new HashMap<>();
        params.put("communityId", villageCommunityId+"");
        params.put("page", page+"");

        partyMemberApi.queryPartyMember(ApiUrls.getPartyMemberByCommunityId, params).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * Because joinPartyTime is concatenated with "", a null value is sent as the text "null"
     * rather than left out.
     */
    public void addPartyMember(int status, int userId, String joinPartyTime, Observer<CommonBean> observer) {

        Map params = new HashMap<>();
        params.put("status", status+"");
        params.put("userId", userId+"");
        params.put("joinPartyTime", joinPartyTime+"");


        partyMemberApi.savePartyMember(ApiUrls.updateUserStatus, params).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }


    /**
     * Here too a null joinPartyTime is sent as the text "null", because it is concatenated with
     * "".
     */
    public void updatePartyMember(int status, int userId, String joinPartyTime, Observer<CommonBean> observer) {
        Map params = new HashMap<>();
        params.put("status", status+"");
        params.put("userId", userId+"");
        params.put("joinPartyTime", joinPartyTime+"");


        partyMemberApi.updatePartyMemberStatus(ApiUrls.updateUserStatusAlt, params).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }



}
