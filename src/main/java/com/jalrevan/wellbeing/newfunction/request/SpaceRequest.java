/*
 * Reads space pricing and ratio settings, exchanges space for a user, and reads and allocates
 * space for a community, all through a Retrofit space service. Read calls that take no inputs
 * still send an empty map. Write calls turn numbers into text, and exchangeSpace uses -1 as a
 * sentinel to leave a key out. Each call runs on the io scheduler and reports to its observer on
 * the main thread, and the calls share only the final service field.
 */
package com.jalrevan.wellbeing.newfunction.request;

import com.jalrevan.wellbeing.newfunction.api.SpaceApi;
import com.jalrevan.wellbeing.newfunction.base.core.BaseModel;
import com.jalrevan.wellbeing.newfunction.bean.BuySpaceBean;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.RatioSetBean;
import com.jalrevan.wellbeing.newfunction.bean.RatioSetOfCommunityBean;
import com.jalrevan.wellbeing.newfunction.bean.TatolAndRemindSpaceOfCommunityBean;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observer;

import static io.reactivex.android.schedulers.AndroidSchedulers.mainThread;
import static io.reactivex.schedulers.Schedulers.io;

public class SpaceRequest extends BaseModel {
    private final SpaceApi spaceApi = RetrofitClient.getInstance().getRetrofit().create(SpaceApi.class);

    public void getBuySpaceList(Observer<BuySpaceBean> observer) {
        // An empty map is passed rather than null, so the service call gets a valid parameter set
        // with no keys.
        Map<String, String> val = new HashMap<>();

        spaceApi.queryBuySpaceInfo(ApiUrls.getSpaceSet, val)
                .subscribeOn(io())
                .observeOn(mainThread())
                .subscribe(observer);
    }

    public void getRatioSet(Observer<RatioSetBean> observer) {
        Map<String, String> val = new HashMap<>();

        spaceApi.getRatioSet(ApiUrls.getRatioSet, val)
                .subscribeOn(io())
                .observeOn(mainThread())
                .subscribe(observer);
    }

    /**
     * A value of -1 for spaceSetId or userSpace leaves that field out. userId is always sent.
     */
    public void exchangeSpace(int userId, int spaceSetId, int userSpace, Observer<CommonBean> observer) {
        Map<String, String> val = new HashMap<>();
        val.put("userId", userId + "");
        // Example: exchangeSpace(5, -1, 200, ob) sends userId 5 and userSpace 200 only; -1 is the
        // only value that drops a key, so 0 is still sent.
        if (spaceSetId != -1) {
            val.put("spaceSetId", spaceSetId + "");
        }
        if (userSpace != -1) {
            val.put("userSpace", userSpace + "");
        }

        // This call uses a literal path, not an ApiUrls constant like the rest of this class.
        spaceApi.buySpace("fulu/spaceExchange", val)
                .subscribeOn(io())
                .observeOn(mainThread())
                .subscribe(observer);
    }

    public void getCommunityRatioSet(Observer<RatioSetOfCommunityBean> observer) {
        Map<String, String> val = new HashMap<>();

        spaceApi.queryCommunityRatioSet(ApiUrls.selectCommunitySpaceSetList, val)
                .subscribeOn(io())
                .observeOn(mainThread())
                .subscribe(observer);
    }

    public void getCommunitySpaceStats(int communityid, Observer<TatolAndRemindSpaceOfCommunityBean> observer) {
        Map<String, String> val = new HashMap<>();
        val.put("communityId", communityid + "");

        spaceApi.queryCommunitySpaceTotal(ApiUrls.selectCommunitySpaceint, val)
                .subscribeOn(io())
                .observeOn(mainThread())
                .subscribe(observer);
    }

    public void allocateSpace(int communityid, int buyspaceNum, double fulunum, int userid, Observer<CommonBean> observer) {
        Map<String, String> val = new HashMap<>();
        val.put("userId", userid + "");
        // buyspaceNum goes under the key space, and fulunum is a double sent with a decimal point,
        // e.g. 12 becomes "12.0".
        val.put("space", buyspaceNum + "");
        val.put("communityId", communityid + "");
        val.put("fortuneNum", fulunum + "");

        spaceApi.submitSpaceAction(ApiUrls.buyCommunitySpace, val)
                .subscribeOn(io())
                .observeOn(mainThread())
                .subscribe(observer);
    }
}
