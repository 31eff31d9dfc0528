/*
 * Loads a user's contribution records page by page, either across all communities or for one
 * community, through ContributionApi. Both methods pass an Integer-valued map to the proxy built
 * in the constructor. Each request runs on the io scheduler, and the ContributionBean reaches the
 * caller's Observer on the main thread.
 */
package com.jalrevan.wellbeing.newfunction.request;

import com.jalrevan.wellbeing.newfunction.api.ContributionApi;
import com.jalrevan.wellbeing.newfunction.base.core.BaseModel;
import com.jalrevan.wellbeing.newfunction.bean.ContributionBean;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ContributionRepository extends BaseModel {

    private ContributionApi contributionApi;

    public ContributionRepository() {
        contributionApi = RetrofitClient.getInstance().getRetrofit().create(ContributionApi.class);
    }

    public void loadContributions(int userId, int page, Observer<ContributionBean> subscriber) {

        // The values stay Integer rather than being turned into strings, so the map type has to
        // match what ContributionApi declares.
        Map<String, Integer> map = new HashMap<>();
        map.put("userId", userId);
        map.put("page", page);

        // The page number is passed as given, with no check or clamping here, so the caller keeps
        // track of which page comes next.
        contributionApi.getContributionList(ApiUrls.selectMySumContribution, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Takes the same parameters as loadContributions plus communityId, but sends them through
     * getContribution to a different ApiUrls path, and all three keys are always put.
     */
    public void loadCommunityContributions(int userId, int page, int communityId, Observer<ContributionBean> subscriber) {

        Map<String, Integer> map = new HashMap<>();
        map.put("userId", userId);
        map.put("page", page);
        map.put("communityId", communityId);

        contributionApi.getContribution(ApiUrls.selectMyContributionByCommunityId, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
