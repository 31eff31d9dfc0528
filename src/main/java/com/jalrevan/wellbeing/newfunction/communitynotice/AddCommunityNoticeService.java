/*
 * Retrofit interface whose two methods each POST a form-encoded field map to an address chosen per
 * call and emit the parsed reply as one CommonBean.
 */
package com.jalrevan.wellbeing.newfunction.communitynotice;

import io.reactivex.Observable;

import com.jalrevan.wellbeing.newfunction.bean.CommonBean;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface AddCommunityNoticeService {

    @POST()
    @FormUrlEncoded
    Observable<CommonBean> uploadMediaFile(@Url String url, @FieldMap Map<String, String> params);


    @POST()
    @FormUrlEncoded
    Observable<CommonBean> addNotice(@Url String url, @FieldMap Map<String, String> params);

}
