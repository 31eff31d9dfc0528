/*
 * Queries a family's space figures through a FamilySpaceApi proxy built in the constructor;
 * selectFamilySpaceint converts familyId to text under the key jiazuId and sends it to the
 * ApiUrls.getJiazuSpace path.
 */
package com.jalrevan.wellbeing.newfunction.request;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import com.jalrevan.wellbeing.newfunction.api.FamilySpaceApi;
import com.jalrevan.wellbeing.newfunction.bean.TatolAndRemindSpaceOfFamilyBean;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

//家族空间
public class FamilySpaceRepository {
    private FamilySpaceApi familySpaceApi;
    public FamilySpaceRepository() {
        familySpaceApi = RetrofitClient.getInstance().getRetrofit().create(FamilySpaceApi.class);
    }

    public void selectFamilySpaceint(int familyId, Observer<TatolAndRemindSpaceOfFamilyBean> observer) {
        Map<String,String> request = new HashMap<>();
        // familyId 12 becomes jiazuId "12"; the result arrives as a
        // TatolAndRemindSpaceOfFamilyBean on the Android main thread.
        request.put("jiazuId",familyId + "");
        familySpaceApi.selectFamilySpaceint(ApiUrls.getJiazuSpace,request)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }


}
