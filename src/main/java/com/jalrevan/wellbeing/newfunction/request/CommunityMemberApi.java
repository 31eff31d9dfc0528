/*
 * Reads and updates members of a community through the VillageCommunityApi Retrofit service. The
 * service is held in a final field, so it is set once per instance. Both methods build a string
 * map and send it to an ApiUrls endpoint on the IO scheduler. Each reports its bean to the
 * observer on the Android main thread.
 */
package com.jalrevan.wellbeing.newfunction.request;

import com.jalrevan.wellbeing.newfunction.api.VillageCommunityApi;
import com.jalrevan.wellbeing.newfunction.base.core.BaseModel;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.VillageCommunityMemberBean;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

public class CommunityMemberApi extends BaseModel {
    /**
     * Final, so every call on this object goes through the same service proxy.
     */
    private final VillageCommunityApi communityMemberService = RetrofitClient.getInstance().getRetrofit().create(VillageCommunityApi.class);

    /**
     * 修改小区成员门牌号
     * @param houseId 输入参数：成员所属房屋编号
     * @param houseNum 输入参数：成员所属房屋门牌号
     */
   public void updateHouseNum(int houseId, String houseNum, io.reactivex.Observer<CommonBean> observer) {
        Map<String, String> parameter = new HashMap<>();
       parameter.put("houseId", "" + houseId);
       // A null houseNum is sent as the text "null", because of the "" + concatenation.
       parameter.put("houseNum", "" + houseNum);
        communityMemberService.joinCommunity(ApiUrls.updateCommunityMemberHouseNum,parameter)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 查询当前小区下的成员
     * @param communityId 输入参数：当前小区编号
     */

   public void getCommunityMembers(int communityId, io.reactivex.Observer<VillageCommunityMemberBean> observer) {
        Map<String, String> parameter = new HashMap<>();
       // communityId is always sent, so 0 is sent as "0" rather than being left out.
       parameter.put("communityId", "" + communityId);
        communityMemberService.getCommunityMembers(ApiUrls.selectAllCommunityUser,parameter)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
