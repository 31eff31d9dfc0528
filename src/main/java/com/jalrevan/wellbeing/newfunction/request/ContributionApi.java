/*
 * Changes a user's contribution in a community, and reads the contribution settings and the user's
 * account, all through one Retrofit service created per instance. addContribution and
 * reduceContribution build identical maps and differ only in the service method and endpoint they
 * call. The map therefore carries nothing that tells an add from a reduce. Each request runs on
 * the IO scheduler, and its result reaches the observer on the Android main thread.
 */
package com.jalrevan.wellbeing.newfunction.request;

import com.jalrevan.wellbeing.newfunction.base.core.BaseModel;
import com.jalrevan.wellbeing.newfunction.bean.AcountInfoBean;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.ContributionConfigBean;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

public class ContributionApi extends BaseModel {
    /**
     * The field's type is the api-package interface with the same simple name as this class. It is
     * written fully qualified so it does not clash with this class.
     */
    private com.jalrevan.wellbeing.newfunction.api.ContributionApi contributionService = RetrofitClient.getInstance().getRetrofit().create(com.jalrevan.wellbeing.newfunction.api.ContributionApi.class);

    /**
     * @param userId 输入参数：用户id
     * @param communityId 输入参数：小区id
     * @param contributionNum 输入参数：金额
     */
    public void addContribution(int userId, int communityId, double contributionNum, io.reactivex.Observer<CommonBean> observer) {
        Map<String, String> parameter = new HashMap<>();
        parameter.put("userId",String.valueOf(userId));
        parameter.put("communityId",String.valueOf(communityId));
        // String.valueOf(double) gives "50.0" for 50 and "0.5" for 0.5; no rounding to two
        // decimals happens here.
        parameter.put("contributionNum",String.valueOf(contributionNum));
        contributionService.updateContribution(ApiUrls.userContributionMoney,parameter)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * @param userId 输入参数：用户id
     * @param communityId 输入参数：小区id
     * @param contributionNum 输入参数：金额
     */
   public void reduceContribution(int userId, int communityId, double contributionNum, io.reactivex.Observer<CommonBean> observer) {
        Map<String, String> parameter = new HashMap<>();
        parameter.put("userId",String.valueOf(userId));
        parameter.put("communityId",String.valueOf(communityId));
        // The same three keys as addContribution, so the direction of the change depends only on
        // the endpoint below.
        parameter.put("contributionNum",String.valueOf(contributionNum));
        contributionService.submitContribution(ApiUrls.userContributionFortune,parameter)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void getContributionConfig(io.reactivex.Observer<ContributionConfigBean> observer) {
        Map<String, String> parameter = new HashMap<>();
        // No parameters are sent, but the empty map is still passed.
        contributionService.getContributionConfig(ApiUrls.selectContributionConfig, parameter)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
    /**
     * Makes the same request to the same endpoint as CommunityApi.getAccountInfo, but through this
     * class's service. A null userId becomes a null map value.
     */
    public void getAccountInfo(String userId, io.reactivex.Observer<AcountInfoBean> observer) {
        Map<String, String> parameter = new HashMap<>();
        parameter.put("userId", userId);
        contributionService.getAccountInfo(ApiUrls.getUserAccount, parameter)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
