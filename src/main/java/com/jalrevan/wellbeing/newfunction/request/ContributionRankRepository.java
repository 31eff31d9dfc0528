/*
 * Requests one page of a community's contribution ranking. The constructor creates a
 * ContributionRankApi proxy, and getContributionRank passes an integer-valued map with the
 * ApiUrls.getCommunityContributionRank path, delivering the result to the observer on the main
 * thread.
 */
package com.jalrevan.wellbeing.newfunction.request;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import com.jalrevan.wellbeing.newfunction.api.ContributionRankApi;
import com.jalrevan.wellbeing.newfunction.base.core.BaseModel;
import com.jalrevan.wellbeing.newfunction.bean.CutriButionRankBean;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

public class ContributionRankRepository extends BaseModel {
    private ContributionRankApi contributionRankApi;
    public ContributionRankRepository() {
        contributionRankApi = RetrofitClient.getInstance().getRetrofit().create(ContributionRankApi.class);
    }

    public void getContributionRank(int userId, int villageId,int page,Observer<CutriButionRankBean> observer) {
        Map<String,Integer> request = new HashMap<>();
        // The villageId argument is sent under the key communityId; the map holds Integer values,
        // so the ints go in without the text conversion the sibling repositories apply.
        request.put("communityId",villageId);
        request.put("userId",userId);
        request.put("page",page);
        contributionRankApi.queryContributionRank(ApiUrls.getCommunityContributionRank,request)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }


}
