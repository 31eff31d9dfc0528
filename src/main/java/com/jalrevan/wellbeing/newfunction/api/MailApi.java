package com.jalrevan.wellbeing.newfunction.api;

import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.MailBean;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * <b>邮件 相关接口 - API 接口</b><p>
 * <b>说明:</b><br>
 * 1、邮件<br>
 */
public interface MailApi {
    /**
     * 获取用户邮件
     *
     * @param userId 获取用户id
     */
    @FormUrlEncoded
    @POST
    io.reactivex.Observable<MailBean> getMailByUserId(@Url String url,
                                            @Field("userId") int userId);


    /**
     * Invites a phone contact (inviteAddressListFriend).
     */
    @FormUrlEncoded
    @POST
    io.reactivex.Observable<CommonBean> inviteFriend(@Url String url, @FieldMap Map<String, String> parms);


    /**
     * Sends a friend request.
     */
    @FormUrlEncoded
    @POST
    io.reactivex.Observable<CommonBean> sendFriendRequest(@Url String url, @FieldMap Map<String, String> parms);

    /**
     * 发送邮件
     */
    @FormUrlEncoded
    @POST
    io.reactivex.Observable<MailBean> sendMail(@Url String url,
                        @Field("userId") int userId,
                        @Field("userAddressLists") String userAddressLists);
}
