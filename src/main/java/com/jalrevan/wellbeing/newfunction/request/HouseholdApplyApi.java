/*
 * Lists pending household applications for a community page by page, and sends the decision on one
 * application. Both go through the api-package HouseholdApplyApi Retrofit service, written fully
 * qualified because it shares this class's simple name. Each call runs on the IO scheduler and
 * reports to the observer on the Android main thread.
 */
package com.jalrevan.wellbeing.newfunction.request;

import com.jalrevan.wellbeing.newfunction.base.core.BaseModel;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.HouseHoldApplyPendingBean;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

public class HouseholdApplyApi extends BaseModel {
    private com.jalrevan.wellbeing.newfunction.api.HouseholdApplyApi householdApplyService = RetrofitClient.getInstance().getRetrofit().create(com.jalrevan.wellbeing.newfunction.api.HouseholdApplyApi.class);

    public void getHouseholdApplyPending(int communityId, int userId, int page, io.reactivex.Observer<HouseHoldApplyPendingBean> observer) {
        Map<String, String> parameter = new HashMap<>();
        parameter.put("communityId", "" + communityId);
        parameter.put("userId", "" + userId);
        // All three values are always sent, and page is passed unchanged, so the caller tracks
        // which page comes next.
        parameter.put("page", "" + page);
        householdApplyService.getHouseHoldApplyPending(ApiUrls.selectUserOperationCommunityList, parameter)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 处理申请
     *
     * @param applyId       输入参数：申请id
     * @param disposeUserId 输入参数：处理的用户id
     * @param status        输入参数：处理状态
     */
    public void disposeHouseholdApply(int applyId, int disposeUserId, int status, io.reactivex.Observer<CommonBean> observer) {
        Map<String, String> parameter = new HashMap<>();
        parameter.put("applyId", applyId + "");
        parameter.put("disposeUserId", disposeUserId + "");
        // status is sent as its decimal text, with no check of its range.
        parameter.put("status", status + "");
        householdApplyService.disposeHouseHoldApply(ApiUrls.disposeUserOperationCommunityApply, parameter)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
