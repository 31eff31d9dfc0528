/*
 * Management calls for community backgrounds that reuse OpusBgTypeBean and OpusBgBean from
 * OpusBackgroundApi, plus buy and set calls returning CommonBean. All post form fields to urls
 * passed in per call.
 */
package com.jalrevan.wellbeing.newfunction.api;

import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.OpusBgBean;
import com.jalrevan.wellbeing.newfunction.bean.OpusBgTypeBean;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface OpusBackgroundManageApi {
    @FormUrlEncoded
    @POST
    Observable<OpusBgTypeBean> queryOpusBgTypeList(@Url String url, @FieldMap Map<String,String> params);

    @FormUrlEncoded
    @POST
    Observable<OpusBgBean> queryOpusBgList(@Url String url, @FieldMap Map<String,String> params);

    /**
     * buyCommunityBg and setCommunityBg share one signature, so only the url and the map passed in
     * decide which action the server performs.
     */
    @FormUrlEncoded
    @POST
    Observable<CommonBean> buyCommunityBg(@Url String url, @FieldMap Map<String,String> params);


    /**
     * This sends only what params holds. An empty map still produces a form request, just with
     * no fields.
     */
    @FormUrlEncoded
    @POST
    Observable<CommonBean> setCommunityBg(@Url String url, @FieldMap Map<String,String> params);
}
