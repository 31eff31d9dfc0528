/*
 * Requests one page of a community's contribution records on the io scheduler and hands the parsed
 * bean to the caller's observer on the main thread.
 */
package com.jalrevan.wellbeing.newfunction.request;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.jalrevan.wellbeing.newfunction.api.ContributionApi;
import com.jalrevan.wellbeing.newfunction.base.core.BaseModel;
import com.jalrevan.wellbeing.newfunction.bean.VillageContributionBean;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

public class VillageContributionRepository extends BaseModel {
    /**
     * Bound to RetrofitClient's Retrofit at construction, so a later base URL change does not
     * reach this instance.
     */
    private ContributionApi contributionApi = RetrofitClient.getInstance()
        .getRetrofit().create(ContributionApi.class);

    /**
     * Both values are converted with String.valueOf, so page 0 is sent as "0". No bounds are
     * checked here.
     */
    public void getContributions(int communityId,int page, Observer<VillageContributionBean> observer) {
        final Map<String, String> fields = new HashMap<>();
        fields.put("communityId", String.valueOf(communityId));
        fields.put("page", String.valueOf(page));
        // Each call is a separate request, and pages are not combined here.
        contributionApi.queryContribution(ApiUrls.selectCommunityAccount, fields).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }
}
