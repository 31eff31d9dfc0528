/*
 * Builds a filtered, paged member-statistics query and sends it to ApiUrls.selectCommunityUser
 * through a VillageMemberStatisticsApi proxy from the shared RetrofitClient. The request runs on
 * the io scheduler, and the result reaches the caller's Observer on the Android main thread.
 */
package com.jalrevan.wellbeing.newfunction.request;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.jalrevan.wellbeing.newfunction.api.VillageMemberStatisticsApi;
import com.jalrevan.wellbeing.newfunction.base.core.BaseModel;
import com.jalrevan.wellbeing.newfunction.bean.VillageMemberStatisticsBean;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

public class MemberStatisticsRepository extends BaseModel {
    private VillageMemberStatisticsApi memberStatisticsApi = RetrofitClient
        .getInstance().getRetrofit().create(VillageMemberStatisticsApi.class);
    /**
     * Only communityId and page are always sent. A filter is left out when its int is 0 or its
     * String is empty, and politicsStatus is also left out when it is 3. groupNum, minAge and
     * maxAge must be non-null because equals is called on them. For example, (1, "", 2, "18", "",
     * 0, 0, 3, 1) sends communityId=1, page=1, userSex=2 and minAge=18.
     */
    public void getMemberStatistics(int communityId, String groupNum, int userSex, String minAge, String maxAge, int isIllegal, int die, int politicsStatus, int page,Observer<VillageMemberStatisticsBean> observer) {
        final Map<String, String> fields = new HashMap<>();
        fields.put("communityId", String.valueOf(communityId));
        fields.put("page", String.valueOf(page));
        if ( !groupNum.equals("")) {
            fields.put("groupNum", groupNum);
        }
        if (userSex != 0) {
            fields.put("userSex", String.valueOf(userSex));
        }
        if ( ! minAge.equals("")) {
            fields.put("minAge", minAge);
        }
        if ( ! maxAge.equals("")) {
            fields.put("maxAge", maxAge);
        }
        if (isIllegal  != 0 ) {
            fields.put("isIllegal", String.valueOf(isIllegal));
        }
        if (die != 0) {
            fields.put("die", String.valueOf(die));
        }
        if (politicsStatus != 0 && politicsStatus != 3) {
            fields.put("politicsStatus", String.valueOf(politicsStatus));
        }
        memberStatisticsApi.queryVillageMemberStatistics(ApiUrls.selectCommunityUser, fields).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }
}
