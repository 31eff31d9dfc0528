package com.jalrevan.wellbeing.newfunction.api;

import com.jalrevan.wellbeing.newfunction.bean.CommentOpusBean;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.OpusDetailBean;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Comment calls, all form posts to caller paths. Listing and detail decode into separate beans,
 * while add, collect and praise each return a plain CommonBean.
 */
public interface OpusCommentApi {

    // 获取作品评论
    @POST
    @FormUrlEncoded
    io.reactivex.Observable<CommentOpusBean> getComments(@Url() String path, @FieldMap Map<String, String> data);

    // 获取作品评论回复(详情)
    @POST
    @FormUrlEncoded
    io.reactivex.Observable<OpusDetailBean> getOpusDetail(@Url() String path, @FieldMap Map<String, String> data);

    // 添加作品评论
    @POST
    @FormUrlEncoded
    io.reactivex.Observable<CommonBean> addComment(@Url() String path, @FieldMap Map<String, String> data);

    // Adds the work to the user's collection or removes it (addOrDelCollect).
    @POST
    @FormUrlEncoded
    io.reactivex.Observable<CommonBean> toggleCollect(@Url() String path, @FieldMap Map<String, String> data);

    // Praises the work or takes the praise back (addOrDelPraiseProduction).
    @POST
    @FormUrlEncoded
    io.reactivex.Observable<CommonBean> togglePraise(@Url() String path, @FieldMap Map<String, String> data);
}
