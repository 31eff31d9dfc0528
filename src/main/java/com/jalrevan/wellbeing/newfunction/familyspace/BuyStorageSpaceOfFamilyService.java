/*
 * Declares the three form-encoded POST calls used by BuyStorageSpaceOfFamilyModel. Each call takes
 * its full URL at call time through @Url and its form fields from the map. Retrofit parses the
 * reply into the stated bean and returns it as an RxJava Observable.
 */
package com.jalrevan.wellbeing.newfunction.familyspace;

import io.reactivex.Observable;

import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.RatioSetOfFamilyBean;
import com.jalrevan.wellbeing.newfunction.bean.TatolAndRemindSpaceOfFamilyBean;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface BuyStorageSpaceOfFamilyService {
    @FormUrlEncoded
    @POST
    Observable<RatioSetOfFamilyBean> getRatioSet(@Url String url,
                                         @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST
    Observable<CommonBean> buySpace(@Url String url,
                            @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST
    Observable<TatolAndRemindSpaceOfFamilyBean> selectFamilySpaceint(@Url String url,
                                                                          @FieldMap Map<String, String> map);

}
