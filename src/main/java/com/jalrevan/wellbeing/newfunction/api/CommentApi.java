package com.jalrevan.wellbeing.newfunction.api;

import io.reactivex.Observable;

import com.jalrevan.wellbeing.bean.CommentBean;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface CommentApi {

    /**
     * Response type is CommentBean from com.jalrevan.wellbeing.bean, not the newfunction bean
     * package.
     */
    @FormUrlEncoded
    @POST
    Observable<CommentBean> queryCommentList(@Url String action, @FieldMap Map<String, String> map);
}
