/*
 * Fetches all members of a community, and removes a member, through a Retrofit service. Both
 * methods fill a string map and pass it with an endpoint constant. Each subscribes on the io
 * scheduler and delivers its result to the observer on the main thread.
 */
package com.jalrevan.wellbeing.newfunction.request;

import com.jalrevan.wellbeing.newfunction.api.VillageMemberOperationApi;
import com.jalrevan.wellbeing.newfunction.base.core.BaseModel;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.VillageCommunityMemberBean;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observer;

import static io.reactivex.android.schedulers.AndroidSchedulers.mainThread;
import static io.reactivex.schedulers.Schedulers.io;

public class VillageCommunityMemberRequest extends BaseModel{
    private VillageMemberOperationApi memberApi = RetrofitClient.getInstance().getRetrofit().create(VillageMemberOperationApi.class);

    public void getCommunityMembers(int communityId , Observer<VillageCommunityMemberBean> ob){
        Map<String,String> val = new HashMap<>();
        val.put("communityId" , communityId+"");

        memberApi.queryVillageMember(ApiUrls.selectAllCommunityUser , val)
                .subscribeOn(io())
                .observeOn(mainThread())
                .subscribe(ob);
    }

    public void removeCommunityMember(int communityId , int userId , int removeUserId , int type , Observer<CommonBean> ob){
        Map<String,String> val = new HashMap<>();

        val.put("communityId" , communityId+"");
        val.put("removeUserId" , removeUserId+"");
        // userId and removeUserId are separate keys, so swapping the two arguments changes the
        // request without any error here.
        val.put("userId" , userId+"");
        // A type of 0 leaves the key out entirely; any other value, negatives included, is sent,
        // e.g. 2 gives "2".
        if(type!=0)
            val.put("type" , type+"");

        memberApi.removeCommunityAdmin(ApiUrls.removeCommunityAdmin , val)
                .subscribeOn(io())
                .observeOn(mainThread())
                .subscribe(ob);
    }
}
