/*
 * Loads a page of community votes filtered by community, status and user, and loads position types
 * for a type and upId. Both calls share one VoteApi proxy, run on the io scheduler and deliver to
 * the given Observer on the main thread.
 */
package com.jalrevan.wellbeing.newfunction.communityvotefunction.api;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.jalrevan.wellbeing.newfunction.api.VoteApi;
import com.jalrevan.wellbeing.newfunction.base.core.BaseModel;
import com.jalrevan.wellbeing.newfunction.bean.VoteInfoBean;
import com.jalrevan.wellbeing.newfunction.bean.VotePositiontTypeBean;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

public class VoteListApi extends BaseModel {
    private final VoteApi service = RetrofitClient.getInstance().getRetrofit().create(VoteApi.class);

    /**
     * All four ints are sent as decimal strings, for example page 2 becomes "2"; the order of the
     * puts has no effect because HashMap keeps no order.
     */
    public void getVoteList(int communityId, int status, int page, int userId, Observer<VoteInfoBean> observer) {
        Map<String, String> map = new HashMap<>();
        map.put("communityId", String.valueOf(communityId));
        map.put("status", String.valueOf(status));
        map.put("userId", String.valueOf(userId));
        map.put("page", String.valueOf(page));

        service.queryVoteInfo("fulu/community/vote/getCommunityVote", map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public void getVotePositionTypes(int type, int upId, Observer<VotePositiontTypeBean> observer) {
        Map<String, String> map = new HashMap<>();
        map.put("type", String.valueOf(type));
        // upId is sent even when it is 0; VoteListPresenter uses upId 0 to choose a different view
        // method for the result.
        map.put("upId", String.valueOf(upId));

        service.queryVotePositionTypes(ApiUrls.getCommunityAdminTypeByTypeAndUpId, map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
