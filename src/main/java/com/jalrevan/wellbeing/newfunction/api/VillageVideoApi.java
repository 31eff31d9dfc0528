/*
 * Video calls for a community: space info, video listing, view-count increment, deletion and media
 * upload. The two queries parse into their own beans and the other three into CommonBean, all
 * posting form fields to caller-supplied urls.
 */
package com.jalrevan.wellbeing.newfunction.api;

import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.CommunitySpaceintBean;
import com.jalrevan.wellbeing.newfunction.bean.VillageCommunityVideosBean;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface VillageVideoApi {

    @FormUrlEncoded
    @POST
    Observable<CommunitySpaceintBean> queryCommunitySpaceInfo(@Url String url, @FieldMap Map<String,String> params);

    @FormUrlEncoded
    @POST
    Observable<VillageCommunityVideosBean> queryVideos(@Url String url, @FieldMap Map<String,String> params);

    @FormUrlEncoded
    @POST
    Observable<CommonBean> addLookCount(@Url String url, @FieldMap Map<String,String> params);


    @FormUrlEncoded
    @POST
    Observable<CommonBean> deleteVideo(@Url String url, @FieldMap Map<String,String> params);

    /**
     * This has the same shape as DevelopHistoryApi.uploadMediaFile. Being form-encoded, it carries
     * no file body, only the text values in params.
     */
    @FormUrlEncoded
    @POST
    Observable<CommonBean> uploadMediaFile(@Url String url, @FieldMap Map<String,String> params);

}
