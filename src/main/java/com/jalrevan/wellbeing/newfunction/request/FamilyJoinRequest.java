/*
 * Posts one request to join a family group through a Retrofit service, adding extra keys only for
 * join type 4. The call runs on the io scheduler, and its result reaches the observer on the main
 * thread.
 */
package com.jalrevan.wellbeing.newfunction.request;

import com.jalrevan.wellbeing.newfunction.api.ApplyApi;
import com.jalrevan.wellbeing.newfunction.base.core.BaseModel;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observer;

import static io.reactivex.android.schedulers.AndroidSchedulers.mainThread;
import static io.reactivex.schedulers.Schedulers.io;

public class FamilyJoinRequest extends BaseModel {
    private ApplyApi familyJoinApi = RetrofitClient.getInstance().getRetrofit().create(ApplyApi.class);

    public void joinFamily(int jiaZuId, int joinType, int userId, int joinUserId, int fuId, int muId, Observer<CommonBean> observer) {
        Map<String, String> val = new HashMap<>();
        val.put("jiazuId", jiaZuId + "");
        val.put("joinType", joinType + "");
        val.put("userId", userId + "");
        val.put("joinUserId", joinUserId + "");
        // fuId and muId are sent only for join type 4; for any other type the map leaves them out,
        // so their argument values have no effect.
        if (joinType == 4) {
            val.put("fuId", fuId + "");
        }
        if (joinType == 4) {
            val.put("muId", muId + "");
        }

        familyJoinApi.submitApplyRecord(ApiUrls.applyJoinJiaZu, val)
                .subscribeOn(io())
                .observeOn(mainThread())
                .subscribe(observer);
    }
}
