/*
 * Fetches a record of gifts and red packets for one activity by posting actId and type to its
 * endpoint. The call runs on the RxJava io scheduler, and the UserProgramGiftBean is handed to the
 * caller's Observer on the Android main thread.
 */
package com.jalrevan.wellbeing.newfunction.request;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observer;

import com.jalrevan.wellbeing.newfunction.api.ProgramGiftApi;
import com.jalrevan.wellbeing.newfunction.base.core.BaseModel;
import com.jalrevan.wellbeing.newfunction.bean.UserProgramGiftBean;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

public class ProgramGiftRequest extends BaseModel {
    private ProgramGiftApi programGiftApi;

    public ProgramGiftRequest() {
        programGiftApi = RetrofitClient.getInstance().getRetrofit().create(ProgramGiftApi.class);
    }

    public void getProgramGift(String actId, int type, Observer<UserProgramGiftBean> userProgramGiftBeanObserver) {
        Map<String, String> map = new HashMap<>();
        map.put("actId", actId);
        // actId is sent unchanged, while type becomes decimal text, so 1 becomes "1".
        map.put("type", type + "");

        programGiftApi.getUserProgramGifts(ApiUrls.selectSendGiftAndRedBagRecord, map)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userProgramGiftBeanObserver);
    }
}
